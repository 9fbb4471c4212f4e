/*
 * Binds NoPlacedActivity's rc_list, rc_top, hl_status_hint, rl_refresh and tv_date_txt from a root
 * view into the activity's fields, and unbind sets them back to null. The one-argument constructor
 * takes the window's decor view as the root. Each lookup throws when the id is absent or the view
 * has another type.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NoPlacedActivity's views.
 */
public class NoPlacedActivity_ViewBinding implements Unbinder {
  private NoPlacedActivity target;

  public NoPlacedActivity_ViewBinding(NoPlacedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoPlacedActivity_ViewBinding(final NoPlacedActivity target, View source) {
    this.target = target;

    // Required lookups fail right away with the field name in the message, instead of leaving a
    // null field behind.
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.rc_top = Utils.findRequiredViewAsType(source, R.id.rc_top, "field 'rc_top'", RecyclerView.class);
    target.hl_status_hint = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'hl_status_hint'", HintLayout.class);
    target.rl_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rl_refresh'", SmartRefreshLayout.class);
    target.tv_date_txt = Utils.findRequiredViewAsType(source, R.id.tv_date_txt, "field 'tv_date_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    NoPlacedActivity target = this.target;
    // A binding can be cleared only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.rc_list = null;
    target.rc_top = null;
    target.hl_status_hint = null;
    target.rl_refresh = null;
    target.tv_date_txt = null;
  }
}
