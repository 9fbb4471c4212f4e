/*
 * Shows one service order fetched by srv_code and lets the user accept it, start the repair flow,
 * call the contact, or, in edit mode, pick fault types and return them to the caller. initView
 * reads srv_code from the launching intent, and initData adjusts the layout for edit mode and
 * calls getAzorder. That response fills the views and the series_code, fault_type and sn_code
 * fields that later steps send. Fault picking has two tiers: guzhang_list loads first-level types
 * for series_code, ShowTagsDialog lists them and calls getGuzhang_two for the chosen one, and
 * SelectAdapter records which second-level names are ticked. Confirming joins the ticks into
 * fault_type and rewrites the memo, which onRightClick returns through setResult.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.adapter.GuzhangOneAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.GuzhangOneModel;
import com.brarebex.model.OrderInfoSHModel;
import com.brarebex.model.ResultModel;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 维修单界面
 */

public class WXorderActivity extends MyActivity {

    @BindView(R.id.tv_arr_name)
    TextView tv_arr_name;
    @BindView(R.id.tv_arr_phone)
    TextView tv_arr_phone;
    @BindView(R.id.tv_arr_address)
    TextView tv_arr_address;
    @BindView(R.id.btn_jd)
    TextView btn_jd;
    @BindView(R.id.btn_weixiu)
    TextView btn_weixiu;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_sn)
    TextView tv_product_sn;
    @BindView(R.id.tv_product_type)
    TextView tv_product_type;
    @BindView(R.id.tv_az_date)
    TextView tv_az_date;
    @BindView(R.id.tv_fenxiao_name)
    TextView tv_fenxiao_name;
    @BindView(R.id.tv_fujl_name)
    TextView tv_fujl_name;
    @BindView(R.id.tv_fuwu_type)
    TextView tv_fuwu_type;
    @BindView(R.id.rbtn_bn)
    RadioButton rbtn_bn;
    @BindView(R.id.rbtn_bw)
    RadioButton rbtn_bw;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.tv_memo)
    TextView tv_memo;
    @BindView(R.id.tv_select_guzhang)
    TextView tv_select_guzhang;
    @BindView(R.id.tv_wxr)
    TextView tv_wxr;


    /**
     * Read from the launching intent in initView and sent as the key of the order lookup, the
     * accept request and the repair screen.
     */
    String srv_code = "";//服务单编码
    String sn_code = "";//编码
    /**
     * Set from the first order row in getAzorder; before that response arrives, guzhang_list sends
     * it as an empty string.
     */
    String series_code = "";//机器型号
    /**
     * Holds the server's value after getAzorder and is replaced by the '|'-joined selection when
     * the dialog is confirmed; onRightClick returns whichever value is current.
     */
    String fault_type = "";//故障类型

    /**
     * Name of the first-level fault currently chosen in the dialog; setMemoTxt writes it before
     * the second-level names.
     */
    String guzhang_one = "";//一级故障类型


    @Override
    protected int getLayoutId() {
        return R.layout.activity_w_xorder;
    }

    @Override
    protected void initView() {
        srv_code = getIntent().getStringExtra("srv_code");

    }

    @Override
    protected void initData() {
        try {
            // A launch without a "type" extra makes getStringExtra return null and equals throw;
            // the empty catch swallows that, so the layout keeps its defaults and the order still
            // loads below.
            if (getIntent().getStringExtra("type").equals("维修单编辑")) {
                ll_menu.setVisibility(View.GONE);
                getTitleBar().setRightTitle("修改");
                tv_select_guzhang.setVisibility(View.VISIBLE);


            }
        } catch (Exception e) {

        }

        getAzorder();
    }

    /**
     * Closes this screen when the exact string "维修交单" is posted on the EventBus.
     */
    @Subscribe
    @Override
    public void onEvent(String event) {
        if (event.equals("维修交单")) {
            finish();
        }
    }


    /**
     * Returns the current fault_type and memo text under result code 1005 and closes; anything not
     * changed in the dialog goes back as getAzorder loaded it.
     */
    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("fault_type", fault_type);
        intent.putExtra("memo", tv_memo.getText().toString());
        setResult(1005, intent);
        finish();
    }

    @OnClick({R.id.btn_jd, R.id.btn_weixiu, R.id.tv_arr_phone, R.id.tv_select_guzhang})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_jd:
                // The accept request is sent only after the user confirms; cancelling does
                // nothing.
                new MessageDialog.Builder(this).setTitle("提示")
                        .setMessage("确定接单？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                jiedan();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();

                break;
            case R.id.btn_weixiu:
                // Opens ZbarActivity in "维修" mode with both codes; sn_code is still empty if
                // getAzorder has not filled it yet.
                intent = new Intent();
                intent.setClass(this, ZbarActivity.class);
                intent.putExtra("type", "维修");
                intent.putExtra("srv_code", srv_code);
                intent.putExtra("sn_code", sn_code);
                startActivity(intent);
                break;
            case R.id.tv_arr_phone:
                // The menu holds a single entry, the displayed contact number, so choosing it
                // dials that number.
                List<String> data = new ArrayList<>();
                data.add(tv_arr_phone.getText().toString());
                new MenuDialog.Builder(this)
                        .setList(data)
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, String data) {
                                dial(data);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_select_guzhang:
                guzhang_list();
                break;
        }
    }

    //查询故障类型1级
    private void guzhang_list() {
        // The loading dialog shown here is hidden in onFinish, which OkGo runs after success or
        // error; only a successful response opens the picker.
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_GUZHANG_ONE)
                .params("series_code", series_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GuzhangOneModel model = gson.fromJson(response.body(), GuzhangOneModel.class);
                        ShowTagsDialog(model);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });

    }

    private void jiedan() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.WEIXIU_JIEDAN)
                .params("action", "update")
                .params("srv_code", srv_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel model = gson.fromJson(response.body(), ResultModel.class);
                        // Only a result of "ok" counts as accepted: it posts "接单成功" on the
                        // EventBus so other screens can react, then closes this one.
                        if (model.getResult().equals("ok")) {
                            toast("已成功接单");
                            EventBus.getDefault().post("接单成功");
                            finish();
                        } else {
                            toast("接单失败");
                        }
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


    /**
     * Loads the order for srv_code and fills the screen from the first returned row only; any
     * further rows are ignored.
     */
    private void getAzorder() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER)
                .params("srv_code", srv_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderInfoSHModel model = gson.fromJson(response.body(), OrderInfoSHModel.class);
                        // An empty row list leaves every view at its layout default and
                        // series_code, fault_type and sn_code unchanged.
                        if (model.getRows().size() == 0) {
                            toast("未查询到信息");
                        } else {
                            tv_arr_name.setText(model.getRows().get(0).getArr_man());
                            tv_arr_phone.setText(model.getRows().get(0).getArr_tel());

                            String province = model.getRows().get(0).getProvince();
                            String city = model.getRows().get(0).getCity();
                            String conty = model.getRows().get(0).getCounty();
                            String arr_address = model.getRows().get(0).getArr_address();
                            // Province, city and county are joined with no separator and a single
                            // space precedes the street address, e.g. "A", "B", "C", "D" gives
                            // "ABC D".
                            tv_arr_address.setText(province + city + conty + " " + arr_address);

                            tv_product_name.setText(model.getRows().get(0).getProduct_name());
                            tv_product_sn.setText(model.getRows().get(0).getSequence_code());
                            tv_product_type.setText(model.getRows().get(0).getProduct_code());
                            tv_az_date.setText(model.getRows().get(0).getAz_date());
                            tv_fenxiao_name.setText(model.getRows().get(0).getFxs_agentname());
                            tv_fujl_name.setText(model.getRows().get(0).getServen_man());
                            tv_fuwu_type.setText(model.getRows().get(0).getSrv_type_details());
                            // Kept for later steps: series_code scopes the first-level fault
                            // request, and fault_type is what onRightClick returns if the dialog
                            // is never confirmed.
                            series_code = model.getRows().get(0).getSeries_code();
                            fault_type = model.getRows().get(0).getFault_type();
                            // Any isbx value other than "保内" checks the other radio button,
                            // including an empty string.
                            if (model.getRows().get(0).getIsbx().equals("保内")) {
                                rbtn_bn.setChecked(true);
                            } else {
                                rbtn_bw.setChecked(true);
                            }
                            // Only the status "待接单" shows the accept button; every other status
                            // shows the repair button instead, so exactly one of the two is
                            // visible.
                            if (model.getRows().get(0).getSrv_sts().equals("待接单")) {
                                btn_jd.setVisibility(View.VISIBLE);
                                btn_weixiu.setVisibility(View.GONE);
                            } else {
                                btn_jd.setVisibility(View.GONE);
                                btn_weixiu.setVisibility(View.VISIBLE);
                            }
                            tv_memo.setText(model.getRows().get(0).getSrv_memo());
                            tv_wxr.setText(model.getRows().get(0).getSrv_man() + "-" + model.getRows().get(0).getSrv_agentname());

                            // Same sequence code shown in tv_product_sn, kept for the extra passed
                            // to ZbarActivity.
                            sn_code = model.getRows().get(0).getSequence_code();
                        }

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


    //故障类型
    SelectAdapter mAdapter;


    /**
     * A new instance is created each time the dialog opens, so the first-level highlight starts
     * fresh every time.
     */
    GuzhangOneAdapter guzhangOneAdapter;

    /**
     * Builds a bottom-sheet dialog with a horizontal first-level list above a three-column grid of
     * second-level names. rows feeds the first list, and each first-level choice triggers
     * getGuzhang_two, whose callback fills the grid through mAdapter.
     */
    private void ShowTagsDialog(GuzhangOneModel rows) {

        BaseDialog.Builder builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_select_tags)
                .setAnimStyle(R.style.BottomAnimStyle);

        final BaseDialog dialog;
        dialog = builder.create();

        final RecyclerView rc_guzhang_list = dialog.findViewById(R.id.rc_guzhang_list);
        final RecyclerView rc_guzhang_one = dialog.findViewById(R.id.rc_guzhang_one);

        final ImageView img_close = dialog.findViewById(R.id.img_close);
        final Button btn_queding = dialog.findViewById(R.id.btn_queding);


        guzhangOneAdapter = new GuzhangOneAdapter(WXorderActivity.this);
        //设置布局管理器
        rc_guzhang_one.setLayoutManager(new LinearLayoutManager(WXorderActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // A tap highlights the first-level row, requests its second-level names by its value and
        // stores its name for the memo; the grid's ticks are cleared only when the new list
        // arrives.
        guzhangOneAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            guzhangOneAdapter.setIsselect(position);
            getGuzhang_two(guzhangOneAdapter.getItem(position).getValue());
            guzhang_one = guzhangOneAdapter.getItem(position).getName();
        });
        //设置适配器
        rc_guzhang_one.setAdapter(guzhangOneAdapter);

        guzhangOneAdapter.setData(rows.getRows());

        // With at least one first-level type, the first one's name is stored and its second-level
        // list is requested at once; with none, the grid stays empty.
        if (rows.getRows().size() > 0) {
            guzhang_one = rows.getRows().get(0).getName();
            getGuzhang_two(guzhangOneAdapter.getItem(0).getValue());
        }

        //故障类型
        List<String> gz_data = new ArrayList<>();
        rc_guzhang_list.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid starts with an empty list and is filled by the getGuzhang_two callback, which
        // reaches it through the mAdapter field.
        mAdapter = new SelectAdapter(gz_data);
        rc_guzhang_list.setAdapter(mAdapter);

        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Joins the ticked names in list order with "|" and no trailing separator, e.g. ticks on A
        // and C of A, B, C give "A|C"; with nothing ticked fault_type becomes an empty string.
        btn_queding.setOnClickListener(view -> {
            fault_type = "";
            String stg = "";
            for (int i = 0; i < mAdapter.getSelectedItem().size(); i++) {
                stg = stg + mAdapter.getSelectedItem().get(i);
                if (i != mAdapter.getSelectedItem().size() - 1) {
                    stg = stg + "|";
                }
            }
            fault_type = stg;
            // The memo is rebuilt from the arrival name in tv_arr_name and the new selection,
            // replacing any text it held before.
            setMemoTxt(tv_arr_name.getText().toString(), fault_type);

            dialog.dismiss();

        });
        dialog.show();
    }

    /**
     * 设置备注
     */
    private void setMemoTxt(String name, String guzhang_two) {
        // Builds name, "在", the current time from TimeUtils and fixed text; the fault part is
        // added only for a non-empty guzhang_two, e.g. first level X with "A|C" appends
        // ",报修内容为:X:A|C".
        String memo = name;
        memo += "在" + TimeUtils.getNowTime() + "通过400电话报修";

        if (!guzhang_two.equals("")) {
            memo += ",报修内容为:" + guzhang_one + ":" + guzhang_two;
        }
        tv_memo.setText(memo);
    }

    /**
     * Requests the second-level types under full_code and shows their names in the grid. An empty
     * result only shows a toast, so the grid keeps its previous names and ticks.
     */
    private void getGuzhang_two(String full_code) {

        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_GUZHANG_TWO)
                .params("full_code", full_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GuzhangOneModel model = gson.fromJson(response.body(), GuzhangOneModel.class);
                        List<String> data = new ArrayList<>();
                        for (int i = 0; i < model.getRows().size(); i++) {
                            data.add(model.getRows().get(i).getName());
                        }
                        if (data.size() == 0) {
                            toast("获取故障类型异常");
                        } else {
                            // updateDataSet swaps in the new list and clears every tick, then
                            // notifyDataSetChanged rebinds each row so none shows the old state.
                            mAdapter.updateDataSet(data);
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    /**
     * Multi-select grid of strings. Selection is stored per position in a SparseBooleanArray, so
     * it belongs to the index rather than the text and is discarded whenever updateDataSet
     * installs a new list.
     */
    public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<String> mList;

        //新建一个SparseBooleanArray
        private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

        private boolean mIsSelectable = false;

        public SelectAdapter(List<String> model) {
            // Rejecting null here lets getSelectedItem and onBindViewHolder index mList without a
            // check.
            if (model == null) {
                throw new IllegalArgumentException("model Data must not be null");
            }
            mList = model;
        }

        public void updateDataSet(List<String> data) {
            this.mList = data;
            mSelectedPositions = new SparseBooleanArray();
        }

        //返回List数组中选项中的item
        public List<String> getSelectedItem() {
            // Walks every position in order and keeps those marked true, so the result follows
            // list order, not the order of taps.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (isItemChecked(i)) {
                    list.add(mList.get(i));
                }
            }
            return list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guzhang, parent, false);

            return new ListItemViewHolder(view);
        }

        //保持用户的选择的item
        private void setItemChecked(int i, boolean ischecked) {
            mSelectedPositions.put(i, ischecked);
        }

        //判断当前被点击的item是否被选择；
        private boolean isItemChecked(int i) {
            // SparseBooleanArray.get returns false for a position never stored, so rows that were
            // never tapped count as unticked.
            return mSelectedPositions.get(i);
        }

        private boolean isSelectable() {
            return mIsSelectable;
        }

        private void setSelectable(boolean selectable) {
            this.mIsSelectable = selectable;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
            viewHolder.tv_guzhang.setText(mList.get(i));
            // Every bind sets the background and text colour from the stored state, so a row
            // scrolled off screen and rebound keeps its selection, and a recycled view shows
            // exactly what the map records.
            if (isItemChecked(i)) {
                viewHolder.tv_guzhang.setBackgroundResource(R.drawable.baise_guzhang_select_17dp);
                viewHolder.tv_guzhang.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
            } else {
                viewHolder.tv_guzhang.setBackgroundResource(R.drawable.baise_guzhang_17dp);
                viewHolder.tv_guzhang.setTextColor(getResources().getColor(com.jttj.texts.jt_tool.R.color.c333333));
            }
            // The listener captures this bind's position i and flips only that row's stored state
            // and its look in place, without notifying the adapter.
            viewHolder.itemView.setOnClickListener(view -> {
                if (isItemChecked(i)) {
                    setItemChecked(i, false);
                    viewHolder.tv_guzhang.setBackgroundResource(R.drawable.baise_guzhang_17dp);
                    viewHolder.tv_guzhang.setTextColor(getResources().getColor(com.jttj.texts.jt_tool.R.color.c333333));
                } else {
                    setItemChecked(i, true);
                    viewHolder.tv_guzhang.setBackgroundResource(R.drawable.baise_guzhang_select_17dp);
                    viewHolder.tv_guzhang.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
                }

            });

        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows; the constructor rejects null, but updateDataSet does
            // not check its argument.
            return mList == null ? 0 : mList.size();
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {

            TextView tv_guzhang;

            ListItemViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_guzhang = itemView.findViewById(R.id.tv_guzhang);
            }
        }
    }
}
