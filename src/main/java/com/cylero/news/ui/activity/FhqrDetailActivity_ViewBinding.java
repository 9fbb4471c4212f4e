/*
 * Looks up the detail screen's views under a root view, stores them in the FhqrDetailActivity
 * fields, and sends clicks from four views to the activity's single onClick method. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set. Each clickable view is also kept in a private field so unbind can detach its listener
 * later. unbind clears every field it set and may run only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class FhqrDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private FhqrDetailActivity target;
    /**
     * These four fields keep the clickable views only so unbind can remove their listeners.
     */
    private View view2131231461;
    private View view2131231633;
    private View view2131230914;
    private View view2131231655;

    public FhqrDetailActivity_ViewBinding(FhqrDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FhqrDetailActivity_ViewBinding(final FhqrDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or has another type, so a layout
        // without one of these views fails here rather than at first use.
        target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_ordercode = Utils.findRequiredViewAsType(source, R.id.tv_ordercode, "field 'tv_ordercode'", TextView.class);
        // Found and cast in two steps because the same view is both assigned to a field and given
        // a listener.
        view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_Switch, "field 'btn_fahuo' and method 'onClick'");
        target.btn_fahuo = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_Switch, "field 'btn_fahuo'", Button.class);
        view2131231461 = view;
        // Butterknife's debouncing listener drops rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rl_amount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rl_amount'", RelativeLayout.class);
        target.tv_amount_info = Utils.findRequiredViewAsType(source, R.id.tv_amount_info, "field 'tv_amount_info'", TextView.class);
        target.tv_yingfu = Utils.findRequiredViewAsType(source, R.id.tv_yingfu, "field 'tv_yingfu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dahui, "field 'tv_dahui' and method 'onClick'");
        target.tv_dahui = Utils.castView(view, R.id.tv_dahui, "field 'tv_dahui'", TextView.class);
        view2131231633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog, "field 'btn_dayin' and method 'onClick'");
        target.btn_dayin = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog, "field 'btn_dayin'", Button.class);
        view2131230914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_copy gets only a click listener; no field of the activity is set for it.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        view2131231655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FhqrDetailActivity target = this.target;
        // Calling unbind twice throws here, so callers must unbind once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_list = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_date = null;
        target.tv_ordercode = null;
        target.btn_fahuo = null;
        target.rl_amount = null;
        target.tv_amount_info = null;
        target.tv_yingfu = null;
        target.tv_dahui = null;
        target.btn_dayin = null;

        // Removing the listeners matters because each anonymous listener captures target and would
        // keep the activity reachable from the views.
        view2131231461.setOnClickListener(null);
        view2131231461 = null;
        view2131231633.setOnClickListener(null);
        view2131231633 = null;
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
