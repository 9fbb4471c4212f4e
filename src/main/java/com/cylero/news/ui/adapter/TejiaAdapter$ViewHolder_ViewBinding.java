/*
 * Butter Knife binding for a TejiaAdapter row holder. The constructor sets tv_title from the row
 * view, and unbind sets it back to null so the holder no longer points at that view.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds the chip's title view in a TejiaAdapter row.
 */
public final class TejiaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TejiaAdapter.ViewHolder target;

  public TejiaAdapter$ViewHolder_ViewBinding(TejiaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws naming 'tv_title' if the view is absent or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TejiaAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
