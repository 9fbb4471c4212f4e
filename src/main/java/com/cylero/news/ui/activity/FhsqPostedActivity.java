/*
 * Shows one order's recipient and product from a FhsqListModel.RowsBean passed in the launching
 * Intent, lets the user pick a receipt image, and uploads it with the order code. initView reads
 * the "data" extra and initData then fills the views from it, so initData depends on that order. A
 * picked image's compressed path is kept in fileurl until submit. Submit asks for confirmation,
 * then posts the code and file; on an "ok" result it broadcasts an event and closes.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.ResultModel;
import com.aop.SingleClick;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.FhsqListModel;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.StrUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FhsqPostedActivity extends MyActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.img_xiaopiao)
    ImageView img_xiaopiao;
    @BindView(R.id.et_number)
    EditText et_number;
    FhsqListModel.RowsBean data;
    /**
     * Replaced with the compressed path of the image picked under request code 188.
     */
    String fileurl = "";
    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.expanded_menu;
    }

    @Override
    protected void initView() {
        // The caller must put a RowsBean under "data"; initData dereferences it without a null
        // check.
        data = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initData() {

        tv_name.setText(data.getArr_man());
        tv_phone.setText(data.getArr_tel());
        tv_address.setText(data.getArr_address());
        tv_product_name.setText(data.getProduct_name());
        // The amount is shown with a ¥ prefix in front of StrUtils.Format's output.
        tv_amount.setText("¥"+ StrUtils.Format(data.getBack_amount()));
        GlideUtils.load(this,data.getProduct_image(),img_product);
    }

    @OnClick({R.id.img_seletcimg, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1})
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_seletcimg:
                // The chosen file is recorded only when onActivityResult handles request code 188.
                showSelectImgDialog(this, 1);
                break;
            case com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1:
                new MessageDialog.Builder(FhsqPostedActivity.this)
                        .setTitle("提示")
                        .setMessage("是否确认提交？")
                        .setListener(dialog -> {
                            setImage();
                        })
                        .show();
                break;
        }
    }

    private void setImage(){
        // The progress dialog is hidden in onFinish, which OkGo calls after both success and
        // error.
        showDialog("正在上传销售小票...");
        // et_number is not part of this request.
        OkGo.<String>post(URLinterface.getURL() + Api.SET_XIAOPIAO_IMG)
                .params("code",data.getCode())
                .params("file", new File(fileurl))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        // Only the literal result "ok" counts as success; any other result keeps
                        // the screen open so the user can submit again.
                        if (resultModel.getResult().equals("ok")) {
                            // Subscribers on the default EventBus receive this plain string as the
                            // event.
                            EventBus.getDefault().post("发货申请");
                            finish();
                        } else {
                            toast("提交失败,请重新提交");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        toast("提交失败,请重新提交");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection shows a toast and keeps the earlier fileurl and preview.
                    if (selectList.size() == 0) {
                        toast("选择图片失败");
                        return;
                    }
                    // Only the first selected image is used, by its compressed path rather than
                    // the original.
                    fileurl = selectList.get(0).getCompressPath();
                    GlideUtils.loadBankImg(FhsqPostedActivity.this, fileurl, img_xiaopiao);
                    break;
            }
        }
    }
}
