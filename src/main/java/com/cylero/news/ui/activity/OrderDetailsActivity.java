/*
 * Shows an order's settlement details before the order is submitted. Through the presenter it
 * loads the order's product rows, the account balance with its subsidy rate, and the settlement
 * totals with the delivery contact, and fills the views from each reply. Click handlers let the
 * user pick a payment account, a logistics company and a delivery address, open subsidy deduction
 * and upload invoices; the address and subsidy screens report back through onActivityResult.
 * Submitting runs local checks and shows a confirmation dialog. It then reloads the product list
 * with isok set to -1, so onOrderProductInitSuccess sends the order from fresh rows.
 * onOrderSubSuccess returns a result code to the caller or opens the payment screen.
 */
package com.cylero.news.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.common.BaseDialog;
import com.chaychan.uikit.DialogUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.AddressListModel;
import com.cylero.news.model.OrderWlModel;
import com.cylero.news.model.ZfzhModel;
import com.cylero.news.ui.activity.newactivity.SelectAddressActivity;
import com.cylero.news.ui.adapter.OrderWlAdapter;
import com.cylero.news.ui.adapter.ZfzhAdapter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IOrderDetalisPresenter;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.RxTextTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IOrderDetalisView;
import com.jttj.texts.jt_tool.AlertDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import flyn.Eyes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter built in createPresenter reports each request back through the on...Success
 * methods and onError of IOrderDetalisView; the EventBus registration made in initView is paired
 * with the unregister in onDestroy.
 */
public class OrderDetailsActivity extends BaseActivity<IOrderDetalisPresenter> implements IOrderDetalisView {

    @BindView(R.id.ll_zfzh)
    LinearLayout ll_zfzh;
    @BindView(R.id.rl_select_address)
    RelativeLayout rl_select_address;
    @BindView(R.id.ll_new_address)
    LinearLayout ll_new_address;
    @BindView(R.id.img_address_icon)
    ImageView img_address_icon;
    @BindView(R.id.ll_getwl)
    LinearLayout ll_getwl;
    @BindView(R.id.tv_zfzh)
    TextView tv_zfzh;
    @BindView(R.id.tv_wlvalue)
    TextView tv_wlvalue;
    @BindView(R.id.jsqr_listview)
    ListView jsqr_listview;
    @BindView(R.id.jsqr_adressTxt)
    TextView jsqr_adressTxt;
    @BindView(R.id.jsqr_smzdd)
    LinearLayout jsqr_smzdd;
    @BindView(R.id.jsqr_nameTxt)
    TextView jsqr_nameTxt;
    @BindView(R.id.jsqr_phoneTxt)
    TextView jsqr_phoneTxt;
    @BindView(R.id.jsqr_moneyHintTxt)
    TextView jsqr_moneyHintTxt;
    @BindView(R.id.jsqr_tjTxt)
    TextView jsqr_tjTxt;
    @BindView(R.id.jsqr_beizhu)
    EditText jsqr_beizhu;
    @BindView(R.id.jsqr_title_back)
    ImageView jsqr_title_back;
    @BindView(R.id.jsqr_sybt)
    TextView jsqr_sybt;
    @BindView(R.id.jsqr_sfkTxt)
    TextView jsqr_sfkTxt;
    @BindView(R.id.jsqr_zmyeTxt)
    TextView jsqr_zmyeTxt;
    @BindView(R.id.jsqr_btdhk)
    LinearLayout jsqr_btdhk;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    /**
     * Logistics picker dialog built by showWlDialog once the logistics list arrives; it stays null
     * until then, so the ll_getwl click checks for null before showing it.
     */
    BaseDialog baseDialog;
    /**
     * Set to 1 once the balance reply yields a subsidy rate line and to 0 when that fails; it is
     * passed as an extra to the subsidy deduction screen.
     */
    int isCheck = 0;
    /**
     * Order total taken from "finall_je" in the settlement reply. It stays null until that reply
     * arrives, so submitting before then is stopped with a message.
     */
    private String hkze;
    /**
     * Taken from "dq_num" in the settlement reply, falling back to "0" when the key is missing; it
     * is forwarded to the subsidy deduction screen.
     */
    private String dq_num;
    /**
     * Set to -1 by tabListview.getView when a row marked "是" in iszx has less stock than its
     * quantity; the confirm button resets it to 0 before the product list is reloaded.
     */
    private int istijiao = 0;
    /**
     * Submission flag: -1 means the next product-list reply should submit the order, and 0 means a
     * reply only refreshes the list. getInit and the invoice-upload event set it to 0; only the
     * confirm dialog sets it to -1.
     */
    private int isok = 0;
    Context mContext = this;
    /**
     * Message shown after submission when the pay type test passes; it starts as a default text
     * and is replaced by a summary built from the balance reply.
     */
    String ssz = "获取订单信息失败！！！";
    /**
     * These endpoints are built once from URLinterface.URL when the activity object is created,
     * while getZfzh and getWllist build theirs from URLinterface.getURL() at call time.
     */
    private String GETSOMEMONEY_RUL = (URLinterface.URL + "query?proname=MJP135");

    private String UPLOADORDERURL_URL = (URLinterface.URL + "work?proname=IN0S16");

    private String SETTLEMENT_URL = (URLinterface.URL + "query?proname=MJ0S90");

    private String PRODUCT_URL = (URLinterface.URL + "query?proname=MJ0045");
    /**
     * Product rows as string maps, one per JSON row; it is replaced with a new list on each
     * product-list reply and read by the submit checks and the adapter.
     */
    private List<Map<String, String>> mlist = new ArrayList<>();
    private TusSharedPreference tsp = new TusSharedPreference(mContext);
    /**
     * Balance text from "agent_amount"; it stays null if no balance reply has been parsed, and it
     * is passed on to whichever screen follows a successful submission.
     */
    private String accountBalance;
    /**
     * True only when the "zz" extra equals "快速进货"; it selects the setResult branch in
     * onOrderSubSuccess instead of the payment screen.
     */
    private boolean isMy = false;
    /**
     * Code sent with every product, settlement and submit request. It comes from the "agentCode"
     * extra when "isXiugai" is true, otherwise from the DWDM user data with an "XS" prefix.
     */
    private String orderCode = "";
    /**
     * Subsidy total from "bttotal_amount"; the subsidy row click does nothing while it is empty.
     */
    private String butieShengyu = "";
    private Double productMoney = 0.0;
    /**
     * The "lp" extra, defaulting to an empty string; the value "礼品" makes onOrderSubSuccess return
     * result 7800 or 7900 with only the amount.
     */
    private String lp = "";
    /**
     * Loading dialog created lazily at the first submission and dismissed by onOrderSubSuccess and
     * onError.
     */
    private DialogUtils mDialogUtils = null;
    /**
     * Holds the "zz" extra, but only when it equals "快速进货"; otherwise it stays null.
     */
    String inits;
    /**
     * Logistics name chosen in the logistics dialog; it is URL-encoded and sent with the order,
     * and it stays empty if nothing was chosen.
     */
    String exp_name = "";
    /**
     * Code of the payment account chosen in the account dialog; submitting is refused while it is
     * empty and the account row is visible.
     */
    String bank_id = "";
    /**
     * Optional "rate_tip" text from the settlement reply; when it is non-empty, pressing submit
     * only shows this text and goes no further.
     */
    String rate_tip = "";
    /**
     * Province, city and area are filled only by the new-address screen (request 7002) and cleared
     * by an address-book pick (7001); they are URL-encoded and sent with the order.
     */
    String mProvince = "";
    String mCity = "";
    String mArea = "";

    @Override
    protected IOrderDetalisPresenter createPresenter() {
        return new IOrderDetalisPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return com.qd.testcodeobfuscation.R.id.time;
    }

    /**
     * Reads the launching intent and user settings to decide orderCode, the quick-purchase mode
     * and which optional rows are shown. The EventBus registration here must stay balanced by
     * onDestroy.
     */
    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        EventBus.getDefault().register(this);
        // Example: when "isXiugai" is false and DWDM is "123", orderCode becomes "XS123". A DWDM
        // value that already contains "XS" anywhere is kept unchanged.
        boolean isxg = getIntent().getBooleanExtra("isXiugai", false);
        if (isxg) {
            orderCode = getIntent().getStringExtra("agentCode");
        } else {
            orderCode = StrUtils.getUserDataXX("DWDM", this);
            if (!orderCode.contains("XS")) {
                orderCode = "XS" + orderCode;
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra is called twice, so a missing "zz" extra gives null and falls to the
            // else branch instead of throwing.
            if (intent.getStringExtra("zz") != null && intent.getStringExtra("zz").equals("快速进货")) {
                inits = intent.getStringExtra("zz");
                isMy = true;
            } else {
                isMy = false;
            }
        }
        lp = StrUtils.setString(intent.getStringExtra("lp"), "");
        productMoney = intent.getDoubleExtra("productMoney", 0);
        // The payment account row starts hidden and appears only when the stored setting is "是";
        // the submit check later depends on this visibility.
        String accountStatus = RxSPTool.getString(this, "ismultipleaccounts");
        if (accountStatus.equals("是")) {
            ll_zfzh.setVisibility(View.VISIBLE);
        }
        // The address arrow icon is hidden under the same two conditions that make the
        // select-address click do nothing.
        if (StrUtils.getUserDataXX("BRAND", this).equals("Fsilon") || !RxSPTool.getString(this, "isupdateaddress").equals("可以")) {
            img_address_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Only the logistics list is fetched here; the order, balance and settlement requests start
     * from getInit at the end of initListener.
     */
    @Override
    public void initData() {
        getWllist();
    }

    /**
     * Wires every click handler and then calls getInit, so the first data requests run after the
     * listeners exist.
     */
    @Override
    public void initListener() {
        super.initListener();
        ll_zfzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getZfzh();
            }
        });
        // The address book opens only when the brand is not "Fsilon" and "isupdateaddress" is
        // "可以"; the pick returns with request 7001.
        rl_select_address.setOnClickListener(v -> {
            if (StrUtils.getUserDataXX("BRAND", this).equals("Fsilon")) return;
            if (!RxSPTool.getString(this, "isupdateaddress").equals("可以")) return;
            Intent intent = new Intent(OrderDetailsActivity.this, SelectAddressActivity.class);
            startActivityForResult(intent, 7001);
        });
        // The new-address form opens only when address editing is allowed and returns with request
        // 7002, which also restores the address panel.
        ll_new_address.setOnClickListener(v -> {
            if (!RxSPTool.getString(this, "isupdateaddress").equals("可以")) return;
            startActivityForResult(new Intent(OrderDetailsActivity.this, GetAddressActivity.class), 7002);
        });
        // Opens subsidy deduction with the total sent both as "hkze" and "order_am". A return with
        // result 11101 on request 1110 reloads the settlement totals.
        jsqr_btdhk.setOnClickListener(v -> {
            if (StrUtils.isString(butieShengyu)) {
                return;
            } else {
                if (butieShengyu.equals("")) {
                    return;
                } else {
                    Intent it = new Intent(mContext, BuTieDiKou_LieBiao.class);
                    it.putExtra("orderCode", orderCode);
                    it.putExtra("hkze", hkze);
                    it.putExtra("dq_num", dq_num);
                    it.putExtra("order_am", hkze);
                    it.putExtra("isCheck", isCheck);
                    startActivityForResult(it, 1110);
                }
            }
        });
        jsqr_title_back.setOnClickListener(v -> finish());
        // Checks run in this order: products present, payment account chosen when that row is
        // visible, phone and address filled, totals loaded, total not negative, invoices uploaded
        // when required, and no rate tip. Only when all pass does the confirmation dialog open.
        jsqr_tjTxt.setOnClickListener(v -> {

            // An empty product list stops submission before any other check.
            if (mlist.size() > 0) {
                if (ll_zfzh.getVisibility() == View.VISIBLE && bank_id.equals("")) {
                    showNormalDialog("请选择支付账户!");
                    return;
                }
            } else {
                showNormalDialog("没有选中产品不能提交!");
                return;//购物车没有数据。
            }
            // Phone and address are read from the views, so values from the settlement reply and
            // from either address picker are checked the same way.
            if (!jsqr_phoneTxt.getText().toString().trim().equals("") &&
                    !jsqr_adressTxt.getText().toString().trim().equals("")) {//电话地址都有数据，才能提交。
                if (hkze == null) {
                    showNormalDialog("获取结算信息失败");
                    return;
                }
                // Example: "finall_je" of "-3.5" parses to -3.5 and is refused with a toast, while
                // "0" passes.
                double djje = Double.parseDouble(hkze);
                if (djje < 0) {
                    Toast.makeText(this, "订单价格不能低于0元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When "is_fq" is "是", every row needs a non-empty fq_image; rows whose reply
                // lacked the key were stored with "" and block submission.
                if (RxSPTool.getString(this, "is_fq").equals("是")) {
                    for (int i = 0; i < mlist.size(); i++) {
                        if (mlist.get(i).get("fq_image").equals("")) {
                            showNormalDialog("请上传发票或销售小票");
                            return;
                        }
                    }
                }
                // A non-empty rate tip is shown with a single button and ends the click, so
                // submission cannot continue while the settlement reply carries one.
                if (!rate_tip.equals("")) {
                    new AlertDialog(this).builder().setMsg(rate_tip)
                            .setNegativeButton("确定", view -> {
                            }).show();
                    return;
                }
                showCheckDialog();
            } else {
                showNormalDialog("请填写收货地址");
                return;
            }
        });
        // The logistics row is made visible only after a non-empty logistics list builds
        // baseDialog; the null check covers clicks before that.
        ll_getwl.setOnClickListener(v -> {
            if (baseDialog != null)
                baseDialog.show();
        });
        // getInit resets isok to 0, so these first replies only fill the screen and never submit.
        getInit();
    }

    /**
     * Fetches payment accounts for the raw DWDM code, without the "XS" prefix. A null model or
     * empty rows gives a toast and no dialog.
     */
    private void getZfzh() {
        String orderListURL = URLinterface.getURL() + "query?proname=JJ0510";
        OkGo.<String>post(orderListURL)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZfzhModel mInfo = new Gson().fromJson(response.body(), ZfzhModel.class);
                        if (mInfo == null) {
                            Toast.makeText(OrderDetailsActivity.this, "查询数据异常", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (mInfo.getRows().size() == 0) {
                                Toast.makeText(OrderDetailsActivity.this, "查询数据异常", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        showZfzhDialog(mInfo);
                    }
                });
    }

    /**
     * Builds a new dialog on each call. Tapping an account stores its code in bank_id, shows its
     * invoice title in tv_zfzh and closes the dialog.
     */
    private void showZfzhDialog(ZfzhModel model) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_zfzh);
        builder.setAnimStyle(R.style.RightAnimStyle);
        BaseDialog dialog = builder.create();

        RecyclerView rcList = dialog.findViewById(R.id.rc_list);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ZfzhAdapter protectAdapter = new ZfzhAdapter(this);
        protectAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // bank_id is what the submit check and getOrderSub read; the label alone does not
            // satisfy the check.
            bank_id = protectAdapter.getItem(position).getCode();
            tv_zfzh.setText(protectAdapter.getItem(position).getInvoice_title());
            dialog.dismiss();
        });
        rcList.setAdapter(protectAdapter);
        protectAdapter.setData(model.getRows());

        imgClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Shows the receiver, phone and address copied from the page, plus a hint ending with the
     * BGIMAGE user data, for the user to confirm before the order goes out.
     */
    private void showCheckDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_check_address);
        builder.setAnimStyle(R.style.ScaleAnimStyle);
        BaseDialog dialog = builder.create();

        Button btnCancel = dialog.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        TextView tvPhone = dialog.findViewById(R.id.tv_phone);
        TextView tvAddress = dialog.findViewById(R.id.tv_address);
        Button btnConfirm = dialog.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1);

        tvName.setText(jsqr_nameTxt.getText().toString());
        tvPhone.setText(jsqr_phoneTxt.getText().toString());
        tvAddress.setText("您本次订单的收货地址为:" + jsqr_adressTxt.getText().toString());

        RxTextTool.getBuilder("请你核实订单中的产品以及收货地址情况，")
                .append("订单提交后货物将进入生产流程，不予修改。").setForegroundColor(UIUtils.getColor(R.color.cff5e5e))
                .append("如在订货过程中遇到疑问，请咨询客服热线：").append(StrUtils.getUserDataXX("BGIMAGE", this)).into(tvHint);

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Confirming does not submit directly. It marks the next product-list reply as a
        // submission and clears the stock flag, so the order is sent only after rows are
        // re-fetched and re-checked by getView.
        btnConfirm.setOnClickListener(v -> {
            isok = -1;
            istijiao = 0;
            mPresenter.getOrderProductInit(PRODUCT_URL, orderCode);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Starts three presenter requests: product rows and settlement with orderCode, and balance
     * with the DWDM code. Each reply is handled by its own callback.
     */
    private void getInit() {
        isok = 0;
        mPresenter.getOrderProductInit(PRODUCT_URL, orderCode);//获取产品列表
        String newagentCode = StrUtils.getUserDataXX("DWDM", this);
        // Same prefix rule as in initView. The balance request always uses the user's own code,
        // even when orderCode came from the "agentCode" extra.
        if (!newagentCode.contains("XS")) {
            newagentCode = "XS" + newagentCode;
        }
        mPresenter.getOrderBalance(GETSOMEMONEY_RUL, newagentCode);//获取补贴金额
        mPresenter.getOrderSettlement(SETTLEMENT_URL, orderCode);//获取结算信息
    }

    /**
     * Fetches logistics companies without parameters; a null model or empty rows leaves the
     * logistics row hidden and shows nothing.
     */
    private void getWllist() {
        String orderListURL = URLinterface.getURL() + "query?proname=JJ0438";
        OkGo.<String>post(orderListURL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderWlModel mInfo = new Gson().fromJson(response.body(), OrderWlModel.class);
                        if (mInfo == null) {
                            return;
                        } else {
                            if (mInfo.getRows().size() == 0) {
                                return;
                            }
                        }
                        // The row becomes visible before the dialog is built, but its click checks
                        // that baseDialog is not null.
                        ll_getwl.setVisibility(View.VISIBLE);
                        showWlDialog(mInfo);
                    }
                });
    }

    /**
     * Builds the logistics dialog and keeps it in baseDialog without showing it; the ll_getwl
     * click shows it later.
     */
    private void showWlDialog(OrderWlModel model) {
        BaseDialog.Builder builder = new BaseDialog.Builder(OrderDetailsActivity.this);
        builder.setContentView(R.layout.dialog_wuliu_list);
        builder.setAnimStyle(R.style.BottomAnimStyle);
        baseDialog = builder.create();

        ImageView imgClose = baseDialog.findViewById(R.id.img_close);
        RecyclerView rcList = baseDialog.findViewById(R.id.rc_list);
        OrderWlAdapter protectAdapter = new OrderWlAdapter(OrderDetailsActivity.this);
        // A pick stores exp_name, which is sent with the order, and shows it in tv_wlvalue.
        protectAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            exp_name = protectAdapter.getItem(position).getExp_name();
            tv_wlvalue.setText(exp_name);
            baseDialog.dismiss();
        });
        rcList.setAdapter(protectAdapter);
        protectAdapter.setData(model.getRows());

        imgClose.setOnClickListener(v -> baseDialog.dismiss());
    }

    //结算产品列表适配器
    class tabListview extends BaseAdapter {
        /**
         * Rows shown by this adapter. Each product reply creates a new adapter around the list
         * just parsed.
         */
        List<Map<String, String>> mlist;

        public tabListview(List<Map<String, String>> mlist) {
            this.mlist = mlist;

        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh row for every call and fills it from the row's map. Besides drawing, it
         * sets istijiao to -1 when an in-stock row is short, which blocks submission.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View contentview = LayoutInflater.from(mContext).inflate(R.layout.settlement_listview_item, null);
            CheckBox mCheckBox = contentview.findViewById(R.id.jinhuodan_check);
            mCheckBox.setVisibility(View.INVISIBLE);
            TextView titleTxt = (TextView) contentview.findViewById(R.id.jinhuodan_biaoti);
            TextView jiageTxt = (TextView) contentview.findViewById(R.id.jinhuodan_jiage);
            TextView danjiaTxt = (TextView) contentview.findViewById(R.id.jinhuodan_danjia);
            TextView slTxt = (TextView) contentview.findViewById(R.id.jinhuodan_shuliang);
            ImageView icImg = (ImageView) contentview.findViewById(R.id.shopcar_listview_typeimage);
            TextView kcTxt = (TextView) contentview.findViewById(R.id.tv_kucun_no);
            TextView isfq = contentview.findViewById(R.id.tv_isfq);
            RelativeLayout rlBg = contentview.findViewById(R.id.rl_bg);
            ImageView tupianImg = (ImageView) contentview.findViewById(R.id.jinhuodan_tupian);
            // Users whose "yhz" is "员工" see no prices.
            if (RxSPTool.getString(OrderDetailsActivity.this, "yhz").equals("员工")) {
                danjiaTxt.setVisibility(View.GONE);
                jiageTxt.setVisibility(View.GONE);
            }
            String type_agent = mlist.get(position).get("back_type");
            // back_type values of one character or empty hide the type icon. Longer values get an
            // icon only for the four listed types.
            if (type_agent.length() > 1) {
                if (type_agent.equals("代金券")) {
                    icImg.setBackground(getResources().getDrawable(R.mipmap.voucher_icon));
                    // Voucher rows make the quantity text unfocusable and unclickable.
                    slTxt.setFocusable(false);
                    slTxt.setFocusableInTouchMode(false);
                    slTxt.setClickable(false);
                } else if (type_agent.equals("配套")) {
                    icImg.setBackground(getResources().getDrawable(R.mipmap.mating_icon));
                } else if (type_agent.equals("满就送")) {
                    icImg.setBackground(getResources().getDrawable(R.mipmap.give_icon));
                } else if (type_agent.equals("套餐")) {
                    icImg.setBackground(getResources().getDrawable(R.mipmap.combo_icon));
                }
            } else {
                icImg.setVisibility(View.GONE);
            }
            titleTxt.setText(mlist.get(position).get("product_info"));
            // "#0.00" keeps two decimals and a leading zero. Example: back_amount "12.5" shows "¥
            // 12.50", and ".5" shows "¥ 0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            jiageTxt.setText("¥ " + df.format(Double.parseDouble(mlist.get(position).get("back_amount"))));

            double danjia = Double.parseDouble(mlist.get(position).get("product_price"));
            // Stock is compared only for rows whose iszx is "是". Example: product_num "2" and
            // back_num "5" gives 2 < 5, so the row shows "剩余2,库存不足", turns the shortage colour and
            // sets istijiao to -1.
            String iszx = mlist.get(position).get("iszx").trim();
            if (iszx.equals("是")) {
                int kc = Integer.parseInt(mlist.get(position).get("product_num"));
                int sl = Integer.parseInt(mlist.get(position).get("back_num"));
                if (kc < sl) {//库存不足
                    istijiao = -1;
                    kcTxt.setVisibility(View.VISIBLE);
                    kcTxt.setText("剩余" + mlist.get(position).get("product_num") + ",库存不足");
                    rlBg.setBackgroundColor(getResources().getColor(R.color.bg_kucun_no));
                } else {
                    kcTxt.setVisibility(View.GONE);
                    rlBg.setBackgroundColor(getResources().getColor(R.color.bg_kucun));
                }
            }

            // For "PCS" rows the text is either "x12.50xPCS" or "x 12.50" for a price of 12.5,
            // depending on StrUtils.isString; every other unit shows "x 12.50".
            if (mlist.get(position).get("pcs_dj").equals("PCS")) {
                if (StrUtils.isString(mlist.get(position).get("pcs_dj"))) {
                    danjiaTxt.setText("x" + df.format(danjia) + "x" + mlist.get(position).get("pcs_dj"));
                } else {
                    danjiaTxt.setText("x " + df.format(danjia));
                }

            } else {
                danjiaTxt.setText("x " + df.format(danjia));
            }
            // Overrides the text for "SQUARE" rows with a positive square_num. Example: price 12.5
            // and square_num "3" show "x12.50x3"; "0" leaves "x 12.50".
            if (mlist.get(position).get("pcs_dj").equals("SQUARE")) {
                if (mlist.get(position).get("square_num") != null) {
                    if (Integer.parseInt(mlist.get(position).get("square_num")) > 0) {
                        danjiaTxt.setText("x" + df.format(danjia) + "x" + mlist.get(position).get("square_num"));
                    }
                }
            }
            slTxt.setText(mlist.get(position).get("back_num") + " " + mlist.get(position).get("product_untl"));
            // Images whose name contains "http" load as given. Otherwise "a.jpg" loads from
            // Image_URL + "salsa/product_photo/a.jpg".
            if (mlist.get(position).get("product_image").contains("http")) {
                GlideUtils.load(mContext, mlist.get(position).get("product_image"), tupianImg);
            } else {
                String imgUrl = URLinterface.Image_URL + "salsa/product_photo/" + mlist.get(position).get("product_image");
                GlideUtils.load(mContext, imgUrl, tupianImg);
            }

            // With invoices required, the label reads upload or view depending on whether fq_image
            // is empty; without them the label is gone and cannot be tapped.
            if (RxSPTool.getString(OrderDetailsActivity.this, "is_fq").equals("是")) {
                isfq.setVisibility(View.VISIBLE);
                if (mlist.get(position).get("fq_image").equals("")) {
                    isfq.setText("上传发票");
                    isfq.setBackgroundResource(R.drawable.background_00aa99_5dp);
                    isfq.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
                } else {
                    isfq.setText("查看发票");
                    isfq.setBackgroundResource(R.drawable.bk_app_pay);
                    isfq.setTextColor(getResources().getColor(R.color.status_color_greey));
                }
            } else {
                isfq.setVisibility(View.GONE);
            }
            // Opens the invoice upload screen for this row's id, current image and apply code,
            // typed as "订单结算".
            isfq.setOnClickListener(view -> {
                Intent it = new Intent();
                it.setClass(OrderDetailsActivity.this, UploadInvoiceActivity.class);
                it.putExtra("code", mlist.get(position).get("id"));
                it.putExtra("fq_image", mlist.get(position).get("fq_image"));
                it.putExtra("applyoff_code", mlist.get(position).get("applyoff_code"));
                it.putExtra("type", "订单结算");
                startActivity(it);
            });
            return contentview;
        }

    }

    /**
     * Parses the product reply into mlist and rebuilds the list view. When isok is -1 it goes on
     * to submit the order, unless getView has flagged a stock shortage.
     */
    @Override
    public void onOrderProductInitSuccess(String s) {//获取结算订单中的产品
        if (s != null) {
            // Any reply containing "[]" is treated as empty and reported, as is the "neterror"
            // marker; neither changes mlist.
            if (s.contains("[]")) {
                showNormalDialog("获取产品数据出错:" + s);
            } else {
                if (s.equals("neterror")) {
                    showNormalDialog("获取产品数据出错:" + s);
                } else {
                    try {
                        // mlist is replaced before parsing. If a required key is missing,
                        // getString throws and the outer catch leaves mlist with the rows parsed
                        // so far and the old adapter in place.
                        mlist = new ArrayList<>();
                        JSONObject jasonObject = new JSONObject(s);
                        JSONArray array = jasonObject.getJSONArray("rows");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject itemJSONObject2 = array.getJSONObject(i);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("store_no", itemJSONObject2.getString("store_no"));
                            map.put("disaccount_price", itemJSONObject2.getString("disaccount_price"));
                            map.put("back_code", itemJSONObject2.getString("back_code"));
                            map.put("pack_num", itemJSONObject2.getString("pack_num"));
                            // The "product_id" entry is filled from the reply's "reven_num" key.
                            map.put("product_id", itemJSONObject2.getString("reven_num"));
                            map.put("product_name", itemJSONObject2.getString("product_name"));
                            map.put("fact_num", itemJSONObject2.getString("fact_num"));
                            map.put("product_mj", itemJSONObject2.getString("product_mj"));
                            map.put("type_ls", itemJSONObject2.getString("type_ls"));
                            map.put("complete_date", itemJSONObject2.getString("complete_date"));
                            map.put("dif_num", itemJSONObject2.getString("dif_num"));
                            map.put("id", itemJSONObject2.getString("id"));
                            map.put("back_amount", itemJSONObject2.getString("back_amount"));
                            map.put("back_reason", itemJSONObject2.getString("back_reason"));
                            map.put("product_size", itemJSONObject2.getString("product_size"));
                            map.put("type_agent", itemJSONObject2.getString("type_agent"));
                            map.put("back_type", itemJSONObject2.getString("back_type"));
                            map.put("product_image", itemJSONObject2.getString("product_image"));
                            map.put("zk", itemJSONObject2.getString("zk"));
                            map.put("pcs_dj", itemJSONObject2.getString("pcs_dj"));
                            map.put("fact_amount", itemJSONObject2.getString("fact_amount"));
                            map.put("ticket_num", itemJSONObject2.getString("ticket_num"));
                            map.put("product_price", itemJSONObject2.getString("product_price"));
                            map.put("product_color", itemJSONObject2.getString("product_color"));//颜色
                            map.put("series_name", itemJSONObject2.getString("series_name"));//系列
                            map.put("ware_code", itemJSONObject2.getString("ware_code"));
                            map.put("pxh", itemJSONObject2.getString("pxh"));
                            map.put("store_num", itemJSONObject2.getString("store_num"));
                            map.put("reved_num", itemJSONObject2.getString("reved_num"));
                            map.put("back_num", itemJSONObject2.getString("back_num"));//数量
                            map.put("price_type", itemJSONObject2.getString("price_type"));
                            map.put("pack_memo", itemJSONObject2.getString("pack_memo"));
                            map.put("product_code", itemJSONObject2.getString("product_code"));//产品编号
                            map.put("product_untl", itemJSONObject2.getString("product_untl"));//单位
                            map.put("pack_nums", itemJSONObject2.getString("pack_nums"));
                            map.put("product_info", itemJSONObject2.getString("product_info"));//产品名称

                            map.put("check_num", itemJSONObject2.getString("check_num"));
                            map.put("series_code", itemJSONObject2.getString("series_code"));
                            map.put("iszx", itemJSONObject2.getString("iszx"));//是否现货
                            map.put("product_num", itemJSONObject2.getString("product_num"));//库存
                            // fq_image and applyoff_code are optional. A missing key makes
                            // getString throw, and the row stores "" instead.
                            try {
                                map.put("fq_image", itemJSONObject2.getString("fq_image"));//发票图片
                            } catch (Exception e) {
                                map.put("fq_image", "");//发票图片
                            }
                            try {
                                map.put("applyoff_code", itemJSONObject2.getString("applyoff_code"));//发票申请编号
                            } catch (Exception e) {
                                map.put("applyoff_code", "");//发票申请编号
                            }
                            mlist.add(map);
                        }

                        // The new adapter draws the fresh rows; getView is where stock shortages
                        // set istijiao.
                        jsqr_listview.setAdapter(new tabListview(mlist));
                        StrUtils.setListViewHeight(jsqr_listview);
                        // Only a reload started by the confirm dialog reaches this block. Replies
                        // from getInit, the subsidy screen path or the invoice event keep isok at
                        // 0.
                        if (isok == -1) {
                            if (istijiao == -1) {
                                Toast.makeText(mContext, "部分货物库存不足", Toast.LENGTH_SHORT).show();
                                return;//部分货物库存不足
                            }
                            //提交到服务器
                            String htype = "";
                            // htype is the YHDM user data and stays "" if the JSON parsing here
                            // throws.
                            try {
                                htype = StrUtils.getUserDataXX("YHDM", mContext);
                                jasonObject = new JSONObject(tsp.getInfo());
                                array = jasonObject.getJSONArray("rows");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The submit button is greyed and made unclickable before sending;
                            // onOrderSubSuccess or a host-name error in onError turns it back on.
                            jsqr_tjTxt.setBackgroundColor(UIUtils.getColor(R.color.c9d9d9d));
                            jsqr_tjTxt.setClickable(false);
                            //收货人
                            String sht_man_s = StrUtils.textToUrlCode_one(jsqr_nameTxt.getText().toString());
                            //收货人电话
                            String sht_tel_s = StrUtils.textToUrlCode_one(jsqr_phoneTxt.getText().toString());
                            //地址
                            String sht_address_s = StrUtils.textToUrlCode_one(jsqr_adressTxt.getText().toString().replaceAll(" ", ""));

                            // The loading dialog is reused across submissions once created.
                            if (mDialogUtils == null) {
                                mDialogUtils = new DialogUtils(mContext);
                            }
                            mDialogUtils.showLoadingDialog("提交中···");
                            // Every text field is URL-encoded before sending, and the address has
                            // its spaces removed first. Example: "A B C D" is sent encoded as
                            // "ABCD". bank_id and the SJ user data go unencoded.
                            mPresenter.getOrderSub(UPLOADORDERURL_URL, orderCode, StrUtils.textToUrlCode_one(exp_name), StrUtils.textToUrlCode_one(htype),
                                    sht_man_s, sht_tel_s, sht_address_s, StrUtils.textToUrlCode_one(jsqr_beizhu.getText().toString()),
                                    StrUtils.textToUrlCode_one(mProvince), StrUtils.textToUrlCode_one(mCity), StrUtils.textToUrlCode_one(mArea), "call", bank_id, StrUtils.getUserDataXX("SJ", OrderDetailsActivity.this));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //获取账面余额及补贴比例
    @Override
    public void onOrderBalanceSuccess(String s) {
        // "neterror" and replies containing "[]" hide the rate line. Otherwise the first row gives
        // the balance, the summary text ssz and the subsidy rate.
        if (s != null) {
            if (s.equals("neterror")) {
                showNormalDialog("您的网络太不给力了:" + s);
                tv_rate.setVisibility(View.GONE);
            } else {
                if (s.contains("[]")) {
                    tv_rate.setVisibility(View.GONE);
                } else {
                    try {
                        JSONObject jasonObject = new JSONObject(s);
                        JSONArray array = jasonObject.getJSONArray("rows");
                        // Only the first row of "rows" is read; an empty array throws
                        // JSONException, which is caught and leaves the earlier values.
                        accountBalance = array.getJSONObject(0).getString("agent_amount");
                        jsqr_zmyeTxt.setText("账面余额:¥" + accountBalance);

                        // Example: ticks "3", finall_amount "900" and agent_amount "100" produce
                        // "本期共 3 个订单，总计 900 元，账面余额 100 元，" followed by pay_memo.
                        ssz = "本期共 " + array.getJSONObject(0).getString("ticks") + " 个订单，总计 " +
                                array.getJSONObject(0).getString("finall_amount") +
                                " 元，账面余额 " + array.getJSONObject(0).getString("agent_amount") + " 元，" +
                                array.getJSONObject(0).getString("pay_memo");

                        // A missing "rate" key throws in getString before the inner try, so the
                        // outer catch handles it and isCheck keeps its old value. Example: rate
                        // "15" shows "...的15%" and sets isCheck to 1.
                        String rate = array.getJSONObject(0).getString("rate");//补贴百分比
                        try {
                            tv_rate.setText("*补贴最多可抵用订单实际金额的" + rate + "%");
                            tv_rate.setVisibility(View.VISIBLE);
                            isCheck = 1;
                        } catch (Exception e) {
                            tv_rate.setVisibility(View.GONE);
                            isCheck = 0;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    //获取结算信息
    @Override
    public void onOrderSettlementSuccess(String s) {//获取结算订单总金额
        // Fills the totals, subsidy amount, receiver details and rate tip from the first row.
        // "neterror" and replies containing "[]" leave every field unchanged, so hkze can stay
        // null.
        Log.i("chuishen", "onOrderSettlementSuccess: " + s);
        if (s != null) {
            if (s.equals("neterror")) {
            } else {
                if (s.contains("[]")) {

                } else {
                    try {
                        JSONObject jasonObject = new JSONObject(s);
                        JSONArray array = jasonObject.getJSONArray("rows");
                        // A missing "dq_num" key falls back to "0".
                        try {
                            dq_num = array.getJSONObject(0).getString("dq_num");
                        } catch (Exception e) {
                            dq_num = "0";
                        }
                        // hkze is what the submit check, the subsidy screen and the result screens
                        // read; it is kept as the server's string.
                        hkze = array.getJSONObject(0).getString("finall_je");//回款总额
                        butieShengyu = array.getJSONObject(0).getString("bttotal_amount");//补贴总金额
                        jsqr_sybt.setText("¥:" + butieShengyu);
                        jsqr_moneyHintTxt.setText("本单应付:" + hkze + "\t(" + array.getJSONObject(0).getString("memo") + ")");
                        jsqr_sfkTxt.setText("应付款：¥ " + hkze);
                        // Staff users see "应付款 ¥--" in place of the amount set just above.
                        if (RxSPTool.getString(this, "yhz").equals("员工")) {
                            jsqr_sfkTxt.setText("应付款 ¥--");
                        }
                        //收货地址
                        jsqr_nameTxt.setText(array.getJSONObject(0).getString("arr_man"));
                        jsqr_phoneTxt.setText(array.getJSONObject(0).getString("arr_tel"));
                        jsqr_adressTxt.setText(array.getJSONObject(0).getString("arr_address"));
                        // A missing "rate_tip" key gives "", which lets submission go ahead.
                        try {
                            rate_tip = array.getJSONObject(0).getString("rate_tip");
                        } catch (Exception e) {
                            rate_tip = "";
                        }

                        // A blank phone or address swaps the select-address panel for the
                        // new-address panel; the 7002 result swaps them back.
                        if (jsqr_phoneTxt.getText().toString().trim().equals("") ||
                                jsqr_adressTxt.getText().toString().trim().equals("")) {// 收货地址为空
                            rl_select_address.setVisibility(View.GONE);
                            ll_new_address.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }

    /**
     * Handles the submit reply. It re-enables the button, reads "back_code", and then either
     * returns a result to the caller or opens the payment screen.
     */
    @Override
    public void onOrderSubSuccess(String s) {//提交订单到服务器
        if (s != null) {
            // mDialogUtils was created before the request was sent, so it exists when this reply
            // arrives.
            mDialogUtils.dismissLoading();
            jsqr_tjTxt.setBackgroundColor(UIUtils.getColor(R.color.mred));
            jsqr_tjTxt.setClickable(true);
            if (s.equals("neterror")) {
                showNormalDialog("您的网络太不给力了:" + s);
            } else {
                if (s.contains("[]")) {
                    showNormalDialog("提交出错了:" + s);
                } else {
                    //back_code
                    String bank_code = "";
                    // A reply without "back_code" leaves bank_code as "", and that value is what
                    // the StrUtils.isString test then checks.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        bank_code = jsonObject.getString("back_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!StrUtils.isString(bank_code)) {
                        // Quick-purchase launches end with setResult and finish instead of opening
                        // the payment screen.
                        if (isMy) {
                            //返回快速进货界面
                            Intent it = new Intent();
                            it.putExtra("productMoney", hkze);
                            it.putExtra("bank_code", bank_code);
                            it.putExtra("accountBalance", accountBalance);
                            it.putExtra("tradeNo", "快速进货");
                            // Gift orders return only the amount, with result 7800 in
                            // quick-purchase mode and 7900 otherwise.
                            if (lp.equals("礼品")) {
                                Intent intent = new Intent();
                                intent.putExtra("productMoney", hkze);
                                setResult(7800, intent);
                                finish();
                            } else {
                                // Result 304 is sent when inits is "二维码", otherwise 302. Both
                                // carry the amount, bank_code, balance and "tradeNo" "快速进货".
                                if (inits.equals("二维码")) {
                                    setResult(304, it);
                                } else {
                                    setResult(302, it);
                                }
                                finish();
                            }

                        } else {
                            if (lp.equals("礼品")) {
                                Intent intent = new Intent();
                                intent.putExtra("productMoney", hkze);
                                setResult(7900, intent);
                                finish();
                            } else {
                                // When the stored pay type passes StrUtils.isString, the summary
                                // ssz is shown and its button closes the screen; otherwise the
                                // payment screen opens.
                                if (StrUtils.isString(tsp.getPay_type())) {
                                    new AlertDialog(OrderDetailsActivity.this).builder().setMsg(ssz)
                                            .setNegativeButton("确定", view -> finish()).show();
                                } else {
                                    Intent intent = new Intent(mContext, SettlementACtivity.class);
                                    double mysRZF = 0.0;
                                    // hkze is parsed to a double here; an unparsable value is
                                    // logged and 0.0 is sent.
                                    try {
                                        mysRZF = Double.parseDouble(hkze);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    intent.putExtra("productMoney", mysRZF);
                                    intent.putExtra("accountBalance", accountBalance);
                                    intent.putExtra("type", "订单结算");
                                    intent.putExtra("bank_code", bank_code);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every error dismisses the loading dialog, but only a host-name resolution failure shows a
     * toast and re-enables the submit button.
     */
    @Override
    public void onError(String errorMsg) {
        if (mDialogUtils != null) {
            mDialogUtils.dismissLoading();
        }
        if (errorMsg.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
            jsqr_tjTxt.setBackgroundColor(UIUtils.getColor(R.color.mred));
            jsqr_tjTxt.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1110 with result 11101 re-fetches only the settlement totals, which refreshes
        // hkze and the subsidy amount.
        if (requestCode == 1110 && resultCode == 11101) {
            mPresenter.getOrderSettlement(SETTLEMENT_URL, orderCode);//获取结算信息
        } else if (requestCode == 7001 && data != null) {
            // An address-book pick replaces the name, phone and address. Province, city and area
            // are cleared.
            AddressListModel.RowsBean bean = data.getParcelableExtra("model");
            mProvince = "";
            mCity = "";
            mArea = "";
            jsqr_nameTxt.setText(bean.getJsr());
            jsqr_phoneTxt.setText(bean.getJsrdh());
            jsqr_adressTxt.setText(bean.getShdzjc() + bean.getShdz());
        } else if (requestCode == 7002 && data != null) {
            // Example: province "A", city "B", area "C" and address "D" show "A B C D" and keep
            // the three parts for the submit request.
            rl_select_address.setVisibility(View.VISIBLE);
            ll_new_address.setVisibility(View.GONE);
            jsqr_nameTxt.setText(data.getStringExtra("name"));
            jsqr_phoneTxt.setText(data.getStringExtra("phone"));
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mArea = data.getStringExtra("area");
            jsqr_adressTxt.setText(mProvince + " " + mCity + " " + mArea + " " + data.getStringExtra("address"));
        }
    }

    /**
     * EventBus handler. Only the text "上传小票" acts: isok is set to 0 so the reload refreshes each
     * row's invoice status without submitting.
     */
    @Subscribe
    public void onEvent(String str) {
        if (str.equals("上传小票")) {
            isok = 0;
            mPresenter.getOrderProductInit(PRODUCT_URL, orderCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
