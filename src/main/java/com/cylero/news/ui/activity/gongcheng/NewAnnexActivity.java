/*
 * Picks one image, optionally names it, and uploads it against the project's order code through
 * the static upload builder handed to submit. fileurl is the shared state: onActivityResult
 * replaces it with what pickedImage returns, and onClick refuses to upload while it is empty.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Arrays;

/**
 * 新建附件：选一张图片、填名称（不填用文件名），上传为工程的附件，成功后发 "创建文档"
 */
public class NewAnnexActivity extends MyActivity {

    EditText et_name;
    ImageView img_annex;
    String order_code = "";
    String fileurl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_annex;
    }

    @Override
    protected void initView() {
        order_code = getIntent().getStringExtra("order_code");
        et_name = findViewById(R.id.et_name);
        img_annex = findViewById(R.id.img_annex);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_photo) {
            showSelectImgDialog(this, 1);
            return;
        }
        if (fileurl.equals("")) {
            toast("请选择附件图片");
            return;
        }
        String name = et_name.getText().toString().trim();
        // A blank name falls back to the file's last path segment. For example, a path ending in
        // /img/a.jpg gives the name a.jpg.
        submit("创建文档", Arrays.asList(upload(order_code, name.equals("") ? new File(fileurl).getName() : name, fileurl)));
    }

    /**
     * 上传一个工程附件（签订合同的合同照片也作为附件）
     */
    static PostRequest<String> upload(String order_code, String same_name, String fileurl) {
        // Posted to the image host from getImage_URL, not to the getURL host used by the other
        // requests here.
        return OkGo.<String>post(URLinterface.getImage_URL() + Api.ADD_FILE)
                .params("ordercode", order_code)
                .params("same_name", StrUtils.textToUrlCode_one(same_name))
                .params("file", new File(fileurl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current fileurl is passed in as well, and the return value replaces it.
        fileurl = pickedImage(requestCode, resultCode, data, img_annex, fileurl);
    }
}
