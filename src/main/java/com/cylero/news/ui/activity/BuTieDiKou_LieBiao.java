/*
 * Shows the subsidy deductions available to one order and lets the user apply one or revoke them.
 * initView reads the order data from the launching intent and binds the views. initData then asks
 * the presenter for the subsidy list, which comes back in onBuTieDingDansuccess and fills the list
 * through the inner adapter. Tapping a row requests the deductible amount for that subsidy and
 * marks the row: onBuTieAmountsuccess stores the amount in bt_amount, and the adapter stores the
 * row's btbh in bt_code while drawing it. The confirm listener submits these, and the confirm and
 * revoke callbacks close the screen with result 11101 when the reply contains "ok".
 */
package com.cylero.news.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarebex.dialog.MessageDialog;
import com.alibaba.fastjson.JSONArray;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IBuTiePresenter;
import com.cylero.news.utils.JsonUtil;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IBuTieDView;

import flyn.Eyes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//补贴抵扣列表界面
public class BuTieDiKou_LieBiao extends BaseActivity<IBuTiePresenter> implements IBuTieDView {


    private TextView chexiao;
    private ImageView butiedikou_back;
    private ProgressBar butiedikou_liaobiao_bar;
    private TextView butiedikou_liebiao_net;
    private Button butiedikou_liebiao_but;
    private RelativeLayout butiedikou_liebiao;
    private TextView butiedikouqueding_text;
    private ListView butiedikou_listview;
    /**
     * Subsidy rows as JSON objects. The list reply's "rows" array replaces it whole, and the
     * adapter and item clicks index into it by list position.
     */
    private List butiedidai_date = new ArrayList();
    private List item_list = new ArrayList();
    /**
     * Values handed in by the caller. hkze must parse as a number for the confirm check, and
     * order_am and dq_num are forwarded unchanged to the amount request.
     */
    private String hkze = "", dq_num = "", order_am = "", orderCode = ""; //应付款总额
    private MyBuTieDiDai_Adapter butiedidaiadapter;
    private Dialog myDialog = null;
    /**
     * bt_amount comes from the amount reply for the tapped row, and bt_code from the adapter when
     * it draws the selected row; confirm submits these two.
     */
    private String bt_amount = "", bt_code = "";
    /**
     * Chooses the confirm request: 1 uses the variant that sends only bt_code, and any other value
     * (0 when the extra is absent) also sends bt_amount.
     */
    int isCheck;


    @Override
    protected IBuTiePresenter createPresenter() {
        return new IBuTiePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this,UIUtils.getColor(R.color.status_color_greey));
        orderCode = getIntent().getStringExtra("orderCode");
        hkze = getIntent().getStringExtra("hkze");
        dq_num = getIntent().getStringExtra("dq_num");
        order_am = getIntent().getStringExtra("order_am");
        isCheck = getIntent().getIntExtra("isCheck", 0);
        init();
    }

    @Override
    public void initData() {
        super.initData();
        butiedikou_liebiao.setVisibility(View.VISIBLE);  //弹出加载条
        butiedikou_liaobiao_bar.setVisibility(View.VISIBLE);
        // The DWDM user value and the order code select which subsidies are listed. The reply
        // arrives in onBuTieDingDansuccess, which hides the bar again.
        mPresenter.getBuTieDingDan(URLinterface.URL + URLinterface.BuTieKou_URL, StrUtils.getUserDataXX("DWDM", BuTieDiKou_LieBiao.this), orderCode);

    }

    @Override
    public void initListener() {
        super.initListener();
        butiedikouqueding_text.setOnClickListener(new BuTieQueDingsetOnClickListener());
        // Hides the error text and retry button, then repeats the same list request that initData
        // sends.
        butiedikou_liebiao_but.setOnClickListener(view -> { //加载错误后点击重新获取信息
            butiedikou_liebiao_net.setVisibility(View.GONE);
            butiedikou_liebiao_but.setVisibility(View.GONE);
            butiedikou_liebiao.setVisibility(View.VISIBLE);
            butiedikou_liaobiao_bar.setVisibility(View.VISIBLE);
            mPresenter.getBuTieDingDan(URLinterface.URL + URLinterface.BuTieKou_URL, StrUtils.getUserDataXX("DWDM", BuTieDiKou_LieBiao.this), orderCode);

        });
        //撤销按钮
        chexiao.setOnClickListener(view -> {
            // The dialog is kept in myDialog so that onBuTieCheXiaosuccess can dismiss it when the
            // "delete" reply arrives.
            myDialog = StrUtils.doingDialog(BuTieDiKou_LieBiao.this, "正在撤销...");
            myDialog.show();
            mPresenter.getBuTieCheXiao(URLinterface.URL + URLinterface.BuTieKouCheXiao_URL, orderCode, "delete");
        });

        //选中补贴条目
        butiedikou_listview.setOnItemClickListener((adapterView, view, i, l) -> {
            String sb_amountStr="";
            String djq_idStr="";
            String pzhStr="";
            String xsStr="";
            String btbh;
            // If any key is missing, the tap is dropped: the dialog shows the values read so far,
            // no amount request is sent and no row is marked.
            try {
                sb_amountStr = ((JSONObject) butiedidai_date.get(i)).getString("sybt");
                djq_idStr = ((JSONObject) butiedidai_date.get(i)).getString("djq_id");
                pzhStr = ((JSONObject) butiedidai_date.get(i)).getString("pzh");
                xsStr = ((JSONObject) butiedidai_date.get(i)).getString("xs");
                btbh = ((JSONObject) butiedidai_date.get(i)).getString("btbh");
            } catch (Exception e) {
                showNormalDialog("解析补贴数据错:sb_amountStr="+sb_amountStr+"djq_idStr="+djq_idStr+"pzhStr="+pzhStr+"xsStr="+xsStr);
                return;
            }
            Log.i("chuishen", "initListener: "+btbh);
            // The amount request is sent before the row is marked; bt_amount is cleared first so
            // confirm cannot submit the previous subsidy's amount before the response arrives.
            bt_amount = "";
            // pzh goes through StrUtils.textToUrlCode_one before sending, and the other row fields
            // go as read. The reply is handled in onBuTieAmountsuccess.
            mPresenter.getBuTieAmount(URLinterface.URL + URLinterface.urlGet_Set_amount, orderCode,
                    sb_amountStr, order_am, djq_idStr, StrUtils.textToUrlCode_one(pzhStr), xsStr, dq_num, btbh);
            // Redraws the list, and getView for this position then sets bt_code to the row's btbh.
            butiedidaiadapter.selectItem(i);
        });

        //返回按钮
        butiedikou_back.setOnClickListener(view -> {
            finish();
        });
    }


    //补贴抵扣listview适配器
    class MyBuTieDiDai_Adapter extends BaseAdapter {
        //adapter 只维护一个 selectedPos
        private int selectItem = -1;

        /**
         * -1 means no row is marked. Setting a position and notifying redraws the visible rows, so
         * only that one shows as checked.
         */
        public void selectItem(int position) {
            selectItem = position;
            notifyDataSetChanged();
        }

        private HashMap<Integer, Boolean> hashMapss = new HashMap<>();

        MyBuTieDiDai_Adapter() {

            item_list.clear();
            for (int i = 0; i < butiedidai_date.size(); i++) { //每个条目初始为未选中
                hashMapss.put(i, false);
            }
        }

        /**
         * Keeps two decimals, so a sybt of "12.5" is shown as ¥12.50.
         */
        DecimalFormat df = new DecimalFormat("#.00");

        @Override
        public int getCount() {
            return butiedidai_date.size();
        }

        @Override
        public Object getItem(int position) {
            return butiedidai_date.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row view is inflated on each call and filled from the JSON object at this
            // position.
            @SuppressLint("ViewHolder") View butiedidaiadapt_view = getLayoutInflater().inflate(R.layout.butiedidai_listview_adapt, null);
            TextView butiedidai_btlx = (TextView) butiedidaiadapt_view.findViewById(R.id.butiedidai_btlx);
            TextView butiedidai_sybt = (TextView) butiedidaiadapt_view.findViewById(R.id.butiedidai_sybt);
            TextView butiedidai_btfhgz = (TextView) butiedidaiadapt_view.findViewById(R.id.butiedidai_btfhgz);
            TextView butiedidai_arr_date = (TextView) butiedidaiadapt_view.findViewById(R.id.butiedidai_arr_date);
            CheckBox butiedidai_checkbox = (CheckBox) butiedidaiadapt_view.findViewById(R.id.butiedidai_checkbox);

            // With both turned off, taps reach the ListView row, so the checkbox state only
            // changes through selectItem.
            butiedidai_checkbox.setFocusable(false); //禁用checkbox的焦点
            butiedidai_checkbox.setClickable(false);  //禁用checkbox的点击事件

            try {
                butiedidai_btlx.setText(((JSONObject) butiedidai_date.get(position)).getString("btlx"));
                Float s = Float.valueOf(((JSONObject) butiedidai_date.get(position)).getString("sybt"));
                butiedidai_sybt.setText("¥" + df.format(s));
                butiedidai_arr_date.setText("有效日期:" + ((JSONObject) butiedidai_date.get(position)).getString("arr_date"));
                butiedidai_btfhgz.setText("返还方式:" + ((JSONObject) butiedidai_date.get(position)).getString("btfhgz"));
                butiedidai_checkbox.setTag(((JSONObject) butiedidai_date.get(position)).getString("btbh"));
                if (selectItem == position) {
                    butiedidai_checkbox.setChecked(true);
                    // bt_code is set as a side effect of drawing, so it holds the selected row's
                    // btbh once that row has been rendered.
                    bt_code = ((JSONObject) butiedidai_date.get(position)).getString("btbh");
                } else {
                    butiedidai_checkbox.setChecked(false);
                }

            } catch (JSONException e) {
                // A missing key leaves the rest of this row's fields unset, but the row is still
                // returned.
                e.printStackTrace();
            }
            return butiedidaiadapt_view;
        }
    }


    //确定按钮点击事件
    class BuTieQueDingsetOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A hkze such as "0" or "0.00" parses to 0 and blocks any choice, so hkze must be
            // numeric text.
            if (Double.parseDouble(hkze) == 0) {
                StrUtils.doingDialog(BuTieDiKou_LieBiao.this, "您当前的实付款金额为0,不能再选择补贴了", 2000);
            } else {
                // When StrUtils.isString(bt_amount) holds, the screen closes without submitting.
                // "0.00" means the order does not qualify, and any other amount is submitted.
                if (StrUtils.isString(bt_amount)) {
                    finish();
                } else if (bt_amount.equals("0.00")) {
                    new MessageDialog.Builder(BuTieDiKou_LieBiao.this).setTitle("提示").setMessage("订单不符合本次补贴的要求，无法使用！").setConfirm("确定").setCancel(null).show();
                } else {
                    myDialog = StrUtils.doingDialog(BuTieDiKou_LieBiao.this, "正在提交数据...");
                    myDialog.show();
                    if (isCheck == 1) {
                        mPresenter.getBuTieQueDing_new(URLinterface.URL + URLinterface.BuTieKouQueDing_URL, StrUtils.getUserDataXX("DWDM", BuTieDiKou_LieBiao.this), orderCode, bt_code);
                    } else {
                        mPresenter.getBuTieQueDing(URLinterface.URL + URLinterface.BuTieKouQueDing_URL, StrUtils.getUserDataXX("DWDM", BuTieDiKou_LieBiao.this), orderCode, bt_amount, bt_code);
                    }

                }
            }
        }
    }

    // 初始化控件
    private void init() {
        butiedikou_back = (ImageView) findViewById(R.id.butiedikou_back);
        chexiao = findViewById(R.id.text_title_anzhuangshijing);
        butiedikou_liebiao_but = (Button) findViewById(R.id.butiedikou_liebiao_but);
        butiedikou_liebiao_net = (TextView) findViewById(R.id.butiedikou_liebiao_net);
        butiedikou_liebiao = (RelativeLayout) findViewById(R.id.butiedikou_liebiao);
        butiedikou_liaobiao_bar = (ProgressBar) findViewById(R.id.butiedikou_liaobiao_bar);
        butiedikouqueding_text = (TextView) findViewById(R.id.butiedikouqueding_text);
        butiedikou_listview = (ListView) findViewById(R.id.butiedikou_listview);

    }


    //把接口返回的数据放入listview
    @Override
    public void onBuTieDingDansuccess(String s) {
        Log.i("chuishen", "onBuTieDingDansuccess: " + s);
        butiedikou_liaobiao_bar.setVisibility(View.GONE);
        // "neterror" is the failure marker from the list request; it shows the error text and
        // retry button instead of the list.
        if ("neterror".equals(s)) {
            butiedikou_liebiao_net.setVisibility(View.VISIBLE);
            butiedikou_liebiao_but.setVisibility(View.VISIBLE);
        } else {
            if (s == null || s.equals("") || s.equals("[]")) {
                UIUtils.showToast("您当前没有补贴数据!");
            } else {
                // Only the reply's "rows" array is kept; an empty array also gives the no-data
                // toast.
                butiedidai_date = JsonUtil.getList4JsonStringKey(s, "rows");//存放前面返回的补贴数据
                if (ListUtils.isEmpty(butiedidai_date)) {
                    UIUtils.showToast("您当前没有补贴数据!");

                } else {
                    // A new adapter is built for each successful load, so it starts with no row
                    // selected.
                    butiedidaiadapter = new MyBuTieDiDai_Adapter();
                    butiedikou_listview.setAdapter(butiedidaiadapter);

                }
            }
        }

    }

    @Override
    public void onBuTieQueDingsuccess(String s) {
        // myDialog was assigned by the confirm click before its request, so it is the dialog
        // dismissed here.
        myDialog.dismiss();
        if (s != null) {
            if (s.contains("ok")) {
                // Any reply containing "ok" counts as success. Result code 11101 is the same code
                // the revoke path returns.
                setResult(11101);
                finish();
            } else
                StrUtils.doingDialog(BuTieDiKou_LieBiao.this, "提交数据失败...", 2000);
        } else
            StrUtils.doingDialog(BuTieDiKou_LieBiao.this, "提交数据失败...", 2000);
    }

    @Override
    public void onBuTieCheXiaosuccess(String s) {
        // Same handling as the confirm callback, applied to the reply of the "delete" request.
        myDialog.dismiss();
        if (s != null) {
            if (s.contains("ok")) {
                setResult(11101);
                finish();
            } else
                StrUtils.doingDialog(this, "撤销失败...", 2000);
        } else
            StrUtils.doingDialog(this, "撤销失败...", 2000);
    }

    @Override
    public void onBuTieAmountsuccess(String s) {
        Log.i("chuishen", "获取补贴金额: " + s);
        // Cleared before parsing, so that any error reply leaves bt_amount empty, as it is right
        // after the tap.
        bt_amount = "";
        if (s == null || s.equals("neterror")) {
            showNormalDialog("网络连接错误:"+s);
        }else{
            // A reply containing ":[]}" ends with an empty array and is reported as a calculation
            // error without being parsed.
            if (s.contains(":[]}")) {
                showNormalDialog("计算补贴金额出错:" + s);
            } else {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(s);
                JSONArray rows = jsonObject.getJSONArray("rows");
                // If rows is empty, bt_amount stays empty.
                if (rows.size() > 0) {
                    // Only the first row's bt_amount is used.
                    com.alibaba.fastjson.JSONObject jsonObject1 = rows.getJSONObject(0);
                    bt_amount = jsonObject1.getString("bt_amount");
                    Log.i("chuishen", "获取补贴金额: " + bt_amount);
                }
            }
        }
    }

    @Override
    public void onErr(String s) {
        // Only host-lookup failures show a toast; any other error text is left unhandled here.
        if (s.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
    }

    @Override
    protected int provideContentViewId() {
        // The layout in which init looks up all its views.
        return R.layout.butiedikou_liebiao;
    }

}
