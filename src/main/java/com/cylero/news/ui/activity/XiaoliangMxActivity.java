/*
 * Shows a detail list and a total line for one product over a date range, all read from the
 * launching intent. initData fires two independent requests built by post(), whose replies can
 * arrive in either order. The detail rows refill the shared list through showRows, and the total
 * fills tv_total. Only the detail request shows a loading state. On error it offers a retry that
 * runs initData again, which also re-sends the total request.
 */
package com.cylero.news.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarebex.action.StatusAction;
import com.brarebex.common.MyActivity;
import com.brarebex.widget.HintLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 销量明细：所查产品在统计日期内的订单明细（订单号、日期、客户、数量、金额）和合计
 */
public class XiaoliangMxActivity extends MyActivity implements StatusAction {
    /**
     * Backing list shared with the adapter. It is final, so it is refilled in place rather than
     * replaced.
     */
    final List<JSONObject> list = new ArrayList<>();
    BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiaoliang_mx;
    }

    @Override
    protected void initView() {
        TextView tv_type = findViewById(R.id.tv_type);
        TextView tv_date = findViewById(R.id.tv_date);
        // An absent extra shows as the text "null", because string concatenation turns a null
        // reference into that word.
        tv_type.setText("型号:" + getIntent().getStringExtra("type"));
        tv_date.setText("统计日期:" + getIntent().getStringExtra("back_date1") + "至" + getIntent().getStringExtra("back_date2"));
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_finance_row, list) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.item_title, item.getString("back_code"));
                helper.setText(R.id.item_sub, item.getString("back_date") + "  " + item.getString("agent_name"));
                // The amount goes through StrUtils.Format while the quantity is shown as received.
                // Both share one view, split by a line break.
                helper.setText(R.id.item_amount, "数量:" + item.getString("back_num") + "\n¥" + StrUtils.Format(item.getString("back_amount")));
            }
        };
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoading();
        post(URLinterface.ChaXiaoLiang).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply must be a JSON object with a rows array. Each element is kept as a
                // JSONObject and read by key in convert.
                showRows(list, JSONObject.parseObject(response.body()).getJSONArray("rows").toJavaList(JSONObject.class), adapter);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showError(v -> initData());
            }
        });
        post(URLinterface.XiaoLiangHeJi).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the first row of the total reply is read. It supplies num, back_num and
                // back_amount.
                JSONObject sum = JSONObject.parseObject(response.body()).getJSONArray("rows").getJSONObject(0);
                ((TextView) findViewById(R.id.tv_total)).setText("共计" + sum.getString("num") + "笔, 数量" + sum.getString("back_num")
                        + ", 金额" + StrUtils.Format(sum.getString("back_amount")) + "元");
            }
        });
    }

    /** 明细和合计按同一产品、同一统计日期查询 */
    private PostRequest<String> post(String api) {
        // The intent key is product_Id, with a capital I, while the request parameter is
        // product_id.
        return OkGo.<String>post(URLinterface.getURL() + api)
                .params("product_id", getIntent().getStringExtra("product_Id"))
                .params("back_date1", getIntent().getStringExtra("back_date1"))
                .params("back_date2", getIntent().getStringExtra("back_date2"));
    }

    @Override
    public HintLayout getHintLayout() {
        // Looked up by id on each call rather than cached.
        return findViewById(R.id.mHintLayout);
    }
}
