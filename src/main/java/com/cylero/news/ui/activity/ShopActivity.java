/*
 * Runs the purchase-order (cart) screen: it loads the cart rows for one agent code through the
 * presenter, shows them with a pull-to-refresh list, and lets the user edit a quantity, delete a
 * row, clear the cart, scan a product QR code, or submit. Each change goes to the server and then
 * reloads the list. Each reload empties shopList before the presenter call, because
 * onShopInitSuccess appends the returned rows to it. Submitting is a chain of callbacks:
 * getShopSub, then onShopSubSuccess, then getShopGift, then onShopGiftSuccess, which opens the
 * order or gift screen for a result that onActivityResult then handles. The quantity dialog stores
 * its inputs in fields that the later presenter callbacks read.
 */
package com.cylero.news.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.common.BaseDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.PtListModel;
import com.brarebex.model.PtModel;
import com.brarebex.model.ResultModel;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.model.rows.ShopRows;
import com.cylero.news.ui.adapter.PtTypeAdapter;
import com.cylero.news.ui.adapter.ShopAdtper;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IShopPresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.NetWorkUtils;
import com.cylero.news.utils.PushMesage;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IShopView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qd.testcodeobfuscation.R;
import com.zxing.activity.CaptureActivity;

import flyn.Eyes;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.cylero.news.app.URLinterface.CLEAR;
import static com.cylero.news.app.URLinterface.PRODUCT;
import static com.cylero.news.app.URLinterface.UPLOADORDER;
import static com.cylero.news.app.URLinterface.UPLOADPREFERENTIAL;
import static com.cylero.news.app.URLinterface.URL;

/**
 * Screen controller for the cart that acts as the presenter's view. Most presenter results come
 * back as raw strings, and the code tells them apart with equals("neterror"), contains("[]") or
 * contains("ok"). It is also the delegate of the refresh layout.
 */
public class ShopActivity extends BaseActivity<IShopPresenter> implements IShopView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.shop_rv_show)
    PowerfulRecyclerView shopRvShow;
    @BindView(R.id.shop_refresh_layout)
    BGARefreshLayout shopRefreshLayout;
    @BindView(R.id.shop_fl_content)
    FrameLayout shopFlContent;
    @BindView(R.id.shop_tip_view)
    TipView shopTipView;
    @BindView(R.id.public_return)
    ImageView publicTopImage;
    @BindView(R.id.public_title)
    TextView publicTopTitle;
    @BindView(R.id.public_ewm)
    ImageView publicewm;
    @BindView(R.id.shop_settlement)
    TextView shopSettlement;
    @BindView(R.id.shop_botton)
    RelativeLayout shopBotton;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.chebox_ps)
    CheckBox chebox_ps;
    @BindView(R.id.chanpinzongjia_text)
    TextView chanpinzongjiaText;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.li_06)
    LinearLayout li06;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_dahui_model)
    TextView tv_dahui_model;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_dahui)
    LinearLayout ll_dahui;

    /**
     * Kept as a field so that lambdas and anonymous callbacks can use the activity as a Context
     * without writing ShopActivity.this.
     */
    Context mContext = this;

    /**
     * Mode string read from the "zz" extra in initView. When it is "二维码", initData starts the scan
     * flow instead of loading the list, and the value is passed on to the order and gift screens.
     */
    String init = "";
    /**
     * This exact list instance is handed to ShopAdtper in initData, so it is only ever cleared and
     * refilled, never replaced, and notifyDataSetChanged then shows its contents.
     */
    List<ShopBean> shopList = new ArrayList<>();//所有的产品集合
    /**
     * Rebuilt on every successful load, and only its first entry is checked when the user submits.
     */
    List<ShopBean> errShopList = new ArrayList<>();//不符合条件的产品集合

    private ShopAdtper mShopAdtper;

    /**
     * Cart total from the last successful load, passed as "productMoney" to the order or gift
     * screen.
     */
    Double productMoneys = 0.0;


    private String productNumber = "";    //修改产品个数
    private String productLength = "";    //修改产品长度
    private String productCode = "";      //修改产品代码
    private String productSize = "";      //修改产品规格
    private String product_width = "";    //修改产品规格宽度
    private String noteInput = "";        //修改备注信息
    /**
     * Set to "ewm" after a scanned product's dialog opens, and cleared to "" on cancel or after a
     * save. The two save callbacks read it to choose between the insert request and the update
     * request.
     */
    private String is_ewm = "";

    /**
     * Local store whose getInfo JSON supplies rows[0].qyzk, the discount value sent with insert
     * requests.
     */
    private TusSharedPreference tsp = new TusSharedPreference(mContext);
    private String product_price = "";

    /**
     * Agent code that every cart request is keyed by. It comes from the intent in edit mode,
     * otherwise from user data with an "XS" prefix.
     */
    String agentCode = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_micro;
    }

    @Override
    protected IShopPresenter createPresenter() {
        return new IShopPresenter(this);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // The superclass runs first, and the @BindView fields are used right after, so they must
        // already be bound by then.
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        // Registered here and unregistered in onDestroy, so onEvent can receive PushMesage posts
        // while the screen exists.
        EventBus.getDefault().register(this);

        publicTopTitle.setText("进货单");
        publicTopImage.setVisibility(View.VISIBLE);

        // Wraps the content frame. Loading shows page_loading, "empty" shows the network-error
        // page, and "retry" shows the empty-cart page whose click handler is set in initListener.
        mStateView = StateView.inject(shopFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setEmptyResource(R.layout.page_net_error);
        mStateView.setRetryResource(R.layout.page_shop_no_empty);

        // Read before initData, which compares it with "二维码" to pick the start-up flow.
        init = getIntent().getStringExtra("zz");

        // Edit mode: the order code and the rejection reason come from the intent and the reason
        // panel is shown. The agent code is used exactly as passed.
        if (getIntent().getBooleanExtra("isXiugai",false)){
            agentCode = getIntent().getStringExtra("agentCode");
            tv_order_code.setText("订单号: "+agentCode);
            tv_dahui_model.setText("打回原因: "+getIntent().getStringExtra("model"));
            ll_dahui.setVisibility(View.VISIBLE);
        }else {
            // The prefix is added only when "XS" is not already in the code anywhere: "1234"
            // becomes "XS1234", while "XS1234" is left as it is.
            String gh = StrUtils.getUserDataXX("DWDM",ShopActivity.this);
            if (!gh.contains("XS")){
               gh = "XS"+gh;
            }
            agentCode = gh;
        }
    }



    @Subscribe
    public void onEvent(PushMesage pushMesage) {
        // Another screen posts this message after changing the order, so the cart is emptied and
        // fetched again to show the new contents.
        if (pushMesage.getMsg().equals("修改订单_更新")){
            shopList.clear();
            mPresenter.getShopInitSuccess(URL + PRODUCT,agentCode);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        shopRefreshLayout.setDelegate(this);
        // A one-column grid, so the rows are laid out as a plain vertical list.
        shopRvShow.setLayoutManager(new GridLayoutManager(mContext, 1));

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        shopRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout watch the RecyclerView scrolling, while
        // onBGARefreshLayoutBeginLoadingMore returns false.
        shopRefreshLayout.shouldHandleRecyclerViewLoadingMore(shopRvShow);

        // The adapter shares shopList, so the list must be filled before the adapter is notified.
        mShopAdtper = new ShopAdtper(mContext,shopList);
        shopRvShow.setAdapter(mShopAdtper);
        mShopAdtper.setEnableLoadMore(true);

        // Scan mode shows the scan button and goes straight to the permission check and scanner,
        // without loading the cart at start.
        if (init.equals("二维码")){
            publicewm.setVisibility(View.VISIBLE);
            getQX();
        }else {
            publicewm.setVisibility(View.GONE);
            mStateView.showLoading();
            loadData();
        }
    }

    /**
     * Clears the local list and asks for the cart once right away, then posts the clear request to
     * the server. Only an "ok" result triggers a second reload and a cart-count update event.
     */
    private void clearShop(){//清空进货单
        shopList.clear();
        // Empties shopList first, because onShopInitSuccess appends to it rather than replacing
        // it.
        mPresenter.getShopInitSuccess(URLinterface.URL + URLinterface.PRODUCT,agentCode);

        String url = URLinterface.getURL()+CLEAR;
        OkGo.<String>post(url)
                .params("action","update")
                .params("back_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       ResultModel resultModel = new Gson().fromJson(response.body(), ResultModel.class);
                       // ResultModel's result field decides success, and any value other than "ok"
                       // only shows a failure toast.
                       if (resultModel.getResult().equals("ok")){
                           mStateView.showLoading();
                           loadData();
                           // Broadcast so that other subscribers can refresh their cart-count
                           // badge.
                           EventBus.getDefault().post(new PushMesage("更新购物车数量"));
                       }else {
                           Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                       }
                    }
                });
    }


    @Override
    public void initListener() {

        // Opens the product list in edit mode with this agent code, so products added there go
        // into this same order.
        tv_add.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(ShopActivity.this, ProductsActivity.class);
            intent.putExtra("isXiugai",true);
            intent.putExtra("agentCode",agentCode);
            startActivity(intent);
        });
        
        tv_clear.setOnClickListener(view -> {
            // Checks the adapter's data, which is shopList, and stops before the confirmation
            // dialog when it has no rows.
            if (mShopAdtper.getData().size() == 0){
                Toast.makeText(mContext, "购物车还没有添加任何产品", Toast.LENGTH_SHORT).show();
                return;
            }

            new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("你确认要清空进货单里所有的内容吗？")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener(dialog -> {
                        clearShop();
                    })
                    .show();
        });

        // Returns result code 202 with no extras, the same code the payment path in
        // onActivityResult uses when it does carry extras.
        publicTopImage.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(202, intent);
            finish();
        });
        mShopAdtper.addOnClickListener(bean -> {//修改数量
            // Rows marked "否" (no) for isalter cannot have their quantity changed, so the dialog
            // never opens for them.
            if (bean.getIsalter().equals("否")){
                Toast.makeText(mContext, "该配套产品不支持修改数量", Toast.LENGTH_SHORT).show();
            }else {
                checkNumberDialog(bean);
            }
        });
        // Rows whose fit_type is "强制" cannot be deleted. For other rows, the adapter's selected
        // position is reset before the delete request, and onShopDelSuccess reloads the list.
        mShopAdtper.addOnClickDeleteListener(bean -> {
            //删除订单
            if ( bean.getFit_type().equals("强制")){
                Toast.makeText(mContext, "该配套产品不能进行删除", Toast.LENGTH_SHORT).show();
            }else {
                mShopAdtper.setIsSecletd();//设置当前点击位置
                mPresenter.getShopDel(URL + UPLOADORDER, "" + bean.getId(), agentCode, "call");
            }
        });
        shopSettlement.setOnClickListener(view -> { //提交订单
            // Errors in errShopList win over everything else. Only the first entry is checked, the
            // quantity flag before the minimum-order flag, and either "no" stops the submit with
            // its reason text.
            if (!ListUtils.isEmpty(errShopList)){//修改后异常的商品集合，条件不满足优先提示
                String isRightNum = errShopList.get(0).getIsRightNum();
                String isRightZDQD = errShopList.get(0).getIsRightZDQD();
                if (isRightNum.equals("no")){//出现有不满足条件的产品，提示给用户并返回
                    UIUtils.showToast(errShopList.get(0).getReasonNum());
                    return;
                }else if (isRightZDQD.equals("no")){
                    UIUtils.showToast(errShopList.get(0).getReasonZDQD());
                    return;
                }
            }

            // The accessory choices are cleared so that a submit without the dialog never sends
            // values chosen earlier.
            lg_type = "";
            sb_type = "";
            if (!ListUtils.isEmpty(shopList)) {
                int k = 0;
                // Counts rows whose cx_type is "CX". Any such row means accessory types must be
                // chosen in a dialog first (getPt); otherwise the cart is submitted directly.
                for(int j=0;j<shopList.size();j++){
                    if (shopList.get(j).getCx_type().equals("CX")){
                        k++;
                    }
                }

                if (k>0){
                    getPt();
                }else {
                    // Direct submit: the delivery checkbox is always sent as "是" or "否", and both
                    // accessory parameters are empty.
                    String ps_type = chebox_ps.isChecked()?"是":"否";
                    mPresenter.getShopSub(URL + UPLOADPREFERENTIAL, agentCode, "call", "", "", StrUtils.textToUrlCode_one(ps_type));
                    // The button stays disabled until a failed submit or onShopGiftSuccess turns it
                    // back on. This stops a second submit while the first is still running.
                    shopSettlement.setBackgroundColor(getResources().getColor(R.color.view));
                    shopSettlement.setClickable(false);
                }
            } else {
                UIUtils.showToast("请先选择物品");
            }
        });
        publicewm.setOnClickListener(view -> getQX());
        mStateView.setOnRetryClickListener(() -> {
            mStateView.showContent();
            Intent intent1 = new Intent(ShopActivity.this, ProductsActivity.class);
            startActivity(intent1);
            finish();
        });
    }

    /**
     * Fetches the accessory options for this agent, groups them by cx_type into PtListModel
     * entries, and opens the choice dialog. Nothing happens if the request fails, because only
     * onSuccess is handled.
     */
    private void getPt() {

        String url = URLinterface.getURL() + "query?proname=JJ0437";

        OkGo.<String>post(url)
                .params("back_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PtModel ptModel = new Gson().fromJson(response.body(), PtModel.class);


                        // One entry is made per row, so duplicate types appear until
                        // removeDuplicate runs.
                        List<PtListModel> modelList = new ArrayList<>();
                        for (int i = 0; i < ptModel.getRows().size(); i++) {
                            modelList.add(new PtListModel(ptModel.getRows().get(i).getCx_type(), new ArrayList<>()));
                        }

                        // After this there is one entry per distinct cx_type, in order of first
                        // appearance.
                        removeDuplicate(modelList);

                        if (modelList.size() != 0) {
                            // When "收边" is the first type, the list is reversed so it comes last.
                            // With two types [收边, 龙骨] this gives [龙骨, 收边].
                            if (modelList.get(0).getCx_type().equals("收边")) {
                                //进行倒序排列
                                Collections.reverse(modelList);
                            }
                        }

                        // Fills each group with every row of its type, so getData().get(0) is
                        // never out of range for a group built here.
                        for (int i = 0; i < modelList.size(); i++) {

                            for (int j = 0; j < ptModel.getRows().size(); j++) {

                                if (modelList.get(i).getCx_type().equals(ptModel.getRows().get(j).getCx_type())) {

                                    modelList.get(i).getData().add(ptModel.getRows().get(j));
                                }
                            }
                        }

                        showPtDialog(modelList);
                    }
                });
    }

    private void showPtDialog(List<PtListModel> modelList) {
        // Custom dialog showing one selectable section per accessory type. Confirming it submits
        // the cart just like the direct path does.
        final BaseDialog.Builder builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_pt);
        //         设置动画
        builder.setAnimStyle(R.style.IOSAnimStyle);
        final BaseDialog dialog = builder.create();
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);


        Button btn = dialog.findViewById( R.id.button1);
        Button btn_sure =  dialog.findViewById( R.id.button2);


        PtTypeAdapter ptTypeAdapter = new PtTypeAdapter(ShopActivity.this);
        rc_list.setAdapter(ptTypeAdapter);
        ptTypeAdapter.setData(modelList);

        // Each group must have a non-empty value, and the first group without one stops the loop
        // with a toast naming its type. Values are stored only for the types "收边" and "龙骨".
        btn_sure.setOnClickListener(view -> {
            for (int k = 0; k < ptTypeAdapter.getAdapterList().size(); k++) {
                if (ptTypeAdapter.getAdapterList().get(k).getValue().equals("")) {
                    Toast.makeText(mContext, "请选择" + ptTypeAdapter.getAdapterList().get(k).getData().get(0).getCx_type(), Toast.LENGTH_SHORT).show();
                    return;
                } else if (ptTypeAdapter.getAdapterList().get(k).getData().get(0).getCx_type().equals("收边")) {
                    sb_type = ptTypeAdapter.getAdapterList().get(k).getValue();
                } else if (ptTypeAdapter.getAdapterList().get(k).getData().get(0).getCx_type().equals("龙骨")) {
                    lg_type = ptTypeAdapter.getAdapterList().get(k).getValue();
                }
            }
            String ps_type = "";
            // The delivery flag is sent only when the stored "iswith" setting is "是". Otherwise an
            // empty string is sent, unlike the direct path, which always sends a value.
            if (RxSPTool.getString(this,"iswith").equals("是")){
                ps_type = chebox_ps.isChecked()?"是":"否";
            }
            //执行提交操作
            mPresenter.getShopSub(URLinterface.URL + UPLOADPREFERENTIAL, agentCode, "call"
                    , StrUtils.textToUrlCode_one(lg_type), StrUtils.textToUrlCode_one(sb_type), StrUtils.textToUrlCode_one(ps_type));

            // Disabled in the same way as in the direct path. onError, a failed submit, or the
            // gift check turns the button back on.
            shopSettlement.setBackgroundColor(getResources().getColor(R.color.view));
            shopSettlement.setClickable(false);
            dialog.dismiss();
        });

        btn.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Removes in place every later entry whose cx_type equals an earlier one, keeping first
     * occurrences. The inner loop walks from the end, so removals do not shift indices it has yet
     * to visit. Example: [A,B,A,C,B], i=0 removes index 2 giving [A,B,C,B], i=1 removes index 3
     * giving [A,B,C].
     */
    public static void removeDuplicate(List<PtListModel> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCx_type().equals(list.get(i).getCx_type())) {
                    list.remove(j);
                }
            }
        }
    }


    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult.
     */
    private static final int REQUEST_TAKE_PHOTO_CAMERA = 5;
    /**
     * All three permissions are requested together, while canmer checks only camera and write
     * storage.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Returns true when either camera or write-storage permission is still missing, meaning a
     * request is needed.
     */
    private boolean canmer() {
        int permissionCheckresult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionCheckresult_write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 相机或存储权限未授予时返回true
        if (permissionCheckresult_write != PackageManager.PERMISSION_GRANTED
                || permissionCheckresult != PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Either requests the missing permissions or opens the scanner with request code 203, whose
     * result onActivityResult handles.
     */
    private void getQX() {
        if (canmer()) {
            // Permission Denied camera and storage
            ActivityCompat.requestPermissions(ShopActivity.this,
                    PERMISSIONS_CAMERA_AND_STORAGE,
                    REQUEST_TAKE_PHOTO_CAMERA);
        } else {
            //跳转到扫码界面
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivityForResult(intent, 203);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The scanner opens again only once canmer reports both permissions granted, so a denial
        // ends the flow instead of asking again in a loop.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //授权完成后再去扫码
        if (requestCode == REQUEST_TAKE_PHOTO_CAMERA && !canmer()) {
            getQX();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 302 from the order or gift screen: its payment extras are copied into this
        // screen's own result 202 and the screen closes. A null data intent does nothing.
        if (requestCode == 201 && resultCode == 302) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("productMoney",data.getStringExtra("productMoney"));
                intent.putExtra("bank_code",data.getStringExtra("bank_code"));
                intent.putExtra("accountBalance",data.getStringExtra("accountBalance"));
                intent.putExtra("tradeNo",data.getStringExtra("tradeNo"));
                setResult(202,intent);
                finish();
            }
        }
        // Result 304 starts the settlement screen with the amount as a double. An amount that
        // cannot be parsed is sent as 0.0.
        if (requestCode == 201 && resultCode == 304) {
            if (data != null) {
                Intent intent = new Intent(mContext, SettlementACtivity.class);
                double zkmoney = 0.0;
                try {
                     zkmoney = Double.parseDouble(data.getStringExtra("productMoney"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String bankCode = data.getStringExtra("bank_code");
                intent.putExtra("productMoney", zkmoney);//传送金额
                intent.putExtra("type", "购物车");//传送当前路由地址
                intent.putExtra("type",bankCode);//传送支付方式
                startActivity(intent);
                finish();
            }
        }
        // Scanner result 2021: the "result" extra is the product code and is looked up with
        // getShopEwm, whose answer arrives in onShopEwmSuccess.
        if (requestCode == 203 && resultCode == 2021) {
            //扫码完成后返回
            if (data != null) {
                Intent intent_action = new Intent();
                intent_action.putExtra("width", data.getStringExtra("width"));
                intent_action.putExtra("height", data.getStringExtra("height"));
                intent_action.putExtra("result", data.getStringExtra("result"));

                //通过二维码获取产品信息
                String product_code = data.getStringExtra("result");
                if(!StrUtils.isString(product_code)){
                    mPresenter.getShopEwm(URLinterface.URL + URLinterface.Quick_delivery,product_code);
                }else {
                    UIUtils.showToast("没有产品信息，请扫描正确二维码！");
                }

            }
        }
    }

    /**
     * Resets the adapter's selected position and reloads the cart. Clearing shopList first keeps
     * the appended rows from being doubled.
     */
    public void loadData() {
        mShopAdtper.setIsSecletd();//设置当前点击位置
        shopList.clear();
        mPresenter.getShopInitSuccess(URL + PRODUCT,agentCode);

    }

    /**
     * Accessory values chosen in showPtDialog and sent URL-encoded with the submit. Both are reset
     * to "" at the start of each submit.
     */
    String lg_type = "";
    String sb_type = "";

    /**
     * Builds the edit dialog for one cart row, or for a scanned product. It checks the quantity
     * and the size inputs, stores them in the product* fields, and then starts the save chain with
     * getHomeQuickshop.
     */
    private void checkNumberDialog(ShopBean product) {

        // Values from an earlier dialog are cleared so that a product without length or size never
        // reuses them. noteInput is not reset here but is read again on confirm.
        productNumber = "";    //修改产品个数
        productLength = "";    //修改产品长度
        productCode = "";      //修改产品代码
        productSize = "";      //修改产品规格
        product_width = "";    //修改产品规格宽度

        View view = LayoutInflater.from(mContext).inflate(R.layout.check_product_dialog, null);

        TextView product_name = view.findViewById(R.id.product_name);
        TextView product_price = view.findViewById(R.id.product_price);
        TextView product_danwei = view.findViewById(R.id.product_danwei);
        TextView product_beizhu = view.findViewById(R.id.product_beizhu);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        RelativeLayout islength = view.findViewById(R.id.islength);
        EditText getLength = view.findViewById(R.id.et_getLength);
        EditText getNumber = view.findViewById(R.id.et_getNumber);
        EditText getNoteInput = view.findViewById(R.id.note_input);

        RelativeLayout rl_dzlength = view.findViewById(R.id.rl_dzlength);
        LinearLayout ll_dzsize = view.findViewById(R.id.ll_dzsize);
        EditText et_getchang = view.findViewById(R.id.et_getchang);
        EditText et_getkuan = view.findViewById(R.id.et_getkuan);

        ImageView img_jia = view.findViewById(R.id.img_jia);
        ImageView img_jian = view.findViewById(R.id.img_jian);

        // The plus button sets an empty field to "0" rather than adding one. Otherwise it adds 1,
        // so "4" becomes "5".
        img_jia.setOnClickListener(view13 -> {
            String a = getNumber.getText().toString().trim();
            if (a.equals("")){
                getNumber.setText("0");
                return;
            }
            int b = Integer.parseInt(a)+1;
            getNumber.setText(b+"");
        });

        // The minus button never goes below 1: "1" stays "1" and "3" becomes "2", while an empty
        // field becomes "0".
        img_jian.setOnClickListener(view14 -> {
            String a = getNumber.getText().toString().trim();
            if (a.equals("")){
                getNumber.setText("0");
                return;
            }
            int b = Integer.parseInt(a);
            if (b <= 1){
              return;
            }
            getNumber.setText((b-1)+"");
        });

        // Focuses the quantity field so the keyboard can open on it straight away.
        getNumber.setFocusable(true);
        getNumber.setFocusableInTouchMode(true);
        getNumber.requestFocus();

        product_name.setText(product.getProduct_name() + "/ " + product.getProduct_code() + "/ " + product.getProduct_size());
        product_price.setText("¥ " + product.getProduct_price());

        // Users whose stored "yhz" role is "员工" see "¥--" instead of the price. The list total is
        // masked in the same way in onShopInitSuccess.
        if (RxSPTool.getString(this,"yhz").equals("员工")){
            product_price.setText("¥--");
        }
        product_danwei.setText(product.getProduct_untl());

        // The pack note is hidden when it is null, the text "null", empty, or 2 characters or
        // fewer, and otherwise shown in full-width brackets.
        if (product.getPack_memo() == null ||product.getPack_memo().equals("null") ||
                product.getPack_memo().equals("") ||product.getPack_memo().isEmpty() ||
                    product.getPack_memo().length() <= 2){

            product_beizhu.setVisibility(View.GONE);
        }else {
            product_beizhu.setText("（"+product.getPack_memo()+"）");
        }

        // The quantity cap applies only to rows whose iszx is "是".
        getNumber.addTextChangedListener(new TextWatcher() {//订单数量与库存监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (product.getIszx().equals("是")) {//如果有自销到此执行操作
                    double ku = 0.0;
                    try {
                        // Cap = stock product_num plus back_num. For example "10" and 2.0 give 12.
                        // If product_num is not an integer, ku stays 0.0, so any positive entry is
                        // set back to 0.
                        double back_num = product.getBack_num();
                        int shopNum = Integer.parseInt(product.getProduct_num());
                         ku = shopNum + back_num;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                    // Input above the cap is replaced by the cap's integer part. Setting the text
                    // fires this watcher again, but the new value equals the cap and is not above
                    // it, so it stops. Text that is not a number is ignored.
                    try {
                        int a = Integer.parseInt(s.toString());
                        if (a > ku) {
                            getNumber.setText("" + Double.valueOf(ku).intValue());
                            Toast.makeText(ShopActivity.this, "不能超过产品库存", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }

                }
            }
        });
        // Grouping is turned off so that 1200.0 shows as "1200" and not "1,200", which parseInt
        // could not read. Setting the text also runs the cap watcher above.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        // Starts from the row's current back_num, and this value, not product_num, is the quantity
        // being edited.
        getNumber.setText(""+ numberFormat.format(product.getBack_num()));

        getNoteInput.setText(product.getBack_reason());
        et_getchang.setText(product.getProduct_mj());
        getLength.setText(product.getProduct_mj());
        et_getkuan.setText(product.getProduct_width());


        // PCS rows with a cal_num show one length field. SQUARE rows (any letter case) show length
        // and width. Other rows, and any row with an empty cal_num, hide the size inputs.
        if (product.getPcs_dj().equals("PCS") && !product.getCal_num().equals("")) {    //为PCS时，显示长度布局
            islength.setVisibility(View.VISIBLE);
            ll_dzsize.setVisibility(View.GONE);
            rl_dzlength.setVisibility(View.VISIBLE);
        } else if (product.getPcs_dj().equalsIgnoreCase("SQUARE") && !product.getCal_num().equals("")) {//为SQUARE时，显示面积计算布局
            rl_dzlength.setVisibility(View.GONE);
            ll_dzsize.setVisibility(View.VISIBLE);
            islength.setVisibility(View.VISIBLE);
        } else {
            islength.setVisibility(View.GONE);
        }

        // Default size values for when the size inputs are hidden. The confirm handler overwrites
        // them when the inputs are shown.
        if (product.getPcs_dj().equals("PCS")) {

            productLength = product.getProduct_mj();

        } else if (product.getPcs_dj().equalsIgnoreCase("SQUARE")) {
            productSize = product.getProduct_size();
        } else {
            //否则执行空
            productLength = "";
            productSize = "";
        }

        // Tapping a field selects all its text so that typing replaces the value.
        getNumber.setOnClickListener(view12 -> {
            getNumber.setText(getNumber.getText().toString());
            Selection.selectAll(getNumber.getText());
        });

        getLength.setOnClickListener(view1 -> {
            getLength.setText(getLength.getText().toString());
            Selection.selectAll(getLength.getText());
        });

        //对dialog设置
        final Dialog dialog = new Dialog(mContext, R.style.exit_dialog);
        // The dialog can only be closed with its own buttons, so tv_cancel is the only way out
        // that resets is_ewm.
        dialog.setCancelable(false);//false设置back键与外部无效


        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Checks run in a fixed order and the first failure stops with a toast: non-zero quantity,
        // length, length and width, pack multiple, minimum order, stock. Only after all pass are
        // the fields stored and the request sent.
        tv_confirm.setOnClickListener(view1 -> {
            String numberStr = getNumber.getText().toString();
            // "0" is rejected because deletion has its own path from the list.
            if (StrUtils.isString(numberStr) || numberStr.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中长按删除");
                return;
            }
            // A PCS length check happens only when the length input was shown, and the typed value
            // then replaces the default from product_mj.
            if (product.getPcs_dj().equals("PCS") && !product.getCal_num().equals("")) {//如果是PCS
                if (getLength.getText().toString().isEmpty()){
                    UIUtils.showToast("请输入长度");
                    return;
                }
                String chang = getLength.getText().toString();
                productLength = chang;
            }
            if (product.getPcs_dj().equalsIgnoreCase("SQUARE") && !product.getCal_num().equals("")) {//如果是SQUARE
                if (et_getchang.getText().toString().isEmpty()){
                    UIUtils.showToast("请输入长度");
                    return;
                }
                if (et_getkuan.getText().toString().isEmpty()){
                    UIUtils.showToast("请输入宽度");
                    return;
                }
                // SQUARE size is sent as "length*width", for example 3 and 2 give "3*2", while
                // length and width also go as separate parameters.
                productSize =  et_getchang.getText().toString()+"*"+et_getkuan.getText().toString();
                productLength = et_getchang.getText().toString();//面积型长宽传给接口实现数据计算
                product_width  = et_getkuan.getText().toString();//面积型长宽传给接口实现数据计算
            }

            // PACK quantities must be multiples of pack_num: 10 with pack_num 5 passes because 10
            // % 5 = 0, and 7 fails with a remainder of 2.
            if (product.getPcs_dj().equals("PACK")){
                float a = Float.parseFloat(getNumber.getText().toString()) % Float.parseFloat(product.getPack_num());
                if (a != 0){
                    UIUtils.showToast("数量应该是"+ product.getPack_num() +"的倍数，请重新输入！");
                    return;
                }
            }
            String zdqdl = product.getZdqdl();//最低起订量
            // An empty or "0" minimum order skips the check. Otherwise, with zdqdl "20", a
            // quantity of 15 is refused.
            if (!StrUtils.isString(zdqdl) && !zdqdl.equals("0")) {
                if (Float.parseFloat(getNumber.getText().toString()) < Float.parseFloat(zdqdl)) {
                    UIUtils.showToast("数量不能低于该产品的最低起订量:" + zdqdl + "，请重新输入！");
                    return;
                }
            }

            // These fields carry the dialog's input to onHomeQuickshopSuccess and
            // onHomeQuickshopNoSuccess, which send them once the server reply arrives.
            noteInput = getNoteInput.getText().toString();
            productNumber = getNumber.getText().toString();
            productCode = product.getId();

            //校验是否自销判断库存不足
            String productNum = StrUtils.setString(product.getProduct_num(), "0");//获取当前库存


            // Self-sold rows cannot go above stock plus the current back_num: "10" and 2.0 allow
            // up to 12, and 13 is refused.
            if (StrUtils.setString(product.getIszx(),"0").equals("是")) {
                if (Integer.parseInt(getNumber.getText().toString()) > Integer.parseInt(productNum)+product.getBack_num()) {
                    UIUtils.showToast("添加失败：该产品库存不足！");
                    return;
                }
            }



            //id为空时改用产品id
            if (StrUtils.isString(productCode)) {
                // When the row has no id, the product id is sent instead. Both branches make the
                // same ISDOWNOR request for this agent.
                productCode = product.getProduct_id();
                mPresenter.getHomeQuickshop(URL + URLinterface.ISDOWNOR, agentCode);
            } else {
                mPresenter.getHomeQuickshop(URL + URLinterface.ISDOWNOR, agentCode);
            }

            dialog.dismiss();
        });
        // Cancelling clears is_ewm, so a scanned product that was not saved does not turn the next
        // edit into an insert.
        tv_cancel.setOnClickListener(view15 -> {
            is_ewm = "";
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Shows the reply to a cart load. "neterror" shows the network page, a reply containing "[]"
     * shows the empty-cart page and zero totals, and anything else appends rows and updates the
     * totals and the delivery checkbox.
     */
    @Override
    public void onShopInitSuccess(String arg, List<ShopBean> rows, List<ShopBean> errorRows, Double money) {
        shopRefreshLayout.endRefreshing();
        // Ends the pull-to-refresh animation before any branch, so an error does not leave it
        // spinning.
        if (arg.equals("neterror")) {
            mStateView.showEmpty();
            li06.setVisibility(View.GONE);
        } else if (arg.contains("[]")) {//没有商品返回空值
            mStateView.showRetry();
            chanpinzongjiaText.setText("0.00");
            tvSelected.setText("0");
            productMoneys = 0.0;
            li06.setVisibility(View.GONE);
        } else {
            // With an empty list and no rows, the empty-cart page is shown and nothing else is
            // updated. showContent runs only when shopList was empty before this load.
            if (ListUtils.isEmpty(shopList)) {
                if (ListUtils.isEmpty(rows)) {
                    mStateView.showRetry();
                    return;
                }
                mStateView.showContent();
            }
            // Rebuilt from this reply alone, so errors from a previous load do not block a submit.
            errShopList.clear();
            if (!ListUtils.isEmpty(errorRows)) {//错误集合
                errShopList.addAll(errorRows);
            }
            li06.setVisibility(View.VISIBLE);
            chanpinzongjiaText.setText(StrUtils.Format(money + ""));
            if (RxSPTool.getString(this,"yhz").equals("员工")){
                chanpinzongjiaText.setText("¥--");
            }
            // The count shown is the number of rows in this reply.
            tvSelected.setText(rows.size() + "");
            productMoneys = money;
            // Appended, not replaced, which is why every load request in this class first clears
            // shopList.
            shopList.addAll(rows);
            // The delivery checkbox is shown when at least one row has iswith "是".
            int k = 0;
            for(int j=0;j<shopList.size();j++){
                if (shopList.get(j).getIswith().equals("是")){
                    k++;
                }
            }

            if (k>0){
                chebox_ps.setVisibility(View.VISIBLE);
            }else {
                chebox_ps.setVisibility(View.GONE);
            }
            // The adapter holds shopList itself, so one notify shows the rows just appended.
            mShopAdtper.notifyDataSetChanged();
            mShopAdtper.loadMoreComplete();
            shopTipView.show(UIUtils.getString(R.string.rest_y));
        }

    }

    /**
     * Handles the ISDOWNOR reply. A reply containing "[]" means an order must be created first
     * (getHomeQuickNoshop, continued in onHomeQuickshopNoSuccess). Any other reply sends the item
     * right away. A null reply does nothing.
     */
    @Override
    public void onHomeQuickshopSuccess(String data) { //修改订单产品信息
        if (data != null) {
            if (data.equals("neterror")) {
                mStateView.showEmpty();
            } else if (data.contains("[]")) {//确定下单，调用下单接口

                String bank_code = "";
                String username = "";
                try {
                    // The company code and name are read from the first cached user record. On any
                    // failure both stay "" and the insert is still sent.
                    bank_code = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    username = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("XM");
                } catch (Exception e) {
                }

                //调用下单接口（走正常下单接口）
                mPresenter.getHomeQuickNoshop(URL + URLinterface.INSERTORDERL, bank_code, StrUtils.textToUrlCode_one(username), "insert");
            } else {//存在就执行修改
                // "ewm" marks a scanned item, which is sent as an insert with the company
                // discount. An empty is_ewm is an ordinary edit and is sent as an update.
                if(!StrUtils.isString(is_ewm)){
                    String qyzk = "";
                    try {
                        // Reads qyzk from the first row of the stored info JSON. When parsing
                        // fails, a toast is shown and an empty discount is sent.
                        JSONObject jsonObject = new JSONObject(tsp.getInfo());
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        JSONObject listrows = rows.getJSONObject(0);
                        qyzk = listrows.getString("qyzk");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UIUtils.showToast("获取折扣信息失败:" + qyzk);
                    }

                    // This local agentcode is the raw DWDM value, separate from the agentCode
                    // field, and it is sent as a different parameter of the same call.
                    String agentcode = StrUtils.getUserDataXX("DWDM", ShopActivity.this);
                    String by1 = StrUtils.getUserDataXX("YHDM", ShopActivity.this);

                    // Insert for a scanned product, which uses the agentCode field as the order
                    // key together with the values from the edit dialog.
                    mPresenter.getHomeQuickUpshop(URL + UPLOADORDER, agentCode, qyzk, "" + StrUtils.textToUrlCode_one(by1), "", productNumber, "", "" + agentcode, productCode, productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "insert", product_price,"",product_width);

                }else {
                    mPresenter.getShopQuickUpshop(URLinterface.URL + URLinterface.UPLOADPREFERENTIAL, productNumber, productCode, productLength, productSize, "1", StrUtils.textToUrlCode_one(noteInput), "update", product_width);
                }

                // Cleared after either request so that a later reply cannot reuse them. Length,
                // size and width are cleared at the next dialog instead.
                productNumber = "";    //修改产品个数
                productCode = "";      //修改产品代码
                is_ewm = "";
            }
        }
    }

    /**
     * Runs after a new order has been created, and on "ok" sends the item as an insert or an
     * update, chosen by is_ewm as in onHomeQuickshopSuccess. Any other reply, except "neterror",
     * is shown as a failure toast.
     */
    @Override
    public void onHomeQuickshopNoSuccess(String data) {//下单成功，去更新数量
        if (data != null) {
            if (data.equals("neterror")) {
                mStateView.showEmpty();
            } else if (data.contains("ok")) {
                if(!StrUtils.isString(is_ewm)){
                    String qyzk = "";
                    try {
                        JSONObject jsonObject = new JSONObject(tsp.getInfo());
                        JSONArray rows = jsonObject.getJSONArray("rows");
                        JSONObject listrows = rows.getJSONObject(0);
                        qyzk = listrows.getString("qyzk");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UIUtils.showToast("获取折扣信息失败:" + qyzk);
                    }


                    String agentcode = StrUtils.getUserDataXX("DWDM", ShopActivity.this);
                    String by1 = StrUtils.getUserDataXX("YHDM", mContext);

                    // Here the order key is built as "XS" plus the raw DWDM code, and not taken
                    // from the agentCode field.
                    mPresenter.getHomeQuickUpshop(URL + UPLOADORDER, "XS" + agentcode, qyzk, "" + StrUtils.textToUrlCode_one(by1), "", productNumber, "", "" + agentcode, productCode, productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "insert", product_price,"",product_width);

                    productNumber = "";    //修改产品个数
                    productCode = "";      //修改产品代码
                    is_ewm = "";
                }else {
                    mPresenter.getShopQuickUpshop(URLinterface.URL + URLinterface.UPLOADPREFERENTIAL, productNumber, productCode, productLength, productSize, "1", StrUtils.textToUrlCode_one(noteInput), "update", product_width);

                    productNumber = "";    //修改产品个数
                    productCode = "";      //修改产品代码
                    is_ewm = "";
                }

            } else {
                UIUtils.showToast("下单失败:" + data);
            }
        }
    }

    /**
     * On "ok", the cart is reloaded so the totals and errShopList reflect the change.
     */
    @Override
    public void onHomeQuickshopUpSuccess(String data) {//修改数量
        if ( data != null) {
            if (data.equals("neterror")) {
                UIUtils.showToast("网络错误！");
                mStateView.showEmpty();
            } else if (data.contains("ok")) {
                shopList.clear();
                mPresenter.getShopInitSuccess(URL + PRODUCT,agentCode);
            } else {
                UIUtils.showToast("修改数量失败！请重试" + data);
            }
        }
    }

    @Override
    public void onShopDelSuccess(String data) {//删除产品
        if (data != null) {
            // Any reply containing "ok" counts as success. Two string events are posted for other
            // subscribers, then the cart is reloaded.
            if (data.contains("ok")){
                UIUtils.showToast("删除成功！");
                shopList.clear();
                EventBus.getDefault().post("getshop");
                EventBus.getDefault().post("刷新产品");
                mPresenter.getShopInitSuccess(URL + PRODUCT,agentCode);
            }else {
                UIUtils.showToast("删除失败！请重试!");
            }
        }
    }

    /**
     * Step two of submitting: an "ok" reply goes on to the gift check, and anything else turns the
     * submit button back on.
     */
    @Override
    public void onShopSubSuccess(String data) {
        if (data != null) {
            if (data.contains("ok")) {
                mPresenter.getShopGift(URLinterface.URL+ URLinterface.ISGIFT,agentCode);
            } else {
                UIUtils.showToast("提交失败");
                shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
                shopSettlement.setClickable(true);
            }
        }
    }

    /**
     * Turns the submit button back on before leaving. A reply containing "[]" means no gifts and
     * goes to OrderDetailsActivity; otherwise the gift data is stored and GiftActivity opens. Both
     * use request code 201.
     */
    @Override
    public void onShopGiftSuccess(String data) {//进行验证有没有赠品
        if(data != null){
            //如果有，去挑选赠品，如果没有去下单
            shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
            shopSettlement.setClickable(true);
            if (data.contains("[]")){
                //去下单
                Intent intent = new Intent(mContext,OrderDetailsActivity.class);
                intent.putExtra("productMoney",productMoneys);
                intent.putExtra("agentCode",agentCode);
                intent.putExtra("isXiugai",true);
                intent.putExtra("zz",init);
                startActivityForResult(intent,201);
            }else{
                // Stored for GiftActivity, which receives only the amount, the agent code and the
                // mode through the intent.
                tsp.setGiftInfo(data);
                Intent intent = new Intent(mContext,GiftActivity.class);
                intent.putExtra("productMoney",productMoneys);
                intent.putExtra("agentCode",agentCode);
                intent.putExtra("isXiugai",true);
                intent.putExtra("zz",init);
                startActivityForResult(intent,201);
            }
        }
    }

    @Override
    public void onShopEwmSuccess(String data) {
        // Parsed into ShopRows. With no rows the cart is reloaded and a toast asks for a valid
        // code.
        ShopRows shopRows = new Gson().fromJson(data, ShopRows.class);
        if (ListUtils.isEmpty(shopRows.getRows())){
            loadData();
            UIUtils.showToast("获取失败，请检查二维码是否正确！");
        }else {
            // Only the first row is used. is_ewm is set after the dialog opens, which still comes
            // before any button click can read it.
            checkNumberDialog(shopRows.getRows().get(0));
            is_ewm = "ewm";
        }
    }


    /**
     * Runs for every presenter error. The message is shown only for an unresolved host, while the
     * submit button is always turned back on.
     */
    @Override
    public void onError(String tip) {
        if (tip.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
        shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
        shopSettlement.setClickable(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Offline: the tip is shown and a running refresh is stopped, and no request is made.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {

            shopTipView.show();
            if (shopRefreshLayout.getCurrentRefreshStatus() ==
                    BGARefreshLayout.RefreshStatus.REFRESHING) {
                shopRefreshLayout.endRefreshing();
            }
        } else {
            // Online: same reload as loadData with the loading page, and loadMoreComplete resets
            // the adapter's load-more state.
            shopList.clear();
            mStateView.showLoading();
            mPresenter.getShopInitSuccess(URL + PRODUCT,agentCode);
            mShopAdtper.loadMoreComplete();
        }
    }

    /**
     * Returns false, so the layout never enters a loading-more state and all rows come from a
     * single load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so onEvent stops receiving posts once the
        // screen is gone.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }


}
