package com.brarebex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds tv_type_name of a FuwuTypeListAdapter.ViewHolder to the view with that id and clears the
 * field in unbind.
 */
public final class FuwuTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuwuTypeListAdapter.ViewHolder target;

  public FuwuTypeListAdapter$ViewHolder_ViewBinding(final FuwuTypeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no TextView with id tv_type_name.
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
  }

  @Override
  public void unbind() {
    FuwuTypeListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_name = null;
  }
}
