/*
 * Connects FenxiaoActivity's layout to its fields and click handling. The constructor looks up
 * each required view by id under a root view, casts it to the declared widget type and assigns it
 * to the activity. It then attaches debounced click listeners that all forward to the single
 * onViewClicked(View). Views that get a listener are also kept in this object's own fields,
 * because four of them (filter row, back button, search icon and the yqx tab) have no activity
 * field. unbind() nulls the activity's view fields, detaches every listener and drops the kept
 * references, and works only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;

public class FenxiaoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled by unbind(), which treats null as the
   * sign that bindings were already cleared.
   */
  private FenxiaoActivity target;

  /**
   * Each View field below holds a clicked view so unbind() can remove its listener; they stay
   * non-null from construction until unbind().
   */
  private View paymentSelQbView;

  private View paymentSelDfkView;

  private View paymentSelDshView;

  private View paymentSelYwcView;

  private View llFilterView;

  private View paymentBackView;

  private View imgSearchView;

  private View paymentSelYqxView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the content view must already be set or the required lookups fail.
   */
  public FenxiaoActivity_ViewBinding(FenxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order shown; a missing id or a widget of the wrong type throws with a message
   * built from the description string, e.g. "field 'paymentSelQb' and method 'onViewClicked'", and
   * fields assigned before the failure stay assigned.
   */
  public FenxiaoActivity_ViewBinding(final FenxiaoActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in a single call.
    target.img_tab_qb = Utils.findRequiredViewAsType(source, R.id.img_tab_qb, "field 'img_tab_qb'", ImageView.class);
    target.img_tab_dfk = Utils.findRequiredViewAsType(source, R.id.img_tab_dfk, "field 'img_tab_dfk'", ImageView.class);
    target.img_tab_dsh = Utils.findRequiredViewAsType(source, R.id.img_tab_dsh, "field 'img_tab_dsh'", ImageView.class);
    target.img_tab_ysh = Utils.findRequiredViewAsType(source, R.id.img_tab_ysh, "field 'img_tab_ysh'", ImageView.class);
    target.payment_txt_qb = Utils.findRequiredViewAsType(source, R.id.payment_txt_qb, "field 'payment_txt_qb'", TextView.class);
    // A clickable view with a field is first fetched as a plain View so the listener can be
    // attached, then cast with castView to the field's type; the local view is reused for every
    // such step.
    view = Utils.findRequiredView(source, R.id.payment_sel_qb, "field 'paymentSelQb' and method 'onViewClicked'");
    target.paymentSelQb = Utils.castView(view, R.id.payment_sel_qb, "field 'paymentSelQb'", RelativeLayout.class);
    // Kept here as well because unbind() nulls the activity's field before it removes the
    // listener.
    paymentSelQbView = view;
    // Rapid repeat taps are filtered before doClick runs, and every clickable view routes to the
    // same onViewClicked, so the activity must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentTxtDfk = Utils.findRequiredViewAsType(source, R.id.payment_txt_dfk, "field 'paymentTxtDfk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_sel_dfk, "field 'paymentSelDfk' and method 'onViewClicked'");
    target.paymentSelDfk = Utils.castView(view, R.id.payment_sel_dfk, "field 'paymentSelDfk'", RelativeLayout.class);
    paymentSelDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentTxtDsh = Utils.findRequiredViewAsType(source, R.id.payment_txt_dsh, "field 'paymentTxtDsh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_sel_dsh, "field 'paymentSelDsh' and method 'onViewClicked'");
    target.paymentSelDsh = Utils.castView(view, R.id.payment_sel_dsh, "field 'paymentSelDsh'", RelativeLayout.class);
    paymentSelDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentTxtYwc = Utils.findRequiredViewAsType(source, R.id.payment_txt_ywc, "field 'paymentTxtYwc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_sel_ywc, "field 'paymentSelYwc' and method 'onViewClicked'");
    target.paymentSelYwc = Utils.castView(view, R.id.payment_sel_ywc, "field 'paymentSelYwc'", RelativeLayout.class);
    paymentSelYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: they get activity fields but no listeners.
    target.paymentTopSel = Utils.findRequiredViewAsType(source, R.id.payment_top_sel, "field 'paymentTopSel'", LinearLayout.class);
    target.paymentTipView = Utils.findRequiredViewAsType(source, R.id.payment_tip_view, "field 'paymentTipView'", TipView.class);
    target.paymentRvNews = Utils.findRequiredViewAsType(source, R.id.payment_rv_news, "field 'paymentRvNews'", PowerfulRecyclerView.class);
    target.paymentFlContent = Utils.findRequiredViewAsType(source, R.id.payment_fl_content, "field 'paymentFlContent'", FrameLayout.class);
    target.paymentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.payment_refresh_layout, "field 'paymentRefreshLayout'", BGARefreshLayout.class);
    target.paymentMouth = Utils.findRequiredViewAsType(source, R.id.payment_mouth, "field 'paymentMouth'", TextView.class);
    target.paymentYear = Utils.findRequiredViewAsType(source, R.id.payment_year, "field 'paymentYear'", TextView.class);
    target.paymentSum = Utils.findRequiredViewAsType(source, R.id.payment_sum, "field 'paymentSum'", RelativeLayout.class);
    target.paymentTopTitle = Utils.findRequiredViewAsType(source, R.id.payment_top_title, "field 'paymentTopTitle'", RelativeLayout.class);
    target.img_tab_yqx = Utils.findRequiredViewAsType(source, R.id.img_tab_yqx, "field 'img_tab_yqx'", ImageView.class);
    target.payment_txt_tqx = Utils.findRequiredViewAsType(source, R.id.payment_txt_tqx, "field 'payment_txt_tqx'", TextView.class);
    target.tv_agent_name = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // This view and the next three get a listener but no activity field, so this binding's own
    // field is the only stored reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_back, "method 'onViewClicked'");
    paymentBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_sel_yqx, "method 'onViewClicked'");
    paymentSelYqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call hit the null check
    // and throw instead of clearing twice.
    FenxiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the views even while the activity
    // object lives on.
    target.img_tab_qb = null;
    target.img_tab_dfk = null;
    target.img_tab_dsh = null;
    target.img_tab_ysh = null;
    target.payment_txt_qb = null;
    target.paymentSelQb = null;
    target.paymentTxtDfk = null;
    target.paymentSelDfk = null;
    target.paymentTxtDsh = null;
    target.paymentSelDsh = null;
    target.paymentTxtYwc = null;
    target.paymentSelYwc = null;
    target.paymentTopSel = null;
    target.paymentTipView = null;
    target.paymentRvNews = null;
    target.paymentFlContent = null;
    target.paymentRefreshLayout = null;
    target.paymentMouth = null;
    target.paymentYear = null;
    target.paymentSum = null;
    target.paymentTopTitle = null;
    target.img_tab_yqx = null;
    target.payment_txt_tqx = null;
    target.tv_agent_name = null;
    target.tv_date = null;

    // Removing each listener drops the anonymous listener, which holds the activity through the
    // captured target.
    paymentSelQbView.setOnClickListener(null);
    paymentSelQbView = null;
    paymentSelDfkView.setOnClickListener(null);
    paymentSelDfkView = null;
    paymentSelDshView.setOnClickListener(null);
    paymentSelDshView = null;
    paymentSelYwcView.setOnClickListener(null);
    paymentSelYwcView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    paymentBackView.setOnClickListener(null);
    paymentBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    paymentSelYqxView.setOnClickListener(null);
    paymentSelYqxView = null;
  }
}
