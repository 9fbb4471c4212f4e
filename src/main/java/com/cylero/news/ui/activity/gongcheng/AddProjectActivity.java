/*
 * Loads a project's saved values by order code into ten text fields and sends them back as an
 * update. FIELDS and IDS are parallel arrays: the key at index i is both read from the detail row
 * and sent as a parameter for the field with id IDS[i]. Both arrays must keep the same length and
 * order. initData fills the fields, and onClick checks the required ones, builds one request and
 * hands it to submit.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.view.View;
import android.widget.EditText;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Arrays;

/**
 * 修改工程（报备草稿）：从工程详情取出工程的各项，改后保存到工程，发 "工程报备"
 */
public class AddProjectActivity extends MyActivity {

    /** 工程的字段与它们的输入框，前 REQUIRED 项必填 */
    static final String[] FIELDS = {"project", "arr_man", "arr_tel", "arr_address_city", "arr_address_detail", "fdc_name", "fdc_man", "fdc_tel", "zjlxsj", "offer_sum"};
    static final int[] IDS = {R.id.et_project, R.id.et_arr_man, R.id.et_arr_tel, R.id.et_arr_address_city, R.id.et_arr_address_detail, R.id.et_fdc_name, R.id.et_fdc_man, R.id.et_fdc_tel, R.id.et_zjlxsj, R.id.et_offer_sum};
    /**
     * The first five keys, project through arr_address_detail, are required. Moving a key across
     * this index changes whether it is checked.
     */
    static final int REQUIRED = 5;

    String order_code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_project;
    }

    @Override
    protected void initView() {
        order_code = getIntent().getStringExtra("order_code");
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_GONGCHENG_DETAILS).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonArray rows = gson.fromJson(response.body(), JsonObject.class).getAsJsonArray("rows");
                // A reply without a rows array, or with zero rows, shows a message dialog and
                // leaves the fields blank.
                if (rows == null || rows.size() == 0) {
                    showTieleDislog("订单异常");
                    return;
                }
                JsonObject row = rows.get(0).getAsJsonObject();
                for (int i = 0; i < FIELDS.length; i++) {
                    // A key that is missing from the row or set to JSON null leaves that field's
                    // text as it was. getAsString turns a number into its text form.
                    if (row.has(FIELDS[i]) && !row.get(FIELDS[i]).isJsonNull()) {
                        ((EditText) findViewById(IDS[i])).setText(row.get(FIELDS[i]).getAsString());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        PostRequest<String> request = OkGo.<String>post(URLinterface.getURL() + Api.UPDATE_PROJECT)
                .params("action", "update")
                .params("order_code", order_code);
        for (int i = 0; i < FIELDS.length; i++) {
            EditText edit = findViewById(IDS[i]);
            String value = edit.getText().toString().trim();
            // Checks run in array order, so only the first blank required field is reported, named
            // by its hint, and nothing is sent.
            if (i < REQUIRED && value.equals("")) {
                toast("请输入" + edit.getHint());
                return;
            }
            // Every value, including a blank optional one, passes through
            // StrUtils.textToUrlCode_one before being sent.
            request.params(FIELDS[i], StrUtils.textToUrlCode_one(value));
        }
        submit("工程报备", Arrays.asList(request));
    }
}
