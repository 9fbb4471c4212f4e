/*
 * Lets the user pick one image, previews it, and posts it with three intent extras as a multipart
 * upload, then closes on an "ok" reply. The picked path lives in fileurl: onActivityResult fills
 * it and onClick reads it, so the confirm button only warns until a pick has come back. Both
 * clickable views share onClick, which tells them apart by id.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.ResultModel;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.GlideUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单一行的发票（销售小票）：显示已传的 fq_image，选图上传后发 "上传小票" 让结算页刷新
 */
public class UploadInvoiceActivity extends MyActivity {

    ImageView img_xiaopiao;
    /**
     * Empty means no image has been picked yet. onClick treats empty as not ready.
     */
    String fileurl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_invoice;
    }

    @Override
    protected void initView() {
        img_xiaopiao = findViewById(R.id.img_xiaopiao);
        findViewById(R.id.img_seletcimg).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String fq_image = getIntent().getStringExtra("fq_image");
        if (fq_image != null && !fq_image.equals("")) {
            GlideUtils.loadBankImg(this, fq_image, img_xiaopiao);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_seletcimg) {
            showSelectImgDialog(this, 1);
            return;
        }
        // Every click other than the picker reaches here, so this check blocks the upload until an
        // image is chosen.
        if (fileurl.equals("")) {
            toast("请选择发票或销售小票图片");
            return;
        }
        showDialog("正在上传...");
        // code, applyoff_code and type are passed straight from the intent extras. The file part
        // is read from the path stored in fileurl.
        OkGo.<String>post(URLinterface.getURL() + Api.SET_XIAOPIAO_IMG)
                .params("code", getIntent().getStringExtra("code"))
                .params("applyoff_code", getIntent().getStringExtra("applyoff_code"))
                .params("type", getIntent().getStringExtra("type"))
                .params("file", new File(fileurl))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        // A null parse result or any result other than "ok" keeps the screen open
                        // so the user can retry.
                        if (resultModel != null && "ok".equals(resultModel.getResult())) {
                            EventBus.getDefault().post("上传小票");
                            finish();
                        } else {
                            toast("上传失败,请重新上传");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error, so the progress dialog closes
                        // either way.
                        hideDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Only the first selected item is used. Its compressed path, not the original
                // path, is what later gets uploaded.
                fileurl = selectList.get(0).getCompressPath();
                GlideUtils.loadBankImg(this, fileurl, img_xiaopiao);
            }
        }
    }
}
