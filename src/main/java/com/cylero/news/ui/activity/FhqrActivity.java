/*
 * Lists the orders awaiting shipment confirmation and lets the user select some and confirm them
 * as shipped. getList posts a fixed status flag plus the URL-encoded search text and fills the
 * adapter. Confirming runs in a chain: the dialog copies company, tracking code and count into the
 * wl_* fields, gettyCode then fetches a consignment code, and setOrder posts it with the selected
 * ids before clearing the checks and reloading. The dialog's views are kept in fields so the
 * scanner result and the company menu can write into them, so showFhqrDialog must run before
 * either.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.action.StatusAction;
import com.brarebex.activity.SearchActivity;
import com.brarebex.api.Api;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.model.ResultModel;
import com.brarebex.model.WuliuNameModel;
import com.brarebex.widget.HintLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.FhqrListModel;
import com.cylero.news.model.TuoyunModel;
import com.cylero.news.ui.adapter.OrderFhqrAdapter;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's selection callback so the confirm button label follows the checked count,
 * and as a StatusAction whose loading, empty and error states are drawn in hl_status_hint.
 */
public class FhqrActivity extends MyActivity implements StatusAction, OrderFhqrAdapter.SelectedCallback {
    @BindView(R.id.rc_list) RecyclerView rc_list;
    @BindView(R.id.hl_status_hint) HintLayout hl_status_hint;

    @BindView(R.id.checkbox) AppCompatCheckBox checkbox;

    @BindView(R.id.btn_ok) Button btn_ok;

    OrderFhqrAdapter fhqrAdapter;

    /**
     * Reassigned each time the confirm dialog is built and null before that; the company menu and
     * the scan result write into whichever dialog was built last.
     */
    TextView tv_wl_name;
    EditText et_code;

    /**
     * Copied from the dialog when it is confirmed and read later by setOrder, after the
     * asynchronous consignment-code request returns.
     */
    String wl_name = "";
    String wl_code = "";
    String wl_count = "";

    /**
     * Starts empty, is replaced by each search result, and is sent URL-encoded on every list load,
     * including refreshes after confirming.
     */
    String search_txt = "";

    /**
     * Mirrors the select-all checkbox; only the select-all row flips it, so clearing checks
     * elsewhere leaves it unchanged.
     */
    boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.title_template;
    }

    @Override
    protected void initView() {
        fhqrAdapter = new OrderFhqrAdapter(this);
        rc_list.setAdapter(fhqrAdapter);
        // The callback is registered after the adapter is attached, so selection changes update
        // btn_ok through setSelectedCallback.
        fhqrAdapter.onSelectedCallback(this);
    }

    @Override
    protected void initData() {
        getList();
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, QrcodeActivity.class);
        intent.putExtra("type","发货确认扫码");
        startActivity(intent);
    }

    @OnClick({R.id.btn_ok,R.id.ll_search,R.id.ll_selectall})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                // The adapter reports its selection as one string, and an empty string means
                // nothing is checked; the same string is later sent as phd_id.
                if(fhqrAdapter.getSelectedItem().equals("")){
                    toast("还没有选择");
                    return;
                }

                showFhqrDialog();

                break;

            case R.id.ll_search:
                // Request code 1001 is matched in onActivityResult, which stores the search text
                // and reloads.
                startActivityForResult(new Intent(this, SearchActivity.class),1001);
                break;

            case R.id.ll_selectall:

                // Toggles against the stored flag rather than the checkbox state, then syncs the
                // checkbox to the new flag.
                if(isSelect){
                    fhqrAdapter.cleanItemChecked();
                }else{
                    fhqrAdapter.selectAll();
                }

                isSelect = !isSelect;

                checkbox.setChecked(isSelect);

                // The label is rebuilt here because selecting everything in bulk may not fire the
                // per-item callback.
                btn_ok.setText("确认发货("+fhqrAdapter.getCount()+")");

                break;

        }
    }

    @Override
    @Subscribe
    public void onEvent(String str){
        // Only this exact event string triggers a reload; checks are cleared first so selections
        // from the old list do not carry over.
        if(str.equals("发货确认_刷新列表")){

            fhqrAdapter.cleanItemChecked();
            getList();

        }
    }

    private void getList(){
        showLoading();

        OkGo.<String>post(URLinterface.getURL()+ Api.GET_ORDER_FHQR)
                .params("sh_sts","F")
                .params("concent", StrUtils.textToUrlCode_one(search_txt))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FhqrListModel model = gson.fromJson(response.body(),FhqrListModel.class);

                        // A body Gson cannot map (for example an empty one) gives null, shown as
                        // an error whose retry calls getList again.
                        if(model == null){
                            showError(v -> getList());
                            return;
                        }

                        // Clears the adapter before showing the empty state so rows from an
                        // earlier search are not left behind.
                        if(model.getRows().size() == 0){
                            fhqrAdapter.clearData();
                            showEmpty();
                            return;
                        }

                        fhqrAdapter.setData(model.getRows());

                        showComplete();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showError(v -> getList());
                    }
                });

    }

    private void showFhqrDialog(){
        BaseDialog.Builder mBuilder = new BaseDialog.Builder(this);
        mBuilder.setContentView(R.layout.dialog_fhqr);
        mBuilder.setAnimStyle(R.style.ScaleAnimStyle);

        BaseDialog dialog = mBuilder.create();

        LinearLayout ll_wuliu = dialog.findViewById(R.id.ll_wuliu);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);

        // Kept in a field so a scan result arriving in onActivityResult under request code 10004
        // can fill it.
        et_code = dialog.findViewById(R.id.et_code);

        EditText et_count = dialog.findViewById(R.id.et_count);

        tv_wl_name = dialog.findViewById(R.id.tv_wl_name);

        ImageView img_saoma = dialog.findViewById(R.id.img_saoma);

        ll_wuliu.setOnClickListener(v -> {
            getWuliuname();
        });

        btn_cancle.setOnClickListener(v -> {
            dialog.dismiss();
        });

        img_saoma.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, QrcodeActivity.class);
            intent.putExtra("type","获取物流单号");
            // The scanner opens under request code 10004, so its tracking code lands in et_code of
            // this dialog.
            startActivityForResult(intent,10004);

        });

        btn_ok.setOnClickListener(v -> {
            // Only the company is required; tracking code and count are sent exactly as typed,
            // even when empty.
            if(tv_wl_name.getText().toString().equals("")){
                toast("请选择物流公司");
                return;
            }

            wl_name = tv_wl_name.getText().toString();
            wl_code = et_code.getText().toString();
            wl_count = et_count.getText().toString();

            // The dialog closes before the network chain starts, so failures are reported only by
            // toasts.
            dialog.dismiss();

            gettyCode();

        });

        dialog.show();

    }

    //获取物流公司列表
    private void getWuliuname(){
        showDialog();

        // The loading dialog opens before the request and is hidden in onFinish, which runs after
        // both success and failure.
        OkGo.<String>post(URLinterface.getURL()+Api.GET_WULIU_NAME_LIST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WuliuNameModel model = gson.fromJson(response.body(),WuliuNameModel.class);

                        if(model == null){
                            toast("数据获取异常");
                            return;
                        }

                        if(model.getRows().size() == 0){
                            toast("未查询到物流公司信息");
                            return;
                        }

                        showWuliuDialog(model.getRows());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });

    }

    /**
     * First step of confirming: posts the user's YHDM code, takes the brand code of the first
     * returned row as the consignment number and hands it to setOrder; a null model or no rows
     * stops the chain with a toast.
     */
    private void gettyCode(){
        showDialog("正在生成托运单号...");
        OkGo.<String>post(URLinterface.getURL()+Api.GET_TUOYUN_CODE)
                .params("LS.YHDM", StrUtils.getUserDataXX("YHDM",this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TuoyunModel model = gson.fromJson(response.body(),TuoyunModel.class);
                        if(model == null){
                            toast("操作发生异常");
                            return;
                        }

                        if(model.getRows().size() == 0){
                            toast("生成托运单失败");
                            return;
                        }

                        setOrder(model.getRows().get(0).getBrand_code());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });

    }

    /**
     * The user's name and the company are URL-encoded like the search text, while the consignment
     * number, tracking code, count and selected ids are sent as they are.
     */
    private void setOrder(String tydCode){
        showDialog();
        OkGo.<String>post(URLinterface.getURL()+Api.SET_ORDER_FHQR)
                .params("action","call")
                .params("tyd_code",tydCode)
                .params("phd_id",fhqrAdapter.getSelectedItem())
                .params("man", StrUtils.textToUrlCode_one(StrUtils.getUserDataXX("XM",this)))
                .params("taf_company", StrUtils.textToUrlCode_one(wl_name))
                .params("taf_code",wl_code)
                .params("num",wl_count)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel model = gson.fromJson(response.body(),ResultModel.class);
                        if(model == null){
                            toast("操作异常");
                            return;
                        }

                        // Only the result "ok" counts as success; any other value shows the
                        // server's reason and keeps the current selection.
                        if(model.getResult().equals("ok")){
                            fhqrAdapter.cleanItemChecked();
                            // Reloading after success removes the confirmed orders from the list,
                            // since the list asks only for one status.
                            getList();
                            toast("确认发货成功");
                        }else{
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

    private void showWuliuDialog(List<WuliuNameModel.RowsBean> list){

        List<String> data = new ArrayList<>();

        // Only display names go to the menu, so the chosen company is stored and sent by name, not
        // by any id.
        for(int i=0;i<list.size();i++){
            data.add(list.get(i).getExp_name());
        }

        new MenuDialog.Builder(this)
                .setList(data)
                .setListener(new MenuDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String string) {
                        // Writes into the text view of the confirm dialog built last, which the
                        // confirm button then checks for emptiness.
                        tv_wl_name.setText(string);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the launched screen returns without a result intent, and that case is
        // ignored for both request codes.
        if(requestCode == 1001 && data != null){
            search_txt = data.getStringExtra("search_txt");
            getList();
        }

        if(requestCode == 10004 && data != null){
            // et_code is only non-null once showFhqrDialog has run; request 10004 is only started
            // from inside that dialog.
            et_code.setText(data.getStringExtra("code"));
        }

    }

    @Override
    public HintLayout getHintLayout() {
        return hl_status_hint;
    }

    @Override
    public void setSelectedCallback(int count) {
        // The count argument is ignored and the label reads the adapter's count, the same source
        // the select-all branch uses.
        btn_ok.setText("确认发货("+fhqrAdapter.getCount()+")");
    }
}
