/*
 * Binds a GiftActivity's view fields to views found in a source view tree, and sends clicks on the
 * back image to the activity's onViewClicked(View). The constructor runs every lookup and attaches
 * the one listener. unbind undoes both and clears the stored target. Each lookup fails with an
 * exception if its id is absent or the view has the wrong type. unbind may run only once, because
 * a second call finds the target already null and throws.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class GiftActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null means the bindings are already cleared, and unbind
   * checks for that.
   */
  private GiftActivity target;

  /**
   * Keeps the clickable view so that unbind can detach its listener after the target's fields have
   * been nulled.
   */
  private View view2131230853;

  public GiftActivity_ViewBinding(GiftActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set or the
    // required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree. The description string goes into that
    // error and names both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.gift_back, "field 'giftBack' and method 'onViewClicked'");
    // Checks that the found view really is an ImageView before storing it in the field.
    target.giftBack = Utils.castView(view, R.id.gift_back, "field 'giftBack'", ImageView.class);
    view2131230853 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked view on
    // to onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is found and type-checked in one call. A failure stops binding with an
    // exception, and the fields bound before it stay set.
    target.giftSeatchImage = Utils.findRequiredViewAsType(source, R.id.gift_seatch_image, "field 'giftSeatchImage'", ImageView.class);
    target.seatch = Utils.findRequiredViewAsType(source, R.id.gift_seatch, "field 'seatch'", RelativeLayout.class);
    target.giftTopTitle = Utils.findRequiredViewAsType(source, R.id.gift_top_title, "field 'giftTopTitle'", RelativeLayout.class);
    target.topMoney = Utils.findRequiredViewAsType(source, R.id.gift_topmoney_number, "field 'topMoney'", TextView.class);
    target.giftTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'giftTopView'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.gift_listview, "field 'listview'", ListView.class);
    target.bottonMoney1 = Utils.findRequiredViewAsType(source, R.id.gift_botton_money, "field 'bottonMoney1'", TextView.class);
    target.bottonMoney2 = Utils.findRequiredViewAsType(source, R.id.gift_botton_money2, "field 'bottonMoney2'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit_gift, "field 'submit'", TextView.class);
    target.giftBottoView = Utils.findRequiredViewAsType(source, R.id.gift_botto_view, "field 'giftBottoView'", LinearLayout.class);
    target.alreadGift = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'alreadGift'", ImageView.class);
    target.redNumber = Utils.findRequiredViewAsType(source, R.id.gift_number, "field 'redNumber'", TextView.class);
    // From here the ids are style constants from a second R class rather than R.id values. The
    // lookup treats them as plain int ids, so each one must match a view id in the source tree or
    // binding fails.
    target.alreadyClear = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ActionButton, "field 'alreadyClear'", LinearLayout.class);
    target.alreadyTopview = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_RadioButton, "field 'alreadyTopview'", RelativeLayout.class);
    target.alreadyListview = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Borderless_Colored, "field 'alreadyListview'", ListView.class);
    target.writeView = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button, "field 'writeView'", LinearLayout.class);
    target.blackView = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_DropDownItem_Spinner, "field 'blackView'", RelativeLayout.class);
    target.alreadyImage = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ActionButton_CloseMode, "field 'alreadyImage'", ImageView.class);
    target.redNumber2 = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Small, "field 'redNumber2'", TextView.class);
    target.alreadyImage1 = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ActionButton_Overflow, "field 'alreadyImage1'", ImageView.class);
    target.writeView2 = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Borderless, "field 'writeView2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared first. A later unbind then sees
    // null and throws.
    GiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after teardown.
    target.giftBack = null;
    target.giftSeatchImage = null;
    target.seatch = null;
    target.giftTopTitle = null;
    target.topMoney = null;
    target.giftTopView = null;
    target.listview = null;
    target.bottonMoney1 = null;
    target.bottonMoney2 = null;
    target.submit = null;
    target.giftBottoView = null;
    target.alreadGift = null;
    target.redNumber = null;
    target.alreadyClear = null;
    target.alreadyTopview = null;
    target.alreadyListview = null;
    target.writeView = null;
    target.blackView = null;
    target.alreadyImage = null;
    target.redNumber2 = null;
    target.alreadyImage1 = null;
    target.writeView2 = null;

    // The listener is removed as well, because its anonymous class still refers to the target
    // activity.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
