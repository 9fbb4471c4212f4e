/*
 * Binds VerificaCodeActivity's countdown view, code input, OK button and label into its fields,
 * and sends clicks on the countdown and the button to its onClick. The constructor does every
 * lookup at once; unbind clears those fields and both listeners, and may run only once.
 */
package com.brarebex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.CountdownView;
import com.github.zalrivio.VerifyCodeView;
import com.qd.testcodeobfuscation.R;

public class VerificaCodeActivity_ViewBinding implements Unbinder {
  private VerificaCodeActivity target;

  private View viewCountdown;

  private View viewOk;

  public VerificaCodeActivity_ViewBinding(VerificaCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerificaCodeActivity_ViewBinding(final VerificaCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when no view has the id, so a layout missing
    // it fails at binding time.
    view = Utils.findRequiredView(source, R.style.Widget_AppCompat_Spinner, "field 'cv_countdown' and method 'onClick'");
    target.cv_countdown = Utils.castView(view, R.style.Widget_AppCompat_Spinner, "field 'cv_countdown'", CountdownView.class);
    viewCountdown = view;
    // The debouncing listener ignores further clicks until its reset is posted, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.et_phone, "field 'et_phone'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.style.TextAppearance_AppCompat_Body1, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.style.TextAppearance_AppCompat_Body1, "field 'btn_ok'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_dxyz_label = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.tv_dxyz_label, "field 'tv_dxyz_label'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificaCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_countdown = null;
    target.et_phone = null;
    target.btn_ok = null;
    target.tv_dxyz_label = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
