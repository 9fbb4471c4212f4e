/*
 * Shows the user's cart ("进货单") in a pull-to-refresh list with a total price and item count, and
 * lets the user edit quantities, delete or clear items, and submit the cart. Cart loads go through
 * the presenter and return in onShopInitSuccess. Quantity edits travel across several callbacks:
 * the dialog parks the new values in fields, then getHomeQuickshop, an optional order-header
 * insert and finally an update request run in turn. Submitting goes from the settle button,
 * through an optional group-buy choice dialog, to getShopSub, then a gift lookup, and ends on the
 * order details page or the gift page. Most server calls send the unit code DWDM from the first
 * user-data record, with "XS" put in front when it lacks it.
 */
package com.cylero.news.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.ui.activity.GiftActivity;
import com.cylero.news.ui.activity.OrderDetailsActivity;
import com.cylero.news.ui.activity.ProductsActivity;
import com.cylero.news.ui.adapter.PtTypeAdapter;
import com.cylero.news.ui.adapter.ShopAdtper;
import com.cylero.news.ui.base.BaseFragment;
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IShopView so the presenter can deliver each request's outcome, and the refresh
 * delegate so pull-down triggers a reload.
 */
public class ShopFragment extends BaseFragment<IShopPresenter> implements IShopView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.public_title)
    TextView publicTopTitle;
    @BindView(R.id.public_return)
    ImageView public_return;
    @BindView(R.id.shop_tip_view)
    TipView shopTipView;
    @BindView(R.id.shop_fl_content)
    FrameLayout shopFlContent;
    @BindView(R.id.shop_refresh_layout)
    BGARefreshLayout shopRefreshLayout;
    @BindView(R.id.shop_rv_show)
    PowerfulRecyclerView shopRvShow;
    @BindView(R.id.shop_settlement)
    TextView shopSettlement;
    @BindView(R.id.chanpinzongjia_text)
    TextView chanpinzongjiaText;
    @BindView(R.id.shop_botton)
    RelativeLayout shopBotton;


    /**
     * Holds the items of the last load. It is handed to the adapter at construction, refilled in
     * place, and followed by notifyDataSetChanged; it is cleared before each reload.
     */
    List<ShopBean> shopList = new ArrayList<>();
    /**
     * Items the server flagged as invalid. Only the first entry is checked when settling, to
     * explain why submit is blocked.
     */
    List<ShopBean> errShopList = new ArrayList<>();

    private ShopAdtper mShopAdtper;
    /**
     * Cart total from the last successful load, sent as "productMoney" to the order details or
     * gift page.
     */
    Double productMoneys = 0.00;


    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.li_06)
    LinearLayout li06;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.chebox_ps)
    CheckBox chebox_ps;

    /**
     * Only checked in onHomeQuickshopUpSuccess; nothing shown here assigns it.
     */
    private Dialog clearDialog;
    private boolean isClickTabRefreshing;
    /**
     * These pending edit values carry the quantity dialog's input across the asynchronous
     * callbacks until the update request is sent.
     */
    private String productNumber = "";
    private String productLength = "";
    private String productCode = "";
    private String productSize = "";
    private String product_width = "";
    private String noteInput = "";
    /**
     * Stores the gift response so the gift page can read it.
     */
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment resumes, so changes made on other pages show up.
        gteData();
    }

    @Override
    protected IShopPresenter createPresenter() {
        return new IShopPresenter(this);
    }


    @Override
    public void initView(View view) {
        publicTopTitle.setText("进货单");
        public_return.setVisibility(View.GONE);
        // The retry layout is the empty-cart page and the empty layout is the network-error page.
        // So showRetry means "no products" and showEmpty means "request failed" throughout this
        // class.
        mStateView=StateView.inject(shopFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_net_error);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_shop_no_empty);
        tv_add.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        //设置RefreshLayout的代理回调
        shopRefreshLayout.setDelegate(this);
        // A one-column grid, so items sit in a single vertical list.
        shopRvShow.setLayoutManager(new GridLayoutManager(mActivity, 1));
        //设置下拉刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);  //刷新更多的背景颜色
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));  //下拉刷新的文本
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));  //释放刷新的文本
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));  //刷新中的文本
        shopRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout track the RecyclerView's scroll position. Load-more is still
        // refused in onBGARefreshLayoutBeginLoadingMore.
        shopRefreshLayout.shouldHandleRecyclerViewLoadingMore(shopRvShow);
        mShopAdtper = new ShopAdtper(mActivity, shopList);
        shopRvShow.setAdapter(mShopAdtper);
        mShopAdtper.setEnableLoadMore(true);

    }

    //清空进货单
    private void clearShop() {
        // If reading DWDM fails, the code falls back to an empty string, which then becomes "XS".
        String dwdm = "";
        try {
            // The "XS" prefix is added only when the string does not already contain "XS"
            // anywhere. For example, "123" becomes "XS123", while "XS123" stays as it is.
            dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            if (!dwdm.contains("XS")) dwdm = "XS" + dwdm;
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // A cart reload is requested before the clear request. A second reload, through loadData,
        // follows only when the clear returns "ok".
        mPresenter.getShopInitSuccess(URLinterface.URL + URLinterface.PRODUCT, dwdm);

        OkGo.<String>post(URLinterface.getURL() + URLinterface.CLEAR)//
                .params("action", "update")//
                .params("back_code", dwdm)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = new Gson().fromJson(response.body(), ResultModel.class);
                        String result = resultModel.getResult();
                        // Any result other than "ok" leaves the cart unchanged and only shows a
                        // failure toast.
                        if (result.equals("ok")) {
                            mStateView.showLoading();
                            loadData();
                            //通知更新购物车数量
                            EventBus.getDefault().post(new PushMesage("更新购物车数量"));
                        } else {
                            Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void initListener() {
        //点击清空进货单
        tv_clear.setOnClickListener(view -> {
            // Refuses to open the confirm dialog when the adapter holds no rows.
            if (mShopAdtper.getData().size() == 0) {
                Toast.makeText(mActivity, "购物车还没有添加任何产品", Toast.LENGTH_SHORT).show();
                return;
            }

            new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("你确认要清空进货单里所有的内容吗？")
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener((dialog) -> {
                        clearShop();
                    })
                    .show();
        });

        mShopAdtper.addOnClickListener(bean -> {
            // Items whose isalter is "否" cannot have their quantity edited, so the dialog never
            // opens for them.
            if (bean.getIsalter().equals("否")) {
                Toast.makeText(mActivity, "该配套产品不支持修改数量", Toast.LENGTH_SHORT).show();
            } else {
                checkNumberDialog(bean);
            }
        });
        mShopAdtper.addOnClickDeleteListener(bean -> {
            // Items linked with fit_type "强制" cannot be deleted. Any other item is deleted by id,
            // and onShopDelSuccess then reloads the cart.
            if (bean.getFit_type().equals("强制")) {
                Toast.makeText(mActivity, "该配套产品不能进行删除", Toast.LENGTH_SHORT).show();
            } else {
                mShopAdtper.setIsSecletd();
                // User code YHDM gets the same "XS" prefix rule as DWDM.
                String yhdm = StrUtils.getUserDataXX("YHDM", getActivity());
                if (!yhdm.contains("XS")) yhdm = "XS" + yhdm;
                //删除产品
                mPresenter.getShopDel(URLinterface.URL + URLinterface.UPLOADORDER, bean.getId() + "", yhdm, "call");
            }

        });


        //点击结算按钮，提交前禁用按钮
        shopSettlement.setOnClickListener(view -> {
            //出错列表中有数据时提示原因
            if (!ListUtils.isEmpty(errShopList)) {
                // Only the first invalid item is checked. A bad quantity (isRightNum "no") is
                // reported before a minimum-order problem (isRightZDQD "no"), and either one stops
                // the submit.
                String isRightNum = errShopList.get(0).getIsRightNum();
                String isRightZDQD = errShopList.get(0).getIsRightZDQD();
                if (isRightNum.equals("no")) {
                    UIUtils.showToast(errShopList.get(0).getReasonNum());
                    return;
                }
                if (isRightZDQD.equals("no")) {
                    UIUtils.showToast(errShopList.get(0).getReasonZDQD());
                    UIUtils.showToast("请先选择物品");
                    return;
                }
            }
            // Clears the group-buy choices from any earlier attempt, so a submit without the
            // dialog sends empty values.
            lg_type = "";
            sb_type = "";
            if (!ListUtils.isEmpty(shopList)) {
                //判断购物车内是否有加车促
                int jcc_num = 0;
                // Counts items with cx_type "CX". A single one is enough to send the user through
                // the group-buy selection dialog instead of submitting at once.
                for (int i = 0; i < shopList.size(); i++) {
                    if (shopList.get(i).getCx_type().equals("CX")) {
                        jcc_num++;
                    }
                }
                if (jcc_num > 0) {
                    getPt();
                } else {
                    String dwdm = "";
                    try {
                        dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                        if (!dwdm.contains("XS")) dwdm = "XS" + dwdm;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On this direct path the delivery flag always comes from the checkbox, "是" or
                    // "否", whatever the checkbox's visibility.
                    String isWith = chebox_ps.isChecked() ? "是" : "否";
                    mPresenter.getShopSub(URLinterface.URL + URLinterface.UPLOADPREFERENTIAL, dwdm, "call", "", "", StrUtils.textToUrlCode_one(isWith));
                    // Disabling the button here prevents a second submit while the request is in
                    // flight. onShopGiftSuccess, or a failed submit, re-enables it.
                    shopSettlement.setBackgroundColor(getResources().getColor(R.color.view));
                    shopSettlement.setClickable(false);
                }
            } else {
                UIUtils.showToast("请先选择物品");
            }

        });

        // Retry is shown for an empty cart, so its button opens the product list for adding items.
        mStateView.setOnRetryClickListener(() -> {
            mStateView.showContent();
            startActivity(new Intent(mActivity, ProductsActivity.class));
        });
    }

    //获取拼团活动，按促销类型分组后弹框选择
    private void getPt() {
        String dwdm = "";
        try {
            dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            if (!dwdm.contains("XS")) dwdm = "XS" + dwdm;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fetches the group-buy offers. Rows are grouped into one PtListModel per distinct cx_type
        // before the dialog is shown.
        OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0437").params("back_code", dwdm).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PtModel ptModel = new Gson().fromJson(response.body(), PtModel.class);
                List<PtListModel> list = new ArrayList<>();
                // First makes one empty group per row. removeDuplicate then keeps only the first
                // group of each cx_type, which gives one group per type in first-seen order.
                for (int i = 0; i < ptModel.getRows().size(); i++) {
                    list.add(new PtListModel(ptModel.getRows().get(i).getCx_type(), new ArrayList<>()));
                }
                removeDuplicate(list);
                // When "收边" comes first, the whole group order is reversed. For example, [收边, 龙骨]
                // becomes [龙骨, 收边].
                if (list.size() != 0 && list.get(0).getCx_type().equals("收边")) {
                    Collections.reverse(list);//集合倒序
                }
                // Then puts each row into the group whose cx_type matches it, keeping the rows'
                // order.
                for (int j = 0; j < list.size(); j++) {
                    for (int k = 0; k < ptModel.getRows().size(); k++) {
                        if (list.get(j).getCx_type().equals(ptModel.getRows().get(k).getCx_type())) {
                            list.get(j).getData().add(ptModel.getRows().get(k));
                        }
                    }
                }
                showPtDialog(list);
            }
        });
    }

    private void showPtDialog(List<PtListModel> list) {
        // 显示拼团活动选择对话框
        BaseDialog.Builder builder = new BaseDialog.Builder(getActivity());
        builder.setContentView(R.layout.dialog_pt)
                .setAnimStyle(R.style.IOSAnimStyle);
        // The views are looked up on the built dialog, so create() must run before findViewById.
        BaseDialog dialog = builder.create();
        RecyclerView rc_list = (RecyclerView) dialog.findViewById(R.id.rc_list);
        Button button_sb = (Button) dialog.findViewById(R.id.button_sb);
        Button button_lg = (Button) dialog.findViewById(R.id.button_lg);
        PtTypeAdapter adapter = new PtTypeAdapter(getActivity());
        rc_list.setAdapter(adapter);
        adapter.setData(list);
        button_lg.setOnClickListener(view -> {
            // Every group must have a value chosen; the first empty one stops the submit with a
            // prompt that names its type. The values of "收边" and "龙骨" groups go into sb_type and
            // lg_type.
            for (int i = 0; i < adapter.getAdapterList().size(); i++) {
                if (adapter.getAdapterList().get(i).getValue().equals("")) {
                    Toast.makeText(getActivity(), "请选择" + adapter.getAdapterList().get(i).getData().get(0).getCx_type(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (adapter.getAdapterList().get(i).getData().get(0).getCx_type().equals("收边")) {
                    sb_type = adapter.getAdapterList().get(i).getValue();
                }
                if (adapter.getAdapterList().get(i).getData().get(0).getCx_type().equals("龙骨")) {
                    lg_type = adapter.getAdapterList().get(i).getValue();
                }
            }
            String dwdm = "";
            try {
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                if (!dwdm.contains("XS")) dwdm = "XS" + dwdm;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The delivery flag is sent only when the stored "iswith" preference is "是". Otherwise
            // it is sent as an empty string, unlike the direct submit path.
            String isWith = "";
            if (RxSPTool.getString(getActivity(), "iswith").equals("是")) {
                //是否配送支付
                isWith = chebox_ps.isChecked() ? "是" : "否";
            }
            // The settle button stays disabled until the submit fails or onShopGiftSuccess
            // receives a non-null body.
            mPresenter.getShopSub(URLinterface.URL + URLinterface.UPLOADPREFERENTIAL, dwdm, "call", StrUtils.textToUrlCode_one(lg_type), StrUtils.textToUrlCode_one(sb_type), StrUtils.textToUrlCode_one(isWith));
            shopSettlement.setBackgroundColor(getResources().getColor(R.color.view));
            shopSettlement.setClickable(false);
            dialog.dismiss();
        });
        // This button only closes the dialog, and the settle button stays enabled.
        button_sb.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    //删除重复的list
    public static void removeDuplicate(List<PtListModel> list) {
        // Keeps the first occurrence of each cx_type. The inner loop walks from the end, so a
        // removal never shifts an index that has not been checked yet. Example: [A,B,A,C,B]
        // becomes [A,B,C,B] when i=0, then [A,B,C] when i=1.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCx_type().equals(list.get(i).getCx_type())) {
                    list.remove(j);
                }
            }
        }
    }


    @Override
    public void loadData() {
        // Unlike gteData on its own, this shows the loading page first.
        mStateView.showLoading();
        mShopAdtper.setIsSecletd();
        gteData();
    }


    public void gteData() {
        // Both lists are emptied before the request, so onShopInitSuccess can tell a fresh load
        // from one with existing rows.
        shopList.clear();
        errShopList.clear();
        try {
            List<JSONObject> useData = Myappliaction.getUser_date();
            String dwdm;
            // With no user data, the code sent is just "XS".
            if (ListUtils.isEmpty(useData)) {
                dwdm = "";
            } else {
                dwdm = ((JSONObject) useData.get(0)).getString("DWDM");
            }
            if (dwdm.contains("XS")) {
                mPresenter.getShopInitSuccess(URLinterface.URL + URLinterface.PRODUCT, dwdm);
            } else {
                mPresenter.getShopInitSuccess(URLinterface.URL + URLinterface.PRODUCT, "XS" + dwdm);
            }
        } catch (JSONException e) {
            // A JSON failure shows a toast and ends load-more, but no request is sent and the
            // loading state is left as it is.
            e.printStackTrace();
            UIUtils.showToast("获取参数失败");
            mShopAdtper.loadMoreComplete();
        }
    }

    /*
     * @describe 获取输入框的值，并且做数字限定
     */
    private void checkNumberDialog(ShopBean produce) {
        // Clears the pending values from any earlier edit. Only the fields this product's pricing
        // type needs are filled in again below.
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        product_width = "";
        View view = LayoutInflater.from(mActivity).inflate(R.layout.check_product_dialog, null);
        TextView product_name = (TextView) view.findViewById(R.id.product_name);
        TextView money = (TextView) view.findViewById(R.id.money);
        TextView product_unit = (TextView) view.findViewById(R.id.product_unit);
        TextView pack_memo = (TextView) view.findViewById(R.id.pack_memo);
        TextView dialog_num_cancel = (TextView) view.findViewById(R.id.dialog_num_cancel);
        TextView dialog_num_confirm = (TextView) view.findViewById(R.id.dialog_num_confirm);
        RelativeLayout islength = (RelativeLayout) view.findViewById(R.id.islength);
        EditText et_changdu_length = (EditText) view.findViewById(R.id.et_changdu_length);
        EditText editText = view.findViewById(R.id.dialog_num_content);
        EditText note_input = (EditText) view.findViewById(R.id.note_input);
        RelativeLayout rl_dzlength = (RelativeLayout) view.findViewById(R.id.rl_dzlength);
        LinearLayout ll_dzsize = (LinearLayout) view.findViewById(R.id.ll_dzsize);
        EditText et_getchang = view.findViewById(R.id.et_getchang);
        EditText et_getkuan = view.findViewById(R.id.et_getkuan);
        ImageView img_jia = view.findViewById(R.id.img_jia);
        ImageView img_jian = view.findViewById(R.id.img_jian);
        img_jia.setOnClickListener(v -> {
            // Plus on an empty field sets "0" rather than adding one.
            if (editText.getText().toString().trim().equals("")) {
                editText.setText("0");
            } else {
                int number = Integer.parseInt(editText.getText().toString().trim());
                number++;
                editText.setText(number + "");
            }

        });
        img_jian.setOnClickListener(v -> {
            if (editText.getText().toString().trim().equals("")) {
                editText.setText("0");
            } else {
                int number = Integer.parseInt(editText.getText().toString().trim());
                // Minus never goes below 1. For example, 1 stays 1, and 2 becomes 1.
                if (number <= 1) {
                    return;
                }
                number--;
                editText.setText(number + "");

            }
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        String title = produce.getProduct_name() + "/ " + produce.getProduct_code() + "/ " + produce.getProduct_size();
        product_name.setText(title);
        String mony = "¥ " + produce.getProduct_price();
        money.setText(mony);
        product_unit.setText(produce.getProduct_untl());
        // Users whose stored role "yhz" is "员工" see no price.
        if (RxSPTool.getString(getActivity(), "yhz").equals("员工")) {
            money.setText("¥--");
        }
        et_getchang.setText(produce.getProduct_mj());
        et_getkuan.setText(produce.getProduct_width());
        // The package note is hidden when it is missing, the text "null", or two characters or
        // fewer. Longer notes are shown in full-width parentheses.
        if (produce.getPack_memo() == null ||
                produce.getPack_memo().equals("null")
                || produce.getPack_memo().equals("") ||
                produce.getPack_memo().isEmpty() || produce.getPack_memo().length() <= 2) {
            pack_memo.setVisibility(View.GONE);
        } else {
            String newStr = produce.getPack_memo();
            String pack = "（" + newStr + "）";
            pack_memo.setText(pack);
        }


        // The current cart quantity is shown through the default-locale NumberFormat, without
        // grouping separators.
        NumberFormat numberFormat = NumberFormat.getInstance();
        // Without grouping, 1200 appears as "1200" rather than "1,200". The field is later read
        // with Integer.parseInt and Float.parseFloat, which could not parse a separator.
        numberFormat.setGroupingUsed(false);
        editText.setText(numberFormat.format(produce.getBack_num()));
        note_input.setText(produce.getBack_reason());
        //根据比例,长度可以修改
        if (produce.getPcs_dj().equals("PCS") && !produce.getCal_num().equals("")) {
            //单价为PCS并且比例不为空   设置长度可以修改
            islength.setVisibility(View.VISIBLE);
            rl_dzlength.setVisibility(View.VISIBLE);
            ll_dzsize.setVisibility(View.GONE);
        } else if (produce.getPcs_dj().equalsIgnoreCase("SQUARE") && !produce.getCal_num().equals("")) {
            //单价为SQUARE并且比例不为空   设置长宽可以修改
            rl_dzlength.setVisibility(View.GONE);
            ll_dzsize.setVisibility(View.VISIBLE);
            islength.setVisibility(View.VISIBLE);

        } else {
            islength.setVisibility(View.GONE);
        }

        // Seeds the pending dimensions from the product. PCS keeps product_mj as its length and
        // SQUARE keeps product_size, and both may be replaced on confirm.
        if (produce.getPcs_dj().equals("PCS")) {
            productLength = produce.getProduct_mj();
        } else if (produce.getPcs_dj().equalsIgnoreCase("SQUARE")) {
            productSize = produce.getProduct_size();
        } else {
            productLength = "";
            productSize = "";
        }

        //点击输入框时，将输入框的内容选中
        editText.setOnClickListener(v -> {
            // Setting the text again before selectAll makes a tap select the whole value, so
            // typing replaces it.
            editText.setText(editText.getText().toString());//将editText中的内容再次的赋值
            Selection.selectAll(editText.getText());
        });
        //点击长度输入框时，将输入框的内容选中
        et_changdu_length.setOnClickListener(v -> {
            et_changdu_length.setText(et_changdu_length.getText().toString());//将输入框中的内容再次的赋值
            Selection.selectAll(et_changdu_length.getText());
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //beforeTextChanged表示在s中（从start开始）计算前count个字符，这count个字符将会被长度是after的新文本所取代
            //onTextChanged表示s中start开始的count个字符刚刚取代了长度是before的旧文本
            //afterTextChanged表示edit内的文本刚刚被改变


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stock is only checked for items whose iszx is "是".
                if (produce.getIszx().equals("是")) {
                    double monsters = 0d;
                    try {
                        double back_num = produce.getBack_num();
                        // The cap is the current cart quantity plus the stock, because the cart's
                        // own quantity is already held. For example, back_num 3 and stock "10"
                        // give a cap of 13. If the stock does not parse, the cap stays 0.
                        double product_num = Integer.parseInt(produce.getProduct_num());
                        monsters = back_num + product_num;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    //输入数量不能超过库存
                    try {
                        // Input above the cap is replaced with the cap. That setText fires this
                        // watcher again, but the capped value passes, so it does not loop. Empty
                        // or non-numeric text is ignored here.
                        if (Integer.parseInt(s.toString()) > monsters) {
                            editText.setText(Double.valueOf(monsters).intValue() + "");
                            Toast.makeText(getActivity(), "不能超过产品库存", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });


        Dialog dialog = new Dialog(mActivity, R.style.exit_dialog);
        // Only the cancel and confirm buttons close the dialog, because it cannot be cancelled.
        dialog.setCancelable(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog_num_confirm.setOnClickListener(view1 -> {
            String num = editText.getText().toString();
            // An input flagged by StrUtils.isString, or exactly "0", is rejected. Removing an item
            // is done with the delete action instead.
            if (StrUtils.isString(num) || num.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除");
                // 产品下单数量需要做判断
            } else {
                // PCS items with a ratio (cal_num) need a length, which becomes the pending
                // productLength.
                if (produce.getPcs_dj().equals("PCS") && !produce.getCal_num().equals("")) {
                    if (et_changdu_length.getText().toString().isEmpty()) {
                        UIUtils.showToast("请输入长度");
                        return;
                    }
                    productLength = et_changdu_length.getText().toString();
                }

                if (produce.getPcs_dj().equalsIgnoreCase("SQUARE") && !produce.getCal_num().equals("")) {
                    if (et_getchang.getText().toString().isEmpty()) {
                        UIUtils.showToast("请输入长度");
                        return;
                    }
                    if (et_getkuan.getText().toString().isEmpty()) {
                        UIUtils.showToast("请输入宽度");
                        return;
                    }
                    // SQUARE items with a ratio need both sides. For example, length 1200 and
                    // width 600 give productSize "1200*600".
                    productSize = et_getchang.getText().toString() + "*" + et_getkuan.getText().toString();
                    product_width = et_getkuan.getText().toString();
                    productLength = et_getchang.getText().toString();
                }

                if (produce.getPcs_dj().equals("PACK")) {
                    float num_input = Float.parseFloat(editText.getText().toString());
                    float pack_num = Float.parseFloat(produce.getPack_num());
                    // PACK items must come in whole packs. With pack_num 6, 12 passes and 10 fails
                    // (10 % 6 = 4).
                    if (num_input % pack_num != 0) {
                        UIUtils.showToast("数量应该是" + produce.getPack_num() + "的倍数，请重新输入！");
                        return;
                    }
                }


                String zdqd = produce.getZdqdl();
                // A missing or "0" minimum order quantity (zdqdl) skips this check. Otherwise, for
                // example, with a minimum of 5 an input of 3 is rejected.
                if (StrUtils.isString(zdqd) || zdqd.equals("0")) {
                    //可以不判断最低起订量
                } else {
                    if (Float.parseFloat(editText.getText().toString()) < Float.parseFloat(zdqd)) {
                        UIUtils.showToast("数量不能低于该产品的最低起订量:" + zdqd + "，请重新输入！");
                        return;
                    }

                }
                String proInventory = StrUtils.setString(produce.getProduct_num(), "0");

                // The same stock cap as the watcher is checked again at confirm time. For example,
                // stock 10 and back_num 3 reject an input of 14.
                if (StrUtils.setString(produce.getIszx(), "0").equals("是")) {
                    //数量不能超过库存
                    if (Integer.parseInt(editText.getText().toString()) > (Integer.parseInt(proInventory) + produce.getBack_num())) {
                        UIUtils.showToast("添加失败：该产品库存不足！");
                        return;
                    }
                }
                // These pending values must be set before getHomeQuickshop, because its callbacks
                // read them to build the update request.
                noteInput = note_input.getText().toString();
                productNumber = editText.getText().toString();
                productCode = produce.getId();
                String dwdm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // DWDM is sent here as it was read, without the "XS" prefix.
                mPresenter.getHomeQuickshop(URLinterface.URL + URLinterface.ISDOWNOR, dwdm);
                dialog.dismiss();
            }
        });
        dialog_num_cancel.setOnClickListener(view12 -> dialog.dismiss());

        dialog.show();
    }


    @Override
    public void onShopInitSuccess(String reslult, List<ShopBean> shopBeans, List<ShopBean> shopErrList, Double monSum) {
        shopRefreshLayout.endRefreshing();
        // "neterror" shows the network-error page and hides the bottom total bar.
        if (reslult.equals("neterror")) {
            //连接出现错误
            mStateView.showEmpty();
            li06.setVisibility(View.GONE);
            return;
        }
        // A body containing "[]" means an empty cart. The total and count are reset to zero and
        // the empty-cart page is shown.
        if (reslult.contains("[]")) {
            //没有产品出现
            mStateView.showRetry();
            chanpinzongjiaText.setText("0.00");
            tvSelected.setText("0");
            productMoneys = 0.00;
            li06.setVisibility(View.GONE);
            return;
        }

        // Content is only switched on when this is a fresh load, with shopList emptied beforehand.
        // A fresh load with no items shows the empty-cart page.
        if (ListUtils.isEmpty(shopList)) {
            if (ListUtils.isEmpty(shopBeans)) {
                mStateView.showRetry();
                return;
            }
            mStateView.showContent();
        }

        if (!ListUtils.isEmpty(shopErrList)) {
            errShopList.addAll(shopErrList);
        }

        li06.setVisibility(View.VISIBLE);
        chanpinzongjiaText.setText(StrUtils.Format(monSum + ""));
        // The count is the number of valid items in this response. The invalid ones go to
        // errShopList only.
        tvSelected.setText(shopBeans.size() + "");
        productMoneys = monSum;
        shopList.addAll(shopBeans);
        //判断是否显示配送支付
        int wth = 0;
        // The delivery checkbox is shown when any item has iswith "是" and hidden otherwise.
        for (int i = 0; i < shopList.size(); i++) {
            if (shopList.get(i).getIswith().equals("是")) {
                wth++;
            }
        }
        if (wth > 0) {
            //购物车中有配送支付的
            chebox_ps.setVisibility(View.VISIBLE);
        } else {
            chebox_ps.setVisibility(View.GONE);
        }
        mShopAdtper.notifyDataSetChanged();
        mShopAdtper.loadMoreComplete();
        shopTipView.show("更新好了");

    }


    @Override
    public void onHomeQuickshopSuccess(String reslult) {

        // A null result ends the edit silently, and the pending values stay set.
        if (reslult == null) {
            return;
        }

        if (reslult.equals("neterror")) {
            //连接出现错误
            mStateView.showEmpty();
            return;
        }
        // "[]" means there is no open order header yet. One is inserted first, using the user's XM
        // name, and onHomeQuickshopNoSuccess then sends the update.
        if (reslult.contains("[]")) {
            //没有下单出现
            String personTel = "";
            String mDwdm="";
            try {
                mDwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                personTel = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("XM");
            } catch (Exception e) {
            }
            mPresenter.getHomeQuickNoshop(URLinterface.URL + URLinterface.INSERTORDERL, mDwdm, StrUtils.textToUrlCode_one(personTel), "insert");
        } else {
            // The update sends the pending quantity, item id, dimensions, note and width. Quantity
            // and id are cleared afterwards, while the dimensions are reset when the next dialog
            // opens.
            mPresenter.getShopQuickUpshop(URLinterface.URL + URLinterface.UPLOADPREFERENTIAL, productNumber, productCode, productLength, productSize, "1", StrUtils.textToUrlCode_one(noteInput), "update", product_width);
            productNumber = "";
            productCode = "";
        }

    }


    @Override
    public void onHomeQuickshopNoSuccess(String reslult) {
        Log.i("chuishen", "onHomeQuickshopNoSuccess: " + reslult);
        if (reslult == null) {
            return;
        }
        if (reslult.equals("neterror")) {
            //连接出现错误
            mStateView.showEmpty();
            return;
        }
        // Only an "ok" insert leads to the quantity update. Any other body is shown in a toast.
        if (reslult.contains("ok")) {
            mPresenter.getShopQuickUpshop(URLinterface.URL + URLinterface.UPLOADPREFERENTIAL, productNumber, productCode, productLength, productSize, "1", StrUtils.textToUrlCode_one(noteInput), "update", product_width);
            productNumber = "";
            productCode = "";
        } else {
            UIUtils.showToast("下单失败:" + reslult);
        }


    }


    @Override
    public void onHomeQuickshopUpSuccess(String reslult) {

        if (reslult == null) {
            return;
        }
        if (reslult.equals("neterror")) {
            //连接出现错误
            UIUtils.showToast("网络错误！");
            mStateView.showEmpty();
            return;
        }
        // A successful update reloads the cart so totals and prices reflect the new quantity.
        if (reslult.contains("ok")) {
            //修改成功  隐藏对话框，并且刷新界面
            if (clearDialog != null && clearDialog.isShowing()) {
                clearDialog.dismiss();
            }
            gteData();
        } else {
            UIUtils.showToast("修改数量失败！请重试" + reslult);
            return;
        }

    }

    @Override
    public void onShopDelSuccess(String reslult) {
        if (reslult == null) {
            return;
        }
        if (reslult.contains("ok")) {
            UIUtils.showToast("删除成功！");
            // The lists are emptied before reloading so onShopInitSuccess treats the response as a
            // fresh load.
            shopList.clear();
            errShopList.clear();
            //通知更新购物车数量
            EventBus.getDefault().post(new PushMesage("更新购物车数量"));
            try {
                // Unlike gteData, this path has no fallback when user data is missing. A JSON
                // error only prints, leaving the loading page up.
                String dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                mStateView.showLoading();
                if (dwdm.contains("XS")) {
                    mPresenter.getShopInitSuccess(URLinterface.URL + URLinterface.PRODUCT, dwdm);
                } else {
                    mPresenter.getShopInitSuccess(URLinterface.URL + URLinterface.PRODUCT, "XS" + dwdm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            UIUtils.showToast("删除失败！请重试!");
        }
    }

    @Override
    public void onShopEwmSuccess(String reslult) {

    }

    //进行订单的上传
    @Override
    public void onShopSubSuccess(String reslult) {
        // A null result re-enables the settle button, so the user can submit again.
        if (reslult == null) {
            shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
            shopSettlement.setClickable(true);
            return;
        }
        // An accepted submit continues to the gift check. The settle button stays disabled until
        // onShopGiftSuccess.
        if (reslult.contains("ok")) {
            String dwdm = StrUtils.getUserDataXX("DWDM", mActivity);
            if (!dwdm.contains("XS")) dwdm = "XS" + dwdm;
            mPresenter.getShopGift(URLinterface.URL + URLinterface.ISGIFT, dwdm);
        } else {
            UIUtils.showToast("提交失败");
            shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
            shopSettlement.setClickable(true);
        }
    }


    //调用接口查询是否有活动
    @Override
    public void onShopGiftSuccess(String loatBody) {
        // Returns before the button is re-enabled, so a null gift response leaves settle disabled.
        if (loatBody == null) {
            return;
        }
        shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
        shopSettlement.setClickable(true);
        // "[]" means no gift activity applies, so the order details page opens directly.
        if (loatBody.contains("[]")) {
            //无活动参与
            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
            intent.putExtra("productMoney", productMoneys);
            intent.putExtra("zz", "购物车");
            startActivity(intent);
        } else {
            //有活动时保存赠品信息并跳转赠品页面
            tsp.setGiftInfo(loatBody);
            // Both targets get the same total and the "购物车" origin marker.
            Intent intent = new Intent(mActivity, GiftActivity.class);
            intent.putExtra("productMoney", productMoneys);
            intent.putExtra("zz", "购物车");
            startActivity(intent);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network connection, the tip is shown and the refresh spinner is stopped, so it
        // does not spin forever.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            shopTipView.show();

            if (shopRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                shopRefreshLayout.endRefreshing();
            }
            return;
        }

        mStateView.showLoading();
        gteData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_micro;
    }

    @Override
    public void onError(String error) {
        // A host lookup failure gets a specific no-network message. Every error then re-enables
        // the settle button and shows the network-error page.
        if (error.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
        shopSettlement.setBackgroundColor(getResources().getColor(R.color.mred));
        shopSettlement.setClickable(true);
        mStateView.showEmpty();
    }

    /**
     * Group-buy choices, reset on each settle click and filled by the selection dialog before
     * submit.
     */
    String lg_type = "";//拼团-龙骨
    String sb_type = "";//拼团-收边

}
