/*
 * Runs a checkout screen that shows the amount to pay and offers several payment paths: offline
 * bank transfer, account balance, WeChat mini program, Alipay, UnionPay and a web payment page.
 * Setup reads intent extras and stored settings to fix the amount, the fee rate and which payment
 * rows stay visible. It then asks the presenter for the bank account list and, for order flows,
 * the outstanding balance, and the presenter answers through the ISettlementView callbacks further
 * down. The amount in et_input_money, read through getPayMoney, feeds each online payment request.
 * WeChat and Alipay use a direct HTTP post whose reply opens the external app, UnionPay goes
 * through the presenter and reports back in onActivityResult, and an EventBus "finish_pay" string
 * closes the screen from elsewhere.
 */
package com.cylero.news.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.BaseDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.dialog.WaitDialog;
import com.brarebex.model.ResultModel;
import com.chaychan.uikit.DialogUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.YsfModel;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.ISettlementPresenter;
import com.cylero.news.ui.view.EditInputFilter;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.RxActivityTool;
import com.cylero.news.utils.RxTextTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.ISettlementView;
import com.jttj.texts.jt_tool.AlertDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for ISettlementPresenter: the presenter's replies arrive in
 * onSetPaymentSuccess, onOrderBalanceSuccess, onSetYSFSuccess and onErr.
 */
public class SettlementACtivity extends BaseActivity<ISettlementPresenter> implements ISettlementView {

    Context mContext = this;
    @BindView(R.id.settlement_title_back)
    ImageView settlementTitleBack;
    @BindView(R.id.jsqr_list_list_txt)
    TextView jsqr_list_list_txt;
    @BindView(R.id.settlement_list)
    ListView settlementList;
    @BindView(R.id.settlement_payment)
    RelativeLayout settlementPayment;
    @BindView(R.id.settlement_img)
    ImageView settlementImg;
    @BindView(R.id.settlement_ts)
    TextView settlementTs;
    @BindView(R.id.settlement_queren)
    TextView settlementQueren;
    /**
     * Message for the leave-checkout dialog in Back. initData replaces it according to goType, so
     * the default text shows only when goType matches no case.
     */
    String setMesage = "提示!";
    @BindView(R.id.rl_webpay)
    RelativeLayout rl_webpay;
    @BindView(R.id.tv_paytxt)
    TextView tv_paytxt;
    @BindView(R.id.tv_paytxt2)
    TextView tv_paytxt2;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rl_wxpay;
    @BindView(R.id.rl_zfbpay)
    RelativeLayout rl_zfbpay;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_nopay)
    LinearLayout ll_nopay;
    @BindView(R.id.ll_isPay)
    LinearLayout ll_isPay;
    @BindView(R.id.rl_yue)
    RelativeLayout rl_yue;
    @BindView(R.id.rl_ysf)
    RelativeLayout rl_ysf;
    @BindView(R.id.tv_yuepay)
    TextView tv_yuepay;
    /**
     * Toggle state for the offline-transfer account list. Starting at true means the first tap on
     * settlement_payment shows the list.
     */
    boolean listShown = true;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.ll_input_money)
    LinearLayout ll_input_money;
    private BaseDialog mDialog;
    /**
     * True when nothing is owed, that is when the balance reply has no rows or a non-negative
     * pay_amount. Back then finishes without asking. While it is false, leaving needs
     * confirmation.
     */
    boolean isPay = false;
    /**
     * One map per bank account row from onSetPaymentSuccess, with keys bank_name, bank_image,
     * acc_code and acc_man. The adapter reads this list, and the list item click indexes it by
     * position.
     */
    private ArrayList<HashMap<String, String>> yinhangkaList = new ArrayList<>();
    private XiLieAdapt XLAdapt = null;
    /**
     * Fee rate as a fraction from stored settings. It stays 0.0 when the stored value does not
     * parse, and then every computed fee falls to the 1.0 minimum.
     */
    Double rate = 0.0;
    private String accountBalance;
    /**
     * Amount owed. It comes from the "productMoney" extra for top-ups, or from countPay when the
     * balance reply shows a negative pay_amount.
     */
    private Double productMoney = 0.0;
    /**
     * Channel fee computed as productMoney/(1-rate)-productMoney, raised to at least 1.0.
     */
    private Double serviceCharge = 0.0;
    private String brand_pay = "";
    /**
     * Loading dialog created for each UnionPay request and dismissed in onErr or onSetYSFSuccess.
     */
    DialogUtils showLoading = null;
    @Override
    protected ISettlementPresenter createPresenter() {
        return new ISettlementPresenter(this);
    }
    private String agent_code = "";
    private String goType = "";
    /**
     * Source of the brand fee rate and of the pay_type string that lists the enabled payment
     * methods.
     */
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());

    @Override
    public void initView() {
        super.initView();
        // Registration here is paired with the unregister in onDestroy, so onEvent receives
        // strings only while the screen exists.
        EventBus.getDefault().register(this);
        brand_pay = tsp.getBrand_pay();
        // A missing or malformed fee string leaves rate at 0.0 and does not stop setup.
        try {
            rate = Double.parseDouble(tsp.getBrand_fee());
        } catch (Exception e) {

        }
        agent_code = StrUtils.getUserDataXX("DWDM", mContext);
        accountBalance = getIntent().getStringExtra("accountBalance");
        goType = getIntent().getStringExtra("type");
        // Normalises the bank code. Null becomes "", and a value without "XS" anywhere in it gets
        // the prefix, so "123" becomes "XS123" while "XS123" stays as it is.
        tran_code = getIntent().getStringExtra("bank_code");
        if (tran_code == null) {
            tran_code = "";
        } else if (!tran_code.contains("XS")) {
            tran_code = "XS" + tran_code;
        }
        tv_yuepay.setText("余额支付(" + accountBalance + ")");
        // Shows the "productMoney" extra, which defaults to 0 when absent, as the confirm button's
        // amount text.
        settlementQueren.setText(StrUtils.Format("" + getIntent().getDoubleExtra("productMoney", 0)) + "元");
        InputFilter[] filters = {new EditInputFilter()};
        et_input_money.setFilters(filters);
        // Each payment row is hidden unless its label appears as a substring of the stored
        // pay_type string. The click handlers repeat these checks.
        if (!tsp.getPay_type().contains("微信支付")) {
            rl_wxpay.setVisibility(View.GONE);
        }
        if (!tsp.getPay_type().contains("支付宝")) {
            rl_zfbpay.setVisibility(View.GONE);
        }

        if (!tsp.getPay_type().contains("线下支付")) {
            settlementPayment.setVisibility(View.GONE);
        }

        if (!tsp.getPay_type().contains("云闪付")) {
            rl_ysf.setVisibility(View.GONE);
        }

        if (!tsp.getPay_type().contains("二维码支付")) {
            rl_webpay.setVisibility(View.GONE);
        }
    }

    /**
     * Balance query endpoint. It is passed with agent_code to getOrderBalance, and the reply lands
     * in onOrderBalanceSuccess.
     */
    private String GETSOMEMONEY_RUL = URLinterface.URL + "query?proname=MJP135";

    @Override
    public void initData() {
        super.initData();

        settlementTs.setText("如信用卡支付，需要支付服务费");
        // Requests the offline transfer accounts. The reply fills yinhangkaList in
        // onSetPaymentSuccess.
        mPresenter.getSetPayment(URLinterface.URL + URLinterface.URLBank);
        // Uses goType, which initView reads from the intent, so initView must have run first. The
        // top-up case takes its amount from the intent, and the order cases fetch it from the
        // server.
        switch (goType) {
            case "打款充值":
                tv_pay_type.setVisibility(View.VISIBLE);
                productMoney = getIntent().getDoubleExtra("productMoney", 0);
                setMesage = "是否放弃支付？";
                // Grosses up the amount so the fee is covered. For example, 1000 at rate 0.006
                // gives 1000/0.994-1000 ≈ 6.04, while 100 gives ≈ 0.60, which the next check
                // raises to 1.0.
                serviceCharge = productMoney / (1 - rate) - productMoney;
                if (serviceCharge < 1) {
                    serviceCharge = 1.0;
                }
                break;
            // Falls through into the shopping-cart group, so it gets the same message and balance
            // request.
            case "选择礼品":

            case "购物车":
            case "快速进货":
            case "订单结算":
            case "查产品":
                setMesage = "您的订单已提交，请尽快完成支付。";
                // For these flows productMoney is still 0.0 here. The real amount is set when
                // onOrderBalanceSuccess calls countPay.
                mPresenter.getOrderBalance(GETSOMEMONEY_RUL, agent_code);
                break;
            case "订单详情":
            case "订单查询":
                setMesage = "是否放弃支付？";
                mPresenter.getOrderBalance(GETSOMEMONEY_RUL, agent_code);
                break;
        }
        // Seeds the amount field. For order flows the balance reply later overwrites it with the
        // owed amount.
        et_input_money.setText(StrUtils.Format(productMoney + ""));
    }

    @Override
    public void initListener() {
        super.initListener();

        // Tapping an account asks for confirmation. The "确定" button opens the remittance notice
        // with the amount and the tapped row's bank image and then closes checkout, while "再看看"
        // only dismisses.
        settlementList.setOnItemClickListener((parent, view, position, id) -> new AlertDialog(mContext).builder()
                .setMsg("本次支付金额" + StrUtils.Format(productMoney + "") + "元，确定线下支付！")
                .setPositiveButton("再看看", v -> {
                })
                .setNegativeButton("确定", v -> {
                    Intent intent = new Intent(mContext, RemittanceNoticeActivity.class);
                    intent.putExtra("print", StrUtils.Format(productMoney + ""));
                    intent.putExtra("bank_img", yinhangkaList.get(position).get("bank_image"));
                    startActivity(intent);
                    finish();
                }).show());

    }

    /**
     * Time of the last accepted UnionPay tap. Together with TIME_INTERVAL it rejects a second tap
     * within one second.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000L;
    String tran_code = "";

    @OnClick({R.id.rl_aipay, R.id.tv_xiugai, R.id.rl_yue, R.id.rl_zfbpay, R.id.rl_wxpay, R.id.settlement_img, R.id.settlement_payment,
            R.id.settlement_queren, R.id.rl_ysf, R.id.rl_webpay, R.id.settlement_title_back, R.id.tv_orderQuery})
    public void onViewClicked(View view) {
        // Each online payment branch first hides the offline account list and rechecks the
        // configured methods before making a request.
        switch (view.getId()) {
            case R.id.settlement_queren:
                RxActivityTool.skipActivityAndFinishAll(this, MainActivity.class);
                break;
            case R.id.tv_orderQuery:
                startActivity(new Intent(mContext, OrderQueryActivity.class));
                break;
            case R.id.rl_aipay:
                startActivity(new Intent(this, AiPayHaveActivity.class));
                break;
            case R.id.tv_xiugai:
                et_input_money.setText("");
                showKeyboard(et_input_money);
                break;
            case R.id.rl_webpay:
                // Opens a fixed web payment page in BrowserActivity and leaves checkout open.
                BrowserActivity.start(this, "https://enjoy.abchina.com/jf-open/payment/queryInput/JF-EPAY2020103045619");

                break;

            case R.id.rl_wxpay://微信支付
                settlementList.setVisibility(View.GONE);
                if (!tsp.getPay_type().contains("微信支付")) {
                    showNormalDialog("商户未开通，请联系厂家");
                } else {
                    // A stored "XM" value containing "公司" blocks online payment and shows the
                    // transfer-only message.
                    if (StrUtils.getUserDataXX("XM", this).contains("公司")) {
                        showNormalDialog("非常抱歉，您是对公客户，应厂家要求对公客户只能对公转账给厂家，无法在线支付。");
                    } else if (getPayMoney().equals("")) {
                        showNormalDialog("支付金额异常");
                    } else if (Double.parseDouble(getPayMoney()) > 10000) {
                        //微信支付金额不能超过10000元
                        showWxNoDialog();
                    } else {
                        Alipay("WeiXIN_Mini");
                    }
                }

                break;
            case R.id.rl_zfbpay://支付宝支付
                settlementList.setVisibility(View.GONE);
                if (!tsp.getPay_type().contains("支付宝")) {
                    showNormalDialog("商户未开通，请联系厂家");
                } else if (StrUtils.getUserDataXX("XM", this).contains("公司")) {
                    showNormalDialog("非常抱歉，您是对公客户，应厂家要求对公客户只能对公转账给厂家，无法在线支付。");
                } else if (getPayMoney().equals("")) {
                    showNormalDialog("支付金额异常");
                } else {
                    Alipay("Alipay");
                }
                break;
            case R.id.rl_ysf://云闪付
                settlementList.setVisibility(View.GONE);
                if (StrUtils.getUserDataXX("XM", this).contains("公司")) {
                    showNormalDialog("非常抱歉，您是对公客户，应厂家要求对公客户只能对公转账给厂家，无法在线支付。");
                } else if (!tsp.getPay_type().contains("云闪付")) {
                    showNormalDialog("商户未开通，请联系厂家");
                } else {
                    // An empty amount returns without a request. getPayMoney has already told the
                    // user why.
                    if (getPayMoney().equals("")) {
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // Accepts the tap only if more than 1000 ms have passed since the last
                    // accepted one. For example, taps at 5000 and 5600 ms differ by 600, so the
                    // second is rejected and mLastClickTime stays 5000.
                    if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTimeMillis;
                    } else {
                        Toast.makeText(this, "不要重复点击", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showLoading = new DialogUtils(mContext);
                    showLoading.showLoadingDialog("正在连接银行···");
                    // The reply goes to onSetYSFSuccess, or to onErr, and either one dismisses
                    // showLoading.
                    mPresenter.getYsf("http://erp.example/mob/work?proname=YSF001", getPayMoney(), "N", StrUtils.getUserDataXX("BRAND_NAME", this), agent_code, "");
                }
                break;
            case R.id.rl_yue://余额支付
                // Compares the balance extra with productMoney, not with the edited amount field.
                // A shortfall offers either returning to the main screen or staying.
                if (Double.parseDouble(accountBalance) < productMoney) {
                    new AlertDialog(mContext).builder()
                            .setTitle("提示")
                            .setMsg("余额不足，请打款充值")
                            .setPositiveButton("确认离开", v -> RxActivityTool.skipActivityAndFinishAll(SettlementACtivity.this, MainActivity.class))
                            .setNegativeButton("继续支付", v -> {

                            }).show();
                } else {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    RxActivityTool.skipActivityAndFinishAll(SettlementACtivity.this, MainActivity.class);
                }
                break;
            case R.id.settlement_img:
                checkBankDialog();
                break;
            case R.id.settlement_payment:
                // Toggles the account list and its caption using listShown. The online payment
                // branches hide the list without changing listShown.
                if (!tsp.getPay_type().contains("线下支付")) {
                    showNormalDialog("商户未开通，请联系厂家");
                } else {
                    if (listShown) {
                        settlementList.setVisibility(View.VISIBLE);
                        jsqr_list_list_txt.setVisibility(View.VISIBLE);
                    } else {
                        settlementList.setVisibility(View.GONE);
                        jsqr_list_list_txt.setVisibility(View.GONE);
                    }
                    listShown = !listShown;
                }
                break;
            case R.id.settlement_title_back:
                Back();
                break;
        }
    }

    /**
     * Posts the brand, the "DWDM" user value, the amount and the pay type to the server. On "ok",
     * the reply's reason is the payload handed to WeChat or Alipay.
     */
    private void Alipay(String paytype) {
        showDialog("正在获取支付信息...");
        OkGo.<String>post("http://erp.example/mob/weixinAuth?state=ALI_PAY")
                .params("brand_name", StrUtils.getUserDataXX("BRAND_NAME", this))
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .params("order_amount", getPayMoney())
                .params("pay_type", paytype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that is not JSON is treated like an empty result.
                        hideDialog();
                        ResultModel info;
                        try {
                            info = new Gson().fromJson(response.body(), ResultModel.class);
                        } catch (JsonSyntaxException e) {
                            info = null;
                        }
                        if (info == null) {
                            showTieleDislog("获取支付信息失败");
                            return;
                        }
                        // The external app is launched first, and then a result dialog is shown
                        // over checkout. Its listener either finishes, for top-ups, or opens order
                        // query and finishes.
                        if (info.getResult().equals("ok")) {
                            if (paytype.equals("WeiXIN_Mini")) {
                                WxappPay(info.getReason());
                            } else {
                                toZfbScan(info.getReason());
                            }
                            new MessageDialog.Builder(SettlementACtivity.this)
                                    // 标题可以不用填写
                                    .setTitle("")
                                    // 内容必须要填写
                                    .setMessage("支付结果")
                                    // 确定按钮文本
                                    .setConfirm("支付成功")
                                    .setCancel("支付失败")
                                    .setListener(dialog -> {
                                        if (goType.equals("打款充值")) {
                                            finish();
                                        } else {
                                            Intent intent = new Intent(mContext, OrderQueryActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    })
                                    .show();

                        } else {
                            // On any result other than "ok", the server's reason text is shown as
                            // the error.
                            showTieleDislog(info.getReason());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        showTieleDislog("获取支付信息失败");
                    }
                });
    }

    /**
     * 拉起微信小程序支付
     */
    private void WxappPay(String reason) {
        // Sends a request to open the release build of a WeChat mini program page, with the
        // server's reason passed as the qrCode query parameter.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/index?qrCode=" + reason;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    private void toZfbScan(String Qrcode) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // URL-encodes the code so characters such as & or = inside it cannot break the Alipay
            // scheme query.
            Uri content_url = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(Qrcode, "UTF-8"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(content_url);
            startActivity(intent);

        } catch (UnsupportedEncodingException e) {
            Toast.makeText(SettlementACtivity.this, "打开失败，请检查是否安装了支付宝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 信息提示弹窗
     */
    public void showTieleDislog(String msg) {
        new MessageDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage(msg)
                // 确定按钮文本
                .setConfirm("确定")
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .show();
    }

    /**
     * The wait dialog is built once, with the message of the first call. Later calls reuse it, so
     * later messages are not shown, and a call while it is visible does nothing.
     */
    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(this)
                    // 消息文本可以不用填写
                    .setMessage(msg)
                    .setCancelable(false)
                    .create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Safe to call when nothing was shown, because it checks for a null or hidden dialog first.
     */
    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Asks the input method to show the keyboard for the view. A null view or a missing service is
     * ignored.
     */
    public static void showKeyboard(final View v) {
        if (v == null)
            return;
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(v, 0);
        }
    }

    /**
     * Shows the fee breakdown for the current amount. For example, 500 at rate 0.006 gives a fee
     * of 500/0.994-500 ≈ 3.02, and an empty amount leaves both figures at "0.00".
     */
    private void checkBankDialog() {
        View dialog_bank = LayoutInflater.from(mContext).inflate(R.layout.dialog_settlement, null);
        TextView dia_principal = dialog_bank.findViewById(R.id.dia_principal);
        TextView dia_bc_principal = dialog_bank.findViewById(R.id.dia_bc_principal);
        TextView dia_con = dialog_bank.findViewById(R.id.dia_con);
        ImageView dia_img = dialog_bank.findViewById(R.id.dia_img);
        TextView dia_sub = dialog_bank.findViewById(R.id.dia_sub);
        final Dialog dialog = new Dialog(mContext, R.style.exit_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialog_bank, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        String bc_money = "0.00";
        String money = "0.00";
        if (!getPayMoney().equals("")) {
            money = getPayMoney();
            bc_money = Double.valueOf(getPayMoney()) / (1 - rate) - Double.valueOf(getPayMoney()) + "";
            if (serviceCharge < 1) {
                serviceCharge = 1.0;
            }
        }
        // Shows rate as a percentage, so 0.006 becomes 0.6 before formatting.
        dia_con.setText("每笔支付按支付金额的" + StrUtils.Format(rate * 100 + "%") + "元收取银行支付通道服务费，最低1.00元。");
        dia_principal.setText(StrUtils.Format(money) + "元");
        dia_bc_principal.setText(StrUtils.Format(bc_money) + "元");
        dia_sub.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dia_img.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Binds yinhangkaList to the offline account list. Row positions double as ids, and the click
     * listener relies on position indexing the same list.
     */
    private final class XiLieAdapt extends BaseAdapter {

        @Override
        public int getCount() {
            return yinhangkaList.size();
        }

        @Override
        public Object getItem(int position) {
            return yinhangkaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            XiLieAdapt.ViewHode holder = null;
            // Reuses recycled rows through the tagged ViewHode so findViewById runs only when a
            // new row is inflated.
            if (convertView == null) {
                holder = new XiLieAdapt.ViewHode();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jiesuan_yinhangka_item, null);
                holder.img = convertView.findViewById(R.id.item_jsqr_img);
                holder.zh = convertView.findViewById(R.id.item_jsqr_ck_txt);
                holder.hm = convertView.findViewById(R.id.item_jsqr_hm_txt);
                holder.ly = convertView.findViewById(R.id.item_jsqr_ly_txt);

                convertView.setTag(holder);
            } else {
                holder = (XiLieAdapt.ViewHode) convertView.getTag();
            }
            String imgStr = yinhangkaList.get(position).get("bank_image");
            GlideUtils.load(mContext, imgStr, holder.img);
            // StrUtils.setString is given "" as a fallback for each text field.
            holder.zh.setText(StrUtils.setString(yinhangkaList.get(position).get("acc_code"), ""));
            holder.hm.setText(StrUtils.setString(yinhangkaList.get(position).get("bank_name"), ""));
            holder.ly.setText(StrUtils.setString(yinhangkaList.get(position).get("acc_man"), ""));
            return convertView;
        }

        /**
         * Caches one row's image and its three text views: account code, bank name and account
         * holder.
         */
        final class ViewHode {
            ImageView img;
            TextView zh, hm, ly;
        }
    }

    @Override
    public void onSetPaymentSuccess(String jsonStr) {
        // A reply of "neterror", or one that StrUtils.isString flags, is reported as a network
        // error and nothing is parsed.
        if (StrUtils.isString(jsonStr) || jsonStr.equals("neterror")) {
            showNormalDialog("网络连接错误!");
        } else {
            // A body containing "[]}" is taken as an empty row list. It returns without setting an
            // adapter, so the list stays empty.
            if (jsonStr.contains("[]}")) {
                return;
            } else {
                try {
                    HashMap<String, String> map;
                    JSONObject object = new JSONObject(jsonStr);
                    JSONArray array = object.getJSONArray("rows");
                    // Each row needs all four keys, because getString throws on a missing one. The
                    // catch then drops that row and every later row.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jso = array.getJSONObject(i);
                        map = new HashMap<>();
                        map.put("bank_name", jso.getString("bank_name"));
                        map.put("bank_image", jso.getString("bank_image"));
                        map.put("acc_code", jso.getString("acc_code"));
                        map.put("acc_man", jso.getString("acc_man"));
                        yinhangkaList.add(map);
                    }
                    // The adapter is created once and reads yinhangkaList live, so setting it
                    // again after more rows are added refreshes the list.
                    if (XLAdapt == null) {
                        XLAdapt = new XiLieAdapt();
                    }
                    settlementList.setAdapter(XLAdapt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onErr(String msg) {
        // Dismisses the UnionPay loading dialog so a failed request does not leave it up.
        if (showLoading != null) {
            showLoading.dismissLoading();
        }
        // Only host resolution failures get a toast. Other errors are silent here.
        if (msg.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
    }

    @Override
    public void onOrderBalanceSuccess(String json) {
        // A null reply is ignored and leaves the layout as it is.
        if (json != null) {
            if (json.equals("neterror")) {
                showNormalDialog("您的网络太不给力了:" + json);
            } else {
                // Any "[]" in the body means nothing is owed. The payment rows are hidden, the
                // no-payment panel is shown, and isPay becomes true.
                if (json.contains("[]")) {
                    ll_pay.setVisibility(View.GONE);
                    tv_pay_type.setVisibility(View.GONE);
                    ll_input_money.setVisibility(View.GONE);
                    ll_nopay.setVisibility(View.VISIBLE);
                    ll_isPay.setVisibility(View.GONE);
                    isPay = true;
                } else {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(json);
                        JSONArray array = jsonObject.getJSONArray("rows");
                        // Only the first row is read. It supplies the order count, total, book
                        // balance, memo and pay_amount used in both summaries.
                        String txt = "本期共 " +
                                array.getJSONObject(0).getString("ticks") + " 个订单，总计 " +
                                array.getJSONObject(0).getString("finall_amount") + " 元，账面余额 ";
                        String txt2 = array.getJSONObject(0).getString("agent_amount");
                        String txt3 = " 元，" + array.getJSONObject(0).getString("pay_memo");
                        // The absolute value is shown, so a pay_amount of -250.5 fills the field
                        // with the formatted 250.5.
                        String txt4 = StrUtils.Format(Math.abs(jsonObject.getJSONArray("rows").getJSONObject(0).getDouble("pay_amount")) + "");
                        et_input_money.setText(txt4);
                        // tv_paytxt gets the balance and the total to remit, highlighted at 1.5x.
                        // tv_paytxt2 gets the same balance followed by the memo.
                        RxTextTool.getBuilder(txt)
                                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                                .append(StrUtils.Format(txt2))
                                .setForegroundColor(UIUtils.getColor(R.color.paytxt))
                                .setProportion(1.5f)
                                .append(" 元,请贵方总计办款:").append(txt4)
                                .setForegroundColor(UIUtils.getColor(R.color.paytxt))
                                .setProportion(1.5f)
                                .append("元.")
                                .into((TextView) tv_paytxt);
                        RxTextTool.getBuilder(txt)
                                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                                .append(StrUtils.Format(txt2))
                                .setForegroundColor(UIUtils.getColor(R.color.paytxt))
                                .setProportion(1.5f)
                                .append(txt3)
                                .into((TextView) tv_paytxt2);
                        // A negative pay_amount means money is owed. countPay sets productMoney
                        // and the fee, and the payment panels are shown with isPay false. Zero or
                        // positive hides them and sets isPay true.
                        if (jsonObject.getJSONArray("rows").getJSONObject(0).getDouble("pay_amount") < 0) {
                            countPay(jsonObject.getJSONArray("rows").getJSONObject(0).getDouble("pay_amount"));
                            setPayType();
                            ll_pay.setVisibility(View.VISIBLE);
                            tv_pay_type.setVisibility(View.VISIBLE);
                            ll_input_money.setVisibility(View.VISIBLE);
                            ll_nopay.setVisibility(View.GONE);
                            ll_isPay.setVisibility(View.VISIBLE);
                            isPay = false;
                        } else {
                            ll_pay.setVisibility(View.GONE);
                            tv_pay_type.setVisibility(View.GONE);
                            ll_input_money.setVisibility(View.GONE);
                            ll_nopay.setVisibility(View.VISIBLE);
                            ll_isPay.setVisibility(View.GONE);
                            isPay = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Turns the signed amount into the owed amount. For example, -250.5 gives productMoney 250.5
     * and, at rate 0.006, a fee of ≈ 1.51, while any fee under 1 becomes 1.0.
     */
    private void countPay(Double money) {
        productMoney = Math.abs(money);
        serviceCharge = productMoney / (1 - rate) - productMoney;
        if (serviceCharge < 1) {
            serviceCharge = 1.0;
        }
    }

    // 银联支付返回的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a plain back press from another screen, is ignored.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        // Success and failure both move to the remittance query screen and close checkout. Cancel
        // only shows a toast and leaves the user here to choose again.
        if (str.equalsIgnoreCase("success")) {
            UIUtils.showToast("支付成功");
            startActivity(new Intent(mContext, RemittanceQueryActivity.class));
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            UIUtils.showToast("支付失败");
            startActivity(new Intent(mContext, RemittanceQueryActivity.class));
            finish();
        } else if (str.equalsIgnoreCase("cancel")) {
            UIUtils.showToast("取消支付");
        }
    }

    @Override
    public void onSetYSFSuccess(String json) {
        if (showLoading != null){
            showLoading.dismissLoading();
        }
        // On "ok", the reply's tn is handed to the UnionPay assistant, which returns its outcome
        // through onActivityResult. Otherwise the reason is shown.
        YsfModel model = new Gson().fromJson(json, YsfModel.class);
        if (model.getResult().equals("ok")){
            UPPayAssistEx.startPay(SettlementACtivity.this, null, null, model.getTn(), "00");
        }else{
            new AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg(model.getReason())
                    .setNegativeButton("确定", v -> {

                    }).show();
        }
    }

    /**
     * Lets another screen close checkout by posting the string "finish_pay". Any other string is
     * ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.equals("finish_pay")) {
            finish();
        }

    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reacts only to the first key-down event, so holding back does not stack several
            // leave dialogs.
            if (event.getRepeatCount() == 0) {
                Back();
            }
        }
        return false;
    }

    private void Back() {
        // While a payment is due, the user confirms before leaving. "稍后支付" finishes for top-ups
        // and opens order query for order flows.
        if (!isPay) {
            new AlertDialog(mContext).builder()
                    .setTitle("确认要离开收银台？")
                    .setmMsg(setMesage)
                    .setPositiveButton("稍后支付", v -> {
                        if (goType.equals("打款充值")) {
                            finish();
                        } else {
                            startActivity(new Intent(mContext, OrderQueryActivity.class));
                            finish();
                        }
                    })
                    .setNegativeButton("继续支付", v -> {

                    }).show();
        } else {
            finish();
        }
    }

    /**
     * Returns "" after showing a dialog when the field is blank or not above zero, and otherwise
     * the formatted amount. Callers therefore only test for "", and each call reads the field
     * again.
     */
    private String getPayMoney() {
        String money = "";
        if (et_input_money.getText().toString().trim().equals("")) {
            showNormalDialog("支付金额不能未空");
        } else if (Double.valueOf(et_input_money.getText().toString().trim()) <= 0) {
            showNormalDialog("支付金额不能为0.00");
        } else {
            money = StrUtils.Format(et_input_money.getText().toString().trim());
        }
        return money;
    }

    /**
     * 微信支付金额超限提示
     */
    public void showWxNoDialog() {
        // Builds a cancelable dialog from the limit layout, and its single button dismisses it.
        View dialog = LayoutInflater.from(this).inflate(R.layout.item_wxpay_no_dialog, null);
        Button item_wxpay_btn = dialog.findViewById(R.id.item_wxpay_btn);
        final Dialog dialogT = new Dialog(this, R.style.exit_dialog);
        dialogT.setCancelable(true);
        dialogT.setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        item_wxpay_btn.setOnClickListener(view -> {
            dialogT.dismiss();
        });
        dialogT.show();
    }
    private void setPayType() {
    }
}
