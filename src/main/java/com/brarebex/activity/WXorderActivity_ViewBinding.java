/*
 * Connects a WXorderActivity to its layout. The constructor looks up eighteen views under a root
 * view and stores them in the activity's fields, then attaches one shared listener to four of them
 * that passes each click to the activity's onClick. unbind reverses this by clearing the fields
 * and detaching the listener, and it can run only once per binding.
 */
package com.brarebex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class WXorderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private WXorderActivity target;

  /**
   * Keeps the views that received the click listener so unbind can remove it from exactly those
   * views.
   */
  private View[] clickViews;

  public WXorderActivity_ViewBinding(WXorderActivity target) {
    // Uses the window's decor view as the root, so every required view must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WXorderActivity_ViewBinding(final WXorderActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with the id exists under source or it is not of the given
    // class; the quoted text names the field in that error.
    target.tv_arr_name = Utils.findRequiredViewAsType(source, R.id.tv_arr_name, "field 'tv_arr_name'", TextView.class);
    target.tv_arr_phone = Utils.findRequiredViewAsType(source, R.id.tv_arr_phone, "field 'tv_arr_phone'", TextView.class);
    target.tv_arr_address = Utils.findRequiredViewAsType(source, R.id.tv_arr_address, "field 'tv_arr_address'", TextView.class);
    // btn_jd and btn_weixiu are bound as TextView, so any TextView subclass in the layout fits
    // here.
    target.btn_jd = Utils.findRequiredViewAsType(source, R.id.btn_jd, "field 'btn_jd'", TextView.class);
    target.btn_weixiu = Utils.findRequiredViewAsType(source, R.id.btn_weixiu, "field 'btn_weixiu'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_sn = Utils.findRequiredViewAsType(source, R.id.tv_product_sn, "field 'tv_product_sn'", TextView.class);
    target.tv_product_type = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tv_product_type'", TextView.class);
    target.tv_az_date = Utils.findRequiredViewAsType(source, R.id.tv_az_date, "field 'tv_az_date'", TextView.class);
    target.tv_fenxiao_name = Utils.findRequiredViewAsType(source, R.id.tv_fenxiao_name, "field 'tv_fenxiao_name'", TextView.class);
    target.tv_fujl_name = Utils.findRequiredViewAsType(source, R.id.tv_fujl_name, "field 'tv_fujl_name'", TextView.class);
    target.tv_fuwu_type = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_type, "field 'tv_fuwu_type'", TextView.class);
    target.rbtn_bn = Utils.findRequiredViewAsType(source, R.id.rbtn_bn, "field 'rbtn_bn'", RadioButton.class);
    target.rbtn_bw = Utils.findRequiredViewAsType(source, R.id.rbtn_bw, "field 'rbtn_bw'", RadioButton.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.tv_select_guzhang = Utils.findRequiredViewAsType(source, R.id.tv_select_guzhang, "field 'tv_select_guzhang'", TextView.class);
    target.tv_wxr = Utils.findRequiredViewAsType(source, R.id.tv_wxr, "field 'tv_wxr'", TextView.class);
    // One listener serves all four click views; the activity tells them apart by the clicked
    // view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // tv_arr_phone is both a bound field and a click target; clickViews[i] always holds the view
    // for ids[i].
    int[] ids = {R.id.btn_jd, R.id.btn_weixiu, R.id.tv_arr_phone, R.id.tv_select_guzhang};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    WXorderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_arr_name = null;
    target.tv_arr_phone = null;
    target.tv_arr_address = null;
    target.btn_jd = null;
    target.btn_weixiu = null;
    target.tv_product_name = null;
    target.tv_product_sn = null;
    target.tv_product_type = null;
    target.tv_az_date = null;
    target.tv_fenxiao_name = null;
    target.tv_fujl_name = null;
    target.tv_fuwu_type = null;
    target.rbtn_bn = null;
    target.rbtn_bw = null;
    target.ll_menu = null;
    target.tv_memo = null;
    target.tv_select_guzhang = null;
    target.tv_wxr = null;
    // Detaching the listener stops these views from calling into the activity after unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
