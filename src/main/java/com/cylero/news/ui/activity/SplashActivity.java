/*
 * Shows the splash layout for one second and then routes the user. If the "yszc" flag is set, it
 * opens OneStartActivity when the stored "isStart" value is blank and LoginActivity otherwise,
 * then finishes. Without the flag it shows a non-cancelable dialog. Confirm sets the flag and
 * takes the same route, cancel finishes, and the hint text opens YszcActivity. Back presses are
 * ignored throughout.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.cyleRoBao.PlaceOrder.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.TimeUtils;
import com.cylero.news.utils.UIUtils;

public class SplashActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        TextView loginTxt = (TextView) findViewById(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Light_ActionBar_TabView);

        // The text is "@" plus the current year from TimeUtils, followed by a fixed label.
        loginTxt.setText("@" + TimeUtils.getNowYear() + " 样例科技集团");
        //设置全屏
        ImmersionBar.with(this).fullScreen(true).init();
        // A MAIN/LAUNCHER start while this is not the task root means the app is already running
        // beneath it. In that case it finishes at once, before the delayed task is queued, rather
        // than stacking a second splash.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // 延迟1秒加载
        UIUtils.postTaskDelay((() -> {
            if (RxSPTool.getBoolean(this, "yszc")) {

                // A blank or whitespace-only "isStart" value is treated as the first launch; trim
                // needs getContent to return a non-null string.
                if (RxSPTool.getContent(this, "isStart").trim().equals("")) {
                    startActivity(new Intent(this, OneStartActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
            } else {
                // Because setCancelable is false, only the buttons' own handlers decide what
                // happens next.
                new BaseDialog.Builder<>(this)
                        .setContentView(com.hjq.base.R.layout.custom_dialog)
                        .setAnimStyle(BaseDialog.ANIM_SCALE)
                        .setCancelable(false)
                        .setText(R.id.tv_hint, Html.fromHtml("尊敬的用户您好，" +
                                "为了更好地保护您的个人信息和隐私，使用前请先阅读同意<font color=blue>《隐私政策》</font>，方便您更好的了解个人信息的处理规则和您的权利义务，您可以点击此处查看完整信息"))
                        .setOnClickListener(R.id.tv_ui_cancel, (dialog, view) -> finish())
                        .setOnClickListener(R.id.tv_hint, (dialog, view) -> startActivity(new Intent(this, YszcActivity.class)))
                        .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener<View>() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // The flag is stored before navigating, so later launches skip
                                // this dialog.
                                RxSPTool.putBoolean(SplashActivity.this, "yszc", true);
                                if (RxSPTool.getContent(SplashActivity.this, "isStart").trim().equals("")) {
                                    startActivity(new Intent(SplashActivity.this, OneStartActivity.class));
                                } else {
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                }
                                finish();
                            }
                        })
                        .show();
            }
        }), 1000);
    }

    /**
     * Left empty so back cannot leave during the one-second wait or get around the dialog.
     */
    @Override
    public void onBackPressed() {
        // 禁止按返回键
    }

    @Override
    @Deprecated
    protected void onDestroy() {
        super.onDestroy();
    }
}
