/*
 * Shows one after-sales product passed in the launching Intent, lists the after-sales types the
 * server returns for it, and forwards the chosen type to TuihuoActivity. initView reads the
 * "product" extra. initData relies on that extra: it fills the header views, attaches the adapter
 * and then calls getType, whose response Gson parses into the adapter. Tapping a row's stb_type
 * child opens TuihuoActivity with the product and that row's after_type, then closes this screen.
 * A separate click handler shows a dialog that passes a value from user data to dial.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.BaseAdapter;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.MessageDialog;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ShouhouProjuctModel;
import com.cylero.news.model.ShouhouTypeModel;
import com.cylero.news.ui.adapter.ShouhouTypeAdapter;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ShouhouTypeActivity extends MyActivity implements BaseAdapter.OnChildClickListener {

    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;

    // 数据
    ShouhouProjuctModel.RowsBean product;

    /**
     * Assigned in initData before the request starts, so onSuccess and onChildClick always have an
     * adapter to use.
     */
    ShouhouTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouhou_type;
    }

    @Override
    protected void initView() {
        // Callers must put a Parcelable under "product", because initData reads its getters
        // without a null check.
        product = getIntent().getParcelableExtra("product");
    }

    @Override
    protected void initData() {
        typeAdapter = new ShouhouTypeAdapter(this);
        // Only clicks on the stb_type child inside a row reach onChildClick; other taps on the row
        // do not.
        typeAdapter.setOnChildClickListener(R.id.stb_type, this);
        rc_list.setAdapter(typeAdapter);

        tv_name.setText(product.getProduct_name());
        // Joins code and size with a slash, e.g. code "A1" and size "M" give "A1/M".
        tv_type.setText(product.getProduct_code() + "/" + product.getProduct_size());
        GlideUtils.load(getContext(), product.getProduct_image(), img_icon);

        // Called last, after the adapter is attached, so the response has somewhere to go.
        getType();
    }

    @OnClick(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SeekBar_Discrete)
    public void onViewClicked(View view) {
        if (view.getId() == com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SeekBar_Discrete) {    //联系客服
            // The stored "BGIMAGE" value is shown as the message and passed to dial when the user
            // confirms; cancel only closes the dialog.
            new MessageDialog.Builder(getActivity())
                    .setTitle("联系客服")
                    .setMessage(StrUtils.getUserDataXX("BGIMAGE", this))
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener(dialog -> dial(StrUtils.getUserDataXX("BGIMAGE", this)))
                    .show();
        }
    }

    /**
     * 获取退货类型
     */
    private void getType() {
        // Posts product_id to the JJ0506 query; only onSuccess is overridden here.
        OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0506")
                .params("product_id", product.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShouhouTypeModel model = new Gson().fromJson(response.body(), ShouhouTypeModel.class);
                        // Gson returns null for an empty body, which shows the toast; otherwise
                        // the rows replace the adapter's data.
                        if (model == null) {
                            toast("查询数据异常");
                        } else {
                            typeAdapter.setData(model.getRows());
                        }
                    }
                });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent();
        intent.setClass(this, TuihuoActivity.class);
        intent.putExtra("product", product);
        // position indexes the adapter's current rows, so after_type comes from the tapped row.
        intent.putExtra("type", typeAdapter.getItem(position).getAfter_type());
        startActivity(intent);
        // Finishing here means back from TuihuoActivity skips this screen.
        finish();
    }

}
