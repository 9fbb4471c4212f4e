/*
 * Builds a result Intent for a filter screen: a date choice always, plus a status choice and a
 * service-manager choice for the types 保养量 and 维修量. initView decides which lists exist from the
 * type extra, and initData loads the manager list only when that adapter was created. The OK
 * button checks that a custom range has both dates, copies each adapter's current selection into
 * extras, sets RESULT_OK and finishes.
 */
package com.brarebex.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.adapter.Filter2Adapter;
import com.brarebex.adapter.FilterAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.model.FilterModel;
import com.brarebex.model.FwjlListModel;
import com.cylero.news.app.URLinterface;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 筛选：时间（"date"，自定义时 "date_1"/"date_2"）；type 为 "保养量"、"维修量" 时还有状态（"fiilter"、"fiilter_name"）和服务经理（"srv_man"）
 */
public class FilterSHActivity extends MyActivity {

    FilterAdapter dateAdapter;
    FilterAdapter stsAdapter;
    Filter2Adapter fwjlAdapter;
    TextView tv_date_1, tv_date_2;
    /**
     * Read from the type extra. It is null when absent, which the equals checks written with the
     * literal first still handle.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_sh;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        tv_date_1 = findViewById(R.id.tv_date_1);
        tv_date_2 = findViewById(R.id.tv_date_2);
        tv_date_1.setOnClickListener(v -> selectDate(tv_date_1));
        tv_date_2.setOnClickListener(v -> selectDate(tv_date_2));
        dateAdapter = new FilterAdapter(this);
        // Each label is also its value, so callers receive the label text as date and switch on
        // it.
        dateAdapter.setData(Arrays.asList(new FilterModel("今日", "今日"), new FilterModel("本月", "本月"),
                new FilterModel("最近三个月", "最近三个月"), new FilterModel("今年", "今年"), new FilterModel("自定义", "自定义")));
        setList(R.id.rc_date, dateAdapter);
        if ("保养量".equals(type) || "维修量".equals(type)) {
            // Status labels use 清洗 for 保养量 and 处理 for 维修量. The values are empty for 全部, F for not
            // done and T for done.
            String done = type.equals("保养量") ? "清洗" : "处理";
            stsAdapter = new FilterAdapter(this);
            stsAdapter.setData(Arrays.asList(new FilterModel("全部", ""), new FilterModel("未" + done, "F"), new FilterModel("已" + done, "T")));
            setList(R.id.rc_sts, stsAdapter);
            fwjlAdapter = new Filter2Adapter(this);
            setList(R.id.rc_fwjl, fwjlAdapter);
            findViewById(R.id.ll_sts).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Only the custom choice requires both date fields. Other choices still send whatever
            // the fields hold, often empty text.
            if ("自定义".equals(dateAdapter.getName()) && (tv_date_1.length() == 0 || tv_date_2.length() == 0)) {
                toast("请选择开始和结束日期");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("date", dateAdapter.getName());
            intent.putExtra("date_1", tv_date_1.getText().toString());
            intent.putExtra("date_2", tv_date_2.getText().toString());
            // stsAdapter and fwjlAdapter are created together, so one null check covers both.
            if (stsAdapter != null) {
                intent.putExtra("fiilter", stsAdapter.getValue());
                intent.putExtra("fiilter_name", stsAdapter.getName());
                intent.putExtra("srv_man", fwjlAdapter.getValue());
            }
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        // Skipped for other types, where no manager list exists.
        if (fwjlAdapter != null) {
            OkGo.<String>post(URLinterface.getURL() + Api.GET_FWJL)
                    .params("agent_code", agentCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only onSuccess is handled, so a failed request leaves the manager
                            // list empty.
                            fwjlAdapter.setData(gson.fromJson(response.body(), FwjlListModel.class).getRows());
                        }
                    });
        }
    }

    private void setList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        // Every list is a three-column grid.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }

    private void selectDate(TextView textView) {
        Calendar c = Calendar.getInstance();
        // DatePickerDialog reports a 0-based month, hence month + 1. For example, month 0 and day
        // 5 become 01 and 05, giving yyyy-01-05.
        new DatePickerDialog(this, (view, year, month, day) -> textView.setText(String.format("%d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
