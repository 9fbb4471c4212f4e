/*
 * Shows an image loaded from the img_url extra through GlideUtils and closes when the image is
 * tapped.
 */
package com.cylero.news.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylero.news.utils.GlideUtils;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * 查看大图：显示 img_url，点击关闭
 */
public class LookImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        ImageView img_look = findViewById(R.id.img_look);
        // A missing extra reaches the loader as null, since getStringExtra returns null for absent
        // keys.
        GlideUtils.loadBankImg(this, getIntent().getStringExtra("img_url"), img_look);
        img_look.setOnClickListener(v -> finish());
    }
}
