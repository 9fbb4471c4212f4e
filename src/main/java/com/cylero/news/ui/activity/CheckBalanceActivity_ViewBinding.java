/*
 * Assigns the activity's view fields by looking up required views in a source view and casting
 * each one to its field's type, then sets them back to null in unbind.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;

public class CheckBalanceActivity_ViewBinding implements Unbinder {
  private CheckBalanceActivity target;

  public CheckBalanceActivity_ViewBinding(CheckBalanceActivity target) {
    // Without an explicit source view, the lookup runs in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckBalanceActivity_ViewBinding(CheckBalanceActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error that findRequiredViewAsType raises when a
    // view is missing or has the wrong type.
    target.paymentTipView = Utils.findRequiredViewAsType(source, R.id.payment_tip_view, "field 'paymentTipView'", TipView.class);
    target.paymentRvNews = Utils.findRequiredViewAsType(source, R.id.payment_rv_news, "field 'paymentRvNews'", PowerfulRecyclerView.class);
    target.paymentFlContent = Utils.findRequiredViewAsType(source, R.id.payment_fl_content, "field 'paymentFlContent'", FrameLayout.class);
    target.paymentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.payment_refresh_layout, "field 'paymentRefreshLayout'", BGARefreshLayout.class);
    target.cbt_all = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Dialog_MinWidth, "field 'cbt_all'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckBalanceActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.paymentTipView = null;
    target.paymentRvNews = null;
    target.paymentFlContent = null;
    target.paymentRefreshLayout = null;
    target.cbt_all = null;
  }
}
