/*
 * Loads one pending shipment found by the "code" extra, fills the header fields and item list, and
 * ships the selected items. getList queries the order and selects every row. The ship button
 * checks that something is selected and opens a dialog where a carrier must be picked through
 * getWuliuname. Confirming calls gettyCode, which requests a consignment number and passes it to
 * setOrder only on success. setOrder submits the selection and closes the screen on "ok". Each
 * request shows the progress dialog and hides it in onFinish.
 */
package com.cylero.news.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.api.Api;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.model.ResultModel;
import com.brarebex.model.WuliuNameModel;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.FhqrListModel;
import com.cylero.news.model.TuoyunModel;
import com.cylero.news.ui.adapter.OrderFhqrAdapter;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码得到的一张待发货单（extra "code"）：收货信息、配货明细，确认发货后通知发货确认列表刷新
 */
public class FhqrDetailActivity extends MyActivity {
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_ordercode)
    TextView tv_ordercode;
    @BindView(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_Switch)
    Button btn_fahuo;
    @BindView(R.id.rl_amount)
    RelativeLayout rl_amount;
    @BindView(R.id.tv_amount_info)
    TextView tv_amount_info;
    @BindView(R.id.tv_yingfu)
    TextView tv_yingfu;
    @BindView(R.id.tv_dahui)
    TextView tv_dahui;
    @BindView(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog)
    Button btn_dayin;

    OrderFhqrAdapter fhqrAdapter;
    String code = "";
    /**
     * Carrier label inside the ship dialog that is open. It is kept as a field so the carrier menu
     * opened by getWuliuname can write the chosen name into it.
     */
    TextView tv_wl_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fhqr_detail;
    }

    @Override
    protected void initView() {
        code = getIntent().getStringExtra("code");
        fhqrAdapter = new OrderFhqrAdapter(this);
        // The adapter reports the selection count when it changes, which keeps the button label in
        // step.
        fhqrAdapter.onSelectedCallback(count -> btn_fahuo.setText("确认发货(" + count + ")"));
        rc_list.setAdapter(fhqrAdapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        showDialog();
        // sh_sts is fixed to "F", and the code goes through StrUtils.textToUrlCode_one before it
        // is sent as concent.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_FHQR)
                .params("sh_sts", "F")
                .params("concent", StrUtils.textToUrlCode_one(code))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FhqrListModel model = gson.fromJson(response.body(), FhqrListModel.class);
                        // When nothing is found, a toast is shown and the screen stays empty.
                        if (model == null || model.getRows().size() == 0) {
                            toast("未查询到待发货的订单");
                            return;
                        }
                        // The order code, date and recipient fields are taken from the first row
                        // only.
                        FhqrListModel.RowsBean row = model.getRows().get(0);
                        tv_ordercode.setText(row.getBack_code());
                        tv_date.setText(row.getBack_date());
                        tv_name.setText(row.getArr_man());
                        tv_phone.setText(row.getArr_tel());
                        tv_address.setText(row.getArr_address());
                        // The amounts are summed with BigDecimal so decimal values add exactly;
                        // for example, 10.10 and 0.20 give 10.30. Each back_amount passes through
                        // StrUtils.Format first, and the result must be a string BigDecimal
                        // accepts.
                        BigDecimal amount = BigDecimal.ZERO;
                        for (FhqrListModel.RowsBean r : model.getRows()) {
                            amount = amount.add(new BigDecimal(StrUtils.Format(r.getBack_amount())));
                        }
                        tv_amount_info.setText("共" + model.getRows().size() + "项");
                        tv_yingfu.setText("¥" + StrUtils.Format(amount.toPlainString()));
                        fhqrAdapter.setData(model.getRows());
                        // Every row starts selected, so the button shows the full row count until
                        // the user changes the selection.
                        fhqrAdapter.selectAll();
                        btn_fahuo.setText("确认发货(" + fhqrAdapter.getCount() + ")");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    @OnClick({com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_Switch, R.id.tv_dahui,
            com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog, R.id.tv_copy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", tv_ordercode.getText()));
                toast("已复制");
                break;
            case com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_CompoundButton_Switch:
                // The selection comes back as a string; an empty one means no row is selected.
                if (fhqrAdapter.getSelectedItem().equals("")) {
                    toast("还没有选择");
                    return;
                }
                showFhqrDialog();
                break;
        }
    }

    private void showFhqrDialog() {
        BaseDialog dialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_fhqr)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .create();
        // The dialog views are looked up after create() so the listeners below can reach them.
        tv_wl_name = dialog.findViewById(R.id.tv_wl_name);
        EditText et_code = dialog.findViewById(R.id.et_code);
        EditText et_count = dialog.findViewById(R.id.et_count);
        // The scan icon is hidden in this dialog, so the tracking number is typed in.
        dialog.findViewById(R.id.img_saoma).setVisibility(View.GONE);
        dialog.findViewById(R.id.ll_wuliu).setOnClickListener(v -> getWuliuname());
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // A carrier is required. The tracking number and count are sent as typed, even when
            // empty.
            if (tv_wl_name.getText().toString().equals("")) {
                toast("请选择物流公司");
                return;
            }
            dialog.dismiss();
            // The dialog closes first, then the two-step submit starts with the values typed at
            // this moment.
            gettyCode(tv_wl_name.getText().toString(), et_code.getText().toString(), et_count.getText().toString());
        });
        dialog.show();
    }

    //物流公司
    private void getWuliuname() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_WULIU_NAME_LIST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WuliuNameModel model = gson.fromJson(response.body(), WuliuNameModel.class);
                        // When no carriers come back, a toast is shown and no menu opens.
                        if (model == null || model.getRows().size() == 0) {
                            toast("未查询到物流公司信息");
                            return;
                        }
                        List<String> data = new ArrayList<>();
                        for (WuliuNameModel.RowsBean row : model.getRows()) {
                            data.add(row.getExp_name());
                        }
                        // The picked name is written into tv_wl_name, the label of the ship dialog
                        // that is open.
                        new MenuDialog.Builder(FhqrDetailActivity.this)
                                .setList(data)
                                .setListener((MenuDialog.OnListener<String>) (dialog, position, string) -> tv_wl_name.setText(string))
                                .show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    //生成托运单号后确认发货
    private void gettyCode(String wl_name, String wl_code, String wl_count) {
        showDialog("正在生成托运单号...");
        // The consignment number is requested for the user value stored under YHDM.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_TUOYUN_CODE)
                .params("LS.YHDM", StrUtils.getUserDataXX("YHDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuoyunModel model = gson.fromJson(response.body(), TuoyunModel.class);
                        if (model == null || model.getRows().size() == 0) {
                            toast("生成托运单失败");
                            return;
                        }
                        // The brand_code of the first returned row is passed to setOrder as
                        // tyd_code, so the shipment is submitted only after this step succeeds.
                        setOrder(model.getRows().get(0).getBrand_code(), wl_name, wl_code, wl_count);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    private void setOrder(String tydCode, String wl_name, String wl_code, String wl_count) {
        showDialog();
        // phd_id carries the adapter's selection string. man and taf_company are encoded by
        // textToUrlCode_one, while taf_code and num are sent unchanged.
        OkGo.<String>post(URLinterface.getURL() + Api.SET_ORDER_FHQR)
                .params("action", "call")
                .params("tyd_code", tydCode)
                .params("phd_id", fhqrAdapter.getSelectedItem())
                .params("man", StrUtils.textToUrlCode_one(StrUtils.getUserDataXX("XM", this)))
                .params("taf_company", StrUtils.textToUrlCode_one(wl_name))
                .params("taf_code", wl_code)
                .params("num", wl_count)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel model = gson.fromJson(response.body(), ResultModel.class);
                        if (model == null) {
                            toast("操作异常");
                            return;
                        }
                        // Only a result of "ok" counts as success; any other result shows the
                        // server's reason and keeps the screen open.
                        if (model.getResult().equals("ok")) {
                            toast("确认发货成功");
                            // Posted on the default EventBus as a plain string, so a subscriber
                            // has to match this exact text.
                            EventBus.getDefault().post("发货确认_刷新列表");
                            finish();
                        } else {
                            toast(model.getReason());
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
