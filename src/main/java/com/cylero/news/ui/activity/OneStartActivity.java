/*
 * Shows an introduction pager of three images and then leads to LoginActivity. MyAdapter creates
 * one ImageView per ICON entry. onPageSelected shows the enter button only on the last page. Both
 * the enter and skip buttons store "isStart" as "ok" through RxSPTool, start LoginActivity and
 * finish. initStatus runs before super.onCreate to adjust the status bar for the running API
 * level.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.utils.RxSPTool;

public class OneStartActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    //引导图片资源
    private int[] ICON = {R.mipmap.img_start1, R.mipmap.img_start2, R.mipmap.img_start3};
    private ImageView img_ok, img_tiaoguo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the window background before the content view is set, so only the pager content
        // is drawn.
        getWindow().setBackgroundDrawable(null);
        initStatus();
        super.onCreate(savedInstanceState);
        setContentView(com.qd.testcodeobfuscation.R.id.notification_main_column);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The page count comes from ICON.length, so adding an image to ICON adds a page.
        viewPager.setAdapter(new MyAdapter());
        img_ok = findViewById(R.id.img_ok);
        img_tiaoguo = findViewById(R.id.img_tiaoguo);
        // onPageSelected is not fired for the initial page, so img_ok starts with the visibility
        // given by the layout.
        viewPager.setOnPageChangeListener(this);

        img_ok.setOnClickListener(view -> {
            // Both buttons write the same flag before leaving, so skipping and finishing end in
            // the same stored state.
            RxSPTool.putContent(OneStartActivity.this, "isStart", "ok");
            //跳转页面 　登录或注册
            Intent intent = new Intent(OneStartActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });

        img_tiaoguo.setOnClickListener(view -> {
            RxSPTool.putContent(OneStartActivity.this, "isStart", "ok");
            //跳转页面
            Intent intent = new Intent(OneStartActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        //最后一页才显示进入按钮
        if (i == ICON.length - 1) {
            img_ok.setVisibility(View.VISIBLE);
        } else {
            img_ok.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return ICON.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own ImageView, so a view matches only the object it
            // was returned as.
            return view == o;
        }

        //初始化item
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh ImageView is created per instantiation and removed again in destroyItem, so
            // the container holds only live pages.
            ImageView image = new ImageView(OneStartActivity.this);
            image.setImageResource(ICON[position]);
            container.addView(image);
            return image;
        }

        //移出一个给定位置的页面。
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void initStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取到顶级View
            View decorView = getWindow().getDecorView();
            // Content is laid out under the status bar, and the stable flag keeps the insets from
            // changing as system bars show or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.WHITE);
        } else {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // OR-ing keeps any flags already set on the window while adding the translucent status
            // flag.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }
}
