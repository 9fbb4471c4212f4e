/*
 * Drives a product-ordering screen. A horizontal type list picks a series and a vertical class
 * list picks a class or rank; the chosen filter, or a search keyword instead, loads product pages
 * into proList, counted at 20 rows a page. Tapping a product opens one of three dialogs: the SKU
 * dialog, the three-option popup, or the plain quantity dialog. Confirming stores the pending line
 * in the product*, fit and tejia fields. That line then goes either to setCailiao for the order in
 * order_code, or through the presenter chain (ISDOWNOR check, optional insert, upload), after
 * which the cart badge is refreshed. The taocan lists post through OkGo directly.
 */
package com.cylero.news.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.BaseDialog;
import com.brarebex.model.ResultModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.DialogUtils;
import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.http.glide.GlideApp;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ClassListModel;
import com.cylero.news.model.TaocanListModel;
import com.cylero.news.model.TaocanModel;
import com.cylero.news.model.TypeListModel;
import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.model.bean.Products_KD_Bean;
import com.cylero.news.model.event.TabRefreshCompletedEvent;
import com.cylero.news.model.rows.ProductsRows;
import com.cylero.news.model.rows.Products_KD_Rows;
import com.cylero.news.ui.adapter.ProductsAdpter;
import com.cylero.news.ui.adapter.TaocanAdapter;
import com.cylero.news.ui.adapter.TaocanListAdapter;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.moretype.Product;
import com.cylero.news.ui.moretype.ProductSkuDialog;
import com.cylero.news.ui.popupwindows.tools.RxPopupView;
import com.cylero.news.ui.popupwindows.tools.RxPopupViewManager;
import com.cylero.news.ui.presenter.IProductsPresenter;
import com.cylero.news.ui.view.FlowLayout;
import com.cylero.news.utils.DZmenUtils;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.NetWorkUtils;
import com.cylero.news.utils.PushMesage;
import com.cylero.news.utils.RxAnimationTool;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.utils.WrapContentLinearLayoutManager;
import com.cylero.news.view.IProductsView;
import com.cylero.news.wheelview.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.cylero.news.app.URLinterface.INSERTORDERL;
import static com.cylero.news.app.URLinterface.ISDOWNOR;
import static com.cylero.news.app.URLinterface.ProduceLX;
import static com.cylero.news.app.URLinterface.ProduceXL;
import static com.cylero.news.app.URLinterface.Quick_delivery;
import static com.cylero.news.app.URLinterface.SHOPNUMBER;
import static com.cylero.news.app.URLinterface.Select;
import static com.cylero.news.app.URLinterface.UPLOADORDER;
import static com.cylero.news.app.URLinterface.UPLOADORDER_PT;
import static com.cylero.news.app.URLinterface.URL;

/**
 * This screen is the presenter's view, so the on*Success callbacks are its replies. It is also the
 * pull-to-refresh delegate, the adapter's load-more listener, and the click listener for the
 * taocan list. The presenter comes from createPresenter and is reached through mPresenter.
 */
public class ProductsActivity extends BaseActivity<IProductsPresenter> implements IProductsView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, BaseAdapter.OnItemClickListener {
    @BindView(R.id.quickly_title)
    RelativeLayout relayTitle;
    @BindView(R.id.quickly_tip_view)
    TipView quicklyTipView;
    @BindView(R.id.quickly_refresh_layout)
    BGARefreshLayout quicklyRefreshLayout;
    @BindView(R.id.quickly_rv_news)
    PowerfulRecyclerView quicklyRvNews;
    @BindView(R.id.quickly_fl_content)
    FrameLayout quicklyFlContent;
    @BindView(R.id.quickly_back)
    ImageView quickly_back;
    @BindView(R.id.rc_type)
    RecyclerView rc_type;
    @BindView(R.id.rc_class)
    RecyclerView rc_class;
    @BindView(R.id.rl_gouwuche)
    RelativeLayout rl_gouwuche;
    @BindView(R.id.already_relative)
    RelativeLayout alreadyRela;
    @BindView(R.id.already_number)
    TextView alreadyNumber;
    @BindView(R.id.img_shop_icon)
    ImageView img_shop_icon;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.ll_is_taocan)
    LinearLayout ll_is_taocan;
    @BindView(R.id.rc_taocan_list)
    RecyclerView rc_taocan_list;
    @BindView(R.id.tv_taocan)
    TextView tv_taocan;
    /**
     * Loading dialog shown around presenter queries and OkGo posts. The product click handler
     * rebuilds it when it is null, and the callbacks that end a query null-check it before
     * dismissing.
     */
    DialogUtils mDialogUtils = null;
    /**
     * Adapter of the horizontal type list. It is assigned only when onProductsDialogLeftSuccess
     * parses a usable reply, and it is read later by the taocan button, the search result and the
     * class taps, which need it to exist by then.
     */
    RecyclerAdpter adpter;
    /**
     * Adapter of the vertical class list, replaced each time the classes for a type arrive.
     */
    classRecyclerAdpter classAdpter;
    Context mContext = this;
    /**
     * Series code of the selected type. It is sent with each browse query and cleared when a class
     * row of bm_type "rank" is chosen.
     */
    private String selectLXCode = "";
    /**
     * Class code (bm) of the selected class. It is also cleared for "rank" rows, where rank_code
     * carries the filter instead.
     */
    private String selectXLCode = "";
    /**
     * Search keyword returned by SearchNewActivity. When empty, the list is in browse mode and
     * paged by page_1; otherwise it is in keyword mode and paged by page_2. Choosing a type or a
     * class clears it.
     */
    String key_1 = "";
    /**
     * 1-based page of browse mode. It is reset to 1 for each new filter and raised by
     * onLoadMoreRequested.
     */
    private int page_1 = 1;
    /**
     * 1-based page of keyword mode. It is reset to 1 when a new keyword arrives.
     */
    private int page_2 = 1;
    /**
     * Rows shown by mProductsAdpter, which was built with this list. onHomeQuickSuccess appends to
     * it and then notifies the adapter. Product clicks read rows from it by position.
     */
    private List<ProductsBean> proList = new ArrayList<>();
    /**
     * Total row count from the last product page reply. Together with pageD it gives the page
     * count used in onLoadMoreRequested.
     */
    private int pageIn = 0;
    /**
     * Page size used for that count. It stays 0 until the first onHomeQuickSuccess sets it to 20.
     */
    private int pageD;
    /**
     * Becomes true once load-more has reported the last page. The next pull-to-refresh then calls
     * loadMoreEnd(false).
     */
    boolean dss = false;
    /**
     * Quantity of the pending cart line. This field and the ones below it through noteInput
     * (except productAllNumber, the cart total) are filled by the product dialogs and read by
     * onHomeQuickshopSuccess and onHomeQuickshopNoSuccess, so they must be set before
     * getHomeQuickshop is called.
     */
    private String productNumber = "";
    private String productLength = "";
    private String productCode = "";
    private String productSize = "";
    private String product_width = "";
    private String productAllNumber = "";
    private String noteInput = "";
    /**
     * Minimum order quantity of the variant last matched by selectProduce, kept as text. A value
     * of "" is turned into "0" before parsing.
     */
    private String selectzdqdl = "";
    /**
     * Pack size of that variant. When selectPcs_dj is "PACK", the popup's add button requires the
     * quantity to be a multiple of it.
     */
    private int packselectNum = 0;
    /**
     * pcs_dj of the popup's product, or of the last matched variant. It chooses which size inputs
     * the popup shows and checks: PCS, SQUARE, CUBE to CUBE4, or PACK.
     */
    private String selectPcs_dj = "";
    LayoutInflater mInflater;
    /**
     * Single slot for the plain quantity dialog and the option popup. Each builder dismisses what
     * is in it before storing a new dialog, and onHomeQuickshopUpSuccess closes it after a
     * successful upload.
     */
    private Dialog clearDialog = null;
    @BindView(R.id.ll_gouwu_taocan)
    LinearLayout ll_gouwu_taocan;
    @BindView(R.id.tv_qudao_name)
    TextView tv_qudao_name;
    /**
     * Stored info JSON. Its rows[0].qyzk is read as the discount sent with each upload.
     */
    private TusSharedPreference tsp = new TusSharedPreference(this);
    /**
     * Variant rows of the tapped product. onHomeQuickNameSuccess refills it, and selectProduce
     * searches it whenever an option changes.
     */
    private ArrayList<Products_KD_Bean> pro = new ArrayList<>();
    /**
     * Index in proList of the last tapped product. onHomeQuickNameSuccess uses it to reopen that
     * row once the variant reply arrives.
     */
    private int positions = 0;
    /**
     * Option values for the popup's three rows, made by splitting the product's types, colors and
     * sizes text at '|'. config, colours and gasClass fill the first, second and third FlowLayout.
     */
    private String[] config;
    private String[] colours;
    private String[] gasClass;
    /**
     * Current choices for the three option rows. selectProduce matches select_gas against
     * gas_type, select_config against gas_style and select_color against product_color in pro. A
     * value of "" means that row has no options.
     */
    private String select_gas;
    private String select_config;
    private String select_color;
    /**
     * Count of non-empty choices at the moment the add button is pressed. It must equal
     * peizhi_num.
     */
    private int peizhi_selectNumber = 0;
    /**
     * Unit price sent with the upload. It is set to the list price when the popup opens and
     * replaced by the computed door price for CUBE2, CUBE3 and CUBE4 when a wheel or an option
     * changes.
     */
    private String product_price_men = "";
    //需要选择的配置参数数量
    int peizhi_num = 3;
    /**
     * Launch mode from the "type" extra, or "" when the extra is absent. "添加产品" sends confirmed
     * products to setCailiao instead of the cart and hides the QR and cart/taocan controls.
     */
    String type = "";
    /**
     * Order that setCailiao adds products to. It is null when the extra is absent.
     */
    String order_code = "";
    /**
     * Rank filter. It is set only for class rows of bm_type "rank", and in that case the series
     * and class codes are cleared.
     */
    String rank_code = "";
    /**
     * Channel id from the launch intent, or null. It is forwarded with the type, class, product
     * and upload queries, and when it is non-null the channel name label is shown.
     */
    String channel_id = "";
    String channel_name = "";
    RxPopupViewManager mRxPopupViewManager;
    protected ProductsAdpter mProductsAdpter;
    /**
     * When true, the next end of a product load posts TabRefreshCompletedEvent and resets this
     * flag.
     */
    private boolean isClickTabRefreshing;
    /**
     * Agent code used for the ISDOWNOR check, the insert call and the uploads. It is the
     * "agentCode" extra in modify mode, otherwise the user's DWDM.
     */
    String mAgentcode = "";
    /**
     * Modify mode from the "isXiugai" extra. It hides the cart button and makes uploads send
     * mAgentcode as DWDM instead of "XS" plus the user's DWDM.
     */
    boolean isXiugai = false;
    /**
     * Value returned by the SKU dialog. When non-empty, the upload goes to UPLOADORDER_PT with
     * action "call" and this value; otherwise it goes to UPLOADORDER with action "insert".
     */
    String fit = "";
    /**
     * Second text value from the SKU dialog, sent with the upload. It is cleared on each product
     * tap and set only by the SKU dialog.
     */
    String tejia = "";
    /**
     * Current SKU dialog, replaced on each multi-spec query reply.
     */
    ProductSkuDialog dialog;

    /**
     * Creates the presenter that runs the URL queries and answers through this activity's
     * IProductsView callbacks.
     */
    @Override
    protected IProductsPresenter createPresenter() {
        return new IProductsPresenter(this);
    }

    /**
     * Sets up the state view, EventBus and the taocan list. It then reads the launch extras that
     * choose modify mode, channel and launch type, and finally checks whether any taocan exist so
     * the button can be shown.
     */
    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        // StateView is injected into the list's container, so the loading, empty and retry layouts
        // from the uikit library appear over the list area.
        mStateView = StateView.inject(quicklyFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_no_empty);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_net_error);
        mInflater = LayoutInflater.from(this);
        // Registration is paired with unregister in onDestroy. Both onEvent overloads receive
        // posts only while registered.
        EventBus.getDefault().register(this);
        mRxPopupViewManager = new RxPopupViewManager();
        taocanAdapter = new TaocanAdapter(this);
        rc_taocan_list.setLayoutManager(new LinearLayoutManager(this));
        taocanAdapter.setOnItemClickListener(this);
        rc_taocan_list.setAdapter(taocanAdapter);
        mDialogUtils = new DialogUtils(this);
        // order_code is read in every mode, but only setCailiao sends it.
        order_code = getIntent().getStringExtra("order_code");
        channel_id = getIntent().getStringExtra("channel_id");
        isXiugai = getIntent().getBooleanExtra("isXiugai", false);
        // In modify mode the cart button is hidden, and the agent code comes from the caller
        // instead of the logged-in user.
        if (isXiugai) {
            rl_gouwuche.setVisibility(View.GONE);
            mAgentcode = getIntent().getStringExtra("agentCode");
        } else {
            mAgentcode = StrUtils.getUserDataXX("DWDM", ProductsActivity.this);
        }
        // channel_id stays null when the extra is missing, so the name label is shown only when a
        // channel was passed.
        if (channel_id != null) {
            channel_name = getIntent().getStringExtra("channel_name");
            tv_qudao_name.setText(channel_name);
            tv_qudao_name.setVisibility(View.VISIBLE);
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // type is "" unless the extra exists, so this equals check never meets null.
        if (type.equals("添加产品")) {
            img_qrcode.setVisibility(View.GONE);
            ll_gouwu_taocan.setVisibility(View.GONE);
        }
        // Runs the taocan query once, only to decide whether tv_taocan is visible.
        checkTaocan();
    }

    /**
     * EventBus handler for plain string events. "getshop" refreshes the cart badge, and "刷新产品"
     * reloads the first browse page with the current filters.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.equals("getshop")) {
            mPresenter.getHomeQuickInshop(URL + SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", this));
        }
        // proList is cleared before the request, so onHomeQuickSuccess rebuilds it from page 1. If
        // DWDM cannot be read from the first user JSON object, "" is sent instead.
        if (event.equals("刷新产品")) {
            String dwdm = "";
            try {
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            page_1 = 1;
            proList.clear();
            mPresenter.getHomeQuick(URL + Quick_delivery, selectLXCode, selectXLCode, page_1 + "", dwdm, rank_code, channel_id);
        }
    }

    /**
     * Unregisters after the base teardown, so events stop reaching this destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires pull-to-refresh and the paged adapter, then starts the load chain. The type query
     * answers in onProductsDialogLeftSuccess, which asks for classes; the class reply then asks
     * for the first product page. The cart count is requested alongside.
     */
    @Override
    public void initData() {
        super.initData();
        quicklyRefreshLayout.setDelegate(this);
        quicklyRvNews.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(ProductsActivity.this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        quicklyRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Paging itself is driven by the adapter's load-more listener, because
        // onBGARefreshLayoutBeginLoadingMore returns false.
        quicklyRefreshLayout.shouldHandleRecyclerViewLoadingMore(quicklyRvNews);
        // The adapter is built on proList. Later code changes proList and then notifies the
        // adapter, rather than handing it a new list.
        mProductsAdpter = new ProductsAdpter(this, proList);
        quicklyRvNews.setAdapter(mProductsAdpter);
        mProductsAdpter.setEnableLoadMore(true);
        mProductsAdpter.setOnLoadMoreListener(this, quicklyRvNews);
        mProductsAdpter.removeAllFooterView();
        // Starts the filter chain with the user's DWDM and the channel.
        mPresenter.getProductsDialedt(URL + ProduceLX, StrUtils.getUserDataXX("DWDM", this), channel_id);
        // The cart badge count is requested for "XS" plus DWDM, the same buyer code used by the
        // uploads outside modify mode.
        mPresenter.getHomeQuickInshop(URL + SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", this));
    }

    /**
     * Sets the product row click, which takes one of three paths. Rows with both spu_id and
     * sku_value get the SKU query. Rows with any colors, types or sizes get the variant query by
     * name. All other rows get the plain quantity dialog.
     */
    @Override
    public void initListener() {
        super.initListener();
        mProductsAdpter.setOnItemClickListener((adapter, view, position) -> {
            // Saved for onHomeQuickNameSuccess, which reopens this row once its variants arrive.
            positions = position;
            ProductsBean item = proList.get(position);
            // Clears the pending line so values from an earlier product are not carried into this
            // one.
            productNumber = "";
            productLength = "";
            productCode = "";
            productSize = "";
            fit = "";
            tejia = "";
            //有spu和sku的产品按多规格查询
            try {
                // Both fields must be non-blank after trim. A null field throws inside the try;
                // the empty catch swallows it, and the row falls through to the colors, types and
                // sizes test.
                if (!item.getSpu_id().trim().equals("") && !item.getSku_value().trim().equals("")) {
                    // Any loading dialog still showing is closed first, so only one is visible.
                    // The reply lands in onMoreTypeProduct.
                    if (mDialogUtils != null) {
                        mDialogUtils.dismissLoading();
                    }
                    if (mDialogUtils == null) {
                        mDialogUtils = new DialogUtils(this);
                    }
                    mDialogUtils.showLoadingDialog("正在查询...");
                    mPresenter.getTypeProduct(item.getSpu_id(), StrUtils.getUserDataXX("DWDM", this), channel_id);
                    return;
                }
            } catch (Exception e) {
            }
            // Example: colors "", types "" and sizes "" open checkNumberDialog directly. If colors
            // is "A|B" instead, the code queries Select with the URL-encoded product name and
            // continues in onHomeQuickNameSuccess.
            if (item.getColors().isEmpty() && item.getTypes().isEmpty() && item.getSizes().isEmpty()) {
                checkNumberDialog(item);
            } else {
                if (mDialogUtils != null) {
                    mDialogUtils.dismissLoading();
                }
                if (mDialogUtils == null) {
                    mDialogUtils = new DialogUtils(this);
                }
                mDialogUtils.showLoadingDialog("正在查询...");
                mPresenter.getHomeQuickName(URL + Select, StrUtils.textToUrlCode_one(item.getProduct_name()));
            }
        });
    }

    /**
     * Handles the title bar taps. The cart and search screens are started for a result, and
     * onActivityResult tells their replies apart by request code.
     */
    @OnClick({R.id.quickly_back, R.id.rl_gouwuche, R.id.img_qrcode, R.id.ll_search, R.id.tv_taocan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 101 pairs with result code 202 in onActivityResult, which then opens
            // settlement.
            case R.id.rl_gouwuche:
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra("zz", "快速进货");
                startActivityForResult(intent, 101);
                break;
            case R.id.quickly_back:
                this.finish();
                break;
            // Request code 11104 pairs with result code 11103, which carries "keyWord".
            case R.id.ll_search:
                startActivityForResult(new Intent(mContext, SearchNewActivity.class), 11104);
                break;
            case R.id.img_qrcode:
                Intent intentQRCode = new Intent(mContext, ShopActivity.class);
                intentQRCode.putExtra("zz", "二维码");
                startActivity(intentQRCode);
                break;
            case R.id.tv_taocan:
                // Switches the middle area to the taocan list and clears the type highlight with
                // -1, which matches no row position. adpter must already exist here.
                ll_is_taocan.setVisibility(View.GONE);
                rc_taocan_list.setVisibility(View.VISIBLE);
                adpter.setItemSel(-1);
                getTaocan();
                break;
        }
    }

    /**
     * Loads the taocan rows for the user's DWDM into taocanAdapter behind a loading dialog.
     * onFinish closes the dialog whether the post succeeds or fails.
     */
    private void getTaocan() {
        mDialogUtils.showLoadingDialog("加载中...");
        OkGo.<String>post(URL + "query?proname=JJ0403")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson returns null for an empty body, in which case the adapter keeps its
                        // old rows.
                        TaocanModel taocanModel = new Gson().fromJson(response.body(), TaocanModel.class);
                        if (taocanModel == null) {
                            return;
                        }
                        taocanAdapter.setData(taocanModel.getRows());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mDialogUtils != null) {
                            mDialogUtils.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Runs the same query as getTaocan, but without a dialog, and only decides whether tv_taocan
     * shows. A failed post changes nothing, so the layout's visibility stays as it was.
     */
    private void checkTaocan() {
        OkGo.<String>post(URL + "query?proname=JJ0403")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaocanModel taocanModel = new Gson().fromJson(response.body(), TaocanModel.class);
                        // An empty row list hides the button, the same as an unreadable body.
                        if (taocanModel == null || taocanModel.getRows().size() == 0) {
                            tv_taocan.setVisibility(View.GONE);
                        } else {
                            tv_taocan.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Fetches the contents of one taocan by code, then passes them to showTaocanDialog together
     * with the name, description and price from the tapped row.
     */
    private void getlist(String code, String name, String demo, Double price) {
        mDialogUtils.showLoadingDialog("加载中...");
        OkGo.<String>post(URL + "query?proname=JJ0404")
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaocanListModel taocanModel = new Gson().fromJson(response.body(), TaocanListModel.class);
                        // A null parse shows an error toast and opens no dialog.
                        if (taocanModel == null) {
                            Toast.makeText(mContext, "套餐数据异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showTaocanDialog(taocanModel, code, name, demo, price);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mDialogUtils != null) {
                            mDialogUtils.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Submits a taocan purchase (code, quantity, buyer code, operator) as a work call. A result of
     * "ok" animates the cart icon and refreshes the badge count.
     */
    private void addTaocan(String code, String back_code, String back_num, String opr_man) {
        mDialogUtils.showLoadingDialog("加载中...");
        OkGo.<String>post(URL + "work?proname=INTC01")
                .params("action", "call")
                .params("code", code)
                .params("back_code", back_code)
                .params("back_num", back_num)
                .params("opr_man", opr_man)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = new Gson().fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            RxAnimationTool.zoomOut(img_shop_icon, 0.6f);
                            mPresenter.getHomeQuickInshop(URL + SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", ProductsActivity.this));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mDialogUtils != null) {
                            mDialogUtils.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Click on a taocan row, delivered by taocanAdapter's BaseAdapter listener. All details come
     * from the adapter's row at that position.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        getlist(taocanAdapter.getItem(position).getCode(), taocanAdapter.getItem(position).getProduct_name(), taocanAdapter.getItem(position).getDemo(), taocanAdapter.getItem(position).getProduct_price());
    }

    /**
     * Bottom sheet showing one taocan's name, description, total price and contents, with a
     * quantity stepper. Confirming calls addTaocan and closes the sheet at once, before the post
     * finishes.
     */
    private void showTaocanDialog(TaocanListModel model, String code, String name, String demo, Double price) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_taocan_list)
                .setAnimStyle(R.style.BottomAnimStyle);

        final BaseDialog dialog = builder.create();

        ImageView img_close = dialog.findViewById(R.id.img_close);
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);
        EditText select_produce_number = dialog.findViewById(R.id.select_produce_number);
        TextView tv_less = dialog.findViewById(R.id.tv_less);
        TextView tv_add = dialog.findViewById(R.id.tv_add);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_demo = dialog.findViewById(R.id.tv_demo);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);

        tv_title.setText(name);
        // demo must be non-null here. A blank description shows the 暂无描述 placeholder.
        if (demo.trim().equals("")) {
            tv_demo.setText("暂无描述");
        } else {
            tv_demo.setText("套餐描述:" + demo);
        }
        // StrUtils.Format receives the Double's string form, so a price of 99.0 is passed as
        // "99.0".
        tv_amount.setText("¥" + StrUtils.Format(price + ""));

        //确定按钮
        tv_ok.setOnClickListener(v -> {
            // Only empty text and the exact text "0" are refused; any other text goes on as typed.
            String number = select_produce_number.getText().toString();
            if (number.equals("") || number.equals("0")) {
                UIUtils.showToast("购买数量不能为空或0!");
                return;
            }
            String DWDM = StrUtils.getUserDataXX("DWDM", ProductsActivity.this);
            String YHDM = StrUtils.getUserDataXX("YHDM", ProductsActivity.this);
            // The buyer code is "XS" plus DWDM and the operator is YHDM, both read again at tap
            // time.
            addTaocan(code, "XS" + DWDM, number, YHDM);
            dialog.dismiss();
        });

        //增加数量
        tv_add.setOnClickListener(v -> {
            // An empty field makes + do nothing. Otherwise the number rises by one, and text that
            // is not an int is left unchanged by the empty catch.
            if (select_produce_number.getText().toString().equals("")) {
                return;
            }
            try {
                int num = Integer.parseInt(select_produce_number.getText().toString());
                if (num >= 0) {
                    num++;
                    select_produce_number.setText(num + "");
                }
            } catch (Exception e) {
            }
        });
        //减少数量
        tv_less.setOnClickListener(v -> {
            if (select_produce_number.getText().toString().equals("")) {
                return;
            }
            try {
                int num = Integer.parseInt(select_produce_number.getText().toString());
                // The minus button stops at 1, so the stepper cannot reach 0: 2 becomes 1, and 1
                // stays 1.
                if (num > 1) {
                    select_produce_number.setText((num - 1) + "");
                }
            } catch (Exception e) {
            }
        });

        select_produce_number.getText().toString();

        // The contents list is only displayed; its rows take no input.
        TaocanListAdapter taocanListAdapter = new TaocanListAdapter(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(taocanListAdapter);
        taocanListAdapter.setData(model.getRows());

        img_close.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

    }

    /**
     * Quantity dialog for a product without options. It checks the quantity against the product's
     * kind, pack size, minimum order and stock, stores the pending line, and then either adds the
     * product to the order or starts the cart chain.
     */
    private void checkNumberDialog(ProductsBean item) {
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
        // Clears the size-related pending values, including product_width, before new input.
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        product_width = "";
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialog = inflater.inflate(R.layout.check_product_dialog, null);
        TextView tv_name = dialog.findViewById(R.id.product_name);
        TextView tv_price = dialog.findViewById(R.id.product_price);
        TextView tv_untl = dialog.findViewById(R.id.product_type);
        TextView tv_gg = dialog.findViewById(R.id.product_gg);
        TextView tv_qr = dialog.findViewById(R.id.sure);
        TextView tv_cancel = dialog.findViewById(R.id.cancel);
        TextView tv_syjx = dialog.findViewById(R.id.tv_syjx);
        RelativeLayout rl_length = dialog.findViewById(R.id.islength);    //数量长度布局
        EditText editTextLength = dialog.findViewById(R.id.edit_product_length);   //定制长度输入框
        EditText et_number = dialog.findViewById(R.id.product_number);   //数量
        EditText et_note = dialog.findViewById(R.id.note_input);   //产品备注
        /*定制长宽布局*/
        RelativeLayout rl_dzlength = dialog.findViewById(R.id.rl_dzlength);
        LinearLayout dialog_keda_size = dialog.findViewById(R.id.ll_dzsize);
        EditText et_dzlength = dialog.findViewById(R.id.et_getchang);
        EditText et_dzkuan = dialog.findViewById(R.id.et_getkuan);
        ImageView img_jia = dialog.findViewById(R.id.img_jia);
        ImageView img_jian = dialog.findViewById(R.id.img_jian);
        // Plus sets 1 when the text is empty; otherwise it adds one to the parsed integer.
        img_jia.setOnClickListener(v -> {
            if (et_number.getText().toString().trim().equals("")) {
                et_number.setText("1");
            } else {
                et_number.setText((Integer.parseInt(et_number.getText().toString().trim()) + 1) + "");
            }
        });
        // Minus turns empty text into "0" and otherwise stops at 1: 3 becomes 2, and 1 stays 1.
        img_jian.setOnClickListener(v -> {
            if (et_number.getText().toString().trim().equals("")) {
                et_number.setText("0");
            } else {
                int num = Integer.parseInt(et_number.getText().toString().trim());
                if (num <= 1) {
                    return;
                }
                et_number.setText((num - 1) + "");
            }
        });
        // For Isdecimal "1", both the quantity and the length fields switch to TYPE_CLASS_NUMBER,
        // which takes digits only.
        if (item.getIsdecimal() != null && item.getIsdecimal().equals("1")) {
            et_number.setInputType(InputType.TYPE_CLASS_NUMBER);
            editTextLength.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        //适用机型赋值
        try {
            // A null syjx throws inside the try, and the catch hides the label, the same as a
            // blank value.
            if (item.getProduct_syjx().trim().equals("")) {
                tv_syjx.setVisibility(View.GONE);
            } else {
                tv_syjx.setVisibility(View.VISIBLE);
                tv_syjx.setText("适用机型:" + item.getProduct_syjx());
            }
        } catch (Exception e) {
            tv_syjx.setVisibility(View.GONE);
        }

        tv_name.setText(item.getProduct_name() + "/ " + item.getProduct_code() + "/ " + item.getProduct_size());
        tv_price.setText("¥ " + StrUtils.Format(item.getProduct_price() + ""));
        // When the stored "yhz" value is "员工", the price is masked as ¥--. The same rule repeats
        // wherever a price is written below.
        if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
            tv_price.setText("¥--");
        }
        tv_untl.setText(item.getProduct_untl());

        // The pack memo shows only when it is non-null, is not the text "null", and is longer than
        // two characters; a two-character memo is hidden.
        if (item.getPack_memo() != null && !item.getPack_memo().equals("null") && !item.getPack_memo().equals("") && !item.getPack_memo().isEmpty() && item.getPack_memo().length() > 2) {
            tv_gg.setText("（" + item.getPack_memo() + "）");
        } else {
            tv_gg.setVisibility(View.GONE);
        }

        //定制产品，需要输入长度
        if (item.getPcs_dj().equals("PCS")) {
            // PCS shows the quantity-length row with the single length box. SQUARE swaps in the
            // length and width boxes. Any other kind hides the length row.
            rl_length.setVisibility(View.VISIBLE);
            rl_dzlength.setVisibility(View.VISIBLE);
            dialog_keda_size.setVisibility(View.GONE);
        } else if (item.getPcs_dj().equalsIgnoreCase("SQUARE")) {
            rl_dzlength.setVisibility(View.GONE);
            dialog_keda_size.setVisibility(View.VISIBLE);
            rl_length.setVisibility(View.VISIBLE);
        } else {
            rl_length.setVisibility(View.GONE);
        }

        // The dialog cannot be cancelled with back or outside taps, so it closes only through the
        // confirm or cancel buttons.
        clearDialog = new Dialog(this, R.style.exit_dialog);
        clearDialog.setCancelable(false);
        clearDialog.setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Tapping the length box copies the current quantity into it and selects the text so it
        // can be typed over.
        editTextLength.setOnClickListener(v -> {
            editTextLength.setText(et_number.getText().toString());
            Selection.selectAll(editTextLength.getText());
        });
        // Checks run in this order, and the first failure shows a toast and keeps the dialog open:
        // quantity, PCS length, SQUARE length and width, PACK multiple, minimum order, then stock.
        tv_qr.setOnClickListener(v -> {
            String number = et_number.getText().toString();
            if (StrUtils.isString(number) || number.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除");
                return;
            }
            // For PCS the length must be typed, and its text becomes productLength.
            if (item.getPcs_dj().equals("PCS")) {
                if (editTextLength.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                }
                if (editTextLength.getText().toString().length() == 0) {
                    productLength = "";
                } else {
                    productLength = editTextLength.getText().toString();
                }
            }
            // For SQUARE both sides are required. Length 120 and width 60 give productSize
            // "120*60", productLength "120" and product_width "60".
            if (item.getPcs_dj().equalsIgnoreCase("SQUARE")) {
                if (et_dzlength.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                }
                if (et_dzkuan.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入宽度");
                    return;
                }
                productSize = et_dzlength.getText().toString() + "*" + et_dzkuan.getText().toString();
                productLength = et_dzlength.getText().toString();
                product_width = et_dzkuan.getText().toString();
            }
            // For PACK the quantity must be a multiple of pack_num. With pack_num 12, a quantity
            // of 30 leaves 6 and is refused, while 36 passes. An unparsable pack_num stops with
            // the refresh toast.
            if (item.getPcs_dj().equals("PACK")) {
                String getNumber = et_number.getText().toString();
                String getXg = item.getPack_num();
                int reqNum;
                try {
                    reqNum = Integer.parseInt(getNumber);
                } catch (Exception e) {
                    UIUtils.showToast("请输入规范的数字");
                    return;
                }
                int shuliang;
                try {
                    shuliang = Integer.parseInt(getXg);
                } catch (Exception e) {
                    UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                    return;
                }
                if ((reqNum % shuliang) != 0) {
                    UIUtils.showToast("数量应该是" + shuliang + "的倍数，请重新输入！");
                    return;
                }
            }
            // StrUtils.setString is given "0" as the fallback. A value of "0" skips the check;
            // with zdqdl 5, a quantity of 3 is refused.
            String zdqdl = StrUtils.setString(item.getZdqdl(), "0");
            if (zdqdl != null && !zdqdl.equals("0") && Integer.parseInt(et_number.getText().toString()) < Integer.parseInt(zdqdl)) {
                UIUtils.showToast("数量不能低于该产品的最低起订量:" + zdqdl + "，请重新输入！");
                return;
            }
            String kc = StrUtils.setString(item.getProduct_num(), "0");
            //需要判断库存，数量超过库存则不能添加购物车
            if (StrUtils.setString(item.getIszx(), "0").equals("是")) {
                // Stock is checked only when iszx is "是". The int quantity is compared with the
                // stock parsed as a double, so with stock "9.5" a quantity of 10 is refused and 9
                // passes.
                if (Integer.parseInt(et_number.getText().toString()) > Double.parseDouble(kc)) {
                    UIUtils.showToast("添加失败：该产品库存不足！");
                    return;
                }
            }
            // The pending line is stored only after every check has passed.
            noteInput = et_note.getText().toString();
            productNumber = et_number.getText().toString();
            productCode = item.getProduct_id();
            // The dialog closes before the request, so onHomeQuickshopUpSuccess later finds it
            // already gone.
            clearDialog.dismiss();
            // In 添加产品 mode only the product id and the note are sent. Otherwise the ISDOWNOR check
            // starts, and onHomeQuickshopSuccess answers it.
            if (type.equals("添加产品")) {
                setCailiao(productCode, noteInput);
            } else {
                mPresenter.getHomeQuickshop(URL + ISDOWNOR, mAgentcode);
            }
        });
        tv_cancel.setOnClickListener(v -> clearDialog.dismiss());
        clearDialog.show();
    }

    /**
     * Bottom popup for a product with up to three option rows. Made-to-measure kinds also get
     * length or width boxes, or door-size wheels. Option taps look up the matching variant in pro
     * and update the image, price, label and size inputs. The add button checks the input and then
     * either adds the product to the order or starts the cart chain.
     */
    private void showPopu(ProductsBean item) {
        //关闭已有弹窗并重置数据
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
        // Clears the pending line, then seeds the choices from the tapped row so the popup opens
        // on its current variant.
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        product_width = "";
        //初始化配置选择信息
        select_gas = item.getGas_type();
        select_color = item.getProduct_color();
        select_config = item.getGas_style();
        productCode = item.getProduct_id();
        //需要选择的参数个数
        peizhi_num = 3;
        //数据分列
        config = item.getTypes().split("\\|");
        // Splitting "" at '|' gives the one-element array [""], which is how an option row with no
        // values is detected below; "A|B" gives two options.
        colours = item.getColors().split("\\|");
        gasClass = item.getSizes().split("\\|");
        View dialog = LayoutInflater.from(this).inflate(R.layout.showpopu_keda, null);
        LinearLayout select_produce_infoLinear1 = dialog.findViewById(R.id.select_produce_infoLinear1);
        LinearLayout select_produce_infoLinear2 = dialog.findViewById(R.id.select_produce_infoLinear2);
        LinearLayout select_produce_infoLinear3 = dialog.findViewById(R.id.select_produce_infoLinear3);
        FlowLayout select_produce_infoView_config = dialog.findViewById(R.id.select_produce_infoView_config);
        FlowLayout select_produce_infoView_color = dialog.findViewById(R.id.select_produce_infoView_color);
        FlowLayout select_produce_infoView_gas = dialog.findViewById(R.id.select_produce_infoView_gas);
        ImageView select_produce_image = dialog.findViewById(R.id.select_produce_image);
        TextView select_produce_info = dialog.findViewById(R.id.select_produce_info);
        ImageView select_produce_close = dialog.findViewById(R.id.select_produce_close);
        TextView select_produce_pice = dialog.findViewById(R.id.select_produce_pice);
        TextView select_produce_infoText1 = dialog.findViewById(R.id.select_produce_infoText1);
        TextView select_produce_infoText2 = dialog.findViewById(R.id.select_produce_infoText2);
        TextView select_produce_infoText3 = dialog.findViewById(R.id.select_produce_infoText3);
        TextView select_produce_Text_tai = dialog.findViewById(R.id.select_produce_Text_tai);
        select_produce_infoText1.setText(item.getConfigfieldname());
        select_produce_infoText2.setText(item.getColorfieldname());
        select_produce_infoText3.setText(item.getClassfieldname());
        select_produce_Text_tai.setText(item.getProduct_untl());
        EditText select_produce_number = dialog.findViewById(R.id.select_produce_number);
        TextView tv_add = dialog.findViewById(R.id.tv_add);
        TextView tv_less = dialog.findViewById(R.id.tv_less);

        //买家备注
        EditText select_produce_remark = dialog.findViewById(R.id.select_produce_remark);

        //定制产品长度输入
        EditText et_dzlength = dialog.findViewById(R.id.et_dzlength);
        EditText et_dzkuan = dialog.findViewById(R.id.et_dzkuan);
        LinearLayout ll_dizhikuan = dialog.findViewById(R.id.ll_dizhikuan);
        LinearLayout ll_dizhi_chang = dialog.findViewById(R.id.ll_dizhi_chang);

        RelativeLayout rl_chicun = dialog.findViewById(R.id.rl_chicun);
        LinearLayout ll_dingzhi_men = dialog.findViewById(R.id.ll_dingzhi_men);
        LinearLayout ll_chicun_hint = dialog.findViewById(R.id.ll_chicun_hint);
        select_produce_number.setOnClickListener(v -> {
            select_produce_number.setText(select_produce_number.getText().toString());
            Selection.selectAll(select_produce_number.getText());
        });
        //没有可选项的配置隐藏
        if (colours[0].equals("")) {
            // Each empty option row is hidden, lowers peizhi_num, and blanks the matching field on
            // the row in proList, so the tapped bean itself changes. For example, colors "" with
            // types and sizes filled leaves peizhi_num at 2.
            select_produce_infoLinear2.setVisibility(View.GONE);
            peizhi_num--;
            item.setProduct_color("");
            select_color = item.getProduct_color();
        }
        if (config[0].equals("")) {
            select_produce_infoLinear1.setVisibility(View.GONE);
            //配置信息为空，则配置参数数量应该-1；
            peizhi_num--;
            item.setGas_style("");
            select_config = item.getGas_style();
        }
        if (gasClass[0].equals("")) {
            select_produce_infoLinear3.setVisibility(View.GONE);
            peizhi_num--;
            item.setGas_type("");
            select_gas = item.getGas_type();
        }
        // Same stepper as the taocan dialog: + needs non-empty integer text, and − stops at 1.
        tv_add.setOnClickListener(v -> {
            if (select_produce_number.getText().toString().equals("")) {
                return;
            }
            try {
                int num = Integer.parseInt(select_produce_number.getText().toString());
                if (num >= 0) {
                    num++;
                    select_produce_number.setText(num + "");
                }
            } catch (Exception e) {
            }
        });
        tv_less.setOnClickListener(v -> {
            if (select_produce_number.getText().toString().equals("")) {
                return;
            }
            try {
                int num = Integer.parseInt(select_produce_number.getText().toString());
                if (num > 1) {
                    select_produce_number.setText((num - 1) + "");
                }
            } catch (Exception e) {
            }
        });
        Button select_produce_add = dialog.findViewById(R.id.select_produce_add);
        WheelView wheel_view = dialog.findViewById(R.id.wheel_view);
        WheelView wheel_view2 = dialog.findViewById(R.id.wheel_view2);
        WheelView wheel_view3 = dialog.findViewById(R.id.wheel_view3);
        // The list price is shown and kept in product_price_men until a door-size price replaces
        // it.
        select_produce_pice.setText("¥ " + item.getProduct_price());
        product_price_men = item.getProduct_price() + "";
        if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
            select_produce_pice.setText("¥--");
        }
        // Wheel bounds for height, width and thickness, chosen by pcs_dj. Kinds other than CUBE to
        // CUBE4 keep all zeros and leave the wheels empty.
        int height_max = 0, height_min = 0;
        int width_max = 0, width_min = 0;
        int hou_max = 0, hou_min = 0;
        if (item.getPcs_dj().equalsIgnoreCase("CUBE")) {   //CUBE
            // CUBE reads the first comma-separated range of each door field, so "190-212,200-220"
            // gives min 190 and max 212.
            String[] door_height = item.getDoor_height().split(",")[0].split("-");
            String[] door_width = item.getDoor_width().split(",")[0].split("-");
            String[] door_thickness = item.getDoor_thickness().split(",")[0].split("-");
            hou_max = 28;
            // Any parse or index failure puts the height and width bounds back to 190–212 and
            // 62–95 and the thickness minimum to 10. The thickness maximum stays at the 28 preset
            // above.
            try {
                height_min = Integer.parseInt(door_height[0]);
                height_max = Integer.parseInt(door_height[1]);
                width_min = Integer.parseInt(door_width[0]);
                width_max = Integer.parseInt(door_width[1]);
                hou_min = Integer.parseInt(door_thickness[0]);
                hou_max = Integer.parseInt(door_thickness[1]);
            } catch (Exception e) {
                height_max = 212;
                height_min = 190;
                width_max = 95;
                width_min = 62;
                hou_min = 10;
            }
        } else if (item.getPcs_dj().equalsIgnoreCase("CUBE2")) { //CUBE2
            // CUBE2 has fixed height and thickness bounds. The width bounds follow the
            // configuration: 单开 60–99, 双开 120–199, 子母 100–150. Any other value leaves width at 0.
            height_max = 240;
            height_min = 180;
            switch (select_config) {
                case "单开":
                    width_max = 99;
                    width_min = 60;
                    break;
                case "双开":
                    width_max = 199;
                    width_min = 120;
                    break;
                case "子母":
                    width_max = 150;
                    width_min = 100;
                    break;
            }
            hou_max = 50;
            hou_min = 12;
        } else if (item.getPcs_dj().equalsIgnoreCase("CUBE3") || item.getPcs_dj().equalsIgnoreCase("CUBE4")) { //CUBE3、CUBE4
            // CUBE3 and CUBE4 share one wide range on all three sides.
            height_max = 500;
            height_min = 50;
            width_max = 500;
            width_min = 50;
            hou_max = 150;
            hou_min = 4;
        }

        // The wheel lists start empty, so kinds outside CUBE to CUBE4 get no wheel items.
        String[] data_height = new String[0], data_width = new String[0], data_hou = new String[0];
        if (item.getPcs_dj().equalsIgnoreCase("CUBE2") || item.getPcs_dj().equalsIgnoreCase("CUBE3") || item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            // For CUBE2 to CUBE4 the lists are built by DZmenUtils.Range_gao_kuan, which takes the
            // max first.
            data_height = DZmenUtils.Range_gao_kuan(height_max, height_min);
            data_width = DZmenUtils.Range_gao_kuan(width_max, width_min);
            data_hou = DZmenUtils.Range_gao_kuan(hou_max, hou_min);
        } else if (item.getPcs_dj().equalsIgnoreCase("CUBE")) {  //CUBE
            // CUBE parses the full door fields with DZmenUtils.Check_gkh. If that throws, the
            // bounds above build the lists instead, with Range_hou for thickness.
            try {
                data_height = DZmenUtils.Check_gkh(item.getDoor_height());
                data_width = DZmenUtils.Check_gkh(item.getDoor_width());
                data_hou = DZmenUtils.Check_gkh(item.getDoor_thickness());
            } catch (Exception e) {
                data_height = DZmenUtils.Range_gao_kuan(height_max, height_min);
                data_width = DZmenUtils.Range_gao_kuan(width_max, width_min);
                data_hou = DZmenUtils.Range_hou(hou_max, hou_min);
            }
        }

        // Default wheel positions are height 210; width 92, 180 or 150 depending on the
        // configuration; and thickness 28, or 20 for CUBE3 and CUBE4.
        String width_x = "92";
        if (select_config.equals("单开")) {
            width_x = "92";
        }
        if (select_config.equals("双开")) {
            width_x = "180";
        }
        if (select_config.equals("子母")) {
            width_x = "150";
        }
        String hou_x = "28";
        if (item.getPcs_dj().equalsIgnoreCase("CUBE3") || item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            hou_x = "20";
        }
        // setItems runs only when the default value appears in a list, and then selects that
        // value's index. Without a match, that wheel keeps no items.
        for (int i = 0; i < data_height.length; i++) {
            if (data_height[i].equals("210")) {
                wheel_view.setItems(Arrays.asList(data_height), i);
            }
        }
        for (int i = 0; i < data_width.length; i++) {
            if (data_width[i].equals(width_x)) {
                wheel_view2.setItems(Arrays.asList(data_width), i);
            }
        }
        for (int i = 0; i < data_hou.length; i++) {
            if (data_hou[i].equals(hou_x)) {
                wheel_view3.setItems(Arrays.asList(data_hou), i);
            }
        }
        WheelView finalWheel_view = wheel_view;
        // Each wheel asks its parent not to intercept touches, so vertical drags turn the wheel
        // instead of being taken by the parent layout.
        wheel_view.setOnTouchListener((v, event) -> {
            finalWheel_view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        WheelView finalWheel_view1 = wheel_view2;
        wheel_view2.setOnTouchListener((v, event) -> {
            finalWheel_view1.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        WheelView finalWheel_view2 = wheel_view3;
        wheel_view3.setOnTouchListener((v, event) -> {
            finalWheel_view2.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // Extra names for the same three wheels, held for the lambdas below: finalWheel_view5 is
        // height, finalWheel_view4 is width and finalWheel_view3 is thickness.
        WheelView finalWheel_view3 = wheel_view3;
        WheelView finalWheel_view4 = wheel_view2;
        WheelView finalWheel_view5 = wheel_view;
        // A height wheel change recomputes the price. Each wheel value is multiplied by 10 before
        // pricing, so the defaults 210, 92 and 28 become 2100, 920 and 280, the single-door
        // standard quoted in the CUBE2 hint text.
        wheel_view.setOnItemSelectedListener((index, item1) -> {
            if (item.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                //宽、高、厚 小于标准值则不加价，否则按规则加价
                Double y = DZmenUtils.calculate(select_config, Double.parseDouble(finalWheel_view5.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view4.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view3.getSelectedItem()) * 10);
                // The CUBE2 price is the list price plus the surcharge y. The surcharge is spelled
                // out only when y is above 0.
                product_price_men = StrUtils.Format((item.getProduct_price() + y) + "");
                select_produce_pice.setText("¥" + product_price_men);
                if (y > 0) {
                    select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(y + "") + ")");
                }
            }
            // The CUBE3 and CUBE4 price comes wholly from calculate_mentao, with "免漆" or "烤漆" as
            // the first argument along with the current gas and config choices.
            if (item.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(finalWheel_view5.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view4.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(finalWheel_view5.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view4.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            // The staff mask runs last, so it overrides any price text set above.
            if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
                select_produce_pice.setText("¥--");
            }
        });
        // Same pricing, used for the width wheel.
        WheelView.OnItemSelectedListener onItemSelectedListener = (index, item1) -> {
            if (item.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                //宽、高、厚 小于标准值则不加价，否则按规则加价
                Double y = DZmenUtils.calculate(select_config, Double.parseDouble(finalWheel_view5.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view4.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format((item.getProduct_price() + y) + "");
                select_produce_pice.setText("¥" + product_price_men);
                if (y > 0) {
                    select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(y + "") + ")");
                }
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(finalWheel_view5.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view4.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(finalWheel_view5.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view4.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
                select_produce_pice.setText("¥--");
            }
        };
        wheel_view2.setOnItemSelectedListener(onItemSelectedListener);

        WheelView finalWheel_view6 = wheel_view2;
        WheelView finalWheel_view7 = wheel_view3;
        WheelView finalWheel_view8 = wheel_view;
        WheelView finalWheel_view9 = wheel_view;
        WheelView finalWheel_view10 = wheel_view3;
        TextView finalSelect_produce_pice = select_produce_pice;
        // Thickness wheel listener with the same pricing, read through its own captured names: 9
        // and 8 for height, 6 for width, 7 and 10 for thickness.
        wheel_view3.setOnItemSelectedListener((index, item1) -> {
            if (item.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                //宽、高、厚 小于标准值则不加价，否则按规则加价
                Double y = DZmenUtils.calculate(select_config, Double.parseDouble(finalWheel_view9.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view6.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view7.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format((item.getProduct_price() + y) + "");
                finalSelect_produce_pice.setText("¥" + product_price_men);
                if (y > 0) {
                    finalSelect_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(y + "") + ")");
                }
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(finalWheel_view8.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view6.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view10.getSelectedItem()) * 10) + "");
                finalSelect_produce_pice.setText("¥ " + product_price_men);
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(finalWheel_view8.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view6.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view10.getSelectedItem()) * 10) + "");
                finalSelect_produce_pice.setText("¥ " + product_price_men);
            }
            if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
                finalSelect_produce_pice.setText("¥--");
            }
        });
        if (item.getIsdecimal() != null && item.getIsdecimal().equals("1")) {
            select_produce_number.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        //定制宽度默认赋值
        String[] strs = item.getProduct_size().split("\\*");
        // The width box is pre-filled from product_size in "L*W" form, so "120*60" puts 60. A size
        // without '*' leaves the box empty.
        if (strs.length > 1) {
            et_dzkuan.setText(strs[1]);
        }
        //商品图片加载
        GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(item.getProduct_image()), select_produce_image, 5);
        // Tapping the image opens LookImageActivity with the same URL.
        select_produce_image.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(ProductsActivity.this, LookImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("img_url", ImagUtils.setProductImgUrl(item.getProduct_image()));
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(com.qd.testcodeobfuscation.R.attr.layout_constraintGuide_percent, com.qd.testcodeobfuscation.R.attr.layout_constraintHeight_default);
        });

        // The first lookup uses the tapped row's own values, already blanked for empty rows. A
        // result of "" means no variant matched, and it blocks the add button.
        productCode = selectProduce(item.getGas_style(), item.getProduct_color(), item.getGas_type(), select_produce_image, select_produce_pice);
        // The label lists the chosen config, colour and gas values, then the minimum order and
        // pack size of the matched variant when they apply.
        String setCheck = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        // The field starts as "", and it becomes "0" here so parseInt succeeds.
        if (selectzdqdl.equals("")) {
            selectzdqdl = "0";
        }
        if (Integer.parseInt(selectzdqdl) > 0) {
            setCheck = setCheck + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
            setCheck = setCheck + " 整箱起订(" + packselectNum + ")";
        }
        select_produce_info.setText(setCheck);
        // When nothing matched, the add button turns grey and the label is replaced with 没有该组合.
        if (StrUtils.isString(productCode)) {
            select_produce_add.setBackgroundColor(getResources().getColor(R.color.c9d9d9d));
            select_produce_info.setText("没有该组合");
        } else {
            select_produce_add.setBackgroundColor(getResources().getColor(R.color.status_color_greey));
            select_produce_info.setText(setCheck);
        }
        // The tapped row's kind now overrides the one selectProduce set, so the opening layout
        // follows the row. Later option taps may set it again from the matched variant.
        selectPcs_dj = item.getPcs_dj();
        // Size inputs by kind: PCS shows the length box, SQUARE the length and width boxes, CUBE
        // to CUBE4 the door wheels, and anything else hides the size row. The option handlers
        // repeat this block after each lookup.
        if (selectPcs_dj.equalsIgnoreCase("PCS")) {
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
            et_dzlength.setVisibility(View.GONE);
            ll_dizhi_chang.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.VISIBLE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else {
            ll_dizhi_chang.setVisibility(View.GONE);
            et_dzlength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.GONE);
        }
        // Config button ids start at 100, colour ids at 1000 and gas ids at 10000. Ids stay
        // distinct while there are under 900 config entries and under 9000 colour entries; three
        // configs, for example, take 100, 101 and 102.
        for (int i = 0; i < config.length; i++) {
            RadioButton radiobutton0 = (RadioButton) mInflater.inflate(R.layout.selectproduct_keda_text, select_produce_infoView_config, false);
            radiobutton0.setText(config[i]);
            // The button matching the row's current gas_style starts selected.
            if (config[i].equals(item.getGas_style())) {
                radiobutton0.setSelected(true);
            }
            radiobutton0.setId(i + 100);
            RelativeLayout finalRl_chicun = rl_chicun;
            LinearLayout finalLl_dingzhi_men = ll_dingzhi_men;
            LinearLayout finalLl_dizhikuan = ll_dizhikuan;
            TextView finalSelect_produce_info = select_produce_info;
            WheelView finalWheel_view12 = wheel_view2;
            WheelView finalWheel_view15 = wheel_view;
            EditText finalEditTextLength = et_dzlength;
            Button finalSelect_produce_add = select_produce_add;
            // Config tap: selects this button alone by comparing ids, stores the choice, and
            // rebuilds the width wheel for it. 双开, for example, builds the list from
            // Range_gao_kuan(199, 120) and selects 180 if present. It then repeats the lookup,
            // label, layout and pricing.
            radiobutton0.setOnClickListener(v -> {
                for (int j = 0; j < select_produce_infoView_config.getChildCount(); j++) {
                    if (select_produce_infoView_config.getChildAt(j).getId() == v.getId()) {
                        select_produce_infoView_config.getChildAt(j).setSelected(true);
                    } else {
                        select_produce_infoView_config.getChildAt(j).setSelected(false);
                    }
                }
                select_config = ((RadioButton) v).getText().toString();
                String width = "92";
                int width_max_c = 0, width_min_c = 0;
                switch (select_config) {
                    case "单开":
                        width_max_c = 99;
                        width_min_c = 60;
                        width = "92";
                        break;
                    case "双开":
                        width_max_c = 199;
                        width_min_c = 120;
                        width = "180";
                        break;
                    case "子母":
                        width_max_c = 150;
                        width_min_c = 100;
                        width = "150";
                        break;
                }
                // This handler uses Range_gao_kuan for every kind, and an unknown config gives the
                // 0–0 range.
                String[] data_width_c = DZmenUtils.Range_gao_kuan(width_max_c, width_min_c);
                for (int k = 0; k < data_width_c.length; k++) {
                    if (data_width_c[k].equals(width)) {
                        finalWheel_view12.setItems(Arrays.asList(data_width_c), k);
                    }
                }
                // Lookup with all three current choices. When a variant matches, it may also reset
                // selectzdqdl, packselectNum and selectPcs_dj.
                productCode = selectProduce(select_config, select_color, select_gas, select_produce_image, select_produce_pice);
                String setCheck1 = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
                // selectzdqdl goes through StrUtils.setString, with "0" as the fallback, before
                // parseInt.
                if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
                    setCheck1 = setCheck1 + " 最低起订:" + selectzdqdl;
                }
                if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
                    setCheck1 = setCheck1 + " 整箱起订(" + packselectNum + ")";
                }
                if (selectPcs_dj.equalsIgnoreCase("PCS")) {
                    ll_dizhi_chang.setVisibility(View.VISIBLE);
                    finalEditTextLength.setVisibility(View.VISIBLE);
                    finalLl_dizhikuan.setVisibility(View.GONE);
                    finalLl_dingzhi_men.setVisibility(View.GONE);
                    finalRl_chicun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
                    ll_dizhi_chang.setVisibility(View.VISIBLE);
                    finalEditTextLength.setVisibility(View.VISIBLE);
                    finalLl_dizhikuan.setVisibility(View.VISIBLE);
                    finalLl_dingzhi_men.setVisibility(View.GONE);
                    finalRl_chicun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
                    finalEditTextLength.setVisibility(View.GONE);
                    ll_dizhi_chang.setVisibility(View.GONE);
                    finalLl_dizhikuan.setVisibility(View.GONE);
                    finalLl_dingzhi_men.setVisibility(View.VISIBLE);
                    finalRl_chicun.setVisibility(View.VISIBLE);
                } else {
                    ll_dizhi_chang.setVisibility(View.GONE);
                    finalEditTextLength.setVisibility(View.GONE);
                    finalLl_dizhikuan.setVisibility(View.GONE);
                    finalLl_dingzhi_men.setVisibility(View.GONE);
                    finalRl_chicun.setVisibility(View.GONE);
                }
                finalSelect_produce_info.setText(setCheck1);
                if (StrUtils.isString(productCode)) {
                    finalSelect_produce_add.setBackgroundColor(getResources().getColor(R.color.c9d9d9d));
                    finalSelect_produce_info.setText("没有该组合");
                } else {
                    // Pricing mirrors the wheel listeners and reads the width wheel just rebuilt
                    // for the new config.
                    if (selectPcs_dj.equals("CUBE2")) {
                        //宽、高、厚 小于标准值则不加价，否则按规则加价
                        Double y = DZmenUtils.calculate(select_config, Double.parseDouble(finalWheel_view15.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view12.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format((item.getProduct_price() + y) + "");
                        select_produce_pice.setText("¥" + product_price_men);
                        if (y > 0) {
                            select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(y + "") + ")");
                        }
                    }
                    if (selectPcs_dj.equals("CUBE3")) {
                        product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(finalWheel_view15.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view12.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10) + "");
                        select_produce_pice.setText("¥ " + product_price_men);
                    }
                    if (item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                        product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(finalWheel_view15.getSelectedItem()) * 10, Double.parseDouble(finalWheel_view12.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10) + "");
                        select_produce_pice.setText("¥ " + product_price_men);
                    }
                    finalSelect_produce_add.setBackgroundColor(getResources().getColor(R.color.status_color_greey));
                    finalSelect_produce_info.setText(setCheck1);
                    if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
                        select_produce_pice.setText("¥--");
                    }
                }
            });
            select_produce_infoView_config.addView(radiobutton0);
        }
        // Final names captured by the add-button lambda.
        EditText finalSelect_produce_number1 = select_produce_number;
        EditText finalEditTextLength1 = et_dzlength;
        EditText finalEt_dzkuan = et_dzkuan;
        WheelView finalWheel_view14 = wheel_view;
        WheelView finalWheel_view11 = wheel_view3;
        // A colour button starts selected when it matches the row's product_color. Its listener
        // object is built with this activity, the popup views, the three wheels and the row.
        for (int i = 0; i < colours.length; i++) {
            RadioButton radiobutton1 = (RadioButton) mInflater.inflate(R.layout.selectproduct_keda_text, select_produce_infoView_color, false);
            radiobutton1.setId(i + 1000);
            radiobutton1.setText(colours[i]);
            if (colours[i].equals(item.getProduct_color())) {
                radiobutton1.setSelected(true);
            }
            radiobutton1.setOnClickListener(new ProductsActivityShowPopu21Listener(this, select_produce_infoView_color, select_produce_image, select_produce_pice, select_produce_info, ll_dizhi_chang, et_dzlength, ll_dizhikuan, ll_dingzhi_men, rl_chicun, select_produce_add, wheel_view, wheel_view2, wheel_view3, item));
            select_produce_infoView_color.addView(radiobutton1);
        }
        // Gas buttons work the same way, matched against gas_type.
        for (int i = 0; i < gasClass.length; i++) {
            RadioButton radiobutton2 = (RadioButton) mInflater.inflate(R.layout.selectproduct_keda_text, select_produce_infoView_gas, false);
            radiobutton2.setId(i + 10000);
            radiobutton2.setText(gasClass[i]);
            if (gasClass[i].equals(item.getGas_type())) {
                radiobutton2.setSelected(true);
            }
            radiobutton2.setOnClickListener(new ProductsActivityShowPopu22Listener(this, select_produce_infoView_gas, select_produce_image, select_produce_pice, select_produce_info, ll_dizhi_chang, et_dzlength, ll_dizhikuan, ll_dingzhi_men, rl_chicun, select_produce_add, wheel_view, wheel_view2, wheel_view3, item));
            select_produce_infoView_gas.addView(radiobutton2);
        }
        // The popup cannot be cancelled, and its window attributes then make it full width at the
        // bottom of the screen.
        clearDialog = new Dialog(this, R.style.keDa_select_dialog);
        clearDialog.setCancelable(false);
        clearDialog.setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A hint tap shows a popup text for CUBE2, or for CUBE3 and CUBE4, and does nothing for
        // other kinds. Any hint already shown on this anchor is closed first.
        ll_chicun_hint.setOnClickListener(v -> {
            String string = "";
            if (selectPcs_dj.equals("CUBE2")) {
                string = "高宽厚都没有超出的按标准定价，如果超出标准：高超出标准则超出部分按3元/cm，宽超出标准则超出部分按5元/cm，厚超出标准则超出部分按220元/平方米（标准：单开门2100*920*280，双开门2100*1800*280，子母门2100*1500*280）";
            } else if (selectPcs_dj.equals("CUBE3") || selectPcs_dj.equals("CUBE4")) {
                string = "免漆：1、单面按40元/米计算；2、双面按48元/米计算。烤漆：1、单面按60元/米计算；2、双面按68元/米计算厚超出标准则超出部分按175元/平方米（门套标准厚度为200mm）";
            } else {
                return;
            }
            mRxPopupViewManager.findAndDismiss(ll_chicun_hint);
            RxPopupView.Builder builder = new RxPopupView
                    .Builder(this, ll_chicun_hint,
                    (ViewGroup) dialog.getRootView(),
                    string,
                    3);
            builder.setAlign(0);
            mRxPopupViewManager.show(builder.build());
        });
        Window window = clearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Add button checks, in order, with the first failure keeping the popup open behind a
        // toast: a matched variant, a non-empty and non-zero quantity, the minimum order, the
        // kind-specific size input, the PACK multiple, and finally a choice in every shown option
        // row.
        select_produce_add.setOnClickListener(v -> {
            if (StrUtils.isString(productCode)) {
                UIUtils.showToast("找不到该组合的产品,请重新选择!");
                return;
            }
            // The pending quantity and note are stored before the checks, so a refused tap still
            // leaves them set.
            productNumber = finalSelect_produce_number1.getText().toString();
            noteInput = select_produce_remark.getText().toString();
            if (productNumber.equals("") || productNumber.equals("0")) {
                UIUtils.showToast("购买数量不能为空或0!");
                return;
            }
            //起订量的判断
            if (selectzdqdl != null && !selectzdqdl.equals("0") && Integer.parseInt(productNumber) < Integer.parseInt(selectzdqdl)) {
                // Example: selectzdqdl "5" with quantity "3" lands here, while "0" skips the test.
                UIUtils.showToast("数量不能低于该产品的最低起订量:" + selectzdqdl + "，请重新输入！");
                return;
            }
            if (selectPcs_dj.equalsIgnoreCase("PCS")) {
                // For PCS, productLength is stored before the empty check.
                productLength = finalEditTextLength1.getText().toString();
                if (finalEditTextLength1.getText().toString().length() < 1) {
                    UIUtils.showToast("请输入定制的长度");
                    return;
                }
            } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
                // SQUARE needs both boxes; length 120 and width 60 store productSize "120*60".
                if (finalEditTextLength1.getText().toString().length() < 1) {
                    UIUtils.showToast("请输入定制的长度");
                    return;
                }
                if (finalEt_dzkuan.getText().toString().length() < 1) {
                    UIUtils.showToast("请输入定制的宽度");
                    return;
                }
                productLength = finalEditTextLength1.getText().toString();
                productSize = finalEditTextLength1.getText().toString() + "*" + finalEt_dzkuan.getText().toString();
                product_width = finalEt_dzkuan.getText().toString();
            } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
                // Door kinds store the three wheel values in height*width*thickness order, such as
                // "210*92*28", without the ×10 used for pricing.
                productSize = finalWheel_view14.getSelectedItem() + "*" + wheel_view2.getSelectedItem() + "*" + finalWheel_view11.getSelectedItem();
            } else {
                // Other kinds send an empty size.
                productSize = "";
            }
            // PACK uses packselectNum from the matched variant. With 12, a quantity of 30 is
            // refused and 24 passes.
            if (selectPcs_dj.equals("PACK")) {
                String getNumber = "" + packselectNum;
                int reqNum;
                try {
                    reqNum = Integer.parseInt(productNumber);
                } catch (Exception e) {
                    UIUtils.showToast("请输入规范的数字");
                    return;
                }
                int shuliang;
                try {
                    shuliang = Integer.parseInt(getNumber);
                } catch (Exception e) {
                    UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                    return;
                }
                if ((reqNum % shuliang) != 0) {
                    UIUtils.showToast("数量应该是" + shuliang + "的倍数，请重新输入！");
                    return;
                }
            }
            //判断配置信息
            peizhi_selectNumber = 0;
            // Counts the non-empty choices. With the colour row hidden, for example, peizhi_num is
            // 2, so both config and gas must be chosen.
            if (!this.select_config.equals("")) {
                peizhi_selectNumber++;
            }
            if (!select_color.equals("")) {
                peizhi_selectNumber++;
            }
            if (!select_gas.equals("")) {
                peizhi_selectNumber++;
            }
            if (peizhi_num != peizhi_selectNumber) {
                UIUtils.showToast("请选择配置信息!");
                return;
            }
            // 添加产品 closes the popup right away. The cart path leaves it open until
            // onHomeQuickshopUpSuccess closes it after "ok".
            if (type.equals("添加产品")) {
                setCailiao(productCode, noteInput);
                clearDialog.dismiss();
                return;
            }
            mPresenter.getHomeQuickshop(URL + ISDOWNOR, mAgentcode);
        });
        select_produce_close.setOnClickListener(v -> clearDialog.dismiss());
        clearDialog.show();
    }

    /**
     * Colour button handler for the popup. It selects the tapped button alone within its row,
     * stores select_color, and repeats the variant lookup, label and size-input layout. On a match
     * it reprices CUBE3 and CUBE4 from the wheels, while CUBE2 keeps the price text selectProduce
     * wrote.
     */
    public void onColourSelected(FlowLayout select_produce_infoView_color, ImageView select_produce_image, TextView select_produce_pice, TextView select_produce_info, LinearLayout ll_dizhi_chang, EditText editTextLength, LinearLayout ll_dizhikuan, LinearLayout ll_dingzhi_men, RelativeLayout rl_chicun, Button select_produce_add, WheelView wheel_view1, WheelView wheel_view2, WheelView wheel_view3, ProductsBean item, View v) {
        for (int j = 0; j < select_produce_infoView_color.getChildCount(); j++) {
            if (select_produce_infoView_color.getChildAt(j).getId() == v.getId()) {
                select_produce_infoView_color.getChildAt(j).setSelected(true);
            } else {
                select_produce_infoView_color.getChildAt(j).setSelected(false);
            }
        }
        // v is taken to be the tapped RadioButton, and its text becomes the choice.
        select_color = ((RadioButton) v).getText().toString();
        productCode = selectProduce(select_config, select_color, select_gas, select_produce_image, select_produce_pice);
        String setCheck1 = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
            setCheck1 = setCheck1 + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
            setCheck1 = setCheck1 + " 整箱起订(" + packselectNum + ")";
        }
        select_produce_info.setText(setCheck1);
        if (selectPcs_dj.equalsIgnoreCase("PCS")) {
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            editTextLength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            editTextLength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
            editTextLength.setVisibility(View.GONE);
            ll_dizhi_chang.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.VISIBLE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else {
            ll_dizhi_chang.setVisibility(View.GONE);
            editTextLength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.GONE);
        }
        if (StrUtils.isString(productCode)) {
            select_produce_add.setBackgroundColor(getResources().getColor(R.color.c9d9d9d));
            select_produce_info.setText("没有该组合");
        } else {
            if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view1.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view1.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            select_produce_add.setBackgroundColor(getResources().getColor(R.color.status_color_greey));
            select_produce_info.setText(setCheck1);
            if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
                select_produce_pice.setText("¥--");
            }
        }
    }

    /**
     * Gas button handler. It follows the same steps as onColourSelected, with select_gas as the
     * changed choice.
     */
    public void onGasSelected(FlowLayout select_produce_infoView_gas, ImageView select_produce_image, TextView select_produce_pice, TextView select_produce_info, LinearLayout ll_dizhi_chang, EditText editTextLength, LinearLayout ll_dizhikuan, LinearLayout ll_dingzhi_men, RelativeLayout rl_chicun, Button select_produce_add, WheelView wheel_view1, WheelView wheel_view2, WheelView wheel_view3, ProductsBean item, View v) {
        for (int j = 0; j < select_produce_infoView_gas.getChildCount(); j++) {
            if (select_produce_infoView_gas.getChildAt(j).getId() == v.getId()) {
                select_produce_infoView_gas.getChildAt(j).setSelected(true);
            } else {
                select_produce_infoView_gas.getChildAt(j).setSelected(false);
            }
        }
        select_gas = ((RadioButton) v).getText().toString();
        productCode = selectProduce(select_config, select_color, select_gas, select_produce_image, select_produce_pice);
        String setCheck1 = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
            setCheck1 = setCheck1 + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
            setCheck1 = setCheck1 + " 整箱起订(" + packselectNum + ")";
        }
        select_produce_info.setText(setCheck1);
        if (selectPcs_dj.equalsIgnoreCase("PCS")) {
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            editTextLength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            editTextLength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
            editTextLength.setVisibility(View.GONE);
            ll_dizhi_chang.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.VISIBLE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else {
            ll_dizhi_chang.setVisibility(View.GONE);
            editTextLength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.GONE);
        }
        if (StrUtils.isString(productCode)) {
            select_produce_add.setBackgroundColor(getResources().getColor(R.color.c9d9d9d));
            select_produce_info.setText("没有该组合");
        } else {
            if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view1.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (item.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                product_price_men = StrUtils.Format(DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view1.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10) + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            select_produce_add.setBackgroundColor(getResources().getColor(R.color.status_color_greey));
            select_produce_info.setText(setCheck1);
            if (RxSPTool.getString(mContext, "yhz").equals("员工")) {
                select_produce_pice.setText("¥--");
            }
        }
    }

    /**
     * Finds the variant in pro that matches the non-empty choices and returns its product_code, or
     * "" when none matches. With all three chosen, every field must match. Otherwise it tries the
     * pairs config and colour, config and gas, and colour and gas, then single fields. A match
     * updates the image, the price text, selectzdqdl, packselectNum and selectPcs_dj. In the
     * partial branches this update happens only when StrUtils.isString of the code is false.
     */
    private String selectProduce(String select_config, String select_color, String select_gas, ImageView select_produce_image, TextView select_produce_pice) {
        // Partial branch, reached when at least one choice is "", which is how empty option rows
        // arrive.
        if (select_config.equals("") || select_color.equals("") || select_gas.equals("")) {
            if (!select_config.equals("") && !select_color.equals("")) {
                // The first matching row wins. If the last row does not match, the image becomes
                // the empty-box placeholder and the price ¥:0. With an empty pro no loop runs, and
                // the method falls through to return "".
                for (int j = 0; j < pro.size(); j++) {
                    if (pro.get(j).getGas_style().equals(select_config) && pro.get(j).getProduct_color().equals(select_color)) {
                        String s = pro.get(j).getProduct_code();
                        if (!StrUtils.isString(s)) {
                            GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                            select_produce_pice.setText(" ¥ " + pro.get(j).getProduct_price());
                            selectzdqdl = pro.get(j).getZdqdl();
                            packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                            selectPcs_dj = pro.get(j).getPcs_dj();
                        }
                        return s;
                    } else {
                        if (j == (pro.size() - 1)) {
                            select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                            select_produce_pice.setText("¥:" + 0);
                            return "";
                        }
                    }
                }
            } else if (select_config != "" && select_gas != "") {
                for (int j = 0; j < pro.size(); j++) {
                    if (pro.get(j).getGas_style().equals(select_config) && pro.get(j).getGas_type().equals(select_gas)) {
                        String s = pro.get(j).getProduct_code();
                        if (!StrUtils.isString(s)) {
                            GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                            select_produce_pice.setText(" ¥ " + pro.get(j).getProduct_price());
                            selectzdqdl = pro.get(j).getZdqdl();
                            packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                            selectPcs_dj = pro.get(j).getPcs_dj();
                        }
                        return s;
                    } else {
                        if (j == (pro.size() - 1)) {
                            select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                            select_produce_pice.setText("¥:" + 0);
                            return "";
                        }
                    }
                }
            } else if (select_color != "" && select_gas != "") {
                for (int j = 0; j < pro.size(); j++) {
                    if (pro.get(j).getProduct_color().equals(select_color) && pro.get(j).getGas_type().equals(select_gas)) {
                        String s = pro.get(j).getProduct_code();
                        if (!StrUtils.isString(s)) {
                            GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                            select_produce_pice.setText(" ¥ " + pro.get(j).getProduct_price());
                            selectzdqdl = pro.get(j).getZdqdl();
                            packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                            selectPcs_dj = pro.get(j).getPcs_dj();
                        }
                        return s;
                    } else {
                        if (j == (pro.size() - 1)) {
                            select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                            select_produce_pice.setText("¥:" + 0);
                            return "";
                        }
                    }
                }
            } else if (select_config != "") {
                for (int j = 0; j < pro.size(); j++) {
                    if (pro.get(j).getGas_style().equals(select_config)) {
                        String s = pro.get(j).getProduct_code();
                        if (!StrUtils.isString(s)) {
                            GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                            select_produce_pice.setText(" ¥ " + pro.get(j).getProduct_price());
                            selectzdqdl = pro.get(j).getZdqdl();
                            packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                            selectPcs_dj = pro.get(j).getPcs_dj();
                        }
                        return s;
                    } else {
                        if (j == (pro.size() - 1)) {
                            select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                            select_produce_pice.setText("¥ :" + 0);
                            return "";
                        }
                    }
                }
            } else if (!select_color.equals("")) {
                for (int j = 0; j < pro.size(); j++) {
                    if (pro.get(j).getProduct_color().equals(select_color)) {
                        String s = pro.get(j).getProduct_code();
                        if (!StrUtils.isString(s)) {
                            selectzdqdl = pro.get(j).getZdqdl();
                            GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                            packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                            select_produce_pice.setText(" ¥ " + pro.get(j).getProduct_price());
                            selectPcs_dj = pro.get(j).getPcs_dj();
                        }
                        return s;
                    } else {
                        if (j == (pro.size() - 1)) {
                            select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                            select_produce_pice.setText("¥:" + 0);
                            return "";
                        }
                    }
                }
            } else if (select_gas != "") {
                for (int j = 0; j < pro.size(); j++) {
                    if (pro.get(j).getGas_type().equals(select_gas)) {
                        String s = pro.get(j).getProduct_code();
                        if (!StrUtils.isString(s)) {
                            selectzdqdl = pro.get(j).getZdqdl();
                            GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                            packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                            select_produce_pice.setText("¥ " + pro.get(j).getProduct_price());
                            selectPcs_dj = pro.get(j).getPcs_dj();
                        }
                        return s;
                    } else {
                        if (j == (pro.size() - 1)) {
                            select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                            select_produce_pice.setText("¥:" + 0);
                            return "";
                        }
                    }
                }
            }
        } else {
            // Full match: config, colour and gas must all be equal, and the side effects are
            // applied without the code test used above.
            for (int j = 0; j < pro.size(); j++) {
                if (pro.get(j).getGas_style().equals(select_config) && pro.get(j).getProduct_color().equals(select_color) && pro.get(j).getGas_type().equals(select_gas)) {
                    String s = pro.get(j).getProduct_code();
                    GlideUtils.loadRoundCorner(ProductsActivity.this, ImagUtils.setProductImgUrl(pro.get(j).getProduct_image()), select_produce_image, 5);
                    select_produce_pice.setText(" ¥ " + pro.get(j).getProduct_price());
                    selectzdqdl = pro.get(j).getZdqdl();
                    packselectNum = Integer.parseInt(pro.get(j).getPack_num());
                    selectPcs_dj = pro.get(j).getPcs_dj();
                    return s;
                } else {
                    if (j == (pro.size() - 1)) {
                        select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                        select_produce_pice.setText("¥:" + 0);
                        return "";
                    }
                }
            }
        }
        // Reached when pro is empty or no branch returned. The UI is left as it was.
        return "";
    }

    /**
     * Type list reply. "neterror" and "[]" only show a toast. Otherwise the horizontal type
     * adapter is rebuilt, and the first type is chosen and its classes requested;
     * onProductsDialogRightSuccess answers that request.
     */
    @Override
    public void onProductsDialogLeftSuccess(String getResult) {
        if (getResult.equals("neterror")) {
            UIUtils.showToast("获取类型数据失败");
        } else if (getResult.equals("[]")) {
            UIUtils.showToast("获取类型数据失败");
        } else {
            TypeListModel mTypeListModel = new Gson().fromJson(getResult, TypeListModel.class);
            adpter = new RecyclerAdpter(mTypeListModel.getRows());
            rc_type.setAdapter(adpter);
            rc_type.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // An empty rows list still installs the empty adapter, then shows a dialog and stops
            // the chain.
            if (mTypeListModel.getRows().size() == 0) {
                showNormalDialog("未查询到下级分类");
                return;
            }
            // selPosition starts at 0, so this series code matches the highlighted first chip.
            selectLXCode = mTypeListModel.getRows().get(0).getSeries_code();
            mPresenter.getProductsDiaright(URL + ProduceXL, selectLXCode, StrUtils.getUserDataXX("DWDM", this), channel_id);
        }
    }

    /**
     * Class list reply. It rebuilds the class adapter, defaults to the first class, and reloads
     * product page 1 with the filter that row implies. "neterror" and "[]" only show a toast.
     */
    @Override
    public void onProductsDialogRightSuccess(String getResult) {
        if (getResult == null) {
            return;
        }
        if (getResult.equals("neterror")) {
            UIUtils.showToast("获取系列数据失败");
        } else if (getResult.equals("[]")) {
            UIUtils.showToast("获取系列数据失败");
        } else {
            ClassListModel mClassListModel = new Gson().fromJson(getResult, ClassListModel.class);
            classAdpter = new classRecyclerAdpter(mClassListModel.getRows());
            rc_class.setAdapter(classAdpter);
            rc_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            if (mClassListModel.getRows().size() != 0) {
                selectXLCode = mClassListModel.getRows().get(0).getBm();
            }
            // The list is cleared before the request, so rows of the old filter are dropped before
            // the new page arrives.
            page_1 = 1;
            proList.clear();
            String dwdm = "";
            try {
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No classes: the empty page is shown and no product query is sent.
            if (mClassListModel.getRows().size() == 0) {
                mStateView.showEmpty();
                return;
            }
            mStateView.showLoading();
            // The first row's type chooses the query: a "rank" row filters by rank_code alone, and
            // other rows filter by series and class.
            if (mClassListModel.getRows().get(0).getBm_type().equals("rank")) {
                selectLXCode = "";
                selectXLCode = "";
                rank_code = mClassListModel.getRows().get(0).getBm();
            } else {
                selectXLCode = mClassListModel.getRows().get(0).getBm();
                // For non-rank rows, the series comes from the type chip at adpter's selPosition.
                selectLXCode = adpter.getSelPosition();
                rank_code = "";
            }
            // onHomeQuickSuccess appends the reply.
            mPresenter.getHomeQuick(URL + Quick_delivery, selectLXCode, selectXLCode, page_1 + "", dwdm, rank_code, channel_id);
        }
    }

    /**
     * Product page reply. It records the total for paging, ends any refresh, and appends the rows
     * to proList. An empty page shows the empty state and skips loadMoreComplete.
     */
    @Override
    public void onHomeQuickSuccess(String getResult) {
        ProductsRows mRow = new Gson().fromJson(getResult, ProductsRows.class);
        try {
            // pageD is fixed at 20 for the page count. A failure while reading total leaves both
            // values as they were.
            pageIn = mRow.total;
            pageD = 20;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载数据
        quicklyRefreshLayout.endRefreshing();
        // Posts the tab refresh event only if a tab refresh started this load.
        postRefreshCompletedEvent();
        if (ListUtils.isEmpty(mRow.getRows())) {
            mStateView.showEmpty();
            return;
        } else {
            mStateView.showContent();
            //请求数据成功
            proList.addAll(mRow.getRows());
            // The notify follows addAll so the adapter redraws with the longer list, and
            // loadMoreComplete lets the next scroll ask for another page.
            mProductsAdpter.notifyDataSetChanged();
            mProductsAdpter.loadMoreComplete();
            quicklyTipView.show(UIUtils.getString(R.string.rest_y));
        }
    }

    /**
     * Reply to the ISDOWNOR check for mAgentcode. "neterror" stops silently. A body containing
     * "[]" leads to getHomeQuickNoshop with action "insert" and the URL-encoded XM name,
     * continuing in onHomeQuickshopNoSuccess. Any other body uploads the pending line at once.
     */
    @Override
    public void onHomeQuickshopSuccess(String getResult) {
        if (getResult == null)
            return;
        if (getResult.equals("neterror")) {
            return;
        } else if (getResult.contains("[]")) {
            String CUST_NAME = "";
            try {
                CUST_NAME = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("XM");
            } catch (Exception e) {
            }
            mPresenter.getHomeQuickNoshop(URL + INSERTORDERL, mAgentcode, StrUtils.textToUrlCode_one(CUST_NAME), "insert");
        } else {
            // qyzk is rows[0].qyzk of the stored info. A parse failure shows a toast and sends "".
            String qyzk = "";
            try {
                JSONObject jsonObject = new JSONObject(tsp.getInfo());
                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                qyzk = jsonArray.getJSONObject(0).getString("qyzk");
            } catch (JSONException e) {
                e.printStackTrace();
                UIUtils.showToast("获取折扣信息失败:" + qyzk);
            }
            // Modify mode sends mAgentcode as DWDM; otherwise it sends "XS" plus the user's DWDM.
            String DWDM = isXiugai ? mAgentcode : "XS" + StrUtils.getUserDataXX("DWDM", this);
            String YHDM = StrUtils.getUserDataXX("YHDM", this);
            // fit chooses the endpoint. An empty fit uploads to UPLOADORDER with action "insert",
            // the channel and the width; otherwise the line goes to UPLOADORDER_PT with action
            // "call" and fit.
            if (fit.equals("")) {
                mPresenter.getHomeQuickUpshop(URL + UPLOADORDER, DWDM, qyzk, StrUtils.textToUrlCode_one(YHDM) + "", "", productNumber, "", mAgentcode, productCode, productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "insert", product_price_men, StrUtils.textToUrlCode_one(tejia), channel_id, product_width);
            } else {
                mPresenter.getHomeQuickUpshop_pt(URL + UPLOADORDER_PT, DWDM, qyzk, StrUtils.textToUrlCode_one(YHDM) + "", "", productNumber, "", mAgentcode, productCode, productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "call", product_price_men, fit, StrUtils.textToUrlCode_one(tejia));
            }

        }
    }

    /**
     * Reply to the insert call. A body containing "ok" uploads the pending line the same way
     * onHomeQuickshopSuccess does. Any other body except "neterror" is shown in a dialog.
     */
    @Override
    public void onHomeQuickshopNoSuccess(String getResult) {
        if (getResult == null) {
            return;
        }
        if (!getResult.equals("neterror")) {
            if (getResult.contains("ok")) {
                String qyzk = "";
                try {
                    JSONObject jsonObject = new JSONObject(tsp.getInfo());
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    qyzk = jsonArray.getJSONObject(0).getString("qyzk");
                } catch (JSONException e) {
                    e.printStackTrace();
                    UIUtils.showToast("获取折扣信息失败:" + qyzk);
                }
                String YHDM = StrUtils.getUserDataXX("YHDM", this);
                String DWDM = isXiugai ? mAgentcode : "XS" + StrUtils.getUserDataXX("DWDM", this);
                if (fit.equals("")) {
                    mPresenter.getHomeQuickUpshop(URL + UPLOADORDER, DWDM, qyzk, StrUtils.textToUrlCode_one(YHDM) + "", "", productNumber, "", mAgentcode, productCode, productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "insert", product_price_men, tejia, channel_id, product_width);
                } else {
                    mPresenter.getHomeQuickUpshop_pt(URL + UPLOADORDER_PT, DWDM, qyzk, StrUtils.textToUrlCode_one(YHDM) + "", "", productNumber, "", mAgentcode, productCode, productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "call", product_price_men, fit, tejia);
                }
            } else {
                showNormalDialog("下单失败:" + getResult);
                return;
            }
        }
    }

    /**
     * Upload reply. "ok" closes the popup if it is showing, posts PushMesage "修改订单_更新", animates
     * the cart icon and refreshes the badge. Any other body shows a toast with its text.
     */
    @Override
    public void onHomeQuickshopUpSuccess(String getResult) {
        if (getResult != null) {
            if (getResult.equals("neterror")) {
                UIUtils.showToast("网络错误！");
                return;
            } else if (getResult.contains("ok")) {
                if (clearDialog != null && clearDialog.isShowing()) {
                    clearDialog.dismiss();
                }
                EventBus.getDefault().post(new PushMesage("修改订单_更新"));
                RxAnimationTool.zoomOut(img_shop_icon, 0.6f);
                mPresenter.getHomeQuickInshop(URL + SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", this));
            } else {
                UIUtils.showToast("加入购物车失败！请重试:" + getResult);
                return;
            }
        }
    }

    /**
     * Cart count reply. A body containing ":[]" leaves the badge as it is. Otherwise
     * rows[0].totalnum is shown, and "" or "0" hides the badge.
     */
    @Override
    public void onHomeQuickInshopSuccess(String getResult) {
        if (getResult != null) {
            if (getResult.equals("neterror")) {
                UIUtils.showToast("刷新购物车失败");
            } else {
                if (getResult.contains(":[]")) {
                    return;
                }
                //加载购物车数量
                try {
                    JSONObject json = new JSONObject(getResult);
                    JSONArray jsonArray = json.getJSONArray("rows");
                    productAllNumber = jsonArray.getJSONObject(0).getString("totalnum");
                    if (productAllNumber.isEmpty() || productAllNumber.equals("0")) {
                        alreadyRela.setVisibility(View.GONE);
                        alreadyNumber.setVisibility(View.GONE);
                    } else {
                        alreadyRela.setVisibility(View.VISIBLE);
                        alreadyNumber.setVisibility(View.VISIBLE);
                        alreadyNumber.setText(productAllNumber);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Variant reply for the tapped product. pro is replaced by the new rows, then the popup opens
     * for the row saved in positions.
     */
    @Override
    public void onHomeQuickNameSuccess(String getResult) {
        if (mDialogUtils != null) {
            mDialogUtils.dismissLoading();
        }
        pro.clear();
        Products_KD_Rows mReSuRow = new Gson().fromJson(getResult, Products_KD_Rows.class);
        pro.addAll(mReSuRow.getRows());
        // proList.get(positions) needs proList to still hold that row when the reply arrives.
        showPopu(proList.get(positions));
    }

    /**
     * Generic presenter error. It closes the loading dialog and shows the no-network toast for a
     * host lookup failure message; other messages are dropped.
     */
    @Override
    public void onError(String errormsg) {
        if (mDialogUtils != null) {
            mDialogUtils.dismissLoading();
        }
        if (errormsg.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
    }

    /**
     * Product page error. The retry page appears only when nothing is listed, so a failed later
     * page keeps the rows on screen. The refresh spinner is stopped and msg is shown in the tip
     * view.
     */
    @Override
    public void onQuickError(String msg) {
        // 顶部提示(失败)
        if (msg.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
        if (ListUtils.isEmpty(proList)) {
            mStateView.showRetry();
        }
        if (quicklyRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            quicklyRefreshLayout.endRefreshing();
        }
        postRefreshCompletedEvent();
        quicklyTipView.show(msg);
    }

    /**
     * Posts TabRefreshCompletedEvent once per tab-triggered refresh, then clears the flag.
     */
    private void postRefreshCompletedEvent() {
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    /**
     * Computes the page count as the ceiling of pageIn / pageD, then asks for the next page of the
     * current mode or marks the end. For example, pageIn 45 with pageD 20 leaves 45 % 20 = 5, so
     * there are 2 + 1 = 3 pages, and with page_1 at 3 the adapter shows the end. pageIn 40 gives
     * exactly 2.
     */
    @Override
    public void onLoadMoreRequested() {
        int pageCount;
        if (pageIn % pageD == 0) {
            pageCount = pageIn / pageD;
        } else {
            pageCount = (pageIn / pageD) + 1;
        }
        // An empty key_1 pages the browse filter with page_1; otherwise the keyword search is
        // paged with page_2. The counter is raised before the request.
        if (key_1.equals("")) {
            if (pageCount > page_1) {
                String dwdm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                page_1++;
                mPresenter.getHomeQuick(URL + Quick_delivery, selectLXCode, selectXLCode, page_1 + "", dwdm, rank_code, channel_id);
            } else {
                // dss records the end so the next refresh can reopen loading more.
                mProductsAdpter.loadMoreEnd();// 显示加载到底的提示
                dss = true;
            }
        } else {
            if (pageCount > page_2) {
                String dwdm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                page_2++;
                mPresenter.getHomeSearchQuick(URL + Quick_delivery, StrUtils.textToUrlCode_one(key_1), page_2 + "", dwdm, channel_id);
            } else {
                mProductsAdpter.loadMoreEnd();// 显示加载到底的提示
                dss = true;
            }
        }
    }

    /**
     * Pull-to-refresh. Without network it shows the tip and stops the spinner; otherwise it clears
     * the list and reloads page 1 of the current mode.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            quicklyTipView.show();
            if (quicklyRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                quicklyRefreshLayout.endRefreshing();
            }
            return;
        }
        // The clear and notify happen before the request, so the old rows vanish during loading.
        proList.clear();
        mProductsAdpter.notifyDataSetChanged();
        // loadMoreEnd(false) is called when dss is set; dss itself is not reset here.
        if (dss) {
            mProductsAdpter.loadMoreEnd(false);
        }
        //初始化刷新状态
        if (key_1.equals("")) {
            // Set to 0 and then raised to 1, so page 1 is sent.
            page_1 = 0;     //全查询
            String dwdm = "";
            try {
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mStateView.showLoading();
            page_1++;
            mPresenter.getHomeQuick(URL + Quick_delivery, selectLXCode, selectXLCode, page_1 + "", dwdm, rank_code, channel_id);
        } else {
            page_2 = 0;     //关键词查询
            String dwdm = "";
            try {
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mStateView.showLoading();
            page_2++;
            mPresenter.getHomeSearchQuick(URL + Quick_delivery, StrUtils.textToUrlCode_one(key_1), page_2 + "", dwdm, channel_id);
        }
    }

    /**
     * Returning false leaves load-more to the adapter's onLoadMoreRequested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_products;
    }


    /**
     * Holder for a type chip. setItem must run before refreshView, which reads the series name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_txt;
        private TypeListModel.RowsBean mModel;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_txt = itemView.findViewById(R.id.tv_txt);
        }

        void setItem(TypeListModel.RowsBean mModel) {
            this.mModel = mModel;
        }

        void refreshView() {
            tv_txt.setText(mModel.getSeries_name());
        }
    }

    /**
     * Vertical class list. The row at selPosition is drawn bold at 14sp with a line marker, and
     * the first row uses its own selected background. A tap highlights that row and restarts
     * browse page 1 with the row's filter, clearing any keyword.
     */
    public class classRecyclerAdpter extends RecyclerView.Adapter<classViewHolder> {
        private List<ClassListModel.RowsBean> mlist;
        /**
         * Starts at 0 to match the first class chosen by default in onProductsDialogRightSuccess.
         */
        int selPosition = 0;

        public classRecyclerAdpter(List<ClassListModel.RowsBean> mlist) {
            this.mlist = mlist;
        }

        @Override
        public classViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            itemView = LayoutInflater.from(ProductsActivity.this).inflate(R.layout.item_classlist, parent, false);
            return new classViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(classViewHolder holder, int position) {
            holder.setItem(mlist.get(position));
            holder.refreshView();
            if (selPosition == position) {
                holder.tv_txt.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tv_txt.setTextSize(14);
                holder.tv_txt.setTextColor(getResources().getColor(R.color.status_color_greey));
                if (position == 0) {
                    holder.rl_bg.setBackgroundResource(R.drawable.bg_class_select_start);
                } else {
                    holder.rl_bg.setBackgroundResource(R.drawable.bg_class_select);
                }
                holder.view_line.setVisibility(View.VISIBLE);
            } else {
                holder.tv_txt.setTextSize(13);
                holder.tv_txt.setTypeface(Typeface.DEFAULT);
                holder.tv_txt.setTextColor(getResources().getColor(com.jttj.texts.jt_tool.R.color.c333333));
                holder.rl_bg.setBackgroundResource(R.drawable.bg_class_no);
                holder.view_line.setVisibility(View.GONE);
            }
            // The tap handler mirrors onProductsDialogRightSuccess for the tapped row. Rank rows
            // clear series and class and set rank_code; other rows keep the selected type's
            // series.
            holder.itemView.setOnClickListener(v -> {
                setItemSel(position);
                selectXLCode = mlist.get(position).getBm();
                page_1 = 1;
                key_1 = "";
                proList.clear();
                String dwdm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mStateView.showLoading();
                if (mlist.get(position).getBm_type().equals("rank")) {
                    selectLXCode = "";
                    selectXLCode = "";
                    rank_code = mlist.get(position).getBm();
                } else {
                    selectLXCode = adpter.getSelPosition();
                    selectXLCode = mlist.get(position).getBm();
                    rank_code = "";
                }
                mPresenter.getHomeQuick(URL + Quick_delivery, selectLXCode, selectXLCode, page_1 + "", dwdm, rank_code, channel_id);
            });
        }

        /**
         * notifyDataSetChanged rebinds every row, so the old highlight is cleared.
         */
        public void setItemSel(int position) {
            this.selPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }

    /**
     * Holder for a class row. refreshView expects setItem to have run first and img to be
     * non-null: "" hides the icon, and any other value is loaded with Glide.
     */
    class classViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_txt;
        private View view_line;
        private ImageView img_icon;
        private ClassListModel.RowsBean mModel;
        private RelativeLayout rl_bg;

        public classViewHolder(View itemView) {
            super(itemView);
            tv_txt = itemView.findViewById(R.id.tv_txt);
            view_line = itemView.findViewById(R.id.view_line);
            img_icon = itemView.findViewById(R.id.img_icon);
            rl_bg = itemView.findViewById(R.id.rl_bg);
        }

        void setItem(ClassListModel.RowsBean mModel) {
            this.mModel = mModel;
        }

        void refreshView() {
            tv_txt.setText(mModel.getMc());
            if (!mModel.getImg().equals("")) {
                GlideApp.with(ProductsActivity.this).load(mModel.getImg()).into(img_icon);
                img_icon.setVisibility(View.VISIBLE);
            } else {
                img_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Horizontal type chips. getSelPosition returns the series code at selPosition, not the index,
     * and needs selPosition to index a row of mlist.
     */
    public class RecyclerAdpter extends RecyclerView.Adapter<ViewHolder> {
        int selPosition = 0;
        private List<TypeListModel.RowsBean> mlist;

        public RecyclerAdpter(List<TypeListModel.RowsBean> mlist) {
            this.mlist = mlist;
        }

        public String getSelPosition() {
            return mlist.get(selPosition).getSeries_code();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            itemView = LayoutInflater.from(ProductsActivity.this).inflate(R.layout.item_typelist, null, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.setItem(mlist.get(position));
            holder.refreshView();
            if (selPosition == position) {
                holder.tv_txt.setBackgroundResource(R.drawable.bg_type_select);
                holder.tv_txt.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
            } else {
                holder.tv_txt.setBackgroundResource(R.drawable.bg_type_no);
                holder.tv_txt.setTextColor(getResources().getColor(R.color.c999));
            }
            // Chip tap. It highlights the chip, swaps the taocan list back to the class area,
            // clears the keyword and requests this type's classes; onProductsDialogRightSuccess
            // then resets to the first class.
            holder.itemView.setOnClickListener(v -> {
                setItemSel(position);
                ll_is_taocan.setVisibility(View.VISIBLE);
                rc_taocan_list.setVisibility(View.GONE);

                selectLXCode = mlist.get(position).getSeries_code();
                rc_class.setVisibility(View.VISIBLE);
                key_1 = "";
                mPresenter.getProductsDiaright(URL + ProduceXL, selectLXCode, StrUtils.getUserDataXX("DWDM", ProductsActivity.this), channel_id);
            });
        }

        public void setItemSel(int position) {
            this.selPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }

    /**
     * Handles the search screen (request 11104 with result 11103) and the cart screen (request 101
     * with result 202). Any other combination does nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11104) {
            if (resultCode == 11103) {
                if (data == null) {
                    return;
                }
                // A keyword switches to search mode: page_2 goes back to 1, the list is cleared,
                // the class list is hidden, and the type highlight is removed with -1.
                key_1 = data.getStringExtra("keyWord");
                page_2 = 1;
                proList.clear();
                rc_class.setVisibility(View.GONE);
                adpter.setItemSel(-1);
                String dwdm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mStateView.showLoading();
                mPresenter.getHomeSearchQuick(URL + Quick_delivery, StrUtils.textToUrlCode_one(key_1), page_2 + "", dwdm, channel_id);
            }
        }
        // Cart checkout result. It refreshes the badge, then opens SettlementACtivity with the
        // money as a double, the balance, the bank_code and the type "快速进货", and closes this
        // screen.
        if (requestCode == 101 && resultCode == 202) {
            if (data == null) {
                return;
            }
            String productMoney = data.getStringExtra("productMoney");
            if (productMoney == null) {
                return;
            }
            mPresenter.getHomeQuickInshop(URL + SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", this));
            Intent intent = new Intent(mContext, SettlementACtivity.class);
            // An unparsable amount stays 0.0 and only its stack trace is printed.
            double productMoney_d = 0.0;
            try {
                productMoney_d = Double.parseDouble(data.getStringExtra("productMoney"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String bank_code = data.getStringExtra("bank_code");
            intent.putExtra("productMoney", productMoney_d);
            intent.putExtra("accountBalance", data.getStringExtra("accountBalance"));
            intent.putExtra("type", "快速进货");
            intent.putExtra("bank_code", bank_code);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Multi-spec reply: closes the loading dialog and builds the SKU dialog from the parsed model.
     */
    @Override
    public void onMoreTypeProduct(String getResult) {
        if (mDialogUtils != null) {
            mDialogUtils.dismissLoading();
        }
        MoreTypeProductModel mItem = new Gson().fromJson(getResult, MoreTypeProductModel.class);
        showSkuDialog(mItem);
    }

    /**
     * Converts the model into Sku objects and opens ProductSkuDialog. Its callback either adds the
     * SKU to the order, or stores quantity, sizes, note, fit and tejia as the pending line and
     * starts the ISDOWNOR check.
     */
    private void showSkuDialog(MoreTypeProductModel item) {
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        fit = "";
        tejia = "";
        List<Sku> skus = new ArrayList<>();
        // With no totals rows there is nothing to choose, and a toast replaces the dialog.
        if (item.getTotals().size() == 0) {
            Toast.makeText(this, "数据解析异常", Toast.LENGTH_SHORT).show();
            return;
        }
        //按sku_value逐项对应attr_id组装规格属性
        for (int i = 0; i < item.getTotals().size(); i++) {
            // sku_value is split at commas, and the j-th value is paired with the attr_id of
            // rows[j]. "A,L" gives (rows[0].attr_id, "A") and (rows[1].attr_id, "L"), so rows must
            // have at least as many entries as there are values.
            String[] values = item.getTotals().get(i).getSku_value().split(",");
            List<SkuAttribute> attributes = new ArrayList<>();
            for (int j = 0; j < values.length; j++) {
                attributes.add(new SkuAttribute(item.getRows().get(j).getAttr_id(), values[j]));
            }
            skus.add(new Sku(
                    item.getTotals().get(i).getProduct_code(),
                    item.getTotals().get(i).getProduct_code2(),
                    item.getTotals().get(i).getProduct_name(),
                    ImagUtils.setProductImgUrl(item.getTotals().get(i).getProduct_image()),
                    item.getTotals().get(i).getPack_num(),
                    item.getTotals().get(i).getProduct_price(),
                    item.getTotals().get(i).getProduct_untl(),
                    item.getTotals().get(i).getIsdecimal(),
                    item.getTotals().get(i).getProduct_size(),
                    item.getTotals().get(i).getPcs_dj(),
                    item.getTotals().get(i).getZdqdl(),
                    item.getTotals().get(i).getPack_num(),
                    item.getTotals().get(i).getDoor_height(),
                    item.getTotals().get(i).getDoor_width(),
                    item.getTotals().get(i).getDoor_thickness(),
                    item.getTotals().get(i).getIszx(),
                    item.getTotals().get(i).getDzf(),
                    item.getTotals().get(i).getProduct_attr(),
                    item.getTotals().get(i).getFit_products(),
                    item.getTotals().get(i).getPrices(),
                    attributes));
        }
        //查询需要默认选中的位置，没有则为1
        int select_position = 1;
        // The first totals row whose isvisible is "是" becomes the preselected index.
        for (int i = 0; i < item.getTotals().size(); i++) {
            if (item.getTotals().get(i).getIsvisible().equals("是")) {
                select_position = i;
                break;
            }
        }
        // The product's unit comes from the first totals row, and its SKU list from all rows.
        Product product = new Product("", 1L, item.getTotals().get(0).getProduct_untl(), 1, skus);
        dialog = new ProductSkuDialog(this);
        // The callback parameters shadow the fields of the same names, so the fields are set
        // through this.
        dialog.setData(product, select_position, (sku, quantity, productLength, productSize, noteInput, fit, tejia, product_width) -> {
            if (type.equals("添加产品")) {
                Toast.makeText(mContext, "添加产品", Toast.LENGTH_SHORT).show();
                // In 添加产品 mode the note passed is the note typed in the dialog.
                setCailiao(sku.getId(), noteInput);
            } else {
                // The pending line is filled entirely from the dialog before the ISDOWNOR check
                // reads it.
                productNumber = quantity + "";
                this.productLength = productLength;
                this.productSize = productSize;
                this.product_width = product_width;
                this.noteInput = noteInput;
                productCode = sku.getId();
                this.fit = fit;
                this.tejia = tejia;
                mPresenter.getHomeQuickshop(URL + ISDOWNOR, mAgentcode);
            }
        });
        dialog.show();
    }

    /**
     * Adds a product to the order in order_code, with a URL-encoded note. An "ok" result posts the
     * plain string event "添加材料" on EventBus and shows a success toast; any other result shows a
     * failure toast.
     */
    private void setCailiao(String code, String back_memo) {
        OkGo.<String>post(URLinterface.getURL() + Api.ORDER_ADD_CAILIAO)
                .params("action", "insert")
                .params("order_code", order_code)
                .params("product_id", code)
                .params("back_memo", StrUtils.textToUrlCode_one(back_memo))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = new Gson().fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            EventBus.getDefault().post("添加材料");
                            Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * EventBus handler for PushMesage: "更新购物车数量" refreshes the cart badge.
     */
    @Subscribe
    public void onEvent(PushMesage pushMesage) {
        if (pushMesage.getMsg().equals("更新购物车数量")) {
            mPresenter.getHomeQuickInshop(URL + SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", mContext));
        }
    }

    /**
     * Adapter of the taocan list, created in initView before any click can reach it.
     */
    TaocanAdapter taocanAdapter;
}
