/*
 * Runs a product ordering screen with three linked lists: a horizontal list of series types, a
 * vertical list of classes for the chosen type, and a paged product grid. The grid is filtered by
 * those two codes, by a rank code, or by a search keyword. Each successful list callback requests
 * the next list, so one request in initData starts the whole chain, and proList, page_1, page_2
 * and key_1 are shared by paging, refresh and search. Tapping a product opens a detail screen.
 * showPopu builds a variant picker that prices custom doors with calculate and calculate_mentao,
 * and checkNumberDialog checks a quantity before asking for the cart. A package list fetched with
 * OkGo opens a read-only dialog that shows the package contents.
 */
package com.cylero.news.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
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

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.BaseAdapter;
import com.brarebex.common.BaseDialog;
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
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IProductsView;
import com.cylero.news.wheelview.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速进货
 */
public class ProductsQueryActivity extends BaseActivity<IProductsPresenter> implements IProductsView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener
        , BaseAdapter.OnItemClickListener {
    /**
     * The activity itself, used as the Context for adapters, intents, layout managers and the
     * refresh header throughout.
     */
    Context mContext = ProductsQueryActivity.this;
    @BindView(R.id.rc_type)
    RecyclerView rc_type;
    @BindView(R.id.rc_class)
    RecyclerView rc_class;
    /**
     * Adapter for the series type list. It stays null until the first type response arrives, which
     * is why the search and package paths check it before clearing its highlight.
     */
    RecyclerAdpter adpter;
    /**
     * A new class adapter is built on every class response rather than updating this one in place.
     */
    classRecyclerAdpter classAdpter;
    @BindView(R.id.tv_taocan)
    TextView tv_taocan;
    @BindView(R.id.rc_taocan_list)
    RecyclerView rc_taocan_list;
    TaocanAdapter taocanAdapter;
    /**
     * Tracks the tip popup shown from the size hint row in showPopu, so an open tip can be found
     * and dismissed before a new one is shown.
     */
    RxPopupViewManager mRxPopupViewManager;
    /**
     * postRefreshCompletedEvent posts TabRefreshCompletedEvent only while this is true and then
     * clears it, so the event goes out at most once per refresh.
     */
    private boolean isClickTabRefreshing;
    /**
     * onHomeQuickSuccess calls postRefreshCompletedEvent only when this is true, while
     * onQuickError calls it in every case.
     */
    private boolean isHomeTabRefresh;
    /**
     * Series code sent as the first filter of the product query. It is set from the type list and
     * cleared to "" when a rank class is chosen.
     */
    private String selectLXCode = ""; //列表type
    /**
     * Class code sent with selectLXCode. It is also cleared when a rank class is chosen, so the
     * query then carries only rank_code among the three filters.
     */
    private String selectXLCode = ""; //分类列表type
    /**
     * An empty value means browsing by type and class. A non-empty value, taken from the search
     * screen result, makes load-more and pull-to-refresh use the search request and page_2
     * instead.
     */
    private String key_1 = ""; //快速进货关键字
    /**
     * Last page requested in browse mode. It is reset to 1 whenever the class changes, and to 0
     * just before the pre-increment in refresh, so the next request asks for page 1.
     */
    private int page_1 = 1;   //快速进货
    /**
     * Page counter for search mode. It is kept apart from page_1, so switching modes does not
     * continue from the other mode's page.
     */
    private int page_2 = 1;   //搜索快速进货
    /**
     * This is the same list instance handed to mProductsAdpter in initData. Every clear or addAll
     * here must be followed by notifyDataSetChanged for the grid to follow.
     */
    private List<ProductsBean> proList = new ArrayList<>();
    /**
     * Total row count from the last product response. onLoadMoreRequested divides it by pageD to
     * find the last page number.
     */
    private int pageIn = 0;//总条数
    /**
     * Rows per page. It is fixed at 20 only when a product response arrives and is 0 before that,
     * while onLoadMoreRequested divides by it.
     */
    private int pageD;//每页条数
    /**
     * Set once load-more has been ended for lack of further pages. A later pull-to-refresh then
     * calls loadMoreEnd(false) on the adapter.
     */
    boolean dss = false;//判断刷新
    @BindView(R.id.quickly_title)
    RelativeLayout relayTitle;
    @BindView(R.id.quickly_back)
    ImageView quickly_back;// 返回键
    @BindView(R.id.quickly_tip_view)
    TipView quicklyTipView;
    @BindView(R.id.quickly_refresh_layout)
    BGARefreshLayout quicklyRefreshLayout;
    @BindView(R.id.quickly_rv_news)
    PowerfulRecyclerView quicklyRvNews;
    @BindView(R.id.quickly_fl_content)
    FrameLayout quicklyFlContent;
    @BindView(R.id.ll_is_taocan)
    LinearLayout ll_is_taocan;
    @BindView(R.id.alreadyShop)
    RelativeLayout alreadyShop; //底部足迹进货单按钮
    @BindView(R.id.alreadyNumber)
    TextView alreadyNumber;// 数量
    @BindView(R.id.alreadyRela)
    RelativeLayout alreadyRela;// 数量
    /**
     * Product grid adapter over proList. It also drives paging through the RequestLoadMoreListener
     * this activity implements.
     */
    protected ProductsAdpter mProductsAdpter;
    /**
     * Order inputs captured by the add button of checkNumberDialog and reset at the start of each
     * dialog. productSize joins the two size fields with '*', e.g. "120*60".
     */
    private String productNumber = "";
    private String productLength = "";
    private String productCode = "";
    private String productSize = "";
    /**
     * Last totalnum from the cart count response, which is the text shown on the cart badge.
     */
    private String productAllNumber = "";
    /**
     * Holds stored info whose JSON rows[0].qyzk is read after the order and cart callbacks.
     */
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());
    private String noteInput = "";//备注
    DialogUtils mDialogUtils = null;
    /**
     * Index of the last tapped product in proList. onHomeQuickNameSuccess opens showPopu for this
     * row, so it must still point into proList when the variant response arrives.
     */
    private int positions = 0;
    /**
     * Shared by checkNumberDialog and showPopu. Each assigns a new Dialog here, and showPopu first
     * dismisses whatever was held.
     */
    private Dialog clearDialog = null;
    /**
     * Counts the attribute rows shown in showPopu. It starts at 3 and drops by one for each of
     * config, colour and gas whose option list is empty.
     */
    private int peizhi_num = 3;
    /**
     * Current chip choices in showPopu. They are matched against pro by selectProduce.
     * calculate_mentao takes select_gas as the face option and select_config as the sill option,
     * while calculate takes select_config as the door config.
     */
    private String select_gas;
    private String select_color;
    private String select_config;
    /**
     * The three option arrays come from splitting the product's types, colors and sizes text on
     * '|'. There is one chip per element.
     */
    private String[] config;  //配置
    private String[] colours; //颜色内容
    private LayoutInflater mInflater;
    private String[] gasClass; //气体种类
    private String product_price;
    /**
     * Price text shown in showPopu. For custom doors it is recomputed on every wheel or chip
     * change.
     */
    private String product_price_men = ""; //门套价格
    /**
     * Minimum order of the matched variant, kept as text. An empty value is turned into "0" before
     * the summary parses it.
     */
    private String selectzdqdl = ""; //最低起订量
    /**
     * Pricing unit of the matched variant, such as "PCS", "SQUARE", "PACK" or "CUBE" to "CUBE4".
     * It decides which size rows showPopu shows.
     */
    private String selectPcs_dj = ""; //计价单位类型
    /**
     * pack_num of the matched variant. The summary shows it only for PACK, and only when it is
     * above 0.
     */
    private int packselectNum = 0;//整箱起订
    private int peizhi_selectNumber = 0;//判断配置了几个
    /**
     * Variant rows for the product shown in showPopu. They are replaced wholesale in
     * onHomeQuickNameSuccess, and selectProduce scans them in order and takes the first match.
     */
    private ArrayList<Products_KD_Bean> pro = new ArrayList<>();//搜索产品 最低起订量 整箱起订量
    /**
     * Sent with every browse product request. It is non-empty only after a class row whose Bm_type
     * is "rank" was chosen.
     */
    String rank_code = "";//排行code

    /**
     * Supplies the presenter used below as mPresenter. Every server call in this class goes
     * through it, except the package queries, which use OkGo directly.
     */
    @Override
    protected IProductsPresenter createPresenter() {
        return new IProductsPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_products;
    }

    /**
     * StateView is injected over quicklyFlContent, so the loading, empty and retry pages cover
     * only the product area. checkTaocan runs at the end so that the package button appears only
     * when the package query returns rows.
     */
    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
        mStateView = StateView.inject(quicklyFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_no_empty);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_net_error);
        // Kept for inflating the option chips in showPopu.
        mInflater = LayoutInflater.from(this);
        alreadyShop.setVisibility(View.GONE);
        alreadyRela.setVisibility(View.GONE);//默认隐藏购物车
        // Created once here and reused by the size tip in every showPopu dialog.
        mRxPopupViewManager = new RxPopupViewManager();//对话框
        mDialogUtils = new DialogUtils(this);//加载对话框
        // The package list uses this activity as its item click listener, which routes taps to
        // onItemClick.
        taocanAdapter = new TaocanAdapter(this);
        rc_taocan_list.setLayoutManager(new LinearLayoutManager(this));
        taocanAdapter.setOnItemClickListener(this);
        rc_taocan_list.setAdapter(taocanAdapter);
        checkTaocan();
    }

    /**
     * A one-column GridLayoutManager makes the product grid a single column. The refresh layout
     * handles pull-to-refresh, while the adapter's load-more listener drives paging.
     */
    @Override
    public void initData() {
        super.initData();
        quicklyRefreshLayout.setDelegate(this);
        quicklyRvNews.setLayoutManager(new GridLayoutManager(mContext, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        quicklyRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Ties the refresh layout to the grid's scrolling. The layout's own load-more callback
        // returns false below, so paging comes through onLoadMoreRequested.
        quicklyRefreshLayout.shouldHandleRecyclerViewLoadingMore(quicklyRvNews);
        mProductsAdpter = new ProductsAdpter(mContext, proList);
        quicklyRvNews.setAdapter(mProductsAdpter);
        mProductsAdpter.setEnableLoadMore(true); //默认加载更多
        mProductsAdpter.setOnLoadMoreListener(this, quicklyRvNews);
        // Starts the load chain: onProductsDialogLeftSuccess picks the first type and asks for its
        // classes, then onProductsDialogRightSuccess asks for page 1 of products.
        mPresenter.getProductsDialedt(URLinterface.URL + URLinterface.ProduceLX, "", "");//开始左侧列表数据

    }

    @Override
    public void initListener() {
        super.initListener();

        // positions is stored so that a later variant response can find the same row. The view
        // img_vie_quick_1 inside the tapped item is the shared element named "image" for the
        // transition into ProductDetial.
        mProductsAdpter.setOnItemClickListener((adapter, view, position) -> {
            positions = position;
            ProductsBean productsBean = proList.get(position);
            Intent intent = new Intent(mContext, ProductDetial.class);
            intent.putExtra("product_id", productsBean.getProduct_id()); //产品ID
            intent.putExtra("ProductsBean", productsBean);
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, view.findViewById(R.id.img_vie_quick_1), "image").toBundle());
        });

    }

    /**
     * The request codes 101 and 11104 used here must match the checks in onActivityResult.
     */
    @OnClick({R.id.alreadyShop, R.id.tv_taocan, R.id.ll_search, R.id.quickly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alreadyShop:
                Intent intent = new Intent(mContext, ShopActivity.class);
                // The "zz" extra carries this screen's label to the cart screen.
                intent.putExtra("zz", "快速进货");
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_search: //搜索
                Intent intent1 = new Intent(mContext, SearchNewActivity.class);
                startActivityForResult(intent1, 11104);
                break;
            case R.id.quickly_back: //返回
                finish();
                break;
            // Switching to packages hides the class panel and shows the package list. It passes -1
            // to setItemSel, an index no row has, so no type stays highlighted.
            case R.id.tv_taocan:
                ll_is_taocan.setVisibility(View.GONE);
                rc_taocan_list.setVisibility(View.VISIBLE);
                if (adpter != null) {
                    adpter.setItemSel(-1);
                }
                getTaocan();
                break;
        }
    }

    /**
     * A package row was tapped. Its code, name, description and price are passed to getlist, which
     * fetches the package contents and opens showTaocanDialog.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        getlist(taocanAdapter.getItem(position).getCode(), taocanAdapter.getItem(position).getProduct_name(), taocanAdapter.getItem(position).getDemo(), taocanAdapter.getItem(position).getProduct_price());

    }

    /**
     * Posts the same package query as getTaocan, but only to decide visibility. The button shows
     * when at least one row comes back and is hidden for a null parse or an empty row list. No
     * loading dialog is shown for this call.
     */
    private void checkTaocan() {
        OkGo.post(URLinterface.URL + "query?proname=JJ0403")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaocanModel typeListModel = new Gson().fromJson(response.body(), TaocanModel.class);
                        if (typeListModel == null) {
                            tv_taocan.setVisibility(View.GONE);
                            return;
                        }
                        if (typeListModel.getRows().size() != 0) {
                            tv_taocan.setVisibility(View.VISIBLE);
                        } else {
                            tv_taocan.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Fills taocanAdapter from the package query. A null parse leaves the list as it was, and
     * onFinish dismisses the loading dialog after both success and failure.
     */
    private void getTaocan() {
        mDialogUtils.showLoadingDialog("加载中...");
        OkGo.post(URLinterface.URL + "query?proname=JJ0403")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaocanModel typeListModel = new Gson().fromJson(response.body(), TaocanModel.class);
                        if (typeListModel == null) {
                            return;
                        }
                        taocanAdapter.setData(typeListModel.getRows());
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
     * Sends the package code as the "code" form parameter. A null parse shows a toast instead of
     * the dialog. The other three arguments are only carried through to showTaocanDialog for its
     * header.
     */
    private void getlist(String code, String product_name, String demo, Double product_price) {
        mDialogUtils.showLoadingDialog("加载中...");
        OkGo.<String>post(URLinterface.URL + "query?proname=JJ0404")
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaocanListModel typeListModel = new Gson().fromJson(response.body(), TaocanListModel.class);
                        if (typeListModel == null) {
                            Toast.makeText(mContext, "套餐数据异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showTaocanDialog(typeListModel, code, product_name, demo, product_price);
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
     * Opens a read-only bottom dialog listing the package contents. Only the close icon dismisses
     * it.
     */
    private void showTaocanDialog(TaocanListModel typeListModel, String code, String product_name, String demo, Double
            product_price) {
        final BaseDialog dialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_taocan_list)
                .setAnimStyle(R.style.BottomAnimStyle)
                .create();

        ImageView img_close = dialog.findViewById(R.id.img_close);
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);
        EditText select_produce_number = dialog.findViewById(R.id.select_produce_number);
        TextView tv_less = dialog.findViewById(R.id.tv_less);
        TextView tv_add = dialog.findViewById(R.id.tv_add);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_demo = dialog.findViewById(R.id.tv_demo);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);

        RelativeLayout rl_shuliang = dialog.findViewById(R.id.rl_shuliang);
        RelativeLayout rl_ok = dialog.findViewById(R.id.rl_ok);
        // The quantity row and the confirm row are hidden, so this dialog only displays the
        // package.
        rl_shuliang.setVisibility(View.GONE);
        rl_ok.setVisibility(View.GONE);
        tv_title.setText(product_name);
        // A description that is blank after trim shows the fallback text. Any other value is shown
        // after the description prefix.
        if (demo.trim().equals("")) {
            tv_demo.setText("暂无描述");
        } else {
            tv_demo.setText("套餐描述:" + demo);
        }
        // The Double is first turned into its string form, e.g. 199.0 becomes "199.0", and then
        // formatted by StrUtils.Format.
        tv_amount.setText("¥" + StrUtils.Format(product_price + ""));
        TaocanListAdapter taocanListAdapter = new TaocanListAdapter(this);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(taocanListAdapter);
        taocanListAdapter.setData(typeListModel.getRows());
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Row of the type list. setItem must run before refreshView, because refreshView reads the
     * stored row's series name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_txt = (TextView) itemView.findViewById(R.id.tv_txt);
        }

        private TypeListModel.RowsBean mModel;

        void setItem(TypeListModel.RowsBean model) {
            this.mModel = model;
        }

        void refreshView() {
            tv_txt.setText(mModel.getSeries_name());
        }
    }

    /**
     * selPosition starts at 0, and onProductsDialogLeftSuccess also picks row 0's series code, so
     * the first highlight and the first query agree.
     */
    public class RecyclerAdpter extends RecyclerView.Adapter<ViewHolder> {

        private List<TypeListModel.RowsBean> mlist;
        int selPosition = 0;

        public RecyclerAdpter(List<TypeListModel.RowsBean> list) {
            this.mlist = list;
        }

        /**
         * Despite its name, returns the series code of the highlighted row. It is read when a
         * class is tapped or loaded, so the product query uses the current type.
         */
        public String getSelPosition() {
            return mlist.get(selPosition).getSeries_code();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ProductsQueryActivity.this).inflate(R.layout.item_typelist, null);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.setItem(mlist.get(position));
            holder.refreshView();
            // Only the row at selPosition gets the selected background and white text. Every other
            // row is reset to the unselected look, so recycled rows do not keep an old highlight.
            if (selPosition == position) {
                holder.tv_txt.setBackgroundResource(R.drawable.bg_type_select);
                holder.tv_txt.setTextColor(ProductsQueryActivity.this.getResources().getColor(com.hjq.base.R.color.white));
            } else {
                holder.tv_txt.setBackgroundResource(R.drawable.bg_type_no);
                holder.tv_txt.setTextColor(ProductsQueryActivity.this.getResources().getColor(R.color.c999));
            }
            // A type tap shows the class list, leaves search mode by clearing key_1, and swaps the
            // package list back out. It then asks for this type's classes, and the class response
            // goes on to load products.
            holder.itemView.setOnClickListener(v -> {
                setItemSel(position);
                rc_class.setVisibility(View.VISIBLE);
                selectLXCode = mlist.get(position).getSeries_code();
                ll_is_taocan.setVisibility(View.VISIBLE);
                rc_taocan_list.setVisibility(View.GONE);
                key_1 = "";
                mPresenter.getProductsDiaright(URLinterface.URL + URLinterface.ProduceXL, selectLXCode, "", "");//开始右侧列表数据
            });
        }

        /**
         * 更新数据集
         */
        public void setItemSel(int position) {
            // notifyDataSetChanged rebinds every row, so the old highlight is cleared in the same
            // pass that sets the new one.
            selPosition = position;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }

    /**
     * Row of the class list, with a text label, an underline, a background and an optional icon.
     */
    class classViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_txt;
        private View view_line;
        private RelativeLayout rl_bg;
        private ImageView img_icon;

        public classViewHolder(View itemView) {
            super(itemView);
            this.tv_txt = (TextView) itemView.findViewById(R.id.tv_txt);
            this.view_line = (View) itemView.findViewById(R.id.view_line);
            this.rl_bg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            this.img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
        }

        private ClassListModel.RowsBean mModel;

        void setItem(ClassListModel.RowsBean model) {
            this.mModel = model;
        }

        void refreshView() {
            tv_txt.setText(mModel.getMc());
            // The icon is loaded with Glide only when img is non-empty. Otherwise it is hidden, so
            // a recycled row does not keep a previous row's icon visible.
            if (!mModel.getImg().equals("")) {
                GlideApp.with(ProductsQueryActivity.this)
                        .load(mModel.getImg())
                        .into(img_icon);
                img_icon.setVisibility(View.VISIBLE);
            } else {
                img_icon.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Class list adapter. The selected row gets bold 14sp text, the underline and a selected
     * background, with a separate start background for row 0. Other rows use 13sp normal text.
     */
    public class classRecyclerAdpter extends RecyclerView.Adapter<classViewHolder> {

        private List<ClassListModel.RowsBean> mlist;
        int selPosition = 0;

        public classRecyclerAdpter(List<ClassListModel.RowsBean> list) {
            this.mlist = list;
        }


        @Override
        public classViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ProductsQueryActivity.this).inflate(R.layout.item_classlist, parent, false);
            classViewHolder classViewHolder = new classViewHolder(view);
            return classViewHolder;
        }

        @Override
        public void onBindViewHolder(classViewHolder holder, int position) {
            holder.setItem(mlist.get(position));
            holder.refreshView();
            if (selPosition == position) {
                holder.tv_txt.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tv_txt.setTextSize(14);
                holder.tv_txt.setTextColor(ProductsQueryActivity.this.getResources().getColor(R.color.status_color_greey));
                if (position == 0) {
                    holder.rl_bg.setBackgroundResource(R.drawable.bg_class_select_start);
                } else {
                    holder.rl_bg.setBackgroundResource(R.drawable.bg_class_select);
                }
                holder.view_line.setVisibility(View.VISIBLE);
            } else {
                holder.tv_txt.setTextSize(13);
                holder.tv_txt.setTypeface(Typeface.DEFAULT);
                holder.tv_txt.setTextColor(ProductsQueryActivity.this.getResources().getColor(com.jttj.texts.jt_tool.R.color.c333333));
                holder.rl_bg.setBackgroundResource(R.drawable.bg_class_no);
                holder.view_line.setVisibility(View.GONE);
            }
            // Changing class restarts paging at page 1, leaves search mode and empties proList
            // before the request. onHomeQuickSuccess therefore sees an empty list and can choose
            // between the empty page and content.
            holder.itemView.setOnClickListener(v -> {
                setItemSel(position);
                selectXLCode = mlist.get(position).getBm();
                page_1 = 1;
                key_1 = "";
                proList.clear();
                String DWDM = "";
                try {
                    // DWDM comes from the first user JSON object. If the key is missing, the
                    // JSONException is caught, DWDM stays "", and the request still goes out.
                    DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mStateView.showLoading();
                // A row whose Bm_type is "rank" puts its Bm into rank_code and clears both series
                // codes. Any other row sends the type list's highlighted code with this row's Bm
                // and clears rank_code. Example: a rank row with Bm "R1" sends "", "", "1", DWDM,
                // "R1".
                if (mlist.get(position).getBm_type().equals("rank")) {
                    selectLXCode = "";
                    selectXLCode = "";
                    rank_code = mlist.get(position).getBm();
                } else {
                    selectLXCode = adpter.getSelPosition();
                    selectXLCode = mlist.get(position).getBm();
                    rank_code = "";
                }
                mPresenter.getHomeQuick(URLinterface.URL + URLinterface.Quick_delivery, selectLXCode, selectXLCode, page_1 + "", DWDM, rank_code, "");
            });
        }

        /**
         * 更新数据集
         */
        public void setItemSel(int position) {
            selPosition = position;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }

    /**
     * Both "neterror" and the empty array "[]" count as failure and show the same toast, and no
     * class request follows. Any other body is parsed into the type list.
     */
    @Override
    public void onProductsDialogLeftSuccess(String result) { //加载左侧数据
        if (result.equals("neterror")) {//如果网络异常
            UIUtils.showToast("获取类型数据失败");
        } else {
            if (result.equals("[]")) {
                UIUtils.showToast("获取类型数据失败");
            } else {
                TypeListModel typeListModel = new Gson().fromJson(result, TypeListModel.class);
                if (typeListModel != null) {
                    // The adapter is rebuilt on every successful response. selectLXCode defaults
                    // to row 0's series code, matching the adapter's initial selPosition of 0.
                    adpter = new RecyclerAdpter(typeListModel.getRows());
                    rc_type.setAdapter(adpter);
                    rc_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//实现水平滚动RecyclerView
                    if (typeListModel.getRows().size() != 0) { //取第一个代码
                        selectLXCode = typeListModel.getRows().get(0).getSeries_code();
                    }

                }
                // The class request goes out even when the parse returned null. In that case it
                // uses whatever selectLXCode already held, which is "" on first load.
                mPresenter.getProductsDiaright(URLinterface.URL + URLinterface.ProduceXL, selectLXCode, "", "");//开始右侧列表数据
            }
        }
    }

    /**
     * A null body is ignored. "neterror" and "[]" show the failure toast. Otherwise the class list
     * is rebuilt, row 0 becomes the chosen class, paging and proList are reset, and page 1 of
     * products is requested.
     */
    @Override
    public void onProductsDialogRightSuccess(String result) { //加载右侧数据
        if (result == null) {
            return;
        }
        if (result.equals("neterror")) {
            UIUtils.showToast("获取系列数据失败");
        } else {
            if (result.equals("[]")) {
                UIUtils.showToast("获取系列数据失败");
            } else {
                ClassListModel classListModel = new Gson().fromJson(result, ClassListModel.class);
                classAdpter = new classRecyclerAdpter(classListModel.getRows());
                rc_class.setAdapter(classAdpter);
                rc_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // An empty class list stops right after the adapter is set, so the product grid
                // keeps its previous rows.
                if (classListModel.getRows().size() != 0) {
                    selectXLCode = classListModel.getRows().get(0).getBm();
                } else {
                    return;
                }
                page_1 = 1;
                proList.clear();
                String DWDM = "";
                try {
                    DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading page covers the product area until onHomeQuickSuccess or
                // onQuickError replaces it.
                mStateView.showLoading();
                // This reads get(0). An empty rows list has already returned above, so the
                // first entry exists here.
                if (classListModel.getRows().get(0).getBm_type().equals("rank")) {
                    selectLXCode = "";
                    selectXLCode = "";
                    rank_code = classListModel.getRows().get(0).getBm();
                } else {
                    selectXLCode = classListModel.getRows().get(0).getBm();
                    selectLXCode = adpter.getSelPosition();
                    rank_code = "";
                }
                // Always requests page 1 here, because page_1 was just reset and is not
                // pre-incremented.
                mPresenter.getHomeQuick(URLinterface.URL + URLinterface.Quick_delivery, selectLXCode, selectXLCode, page_1 + "", DWDM, rank_code, "");

            }
        }
    }

    /**
     * Appends one page of products to proList. pageIn and pageD are set inside a try whose catch
     * only prints the stack trace. The refresh header is ended before the list is touched.
     */
    @Override
    public void onHomeQuickSuccess(String result) {
        ProductsRows productsRows = new Gson().fromJson(result, ProductsRows.class);
        try {
            pageIn = productsRows.total;// 上拉加载用,总条数
            pageD = 20;// 上拉加载用
        } catch (Exception e) {
            e.printStackTrace();
        }
        quicklyRefreshLayout.endRefreshing();// 结束刷新
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        // The empty page is chosen only when proList was empty before this page and the page
        // itself has no rows. In that case nothing is appended, and loadMoreComplete is not
        // called. A page that adds to existing rows leaves the state view alone.
        if (ListUtils.isEmpty(proList)) {
            if (ListUtils.isEmpty(productsRows.getRows())) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        // New rows are added after the existing ones, so load-more grows the list and a refresh,
        // which clears proList first, rebuilds it from page 1.
        proList.addAll(productsRows.getRows());
        mProductsAdpter.notifyDataSetChanged();
        mProductsAdpter.loadMoreComplete();
        // The tip banner is shown after every page that reaches this line.
        quicklyTipView.show(UIUtils.getString(R.string.rest_y));
    }

    /**
     * A null or "neterror" body does nothing. A body containing "[]" anywhere starts the insert
     * request with DWDM and the converted XM. Any other body only reads qyzk from the stored info.
     */
    @Override
    public void onHomeQuickshopSuccess(String result) {
        if (result == null || result.equals("neterror")) {
            return;
        }
        String qyzk = "";
        if (result.contains("[]")) { //提交订单
            String DWDM = "";
            String XM = "";
            // Any failure while reading the user values is swallowed, leaving DWDM and XM as ""
            // for the insert request.
            try {
                DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                XM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("XM");

            } catch (Exception exception) {

            }
            mPresenter.getHomeQuickNoshop(URLinterface.URL + URLinterface.INSERTORDERL, DWDM, StrUtils.textToUrlCode_one(XM), "insert");

        } else { //更新
            try {
                JSONObject jsonObject = new JSONObject(tsp.getInfo());
                qyzk = jsonObject.getJSONArray("rows").getJSONObject(0).getString("qyzk");//null 无  折扣
            } catch (JSONException e) {
                e.printStackTrace();
                UIUtils.showToast("获取折扣信息失败:" + qyzk);
            }
        }

    }

    /**
     * Success is decided by the substring "ok" anywhere in the body. Any other body is shown in
     * the error dialog with a failure prefix.
     */
    @Override
    public void onHomeQuickshopNoSuccess(String result) {//下单成功提示
        if (result == null || result.equals("neterror")) {
            return;
        }
        String qyzk = "";
        if (result.contains("ok")) {
            try {
                JSONObject jsonObject = new JSONObject(tsp.getInfo());
                qyzk = jsonObject.getJSONArray("rows").getJSONObject(0).getString("qyzk");//null 无  折扣
            } catch (JSONException e) {
                e.printStackTrace();
                UIUtils.showToast("获取折扣信息失败:" + qyzk);
            }

        } else {
            showNormalDialog("下单失败:" + result);
        }
    }

    /**
     * A body containing "ok" counts as added and triggers a new cart count request. That request
     * is built from "XS" followed by the DWDM value that StrUtils.getUserDataXX returns.
     */
    @Override
    public void onHomeQuickshopUpSuccess(String result) {//加入购物车成功失败提示
        if (result == null) {
            return;
        }

        if (result.equals("neterror")) {
            UIUtils.showToast("网络错误！");
        } else {
            if (result.contains("ok")) {
                UIUtils.showToast("该产品已成功加入购物车！");
                //获取购物车数量更新
                mPresenter.getHomeQuickInshop(URLinterface.URL + URLinterface.SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", mContext));
            } else {
                UIUtils.showToast("加入购物车失败！请重试:" + result);
            }
        }
    }

    /**
     * A body containing ":[]" means no cart rows, and the method only logs. Otherwise totalnum
     * from rows[0] drives the badge: "" or "0" hides both badge views, and any other text such as
     * "3" is shown as it is.
     */
    @Override
    public void onHomeQuickInshopSuccess(String result) {//购物车刷新
        if (result == null) {
            return;
        }
        if (result.equals("neterror")) {
            UIUtils.showToast("刷新购物车失败");
        } else {
            if (result.contains(":[]")) {
                Log.e("购物车刷新返回", "没有数据");
            } else {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    productAllNumber = jsonObject.getJSONArray("rows").getJSONObject(0).getString("totalnum");//从后台获取当前进货单总商品数量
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
     * Replaces pro with the variant rows from this response and opens showPopu for the row at
     * positions. The loading dialog is dismissed first, so it is not left behind the picker.
     */
    @Override
    public void onHomeQuickNameSuccess(String result) {
        if (mDialogUtils != null)
            mDialogUtils.dismissLoading();
        pro.clear();
        Products_KD_Rows productsRows = new Gson().fromJson(result, Products_KD_Rows.class);
        pro.addAll(productsRows.getRows());
        showPopu(proList.get(positions));
    }


    /**
     * A host lookup failure adds a no-network toast, but the raw message is shown in a dialog in
     * every case.
     */
    @Override
    public void onError(String result) {
        if (result.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
        showNormalDialog(result);//失败提示对话框
    }

    /**
     * The retry page appears only when nothing is listed, so a failed load-more keeps the rows
     * already shown. Refreshing is ended only if it is in progress, and the raw message goes to
     * the tip banner.
     */
    @Override
    public void onQuickError(String result) {
        if (result.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
        if (ListUtils.isEmpty(proList)) {
            mStateView.showRetry();
        }
        //结束刷新
        if (quicklyRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            quicklyRefreshLayout.endRefreshing();

        }
        postRefreshCompletedEvent();
        quicklyTipView.show(result);
    }

    /**
     * Posts one TabRefreshCompletedEvent on the default EventBus and clears the flag, so a second
     * call before the next refresh posts nothing.
     */
    private void postRefreshCompletedEvent() {
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    /**
     * Works out the last page as the ceiling of pageIn / pageD: 45 rows at 20 per page gives 45 %
     * 20 = 5, so page = 45 / 20 + 1 = 3, while 40 rows gives page = 2. If the counter for the
     * current mode is below that, the next page is requested. Otherwise load-more is ended and dss
     * is set.
     */
    @Override
    public void onLoadMoreRequested() {
        int i = pageIn;
        int page = 0;

        int d = pageD;
        if (i % d == 0) {
            page = i / d;
        } else {
            page = i / d + 1;
        }
        // An empty key_1 means browse mode, which uses page_1 and the type, class and rank
        // filters. Otherwise search mode uses page_2 and the keyword.
        if (key_1.equals("")) { //不是搜索
            if (page > page_1) {//可以加载更多
                String DWDM = "";
                try {
                    DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // ++page_1 raises the counter before the request is built, so with page_1 at 1
                // this asks for page 2, and the counter already names the page in flight.
                mPresenter.getHomeQuick(URLinterface.URL + URLinterface.Quick_delivery, selectLXCode, selectXLCode, ++page_1 + "", DWDM, rank_code, "");
            } else {
                mProductsAdpter.loadMoreEnd();//取消加载更多
                dss = true;
            }

        } else { //是搜索
            if (page > page_2) {//可以加载更多
                String DWDM = "";
                try {
                    DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The keyword goes through StrUtils.textToUrlCode_one before being sent, the same
                // as on the first search request in onActivityResult.
                mPresenter.getHomeSearchQuick(URLinterface.URL + URLinterface.Quick_delivery, StrUtils.textToUrlCode_one(key_1), ++page_2 + "", DWDM, "");
            } else {
                mProductsAdpter.loadMoreEnd();//取消加载更多
                dss = true;
            }
        }

    }

    /**
     * Returns false, so the refresh layout's own load-more does not take over. Paging runs through
     * onLoadMoreRequested from the adapter instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Only a PushMesage whose text equals the cart-update message triggers a cart count request.
     * Any other message is ignored.
     */
    @Subscribe
    public void onEvent(PushMesage message) { //获取事件
        if (message.getMsg().equals("更新购物车数量")) { //更新购物车数量
            mPresenter.getHomeQuickInshop(URLinterface.URL + URLinterface.SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", mContext));
        }
    }

    /**
     * Without a network, the tip is shown and any running refresh is ended, leaving the list
     * untouched. Otherwise the list is cleared before the request, so the first response lands on
     * an empty list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {//是否有网络
            quicklyTipView.show();
            if (quicklyRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                quicklyRefreshLayout.endRefreshing();
            }
            return;
        }
        proList.clear();
        mProductsAdpter.notifyDataSetChanged();
        // Only applies after load-more was ended for lack of pages. dss itself stays set.
        if (dss) {
            mProductsAdpter.loadMoreEnd(false);
        }
        if (key_1.equals("")) { //不是搜索
            // Setting the counter to 0 and pre-incrementing it in the call below makes the refresh
            // ask for page 1. The search branch does the same with page_2.
            page_1 = 0;
            String DWDM = "";
            try {
                DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getHomeQuick(URLinterface.URL + URLinterface.Quick_delivery, selectLXCode, selectXLCode, ++page_1 + "", DWDM, rank_code, "");
        } else { //是搜索
            page_2 = 0;
            String DWDM = "";
            try {
                DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getHomeSearchQuick(URLinterface.URL + URLinterface.Quick_delivery, StrUtils.textToUrlCode_one(key_1), ++page_2 + "", DWDM, "");
        }
    }

    /**
     * Handles three results: a search keyword from request 11104, a finished order from request
     * 101 with result 202, and an empty cart from request 101 with result 1011.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Entering search mode hides the class list and clears the type highlight. This first
        // search request uses page_2 as it stands, which is 1, while load-more pre-increments.
        if (requestCode == 11104 && resultCode == 11103) { //搜索快速进货
            if (data != null) {
                key_1 = data.getStringExtra("keyWord");
                page_2 = 1;
                proList.clear();
                rc_class.setVisibility(View.GONE);
                if (adpter != null) {
                    adpter.setItemSel(-1);
                }
                String DWDM = "";
                try {
                    DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getHomeSearchQuick(URLinterface.URL + URLinterface.Quick_delivery, StrUtils.textToUrlCode_one(key_1), page_2 + "", DWDM, "");
            }
        }
        // The order was finished in the cart screen. productMoney falls back to 0.0 if its text
        // fails to parse, then the settlement screen opens with the amount and bank code, and this
        // screen closes.
        if (requestCode == 101 && resultCode == 202) { //完成订单
            if (data != null) {
                Intent intent = new Intent(mContext, SettlementACtivity.class);// 跳转到结算页面
                //结算
                double productMoney = 0.00;
                try {
                    productMoney = Double.parseDouble(data.getStringExtra("productMoney"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String bank_code = data.getStringExtra("bank_code");
                intent.putExtra("productMoney", productMoney); //总计金额
                intent.putExtra("type", "查产品");
                intent.putExtra("bank_code", bank_code); //银行代码
                startActivity(intent);
                finish();
            }
        }

        // The cart came back empty, so this screen closes too, but only when result data was sent.
        if (requestCode == 101 && resultCode == 1011) { //购物车为空 返回上个页面
            if (data != null) {
                finish();
            }
        }
    }

    /**
     * 查询产品（新的接口）
     */
    private void checkNumberDialog(ProductsBean productsBeans) {
        // Builds the plain quantity dialog for one product and stores it in clearDialog. The
        // product fields are reset first, so values from an earlier dialog cannot carry into this
        // one.
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        View view = LayoutInflater.from(this).inflate(R.layout.check_product_dialog, null);  //填充布局
        final TextView checkDialogName = (TextView) view.findViewById(R.id.check_product_name);
        final TextView checkDialogPice = (TextView) view.findViewById(R.id.check_product_price);
        final TextView checkDialogTai = (TextView) view.findViewById(R.id.check_product_tai);
        final TextView alreadyType = (TextView) view.findViewById(R.id.already_type);
        final TextView alreadyAdd = (TextView) view.findViewById(R.id.already_add);
        final TextView alreadyClose = (TextView) view.findViewById(R.id.already_close);
        final RelativeLayout islength = view.findViewById(R.id.islength);//长度
        final EditText checkDialogLength = (EditText) view.findViewById(R.id.check_dialog_length);
        final EditText check_dialog_number = (EditText) view.findViewById(R.id.check_dialog_number);
        final EditText note_input = (EditText) view.findViewById(R.id.note_input);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_dzlength);
        LinearLayout ll_dzsize = view.findViewById(R.id.ll_dzsize);
        EditText et_getchang = view.findViewById(R.id.et_getchang);
        EditText et_getkuan = view.findViewById(R.id.et_getkuan);
        //控制只能输入整数
        if (productsBeans.getIsdecimal() != null) {
            if (productsBeans.getIsdecimal().equals("1")) {
                check_dialog_number.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        checkDialogName.setText(productsBeans.getProduct_name() + "/ " + productsBeans.getProduct_code() + "/ " + productsBeans.getProduct_size());
        checkDialogPice.setText("¥ " + StrUtils.Format(productsBeans.getProduct_price() + ""));
        checkDialogTai.setText(productsBeans.getProduct_untl());//单位
        // The packing note is shown in full-width parentheses only when it is non-null, not the
        // text "null", and longer than two characters. A note such as "ab" is hidden.
        if (productsBeans.getPack_memo() != null && !productsBeans.getPack_memo().equals("null") && !productsBeans.getPack_memo().equals("") && !productsBeans.getPack_memo().isEmpty() && productsBeans.getPack_memo().length() > 2) {
            alreadyType.setText("（" + productsBeans.getPack_memo() + "）");//备注
        } else {
            alreadyType.setVisibility(View.GONE);//备注不显示
        }
        // The size text is split on '*'. "120*60" prefills 120 and 60 into the two size fields,
        // while a size without '*' leaves both empty.
        String[] split = productsBeans.getProduct_size().split("\\*");
        if (split.length > 1) { //正方形 kuan
            et_getchang.setText(split[0]);
            et_getkuan.setText(split[1]);
        }

        // PCS shows a single length field, SQUARE shows the two size fields, and any other unit
        // hides the length block and clears length and size. The values read here are only the
        // fields' initial text and are read again when add is pressed.
        if (productsBeans.getPcs_dj().equals("PCS")) { //单位长
            islength.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            ll_dzsize.setVisibility(View.GONE);
            productLength = checkDialogLength.getText().toString();
        } else {
            if (productsBeans.getPcs_dj().equalsIgnoreCase("SQUARE")) {//正方形有长且有宽
                relativeLayout.setVisibility(View.GONE);
                ll_dzsize.setVisibility(View.VISIBLE);
                islength.setVisibility(View.VISIBLE);
                productSize = et_getchang.getText().toString() + "*" + et_getkuan.getText().toString();
            } else { //隐藏长 方形
                productLength = "";
                productSize = "";
                islength.setVisibility(View.GONE);
            }

        }

        // Uses the exit_dialog style and cannot be cancelled with back, so only the close button
        // or a passing add dismisses it.
        clearDialog = new Dialog(this, R.style.exit_dialog);
        clearDialog.setCancelable(false);//不可通过返回按钮取消

        clearDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping the length field copies the current quantity into it and selects all of it, so
        // the next typing replaces the copied value.
        checkDialogLength.setOnClickListener(v -> {
            checkDialogLength.setText(check_dialog_number.getText().toString());
            Selection.selectAll(checkDialogLength.getText());
        });
        alreadyAdd.setOnClickListener(v -> {
            // Checks run in order, and the first failure shows a toast and keeps the dialog open.
            // The order is: a quantity that passes StrUtils.isString and is not "0", then length
            // or both sizes by unit, then the pack multiple, then the minimum order, then stock.
            String s = check_dialog_number.getText().toString();
            if (StrUtils.isString(s) || s.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除");
                return;
            }
            if (productsBeans.getPcs_dj().equals("PCS")) {    //单位长
                if (checkDialogLength.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                } else {
                    if (checkDialogLength.getText().toString().length() == 0) {
                        productLength = "";
                    } else {
                        productLength = checkDialogLength.getText().toString();
                    }
                }
            }
            if (productsBeans.getPcs_dj().equalsIgnoreCase("SQUARE")) {//正方形有长且有宽
                if (et_getchang.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                }
                if (et_getkuan.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入宽度");
                    return;
                }
                if (et_getchang.getText().toString().length() == 0) {
                    productSize = "";
                } else {
                    productSize = et_getchang.getText().toString() + "*" + et_getkuan.getText().toString();
                }
            }
            // For PACK, the quantity must be a whole multiple of pack_num. With pack_num 12, a
            // quantity of 30 gives 30 % 12 = 6 and is refused, while 36 passes. A quantity or
            // pack_num that fails to parse stops with its own toast.
            if (productsBeans.getPcs_dj().equals("PACK")) { //包装判断
                String s1 = check_dialog_number.getText().toString();
                String pack_num = productsBeans.getPack_num(); //包装
                int i = 0;
                int i1 = 0;
                try {
                    i = Integer.parseInt(s1);
                } catch (Exception exception) {
                    UIUtils.showToast("请输入规范的数字");
                    return;
                }
                try {
                    i1 = Integer.parseInt(pack_num);
                } catch (Exception exception) {
                    UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                    return;
                }
                if (i % i1 != 0) {
                    UIUtils.showToast("数量应该是" + i1 + "的倍数，请重新输入！");
                    return;
                }

            }
            //获取起订量 判断
            String zdqdl = StrUtils.setString(productsBeans.getZdqdl(), "0");//最低起订量
            // The minimum order check is skipped when zdqdl is "0", which is also the fallback
            // given to StrUtils.setString. With zdqdl "10", a quantity of 8 is refused.
            if (zdqdl != null && !zdqdl.equals("0")) {
                int i = Integer.parseInt(check_dialog_number.getText().toString());//输入数量
                int i1 = Integer.parseInt(zdqdl);
                if (i < i1) {
                    UIUtils.showToast("数量不能低于该产品的最低起订量:" + zdqdl + "，请重新输入！");
                    return;
                }
            }
            String product_num = StrUtils.setString(productsBeans.getProduct_num(), "0");//库存数量
            // Stock is checked only when Iszx equals "是". The integer quantity is compared with
            // product_num parsed as a double, so 5 against "4.0" is refused.
            if (StrUtils.setString(productsBeans.getIszx(), "0").equals("是")) {//如果产品是库存制  判断库存数量
                int i = Integer.parseInt(check_dialog_number.getText().toString());//输入数量
                double i1 = Double.parseDouble(product_num);
                if (i > i1) {
                    UIUtils.showToast("添加失败：该产品库存不足！");
                    return;
                }
            }
            // Only after every check passes are the note, quantity and product id copied into
            // fields. The request itself carries only DWDM.
            noteInput = note_input.getText().toString();
            productNumber = check_dialog_number.getText().toString();
            productCode = productsBeans.getProduct_id();
            Log.e("传入的产品的ID是", productCode + "-------");
            String DWDM = "";
            try {
                DWDM = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cart check request goes out and the dialog closes at once, without waiting for
            // the response.
            mPresenter.getHomeQuickshop(URLinterface.URL + URLinterface.ISDOWNOR, DWDM);
            clearDialog.dismiss();
        });
        alreadyClose.setOnClickListener(v -> {
            clearDialog.dismiss();
        });

        clearDialog.show();//显示对话框
    }

    /**
     * 计算板式定制
     *
     * @param peizhi
     * @param high
     * @param width
     */
    private double calculate(String peizhi, double high, double width, double hou) {
        // Computes the extra charge for a custom panel door over its standard size. The wheel
        // values arrive multiplied by 10. The standards are height 2100 for every config and width
        // 920, 1800 or 1500 by config. Example "单开", 2200, 1000, 300: 30 + 40 + 220 × 20 × 5400 /
        // 1,000,000 = 30 + 40 + 23.76 = 93.76.
        double high_max = 0, widht_max = 0, hou_max = 0;
        // Any config string other than these three leaves all standards at 0, so every positive
        // height and width is charged from zero.
        if (peizhi.equals("单开")) {
            high_max = 2100;
            widht_max = 920;
            hou_max = 280;
        } else if (peizhi.equals("双开")) {
            high_max = 2100;
            widht_max = 1800;
            hou_max = 280;
        } else if (peizhi.equals("子母")) {
            high_max = 2100;
            widht_max = 1500;
            hou_max = 280;
        }
        double x_high = high_max; //高标准
        double x_widht = widht_max; //宽标准
        double x_hou = hou_max; //厚标准
        double high1 = 0, widht = 0, hou1 = 0;//计算板式参数
        // Height over its standard costs 0.3 per unit and width over its standard 0.5 per unit.
        // Dimensions at or below standard add nothing.
        if (high > x_high) {
            high1 = (high - x_high) * 0.3;
        }
        if (width > x_widht) {
            widht = (width - x_widht) * 0.5;
        }
        // The thickness charge is 220 times the excess over 280, times (2 × height + width),
        // divided by 1,000,000.
        if (hou > x_hou) {
            hou1 = ((double) 220 * ((hou - 280) * (2 * high + 1 * width) / 1000000));
        }
        return high1 + widht + hou1;
    }

    /**
     * 计算门套
     */
    private double calculate_mentao(String peizhi, String mianqi, String chuang_tai_kou, double high, double width, double hou) {
        // Computes a door frame price as a per-metre rate times the frame length, plus a thickness
        // surcharge. Example "免漆", "单面", "包窗台", 2100, 920, 250: length (4200 + 2 × 920) / 1000 =
        // 6.04, surcharge 175 × 50 × 6040 / 1,000,000 = 52.85, total 40 × 6.04 + 52.85 = 294.45.
        double mianqi_price = 48.00;
        // The sill option becomes the number of widths counted in the frame length: 2 for "包窗台", 1
        // for "不包窗台", and 0 for anything else.
        if (chuang_tai_kou.equals("包窗台")) {
            chuang_tai_kou = "2";
        } else if (chuang_tai_kou.equals("不包窗台")) {
            chuang_tai_kou = "1";
        } else {
            chuang_tai_kou = "0";
        }
        // The rate is 40 or 48 for "免漆" and 60 or 68 for "烤漆", by single or double face. Any other
        // pair keeps the starting value of 48.
        if (peizhi.equals("免漆") && mianqi.equals("单面")) {
            mianqi_price = 40.00;
        } else if (peizhi.equals("免漆") && mianqi.equals("双面")) {
            mianqi_price = 48.00;
        } else if (peizhi.equals("烤漆") && mianqi.equals("单面")) {
            mianqi_price = 60.00;
        } else if (peizhi.equals("烤漆") && mianqi.equals("双面")) {
            mianqi_price = 68.00;
        }
        Log.i("isDouble", "calculate_mentao: " + peizhi + " >>>>>>  " + mianqi + " >>>>> " + mianqi_price);
        double x_hou_gao = 200; // 门套标准厚度
        double hou_gao = 0;// 厚超出部分价格
        // chuang_tai_kou now holds only "0", "1" or "2", so this parse cannot fail.
        double a = (high * 2 + Integer.parseInt(chuang_tai_kou) * width) / 1000;//长度计算
        // A frame at or below 200 gets no surcharge. Example with "烤漆" and "双面" at 2100, 920, 200
        // with one sill width: 68 × (4200 + 920) / 1000 = 68 × 5.12 = 348.16.
        if (hou > x_hou_gao) {
            hou_gao = ((double) 175 * ((hou - x_hou_gao) * (2 * high + Integer.parseInt(chuang_tai_kou) * width) / 1000000));
        }
        return mianqi_price * a + hou_gao;
    }

    //biaoding 定制相关
    @SuppressWarnings("Convert2streamapi")
    private String[] Range_gao_kuan(int max, int min) {
        // Returns the inclusive range from min to max as strings. (99, 60) gives 40 entries, "60"
        // to "99", and equal bounds give one entry. max one below min gives an empty array, and
        // anything lower throws NegativeArraySizeException.
        String[] strs = new String[(max - min) + 1];
        for (int i = 0; i < strs.length; i++) {
            strs[i] = (min + i) + "";
        }
        return strs;
    }

    /**
     * Builds the variant picker dialog for one product, using pro as the variant list. The Pcs_dj
     * value chooses how the three wheels are filled and priced: CUBE, CUBE2, CUBE3, CUBE4, or
     * plain. selectProduce then matches the current chips against pro to set the code, image,
     * price, minimum order and unit, and a summary line shows the choice.
     */
    private void showPopu(ProductsBean productsBeans) {
        // Any dialog still held is closed first, because clearDialog is reassigned below.
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        // The chip choices start from the product's own values. The product code starts as its id
        // and is replaced by the code selectProduce returns.
        select_gas = productsBeans.getGas_type();
        select_color = productsBeans.getProduct_color();
        select_config = productsBeans.getGas_style();
        productCode = productsBeans.getProduct_id();
        peizhi_num = 3;
        // Splits with "\\|" because split takes a regex. "A|B" gives two chips, while an empty
        // text gives one empty element, which the checks below treat as no options.
        config = productsBeans.getTypes().split("\\|");
        colours = productsBeans.getColors().split("\\|");
        gasClass = productsBeans.getSizes().split("\\|");
        View view = LayoutInflater.from(this).inflate(R.layout.showpopu_keda, null);  //填充布局
        LinearLayout msg_linear = view.findViewById(R.id.ll_chicun_hint);
        ImageView select_produce_image = view.findViewById(R.id.select_produce_image);
        ImageView select_produce_close = view.findViewById(R.id.select_produce_close);
        TextView select_produce_pice = view.findViewById(R.id.select_produce_pice);
        TextView select_produce_infoText1 = view.findViewById(R.id.select_produce_infoText1); //配置
        TextView select_produce_infoText2 = view.findViewById(R.id.select_produce_infoText2); //颜色
        TextView select_produce_infoText3 = view.findViewById(R.id.select_produce_infoText3); //气体
        TextView select_produce_Text_tai = view.findViewById(R.id.select_produce_Text_tai); //标签
        TextView tv_add = view.findViewById(R.id.tv_add); //加
        TextView tv_less = view.findViewById(R.id.tv_less); //减
        select_produce_infoText1.setText(productsBeans.getConfigfieldname()); //配置
        select_produce_infoText2.setText(productsBeans.getColorfieldname());//颜色
        select_produce_infoText3.setText(productsBeans.getClassfieldname());//气体
        select_produce_Text_tai.setText(productsBeans.getProduct_untl());  //标签
        TextView select_produce_info = view.findViewById(R.id.select_produce_info);
        LinearLayout select_produce_infoLinear1 = view.findViewById(R.id.select_produce_infoLinear1); //产品配置
        LinearLayout select_produce_infoLinear2 = view.findViewById(R.id.select_produce_infoLinear2); //产品颜色
        LinearLayout select_produce_infoLinear3 = view.findViewById(R.id.select_produce_infoLinear3); //产品气体
        LinearLayout ll_dingzhi = view.findViewById(R.id.ll_dingzhi_men);
        FlowLayout select_produce_infoView_config = view.findViewById(R.id.select_produce_infoView_config);//产品配置FlowLayout
        FlowLayout select_produce_infoView_color = view.findViewById(R.id.select_produce_infoView_color);//产品颜色FlowLayout
        FlowLayout select_produce_infoView_gas = view.findViewById(R.id.select_produce_infoView_gas);//产品气体FlowLayout
        EditText select_produce_number = view.findViewById(R.id.select_produce_number);  //订购数量
        EditText select_produce_remark = view.findViewById(R.id.select_produce_remark);  //备注
        EditText et_dzlength = view.findViewById(R.id.et_dzlength);//定制门长
        EditText et_dzkuan = view.findViewById(R.id.et_dzkuan);//定制门宽
        LinearLayout ll_dizhikuan = view.findViewById(R.id.ll_dizhikuan);//底座宽
        LinearLayout ll_dizhi_chang = view.findViewById(R.id.ll_dizhi_chang);//底座长
        RelativeLayout rl_chicun = view.findViewById(R.id.rl_chicun);//长宽选择
        RelativeLayout rl_shuliang = view.findViewById(R.id.rl_shuliang);//数量 行
        RelativeLayout rl_model = view.findViewById(R.id.rl_model);//弹框样式
        // The quantity row and the dialog style row are hidden in this picker.
        rl_shuliang.setVisibility(View.GONE);
        rl_model.setVisibility(View.GONE);
        // An empty first element hides that attribute's row, lowers peizhi_num, and blanks the
        // attribute on the bean itself. The later selectProduce call therefore receives "" for
        // that attribute.
        if (colours[0].equals("")) {
            select_produce_infoLinear2.setVisibility(View.GONE);
            peizhi_num = peizhi_num - 1;
            productsBeans.setProduct_color(""); //颜色 传空值
            select_color = productsBeans.getProduct_color();
        }
        if (config[0].equals("")) {
            select_produce_infoLinear1.setVisibility(View.GONE);
            peizhi_num = peizhi_num - 1;
            productsBeans.setGas_style(""); //配置
            select_config = productsBeans.getGas_style();
        }
        if (gasClass[0].equals("")) {
            select_produce_infoLinear3.setVisibility(View.GONE);
            peizhi_num = peizhi_num - 1;
            productsBeans.setGas_type("");
            select_gas = productsBeans.getGas_type();
        }
        // Plus raises the number only when it parses and is above 0. Minus lowers it only when it
        // is above 1, so these buttons never take it below 1. Text that fails to parse is left
        // unchanged.
        tv_add.setOnClickListener(v -> {
            if (select_produce_number.getText().toString().equals("")) {
                return;
            }
            try {
                int anInt = Integer.parseInt(select_produce_number.getText().toString());
                if (anInt > 0) {
                    anInt++;
                    select_produce_number.setText(anInt + "");
                }
            } catch (Exception exception) {

            }
        });
        tv_less.setOnClickListener(v -> {
            if (select_produce_number.getText().toString().equals("")) {
                return;
            }
            try {
                int anInt = Integer.parseInt(select_produce_number.getText().toString());
                if (anInt > 1) {
                    anInt--;
                    select_produce_number.setText(anInt + "");
                }
            } catch (Exception exception) {

            }
        });

        // The add button is hidden in this picker.
        Button btn_add = view.findViewById(R.id.select_produce_add);
        btn_add.setVisibility(View.GONE);
        WheelView wheel_view = view.findViewById(R.id.wheel_view);
        WheelView wheel_view2 = view.findViewById(R.id.wheel_view2);
        WheelView wheel_view3 = view.findViewById(R.id.wheel_view3);
        // The price label starts at the bean's base price. The custom door branches overwrite it
        // as the wheels move.
        String space = "¥ " + productsBeans.getProduct_price();
        product_price_men = productsBeans.getProduct_price() + "";
        select_produce_pice.setText(space);
        // For CUBE, the wheel items come from door_height, door_width and door_thickness. Only the
        // part before the first comma is split on '-' for the fallback bounds, so "190-212,220"
        // gives 190 and 212. Any parse failure resets all six bounds to the defaults.
        if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE")) { //板式定制
            Log.i("定制", "高====: " + productsBeans.getDoor_height());
            Log.i("定制", "宽====: " + productsBeans.getDoor_width());
            Log.i("定制", "厚====: " + productsBeans.getDoor_thickness());

            String[] high = productsBeans.getDoor_height().split(",")[0].split("-");//高度
            String[] widht = productsBeans.getDoor_width().split(",")[0].split("-");//宽度
            String[] Thickness = productsBeans.getDoor_thickness().split(",")[0].split("-");//厚度
            int hign_m = 212;
            int hign_x = 190;
            int widht_m = 95;
            int widht_x = 62;
            int Thickness_m = 28;
            int Thickness_x = 10;

            try {
                hign_x = Integer.parseInt(high[0]);
                hign_m = Integer.parseInt(high[1]);
                widht_x = Integer.parseInt(widht[0]);
                widht_m = Integer.parseInt(widht[1]);
                Thickness_x = Integer.parseInt(Thickness[0]);
                Thickness_m = Integer.parseInt(Thickness[1]);
            } catch (Exception e) {
                hign_x = 190;
                hign_m = 212;
                widht_x = 62;
                widht_m = 95;
                Thickness_x = 10;
                Thickness_m = 28;
            }
            String[] wheel_high = new String[0];
            String[] wheel_widht = new String[0];
            String[] wheel_hous = new String[0];

            // DZmenUtils.Check_gkh builds the items from the full texts. If it throws, the plain
            // ranges from the bounds above are used instead.
            try {
                wheel_high = DZmenUtils.Check_gkh(productsBeans.getDoor_height());
                wheel_widht = DZmenUtils.Check_gkh(productsBeans.getDoor_width());
                wheel_hous = DZmenUtils.Check_gkh(productsBeans.getDoor_thickness());
            } catch (Exception e) {
                wheel_high = Range_gao_kuan(hign_m, hign_x);
                wheel_widht = Range_gao_kuan(widht_m, widht_x);
                wheel_hous = DZmenUtils.Range_hou(Thickness_m, Thickness_x);
            }
            // Default width by config: 92 for "单开" and unknown values, 180 for "双开", 150 for "子母".
            // Height starts at 210 and thickness at 28, or at 20 for CUBE3 and CUBE4.
            String width = "92";
            if (select_config.equals("单开")) {
                width = "92";
            }
            if (select_config.equals("双开")) {
                width = "180";
            }
            if (select_config.equals("子母")) {
                width = "150";
            }
            String hous = "28";
            if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3") || productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                hous = "20";   //门套初始厚
            }
            // setItems is called inside the loop at the index whose text equals the default, so
            // each wheel gets its items with the default pre-selected. If no text matches,
            // setItems is not called for that wheel.
            for (int i = 0; i < wheel_high.length; i++) {
                if (wheel_high[i].equals("210")) {
                    wheel_view.setItems(Arrays.asList(wheel_high), i);
                }
            }
            for (int i = 0; i < wheel_widht.length; i++) {
                if (wheel_widht[i].equals(width)) {
                    wheel_view2.setItems(Arrays.asList(wheel_widht), i);
                }
            }
            for (int i = 0; i < wheel_hous.length; i++) {
                if (wheel_hous[i].equals(hous)) {
                    wheel_view3.setItems(Arrays.asList(wheel_hous), i);
                }
            }
            // Asking the parent not to intercept keeps an enclosing scroll from taking the drag.
            // Returning false leaves the event to the wheel.
            wheel_view.setOnTouchListener((v, event) -> {
                wheel_view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view2.setOnTouchListener((v, event) -> {
                wheel_view2.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view3.setOnTouchListener((v, event) -> {
                wheel_view3.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            // Each wheel change reprices from all three wheels' current items multiplied by 10.
            // For CUBE2, the result of calculate is added to the base price, and the fee is shown
            // in parentheses when above 0. CUBE3 and CUBE4 show calculate_mentao alone.
            wheel_view.setOnItemSelectedListener(((selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板式定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆门套
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆门套
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            }));
            // Holds the same pricing steps as the first wheel's listener, for the second wheel.
            WheelView.OnItemSelectedListener onItemSelectedListener = (selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板式定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆门套
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆门套
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            };

            wheel_view2.setOnItemSelectedListener(onItemSelectedListener);
            wheel_view3.setOnItemSelectedListener((selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板式定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆门套
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆门套
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            });
        } else if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) { //板式定制
            int hign_x = 180;
            int hign_m = 240;
            int widht_x = 0;
            int widht_m = 0;
            int hous_x = 0;
            int hous_m = 0;
            // An unknown config leaves both width bounds at 0, which gives the single item "0".
            // The default width "92" then matches nothing.
            switch (select_config) {
                case "单开":
                    widht_x = 60;
                    widht_m = 99;
                    break;
                case "子母":
                    widht_x = 100;
                    widht_m = 150;
                    break;
                case "双开":
                    widht_x = 120;
                    widht_m = 199;
                    break;
                default:
                    break;
            }
            hous_x = 12;
            hous_m = 50;
            //高
            String[] high = Range_gao_kuan(hign_m, hign_x);
            //宽
            String[] widht = Range_gao_kuan(widht_m, widht_x);
            //厚
            String[] hou = DZmenUtils.Range_gao_kuan(hous_m, hous_x);
            String width = "92";
            if (select_config.equals("单开")) {
                width = "92";
            }
            if (select_config.equals("双开")) {
                width = "180";
            }
            if (select_config.equals("子母")) {
                width = "150";
            }
            String hous = "28";
            if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3") || productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                hous = "20";

            }
            for (int i = 0; i < high.length; i++) {
                if (high[i].equals("210")) {
                    wheel_view.setItems(Arrays.asList(high), i);
                }
            }
            for (int i = 0; i < widht.length; i++) {
                if (widht[i].equals(width)) {
                    wheel_view2.setItems(Arrays.asList(widht), i);
                }
            }
            for (int i = 0; i < hou.length; i++) {
                if (hou[i].equals(hous)) {
                    wheel_view3.setItems(Arrays.asList(hou), i);
                }
            }
            wheel_view.setOnTouchListener((v, event) -> {
                wheel_view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view2.setOnTouchListener((v, event) -> {
                wheel_view2.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view3.setOnTouchListener((v, event) -> {
                wheel_view3.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            // One listener instance serves all three wheels. Example with "单开", base price 1000
            // and wheels 220, 100, 30: calculate gets 2200, 1000, 300 and returns 93.76, so the
            // label shows the formatted 1093.76 followed by the fee of 93.76 in parentheses.
            WheelView.OnItemSelectedListener onItemSelectedListener = (selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆门套
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆门套
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            };
            wheel_view.setOnItemSelectedListener(onItemSelectedListener);
            wheel_view2.setOnItemSelectedListener(onItemSelectedListener);
            wheel_view3.setOnItemSelectedListener(onItemSelectedListener);
        } else if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) { //免漆门
            int hign_x = 50;
            int hign_m = 500;
            int widht_x = 50;
            int widht_m = 500;
            int hous_x = 4;
            int hous_m = 150;
            //高
            String[] high = Range_gao_kuan(hign_m, hign_x);
            //宽
            String[] widht = Range_gao_kuan(widht_m, widht_x);
            //厚
            String[] hou = DZmenUtils.Range_gao_kuan(hous_m, hous_x);
            String width = "92";
            if (select_config.equals("单开")) {
                width = "92";
            }
            if (select_config.equals("双开")) {
                width = "180";
            }
            if (select_config.equals("子母")) {
                width = "150";
            }
            String hous = "28";
            if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3") || productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                hous = "20";//免漆烤漆  厚初始值
            }
            for (int i = 0; i < high.length; i++) {
                if (high[i].equals("210")) {
                    wheel_view.setItems(Arrays.asList(high), i);
                }
            }
            for (int i = 0; i < widht.length; i++) {
                if (widht[i].equals(width)) {
                    wheel_view2.setItems(Arrays.asList(widht), i);
                }
            }
            for (int i = 0; i < hou.length; i++) {
                if (hou[i].equals(hous)) {
                    wheel_view3.setItems(Arrays.asList(hou), i);
                }
            }
            wheel_view.setOnTouchListener((v, event) -> {
                wheel_view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view2.setOnTouchListener((v, event) -> {
                wheel_view2.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view3.setOnTouchListener((v, event) -> {
                wheel_view3.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            // Example for CUBE3 with face "单面" and sill "包窗台" at wheels 210, 92, 25:
            // calculate_mentao gets 2100, 920, 250 and returns 294.45, which is then formatted
            // into the label.
            wheel_view.setOnItemSelectedListener((selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆门套
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆门套
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            });
            wheel_view2.setOnItemSelectedListener((selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }

            });
            wheel_view3.setOnItemSelectedListener((selectedIndex, item) -> {

                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            });
        } else if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {  //烤漆门
            int hign_x = 50;
            int hign_m = 500;
            int widht_x = 50;
            int widht_m = 500;
            int hous_x = 4;
            int hous_m = 150;
            //高
            String[] high = Range_gao_kuan(hign_m, hign_x);
            //宽
            String[] widht = Range_gao_kuan(widht_m, widht_x);
            //厚
            String[] hou = DZmenUtils.Range_gao_kuan(hous_m, hous_x);
            String width = "92";
            if (select_config.equals("单开")) {
                width = "92";
            }
            if (select_config.equals("双开")) {
                width = "180";
            }
            if (select_config.equals("子母")) {
                width = "150";
            }
            String hous = "28";
            if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3") || productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                hous = "20";//免漆烤漆  厚初始值

            }
            for (int i = 0; i < high.length; i++) {
                if (high[i].equals("210")) {
                    wheel_view.setItems(Arrays.asList(high), i);
                }
            }
            for (int i = 0; i < widht.length; i++) {
                if (widht[i].equals(width)) {
                    wheel_view2.setItems(Arrays.asList(widht), i);
                }
            }
            for (int i = 0; i < hou.length; i++) {
                if (hou[i].equals(hous)) {
                    wheel_view3.setItems(Arrays.asList(hou), i);
                }
            }
            wheel_view.setOnTouchListener((v, event) -> {
                wheel_view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view2.setOnTouchListener((v, event) -> {
                wheel_view2.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view3.setOnTouchListener((v, event) -> {
                wheel_view3.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view.setOnItemSelectedListener((selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆门套
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆门套
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            });
            wheel_view2.setOnItemSelectedListener((selectedIndex, item) -> {
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }

            });
            wheel_view3.setOnItemSelectedListener((selectedIndex, item) -> {

                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE2")) {//板材定制
                    Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    Double o = price + productsBeans.getProduct_price();
                    product_price_men = StrUtils.Format(o + "");
                    select_produce_pice.setText("¥" + product_price_men);
                    if (price > 0) {
                        select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                    }
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE3")) {//免漆
                    Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
                if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                    Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                    product_price_men = StrUtils.Format(price + "");
                    select_produce_pice.setText("¥ " + product_price_men);
                }
            });
        } else { //非定制产品 滚轮无数据
            wheel_view.setOnTouchListener((v, event) -> {
                wheel_view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view2.setOnTouchListener((v, event) -> {
                wheel_view2.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
            wheel_view3.setOnTouchListener((v, event) -> {
                wheel_view3.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        }
        // When isdecimal is "1", the quantity field is limited to number input.
        if (productsBeans.getIsdecimal() != null) {
            if (productsBeans.getIsdecimal().equals("1")) {
                select_produce_number.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        // productSize starts as the bean's size text. The second '*' element prefills the custom
        // width field, so "200*90" puts 90 there.
        productSize = productsBeans.getProduct_size();
        String[] split = productsBeans.getProduct_size().split("\\*");
        if (split.length > 1) {
            et_dzkuan.setText(split[1]);
        }
        // The image click opens LookImageActivity with the same image URL passed as img_url.
        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(productsBeans.getProduct_image()), select_produce_image, 5);
        select_produce_image.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, LookImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("img_url", ImagUtils.setProductImgUrl(productsBeans.getProduct_image()));
            intent.putExtras(bundle);
            startActivity(intent);
            this.overridePendingTransition(com.qd.testcodeobfuscation.R.attr.layout_constraintGuide_percent, com.qd.testcodeobfuscation.R.attr.layout_constraintHeight_default);//需在startActivity()之后调用

        });

        // The first match uses the bean's own choices. selectProduce updates selectzdqdl,
        // packselectNum and selectPcs_dj, and the summary just below reads them.
        productCode = selectProduce(productsBeans.getGas_style(), productsBeans.getProduct_color(), productsBeans.getGas_type(), select_produce_image, select_produce_pice);
        String summarys = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        // An empty minimum order is turned into "0" before parsing, so no minimum is added to the
        // summary.
        if (selectzdqdl.equals("")) {
            selectzdqdl = "0";
        }
        if (Integer.parseInt(selectzdqdl) > 0) {
            summarys = summarys + " 最低起订:" + selectzdqdl;
        }
        // The pack count appears only when the current unit is PACK and the count is above 0, e.g.
        // a count of 6 adds the whole-box text with 6.
        if (selectPcs_dj.equals("PACK")) {//箱包是否大于一
            if (packselectNum > 0) {
                summarys = summarys + " 整箱起订(" + packselectNum + ")";
            }
        }
        select_produce_info.setText(summarys);

        // selectPcs_dj is reset to this product's own unit after the summary, so the size rows
        // below follow the tapped product. Chip handlers later use whatever selectProduce stores.
        selectPcs_dj = productsBeans.getPcs_dj();
        // PCS shows the length row, SQUARE adds the width row, the CUBE family shows the custom
        // door block, and any other unit hides the size area.
        if (selectPcs_dj.equalsIgnoreCase("PCS")) { //长
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);

        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//正方形有宽长 板材定制
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
//有高宽厚 板式定制
            et_dzlength.setVisibility(View.GONE);
            ll_dizhi_chang.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
            rl_chicun.setVisibility(View.VISIBLE);

        } else {  //隐藏长 方形

            ll_dizhi_chang.setVisibility(View.GONE);
            et_dzlength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.GONE);
        }

        // Config chips get ids from 100, colour chips from 1000 and gas chips from 10000. Each
        // click handler selects the child whose id equals the clicked view's id and clears the
        // rest, giving one choice per row. The chip that matches the bean's current value starts
        // selected.
        for (int i = 0; i < config.length; i++) {
            RadioButton hobbyButton = (RadioButton) this.mInflater.inflate(R.layout.selectproduct_keda_text, select_produce_infoView_config, false);
            hobbyButton.setText(config[i]);
            if (config[i].equals(productsBeans.getGas_style())) {
                hobbyButton.setSelected(true);
            }
            hobbyButton.setId(i + 100);
            hobbyButton.setOnClickListener(v -> {
                for (int ii = 0; ii < select_produce_infoView_config.getChildCount(); ii++) {
                    if (select_produce_infoView_config.getChildAt(ii).getId() == v.getId()) {
                        select_produce_infoView_config.getChildAt(ii).setSelected(true);
                    } else {
                        select_produce_infoView_config.getChildAt(ii).setSelected(false);
                    }
                }
                // Besides the steps shared with the colour and gas handlers, a config change
                // refills the width wheel with the new config's range and default width.
                select_config = ((RadioButton) v).getText().toString();
                String width = "92";
                //这里重新定制计算赋值宽度
                int widht_x = 0;
                int widht_m = 0;
                switch (select_config) {
                    case "单开":
                        widht_x = 60;
                        widht_m = 99;
                        width = "92";
                        break;
                    case "子母":
                        widht_x = 100;
                        widht_m = 150;
                        width = "150";
                        break;
                    case "双开":
                        widht_x = 120;
                        widht_m = 199;
                        width = "180";
                        break;
                    default:
                        break;
                }
                // An unknown config gives the one-item range "0", so "92" matches nothing and the
                // width wheel keeps its items.
                String[] widht = Range_gao_kuan(widht_m, widht_x);
                for (int j = 0; j < widht.length; j++) {
                    if (widht[j].equals(width)) {
                        Log.i("chuishen", "showPopu: 重新set宽度");
                        wheel_view2.setItems(Arrays.asList(widht), j);
                    }
                }
                // The new config is matched against pro, which may change the code, image, price,
                // minimum order and unit that the summary and rows below read.
                productCode = selectProduce(select_config, select_color, select_gas, select_produce_image, select_produce_pice);

                String summary = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
                // An empty or null minimum order counts as 0.
                // selectProduce may have just replaced it with the server value.
                if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
                    summary = summary + " 最低起订:" + selectzdqdl;
                }
                if (selectPcs_dj.equals("PACK")) {//箱包是否大于一
                    if (packselectNum > 0) {
                        summary = summary + " 整箱起订(" + packselectNum + ")";
                    }
                }
                if (selectPcs_dj.equalsIgnoreCase("PCS")) { //长
                    ll_dizhi_chang.setVisibility(View.VISIBLE);
                    et_dzlength.setVisibility(View.VISIBLE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.GONE);
                    rl_chicun.setVisibility(View.VISIBLE);

                } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//正方形有宽长
                    ll_dizhi_chang.setVisibility(View.VISIBLE);
                    et_dzlength.setVisibility(View.VISIBLE);
                    ll_dizhikuan.setVisibility(View.VISIBLE);
                    ll_dingzhi.setVisibility(View.GONE);
                    rl_chicun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//有高宽厚
                    et_dzlength.setVisibility(View.GONE);
                    ll_dizhi_chang.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.VISIBLE);
                    rl_chicun.setVisibility(View.VISIBLE);

                } else {  //隐藏长 方形
                    ll_dizhi_chang.setVisibility(View.GONE);
                    et_dzlength.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.GONE);
                    rl_chicun.setVisibility(View.GONE);
                }
                select_produce_info.setText(summary);
                // Repricing runs only when a non-empty code was found. CUBE2 adds calculate to the
                // base price, while CUBE3 and CUBE4 use calculate_mentao alone.
                if (!StrUtils.isString(productCode)) {//产品ID不是空
                    if (selectPcs_dj.equals("CUBE2")) {//板材定制
                        Double price = calculate(select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                        Double o = price + productsBeans.getProduct_price();
                        product_price_men = StrUtils.Format(o + "");
                        select_produce_pice.setText("¥" + product_price_men);
                        if (price > 0) {
                            select_produce_pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(price + "") + ")");
                        }
                    }
                    if (selectPcs_dj.equals("CUBE3")) {//免漆
                        Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(price + "");
                        select_produce_pice.setText("¥ " + product_price_men);
                    }
                    if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                        Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(price + "");
                        select_produce_pice.setText("¥ " + product_price_men);
                    }

                }
            });
            select_produce_infoView_config.addView(hobbyButton);
        }
        // Each colour chip's listener is built with this activity, the colour FlowLayout, the
        // views to update, the three wheels and the bean. The gas chips below get the same set
        // with their own FlowLayout.
        for (int i = 0; i < colours.length; i++) {
            RadioButton hobbyButton = (RadioButton) this.mInflater.inflate(R.layout.selectproduct_keda_text, select_produce_infoView_color, false);
            hobbyButton.setId(i + 1000);
            hobbyButton.setText(colours[i]);
            if (colours[i].equals(productsBeans.getProduct_color())) {
                hobbyButton.setSelected(true);
            }
            hobbyButton.setOnClickListener(new ProductsQueryActivityShowPopu15Listener(this, select_produce_infoView_color, select_produce_image, select_produce_pice, select_produce_info, ll_dizhi_chang, et_dzlength, ll_dizhikuan, ll_dingzhi, rl_chicun, wheel_view, wheel_view2, wheel_view3, productsBeans));
            select_produce_infoView_color.addView(hobbyButton);
        }
        for (int i = 0; i < gasClass.length; i++) {
            RadioButton hobbyButton = (RadioButton) this.mInflater.inflate(R.layout.selectproduct_keda_text, select_produce_infoView_gas, false);
            hobbyButton.setId(i + 10000);
            hobbyButton.setText(gasClass[i]);
            if (gasClass[i].equals(productsBeans.getGas_type())) {
                hobbyButton.setSelected(true);
            }
            hobbyButton.setOnClickListener(new ProductsQueryActivityShowPopu16Listener(this, select_produce_infoView_gas, select_produce_image, select_produce_pice, select_produce_info, ll_dizhi_chang, et_dzlength, ll_dizhikuan, ll_dingzhi, rl_chicun, wheel_view, wheel_view2, wheel_view3, productsBeans));
            select_produce_infoView_gas.addView(hobbyButton);
        }
        // Uses the keDa_select_dialog style and cannot be cancelled with back. Window gravity,
        // padding and width are set after setContentView so the sheet sits at the bottom at full
        // width.
        clearDialog = new Dialog(this, R.style.keDa_select_dialog);
        clearDialog.setCancelable(false);//不可通过返回按钮取消
        clearDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tip text exists only for CUBE2 and for CUBE3 or CUBE4, and other units return at once.
        // Any tip already anchored to msg_linear is dismissed first, so repeated taps show a
        // single popup.
        msg_linear.setOnClickListener(v -> {
            String tip = "";
            if (selectPcs_dj.equals("CUBE2")) { //板式
                tip = "高宽厚都没有超出的按标准定价，如果超出标准：高超出标准则超出部分按3元/cm，宽超出标准则超出部分按5元/cm，厚超出标准则超出部分按220元/平方米（标准：单开门2100*920*280，双开门2100*1800*280，子母门2100*1500*280）";
            } else if (selectPcs_dj.equals("CUBE3") || selectPcs_dj.equals("CUBE4")) {
                tip = "免漆：1、单面按40元/米计算；2、双面按48元/米计算。烤漆：1、单面按60元/米计算；2、双面按68元/米计算厚超出标准则超出部分按175元/平方米（门套标准厚度为200mm）";
            } else {
                return;
            }
            mRxPopupViewManager.findAndDismiss(msg_linear);
            RxPopupView.Builder builder = new RxPopupView.Builder(this, msg_linear, (ViewGroup) view.getRootView(), tip, 3);
            builder.setAlign(0);
            mRxPopupViewManager.show(builder.build());
        });
        Window dialogWindow = clearDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        // The close icon is the only control in this picker that dismisses the dialog.
        select_produce_close.setOnClickListener(v -> {
            clearDialog.dismiss();
        });
        clearDialog.show();//显示对话框
    }

    /**
     * Handles a tap on a colour chip. It makes the tapped chip the only selected child, stores its
     * text in select_color, rematches the variant, and rebuilds the summary and size rows from
     * selectPcs_dj. When a code is found, only CUBE3 and CUBE4 are repriced, from the three
     * wheels' current items.
     */
    public void _lambda$showPopu$15$ProductsQueryActivity(FlowLayout select_produce_infoView_color, ImageView select_produce_image, TextView select_produce_pice, TextView select_produce_info, LinearLayout ll_dizhi_chang, EditText et_dzlength, LinearLayout ll_dizhikuan, LinearLayout ll_dingzhi, RelativeLayout rl_chicun, WheelView wheel_view, WheelView wheel_view2, WheelView wheel_view3, ProductsBean productsBeans, View v) {
        for (int ii = 0; ii < select_produce_infoView_color.getChildCount(); ii++) {
            if (select_produce_infoView_color.getChildAt(ii).getId() == v.getId()) {
                select_produce_infoView_color.getChildAt(ii).setSelected(true);
            } else {
                select_produce_infoView_color.getChildAt(ii).setSelected(false);
            }
        }
        select_color = ((RadioButton) v).getText().toString();
        productCode = selectProduce(select_config, select_color, select_gas, select_produce_image, select_produce_pice);
        String summary = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        // An empty or null minimum order counts as 0 here too, so nothing is appended for it.
        if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
            summary = summary + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK")) {//箱包是否大于一
            if (packselectNum > 0) {
                summary = summary + " 整箱起订(" + packselectNum + ")";
            }
        }
        select_produce_info.setText(summary);
        if (selectPcs_dj.equalsIgnoreCase("PCS")) { //长
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);

        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//正方形有宽长
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//有高宽厚
            et_dzlength.setVisibility(View.GONE);
            ll_dizhi_chang.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
            rl_chicun.setVisibility(View.VISIBLE);

        } else {  //隐藏长 方形
            ll_dizhi_chang.setVisibility(View.GONE);
            et_dzlength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.GONE);
        }
        if (!StrUtils.isString(productCode)) {//产品ID不是空
            if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {//免漆
                Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(price + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(price + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
        }
    }

    /**
     * Handles a tap on a gas chip in the same way as the colour handler, storing the chip text in
     * select_gas. Because select_gas is the face option of calculate_mentao, this change can move
     * a CUBE3 or CUBE4 price between the single and double face rates.
     */
    public void _lambda$showPopu$16$ProductsQueryActivity(FlowLayout select_produce_infoView_gas, ImageView select_produce_image, TextView select_produce_pice, TextView select_produce_info, LinearLayout ll_dizhi_chang, EditText et_dzlength, LinearLayout ll_dizhikuan, LinearLayout ll_dingzhi, RelativeLayout rl_chicun, WheelView wheel_view, WheelView wheel_view2, WheelView wheel_view3, ProductsBean productsBeans, View v) {
        for (int ii = 0; ii < select_produce_infoView_gas.getChildCount(); ii++) {
            if (select_produce_infoView_gas.getChildAt(ii).getId() == v.getId()) {
                select_produce_infoView_gas.getChildAt(ii).setSelected(true);
            } else {
                select_produce_infoView_gas.getChildAt(ii).setSelected(false);
            }
        }
        select_gas = ((RadioButton) v).getText().toString();
        productCode = selectProduce(select_config, select_color, select_gas, select_produce_image, select_produce_pice);//提示产品id
        String summary = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
            summary = summary + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK")) {//箱包是否大于一
            if (packselectNum > 0) {
                summary = summary + " 整箱起订(" + packselectNum + ")";
            }
        }
        select_produce_info.setText(summary);
        if (selectPcs_dj.equalsIgnoreCase("PCS")) { //长
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);

        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//正方形有宽长
            ll_dizhi_chang.setVisibility(View.VISIBLE);
            et_dzlength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//有高宽厚
            et_dzlength.setVisibility(View.GONE);
            ll_dizhi_chang.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
            rl_chicun.setVisibility(View.VISIBLE);

        } else {  //隐藏长方形
            ll_dizhi_chang.setVisibility(View.GONE);
            et_dzlength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
            rl_chicun.setVisibility(View.GONE);
        }
        if (!StrUtils.isString(productCode)) {//产品ID不是空
            if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {//免漆
                Double price = calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(price + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
            if (productsBeans.getPcs_dj().equalsIgnoreCase("CUBE4")) {//烤漆
                Double price = calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheel_view.getSelectedItem()) * 10, Double.parseDouble(wheel_view2.getSelectedItem()) * 10, Double.parseDouble(wheel_view3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(price + "");
                select_produce_pice.setText("¥ " + product_price_men);
            }
        }
    }

    /**
     * @param peizhi 配置 单开其他
     */
    private String selectProduce(String peizhi, String color, String gas, ImageView select_produce_image, TextView select_produce_pice) {
        // Finds the first variant in pro that matches the given choices and returns its product
        // code, or "" when none matches. The branch is picked by testing each argument against ""
        // with !=, in this order: all three, then config with colour, config with gas, colour with
        // gas, and each one alone.
        String code = "";
        if (peizhi != "" && color != "" && gas != "") { //选择三个确定code
            for (int i = 0; i < pro.size(); i++) {
                // On a full match, the image, price text, minimum order, pack number and unit all
                // come from this variant, and the loop stops.
                if (pro.get(i).getGas_style().equals(peizhi) && pro.get(i).getGas_type().equals(gas) && pro.get(i).getProduct_color().equals(color)) {
                    code = pro.get(i).getProduct_code();
                    GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                    select_produce_pice.setText(" ¥ " + pro.get(i).getProduct_price());
                    selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                    // pack_num goes through Integer.parseInt, so the matched variant must carry a
                    // numeric pack_num.
                    packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                    selectPcs_dj = pro.get(i).getPcs_dj();
                    break;
                }
                // Reached only on the last row when nothing matched, because a match breaks or
                // returns first. It shows the placeholder box image and a zero price. An empty pro
                // skips the loop and changes nothing.
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥:0");
                }
            }
        } else if (peizhi != "" && color != "") { //根据颜色配置获取
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(peizhi) && pro.get(i).getProduct_color().equals(color)) {
                    code = pro.get(i).getProduct_code();
                    // In the partial branches, a matched variant updates the display only when its
                    // code passes StrUtils.isString's check, but its code is returned either way.
                    if (!StrUtils.isString(code)) {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                        select_produce_pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return code;
                }
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥:0");
                }
            }
        } else if (peizhi != "" && gas != "") {
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(peizhi) && pro.get(i).getGas_type().equals(gas)) {
                    code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(code)) {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                        select_produce_pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return code;
                }
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥:0");
                }
            }
        } else if (color != "" && gas != "") { //颜色 气体
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getProduct_color().equals(color) && pro.get(i).getGas_type().equals(gas)) {
                    code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(code)) {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                        select_produce_pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return code;
                }
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥:0");
                }
            }
        } else if (peizhi != "") { //配置选择
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(peizhi)) {
                    code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(code)) {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                        select_produce_pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return code;
                }
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥ :0");
                }
            }
        } else if (color != "") {
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getProduct_color().equals(color)) {
                    code = pro.get(i).getProduct_code();
                    Log.e("选择颜色数据" + i, "color=" + color + "***" + pro.get(i).getProduct_color() + "****" + code);
                    if (!StrUtils.isString(code)) {
                        selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        select_produce_pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return code;
                }
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥:0");
                }
            }
        } else if (gas != "") {
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_type().equals(gas)) {
                    code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(code)) {
                        selectzdqdl = pro.get(i).getZdqdl();//获取最低起订量
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), select_produce_image, 5);
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        select_produce_pice.setText("¥ " + pro.get(i).getProduct_price());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return code;
                }
                if (i == pro.size() - 1) {
                    select_produce_image.setImageDrawable(getResources().getDrawable(R.mipmap.stock_simple_box));
                    select_produce_pice.setText("¥:0");
                }
            }
        }
        // Reached after the full-match branch, after a loop that found nothing, or when no branch
        // applied. In the last case the result is "".
        return code;
    }

    /**
     * Left empty, so results delivered to this callback are discarded.
     */
    @Override
    public void onMoreTypeProduct(String result) {

    }
}
