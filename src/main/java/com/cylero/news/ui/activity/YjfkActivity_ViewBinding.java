/*
 * Wires YjfkActivity's two EditText fields and its submit click to views found in a source view.
 * unbind releases all of them, and can run only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class YjfkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private YjfkActivity target;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view7f0800d0;

  public YjfkActivity_ViewBinding(YjfkActivity target) {
    // Binds against the window's decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public YjfkActivity_ViewBinding(final YjfkActivity target, View source) {
    this.target = target;

    View view;
    target.et_memo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'et_memo'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0800d0 = view;
    // A debouncing listener suppresses rapid repeat clicks before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YjfkActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_memo = null;
    target.et_phone = null;

    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
  }
}
