/*
 * Fills the product query screen's fields from its view tree and routes clicks on tv_taocan,
 * quickly_back, alreadyShop and ll_search to the activity's onViewClicked. It mirrors the products
 * screen binding and shares field names such as alreadyNumber and alreadyRela, but resolves them
 * from the ids R.id.alreadyNumber and R.id.alreadyRela, so its layout must define those ids
 * instead. All lookups happen in the constructor; unbind clears the fields and the listeners
 * exactly once.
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
 * Binds ProductsQueryActivity's views and its onViewClicked clicks; unbind releases them.
 */
public class ProductsQueryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as spent.
   */
  private ProductsQueryActivity target;

  /**
   * Reference kept only to detach the click listener in unbind.
   */
  private View alreadyShopView;

  private View tvTaocanView;

  private View llSearchView;

  private View quicklyBackView;

  /**
   * Uses the decor view as the search root, so the content view must be set before binding.
   */
  public ProductsQueryActivity_ViewBinding(ProductsQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another class, makes the matching Utils
   * call throw and aborts binding partway through.
   */
  public ProductsQueryActivity_ViewBinding(final ProductsQueryActivity target, View source) {
    this.target = target;

    View view;
    target.rc_type = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rc_type'", RecyclerView.class);
    target.rc_class = Utils.findRequiredViewAsType(source, R.id.rc_class, "field 'rc_class'", RecyclerView.class);
    // tv_taocan is both stored and made clickable, so it is fetched once as a plain View and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_taocan, "field 'tv_taocan' and method 'onViewClicked'");
    target.tv_taocan = Utils.castView(view, R.id.tv_taocan, "field 'tv_taocan'", TextView.class);
    tvTaocanView = view;
    // Each clickable view gets its own debouncing listener instance, all calling the same handler,
    // so onViewClicked must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_taocan_list = Utils.findRequiredViewAsType(source, R.id.rc_taocan_list, "field 'rc_taocan_list'", RecyclerView.class);
    target.relayTitle = Utils.findRequiredViewAsType(source, R.id.quickly_title, "field 'relayTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.quickly_back, "field 'quickly_back' and method 'onViewClicked'");
    target.quickly_back = Utils.castView(view, R.id.quickly_back, "field 'quickly_back'", ImageView.class);
    quicklyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quicklyTipView = Utils.findRequiredViewAsType(source, R.id.quickly_tip_view, "field 'quicklyTipView'", TipView.class);
    target.quicklyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.quickly_refresh_layout, "field 'quicklyRefreshLayout'", BGARefreshLayout.class);
    target.quicklyRvNews = Utils.findRequiredViewAsType(source, R.id.quickly_rv_news, "field 'quicklyRvNews'", PowerfulRecyclerView.class);
    target.quicklyFlContent = Utils.findRequiredViewAsType(source, R.id.quickly_fl_content, "field 'quicklyFlContent'", FrameLayout.class);
    target.ll_is_taocan = Utils.findRequiredViewAsType(source, R.id.ll_is_taocan, "field 'll_is_taocan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alreadyShop, "field 'alreadyShop' and method 'onViewClicked'");
    target.alreadyShop = Utils.castView(view, R.id.alreadyShop, "field 'alreadyShop'", RelativeLayout.class);
    alreadyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alreadyNumber = Utils.findRequiredViewAsType(source, R.id.alreadyNumber, "field 'alreadyNumber'", TextView.class);
    target.alreadyRela = Utils.findRequiredViewAsType(source, R.id.alreadyRela, "field 'alreadyRela'", RelativeLayout.class);
    // ll_search is click-only: the activity gets no field for it.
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
    ProductsQueryActivity target = this.target;
    // A second unbind throws here since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, fourteen in all, in the order they were bound.
    target.rc_type = null;
    target.rc_class = null;
    target.tv_taocan = null;
    target.rc_taocan_list = null;
    target.relayTitle = null;
    target.quickly_back = null;
    target.quicklyTipView = null;
    target.quicklyRefreshLayout = null;
    target.quicklyRvNews = null;
    target.quicklyFlContent = null;
    target.ll_is_taocan = null;
    target.alreadyShop = null;
    target.alreadyNumber = null;
    target.alreadyRela = null;

    // Listeners are detached after the fields; removing them drops the captured activity reference
    // from each view.
    alreadyShopView.setOnClickListener(null);
    alreadyShopView = null;

    tvTaocanView.setOnClickListener(null);
    tvTaocanView = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;

    quicklyBackView.setOnClickListener(null);
    quicklyBackView = null;
  }
}
