/*
 * Binds the views of a CheckBestActivity layout to the activity's fields and wires five of them,
 * cxhRiqi, cxhPaixu, publicReturn, cxhSearch and cxhCplx, to the one onViewClicked handler through
 * debouncing listeners. The constructor looks each view up under a source view, by default the
 * window's decor view, and throws if one is missing or of the wrong type. unbind() undoes this,
 * clearing fields and listeners, and may run only once.
 */
package com.cylero.news.ui.aclook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.qd.testcodeobfuscation.R;

public class CheckBestActivity_ViewBinding implements Unbinder {
  private CheckBestActivity target;

  /**
   * The clickable views are kept here as well as on the target, so unbind() can still reach them
   * to detach listeners after the target's fields are nulled.
   */
  private View cxhRiqiView;

  private View cxhPaixuView;

  private View publicReturnView;

  private View cxhSearchView;

  private View cxhCplxView;

  public CheckBestActivity_ViewBinding(CheckBestActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckBestActivity_ViewBinding(final CheckBestActivity target, View source) {
    this.target = target;

    View view;
    target.finanTipView = Utils.findRequiredViewAsType(source, R.id.finan_tip_view, "field 'finanTipView'", TipView.class);
    target.finanRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finan_refresh_layout, "field 'finanRefreshLayout'", BGARefreshLayout.class);
    target.finanRvNews = Utils.findRequiredViewAsType(source, R.id.finan_rv_news, "field 'finanRvNews'", PowerfulRecyclerView.class);
    target.finanFlContent = Utils.findRequiredViewAsType(source, R.id.finan_fl_content, "field 'finanFlContent'", FrameLayout.class);
    // findRequiredView then castView rather than findRequiredViewAsType, because the untyped view
    // is also stored and given a listener; the message string names the field and method for the
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.cxh_riqi, "field 'cxhRiqi' and method 'onViewClicked'");
    target.cxhRiqi = Utils.castView(view, R.id.cxh_riqi, "field 'cxhRiqi'", LinearLayout.class);
    cxhRiqiView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled; all five views share onViewClicked, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cxh_paixu, "field 'cxhPaixu' and method 'onViewClicked'");
    target.cxhPaixu = Utils.castView(view, R.id.cxh_paixu, "field 'cxhPaixu'", LinearLayout.class);
    cxhPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_return, "field 'publicReturn' and method 'onViewClicked'");
    target.publicReturn = Utils.castView(view, R.id.public_return, "field 'publicReturn'", ImageView.class);
    publicReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cxh_search, "field 'cxhSearch' and method 'onViewClicked'");
    target.cxhSearch = Utils.castView(view, R.id.cxh_search, "field 'cxhSearch'", LinearLayout.class);
    cxhSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cxhXz = Utils.findRequiredViewAsType(source, R.id.cxh_xz, "field 'cxhXz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cxh_cplx, "field 'cxhCplx' and method 'onViewClicked'");
    target.cxhCplx = Utils.castView(view, R.id.cxh_cplx, "field 'cxhCplx'", LinearLayout.class);
    cxhCplxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cxhRiqiTxt = Utils.findRequiredViewAsType(source, R.id.cxh_riqi_txt, "field 'cxhRiqiTxt'", TextView.class);
    target.cxhPaiXuTxt = Utils.findRequiredViewAsType(source, R.id.cxh_paiXu_txt, "field 'cxhPaiXuTxt'", TextView.class);
    target.cxhCplxTxt = Utils.findRequiredViewAsType(source, R.id.cxh_cplx_txt, "field 'cxhCplxTxt'", TextView.class);
    target.cxhAll = Utils.findRequiredViewAsType(source, R.id.cxh_all, "field 'cxhAll'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckBestActivity target = this.target;
    // A second unbind() throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; activity code must not touch
    // them after unbind().
    target.finanTipView = null;
    target.finanRefreshLayout = null;
    target.finanRvNews = null;
    target.finanFlContent = null;
    target.cxhRiqi = null;
    target.cxhPaixu = null;
    target.publicReturn = null;
    target.publicTitle = null;
    target.cxhSearch = null;
    target.cxhXz = null;
    target.cxhCplx = null;
    target.cxhRiqiTxt = null;
    target.cxhPaiXuTxt = null;
    target.cxhCplxTxt = null;
    target.cxhAll = null;

    // Listeners go first, so the views stop holding the anonymous listeners that capture the
    // target before the stored references are released.
    cxhRiqiView.setOnClickListener(null);
    cxhRiqiView = null;
    cxhPaixuView.setOnClickListener(null);
    cxhPaixuView = null;
    publicReturnView.setOnClickListener(null);
    publicReturnView = null;
    cxhSearchView.setOnClickListener(null);
    cxhSearchView = null;
    cxhCplxView.setOnClickListener(null);
    cxhCplxView = null;
  }
}
