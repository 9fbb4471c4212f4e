/*
 * Binds PayPaymentActivity's views from a root view. Clicks on back, pay and free go through
 * debouncing listeners to target.onViewClicked. The three clicked views are kept in fields so
 * unbind can remove their listeners after clearing the activity's fields. The toggles, mouthInput,
 * time and money are bound without listeners.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class PayPaymentActivity_ViewBinding implements Unbinder {
  private PayPaymentActivity target;

  /**
   * Each of these view fields is kept only so unbind can detach the listener set in the
   * constructor.
   */
  private View backClick;

  private View payClick;

  private View freeClick;

  public PayPaymentActivity_ViewBinding(PayPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPaymentActivity_ViewBinding(final PayPaymentActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same object can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.payment_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.payment_back, "field 'back'", ImageView.class);
    backClick = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier one is
    // still being handled. All three handlers call the same onViewClicked, which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are assigned to fields only; they get no click handling here.
    target.tog1 = Utils.findRequiredViewAsType(source, R.id.payment_tog1, "field 'tog1'", ToggleButton.class);
    target.tog2 = Utils.findRequiredViewAsType(source, R.id.payment_tog2, "field 'tog2'", ToggleButton.class);
    target.tog3 = Utils.findRequiredViewAsType(source, R.id.payment_tog3, "field 'tog3'", ToggleButton.class);
    target.mouthInput = Utils.findRequiredViewAsType(source, R.id.mouth_input, "field 'mouthInput'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.payment_pay, "field 'pay'", TextView.class);
    payClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.payment_money_number, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_free, "field 'free' and method 'onViewClicked'");
    target.free = Utils.castView(view, R.id.payment_free, "field 'free'", TextView.class);
    freeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPaymentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tog1 = null;
    target.tog2 = null;
    target.tog3 = null;
    target.mouthInput = null;
    target.time = null;
    target.pay = null;
    target.money = null;
    target.free = null;

    // Removing the listeners stops the views from holding the activity through these handlers
    // after unbind.
    backClick.setOnClickListener(null);
    backClick = null;
    payClick.setOnClickListener(null);
    payClick = null;
    freeClick.setOnClickListener(null);
    freeClick = null;
  }
}
