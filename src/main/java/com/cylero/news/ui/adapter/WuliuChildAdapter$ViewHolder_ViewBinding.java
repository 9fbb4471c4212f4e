/*
 * Butter Knife binding for a WuliuChildAdapter row holder. It sets tv_time and tv_desc from the
 * row view, and unbind sets both back to null.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class WuliuChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuliuChildAdapter.ViewHolder target;

  public WuliuChildAdapter$ViewHolder_ViewBinding(WuliuChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is absent or not a TextView; tv_time is
    // checked first.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    WuliuChildAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_desc = null;
  }
}
