/*
 * Binds the views of a CheckSubsidyActivity layout to the activity's fields and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each view under the given
 * source view and casts it to the field's type. It also keeps its own references to the four
 * clickable views. unbind reverses this by clearing the activity's fields, then detaching and
 * dropping those listeners.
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

public class CheckSubsidyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private CheckSubsidyActivity target;

  /**
   * The clickable views are held here so unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View publicReturnView;

  private View cbtSearchView;

  private View cbtRiqiView;

  private View cbtBtlxView;

  public CheckSubsidyActivity_ViewBinding(CheckSubsidyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be in place or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckSubsidyActivity_ViewBinding(final CheckSubsidyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text in its
    // message, when the id is absent from source or the view has the wrong type, so a mismatched
    // layout fails here instead of leaving a null field.
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    // The plain View is found first and cast separately, so the same instance serves both as the
    // typed field and as the host of the listener.
    view = Utils.findRequiredView(source, R.id.public_return, "field 'publicReturn' and method 'onViewClicked'");
    target.publicReturn = Utils.castView(view, R.id.public_return, "field 'publicReturn'", ImageView.class);
    publicReturnView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, and
    // passes the clicked view so the one shared handler can tell the four clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same id constant is used for the lookup and for the cast's error text, so both must
    // change together.
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_DialogWhenLarge, "field 'cbtSearch' and method 'onViewClicked'");
    target.cbtSearch = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_DialogWhenLarge, "field 'cbtSearch'", LinearLayout.class);
    cbtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbtRiqiTxt = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_Dialog_MinWidth, "field 'cbtRiqiTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_Dialog, "field 'cbtRiqi' and method 'onViewClicked'");
    target.cbtRiqi = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_Dialog, "field 'cbtRiqi'", LinearLayout.class);
    cbtRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbtBtlxTxt = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_DarkActionBar, "field 'cbtBtlxTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_DialogWhenLarge, "field 'cbtBtlx' and method 'onViewClicked'");
    target.cbtBtlx = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_DialogWhenLarge, "field 'cbtBtlx'", LinearLayout.class);
    cbtBtlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // cbtXz gets no click listener, so unbind only nulls its field.
    target.cbtXz = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Light_NoActionBar, "field 'cbtXz'", LinearLayout.class);
    target.finanTipView = Utils.findRequiredViewAsType(source, R.id.finan_tip_view, "field 'finanTipView'", TipView.class);
    target.finanRvNews = Utils.findRequiredViewAsType(source, R.id.finan_rv_news, "field 'finanRvNews'", PowerfulRecyclerView.class);
    target.finanFlContent = Utils.findRequiredViewAsType(source, R.id.finan_fl_content, "field 'finanFlContent'", FrameLayout.class);
    target.finanRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finan_refresh_layout, "field 'finanRefreshLayout'", BGARefreshLayout.class);
    target.cxlAll = Utils.findRequiredViewAsType(source, R.id.cxl_all, "field 'cxlAll'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckSubsidyActivity target = this.target;
    // A second call throws; target is nulled before any field is touched, so the binding counts as
    // released even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicTitle = null;
    target.publicReturn = null;
    target.cbtSearch = null;
    target.cbtRiqiTxt = null;
    target.cbtRiqi = null;
    target.cbtBtlxTxt = null;
    target.cbtBtlx = null;
    target.cbtXz = null;
    target.finanTipView = null;
    target.finanRvNews = null;
    target.finanFlContent = null;
    target.finanRefreshLayout = null;
    target.cxlAll = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target.
    publicReturnView.setOnClickListener(null);
    publicReturnView = null;
    cbtSearchView.setOnClickListener(null);
    cbtSearchView = null;
    cbtRiqiView.setOnClickListener(null);
    cbtRiqiView = null;
    cbtBtlxView.setOnClickListener(null);
    cbtBtlxView = null;
  }
}
