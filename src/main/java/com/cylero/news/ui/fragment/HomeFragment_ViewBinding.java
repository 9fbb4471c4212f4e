/*
 * ButterKnife view binding for HomeFragment. The constructor looks up each required view in
 * source, casts it to the field's type and stores it on the fragment. It also attaches debounced
 * click listeners that all forward to target.onViewClicked. Views that have a listener are also
 * kept in view_* fields so that unbind can detach them. unbind nulls every bound field and
 * listener and can run only once; a second call throws IllegalStateException.
 */
package com.cylero.news.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * The clicked views are held here so unbind can still reach them after the fragment's own fields
   * are nulled.
   */
  private View view_img_news;
  private View view_ll_noplaced;
  private View view_ll_zddm_info;
  private View view_ll_zhixiao;
  private View view_tv_most;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // and the quoted text names the field in that error.
    target.publicTopTitle = Utils.findRequiredViewAsType(source, R.id.public_top_title, "field 'publicTopTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    // A view that is both a field and a click target is looked up once with findRequiredView,
    // checked by castView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_news, "field 'img_news' and method 'onViewClicked'");
    target.img_news = Utils.castView(view, R.id.img_news, "field 'img_news'", ImageView.class);
    view_img_news = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding calls the same onViewClicked and passes it the tapped
        // view.
        target.onViewClicked(p0);
      }
    });
    // ll_qyjl_info is stored only as a field, with no click listener, unlike its neighbour
    // ll_zddm_info.
    target.ll_qyjl_info = Utils.findRequiredViewAsType(source, R.id.ll_qyjl_info, "field 'll_qyjl_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zddm_info, "field 'll_zddm_info' and method 'onViewClicked'");
    target.ll_zddm_info = Utils.castView(view, R.id.ll_zddm_info, "field 'll_zddm_info'", LinearLayout.class);
    view_ll_zddm_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here down to rc_favorable are plain lookups: each must exist with the stated
    // type, but none gets a listener.
    target.tv_khrw = Utils.findRequiredViewAsType(source, R.id.tv_khrw, "field 'tv_khrw'", TextView.class);
    target.tv_ywacrw = Utils.findRequiredViewAsType(source, R.id.tv_ywacrw, "field 'tv_ywacrw'", TextView.class);
    target.tv_wanchenglu = Utils.findRequiredViewAsType(source, R.id.tv_wanchenglu, "field 'tv_wanchenglu'", TextView.class);
    target.tv_ndtj = Utils.findRequiredViewAsType(source, R.id.tv_ndtj, "field 'tv_ndtj'", TextView.class);
    target.tv_pm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tv_pm'", TextView.class);
    target.tv_qyjl_wcl = Utils.findRequiredViewAsType(source, R.id.tv_qyjl_wcl, "field 'tv_qyjl_wcl'", TextView.class);
    target.tv_yuerenwu = Utils.findRequiredViewAsType(source, R.id.tv_yuerenwu, "field 'tv_yuerenwu'", TextView.class);
    target.tv_shijiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_shijiwancheng, "field 'tv_shijiwancheng'", TextView.class);
    target.ll_baojing = Utils.findRequiredViewAsType(source, R.id.ll_baojing, "field 'll_baojing'", LinearLayout.class);
    target.ll_ph = Utils.findRequiredViewAsType(source, R.id.ll_ph, "field 'll_ph'", LinearLayout.class);
    target.ll_zjgm = Utils.findRequiredViewAsType(source, R.id.ll_zjgm, "field 'll_zjgm'", LinearLayout.class);
    target.ll_zdjh = Utils.findRequiredViewAsType(source, R.id.ll_zdjh, "field 'll_zdjh'", LinearLayout.class);
    target.tv_zddm_jb = Utils.findRequiredViewAsType(source, R.id.tv_zddm_jb, "field 'tv_zddm_jb'", TextView.class);
    target.tv_zddm_ye = Utils.findRequiredViewAsType(source, R.id.tv_zddm_ye, "field 'tv_zddm_ye'", TextView.class);
    // view_pager is bound as ViewPager2 and tab_layout as TabLayout; a layout using the older
    // ViewPager here would fail the type check.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager2.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.homeRecy = Utils.findRequiredViewAsType(source, R.id.home_recy, "field 'homeRecy'", RecyclerView.class);
    target.rc_product_most = Utils.findRequiredViewAsType(source, R.id.rc_product_most, "field 'rc_product_most'", RecyclerView.class);
    target.rc_product_soon = Utils.findRequiredViewAsType(source, R.id.rc_product_soon, "field 'rc_product_soon'", RecyclerView.class);
    target.rc_favorable = Utils.findRequiredViewAsType(source, R.id.rc_favorable, "field 'rc_favorable'", RecyclerView.class);
    // ll_noplaced, ll_zhixiao and tv_most have no field on the fragment, so only their listeners
    // are bound, yet each id must still be in the layout.
    view = Utils.findRequiredView(source, R.id.ll_noplaced, "method 'onViewClicked'");
    view_ll_noplaced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhixiao, "method 'onViewClicked'");
    view_ll_zhixiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_most, "method 'onViewClicked'");
    view_tv_most = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The guard makes unbind single-use, and clearing this.target first means a second call fails
    // straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every field nulled, the fragment no longer holds any of the views bound in the
    // constructor.
    target.publicTopTitle = null;
    target.banner = null;
    target.img_news = null;
    target.ll_qyjl_info = null;
    target.ll_zddm_info = null;
    target.tv_khrw = null;
    target.tv_ywacrw = null;
    target.tv_wanchenglu = null;
    target.tv_ndtj = null;
    target.tv_pm = null;
    target.tv_qyjl_wcl = null;
    target.tv_yuerenwu = null;
    target.tv_shijiwancheng = null;
    target.ll_baojing = null;
    target.ll_ph = null;
    target.ll_zjgm = null;
    target.ll_zdjh = null;
    target.tv_zddm_jb = null;
    target.tv_zddm_ye = null;
    target.view_pager = null;
    target.tab_layout = null;
    target.homeRecy = null;
    target.rc_product_most = null;
    target.rc_product_soon = null;
    target.rc_favorable = null;

    // The listeners are removed because each anonymous listener captures target, and the views
    // would otherwise keep the fragment reachable.
    view_img_news.setOnClickListener(null);
    view_img_news = null;
    view_ll_noplaced.setOnClickListener(null);
    view_ll_noplaced = null;
    view_ll_zddm_info.setOnClickListener(null);
    view_ll_zddm_info = null;
    view_ll_zhixiao.setOnClickListener(null);
    view_ll_zhixiao = null;
    view_tv_most.setOnClickListener(null);
    view_tv_most = null;
  }
}
