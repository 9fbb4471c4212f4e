/*
 * Fetches one attachment by the file_code extra and writes its name, key and upload date into a
 * text block. The image view is shown only when the row names a file. The screen title comes from
 * the file_name extra, not from the fetched row, so the two can differ.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.AnnexBean;
import com.cylero.news.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 附件详情：按附件编号（file_code）从后台取附件，显示它的图片（有图片时）、名称、编号和上传日期
 */
public class AnnexDetailsActivity extends MyActivity {

    ImageView img_annex;
    TextView tv_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_annex_details;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("file_name"));
        img_annex = findViewById(R.id.img_annex);
        tv_info = findViewById(R.id.tv_info);
    }

    @Override
    protected void initData() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_FILE_DETAILS).params("file_code", getIntent().getStringExtra("file_code")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AnnexBean data = gson.fromJson(response.body(), AnnexBean.class);
                // A null parse result or an empty rows array shows a message dialog and leaves the
                // screen blank. Otherwise only the first row is used.
                if (data == null || data.getRows().size() == 0) {
                    showTieleDislog("附件不存在");
                    return;
                }
                AnnexBean.RowsBean annex = data.getRows().get(0);
                tv_info.setText("附件名称：" + annex.getSame_name() + "\n附件编号：" + annex.getSame_key() + "\n上传日期：" + annex.getAdd_date());
                // 上传的图片在图片服务器上，按文件名取
                if (annex.getFile() != null && !annex.getFile().equals("")) {
                    // Visibility is only ever raised here, so the image view keeps its layout
                    // visibility when the file name is null or empty.
                    img_annex.setVisibility(View.VISIBLE);
                    // The image address is the image host from getImage_URL with the file name
                    // appended directly.
                    GlideUtils.loadBankImg(AnnexDetailsActivity.this, URLinterface.getImage_URL() + annex.getFile(), img_annex);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }
}
