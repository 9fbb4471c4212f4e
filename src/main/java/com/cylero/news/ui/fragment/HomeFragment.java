/*
 * Builds the home tab around the signed-in user's stored role, brand and phone values, which
 * decide which panels are shown and which requests are sent. initView reads those values and the
 * current year and month. initData builds the menu grid, the product and promotion lists, the
 * ranking pager and the update check. loadData asks the presenter for news, banner images,
 * discount info and the role's monthly summary, and the presenter answers through the IHomeView
 * callbacks, which parse the JSON text and fill the banner, the summary cards and a notice dialog.
 * The menu, product and promotion lists are loaded directly with OkGo and filled in their own
 * callbacks.
 */
package com.cylero.news.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.api.Api;
import com.brarebex.dialog.UpdateDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aop.SingleClick;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.FavorableModel;
import com.cylero.news.model.ProductMostModel;
import com.cylero.news.model.bean.ImageBean;
import com.cylero.news.model.rows.ImageRows;
import com.cylero.news.model.rows.ProductSoonModel;
import com.cylero.news.ui.activity.BalanceActivity;
import com.cylero.news.ui.activity.BrowserActivity;
import com.cylero.news.ui.activity.FavorableActivity;
import com.cylero.news.ui.activity.MoreMenuActivity;
import com.cylero.news.ui.activity.NewsListActivity;
import com.cylero.news.ui.activity.NoPlacedActivity;
import com.cylero.news.ui.activity.ProductDetial;
import com.cylero.news.ui.activity.ProductMostActivity;
import com.cylero.news.ui.activity.UnsalableActivity;
import com.cylero.news.ui.adapter.FavorableAdapter;
import com.cylero.news.ui.adapter.MyLoader;
import com.cylero.news.ui.adapter.ProductMostAdapter;
import com.cylero.news.ui.adapter.ProductSoonAdapter;
import com.cylero.news.ui.base.BaseFragment;
import com.cylero.news.ui.presenter.IHomePresenter;
import com.cylero.news.utils.ListUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IHomeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.menu.MenuAdapter;
import com.menu.MenuModel;
import com.menu.StartWindow;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as both the presenter's view and the banner's click listener; banner positions match
 * mImageRows rows because list_path is filled from those rows in the same order.
 */
public class HomeFragment extends BaseFragment<IHomePresenter> implements IHomeView, OnBannerListener {

    @BindView(R.id.public_top_title)
    TextView publicTopTitle;

    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.img_news)
    ImageView img_news;
    @BindView(R.id.ll_qyjl_info)
    LinearLayout ll_qyjl_info;

    @BindView(R.id.ll_zddm_info)
    LinearLayout ll_zddm_info;

    @BindView(R.id.tv_khrw)
    TextView tv_khrw;
    @BindView(R.id.tv_ywacrw)
    TextView tv_ywacrw;
    @BindView(R.id.tv_wanchenglu)
    TextView tv_wanchenglu;
    @BindView(R.id.tv_ndtj)
    TextView tv_ndtj;
    @BindView(R.id.tv_pm)
    TextView tv_pm;

    @BindView(R.id.tv_qyjl_wcl)
    TextView tv_qyjl_wcl;
    @BindView(R.id.tv_yuerenwu)
    TextView tv_yuerenwu;
    @BindView(R.id.tv_shijiwancheng)
    TextView tv_shijiwancheng;

    @BindView(R.id.ll_baojing)
    LinearLayout ll_baojing;
    @BindView(R.id.ll_ph)
    LinearLayout ll_ph;
    @BindView(R.id.ll_zjgm)
    LinearLayout ll_zjgm;
    @BindView(R.id.ll_zdjh)
    LinearLayout ll_zdjh;
    @BindView(R.id.tv_zddm_jb)
    TextView tv_zddm_jb;
    @BindView(R.id.tv_zddm_ye)
    TextView tv_zddm_ye;

    @BindView(R.id.view_pager)
    ViewPager2 view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.home_recy)
    RecyclerView homeRecy;
    @BindView(R.id.rc_product_most)
    RecyclerView rc_product_most;
    @BindView(R.id.rc_product_soon)
    RecyclerView rc_product_soon;
    @BindView(R.id.rc_favorable)
    RecyclerView rc_favorable;
    /**
     * Adapters are created by setMenu and the *Init methods; the product and promotion adapters
     * stay null for roles that never call those methods.
     */
    MenuAdapter menuAdapter;
    ProductSoonAdapter productSoonAdapter;
    ProductMostAdapter productMostAdapter;
    FavorableAdapter favorableAdapter;
    /**
     * listModel drives the grid and may be cut down; moreModel is a second parse of the same
     * response and is passed to MoreMenuActivity.
     */
    MenuModel listModel, moreModel;
    Gson gson = new Gson();

    /**
     * Brand code from stored user data; the value "BIGDIPPER" hides the news icon in initData.
     */
    private String Brand = "";

    @SingleClick
    @OnClick({R.id.img_news, R.id.ll_noplaced,R.id.ll_zddm_info,R.id.ll_zhixiao,R.id.tv_most})
    public void onViewClicked(View view) {
        Intent intent;
        // Each bound view opens one activity with no extras.
        switch (view.getId()) {
            case R.id.img_news:
                intent = new Intent(getActivity(), NewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_noplaced:
                intent = new Intent(getActivity(), NoPlacedActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zddm_info:
                intent = new Intent(getActivity(), BalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zhixiao:
                intent = new Intent(getActivity(), UnsalableActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_most:
                intent = new Intent(getActivity(), ProductMostActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Notice rows filled by onNewListSuccess; the list is cleared before each refill, so the
     * dialog only sees the latest response.
     */
    private ArrayList<HashMap<String, String>> list_bdnews = new ArrayList<>();
    ImageRows mImageRows;
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());
    private String yhjb = "";
    /**
     * Banner image paths, created empty in initData and appended by onHomeSowingMapSuccess; the
     * banner is given this same list.
     */
    ArrayList<String> list_path;
    /**
     * year, month and monthStr are set in initView and sent with the summary requests in loadData,
     * so initView has to run first.
     */
    private int year;
    private int month;
    private String monthStr;
    /**
     * Tab titles for the ranking pager, in the same order as the fragments added in initViewpage.
     */
    final String[] tabs = new String[]{"销售排行", "回款排行", "销量排行"};


    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected IHomePresenter createPresenter() {
        return new IHomePresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Brand  = StrUtils.getUserDataXX("BRAND", mActivity);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        mStateView.setEmptyResource(com.chaychan.uikit.R.layout.page_no_empty);
        mStateView.setRetryResource(com.chaychan.uikit.R.layout.page_net_error);
        publicTopTitle.setText(tsp.getType());
        // yhjb holds the role text stored under YHZ; initData and loadData both branch on it.
        yhjb = StrUtils.getUserDataXX("YHZ", mActivity);
        Time time = new Time();
        time.setToNow();
        year = time.year;
        // android.text.format.Time counts months from 0, hence the +1. For the third month, month
        // becomes 3 and monthStr becomes "03", so the request always gets two digits.
        month = time.month + 1;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
    }

    @Override
    public void initData() {
        //设置轮播的基础数据
        list_path = new ArrayList<>();
        // The menu loads for every role; the blocks below add sections by role.
        setMenu();
        // Store roles get all three product and promotion lists unless their stored SJ value
        // equals the fixed number checked here; the manager branch skips its lists on the same
        // number.
        if (yhjb.contains("终端店面") && !StrUtils.getUserDataXX("SJ",mActivity).equals("19900000000") ) {
            ProductSoonInit();
            ProductMostInit();
            FavorableInit();
        }
        // These three roles show ll_baojing and ll_ph and always get the ranking pager; they get
        // the frequent-product and promotion lists but never the ProductSoon list.
        if (yhjb.equals("区域经理")||yhjb.equals("总监")||yhjb.equals("财务")){
            ll_baojing.setVisibility(View.VISIBLE);
            ll_ph.setVisibility(View.VISIBLE);
            if (!StrUtils.getUserDataXX("SJ",mActivity).equals("19900000000")){
                ProductMostInit();
                FavorableInit();
            }
            initViewpage();
        }
        if (Brand.equals("BIGDIPPER")){
            img_news.setVisibility(View.GONE);
        }
        // When the SDK reports a newer build, UpdateDialog shows its version, notes and download
        // link, and it is forced when the SDK says so. Failures, an absent version and any thrown
        // exception are ignored, so the page still loads.
        try {
            PgyerSDKManager.checkVersionUpdate(getActivity(), new CheckoutCallBack() {
                @Override
                public void onNewVersionExist(CheckSoftModel checkSoftModel) {
                    if (checkSoftModel.isBuildHaveNewVersion()) {
                        new UpdateDialog.Builder(getActivity())
                                .setVersionName(checkSoftModel.getBuildVersion())
                                .setForceUpdate(checkSoftModel.isNeedForceUpdate())
                                .setUpdateLog(checkSoftModel.getBuildUpdateDescription())
                                .setDownloadUrl(checkSoftModel.getDownloadURL())
                                .show();
                    }

                }

                @Override
                public void onFail(String s) {

                }

                @Override
                public void onNonentityVersionExist(String s) {

                }
            });
        }catch (Exception e){

        }

    }

    @Override
    public void loadData() {
        // A non-empty answer to this news request opens the notice dialog through
        // onNewListSuccess.
        mPresenter.getBdNewList(URLinterface.URL + URLinterface.urlReadNewList, StrUtils.getUserDataXX("DWDM", mActivity));
        mPresenter.getHomeSowing(StrUtils.textToUrlCode_one("艾订货"));
        mPresenter.getHomeDiscount(StrUtils.getUserDataXX("DWDM", Myappliaction.getContext()));
        // At most one summary request is sent. Store roles are matched with contains and the
        // others by exact text, so a role matching none of them gets no summary card. The manager
        // request sends the URL-encoded XM name, while the director and finance request sends only
        // the date.
        if (yhjb.contains("终端店面")) {
            ll_zddm_info.setVisibility(View.VISIBLE);
            mPresenter.getHomeDistributor(URLinterface.URL + URLinterface.HomeToday_JXS, StrUtils.getUserDataXX("DWDM", Myappliaction.getContext()), year + "", monthStr);
        } else if (yhjb.equals("区域经理")) {
            ll_qyjl_info.setVisibility(View.VISIBLE);
            mPresenter.getHomeDay_jj(URLinterface.URL + URLinterface.HomeToday_QYJL, StrUtils.textToUrlCode_one(StrUtils.getUserDataXX("XM", Myappliaction.getContext())), year + "", monthStr);
        } else if (yhjb.equals("财务")||yhjb.equals("总监")) {
            ll_qyjl_info.setVisibility(View.VISIBLE);
            mPresenter.getHomeDay_zj(URLinterface.URL + URLinterface.HomeToday_ZJ, year + "", monthStr);
        }
    }
    /**
     * Sets a four-column grid and fills it from the menu endpoint, keyed by the stored SJ value.
     * Tapping the item with gnid "9999" opens MoreMenuActivity with the full model, and any other
     * gnid is handed to StartWindow.getMenuName.
     */
    private void setMenu() {
        menuAdapter = new MenuAdapter(getActivity());
        homeRecy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter.setOnItemClickListener((viewHolder, view, position) -> {
            if (menuAdapter.getData().get(position).getGnid().equals("9999")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MoreMenuActivity.class);
                intent.putExtra("data", moreModel);
                startActivity(intent);
            } else {
                StartWindow.getMenuName(menuAdapter.getData().get(position).getGnid(), getContext());
            }

        });
        homeRecy.setAdapter(menuAdapter);
        OkGo.<String>post(URLinterface.URL + Api.GET_ADH_MENU)
                .params("lxfs",StrUtils.getUserDataXX("SJ",mActivity))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        listModel = gson.fromJson(response.body(), MenuModel.class);
                        // Parsed a second time so the model sent to MoreMenuActivity keeps the
                        // full row list, since adding to the subList below also changes
                        // listModel's rows.
                        moreModel = gson.fromJson(response.body(), MenuModel.class);
                        // A null parse means there is no menu: a toast asks the user to contact
                        // the administrator and nothing is saved.
                        if (listModel==null){
                            Toast.makeText(mActivity, "请联系管理员分配菜单权限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Flags from the first totals entry are saved to RxSPTool. When totals is
                        // null, is_fq and is_shm are cleared to empty strings, but an empty totals
                        // list leaves earlier values in place.
                        if (listModel.getTotals() != null){
                            if (listModel.getTotals().size() != 0){
                                RxSPTool.putString(getActivity(),"yhz",listModel.getTotals().get(0).getYhz());
                                RxSPTool.putString(getActivity(),"is_fq",listModel.getTotals().get(0).getIs_fq());
                                RxSPTool.putString(getActivity(),"is_shm",listModel.getTotals().get(0).getIs_fq());
                            }

                        }else {
                            RxSPTool.putString(getActivity(),"is_fq","");
                            RxSPTool.putString(getActivity(),"is_shm","");
                        }
                        if (listModel.getRows().size() == 0) return;
                        // Up to eight rows fill two grid rows of four. With more, such as 12 rows,
                        // the first seven are kept and an added "9999" item fills the eighth cell
                        // as the way to reach the rest.
                        if (listModel.getRows().size() <= 8) {
                            menuAdapter.setData(listModel.getRows());
                        } else {
                            List<MenuModel.RowsBean> list = listModel.getRows().subList(0, 7);
                            list.add(new MenuModel.RowsBean("", "更多", "9999", ""));
                            menuAdapter.setData(list);
                        }
                    }
                });
    }
    /**
     * Creates three ranking fragments into fragments. The adapter returns them by position and the
     * mediator titles each tab from tabs at the same index, so the fixed count of 3 has to match
     * both arrays.
     */
    private void initViewpage(){
        fragments.add(XiaoshouPhFragment.newInstance());
        fragments.add(HuikuanPhFragment.newInstance());
        fragments.add(XiaoliangPhFragment.newInstance());
        view_pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });

        new TabLayoutMediator(tab_layout, view_pager,
                (tab, position) -> tab.setText(tabs[position])

                ).attach();
    }

    /**
     * Shows ll_zdjh, sets a three-column grid and loads page 1 of GET_PRODUCT_MOST, filtered by
     * the URL-encoded QXDJ value. Tapping an item opens ProductDetial with its product_id.
     */
    private void ProductMostInit() {
        ll_zdjh.setVisibility(View.VISIBLE);
        productMostAdapter = new ProductMostAdapter(getActivity());
        rc_product_most.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        productMostAdapter.setOnItemClickListener((viewHolder, view, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetial.class);
            intent.putExtra("product_id", productMostAdapter.getItem(position).getProduct_id());
            startActivity(intent);
        });
        rc_product_most.setAdapter(productMostAdapter);
        OkGo.<String>post(URLinterface.getURL() + Api.GET_PRODUCT_MOST)
                .params("page", 1)
                .params("LS.QXDJ", StrUtils.textToUrlCode_one(StrUtils.getUserDataXX("QXDJ", Myappliaction.getContext())))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProductMostModel model = gson.fromJson(response.body(), ProductMostModel.class);
                        if (model == null) {
                            ll_zdjh.setVisibility(View.GONE);
                            return;
                        }
                        // The section stays only when the total is above 15, so a total of 15
                        // hides it and 16 keeps it. The rows are set on the adapter either way.
                        if (model.getTotal() == 0 || model.getTotal() <= 15) {
                            ll_zdjh.setVisibility(View.GONE);
                        }
                        productMostAdapter.setData(model.getRows());
                    }
                });
    }

    /**
     * Loads page 1 of GET_PRODUCT_SOON for the stored DWDM code into a two-column grid. ll_zjgm is
     * hidden on each response and shown again only when rows come back, so a null model or an
     * empty list leaves it hidden.
     */
    private void ProductSoonInit() {
        productSoonAdapter = new ProductSoonAdapter(getActivity());
        rc_product_soon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        productSoonAdapter.setOnItemClickListener((viewHolder, view, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetial.class);
            intent.putExtra("product_id", productSoonAdapter.getItem(position).getProduct_id());
            startActivity(intent);
        });
        rc_product_soon.setAdapter(productSoonAdapter);
        OkGo.<String>post(URLinterface.getURL() + Api.GET_PRODUCT_SOON)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", getActivity()))
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProductSoonModel model = gson.fromJson(response.body(), ProductSoonModel.class);
                        ll_zjgm.setVisibility(View.GONE);
                        if (model == null) return;
                        if (model.getRows().size() == 0) return;
                        ll_zjgm.setVisibility(View.VISIBLE);
                        productSoonAdapter.setData(model.getRows());
                    }
                });
    }


    /**
     * Fills a vertical list of promotions for the DWDM code. A tap passes code, tjd_images,
     * tjd_name and sssj2 to FavorableActivity as code, img_url, title and end_time, and a null
     * parse leaves the list empty.
     */
    private void FavorableInit() {
        favorableAdapter = new FavorableAdapter(getActivity());
        rc_favorable.setLayoutManager(new LinearLayoutManager(getActivity()));
        favorableAdapter.setOnItemClickListener((viewHolder, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FavorableActivity.class);
            intent.putExtra("code", favorableAdapter.getItem(position).getCode());
            intent.putExtra("img_url", favorableAdapter.getItem(position).getTjd_images());
            intent.putExtra("title", favorableAdapter.getItem(position).getTjd_name());
            intent.putExtra("end_time", favorableAdapter.getItem(position).getSssj2());
            startActivity(intent);
        });
        rc_favorable.setAdapter(favorableAdapter);
        OkGo.<String>post(URLinterface.getURL() + Api.GET_HUODONG_LIST)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", getActivity()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FavorableModel model = gson.fromJson(response.body(), FavorableModel.class);
                        if (model == null) return;
                        favorableAdapter.setData(model.getRows());
                    }
                });
    }

    /**
     * Configures the banner over list_path with a three-second auto-play interval and this
     * fragment as click listener, calling start only after every setting. It is called only once
     * paths have been added.
     */
    private void initView() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔并开启自动轮播
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    /**
     * Shows a full-screen dialog that Back cannot close, rendering the last entry of news as HTML.
     * Confirming reports that entry's newids through getNewYd and closes the dialog, while
     * cancelling closes it and also finishes the host activity.
     */
    private void readNewAppDialog(ArrayList<HashMap<String, String>> news) {
        final String newids;
        //获取view
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_tz_cd, null);
        WebView text_content = view.findViewById(R.id.dialog_qrsk_content_web);
        Button btn_determine = view.findViewById(R.id.dialog_qrsk_btn_determine);
        Button btn_cancel = view.findViewById(R.id.dialog_qrsk_btn_cancel);
        //获取dialog
        Dialog dialog = new Dialog(mActivity, R.style.exit_dialog);
        dialog.setCancelable(false);
        //为 dialog 设置 LayoutParams 参数
        dialog.setContentView(view,
                new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT));
        // The contents text is placed into the body as is, after a style rule that caps image
        // width at 100% of the screen.
        String data = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0,maximum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{max-width:100%!important;height:auto!important}\n" +
                " </style>" +
                news.get(news.size() - 1).get("contents") +
                "</body></html>";

        text_content.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        //使用硬件加速层
        text_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //为 webView 启用 JavaScript
        text_content.getSettings().setJavaScriptEnabled(true);
        // newids is final so the confirm lambda can capture it.
        newids = news.get(news.size() - 1).get("newids");
        //设置按钮监听
        btn_determine.setOnClickListener(v -> {
            mPresenter.getNewYd(URLinterface.URL + URLinterface.urlReadNewListS, "insert", newids, StrUtils.getUserDataXX("DWDM", mActivity));
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            mActivity.finish();
        });
        //显示
        dialog.show();
    }

    @Override
    public void onHomeSowingMapSuccess(String success) {

        // Rows are parsed only when StrUtils.isString(success) is false. An empty row list adds no
        // paths and never starts the banner, and each call appends to list_path without clearing
        // it.
        if (!StrUtils.isString(success)) {
            mImageRows = new Gson().fromJson(success, ImageRows.class);
            if (ListUtils.isEmpty(mImageRows.getRows())) {
                StrUtils.isString("当前没有轮播图");
            } else {
                for (ImageBean imageBean : mImageRows.getRows()) {
                    list_path.add(imageBean.getGg_path());
                }
                initView();
            }
        }
    }

    @Override
    public void onHomeDiscountSuccess(String success) {
        // The raw discount response is stored in tsp, and is_zd reads it back later for the agent
        // level.
        if (success != null) {
            tsp.setInfo(success);
        }
    }

    @Override
    public void onHomeDistributorSuccess(String success) {
        // Null or "neterror" means the request failed. Text containing ":[]" is taken as an empty
        // array and reported as a data error. Otherwise only the first row is shown.
        if (success == null || success.equals("neterror")) {
            UIUtils.showToast("网络连接错误");
        } else {
            if (success.contains(":[]")) {
                UIUtils.showToast("今日数据获取出错");
            } else {
                JSONObject obj = JSONObject.parseObject(success);
                JSONArray array = obj.getJSONArray("rows");
                if (array.size() > 0) {
                    is_zd(array.getJSONObject(0));
                }
            }
        }

    }

    /**
     * Fills the store card from one row. The first comma-separated value of hs picks the
     * background: "1" is yellow, "2" is red, and "3" or anything else is green, and it is red when
     * StrUtils.isString(hs) holds. For hs "1,20" the card is yellow.
     */
    private void is_zd(JSONObject obj) {
        String hs = obj.getString("hs");
        Log.i("home_info", "is_zd: " + obj);
        if (StrUtils.isString(hs)) {
            ll_zddm_info.setBackgroundResource(R.mipmap.home_info_bg_red);
        } else {
            String[] hss = hs.split(",");
            if (hss[0].equals("1")) {
                ll_zddm_info.setBackgroundResource(R.mipmap.home_info_bg_yellow);
            } else if (hss[0].equals("2")) {
                ll_zddm_info.setBackgroundResource(R.mipmap.home_info_bg_red);
            } else if (hss[0].equals("3")) {
                ll_zddm_info.setBackgroundResource(R.mipmap.home_info_bg_green);
            } else {
                ll_zddm_info.setBackgroundResource(R.mipmap.home_info_bg_green);
            }
        }
        tv_zddm_ye.setText(StrUtils.Format(obj.getString("agent_amount")));
        // Brand level B shows agent_level from the discount JSON held in tsp and keeps the old
        // text when that value is empty; other levels show the rank from rownum instead. Both
        // requests start in loadData, so this reads whatever tsp holds when this response arrives.
        if (tsp.getBrandLevel().equals("B")) {
            try {
                org.json.JSONObject object = new org.json.JSONObject(tsp.getInfo());
                org.json.JSONArray rows = object.getJSONArray("rows");
                if (!rows.getJSONObject(0).getString("agent_level").equals("")) {
                    tv_zddm_jb.setText(rows.getJSONObject(0).getString("agent_level"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tv_pm.setText("目前排" + StrUtils.setString(obj.getString("rownum"), "") + "名");
        }
        // A non-empty khjd is placed before the task label; a null or empty one leaves the label
        // alone.
        String khwcl ;
        if (obj.getString("khjd")!=null&&!obj.getString("khjd").equals("")){
            khwcl=obj.getString("khjd")+"考核任务";
        }else {
            khwcl="考核任务";
        }
        tv_khrw.setText(khwcl+":¥" + StrUtils.Format(obj.getString("byrw")));
        tv_ywacrw.setText("已完成:¥" + StrUtils.Format(obj.getString("byyj")));
        tv_wanchenglu.setText("完成率:" + StrUtils.setString(obj.getString("wcl"), "0") + "%");
        //年度统计
        try {
            // If reading or formatting either yearly amount throws, both show as 0.00.
            tv_ndtj.setText("年度统计:" + StrUtils.Format(obj.getString("wcje"))+ "/" + StrUtils.Format(obj.getString("xsrw")));
        } catch (Exception e) {
            tv_ndtj.setText("年度统计:0.00/0.00");
        }


    }

    /**
     * Fills the manager card from one row, with the same hs colour rules as is_zd.
     */
    private void is_qt(JSONObject obj) {
        String hs = obj.getString("hs");
        if (StrUtils.isString(hs)) {
            ll_qyjl_info.setBackgroundResource(R.mipmap.home_info_bg_red);
        } else {
            String[] hss = hs.split(",");
            if (hss[0].equals("1")) {
                ll_qyjl_info.setBackgroundResource(R.mipmap.home_info_bg_yellow);
            } else if (hss[0].equals("2")) {
                ll_qyjl_info.setBackgroundResource(R.mipmap.home_info_bg_red);
            } else if (hss[0].equals("3")) {
                ll_qyjl_info.setBackgroundResource(R.mipmap.home_info_bg_green);
            } else {
                ll_qyjl_info.setBackgroundResource(R.mipmap.home_info_bg_green);
            }
        }
        tv_yuerenwu.setText("¥" + StrUtils.Format(obj.getString("byrw")));
        // A missing or non-numeric "byyj" shows a zero amount.
        try {
            Double sjwc = Double.parseDouble(obj.getString("byyj"));
            tv_shijiwancheng.setText("¥" + StrUtils.Format(sjwc + ""));
        } catch (Exception e) {
            tv_shijiwancheng.setText("¥" + StrUtils.Format("0"));
        }
        // wcl gets a percent sign only if it parses as an integer: "85" shows "85%", while "85.5"
        // throws and the raw "85.5" is shown without the sign.
        try {
            tv_qyjl_wcl.setText(Integer.parseInt(StrUtils.setString(obj.getString("wcl"), "0")) + "%");
        } catch (Exception e) {
            tv_qyjl_wcl.setText(obj.getString("wcl"));
        }

    }


    @Override
    public void onHomeDaySuccess(String success) {
        // Null, "neterror" and any ":[]" empty array all show the same network error toast;
        // otherwise the card is filled from the first row.
        if (success == null || success.equals("neterror") || success.contains(":[]")) {
            UIUtils.showToast("网络连接错误");
        } else {
            JSONObject obj = JSONObject.parseObject(success);
            JSONArray array = obj.getJSONArray("rows");
            if (array.size() > 0) {
                is_qt(array.getJSONObject(0));
            }
        }
    }

    @Override
    public void onNewListSuccess(String success) {
        // Responses that are null, empty, "neterror" or contain ":[]}" are ignored silently.
        // Otherwise each row becomes a map under the keys readNewAppDialog reads, content falls
        // back through StrUtils.setString with "0", and the dialog opens for the last row.
        if (success == null || success.equals("neterror") || success.contains(":[]}") || success.equals("")) {
            return;
        } else {
            JSONObject obj = JSONObject.parseObject(success);
            JSONArray array = obj.getJSONArray("rows");
            if (array.size() > 0) {
                list_bdnews.clear();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject entity = array.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("titles", entity.getString("title"));
                    map.put("datatimes", entity.getString("datatime"));
                    map.put("is_goods", entity.getString("is_good"));
                    map.put("is_reads", entity.getString("is_read"));
                    map.put("contents", StrUtils.setString(entity.getString("content"), "0"));
                    map.put("newids", entity.getString("newid"));
                    list_bdnews.add(map);
                }
                readNewAppDialog(list_bdnews);
            }
        }
    }

    @Override
    public void onNewYdSuccess(String success) {
        // Only a response containing "ok" leads to fetching the list again, and onNewListSuccess
        // then opens another dialog if any rows come back.
        if (success == null || success.equals("neterror") || !success.contains("ok")) {
            return;
        } else {
            mPresenter.getBdNewList(URLinterface.URL + URLinterface.urlReadNewList, StrUtils.getUserDataXX("DWDM", mActivity));
        }
    }

    @Override
    public void onError(String error) {
        // Only host-lookup failures are shown to the user; every other error is dropped.
        if (error.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
    }
    @Override
    public void OnBannerClick(int position) {
        // A row with an empty wz_path opens nothing, and any exception, such as a position with no
        // row or a null path, is swallowed.
        try {
            if (!mImageRows.getRows().get(position).getWz_path().equals("")){
                BrowserActivity.start(getActivity(),mImageRows.getRows().get(position).getWz_path());
            }
        }catch (Exception e){

        }

    }

}
