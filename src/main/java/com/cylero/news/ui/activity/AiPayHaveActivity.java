/*
 * Extends RemittanceQueryActivity: the list loads through getList with the DaiQueRen endpoint, and
 * this screen adds an amount and remitter form. submit rejects empty fields, posts agent code and
 * name, the amount passed through StrUtils.Format and the remitter to QueRen_HKQR, and on an ok
 * result clears the form and calls initData again so the list reloads.
 */
package com.cylero.news.ui.activity;

import android.text.InputFilter;
import android.widget.EditText;

import com.brarebex.model.ResultModel;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.view.EditInputFilter;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 收银台“我已付款”：线下付款后提交汇款单（金额、汇款人），等财务确认；下面列出本单位待确认的汇款单
 */
public class AiPayHaveActivity extends RemittanceQueryActivity {
    EditText et_hk_amount, et_hk_man;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_pay_have;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我已付款");
        et_hk_amount = findViewById(R.id.et_hk_amount);
        et_hk_man = findViewById(R.id.et_hk_man);
        // EditInputFilter screens each keystroke into the amount box, so submit only sees text
        // that filter let through.
        et_hk_amount.setFilters(new InputFilter[]{new EditInputFilter()});
        findViewById(R.id.btn_hk_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        getList(URLinterface.DaiQueRen);
    }

    private void submit() {
        String amount = et_hk_amount.getText().toString().trim();
        String man = et_hk_man.getText().toString().trim();
        // Checks run in order, amount then remitter, so only the first empty field is reported.
        if (amount.isEmpty()) {
            toast("请输入汇款金额");
            return;
        }
        if (man.isEmpty()) {
            toast("请输入汇款人");
            return;
        }
        OkGo.<String>post(URLinterface.getURL() + URLinterface.QueRen_HKQR)
                .params("agent_code", agentCode)
                .params("agent_name", agentName)
                .params("back_amount", StrUtils.Format(amount))
                .params("hk_man", man)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel result = gson.fromJson(response.body(), ResultModel.class);
                        // "ok".equals tolerates a null result field; any other value shows the
                        // server's reason in a dialog and keeps the form filled.
                        if ("ok".equals(result.getResult())) {
                            toast("汇款单已提交，请等待财务确认");
                            et_hk_amount.setText("");
                            et_hk_man.setText("");
                            initData();
                        } else {
                            showTieleDislog(result.getReason());
                        }
                    }
                });
    }
}
