/*
 * Connects FhqrActivity's layout to its fields: a RecyclerView, a HintLayout, a checkbox and an OK
 * button are looked up by id and cast. The OK button, select-all row and search row get debounced
 * click listeners that all call the activity's onClick(View). unbind() nulls those fields,
 * detaches the three listeners and throws if run a second time.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;

public class FhqrActivity_ViewBinding implements Unbinder {
  private FhqrActivity target;

  private View btnOkView;

  private View llSelectallView;

  private View llSearchView;

  /**
   * Searches the whole window from its decor view, so the layout must be set before this runs.
   */
  public FhqrActivity_ViewBinding(FhqrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FhqrActivity_ViewBinding(final FhqrActivity target, View source) {
    this.target = target;

    View view;
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.hl_status_hint = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'hl_status_hint'", HintLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    // Fetched as a plain View for the listener, then cast to Button; a wrong widget type fails at
    // castView with the field named in the message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select-all and search rows have no activity field, so only llSelectallView and
    // llSearchView let unbind() detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_selectall, "method 'onClick'");
    llSelectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeat call throw rather than clear already-cleared views.
    FhqrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_list = null;
    target.hl_status_hint = null;
    target.checkbox = null;
    target.btn_ok = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llSelectallView.setOnClickListener(null);
    llSelectallView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
