/*
 * Connects six views of a ProductMosMoretAdapter row (image, name, count, type, size, amount) to
 * its ViewHolder fields and clears them again in unbind.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds the views of a ProductMosMoretAdapter row.
 */
public final class ProductMosMoretAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind. That null is the marker that makes a repeated unbind
   * throw IllegalStateException.
   */
  private ProductMosMoretAdapter.ViewHolder target;

  public ProductMosMoretAdapter$ViewHolder_ViewBinding(ProductMosMoretAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or holds another view type, so a
    // mismatched layout fails when the row is bound.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductMosMoretAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to this row's views once the binding ends.
    target.img_icon = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_type = null;
    target.tv_size = null;
    target.tv_amount = null;
  }
}
