/*
 * Bridges a click to a ProductsActivity instance. The constructor fixes the activity, thirteen
 * widgets and a ProductsBean in final fields. Every click calls onGasSelected with those values in
 * the order they were captured, then the clicked view, so repeated clicks always deliver the same
 * widget references. The class neither reads nor modifies any widget itself.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.ui.view.FlowLayout;
import com.cylero.news.wheelview.WheelView;

/**
 * Forwards a click to ProductsActivity's onGasSelected with the fourteen values captured when
 * the listener was built.
 */
public final class ProductsActivityShowPopu22Listener implements View.OnClickListener {
    /**
     * Call receiver for each click; not included among the forwarded arguments.
     */
    public final ProductsActivity f$0;
    public final FlowLayout f$1;
    public final ImageView f$2;
    public final TextView f$3;
    public final TextView f$4;
    public final LinearLayout f$5;
    public final EditText f$6;
    public final LinearLayout f$7;
    public final LinearLayout f$8;
    public final RelativeLayout f$9;
    public final Button f$10;
    public final WheelView f$11;
    public final WheelView f$12;
    public final WheelView f$13;
    /**
     * Product data captured once and forwarded on every click.
     */
    public final ProductsBean f$14;

    /**
     * Copies each parameter into the field with the same position. Because the three WheelViews
     * share a type, as do the two TextViews, the compiler cannot catch them being swapped.
     */
    public ProductsActivityShowPopu22Listener(ProductsActivity productsActivity, FlowLayout flowLayout, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, Button button, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, ProductsBean productsBean) {
        this.f$0 = productsActivity;
        this.f$1 = flowLayout;
        this.f$2 = imageView;
        this.f$3 = textView;
        this.f$4 = textView2;
        this.f$5 = linearLayout;
        this.f$6 = editText;
        this.f$7 = linearLayout2;
        this.f$8 = linearLayout3;
        this.f$9 = relativeLayout;
        this.f$10 = button;
        this.f$11 = wheelView;
        this.f$12 = wheelView2;
        this.f$13 = wheelView3;
        this.f$14 = productsBean;
    }

    @Override
    public final void onClick(View view) {
        // Captured values go first in field order, with the clicked view appended last.
        this.f$0.onGasSelected(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, view);
    }
}
