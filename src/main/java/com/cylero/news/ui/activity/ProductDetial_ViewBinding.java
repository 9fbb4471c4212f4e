/*
 * Binds fourteen views of ProductDetial into its fields from a root view, and unbind sets the same
 * fourteen fields back to null. The fields run from rl_shop through tv_yuanjia and include a
 * Banner, a RecyclerView and image, text, button and layout views. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds ProductDetial's views; unbind releases them.
 */
public class ProductDetial_ViewBinding implements Unbinder {
  private ProductDetial target;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the activity's layout can
   * be found.
   */
  public ProductDetial_ViewBinding(ProductDetial target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetial_ViewBinding(ProductDetial target, View source) {
    this.target = target;

    // Only fields are assigned here; no listeners are set, so unbind has nothing to detach.
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
    target.btn_add_shop = Utils.findRequiredViewAsType(source, R.id.btn_add_shop, "field 'btn_add_shop'", Button.class);
    target.pd_image_bg = Utils.findRequiredViewAsType(source, R.id.pd_image_bg, "field 'pd_image_bg'", ImageView.class);
    target.pd_money = Utils.findRequiredViewAsType(source, R.id.pd_money, "field 'pd_money'", TextView.class);
    target.pd_number = Utils.findRequiredViewAsType(source, R.id.pd_number, "field 'pd_number'", TextView.class);
    target.pd_name = Utils.findRequiredViewAsType(source, R.id.pd_name, "field 'pd_name'", TextView.class);
    target.rc_img_list = Utils.findRequiredViewAsType(source, R.id.rc_img_list, "field 'rc_img_list'", RecyclerView.class);
    target.pd_back = Utils.findRequiredViewAsType(source, R.id.pd_back, "field 'pd_back'", ImageView.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_lingshou = Utils.findRequiredViewAsType(source, R.id.tv_lingshou, "field 'tv_lingshou'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetial target = this.target;
    // This guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no references to these
    // views after unbind.
    target.rl_shop = null;
    target.tv_shop_count = null;
    target.btn_add_shop = null;
    target.pd_image_bg = null;
    target.pd_money = null;
    target.pd_number = null;
    target.pd_name = null;
    target.rc_img_list = null;
    target.pd_back = null;
    target.ll_menu = null;
    target.rl_menu = null;
    target.banner = null;
    target.tv_lingshou = null;
    target.tv_yuanjia = null;
  }
}
