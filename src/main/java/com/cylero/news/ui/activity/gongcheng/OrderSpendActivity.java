/*
 * Lists a project's fee lines with their total, and lets the user add a line through a dialog or
 * delete one after confirming. getSpend loads and sums the list. setSpend sends an insert or
 * delete with the same order_code, and on an "ok" reply it calls getSpend again so the list and
 * total show the change. Deletion starts from a row's child click and addition from onClick on
 * tv_add. Both endpoint paths are constants kept in this class rather than in Api.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.ResultModel;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.SpendModel;
import com.cylero.news.ui.adapter.OrderSpendAdapter;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 工程费用明细：列表、合计，添加和删除费用后发出 "添加费用" 事件
 */
public class OrderSpendActivity extends MyActivity {
    //工程费用明细
    private static final String GET_ORDER_SPEND = "query?proname=JJ0650";
    //工程费用增删
    private static final String ORDER_SPEND = "work?proname=IN0650";

    RecyclerView rc_spend;
    TextView tv_heji;
    /**
     * Project code from the intent, sent with every query and change.
     */
    String order_code = "";
    OrderSpendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_spend;
    }

    @Override
    protected void initView() {
        order_code = getIntent().getStringExtra("order_code");
        adapter = new OrderSpendAdapter(this);
        // position is captured when the row is clicked. The fee id is read from whatever row sits
        // at that position when the user confirms.
        adapter.setOnChildClickListener(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog, (recyclerView, view, position) -> new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除该费用？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener((MessageDialog.OnListener) dialog -> setSpend("delete", adapter.getItem(position).getFee_id(), "", ""))
                .show());
        rc_spend.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getSpend();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            showAddDialog();
        }
    }

    private void getSpend() {
        OkGo.<String>post(URLinterface.getURL() + GET_ORDER_SPEND).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SpendModel data = gson.fromJson(response.body(), SpendModel.class);
                if (data == null) return;
                // The sum is built in BigDecimal from the fee strings, so lines of 0.1 and 0.2
                // total exactly 0.3. A fee string that is not a number makes the BigDecimal
                // constructor throw.
                BigDecimal heji = BigDecimal.ZERO;
                for (SpendModel.RowsBean row : data.getRows()) {
                    heji = heji.add(new BigDecimal(row.getFee_amount()));
                }
                // toPlainString keeps the sum out of exponent notation before it goes to
                // StrUtils.Format.
                tv_heji.setText("合计：¥" + StrUtils.Format(heji.toPlainString()));
                adapter.setData(data.getRows());
            }
        });
    }

    private void showAddDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_add_spend);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        EditText et_name = dialog.findViewById(R.id.et_name);
        EditText et_money = dialog.findViewById(R.id.et_money);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The text is not trimmed, so a name of only spaces passes. The amount is sent exactly
            // as typed.
            if (et_name.getText().toString().equals("")) {
                toast("请输入费用名称");
                return;
            }
            if (et_money.getText().toString().equals("")) {
                toast("请输入费用金额");
                return;
            }
            // Insert sends an empty fee_id, and delete sends an empty name and amount, so one
            // method serves both actions.
            setSpend("insert", "", et_name.getText().toString(), et_money.getText().toString());
            // The dialog closes as soon as the request starts. A failure only shows afterwards as
            // a toast.
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setSpend(String action, String fee_id, String fee_name, String fee_amount) {
        showDialog("正在提交...");
        OkGo.<String>post(URLinterface.getURL() + ORDER_SPEND)
                .params("action", action)
                .params("order_code", order_code)
                .params("fee_id", fee_id)
                .params("fee_name", StrUtils.textToUrlCode_one(fee_name))
                .params("fee_amount", fee_amount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                        // Only an "ok" result refreshes the list and posts the event. Anything
                        // else just shows a toast.
                        if (data.getResult().equals("ok")) {
                            getSpend();
                            EventBus.getDefault().post("添加费用");
                            toast("提交成功");
                        } else {
                            toast("提交失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the "submitting" dialog opened by setSpend, after success or
                        // error.
                        hideDialog();
                    }
                });
    }
}
