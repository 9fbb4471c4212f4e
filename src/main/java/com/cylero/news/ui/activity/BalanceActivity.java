/*
 * Shows the balance screen. Two rows open separate account screens, and a list of receiving bank
 * accounts is filled from one POST request. initView binds list_bank to the adapter before
 * initData sends the request, so the callback only has to append rows to that shared list and tell
 * the adapter to redraw.
 */
package com.cylero.news.ui.activity;

import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brarebex.common.MyActivity;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.adapter.CheckBankAdapter;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

//账户余额：现金账户、补贴账户，和打款用的收款银行
public class BalanceActivity extends MyActivity {
    /**
     * Backing list shared with CheckBankAdapter from construction; each map holds the keys
     * bank_image, acc_code and bank_name as read from one response row.
     */
    private final ArrayList<HashMap<String, String>> list_bank = new ArrayList<>();
    private CheckBankAdapter checkBankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_xjzh).setOnClickListener(v -> startActivity(BalanceOneActivity.class));
        findViewById(R.id.tv_btzh).setOnClickListener(v -> startActivity(CheckBalanceActivity.class));
        checkBankAdapter = new CheckBankAdapter(this, list_bank);
        ((ListView) findViewById(R.id.lv_bank)).setAdapter(checkBankAdapter);
    }

    @Override
    protected void initData() {
        // The brand value read from stored user data under BRAND is sent as the LS.BRAND
        // parameter.
        OkGo.<String>post(URLinterface.getURL() + URLinterface.URLBank)
                .params("LS.BRAND", StrUtils.getUserDataXX("BRAND", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body without a "rows" array gives null, which the loop condition
                        // treats as zero rows, so the list stays as it was.
                        JSONArray rows = JSONObject.parseObject(response.body()).getJSONArray("rows");
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("bank_image", row.getString("bank_image"));
                            map.put("acc_code", row.getString("acc_code"));
                            map.put("bank_name", row.getString("bank_name"));
                            list_bank.add(map);
                        }
                        // Needed because rows are added to the list the adapter already holds
                        // rather than handed to it.
                        checkBankAdapter.notifyDataSetChanged();
                    }
                });
    }
}
