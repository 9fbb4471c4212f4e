/*
 * Connects ShopFragment's view fields to the views inside a given root and later lets them go. The
 * constructor looks up seventeen views by id and stores each one on the fragment. unbind sets
 * those same seventeen fields back to null, and it can succeed only once per binding object.
 */
package com.cylero.news.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds ShopFragment's views in the fragment's root view.
 */
public final class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until the first unbind. unbind treats null here as the sign
   * that the bindings were already cleared.
   */
  private ShopFragment target;

  /**
   * source must contain every listed id. findRequiredViewAsType fails with an error naming the
   * quoted field when a view is absent or of another type. So a layout change that drops or
   * retypes one of these views breaks here, at bind time, rather than later when the field is
   * used.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.publicTopTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTopTitle'", TextView.class);
    target.public_return = Utils.findRequiredViewAsType(source, R.id.public_return, "field 'public_return'", ImageView.class);
    target.shopTipView = Utils.findRequiredViewAsType(source, R.id.shop_tip_view, "field 'shopTipView'", TipView.class);
    target.shopFlContent = Utils.findRequiredViewAsType(source, R.id.shop_fl_content, "field 'shopFlContent'", FrameLayout.class);
    target.shopRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refresh_layout, "field 'shopRefreshLayout'", BGARefreshLayout.class);
    target.shopRvShow = Utils.findRequiredViewAsType(source, R.id.shop_rv_show, "field 'shopRvShow'", PowerfulRecyclerView.class);
    target.shopSettlement = Utils.findRequiredViewAsType(source, R.id.shop_settlement, "field 'shopSettlement'", TextView.class);
    target.chanpinzongjiaText = Utils.findRequiredViewAsType(source, R.id.chanpinzongjia_text, "field 'chanpinzongjiaText'", TextView.class);
    target.shopBotton = Utils.findRequiredViewAsType(source, R.id.shop_botton, "field 'shopBotton'", RelativeLayout.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.li06 = Utils.findRequiredViewAsType(source, R.id.li_06, "field 'li06'", LinearLayout.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.chebox_ps = Utils.findRequiredViewAsType(source, R.id.chebox_ps, "field 'chebox_ps'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local so the field can be cleared first while the views are still
    // released through the copy.
    ShopFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected even while the fragment object itself
    // lives on.
    target.publicTopTitle = null;
    target.public_return = null;
    target.shopTipView = null;
    target.shopFlContent = null;
    target.shopRefreshLayout = null;
    target.shopRvShow = null;
    target.shopSettlement = null;
    target.chanpinzongjiaText = null;
    target.shopBotton = null;
    target.tv_clear = null;
    target.li06 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.tvSelected = null;
    target.tv_add = null;
    target.textView5 = null;
    target.chebox_ps = null;
  }
}
