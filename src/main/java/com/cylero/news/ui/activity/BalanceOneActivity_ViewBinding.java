/*
 * Connects BalanceOneActivity's fields to the views in its layout, and clears them again. The
 * constructor looks up each id under the given root and fails if a view is missing or of another
 * type. unbind sets every field to null and refuses a second call.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class BalanceOneActivity_ViewBinding implements Unbinder {
  private BalanceOneActivity target;

  public BalanceOneActivity_ViewBinding(BalanceOneActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceOneActivity_ViewBinding(BalanceOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in quotes, when the id
    // is missing or the view has another class.
    target.balanceSum = Utils.findRequiredViewAsType(source, R.id.lxianjin_leijidakuang, "field 'balanceSum'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.xianjin_yu_e, "field 'balance'", TextView.class);
    target.tv_tejia = Utils.findRequiredViewAsType(source, R.id.tv_tejia, "field 'tv_tejia'", TextView.class);
    target.tv_huodongjia = Utils.findRequiredViewAsType(source, R.id.tv_huodongjia, "field 'tv_huodongjia'", TextView.class);
    target.orderNeterrorTitle = Utils.findRequiredViewAsType(source, R.id.order_neterror_title, "field 'orderNeterrorTitle'", TextView.class);
    target.yueNeterror = Utils.findRequiredViewAsType(source, R.id.yue_neterror, "field 'yueNeterror'", RelativeLayout.class);
    target.balance_rel = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_V22_Theme_AppCompat, "field 'balance_rel'", RelativeLayout.class);
    target.relay_12 = Utils.findRequiredViewAsType(source, R.id.relay_12, "field 'relay_12'", RelativeLayout.class);
    target.yue_neterror_button=Utils.findRequiredViewAsType(source, R.id.neterror_button, "field 'yue_neterror_button'", TextView.class);
    target.rc_list=Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.ll_yue_list=Utils.findRequiredViewAsType(source, R.id.ll_yue_list, "field 'll_yue_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BalanceOneActivity target = this.target;
    // The target is nulled first, so a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the activity is gone.
    target.balanceSum = null;
    target.balance = null;
    target.tv_tejia = null;
    target.tv_huodongjia = null;
    target.orderNeterrorTitle = null;
    target.yueNeterror = null;
    target.balance_rel = null;
    target.relay_12 = null;
    target.yue_neterror_button=null;
    target.rc_list=null;
    target.ll_yue_list=null;
  }
}
