/*
 * Shows one activity's details, taken only from the intent extras. The title extra becomes the
 * screen title, img_url is loaded into the icon through GlideUtils.loadBankImg, and code and
 * end_time follow fixed labels. Nothing is fetched, so initData is empty.
 */
package com.cylero.news.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.utils.GlideUtils;

//活动详情: 首页活动列表传来的编号、图片、名称和截止时间
public class FavorableActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorable;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        GlideUtils.loadBankImg(this, getIntent().getStringExtra("img_url"), (ImageView) findViewById(R.id.img_icon));
        ((TextView) findViewById(R.id.tv_code)).setText("活动编号:" + getIntent().getStringExtra("code"));
        ((TextView) findViewById(R.id.tv_date)).setText("截止时间:" + getIntent().getStringExtra("end_time"));
    }

    @Override
    protected void initData() {
    }
}
