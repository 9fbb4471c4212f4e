/*
 * Connects ProjectAddressActivity's fields to views found in a root view and sends clicks on the
 * submit button, the city text and the contact view to its onViewClicked. The three clickable
 * views are kept so that unbind can remove their listeners. unbind then sets every bound field to
 * null and can run only once.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class ProjectAddressActivity_ViewBinding implements Unbinder {
  private ProjectAddressActivity target;

  private View btnUpdateView;
  private View tvCityView;
  private View tvGetcontactView;

  public ProjectAddressActivity_ViewBinding(ProjectAddressActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectAddressActivity_ViewBinding(final ProjectAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView throws when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onViewClicked'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread enables it
    // again, so a fast double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    // tv_getcontact has no field, only the click handler, so only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getcontact, "method 'onViewClicked'");
    tvGetcontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_update = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_city = null;
    target.et_address = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvGetcontactView.setOnClickListener(null);
    tvGetcontactView = null;
  }
}
