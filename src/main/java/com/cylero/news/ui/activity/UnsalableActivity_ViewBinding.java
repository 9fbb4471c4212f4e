/*
 * Finds UnsalableActivity's date label, list, SmartRefreshLayout and HintLayout by id under a root
 * view and writes them into its fields. Each lookup throws if its id is missing or has another
 * view type, and unbind refuses a second call.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds UnsalableActivity's views; unbind releases them.
 */
public class UnsalableActivity_ViewBinding implements Unbinder {
  private UnsalableActivity target;

  public UnsalableActivity_ViewBinding(UnsalableActivity target) {
    // Roots the search at the window's decor view, so call this only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UnsalableActivity_ViewBinding(UnsalableActivity target, View source) {
    this.target = target;

    target.tv_date_txt = Utils.findRequiredViewAsType(source, R.id.tv_date_txt, "field 'tv_date_txt'", TextView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", SmartRefreshLayout.class);
    target.hl_status_hint = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'hl_status_hint'", HintLayout.class);
  }

  @Override
  public void unbind() {
    UnsalableActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date_txt = null;
    target.rc_list = null;
    target.rl_refresh = null;
    target.hl_status_hint = null;
  }
}
