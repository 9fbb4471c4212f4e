/*
 * Binds tv_name_type, tv_amount and btn_delete of an OrderMxListAdapter row holder by id and type,
 * and unbind nulls them and the target so a second unbind throws. findRequiredViewAsType fails,
 * naming the quoted field, when a view is missing or has another type.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class OrderMxListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMxListAdapter.ViewHolder target;

  public OrderMxListAdapter$ViewHolder_ViewBinding(OrderMxListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name_type = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tv_name_type'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The view under this id must be a Button, matching the field's type.
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
  }

  @Override
  public void unbind() {
    OrderMxListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the check above.
    this.target = null;

    target.tv_name_type = null;
    target.tv_amount = null;
    target.btn_delete = null;
  }
}
