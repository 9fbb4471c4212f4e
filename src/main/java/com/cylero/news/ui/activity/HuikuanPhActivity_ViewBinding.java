/*
 * Binds HuikuanPhActivity's list, date label, sort icon, refresh layout and hint layout from a
 * source view tree. It also routes clicks on the sort container to onViewClicked(View), whose
 * switch on the view id picks the action. unbind nulls those five fields, detaches the listener
 * and throws if the bindings were already cleared.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuikuanPhActivity_ViewBinding implements Unbinder {
  private HuikuanPhActivity target;

  /**
   * The sort container has no field of its own. It is kept here only so that unbind can detach its
   * listener.
   */
  private View view2131230930;

  public HuikuanPhActivity_ViewBinding(HuikuanPhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuikuanPhActivity_ViewBinding(final HuikuanPhActivity target, View source) {
    this.target = target;

    View view;
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img_sort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'img_sort'", ImageView.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", SmartRefreshLayout.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.mHintLayout, "field 'mHintLayout'", HintLayout.class);
    // This lookup serves only the method. The clicked view is passed through so the activity's
    // switch can match it against R.id.ll_sort.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuikuanPhActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_list = null;
    target.tv_time = null;
    target.img_sort = null;
    target.rl_refresh = null;
    target.mHintLayout = null;

    view2131230930.setOnClickListener(null);
    view2131230930 = null;
  }
}
