package com.brarebex.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Looks up the two views BohuiActivity uses by id, casts them and stores them in its fields. The
 * one-argument constructor searches the window's decor view. unbind nulls target first, so a
 * second call throws IllegalStateException instead of clearing again.
 */
public class BohuiActivity_ViewBinding implements Unbinder {
  private BohuiActivity target;

  public BohuiActivity_ViewBinding(BohuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BohuiActivity_ViewBinding(final BohuiActivity target, View source) {
    this.target = target;

    target.rc_install_ok_list = Utils.findRequiredViewAsType(source, R.id.rc_install_ok_list, "field 'rc_install_ok_list'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
  }

  @Override
  public void unbind() {
    BohuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_install_ok_list = null;
    target.mHintLayout = null;
  }
}
