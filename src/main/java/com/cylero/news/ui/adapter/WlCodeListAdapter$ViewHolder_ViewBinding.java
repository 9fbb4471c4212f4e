/*
 * Butter Knife binding for a WlCodeListAdapter row holder. It sets tv_code from the row view, and
 * unbind sets it back to null.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class WlCodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WlCodeListAdapter.ViewHolder target;

  public WlCodeListAdapter$ViewHolder_ViewBinding(WlCodeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with "field 'tv_code'" in the message if that id is absent or is not a TextView.
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    WlCodeListAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
  }
}
