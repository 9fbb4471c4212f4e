/*
 * Binds the nine views of a DjqListAdapter row holder to its fields and clears them again. The
 * constructor looks each id up under source and casts it to the field's type;
 * Utils.findRequiredViewAsType throws, naming the quoted field, if a view is missing or of another
 * type. unbind nulls all fields and the stored target, so it can run only once per binding.
 */
package com.cylero.news.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public final class DjqListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private DjqListAdapter.ViewHolder target;

  public DjqListAdapter$ViewHolder_ViewBinding(DjqListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.tv_jz_date = Utils.findRequiredViewAsType(source, R.id.tv_jz_date, "field 'tv_jz_date'", TextView.class);
    target.tv_bt_type = Utils.findRequiredViewAsType(source, R.id.tv_bt_type, "field 'tv_bt_type'", TextView.class);
    target.tv_bt_amount = Utils.findRequiredViewAsType(source, R.id.tv_bt_amount, "field 'tv_bt_amount'", TextView.class);
    target.tv_ysy_amount = Utils.findRequiredViewAsType(source, R.id.tv_ysy_amount, "field 'tv_ysy_amount'", TextView.class);
    // The class passed must match the field's declared type: RelativeLayout here, TextView for
    // btn_ljsy.
    target.rl_left_bg = Utils.findRequiredViewAsType(source, R.id.rl_left_bg, "field 'rl_left_bg'", RelativeLayout.class);
    target.btn_ljsy = Utils.findRequiredViewAsType(source, R.id.btn_ljsy, "field 'btn_ljsy'", TextView.class);
  }

  @Override
  public void unbind() {
    DjqListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its reference to the holder.
    this.target = null;

    target.tv_date = null;
    target.tv_agent_name = null;
    target.tv_gz = null;
    target.tv_jz_date = null;
    target.tv_bt_type = null;
    target.tv_bt_amount = null;
    target.tv_ysy_amount = null;
    target.rl_left_bg = null;
    target.btn_ljsy = null;
  }
}
