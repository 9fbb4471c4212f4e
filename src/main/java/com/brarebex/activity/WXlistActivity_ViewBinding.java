/*
 * Looks up WXlistActivity's list, status hint layout, count label and bottom navigation in a view
 * tree and stores them in its fields, and unbind sets them back to null. Each lookup throws if the
 * view is missing or has another type. No listeners are set here, so unbind only clears fields,
 * and a second call throws.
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

public class WXlistActivity_ViewBinding implements Unbinder {
  private WXlistActivity target;

  public WXlistActivity_ViewBinding(WXlistActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WXlistActivity_ViewBinding(WXlistActivity target, View source) {
    this.target = target;

    target.rc_repair = Utils.findRequiredViewAsType(source, R.id.rc_repair, "field 'rc_repair'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    WXlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_repair = null;
    target.mHintLayout = null;
    target.tv_count = null;
    target.mBottomNavigationView = null;
  }
}
