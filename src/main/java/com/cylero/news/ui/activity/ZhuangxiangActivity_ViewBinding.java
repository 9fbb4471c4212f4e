/*
 * Fills ZhuangxiangActivity's mHintLayout and rc_list fields from the hl_status_hint and rc_list
 * ids under a root view. The one-argument form roots the search at the window's decor view, so the
 * content view must already be set.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds ZhuangxiangActivity's views; unbind releases them.
 */
public class ZhuangxiangActivity_ViewBinding implements Unbinder {
  private ZhuangxiangActivity target;

  public ZhuangxiangActivity_ViewBinding(ZhuangxiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuangxiangActivity_ViewBinding(ZhuangxiangActivity target, View source) {
    this.target = target;

    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuangxiangActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintLayout = null;
    target.rc_list = null;
  }
}
