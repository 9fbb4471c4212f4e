/*
 * Binds OrderSpendActivity's views through ButterKnife: it finds the spend RecyclerView and the
 * total TextView in the given root view and sends clicks on the add view to the activity's
 * onClick. unbind clears all of them, and only once.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class OrderSpendActivity_ViewBinding implements Unbinder {
  private OrderSpendActivity target;

  private View tvAddView;

  /**
   * The window's decor view is the search root, so the activity's content must already be set when
   * this runs.
   */
  public OrderSpendActivity_ViewBinding(OrderSpendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSpendActivity_ViewBinding(final OrderSpendActivity target, View source) {
    this.target = target;

    View view;
    target.rc_spend = Utils.findRequiredViewAsType(source, R.id.rc_spend, "field 'rc_spend'", RecyclerView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSpendActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_spend = null;
    target.tv_heji = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
