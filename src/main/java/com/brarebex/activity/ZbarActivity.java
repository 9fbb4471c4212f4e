/*
 * Looks up a typed barcode and acts on it according to the selected service type. initView reads
 * "type", "srv_code" and "sn_code" from the intent and builds a horizontal type picker, and btn_ok
 * sends the trimmed input to getCode. For "安装" it opens InstallOrderActivity with the whole result
 * and the code, for "清洗" with a code equal to sn_code it opens ServeDetailActivity with the first
 * row and srv_code, and in every other case it only appends whether the code matches sn_code.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.adapter.FuwuTypeListAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.GetCodeModel;
import com.cylero.news.app.URLinterface;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

/**
 * 扫机身条码（这里没有相机，输入扫码所得的条码）：按条码查到产品后，"安装" 打开安装单，"清洗" 是服务单上那台（sn_code）时打开清洗单（srv_code），"维修" 核对维修单条码（sn_code）
 */
public class ZbarActivity extends MyActivity {

    FuwuTypeListAdapter fuwuTypeListAdapter;
    EditText et_code;
    TextView tv_result;
    /**
     * Positions in this list are the adapter positions, so the click handler maps position to type
     * and initView maps type back to position with indexOf.
     */
    List<String> types = Arrays.asList("安装", "清洗", "维修");
    /**
     * Default used when the intent carries no "type" extra.
     */
    String type = "安装";
    String srv_code = "";
    /**
     * Null when the extra is absent; code.equals(null) is false, so then no code ever counts as
     * matching.
     */
    String sn_code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zbar;
    }

    @Override
    protected void initView() {
        // A type outside the three listed is still kept and later falls through to the matching
        // check in getCode.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        srv_code = getIntent().getStringExtra("srv_code");
        sn_code = getIntent().getStringExtra("sn_code");
        et_code = findViewById(R.id.et_code);
        tv_result = findViewById(R.id.tv_result);
        RecyclerView rc_type = findViewById(R.id.rc_type);
        rc_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fuwuTypeListAdapter = new FuwuTypeListAdapter(this);
        fuwuTypeListAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            type = types.get(position);
            fuwuTypeListAdapter.setIsSelect(position);
        });
        rc_type.setAdapter(fuwuTypeListAdapter);
        fuwuTypeListAdapter.setData(types);
        fuwuTypeListAdapter.setIsSelect(types.indexOf(type));
        // Input is trimmed, so surrounding spaces do not affect the lookup or the sn_code
        // comparison.
        findViewById(R.id.btn_ok).setOnClickListener(v -> getCode(et_code.getText().toString().trim()));
    }

    @Override
    protected void initData() {
    }

    private void getCode(String code) {
        // The dialog is hidden in onFinish, which follows either success or error.
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_CODE)
                .params("sequence_code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GetCodeModel model = gson.fromJson(response.body(), GetCodeModel.class);
                        // With no rows nothing opens, and the user stays on this screen to try
                        // another code.
                        if (model.getRows().size() == 0) {
                            toast("未查询到该产品");
                            return;
                        }
                        // Only the first row is used, even if several come back.
                        GetCodeModel.RowsBean row = model.getRows().get(0);
                        tv_result.setText(row.getProduct_name() + "  型号:" + row.getProduct_code() + "  S/N:" + row.getSequence_code());
                        Intent intent = new Intent();
                        if (type.equals("安装")) {
                            intent.setClass(ZbarActivity.this, InstallOrderActivity.class);
                            // The install screen gets the whole GetCodeModel, while the cleaning
                            // screen gets only the first row.
                            intent.putExtra("GetCodeModel", model);
                            intent.putExtra("sequence", code);
                        } else if (type.equals("清洗") && code.equals(sn_code)) {
                            intent.setClass(ZbarActivity.this, ServeDetailActivity.class);
                            intent.putExtra("GetCodeModel", row);
                            intent.putExtra("srv_code", srv_code);
                        } else {
                            // 维修，或清洗扫到的不是服务单上的那台：核对机器是否为单上的那台
                            tv_result.append(code.equals(sn_code) ? "\n与" + type + "单条码一致" : "\n与" + type + "单条码不符");
                            // Example: with sn_code "A1" and type "维修", input "A1" appends
                            // "与维修单条码一致" and stays here; input "B2" appends "与维修单条码不符".
                            return;
                        }
                        startActivity(intent);
                        // Closes this screen after opening the next one, so going back skips it.
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("服务器异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }
}
