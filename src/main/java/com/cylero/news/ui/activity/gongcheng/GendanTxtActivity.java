/*
 * Collects a follow-up note for one project and submits it through the static gendan builder.
 * Being static, gendan needs no state from this activity. initData loads nothing. order_code and
 * phone come from the intent, and phone is only displayed.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Arrays;

/**
 * 写跟单：给工程写一条跟单记录（跟单人为当前用户，日期为当天），保存后发 "写跟单"
 */
public class GendanTxtActivity extends MyActivity {

    EditText et_memo;
    String order_code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gendan_txt;
    }

    @Override
    protected void initView() {
        order_code = getIntent().getStringExtra("order_code");
        TextView tv_info = findViewById(R.id.tv_info);
        tv_info.setText("工程单号：" + order_code + "\n联系电话：" + getIntent().getStringExtra("phone"));
        et_memo = findViewById(R.id.et_memo);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // The blank check uses the trimmed text, but the untrimmed text is what gets sent.
        if (et_memo.getText().toString().trim().equals("")) {
            toast("请输入跟单内容");
            return;
        }
        submit("写跟单", Arrays.asList(gendan(this, order_code, et_memo.getText().toString())));
    }

    /**
     * 一条跟单记录的提交（签订合同也记一条）
     */
    static PostRequest<String> gendan(Context context, String order_code, String gd_memo) {
        // gd_man is the stored XM value from StrUtils.getUserDataXX. It passes through the same
        // textToUrlCode_one step as the memo, while ordercode is sent unchanged.
        return OkGo.<String>post(URLinterface.getURL() + Api.ADD_GENDAN)
                .params("action", "insert")
                .params("ordercode", order_code)
                .params("gd_man", StrUtils.textToUrlCode_one(StrUtils.getUserDataXX("XM", context)))
                .params("gd_memo", StrUtils.textToUrlCode_one(gd_memo));
    }
}
