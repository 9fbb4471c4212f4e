/*
 * Binds the login screen's views to fields of a LoginActivity and sends clicks on five of them to
 * its onViewClicked method. The constructor finds each view under the given root, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps the view in a
 * private field, so unbind can later remove the listener. unbind clears the target reference
 * first, so a second call throws IllegalStateException.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;
import com.hjq.bar.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set in the constructor and nulled by unbind, which
   * uses the null value to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other four ...Click fields
   * follow the same pattern.
   */
  private View loginTxtLoginClick;

  private View loginTxtHintClick;

  private View loginTxtHqyzmClick;

  private View loginImgCleanClick;

  private View phoneLoginClick;

  /**
   * Searches the activity's window decor view, so the layout must already be set on the activity.
   * ButterKnife's required lookups throw when an ID is not found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, remembered for
    // unbind, then given a listener.
    View view;
    target.loginTxtPhone = Utils.findRequiredViewAsType(source, R.id.login_txt_phone, "field 'loginTxtPhone'", EditText.class);
    target.loginTxtYzm = Utils.findRequiredViewAsType(source, R.id.login_txt_yzm, "field 'loginTxtYzm'", EditText.class);
    target.loginTxtPassword = Utils.findRequiredViewAsType(source, R.id.login_txt_password, "field 'loginTxtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_txt_login, "field 'loginTxtLogin' and method 'onViewClicked'");
    target.loginTxtLogin = Utils.castView(view, R.id.login_txt_login, "field 'loginTxtLogin'", TextView.class);
    loginTxtLoginClick = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until its re-enable
    // step has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, which must tell the views apart by the
        // view passed to it, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_txt_hint, "field 'loginTxtHint' and method 'onViewClicked'");
    target.loginTxtHint = Utils.castView(view, R.id.login_txt_hint, "field 'loginTxtHint'", TextView.class);
    loginTxtHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and type-checked. A view of the wrong class
    // makes the lookup throw instead of storing a mismatched view.
    target.loginProDoing = Utils.findRequiredViewAsType(source, R.id.login_pro_doing, "field 'loginProDoing'", ProgressBar.class);
    target.loginTxtGet = Utils.findRequiredViewAsType(source, R.id.login_txt_get, "field 'loginTxtGet'", TextView.class);
    target.loginLinYz = Utils.findRequiredViewAsType(source, R.id.login_lin_yz, "field 'loginLinYz'", LinearLayout.class);
    target.loginLinMima = Utils.findRequiredViewAsType(source, R.id.login_lin_mima, "field 'loginLinMima'", LinearLayout.class);
    target.loginLinYM = Utils.findRequiredViewAsType(source, R.id.login_lin_YM, "field 'loginLinYM'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_txt_hqyzm, "field 'loginTxtHqyzm' and method 'onViewClicked'");
    target.loginTxtHqyzm = Utils.castView(view, R.id.login_txt_hqyzm, "field 'loginTxtHqyzm'", TextView.class);
    loginTxtHqyzmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img_clean, "field 'loginImgClean' and method 'onViewClicked'");
    target.loginImgClean = Utils.castView(view, R.id.login_img_clean, "field 'loginImgClean'", ImageView.class);
    loginImgCleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phone_login' and method 'onViewClicked'");
    target.phone_login = Utils.castView(view, R.id.phone_login, "field 'phone_login'", TextView.class);
    phoneLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cz_pwd = Utils.findRequiredViewAsType(source, R.id.tv_cz_pwd, "field 'tv_cz_pwd'", TextView.class);
    target.tv_yszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    target.box_yszc = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar, "field 'box_yszc'", CheckBox.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views. Activity code that reads
    // them after unbind gets null.
    target.loginTxtPhone = null;
    target.loginTxtYzm = null;
    target.loginTxtPassword = null;
    target.loginTxtLogin = null;
    target.loginTxtHint = null;
    target.loginProDoing = null;
    target.loginTxtGet = null;
    target.loginLinYz = null;
    target.loginLinMima = null;
    target.loginLinYM = null;
    target.loginTxtHqyzm = null;
    target.loginImgClean = null;
    target.phone_login = null;
    target.tv_cz_pwd = null;
    target.tv_yszc = null;
    target.box_yszc = null;
    target.mTitleBar = null;

    // Removing the listeners drops the anonymous classes that capture target, so views that
    // outlive this binding do not keep the activity reachable.
    loginTxtLoginClick.setOnClickListener(null);
    loginTxtLoginClick = null;
    loginTxtHintClick.setOnClickListener(null);
    loginTxtHintClick = null;
    loginTxtHqyzmClick.setOnClickListener(null);
    loginTxtHqyzmClick = null;
    loginImgCleanClick.setOnClickListener(null);
    loginImgCleanClick = null;
    phoneLoginClick.setOnClickListener(null);
    phoneLoginClick = null;
  }
}
