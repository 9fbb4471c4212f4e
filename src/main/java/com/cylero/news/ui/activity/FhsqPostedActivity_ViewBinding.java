/*
 * Binds FhsqPostedActivity's text, image and input views from a root view and sends clicks from
 * two more views to the activity's onClick. The one-argument constructor uses the window's decor
 * view, so it must run after the layout is set. Both clickable views are kept in private fields so
 * unbind can detach their listeners; unbind also nulls the eight view fields and throws if called
 * a second time.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class FhsqPostedActivity_ViewBinding implements Unbinder {
    private FhsqPostedActivity target;
    /**
     * Kept only so unbind can remove the listeners; the activity has no fields for these two
     * views.
     */
    private View view2131231251;
    private View view2131230811;

    public FhsqPostedActivity_ViewBinding(FhsqPostedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FhsqPostedActivity_ViewBinding(final FhsqPostedActivity target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
        target.img_xiaopiao = Utils.findRequiredViewAsType(source, R.id.img_xiaopiao, "field 'img_xiaopiao'", ImageView.class);
        // findRequiredViewAsType throws if any of these views is missing, so the layout must
        // contain all eight.
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_seletcimg, "method 'onClick'");
        view2131231251 = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
        // opening the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1, "method 'onClick'");
        view2131230811 = view;
        // Submit clicks pass through the same debouncing before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FhsqPostedActivity target = this.target;
        // Nulling target first marks the binding as cleared, so a repeated unbind throws above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_product_name = null;
        target.tv_amount = null;
        target.img_product = null;
        target.img_xiaopiao = null;
        target.et_number = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131231251.setOnClickListener(null);
        view2131231251 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
    }
}
