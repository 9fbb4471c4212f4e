/*
 * Binds OrderAgentActivity's rc_list, rl_refresh and hl_status_hint from a root view into the
 * activity's fields, and unbind sets those three fields back to null. The one-argument constructor
 * uses the window's decor view as the root. A missing or mistyped view throws during binding.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds OrderAgentActivity's views.
 */
public class OrderAgentActivity_ViewBinding implements Unbinder {
  private OrderAgentActivity target;

  public OrderAgentActivity_ViewBinding(OrderAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAgentActivity_ViewBinding(final OrderAgentActivity target, View source) {
    this.target = target;

    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", SmartRefreshLayout.class);
    target.hl_status_hint = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'hl_status_hint'", HintLayout.class);
  }

  @Override
  public void unbind() {
    OrderAgentActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_list = null;
    target.rl_refresh = null;
    target.hl_status_hint = null;
  }
}
