/*
 * Shows one image from a list of URLs. start packs the list and the index into the Intent, and
 * initData reads them back and loads that entry through GlideUtils into the single ImageView.
 */
package com.brarebex.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.brarebex.common.MyActivity;
import com.cylero.news.utils.GlideUtils;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.ArrayList;

/**
 * 查看图片：images 中第 index 张
 */
public class ImageActivity extends MyActivity {

    public static void start(Activity activity, ArrayList<String> images, int index) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing index extra defaults to 0. The index must lie within the list, or get throws
        // IndexOutOfBoundsException.
        GlideUtils.loadBankImg(this, images.get(getIntent().getIntExtra("index", 0)), (ImageView) findViewById(R.id.img));
    }
}
