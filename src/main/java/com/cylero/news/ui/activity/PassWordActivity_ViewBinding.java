/*
 * Connects PassWordActivity's fields to views in its layout and sends clicks on two of those views
 * to the activity's onViewClicked. The constructor looks up each view under the source view, which
 * is the window's decor view when none is given, and stores it on the target. It also keeps the
 * two clickable views so unbind can later detach their listeners and clear every field. unbind may
 * run only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qd.testcodeobfuscation.R;

public class PassWordActivity_ViewBinding implements Unbinder {
  private PassWordActivity target;

  /**
   * Held only so unbind can remove the click listener installed on this view.
   */
  private View back10ClickView;

  private View quedingXiugaiClickView;

  public PassWordActivity_ViewBinding(PassWordActivity target) {
    // The activity's decor view is used as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.style.TextAppearance_AppCompat_Notification_Title_Media, "field 'back10' and method 'onViewClicked'");
    target.back10 = Utils.castView(view, R.style.TextAppearance_AppCompat_Notification_Title_Media, "field 'back10'", ImageView.class);
    back10ClickView = view;
    // DebouncingOnClickListener forwards the click to doClick. Both clickable views call the same
    // target method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitleXiugaimima = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.text_title_xiugaimima, "field 'textTitleXiugaimima'", TextView.class);
    target.editTextXinmima = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.editText_xinmima, "field 'editTextXinmima'", EditText.class);
    target.editTextChongfuXinmima = Utils.findRequiredViewAsType(source, com.example.cyleRoBao.PlaceOrder.R.id.editText_chongfu_xinmima, "field 'editTextChongfuXinmima'", EditText.class);
    view = Utils.findRequiredView(source, com.example.cyleRoBao.PlaceOrder.R.id.queding_xiugai, "field 'quedingXiugai' and method 'onViewClicked'");
    target.quedingXiugai = Utils.castView(view, com.example.cyleRoBao.PlaceOrder.R.id.queding_xiugai, "field 'quedingXiugai'", Button.class);
    quedingXiugaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back10 = null;
    target.textTitleXiugaimima = null;
    target.editTextXinmima = null;
    target.editTextChongfuXinmima = null;
    target.quedingXiugai = null;

    // The listeners are removed after the fields are nulled, using the click views kept separately
    // for this purpose.
    back10ClickView.setOnClickListener(null);
    back10ClickView = null;
    quedingXiugaiClickView.setOnClickListener(null);
    quedingXiugaiClickView = null;
  }
}
