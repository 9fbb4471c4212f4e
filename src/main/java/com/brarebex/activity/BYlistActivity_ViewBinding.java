/*
 * Binds four views of BYlistActivity's layout to its fields and clears them in unbind; unlike the
 * other binder, it sets no click listeners. The one-argument constructor searches the window's
 * decor view. A second call to unbind throws, because the first call sets target to null.
 */
package com.brarebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BYlistActivity_ViewBinding implements Unbinder {
  private BYlistActivity target;

  public BYlistActivity_ViewBinding(BYlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYlistActivity_ViewBinding(BYlistActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field.
    target.serve_list = Utils.findRequiredViewAsType(source, R.id.serve_list, "field 'serve_list'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    BYlistActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_list = null;
    target.mHintLayout = null;
    target.tv_count = null;
    target.mBottomNavigationView = null;
  }
}
