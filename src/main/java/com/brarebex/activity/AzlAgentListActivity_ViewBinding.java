/*
 * Binds views of the AzlAgentListActivity layout to the activity's fields and sends clicks on
 * three containers to its onClick, then undoes all of it in unbind. The constructor looks up each
 * required view in the source view and fills six fields. It keeps the three clickable views in
 * view1003, view1004 and view1005 so unbind can detach their listeners. unbind may run only once:
 * a second call throws because target is already null.
 */
package com.brarebex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;

public class AzlAgentListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled; unbind clears it and uses null here to detect a repeated
   * call.
   */
  private AzlAgentListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; view1004 and view1005 do the same
   * for the other two containers.
   */
  private View view1003;

  private View view1004;

  private View view1005;

  public AzlAgentListActivity_ViewBinding(AzlAgentListActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AzlAgentListActivity_ViewBinding(final AzlAgentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
    target.tv_filter_txt = Utils.findRequiredViewAsType(source, R.id.tv_filter_txt, "field 'tv_filter_txt'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.img_zjl = Utils.findRequiredViewAsType(source, R.id.img_zjl, "field 'img_zjl'", ImageView.class);
    target.img_ccl = Utils.findRequiredViewAsType(source, R.id.img_ccl, "field 'img_ccl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view1003 = view;
    // All three containers call the same onClick, which must tell them apart by the passed view;
    // the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ccl, "method 'onClick'");
    view1004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjl, "method 'onClick'");
    view1005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AzlAgentListActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_list = null;
    target.mHintLayout = null;
    target.tv_filter_txt = null;
    target.tv_count = null;
    target.img_zjl = null;
    target.img_ccl = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so these views
    // no longer reference it.
    view1003.setOnClickListener(null);
    view1003 = null;
    view1004.setOnClickListener(null);
    view1004 = null;
    view1005.setOnClickListener(null);
    view1005 = null;
  }
}
