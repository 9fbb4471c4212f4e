/*
 * Looks up each view the products screen uses under a fixed resource id, stores it in the
 * activity's fields, and attaches a debouncing click listener to five of them that forwards to the
 * activity's single onViewClicked handler. Construction does all the lookups at once and fails on
 * the first required id that is absent or of the wrong type. The binding keeps its own references
 * to the clickable views so that unbind, which may run only once, can detach their listeners after
 * clearing the activity's fields.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds ProductsActivity's views and its onViewClicked clicks; unbind releases them.
 */
public class ProductsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what makes a second unbind call
   * fail.
   */
  private ProductsActivity target;

  /**
   * Held only so unbind can remove the listener; the same kind of reference is kept for each
   * clickable view below.
   */
  private View quicklyBackView;

  private View rlGouwucheView;

  private View imgQrcodeView;

  private View llSearchView;

  private View tvTaocanView;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * whole view tree and the content view must already be set when this runs.
   */
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, with the quoted field description in its message, if the id is missing or
   * the view is not the expected class, so a layout change that drops or retypes one of these ids
   * breaks construction rather than leaving a null field.
   */
  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    this.target = target;

    View view;
    target.relayTitle = Utils.findRequiredViewAsType(source, R.id.quickly_title, "field 'relayTitle'", RelativeLayout.class);
    target.quicklyTipView = Utils.findRequiredViewAsType(source, R.id.quickly_tip_view, "field 'quicklyTipView'", TipView.class);
    target.quicklyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.quickly_refresh_layout, "field 'quicklyRefreshLayout'", BGARefreshLayout.class);
    target.quicklyRvNews = Utils.findRequiredViewAsType(source, R.id.quickly_rv_news, "field 'quicklyRvNews'", PowerfulRecyclerView.class);
    target.quicklyFlContent = Utils.findRequiredViewAsType(source, R.id.quickly_fl_content, "field 'quicklyFlContent'", FrameLayout.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.quickly_back, "field 'quickly_back' and method 'onViewClicked'");
    target.quickly_back = Utils.castView(view, R.id.quickly_back, "field 'quickly_back'", ImageView.class);
    quicklyBackView = view;
    // Debouncing drops a rapid second tap instead of running onViewClicked twice; the handler
    // receives the clicked view and has to dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_type = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rc_type'", RecyclerView.class);
    target.rc_class = Utils.findRequiredViewAsType(source, R.id.rc_class, "field 'rc_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_gouwuche, "field 'rl_gouwuche' and method 'onViewClicked'");
    target.rl_gouwuche = Utils.castView(view, R.id.rl_gouwuche, "field 'rl_gouwuche'", RelativeLayout.class);
    rlGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alreadyRela = Utils.findRequiredViewAsType(source, R.id.already_relative, "field 'alreadyRela'", RelativeLayout.class);
    target.alreadyNumber = Utils.findRequiredViewAsType(source, R.id.already_number, "field 'alreadyNumber'", TextView.class);
    target.img_shop_icon = Utils.findRequiredViewAsType(source, R.id.img_shop_icon, "field 'img_shop_icon'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'img_qrcode' and method 'onViewClicked'");
    target.img_qrcode = Utils.castView(view, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    imgQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_is_taocan = Utils.findRequiredViewAsType(source, R.id.ll_is_taocan, "field 'll_is_taocan'", LinearLayout.class);
    target.rc_taocan_list = Utils.findRequiredViewAsType(source, R.id.rc_taocan_list, "field 'rc_taocan_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_taocan, "field 'tv_taocan' and method 'onViewClicked'");
    target.tv_taocan = Utils.castView(view, R.id.tv_taocan, "field 'tv_taocan'", TextView.class);
    tvTaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_gouwu_taocan = Utils.findRequiredViewAsType(source, R.id.ll_gouwu_taocan, "field 'll_gouwu_taocan'", LinearLayout.class);
    target.tv_qudao_name = Utils.findRequiredViewAsType(source, R.id.tv_qudao_name, "field 'tv_qudao_name'", TextView.class);
    // The search row has no field on the activity and is bound for its click alone, so
    // llSearchView is the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsActivity target = this.target;
    // Throws on a second call, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; activity code that touches
    // them after unbind sees null.
    target.relayTitle = null;
    target.quicklyTipView = null;
    target.quicklyRefreshLayout = null;
    target.quicklyRvNews = null;
    target.quicklyFlContent = null;
    target.quickly_back = null;
    target.rc_type = null;
    target.rc_class = null;
    target.rl_gouwuche = null;
    target.alreadyRela = null;
    target.alreadyNumber = null;
    target.img_shop_icon = null;
    target.rl_bg = null;
    target.img_qrcode = null;
    target.ll_is_taocan = null;
    target.rc_taocan_list = null;
    target.tv_taocan = null;
    target.ll_gouwu_taocan = null;
    target.tv_qudao_name = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captured.
    quicklyBackView.setOnClickListener(null);
    quicklyBackView = null;

    rlGouwucheView.setOnClickListener(null);
    rlGouwucheView = null;

    imgQrcodeView.setOnClickListener(null);
    imgQrcodeView = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;

    tvTaocanView.setOnClickListener(null);
    tvTaocanView = null;
  }
}
