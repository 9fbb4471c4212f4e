/*
 * Connects WxQrcodePayActivity's annotated fields and click handler to its views. The one-argument
 * constructor uses the activity window's decor view as the source. The two-argument constructor
 * looks up each view by id, fills the fields and attaches listeners that forward save-button and
 * back-image clicks to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class WxQrcodePayActivity_ViewBinding implements Unbinder {
  private WxQrcodePayActivity target;

  /**
   * Kept separately from the target's fields so unbind can detach the listeners, including the one
   * on the back image, which has no field.
   */
  private View btnSavePayView;

  private View imgBackView;

  public WxQrcodePayActivity_ViewBinding(WxQrcodePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxQrcodePayActivity_ViewBinding(final WxQrcodePayActivity target, View source) {
    this.target = target;

    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.img_icon_label = Utils.findRequiredViewAsType(source, R.id.img_icon_label, "field 'img_icon_label'", ImageView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_saotxt = Utils.findRequiredViewAsType(source, R.id.tv_saotxt, "field 'tv_saotxt'", TextView.class);
    View view;
    // The save button is looked up once as a View for its listener and then cast to Button for the
    // field; the description text is used in the exception thrown when a required view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Headline, "field 'btn_save_pay' and method 'onViewClicked'");
    target.btn_save_pay = Utils.castView(view, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Headline, "field 'btn_save_pay'", Button.class);
    btnSavePayView = view;
    // Debounced, so rapid repeat taps on save are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound only for its click handler; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxQrcodePayActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_qrcode = null;
    target.img_icon_label = null;
    target.tv_order_amount = null;
    target.tv_agent_name = null;
    target.tv_txt = null;
    target.tv_hint = null;
    target.tv_saotxt = null;
    target.btn_save_pay = null;

    // Clearing the listeners stops the views from holding references to the activity through the
    // forwarding callbacks.
    btnSavePayView.setOnClickListener(null);
    btnSavePayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
