/*
 * Connects PasswordForgetActivity's four text fields, its countdown view and its commit button to
 * views in its layout. Clicks on the last two are sent to the activity's onViewClicked. The
 * constructor resolves each view from the given root, which defaults to the decor view, and keeps
 * the two clickable views. unbind clears every bound field, removes both listeners and may run
 * only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.CountdownView;
import com.example.cyleRoBao.PlaceOrder.R;

public final class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  private View countdownClickView;

  private View commitClickView;

  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    // The decor view is used as the root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_phone, "field 'mPhoneView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
    target.mPasswordView1 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password1, "field 'mPasswordView1'", EditText.class);
    target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password2, "field 'mPasswordView2'", EditText.class);
    // The countdown view is found, cast to CountdownView and registered for clicks, in that order;
    // castView works on the same view found here.
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner_DropDown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_Spinner_DropDown, "field 'mCountdownView'", CountdownView.class);
    countdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body2, "field 'mCommitView' and method 'onViewClicked'");
    target.mCommitView = Utils.castView(view, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body2, "field 'mCommitView'", Button.class);
    commitClickView = view;
    // Both listeners call the same method, and onViewClicked tells them apart by the id of the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordForgetActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mCodeView = null;
    target.mPasswordView1 = null;
    target.mPasswordView2 = null;
    target.mCountdownView = null;
    target.mCommitView = null;

    // These stored references let unbind detach the listeners after the fields have been nulled.
    countdownClickView.setOnClickListener(null);
    countdownClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
