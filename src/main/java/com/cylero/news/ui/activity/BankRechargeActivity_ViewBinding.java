/*
 * Connects BankRechargeActivity's fields to its views, and routes clicks on the back icon and the
 * confirm button to onViewClicked. Each view with a listener is also kept in its own field. unbind
 * uses those fields to clear the target's fields and detach the listeners, and it may be called
 * only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class BankRechargeActivity_ViewBinding implements Unbinder {
  private BankRechargeActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener; view2131232152 does the same
   * for the confirm button.
   */
  private View view2131230867;
  private View view2131232152;

  public BankRechargeActivity_ViewBinding(BankRechargeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public BankRechargeActivity_ViewBinding(final BankRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    // The lookup and the cast are separate steps because the same view is needed both as a field
    // and as the listener host.
    view = Utils.findRequiredView(source, R.id.public_return, "field 'publicReturn' and method 'onViewClicked'");
    target.publicReturn = Utils.castView(view, R.id.public_return, "field 'publicReturn'", ImageView.class);
    view2131230867 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankInput = Utils.findRequiredViewAsType(source,com.qd.testcodeobfuscation.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse, "field 'bankInput'", EditText.class);
    target.bankTs = Utils.findRequiredViewAsType(source,com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_Colored, "field 'bankTs'", EditText.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Base_V22_Theme_AppCompat_Light, "field 'bankBtn' and method 'onViewClicked'");
    target.bankBtn = Utils.castView(view,com.qd.testcodeobfuscation.R.style.Base_V22_Theme_AppCompat_Light, "field 'bankBtn'", Button.class);
    view2131232152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quicklyFlContent = Utils.findRequiredViewAsType(source, R.id.quickly_fl_content, "field 'quicklyFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BankRechargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicTitle = null;
    target.publicReturn = null;
    target.bankInput = null;
    target.bankTs = null;
    target.bankBtn = null;

    target.quicklyFlContent = null;

    // Detaching the listeners drops their captured reference to the activity along with the views.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
  }
}
