/*
 * Looks up the three views of an OrderSpendAdapter.ViewHolder in the inflated source view by id
 * and assigns them to the holder's fields. The unbind method nulls those fields and the stored
 * target, so it can run once per binding. A second call finds target already null and throws
 * IllegalStateException.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.testcodeobfuscation.R;

public final class OrderSpendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderSpendAdapter.ViewHolder target;

  public OrderSpendAdapter$ViewHolder_ViewBinding(OrderSpendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ButterKnife helper throws when the id is not found in source or the view is not of the
    // requested class.
    target.btn_delete = Utils.findRequiredViewAsType(source, R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog, "field 'btn_delete'", Button.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSpendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_delete = null;
    target.tv_name = null;
    target.tv_money = null;
  }
}
