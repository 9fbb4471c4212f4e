/*
 * Inflates widget_product_info straight into this LinearLayout and keeps the five views it finds,
 * so each setter writes text into one cached view. The image has no setter; callers reach it
 * through getImag and load it themselves.
 */
package com.brarebex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 产品信息块：图片、名称、型号、规格、S/N 码
 */
public final class ProductInfo extends LinearLayout {

    private final ImageView mImageView;
    private final TextView mNameView;
    private final TextView mTypeView;
    private final TextView mNormView;
    private final TextView mSNCodeView;

    public ProductInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // calls that follow search within this layout.
        LayoutInflater.from(context).inflate(R.layout.widget_product_info, this);
        mImageView = findViewById(R.id.iv_product_image);
        mNameView = findViewById(R.id.tv_product_name);
        mTypeView = findViewById(R.id.tv_product_type);
        mNormView = findViewById(R.id.tv_product_norm);
        mSNCodeView = findViewById(R.id.tv_product_sn);
    }

    public ImageView getImag() {
        return mImageView;
    }

    public void setName(CharSequence text) {
        mNameView.setText(text);
    }

    public void setType(CharSequence text) {
        mTypeView.setText(text);
    }

    public void setNorm(CharSequence text) {
        mNormView.setText(text);
    }

    public void setSNCode(CharSequence text) {
        mSNCodeView.setText(text);
    }
}
