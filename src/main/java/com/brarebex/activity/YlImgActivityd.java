/*
 * Shows a sample photo for the label passed as "img_type": the label goes into tv_type and an
 * image is chosen by exact string match, with "洗碗1" to "洗碗4" each mapped to its own mipmap and any
 * other label falling back to img_sample.
 */
package com.brarebex.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 照片示例图（img_type，如 "安装-正面"、"清洗-准备"、"洗碗1"）
 */
public class YlImgActivityd extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yl_img;
    }

    /**
     * Nothing to set up here, since all views are filled in initData.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String img_type = getIntent().getStringExtra("img_type");
        ((TextView) findViewById(R.id.tv_type)).setText(img_type);
        int res;
        // Matching uses String.equals, so "洗碗3" shows xiwan3 while "清洗-准备" or "安装-正面" shows
        // img_sample.
        switch (img_type) {
            case "洗碗1":
                res = R.mipmap.xiwan1;
                break;
            case "洗碗2":
                res = R.mipmap.xiwan2;
                break;
            case "洗碗3":
                res = R.mipmap.xiwan3;
                break;
            case "洗碗4":
                res = R.mipmap.xiwan4;
                break;
            default:
                res = R.mipmap.img_sample;
                break;
        }
        ((ImageView) findViewById(R.id.img)).setImageResource(res);
    }
}
