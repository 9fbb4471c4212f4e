/*
 * Collects a contract amount for a project. On confirm it builds a list of requests that submit
 * runs under the shown title: the contract-amount update, a photo upload only when a photo was
 * picked, and a follow-up note. The photo button instead opens the image picker, whose result
 * comes back through onActivityResult into fileurl.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 签订合同：显示工程、联系电话、材料金额和回款金额，填合同金额（可附合同照片）。保存合同金额，
 * 照片存为工程附件，再记一条跟单，然后发 "签订合同"（工程详情刷新跟单、附件和费用）
 */
public class QianHtActivity extends MyActivity {

    EditText et_money;
    ImageView img_hetong;
    String order_code = "";
    /**
     * Stays empty until an image is picked; the empty value is what keeps the upload request out
     * of the list.
     */
    String fileurl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qian_ht;
    }

    @Override
    protected void initView() {
        order_code = getIntent().getStringExtra("order_code");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程：" + getIntent().getStringExtra("name") + "\n工程单号：" + order_code + "\n联系电话：" + getIntent().getStringExtra("phone") + "\n材料金额：¥" + StrUtils.Format(getIntent().getStringExtra("cailiao_money")) + "\n回款金额：¥" + StrUtils.Format(getIntent().getStringExtra("shou_money")));
        et_money = findViewById(R.id.et_money);
        img_hetong = findViewById(R.id.img_hetong);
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
        // Any click other than btn_photo is the confirm button, the only other view this activity
        // listens to.
        String order_amount = et_money.getText().toString();
        //不是大于 0 的金额（空、"."、"0"）时提示
        if (!StrUtils.Format(order_amount).matches("(?=.*[1-9])\\d+\\.\\d\\d")) {
            toast("请输入合同金额");
            return;
        }
        List<PostRequest<String>> requests = new ArrayList<>();
        // The raw text is sent as order_amount; the formatted text is used only for the check
        // above and for the note.
        requests.add(OkGo.<String>post(URLinterface.getURL() + Api.UPDATE_HETONG_API)
                .params("action", "update")
                .params("ordercode", order_code)
                .params("order_amount", order_amount));
        if (!fileurl.equals("")) {
            requests.add(NewAnnexActivity.upload(order_code, "合同", fileurl));
        }
        requests.add(GendanTxtActivity.gendan(this, order_code, "签订合同，合同金额¥" + StrUtils.Format(order_amount)));
        submit("签订合同", requests);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fileurl becomes whatever pickedImage returns for this result, given its current value.
        fileurl = pickedImage(requestCode, resultCode, data, img_hetong, fileurl);
    }
}
