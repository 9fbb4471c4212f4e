/*
 * Binds the phone-login screen of LoginPhoneActivity: seven views are stored into its fields, and
 * three views send clicks to its onClick. The tv_jiu_login view gets a listener but no field, so
 * the activity can react to it only through the view passed to onClick. unbind nulls the seven
 * fields, removes the three listeners and throws if called twice.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as released and makes a repeated unbind
   * throw.
   */
  private LoginPhoneActivity target;

  private View tvPhonePwdLoginClick;

  private View btnLoginClick;

  private View tvJiuLoginClick;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the decor view as the search root, so the layout must already be in place. A missing
    // required ID throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_pwd_login, "field 'tv_phone_pwd_login' and method 'onClick'");
    target.tv_phone_pwd_login = Utils.castView(view, R.id.tv_phone_pwd_login, "field 'tv_phone_pwd_login'", TextView.class);
    tvPhonePwdLoginClick = view;
    // Debounced, like the other two listeners, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_avatars = Utils.findRequiredViewAsType(source, R.id.img_avatars, "field 'img_avatars'", ImageView.class);
    target.ll_user_info = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    target.ll_hello = Utils.findRequiredViewAsType(source, R.id.ll_hello, "field 'll_hello'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SearchView, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SearchView, "field 'btn_login'", Button.class);
    btnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here. The view is kept in tvJiuLoginClick solely so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_jiu_login, "method 'onClick'");
    tvJiuLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_user_info = null;
    target.tv_phone_pwd_login = null;
    target.img_avatars = null;
    target.ll_user_info = null;
    target.ll_hello = null;
    target.btn_login = null;

    // Removing the three listeners releases the anonymous classes that hold target.
    tvPhonePwdLoginClick.setOnClickListener(null);
    tvPhonePwdLoginClick = null;
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    tvJiuLoginClick.setOnClickListener(null);
    tvJiuLoginClick = null;
  }
}
