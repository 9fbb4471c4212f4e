/*
 * Binds a CheckReturnActivity's views to its fields and sends clicks on five of them to the
 * activity's onViewClicked, following ButterKnife's Unbinder contract. The constructor finds each
 * required view in the source tree, casts it to the field's type and stores it on the target. The
 * clickable views are also kept in this object's own fields so their listeners can be removed
 * later. unbind reverses the binding once, and a second call throws.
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
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * The target is held only from construction until unbind, so a null target means unbind has
 * already run.
 */
public class CheckReturnActivity_ViewBinding implements Unbinder {
  private CheckReturnActivity target;

  /**
   * Clickable views are kept here rather than read back from the target, because unbind nulls the
   * target's fields before it detaches the listeners.
   */
  private View publicReturnView;

  private View chkSearchView;

  private View chkRiqiView;

  private View chkQyjlView;

  private View chkXzView;

  public CheckReturnActivity_ViewBinding(CheckReturnActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CheckReturnActivity_ViewBinding(final CheckReturnActivity target, View source) {
    this.target = target;

    View view;
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    // findRequiredView throws if no view with this id exists, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.public_return, "field 'publicReturn' and method 'onViewClicked'");
    target.publicReturn = Utils.castView(view, R.id.public_return, "field 'publicReturn'", ImageView.class);
    publicReturnView = view;
    // The debouncing listener lets a click through only when no other debounced click is pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view itself, such as its id.
        target.onViewClicked(p0);
      }
    });
    // Only the int value of this style constant is used as the lookup id; castView throws
    // IllegalStateException if the view found is not a LinearLayout.
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse, "field 'chkSearch' and method 'onViewClicked'");
    target.chkSearch = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse, "field 'chkSearch'", LinearLayout.class);
    chkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views get no listener; only the layouts bound with castView take clicks.
    target.chkRiqiTxt = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabText, "field 'chkRiqiTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabBar, "field 'chkRiqi' and method 'onViewClicked'");
    target.chkRiqi = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabBar, "field 'chkRiqi'", LinearLayout.class);
    chkRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chkQyjlTxt = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse, "field 'chkQyjlTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar, "field 'chkQyjl' and method 'onViewClicked'");
    target.chkQyjl = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar, "field 'chkQyjl'", LinearLayout.class);
    chkQyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabView, "field 'chkXz' and method 'onViewClicked'");
    target.chkXz = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Light_ActionBar_TabView, "field 'chkXz'", LinearLayout.class);
    chkXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound for display only and get no click listener.
    target.finanTipView = Utils.findRequiredViewAsType(source, R.id.finan_tip_view, "field 'finanTipView'", TipView.class);
    target.finanRvNews = Utils.findRequiredViewAsType(source, R.id.finan_rv_news, "field 'finanRvNews'", PowerfulRecyclerView.class);
    target.finanFlContent = Utils.findRequiredViewAsType(source, R.id.finan_fl_content, "field 'finanFlContent'", FrameLayout.class);
    target.finanRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finan_refresh_layout, "field 'finanRefreshLayout'", BGARefreshLayout.class);
    target.cxlAll = Utils.findRequiredViewAsType(source, R.id.cxl_all, "field 'cxlAll'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckReturnActivity target = this.target;
    // Nulling the target first makes any repeated unbind fail here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code that runs after unbind must not use
    // them.
    target.publicTitle = null;
    target.publicReturn = null;
    target.chkSearch = null;
    target.chkRiqiTxt = null;
    target.chkRiqi = null;
    target.chkQyjlTxt = null;
    target.chkQyjl = null;
    target.chkXz = null;
    target.finanTipView = null;
    target.finanRvNews = null;
    target.finanFlContent = null;
    target.finanRefreshLayout = null;
    target.cxlAll = null;

    // Clearing the listeners drops the anonymous classes, which hold the target through the final
    // constructor parameter.
    publicReturnView.setOnClickListener(null);
    publicReturnView = null;
    chkSearchView.setOnClickListener(null);
    chkSearchView = null;
    chkRiqiView.setOnClickListener(null);
    chkRiqiView = null;
    chkQyjlView.setOnClickListener(null);
    chkQyjlView = null;
    chkXzView.setOnClickListener(null);
    chkXzView = null;
  }
}
