/*
 * Loads the agent's saved delivery addresses into a list and returns the tapped row as the "model"
 * extra. The title bar's right button opens GetAddressActivity; the name, phone and address parts
 * it returns are posted as a new address, and an "ok" reply triggers a fresh fetch so the new
 * entry shows. Both requests send the agent code read from the "DWDM" user data.
 */
package com.cylero.news.ui.activity.newactivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.MyActivity;
import com.brarebex.common.MyAdapter;
import com.brarebex.model.ResultModel;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.AddressListModel;
import com.cylero.news.ui.activity.GetAddressActivity;
import com.cylero.news.utils.StrUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 收货地址列表：点一行把它作为 "model" 交回调用方；标题栏"新增"经 GetAddressActivity 添加地址
 */
public class SelectAddressActivity extends MyActivity {

    MyAdapter<AddressListModel.RowsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        adapter = new MyAdapter<AddressListModel.RowsBean>(this) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The cast in onBindView relies on item_order_text having a TextView as its root.
                return new ViewHolder(R.layout.item_order_text) {
                    @Override
                    public void onBindView(int position) {
                        // Each row shows contact and phone, then on a second line the region
                        // prefix joined directly to the street address.
                        AddressListModel.RowsBean row = getItem(position);
                        ((TextView) itemView).setText(row.getJsr() + "  " + row.getJsrdh() + "\n" + row.getShdzjc() + row.getShdz());
                    }
                };
            }
        };
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // The whole RowsBean goes back in the result, not an id, so the caller gets the row as
            // the server sent it.
            setResult(RESULT_OK, new Intent().putExtra("model", adapter.getItem(position)));
            finish();
        });
        ((RecyclerView) findViewById(R.id.rc_list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        OkGo.<String>post(URLinterface.getURL() + URLinterface.GET_ADDRESS_LIST)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressListModel model = gson.fromJson(response.body(), AddressListModel.class);
                        // A body that parses to null keeps the old rows and only shows a toast;
                        // otherwise the adapter gets the new rows.
                        if (model == null) {
                            toast("数据返回异常");
                            return;
                        }
                        adapter.setData(model.getRows());
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        // Request code 7002 is the one onActivityResult matches.
        startActivityForResult(new Intent(this, GetAddressActivity.class), 7002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-null data is required; resultCode is not checked.
        if (requestCode == 7002 && data != null) {
            addAddress(data);
        }
    }

    private void addAddress(Intent data) {
        // Name and address texts go through textToUrlCode_one before sending, while the phone is
        // sent as is; shdzjc is province, city and area joined with no separator.
        OkGo.<String>post(URLinterface.getURL() + URLinterface.EDIT_ADDRESS)
                .params("action", "insert")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .params("jsr", StrUtils.textToUrlCode_one(data.getStringExtra("name")))
                .params("jsrdh", data.getStringExtra("phone"))
                .params("shdzjc", StrUtils.textToUrlCode_one(data.getStringExtra("province") + data.getStringExtra("city") + data.getStringExtra("area")))
                .params("shdz", StrUtils.textToUrlCode_one(data.getStringExtra("address")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        // A null body or any result other than "ok" is reported as a failure, and
                        // the list is not reloaded.
                        if (resultModel != null && "ok".equals(resultModel.getResult())) {
                            getList();
                        } else {
                            toast("提交失败");
                        }
                    }
                });
    }
}
