/*
 * Attaches the six views of a ProductAdapter row holder and detaches them again. The constructor
 * finds each view in the row by id, casts it to the declared class and assigns it to the holder
 * field. unbind nulls those fields and its own target reference.
 */
package com.brarebex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ViewHolder target;

  public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_date_orderid = Utils.findRequiredViewAsType(source, R.id.tv_date_orderid, "field 'tv_date_orderid'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // btn_add is typed as TextView here, matching the holder's declared field, so the view that is
    // found only needs to be a TextView.
    target.btn_add = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_V7_Widget_AppCompat_EditText, "field 'btn_add'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_date_orderid = null;
    target.tv_number = null;
    target.img_icon = null;
    target.btn_add = null;
  }
}
