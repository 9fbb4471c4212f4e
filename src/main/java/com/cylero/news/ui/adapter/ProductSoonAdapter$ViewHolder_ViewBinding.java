/*
 * Connects an image view, five text views and the ll_item LinearLayout of a ProductSoonAdapter row
 * to its ViewHolder fields, and releases them in unbind.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class ProductSoonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which throws IllegalStateException if it finds
   * the field already null.
   */
  private ProductSoonAdapter.ViewHolder target;

  public ProductSoonAdapter$ViewHolder_ViewBinding(ProductSoonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_yishou = Utils.findRequiredViewAsType(source, R.id.tv_yishou, "field 'tv_yishou'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_tejia_amount = Utils.findRequiredViewAsType(source, R.id.tv_tejia_amount, "field 'tv_tejia_amount'", TextView.class);
    // ll_item is requested as a LinearLayout, so the row layout's ll_item must be one or the
    // lookup throws.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSoonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tv_yishou = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_amount = null;
    target.tv_tejia_amount = null;
    // After unbind the holder keeps no view references, including the ll_item container.
    target.ll_item = null;
  }
}
