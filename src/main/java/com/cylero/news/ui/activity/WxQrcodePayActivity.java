/*
 * Shows a payment QR code for an amount and lets the user save it to the gallery, then opens a
 * scanner app. onCreate reads the agent code and brand name through StrUtils and the amount and
 * pay type from the intent, encodes them with a timestamp into the QR image, and themes the labels
 * for WeChat or, for any other pay type, Alipay. The save button copies the drawn QR into a
 * bitmap, saveBitmap writes it as a JPEG under DCIM and registers it with MediaStore, and only
 * after a successful save does it call toWeChatScan or toZfbScan, chosen by the same pay type.
 */
package com.cylero.news.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.cyleRoBao.PlaceOrder.R;
import com.gyf.immersionbar.ImmersionBar;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.utils.RxQRCode;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WxQrcodePayActivity extends AppCompatActivity {

    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.img_icon_label)
    ImageView img_icon_label;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_saotxt)
    TextView tv_saotxt;
    @BindView(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Headline)
    Button btn_save_pay;

    /**
     * Built when the activity is created, using the application context; getType supplies the text
     * shown as the agent name.
     */
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());

    String agent_code;
    String brand_name;
    /**
     * Replaced in onCreate by the "pay_type" extra; it is compared with "微信" both there and in
     * saveBitmap, and any other value takes the Alipay branch.
     */
    String PayType = "";
    String url = "http://pay.example/mob/display?proname=weixin/login_mer.htm&";
    /**
     * Replaced by the "order_amount" extra; it is shown through StrUtils.Format with a ¥ prefix
     * and embedded unformatted in the QR text.
     */
    String order_amount = "0.00";
    Dialog doingdialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_qrcode_pay);

        // Must follow setContentView so the bound views already exist in the window.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(com.hjq.base.R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)           //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)       //导航栏图标是深色，不写默认为亮色
                .init();

        agent_code = StrUtils.getUserDataXX("DWDM", WxQrcodePayActivity.this);
        brand_name = StrUtils.getUserDataXX("BRAND_NAME", WxQrcodePayActivity.this);
        order_amount = getIntent().getStringExtra("order_amount");
        PayType = getIntent().getStringExtra("pay_type");

        tv_order_amount.setText("¥" + StrUtils.Format(order_amount));
        tv_agent_name.setText( tsp.getType());


        // The current time in milliseconds makes the encoded string differ each time the screen
        // opens; the code is drawn 600 px square with black modules on white.
        RxQRCode.builder(url + "brand_name=" + brand_name + "&agent_code="+ agent_code +
                "&order_amount=" + order_amount + "&timestamp=" + System.currentTimeMillis())
                .backColor(0xFFFFFFFF)
                .codeColor(0xFF000000)
                .codeSide(600)
                .into(img_qrcode);

        // Switches the scan label, icon, accent color, button background and hint text together,
        // so the two pay types never mix styles.
        if (PayType.equals("微信")){
            tv_saotxt.setText("微信扫一扫");
            img_icon_label.setImageResource(R.mipmap.icon_wx_label);
            tv_txt.setTextColor(UIUtils.getColor(R.color.pay_wxtheme));
            btn_save_pay.setBackgroundResource(R.drawable.btnbg_wxpay_5dp);
            tv_hint.setText("在微信扫码页面右上角【相册】选择保存的二维码完成支付");
        }else {
            tv_saotxt.setText("支付宝扫一扫");
            img_icon_label.setImageResource(R.mipmap.icon_zfb_label);
            tv_txt.setTextColor(UIUtils.getColor(R.color.pay_zfbtheme));
            btn_save_pay.setBackgroundResource(R.drawable.btnbg_zfbpay_5dp);
            tv_hint.setText("在支付宝扫码页面右上角【相册】选择保存的二维码完成支付");
        }
    }

    @OnClick({com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Headline, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Headline:
                // Enables the drawing cache only long enough to take a bitmap of what the QR view
                // currently shows.
                img_qrcode.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(img_qrcode.getDrawingCache());
                img_qrcode.setDrawingCacheEnabled(false);
                // Uses a fixed file name, so each save replaces the previously saved image.
                saveBitmap(bitmap, "idh_payQrcode.JPEG");
                break;

            case R.id.img_back:
                finish();
                break;
        }
    }

    private void saveBitmap(Bitmap bm, String picname) {
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picname;
        File f = new File(filePath);
        f.canRead();

        // Deletes any earlier file first so the new JPEG is written over it.
        if (f.exists()) {
            f.delete();
        }
        boolean saved = false;
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Quality is 90. Only when compress returns true is the stream flushed and closed, the
            // image inserted into the gallery, and saved set.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), picname, null);
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A failed compress or a caught IO exception leaves saved false, so the user sees the
        // failure toast and no scanner is opened.
        if (!saved) {
            Toast.makeText(WxQrcodePayActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // This toast and the jump to the scanner run only when the file was written.
        Toast.makeText(WxQrcodePayActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        if (PayType.equals("微信")){
            toWeChatScan();
        }else {
            toZfbScan();
        }
    }

    // 跳转到微信支付页面并且开始扫码
    private void toWeChatScan() {
        // The progress dialog is dismissed after the 1000 ms delay in both outcomes;
        // getLaunchIntentForPackage returns null when WeChat is not installed, so putExtra throws
        // and the catch shows the install hint.
        showDoingialog("正在打开微信扫一扫界面...");
        UIUtils.postTaskDelay(() -> {
            try {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(WxQrcodePayActivity.this, "打开失败，请检查是否安装了微信", Toast.LENGTH_SHORT).show();
            }
            dismissDoingDialog();
        }, 1000);
    }

    /**
     * Overwrites doingdialog, so dismissDoingDialog acts only on the most recently shown dialog.
     */
    public void showDoingialog(String msg) {
        doingdialog = StrUtils.doingDialog(WxQrcodePayActivity.this, msg);
        doingdialog.show();
    }


    /**
     * Clears the reference whether or not the dialog is showing, and ignores any exception thrown
     * by dismiss, for example after the window has gone away.
     */
    public void dismissDoingDialog() {
        if (doingdialog != null && doingdialog.isShowing()) {
            try {
                doingdialog.dismiss();
            } catch (Exception e) {

            }
            doingdialog = null;
        } else if (doingdialog != null) {
            doingdialog = null;
        }
    }

    private void toZfbScan() {
    }

}
