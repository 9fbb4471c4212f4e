/*
 * Looks up each of the shop screen's views by resource id under a root view, stores it in the
 * matching field of a ShopActivity, and clears those fields again on unbind. Every lookup goes
 * through Utils.findRequiredViewAsType, which throws if the id is absent or the view has a
 * different type. A layout that drops or retypes any of these ids therefore fails when binding,
 * not later. The binding keeps the activity only until unbind, which may run once.
 */
package com.cylero.news.ui.activity;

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
import com.qd.testcodeobfuscation.R;

/**
 * Binds ShopActivity's views.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as cleared.
   */
  private ShopActivity target;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // The decor view is the top of the window's view tree, so every view added through
    // setContentView can be found below it. This constructor must therefore run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // The quoted field name only goes into the exception message when a lookup fails. It should
    // match the field so the error points at the right member.
    target.shopRvShow = Utils.findRequiredViewAsType(source, R.id.shop_rv_show, "field 'shopRvShow'", PowerfulRecyclerView.class);
    target.shopRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_refresh_layout, "field 'shopRefreshLayout'", BGARefreshLayout.class);
    target.shopFlContent = Utils.findRequiredViewAsType(source, R.id.shop_fl_content, "field 'shopFlContent'", FrameLayout.class);
    target.shopTipView = Utils.findRequiredViewAsType(source, R.id.shop_tip_view, "field 'shopTipView'", TipView.class);
    // Field names don't always follow the ids: publicTopImage is bound to public_return. Renaming
    // one side means checking the other.
    target.publicTopImage = Utils.findRequiredViewAsType(source, R.id.public_return, "field 'publicTopImage'", ImageView.class);
    target.publicTopTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTopTitle'", TextView.class);
    target.publicewm = Utils.findRequiredViewAsType(source, R.id.public_ewm, "field 'publicewm'", ImageView.class);
    target.shopSettlement = Utils.findRequiredViewAsType(source, R.id.shop_settlement, "field 'shopSettlement'", TextView.class);
    target.shopBotton = Utils.findRequiredViewAsType(source, R.id.shop_botton, "field 'shopBotton'", RelativeLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.chebox_ps = Utils.findRequiredViewAsType(source, R.id.chebox_ps, "field 'chebox_ps'", CheckBox.class);
    target.chanpinzongjiaText = Utils.findRequiredViewAsType(source, R.id.chanpinzongjia_text, "field 'chanpinzongjiaText'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.li06 = Utils.findRequiredViewAsType(source, R.id.li_06, "field 'li06'", LinearLayout.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_dahui_model = Utils.findRequiredViewAsType(source, R.id.tv_dahui_model, "field 'tv_dahui_model'", TextView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.ll_dahui = Utils.findRequiredViewAsType(source, R.id.ll_dahui, "field 'll_dahui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity and any later unbind hits
    // the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views, letting them be collected
    // with the window. The activity must not use these fields after unbind.
    target.shopRvShow = null;
    target.shopRefreshLayout = null;
    target.shopFlContent = null;
    target.shopTipView = null;
    target.publicTopImage = null;
    target.publicTopTitle = null;
    target.publicewm = null;
    target.shopSettlement = null;
    target.shopBotton = null;
    target.textView5 = null;
    target.tvSelected = null;
    target.chebox_ps = null;
    target.chanpinzongjiaText = null;
    target.textView1 = null;
    target.textView2 = null;
    target.li06 = null;
    target.tv_order_code = null;
    target.tv_dahui_model = null;
    target.tv_clear = null;
    target.tv_add = null;
    target.ll_dahui = null;
  }
}
