/*
 * Binds the tv_name TextView of a Filter2Adapter.ViewHolder from a given view and clears it again
 * in unbind.
 */
package com.brarebex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class Filter2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Filter2Adapter.ViewHolder target;

  public Filter2Adapter$ViewHolder_ViewBinding(final Filter2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no TextView with id tv_name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    Filter2Adapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
