/*
 * Binds the views of the renewal screen's layout to fields of RenewalActivity and sends clicks on
 * the back, upload, go-on-use and Alipay views to its onViewClicked method. The constructor must
 * run before the activity reads those fields. unbind undoes the binding and may be called only
 * once per instance. It detaches the four stored views' listeners and nulls every bound field.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class RenewalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private RenewalActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View backView;

  private View uploadView;

  private View goOnUseView;

  private View alipayView;

  public RenewalActivity_ViewBinding(RenewalActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RenewalActivity_ViewBinding(final RenewalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.renewal_back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.back = Utils.castView(view, R.id.renewal_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners call the same handler with the clicked view, so onViewClicked
        // has to tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.note = Utils.findRequiredViewAsType(source, R.id.renew_text, "field 'note'", TextView.class);
    target.tog1 = Utils.findRequiredViewAsType(source, R.id.renewal_tog1, "field 'tog1'", ToggleButton.class);
    target.tog2 = Utils.findRequiredViewAsType(source, R.id.renewal_tog2, "field 'tog2'", ToggleButton.class);
    target.tog3 = Utils.findRequiredViewAsType(source, R.id.renewal_tog3, "field 'tog3'", ToggleButton.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.renewal_money_number, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renewal_upload, "field 'upload' and method 'onViewClicked'");
    target.upload = Utils.castView(view, R.id.renewal_upload, "field 'upload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.renew_Lin_GM = Utils.findRequiredViewAsType(source, R.id.renew_Lin_GM, "field 'renew_Lin_GM'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_on_use, "field 'goonUse' and method 'onViewClicked'");
    target.goonUse = Utils.castView(view, R.id.go_on_use, "field 'goonUse'", TextView.class);
    goOnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_yhq_pay = Utils.findRequiredViewAsType(source, R.id.rl_yhq_pay, "field 'rl_yhq_pay'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tv_alipay' and method 'onViewClicked'");
    target.tv_alipay = Utils.castView(view, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yhq_amount = Utils.findRequiredViewAsType(source, R.id.tv_yhq_amount, "field 'tv_yhq_amount'", TextView.class);
    target.ll_yhq_left = Utils.findRequiredViewAsType(source, R.id.ll_yhq_left, "field 'll_yhq_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_ljlq = Utils.findRequiredViewAsType(source, R.id.tv_ljlq, "field 'tv_ljlq'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewalActivity target = this.target;
    // A second unbind on the same binding fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled lets a repeated call be detected by the check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views once the binding ends.
    target.back = null;
    target.note = null;
    target.tog1 = null;
    target.tog2 = null;
    target.tog3 = null;
    target.money = null;
    target.upload = null;
    target.renew_Lin_GM = null;
    target.goonUse = null;
    target.rl_yhq_pay = null;
    target.tv_title = null;
    target.tv_memo = null;
    target.tv_alipay = null;
    target.tv_yhq_amount = null;
    target.ll_yhq_left = null;
    target.ll_right = null;
    target.tv_ljlq = null;

    // Removing each listener releases the anonymous listener, which captures target, from the
    // view.
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    goOnUseView.setOnClickListener(null);
    goOnUseView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
