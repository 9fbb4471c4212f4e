/*
 * Wires the views of an OrderPeijianAdapter row holder and later releases them. The constructor
 * looks up each view in the row's source view by id, checks its type and stores it in the matching
 * holder field. unbind clears those same fields and the stored target.
 */
package com.brarebex.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class OrderPeijianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPeijianAdapter.ViewHolder target;

  public OrderPeijianAdapter$ViewHolder_ViewBinding(OrderPeijianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent, so a
    // layout mismatch shows up at bind time rather than as a later null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog, "field 'btn_delete'", Button.class);
    target.img_ishx = Utils.findRequiredViewAsType(source, R.id.img_ishx, "field 'img_ishx'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPeijianAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_code = null;
    target.img_icon = null;
    target.btn_delete = null;
    target.img_ishx = null;
  }
}
