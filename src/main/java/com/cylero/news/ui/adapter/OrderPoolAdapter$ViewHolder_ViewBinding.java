/*
 * Attaches the three TextViews of an item_order_pool row to an OrderPoolAdapter.ViewHolder and
 * detaches them in unbind. unbind may run only once: a second call finds target null and throws.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds the order pool row's text views.
 */
public final class OrderPoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPoolAdapter.ViewHolder target;

  public OrderPoolAdapter$ViewHolder_ViewBinding(OrderPoolAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted field name appears in that error.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.tv_qyjl = Utils.findRequiredViewAsType(source, R.id.tv_qyjl, "field 'tv_qyjl'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPoolAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_memo = null;
    target.tv_qyjl = null;
  }
}
