/*
 * Attaches LoginVerificationCodeActivity's annotated views and clicks. The countdown view becomes
 * both a field and a click source, the code input and two labels become fields only, and the
 * submit view only gets a listener. Both listeners forward to the activity's single onClick, which
 * tells them apart by view ID. unbind clears the four fields and both listeners and throws if it
 * has already run.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.CountdownView;
import com.qd.testcodeobfuscation.R;

public class LoginVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginVerificationCodeActivity target;

  private View cvCountdownClick;

  private View submitClick;

  public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target) {
    // Searches the decor view, so the layout must already be set. Any missing required ID throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginVerificationCodeActivity_ViewBinding(final LoginVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.style.Widget_AppCompat_Spinner, "field 'cv_countdown' and method 'onClick'");
    target.cv_countdown = Utils.castView(view, R.style.Widget_AppCompat_Spinner, "field 'cv_countdown'", CountdownView.class);
    cvCountdownClick = view;
    // Debounced, so a fast double tap on the countdown requests only one new code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // No field is assigned here. submitClick is stored only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.style.Base_Widget_AppCompat_SearchView, "method 'onClick'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_countdown = null;
    target.et_code = null;
    target.tv_name = null;
    target.tv_phone = null;

    // Detaching both listeners drops their captured reference to the activity.
    cvCountdownClick.setOnClickListener(null);
    cvCountdownClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
