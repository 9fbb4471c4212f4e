/*
 * Shows one product's detail page and lets a store user put that product into the cart. On start
 * it loads the product twice: through OkGo into mProductsBean, the banner, the prices and the
 * detail image list, and through the presenter into has_baseData. Tapping the add button takes one
 * of three paths: a SKU dialog when spu_id and sku_value are both non-empty, the option dialog
 * built by showPopu from the variant list in pro, or a plain quantity dialog for products without
 * options. Each path writes the chosen quantity, code, length, size, width and note into shared
 * fields and then calls getHomeQuickshop. onHomeQuickshopSuccess either uploads the line at once
 * or first calls getHomeQuickNoshop, whose "ok" reply leads to the same upload. A successful
 * upload triggers a cart-count refresh, which updates the badge.
 */
package com.cylero.news.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarebex.api.Api;
import com.chaychan.uikit.DialogUtils;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.gson.Gson;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ProductDetialModel;
import com.cylero.news.model.ProductXqModel;
import com.cylero.news.model.bean.ProductDetialBean;
import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.model.bean.Products_KD_Bean;
import com.cylero.news.model.rows.ProductDetialRows;
import com.cylero.news.model.rows.Products_KD_Rows;
import com.cylero.news.ui.adapter.MyLoader;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.moretype.Product;
import com.cylero.news.ui.moretype.ProductSkuDialog;
import com.cylero.news.ui.popupwindows.tools.RxPopupView;
import com.cylero.news.ui.popupwindows.tools.RxPopupViewManager;
import com.cylero.news.ui.presenter.IProductDetialPresenter;
import com.cylero.news.ui.view.FlowLayout;
import com.cylero.news.utils.DZmenUtils;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.view.IProductDetialView;
import com.cylero.news.wheelview.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import flyn.Eyes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品详情：展示图片与价格，选择规格后加入购物车
 */
public class ProductDetial extends BaseActivity<IProductDetialPresenter> implements IProductDetialView, OnBannerListener {

    /**
     * Loading indicator for the two option lookups started from the add button. It is created on
     * first use and dismissed when onHomeQuickNameSuccess or onMoreTypeProduct runs.
     */
    DialogUtils mDialogUtils = null;

    /**
     * Cart entry. initView makes it visible only when the user group string yhjb contains "终端店面".
     */
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    /**
     * Cart badge. onHomeQuickInshopSuccess hides it for an empty or "0" total and shows "99+" for
     * any total above 99.
     */
    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;
    @BindView(R.id.btn_add_shop)
    Button btn_add_shop;
    @BindView(R.id.pd_image_bg)
    ImageView pd_image_bg;
    /**
     * Main price. It shows pfj when pfj is not "0" and product_price otherwise. It shows "--" when
     * the stored "yhz" value is "员工".
     */
    @BindView(R.id.pd_money)
    TextView pd_money;
    @BindView(R.id.pd_number)
    TextView pd_number;
    @BindView(R.id.pd_name)
    TextView pd_name;
    @BindView(R.id.rc_img_list)
    RecyclerView rc_img_list;
    @BindView(R.id.pd_back)
    ImageView pd_back;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;//加入到购物车
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;//加入到购物车
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_lingshou)
    TextView tv_lingshou;
    /**
     * Crossed-out product_price. It gets text and the strike flag only when a non-zero pfj takes
     * the main price slot, and it is hidden for "员工".
     */
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    /**
     * Holds whichever self-built dialog was opened last, either the quantity dialog or the option
     * dialog. Both builders overwrite it, and onHomeQuickshopUpSuccess dismisses it if it is still
     * showing when the upload reply arrives.
     */
    private Dialog clearDialog = null;
    /**
     * SKU picker built by showSkuDialog for products that have an spu_id and a sku_value.
     */
    ProductSkuDialog dialog;
    /**
     * First row of the getProduct response. It stays null until that request succeeds, so the add
     * button checks it before reading any option field.
     */
    ProductsBean mProductsBean;
    //  联网部分
    private String product_id;

    //    弹窗界面部分
    private LayoutInflater mInflater;
    //    选择配置部分
    private String select_color;
    /**
     * The current choice in each of the three option groups of showPopu. "" means the group is
     * absent. selectProduce reads these, and the completeness count before upload reads them
     * again.
     */
    private String select_gas;
    private String select_config;
    // 商品数量
    private String productAllNumber = "";
    /**
     * 商品的属性；
     */
    private String[] colours;
    /**
     * Option values split on "|". An absent group becomes a one-element array holding "", because
     * Java's split returns [""] for an empty string.
     */
    private String[] config;
    private String[] gasClass;
    //    购买数量
    private String productNumber = "";
    //    定制长度
    private String productLength = "";
    //    产品编号
    private String productCode = "";
    //    定制尺寸
    private String productSize = "";
    /*设置宽度*/
    private String product_width = "";

    /**
     * Free-text note sent with the cart line. Both dialogs and the SKU callback write it before
     * the ISDOWNOR check starts.
     */
    private String noteInput = "";
    //    最低起订量
    private String selectzdqdl = "";
    //    整箱数量
    private int packselectNum = 0;
    //    计价方式
    private String selectPcs_dj = "";
    //    用来标记配置是否已经选择
    private int peizhi_selectNumber = 0;
    /**
     * Number of option groups present in the current showPopu. It is reset to 3 and lowered by one
     * for each empty group. Upload is refused unless the count of non-empty selections equals it.
     */
    private int peizhi_num = 3;
    //        提示语句
    RxPopupViewManager mRxPopupViewManager;
    /**
     * User group text read from "YHZ" in initView. It gates the cart badge, the quantity dialog,
     * the dialog's add button and the SKU callback.
     */
    private String yhjb;
    /**
     * Unit price sent with the upload. showPopu seeds it with product_price, and the wheel and
     * option handlers replace it with the computed door or frame price.
     */
    private String product_price_men = "";
    /**
     * Its getInfo() JSON is read for rows[0].qyzk, the discount passed to both upload calls.
     */
    private TusSharedPreference tsp = new TusSharedPreference(this);
    /**
     * Variant rows for the option dialog. onHomeQuickNameSuccess replaces them, and selectProduce
     * scans them in order to map a choice to a product code.
     */
    private ArrayList<Products_KD_Bean> pro = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Banner image URLs. initProduct appends to this list and OnBannerClick indexes it by banner
     * position.
     */
    List<String> list_path = new ArrayList<>();
    /**
     * Cache of the first detail row from the presenter, keyed by field name. It is cleared before
     * each refill.
     */
    private HashMap<String, String> has_baseData = new HashMap<>();
    /**
     * Set only by the SKU dialog callback and cleared when that dialog opens. A non-empty fit
     * switches the upload to the _pt endpoint.
     */
    String fit = "";
    String tejia = "";

    /**
     * 解决图片拉伸的问题
     */
    Transformation transformation = new Transformation() {

        // Scales each detail image to the screen width while keeping its aspect ratio. For
        // example, a 720px-wide screen and an 800x1200 source give rate 1.5 and a 720x1080 result.
        // Picasso's Transformation contract requires the source to be recycled whenever a
        // different bitmap is returned, which is why the recycle is guarded.
        @Override
        public Bitmap transform(Bitmap source) {
            //这里写出图片宽度默认填充整个屏幕
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            //按比例计算缩放后的图片的高度
            int imgWidth = source.getWidth();
            // Guards the division below, since a zero width would make the rate infinite or NaN.
            if (imgWidth == 0) {
                return source;
            }
            int imgHeight = source.getHeight();
            double rate = ((double) imgHeight / imgWidth);

            int newImgHeight = (int) (screenWidth * rate);
            // Very wide images can round down to zero height: 1000x1 on a 720px screen gives rate
            // 0.001, and (int)(0.72) is 0. createScaledBitmap rejects a zero size, so the source
            // is returned instead.
            if (newImgHeight == 0 || screenWidth == 0) {
                return source;
            }
            Bitmap result = Bitmap.createScaledBitmap(source, screenWidth, newImgHeight, false);
            // createScaledBitmap can hand back the same object when no scaling is needed.
            // Recycling it then would return a dead bitmap.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        // Picasso includes this string in the cache key of transformed images. It does not contain
        // the screen width.
        @Override
        public String key() {
            return "transformation desiredWidth";
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_detial;
    }

    /**
     * The presenter is given this activity. The activity implements IProductDetialView, which
     * carries the on...Success callbacks below that the presenter's requests lead to.
     */
    @Override
    protected IProductDetialPresenter createPresenter() {

        return new IProductDetialPresenter(this);
    }

    /**
     * Reads the product id, starts both detail loads, and for store users shows the cart entry and
     * requests the current cart count.
     */
    @Override
    public void initView() {
        super.initView();
        Eyes.setTranslucentStatus(ProductDetial.this);
        // Null when the caller sent no "product_id" extra. The value is passed to both requests as
        // it is.
        product_id = getIntent().getStringExtra("product_id");
        mInflater = LayoutInflater.from(this);
        mRxPopupViewManager = new RxPopupViewManager();

        // This presenter load only fills has_baseData through onProductDetialSuccess. The visible
        // page comes from getProduct below.
        mPresenter.getProductDetial(URLinterface.URL + URLinterface.urlAPDDetial, product_id);

        yhjb = StrUtils.getUserDataXX("YHZ", ProductDetial.this);
        // Only store users get the cart badge and the "加入购物车" label here. ll_menu is also forced
        // visible for them here, while getProduct decides it for everyone else.
        if (yhjb.contains("终端店面")) {
            mPresenter.getHomeQuickInshop(URLinterface.URL + URLinterface.SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", ProductDetial.this));
            rl_shop.setVisibility(View.VISIBLE);
            btn_add_shop.setText("加入购物车");
            ll_menu.setVisibility(View.VISIBLE);
        }
        // Asynchronous OkGo request. Its success callback is what makes mProductsBean non-null.
        getProduct();
    }

    @Override
    public void initListener() {
        super.initListener();
        pd_back.setOnClickListener(view -> {
            onBackPressed();
        });

        // Opens the cart with request code 101. onActivityResult reacts to result codes 202 and
        // 1011 for that code.
        rl_shop.setOnClickListener(view -> {
            //  打开购物车界面
            Intent intent = new Intent(ProductDetial.this, ShopActivity.class);
            intent.putExtra("zz", "快速进货");
            startActivityForResult(intent, 101);

        });

        // Chooses how the product is configured. A SPU with a SKU value goes to the SKU dialog, a
        // product without any option string goes to the quantity dialog, and anything else loads
        // its variants for showPopu.
        btn_add_shop.setOnClickListener(v -> {

            // The detail request may still be in flight or may have failed, so nothing can be read
            // yet.
            if (mProductsBean == null) {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any exception in this block, such as a null spu_id, is swallowed. The tap then
            // continues to the option-based checks below.
            try {
                //有SPU和SKU时按多规格方式查询
                if (!mProductsBean.getSpu_id().equals("") && !mProductsBean.getSku_value().equals("")) {
                    // Dismissing before reuse keeps a second tap from stacking another loading
                    // view over the first.
                    if (mDialogUtils != null) {
                        mDialogUtils.dismissLoading();
                    }
                    if (mDialogUtils == null) {
                        mDialogUtils = new DialogUtils(ProductDetial.this);
                    }
                    mDialogUtils.showLoadingDialog("正在查询...");
                    // The SPU id and the user's DWDM go to the presenter. The answer is handled in
                    // onMoreTypeProduct.
                    mPresenter.getTypeProduct(mProductsBean.getSpu_id(), StrUtils.getUserDataXX("DWDM", ProductDetial.this));
                    return;
                }
            } catch (Exception e) {

            }


            // All three option strings are empty. Only store users may then enter a quantity
            // directly; others see a toast and nothing is requested.
            if (mProductsBean.getColors().isEmpty() && mProductsBean.getTypes().isEmpty() && mProductsBean.getSizes().isEmpty()) {
                if (yhjb.contains("终端店面")) {
                    checkNumberDialog(mProductsBean);
                } else {
                    Toast.makeText(ProductDetial.this, "该产品无可选规格", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (mDialogUtils == null) {
                    mDialogUtils = new DialogUtils(ProductDetial.this);
                }
                mDialogUtils.showLoadingDialog("正在查询...");
                // The variant list is looked up by URL-encoded product name.
                // onHomeQuickNameSuccess fills pro from the result and then opens showPopu.
                mPresenter.getHomeQuickName(URLinterface.URL + URLinterface.Select, StrUtils.textToUrlCode_one(mProductsBean.getProduct_name()));
            }

        });
    }

    /**
     * Posts product_id and the user's DWDM as agent_code. The same body is parsed twice: as
     * ProductDetialModel for the price row kept in mProductsBean, and as ProductXqModel for images
     * and detail pictures.
     */
    private void getProduct() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_PRODUCT_DETIAL)
                .params("product_id", product_id)
                .params("agent_code", StrUtils.getUserDataXX("DWDM", ProductDetial.this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProductDetialModel detialModel = gson.fromJson(response.body(), ProductDetialModel.class);
                        // Gson returns null for an empty body, so an empty reply ends here with a
                        // toast.
                        if (detialModel == null) {
                            Toast.makeText(ProductDetial.this, "获取产品详情信息失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (detialModel.getRows().size() == 0) {
                            Toast.makeText(ProductDetial.this, "获取产品详情信息失败", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            mProductsBean = detialModel.getRows().get(0);
                            // With product_price 120 and pfj "98", pd_money reads 98 and
                            // tv_yuanjia reads 120 with a strike-through. With pfj "0", only
                            // pd_money is filled, with 120.
                            if (mProductsBean.getPfj().equals("0")) {
                                pd_money.setText(StrUtils.Format("" + mProductsBean.getProduct_price()));
                            } else {
                                tv_yuanjia.setText(StrUtils.Format("" + mProductsBean.getProduct_price()));
                                pd_money.setText(StrUtils.Format("" + mProductsBean.getPfj()));
                                tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            // Staff accounts never see a price. This check runs after the branch
                            // above so that it overrides it.
                            if (RxSPTool.getString(ProductDetial.this, "yhz").equals("员工")) {
                                pd_money.setText("--");
                                tv_yuanjia.setVisibility(View.GONE);
                            }
                        }
                        // Reparses the same JSON into the richer model. initProduct reads its
                        // first row, so this relies on the non-empty rows already checked above.
                        ProductXqModel model = gson.fromJson(response.body(), ProductXqModel.class);
                        initProduct(model);
                        // Store users already had ll_menu shown in initView. For others, the menu
                        // appears when the product has options or an spu_id, and is hidden
                        // otherwise.
                        if (!yhjb.contains("终端店面")) {
                            if (mProductsBean.getColors().isEmpty() && mProductsBean.getTypes().isEmpty() && mProductsBean.getSizes().isEmpty()) {
                                if (!mProductsBean.getSpu_id().equals(""))
                                    ll_menu.setVisibility(View.VISIBLE);
                                else
                                    ll_menu.setVisibility(View.GONE);
                            } else {
                                ll_menu.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the banner, the name and sold lines, and the detail list from the first row and the
     * totals. The image field holds names separated by "|". Entries containing "http" are kept as
     * they are, and the rest get Image_URL plus "salsa/product_photo/" in front, so "a.jpg|b.jpg"
     * yields two prefixed URLs.
     */
    private void initProduct(ProductXqModel model) {
        String s = model.getRows().get(0).getProduct_image();
        String[] ss = s.split("\\|");
        for (int i = 0; i < ss.length; i++) {
            if (ss[i].contains("http")) {
                list_path.add(ss[i]);
            } else {
                list_path.add(URLinterface.Image_URL + "salsa/product_photo/" + ss[i]);
            }
        }
        tv_lingshou.setText("(建议零售价:" + StrUtils.Format(model.getRows().get(0).getType_sales()) + ")");
        banner.setBannerStyle(2);//设置banner样式
        banner.setImageLoader(new MyLoader());//设置图片加载器
        banner.setImages(list_path);//设置图片网址或地址的集合
        banner.setBannerAnimation(Transformer.Default);//设置轮播动画
        banner.isAutoPlay(false);//关闭自动轮播
        // Listener and all options must be set before start(), because start() builds the pages
        // from the current settings.
        banner.setOnBannerListener(this).start();

        // Shows as name/size, for example "X/600*600". The sold line joins back_num directly to
        // pack_type with no separator.
        pd_name.setText(model.getRows().get(0).getProduct_name() + "/" + model.getRows().get(0).getProduct_size());
        pd_number.setText("已售" + model.getRows().get(0).getBack_num() + model.getRows().get(0).getPack_type());

        // When there are no detail pictures, the single placeholder image is shown instead of the
        // list.
        if (model.getTotals().size() > 0) {
            pd_image_bg.setVisibility(View.GONE);
            rc_img_list.setVisibility(View.VISIBLE);
        } else {
            pd_image_bg.setVisibility(View.VISIBLE);
            rc_img_list.setVisibility(View.GONE);
        }
        // The adapter keeps a reference to the totals list. Each row loads its picture through the
        // screen-width transformation.
        RecyclerAdpter recyclerAdpter = new RecyclerAdpter(model.getTotals());
        rc_img_list.setAdapter(recyclerAdpter);
        rc_img_list.setLayoutManager(new LinearLayoutManager(ProductDetial.this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Copies the first detail row into has_baseData as strings. "neterror" or null reports a
     * network toast, and a parse failure reports a base-info toast. An empty row list leaves the
     * map cleared, without any toast.
     */
    @Override
    public void onProductDetialSuccess(String s1) {
        if (s1 != null && !s1.equals("neterror")) {
            try {
                ProductDetialRows detialRows = new Gson().fromJson(s1, ProductDetialRows.class);
                if (detialRows.getRows().size() > 0) {
                    ProductDetialBean detialBean;
                    // The map is cleared before each refill so that values from an earlier load
                    // cannot linger.
                    has_baseData.clear();
                    detialBean = detialRows.getRows().get(0);
                    has_baseData.put("product_code", detialBean.getProduct_code());
                    has_baseData.put("product_name", detialBean.getProduct_name());
                    has_baseData.put("product_size", detialBean.getProduct_size());
                    has_baseData.put("product_untl", detialBean.getProduct_untl());
                    has_baseData.put("product_image", detialBean.getProduct_image());
                    // Numeric fields are turned into strings with + "" so that the map holds only
                    // String values.
                    has_baseData.put("product_price", detialBean.getProduct_price() + "");
                    has_baseData.put("product_xc_image", detialBean.getProduct_xc_image());
                    has_baseData.put("product_xcsize_image", detialBean.getProduct_xcsize_image());
                    has_baseData.put("type_sales", detialBean.getType_sales() + "");
                    return;
                }
            } catch (Exception e) {
                UIUtils.showToast("获取产品基本信息出错！");
            }
        } else {
            UIUtils.showToast("网络连接错误:" + s1);
        }
    }

    /**
     * Any presenter error is shown as a toast, with no other state change.
     */
    @Override
    public void onError(String msg) {
        UIUtils.showToast(msg);
    }

    // 无规格产品的数量输入弹窗
    private void checkNumberDialog(ProductsBean bean) {

        // All four purchase fields are reset, so values left over from an earlier dialog cannot
        // travel with this submission.
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";

        /*设置宽度*/
        product_width = "";
        // Inflated with a null parent. The size is set later by the LayoutParams passed to
        // setContentView.
        final View view2 = LayoutInflater.from(this).inflate(
                R.layout.check_product_dialog, null);
        TextView producename = view2.findViewById(R.id.producename);
        TextView pricetext = view2.findViewById(R.id.pricetext);
        TextView untl = view2.findViewById(R.id.untl);
        TextView pack_memo_ts2 = view2.findViewById(R.id.pack_memo_ts2);
        TextView ko = view2.findViewById(R.id.ko);
        TextView cancel = view2.findViewById(R.id.cancel);
        RelativeLayout is_length = view2.findViewById(R.id.islength);
        EditText number = view2.findViewById(R.id.number); // 进货数量
        EditText length = view2.findViewById(R.id.length);
        EditText note_input = view2.findViewById(R.id.note_input);
        //  电子地砖进货
        RelativeLayout rl_dzsizeMin = view2.findViewById(R.id.rl_dzlength);
        LinearLayout ll_dzszie = view2.findViewById(R.id.ll_dzsize);
        EditText et_dz_chang = view2.findViewById(R.id.et_getchang);
        EditText et_dz_kuan = view2.findViewById(R.id.et_getkuan);
        ImageView img_jia = view2.findViewById(R.id.img_jia);// 加号
        ImageView img_jian = view2.findViewById(R.id.img_jian);// 减号

        // Plus button. An empty field becomes "0" rather than 1, and otherwise the integer value
        // grows by one, so "3" becomes "4".
        img_jia.setOnClickListener(view -> {
            String mnumber = number.getText().toString().trim();

            if (mnumber.equals("")) {
                number.setText("0");
            } else {
                int num = Integer.parseInt(mnumber);
                number.setText((num + 1) + "");
            }

        });

        // Minus button. It stops at 1: "2" becomes "1", and "1" stays. An empty field is set to
        // "0".
        img_jian.setOnClickListener(view -> {
            String mnumberA = number.getText().toString().trim();

            if (mnumberA.equals("")) {
                number.setText("0");
            } else {
                int num = Integer.parseInt(mnumberA);
                if (num <= 1) {
                    return;
                }
                number.setText((num - 1) + "");
            }
        });

        //设置产品数量参数
        if (bean.getIsdecimal() != null) {
            // When isdecimal is "1", the field is limited to the plain number input class.
            // Otherwise the layout's own input type remains.
            if (bean.getIsdecimal().equals("1")) {
                number.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }


        //设置文字
        producename.setText(bean.getProduct_name() + "/ "
                + bean.getProduct_code() + "/ "
                + bean.getProduct_size());
        // Shows the bean's product_price formatted by StrUtils.Format after "¥ ".
        pricetext.setText("¥ " + StrUtils.Format("" + bean.getProduct_price()));
        untl.setText(bean.getProduct_untl());

        // The pack note is shown in parentheses only when it is non-null, not the text "null",
        // non-empty, and longer than two characters. "12" is hidden; a five-character note is
        // shown. Every other case hides the view.
        if (bean.getPack_memo() != null) {
            if (!bean.getPack_memo().equals("null")) {
                if (!bean.getPack_memo().equals("")) {
                    if (!bean.getPack_memo().isEmpty()) {
                        if (bean.getPack_memo().length() > 2) {
                            pack_memo_ts2.setText("（" + bean.getPack_memo() + "）");
                        } else {
                            pack_memo_ts2.setVisibility(View.GONE);
                        }
                    } else {
                        pack_memo_ts2.setVisibility(View.GONE);
                    }

                } else {
                    pack_memo_ts2.setVisibility(View.GONE);
                }

            } else {
                pack_memo_ts2.setVisibility(View.GONE);
            }
        } else {
            pack_memo_ts2.setVisibility(View.GONE);
        }

        //更新尺寸
        String size = bean.getProduct_size();
        // The size is split on "*" to pre-fill the two tile fields. "60*120" gives length 60 and
        // width 120, and a size without "*" leaves both empty.
        String[] ss = size.split("\\*");
        if (ss.length > 1) {
            et_dz_chang.setText(ss[0]);
            et_dz_kuan.setText(ss[1]);
        }

        //按计价方式显示尺寸输入
        if (bean.getPcs_dj().equals("PCS")) {
            // PCS shows the single length row. SQUARE shows the length and width block instead.
            // Any other pricing type hides the length row entirely.
            is_length.setVisibility(View.VISIBLE);
            rl_dzsizeMin.setVisibility(View.VISIBLE);
            ll_dzszie.setVisibility(View.GONE);
        } else if (bean.getPcs_dj().equalsIgnoreCase("SQUARE")) {//  拼花类
            rl_dzsizeMin.setVisibility(View.GONE);
            ll_dzszie.setVisibility(View.VISIBLE);

            is_length.setVisibility(View.VISIBLE);
        } else {
            is_length.setVisibility(View.GONE);

        }
//        设置弹窗
        clearDialog = new Dialog(ProductDetial.this, R.style.exit_dialog);
        // 设置它的ContentView
        clearDialog.setCancelable(false);
        // The dialog was made non-cancelable above, so only the ko and cancel buttons close it.
        clearDialog.setContentView(view2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        // Tapping the length field copies the quantity into it and selects that text, ready to be
        // overwritten.
        length.setOnClickListener(v -> {
            length.setText(number.getText().toString());
            Selection.selectAll(length.getText());
        });

        // Checks run in a fixed order: quantity, then the PCS length, then both SQUARE sides, the
        // PACK multiple, the minimum order, and stock. Purchase fields are written only after
        // every check passes, so a rejected tap leaves the earlier values untouched.
        ko.setOnClickListener(v -> {

            String mnumber = number.getText().toString();
            // Rejects text that StrUtils.isString flags, and the exact string "0". Values such as
            // "00" pass this test.
            if (StrUtils.isString(mnumber) || mnumber.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除");
                return;
            }

            if (bean.getPcs_dj().equals("PCS")) {
                if (length.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                }
                productLength = length.getText().toString();
            }

            if (bean.getPcs_dj().equalsIgnoreCase("SQUARE")) {
                //判断长度
                if (et_dz_chang.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                }
                //判断宽度
                if (et_dz_kuan.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入宽度");
                    return;
                }

                // For SQUARE the size goes out as "length*width", for example "60*120". The same
                // two numbers are also sent separately as length and width.
                productSize = et_dz_chang.getText().toString() + "*"
                        + et_dz_kuan.getText().toString();
                productLength = et_dz_chang.getText().toString();
                product_width = et_dz_kuan.getText().toString();

            }
            // For PACK, the quantity must be a whole multiple of pack_num. With pack_num "12", 24
            // passes and 30 is refused, since 30 % 12 = 6. Non-integer input or a bad pack_num
            // stops the submission with its own toast.
            if (bean.getPcs_dj().equals("PACK")) {
                String mnumber1 = number.getText().toString();
                String mnumber2 = bean.getPack_num();
                int num1;
                //判断输入数值
                try {
                    num1 = Integer.parseInt(mnumber1);
                } catch (Exception e) {
                    UIUtils.showToast("请输入规范的数字");
                    return;
                }

                int num2;
                try {
                    num2 = Integer.parseInt(mnumber2);
                } catch (Exception e) {
                    UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                    return;
                }
                //判断是否是包装的几倍
                if ((num1 % num2) != 0) {
                    UIUtils.showToast("数量应该是" + num2
                            + "的倍数，请重新输入！");
                    return;
                }
            }
            // 判断 多少件起订
            String minnum = StrUtils.setString(bean.getZdqdl(), "0");
            // The minimum order is compared as doubles. zdqdl "10" with an input of "8" is
            // refused, while "0" or a missing value means no minimum.
            if (minnum != null && !minnum.equals("0")) {
                // 如果选择了起订量
                if (Double.parseDouble(number.getText().toString()) < Double
                        .parseDouble(minnum)) {
                    UIUtils.showToast("数量不能低于该产品的最低起订量:"
                            + minnum + "，请重新输入！");
                    return;
                }
            }

            // 如果超过库存数量
            String number2 = StrUtils.setString(bean.getProduct_num(),"0");
            // Stock is checked only when iszx is "是". A quantity above product_num is refused, so
            // stock 5 against input 6 fails.
            if(StrUtils.setString(bean.getIszx(),"0").equals("是")){
                if (Double.parseDouble(number.getText().toString()) > Double
                        .parseDouble(number2)) {
                    UIUtils.showToast("添加失败：该产品库存不足！");
                    return;
                }
            }

            noteInput = note_input.getText().toString();
            productNumber = number.getText().toString();
            // This path sends product_id as the code. The option dialog instead sends the
            // product_code found by selectProduce.
            productCode = bean.getProduct_id();

            String dwdm = "";
            try {
                // The unit code comes from the first user JSON object. If that read throws
                // JSONException, dwdm stays "" and the request is still sent.
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // The reply goes to onHomeQuickshopSuccess, which uploads the fields set just above.
            mPresenter.getHomeQuickshop(URLinterface.URL + URLinterface.ISDOWNOR, dwdm);

            // The dialog closes before the network reply, so a later failure shows only as a toast
            // or an alert.
            clearDialog.dismiss();
        });
        cancel.setOnClickListener(v -> clearDialog.dismiss());

        clearDialog.show();

    }

    /**
     * Builds the bottom option dialog from mProductsBean and pro. It has up to three option groups
     * of radio buttons, three dimension wheels, length and width fields, quantity buttons, and an
     * add button. The handlers share the select_* fields, productCode, selectPcs_dj, selectzdqdl,
     * packselectNum and product_price_men.
     */
    private void showPopu(ProductsBean mProductsBean) {
        // An earlier dialog of either kind is closed first, because clearDialog is overwritten
        // later in this method.
        if (clearDialog != null) {
            clearDialog.dismiss();
        }

        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        //拿到配置项
        /*设置宽度*/
        product_width = "";
        // The selection starts from the bean's own option values, and the initial selectProduce
        // call uses them.
        select_gas = mProductsBean.getGas_type();
        select_color = mProductsBean.getProduct_color();
        select_config = mProductsBean.getGas_style();
        productCode = mProductsBean.getProduct_id();
        // Reset here because the empty-group checks below lower it for each call.
        peizhi_num = 3;
        config = mProductsBean.getTypes().split("\\|");
        colours = mProductsBean.getColors().split("\\|");
        gasClass = mProductsBean.getSizes().split("\\|");

        /**
         * 长度选择含有 电子地砖的 详情选择
         */
        View view2 = LayoutInflater.from(ProductDetial.this).inflate(
                R.layout.showpopu_keda, null);
        //设置产品的图片
        LinearLayout ll_chicun_hint = view2.findViewById(R.id.ll_chicun_hint);
        ImageView imageView = view2
                .findViewById(R.id.select_produce_image);
        ImageView cancel11 = view2
                .findViewById(R.id.select_produce_close);
        TextView price = view2
                .findViewById(R.id.select_produce_pice);
        TextView tv_config = view2
                .findViewById(R.id.select_produce_infoText1);
        TextView tv_color = view2
                .findViewById(R.id.select_produce_infoText2);
        TextView tv_gasClass = view2
                .findViewById(R.id.select_produce_infoText3);
        TextView productUnit = view2
                .findViewById(R.id.select_produce_Text_tai);
        TextView img_jia = view2
                .findViewById(R.id.tv_add);
        TextView img_jian = view2
                .findViewById(R.id.tv_less);
        tv_config.setText(mProductsBean.getConfigfieldname());
        tv_color.setText(mProductsBean.getColorfieldname());
        tv_gasClass.setText(mProductsBean.getClassfieldname());
        productUnit.setText(mProductsBean.getProduct_untl());
        TextView productInfo = view2
                .findViewById(R.id.select_produce_info);
        LinearLayout ll_config = view2
                .findViewById(R.id.select_produce_infoLinear1);
        LinearLayout ll_color = view2
                .findViewById(R.id.select_produce_infoLinear2);
        LinearLayout ll_gasClass = view2
                .findViewById(R.id.select_produce_infoLinear3);
        LinearLayout ll_dingzhi = view2
                .findViewById(R.id.ll_dingzhi_men);

        FlowLayout fl_config = view2
                .findViewById(R.id.select_produce_infoView_config);
        FlowLayout fl_color = view2
                .findViewById(R.id.select_produce_infoView_color);
        FlowLayout fl_gasClass = view2
                .findViewById(R.id.select_produce_infoView_gas);
        EditText productNum = view2
                .findViewById(R.id.select_produce_number);
        //消息
        EditText msg = view2
                .findViewById(R.id.select_produce_remark);

        /*定制长度:可以针对一些改变的*/
        EditText et_mylength = view2.
                findViewById(R.id.et_dzlength);

        /*定制宽度*/
        EditText et_mywidth = view2.
                findViewById(R.id.et_dzkuan);

        LinearLayout ll_dizhikuan = view2.
                findViewById(R.id.ll_dizhikuan);

        LinearLayout ll_dzcang = view2.
                findViewById(R.id.ll_dizhi_chang);

        RelativeLayout rl_chicun = view2.
                findViewById(R.id.rl_chicun);

        // An absent group is hidden and removed from peizhi_num. Its bean value is blanked so that
        // selectProduce leaves it out. For example, types "A|B" with empty colours and sizes
        // leaves peizhi_num at 1.
        if (colours[0].equals("")) {
            ll_color.setVisibility(View.GONE);
            peizhi_num -= 1;
            mProductsBean.setProduct_color("");
            select_color = mProductsBean.getProduct_color();
        }
        if (config[0].equals("")) {
            ll_config.setVisibility(View.GONE);
            peizhi_num -= 1;
            mProductsBean.setGas_style("");
            select_config = mProductsBean.getGas_style();
        }
        if (gasClass[0].equals("")) {
            ll_gasClass.setVisibility(View.GONE);
            peizhi_num -= 1;
            mProductsBean.setGas_type("");
            select_gas = mProductsBean.getGas_type();
        }

        /*数量加减*/
        img_jia.setOnClickListener(view -> {
            if (productNum.getText().toString().equals(""))
                return;
            try {
                int nn = Integer.parseInt(productNum.getText().toString());
                if (nn >= 0)
                    productNum.setText("" + (nn + 1));
            } catch (Exception e) {

            }


        });

        // The minus button floors at 1: "2" becomes "1", and a "1" stays.
        img_jian.setOnClickListener(view -> {
            if (productNum.getText().toString().equals(""))
                return;
            try {
                int nn = Integer.parseInt(productNum.getText().toString());
                int nmn = --nn;
                if (nmn < 1)
                    return;
                productNum.setText("" + nmn);
            } catch (Exception e) {

            }

        });

        /*加入购物车按钮*/
        Button button = view2
                .findViewById(R.id.select_produce_add);
        /*高、宽、厚选择*/
        WheelView wv1 = view2.findViewById(R.id.wheel_view);
        WheelView wv2 = view2.findViewById(R.id.wheel_view2);
        WheelView wv3 = view2.findViewById(R.id.wheel_view3);
        // Only store users keep the add button. For everyone else the dialog is only for viewing.
        if (yhjb.contains("终端店面")) {

        } else {
            button.setVisibility(View.GONE);
        }
        price.setText("¥ " + mProductsBean.getProduct_price());
        product_price_men = mProductsBean.getProduct_price() + "";
//        判断更改长宽高参数  处始数值
        String gao = "210";
        // The default wheel positions are height "210" and width "92". The width moves to "180" or
        // "150" below for the 双开 and 子母 configurations.
        String kuan = "92";
        int a1, a2, b1, b2, c1, c2;
        // CUBE reads "min-max" from the first comma-separated part of each door string. For
        // example, "190-212,220" gives 190 and 212. If any part fails to parse, the height, width
        // and min thickness fall back to 190-212, 62-95 and 10, while the max thickness stays at
        // the 28 preset before the try.
        if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE")) {
            String str = mProductsBean.getDoor_height();
            String[] s = str.split(",");
            s = s[0].split("-");
            String str2 = mProductsBean.getDoor_width();
            String[] s2 = str2.split(",");
            s2 = s2[0].split("-");
            String str3 = mProductsBean.getDoor_thickness();
            String[] s3 = str3.split(",");
            s3 = s3[0].split("-");
            c2 = 28;
            try {
                a1 = Integer.parseInt(s[0]);
                a2 = Integer.parseInt(s[1]);
                b1 = Integer.parseInt(s2[0]);
                b2 = Integer.parseInt(s2[1]);
                c1 = Integer.parseInt(s3[0]);
                c2 = Integer.parseInt(s3[1]);
            } catch (Exception e) {
                a1 = 190;
                a2 = 212;
                b1 = 62;
                b2 = 95;
                c1 = 10;
            }
        } else if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE2")) {
            a1 = 180;
            a2 = 240;
            b1 = 0;
            b2 = 0;
            switch (select_config) {
                case "单开":
                    b1 = 60;
                    b2 = 99;
                    break;
                case "双开":
                    b1 = 120;
                    b2 = 199;
                    break;
                case "子母":
                    b1 = 100;
                    b2 = 150;
                    break;
            }
            c1 = 12;
            c2 = 50;
        } else if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE3") || mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            a1 = 50;
            a2 = 500;
            b1 = 50;
            b2 = 500;
            c1 = 4;
            c2 = 150;
        } else {
            a1 = 0;
            a2 = 0;
            b1 = 0;
            b2 = 0;
            c1 = 0;
            c2 = 0;
        }

        String[] s1 = {};
        String[] s2 = {};
        String[] s3 = {};
        // DZmenUtils.Range_gao_kuan receives the max before the min. CUBE first tries Check_gkh on
        // the raw door strings, and uses the ranges above only if that throws.
        if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE2") || mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE3") || mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            s1 = DZmenUtils.Range_gao_kuan(a2, a1);
            s2 = DZmenUtils.Range_gao_kuan(b2, b1);
            s3 = DZmenUtils.Range_gao_kuan(c2, c1);
        } else if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE")) {
            try {
                s1 = DZmenUtils.Check_gkh(mProductsBean.getDoor_height());
                s2 = DZmenUtils.Check_gkh(mProductsBean.getDoor_width());
                s3 = DZmenUtils.Check_gkh(mProductsBean.getDoor_thickness());
            } catch (Exception e) {
                s1 = DZmenUtils.Range_gao_kuan(a2, a1);
                s2 = DZmenUtils.Range_gao_kuan(b2, b1);
                s3 = DZmenUtils.Range_hou(c2, c1);
            }
        }
        if (select_config.equals("单开")) {
            kuan = "92";
        }
        if (select_config.equals("双开")) {
            kuan = "180";
        }
        if (select_config.equals("子母")) {
            kuan = "150";
        }
        // The default thickness is "28", or "20" for door frames of type CUBE3 or CUBE4.
        String s4 = "28";
        if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE3") || mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            s4 = "20";
        }//进行设置相应的数值
        // A wheel gets its items only when its default value appears in the list, and then it is
        // placed on that entry. If no entry matches, setItems is never called for that wheel.
        for (int i = 0; i < s1.length; i++) {
            if (s1[i].equals(gao)) {
                wv1.setItems(Arrays.asList(s1), i);
            }
        }

        for (int i = 0; i < s2.length; i++) {
            if (s2[i].equals(kuan)) {
                wv2.setItems(Arrays.asList(s2), i);
            }
        }

        for (int i = 0; i < s3.length; i++) {
            if (s3[i].equals(s4)) {
                wv3.setItems(Arrays.asList(s3), i);
            }
        }

        // Stops the scrolling parent from taking over a drag that started on the wheel. Returning
        // false lets the wheel still handle the touch itself.
        wv1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wv1.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        wv2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wv2.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        wv3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wv3.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        // Each wheel change recomputes the price from all three wheels times 10, so 210, 92 and 28
        // become 2100, 920 and 280, the scale used by the standards in the hint text. CUBE2 adds
        // the computed surcharge to product_price. CUBE3 and CUBE4 replace the price with
        // calculate_mentao using "免漆" or "烤漆".
        wv1.setOnItemSelectedListener((index, item1) -> {

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                Double price1 = DZmenUtils.calculate(select_config,
                        Double.parseDouble(wv1.getSelectedItem()) * 10
                        , Double.parseDouble(wv2.getSelectedItem())
                                * 10, Double.parseDouble(wv3
                                .getSelectedItem()) * 10);
                product_price_men = StrUtils.Format("" + (price1 + mProductsBean.getProduct_price()));
                price.setText("¥" + product_price_men);
                // The surcharge part is listed separately only when it is positive. With no
                // oversize dimension, the plain price stays.
                if (price1 > 0) {
                    price.setText("¥" + product_price_men + "(其中定制费:"
                            + StrUtils.Format(price1 + "") + ")");

                }
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                String ss = StrUtils.Format("" + DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = ss;
                price.setText("¥ " + ss);
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                String ss = StrUtils.Format("" + DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = ss;
                price.setText("¥ " + ss);
            }


        });
        // Shared by the width wheel only. The height and thickness wheels carry their own copies
        // of the same pricing code, so all three must be changed together.
        WheelView.OnItemSelectedListener listener = (index, item) -> {

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                Double price1 = DZmenUtils.calculate(select_config,
                        Double.parseDouble(wv1.getSelectedItem()) * 10
                        , Double.parseDouble(wv2.getSelectedItem())
                                * 10, Double.parseDouble(wv3
                                .getSelectedItem()) * 10);
                product_price_men = StrUtils.Format("" + (price1 + mProductsBean.getProduct_price()));
                price.setText("¥" + product_price_men);
                if (price1 > 0) {
                    price.setText("¥" + product_price_men + "(其中定制费:"
                            + StrUtils.Format(price1 + "") + ")");

                }
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                String ss = StrUtils.Format("" + DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = ss;
                price.setText("¥ " + ss);
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                String ss = StrUtils.Format("" + DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = ss;
                price.setText("¥ " + ss);
            }

        };
        wv2.setOnItemSelectedListener(listener);
        wv3.setOnItemSelectedListener((index, item2) -> {

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                Double price1 = DZmenUtils.calculate(select_config,
                        Double.parseDouble(wv1.getSelectedItem()) * 10
                        , Double.parseDouble(wv2.getSelectedItem())
                                * 10, Double.parseDouble(wv3
                                .getSelectedItem()) * 10);
                product_price_men = StrUtils.Format("" + (price1 + mProductsBean.getProduct_price()));
                price.setText("¥" + product_price_men);
                if (price1 > 0) {
                    price.setText("¥" + product_price_men + "(其中定制费:"
                            + StrUtils.Format(price1 + "") + ")");

                }
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                String ss = StrUtils.Format("" + DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = ss;
                price.setText("¥ " + ss);
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                String ss = StrUtils.Format("" + DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = ss;
                price.setText("¥ " + ss);
            }


        });


        //  如果是小数则修改数量控件可接受的输入

        if (mProductsBean.getIsdecimal() != null) {
            // Same rule as in the quantity dialog: isdecimal "1" limits the quantity to the plain
            // number input class.
            if (mProductsBean.getIsdecimal().equals("1")) {
                productNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        // 按标准尺寸预填宽度
        String size = mProductsBean.getProduct_size();
        // Only the width field is pre-filled, from the part after "*": "60*120" gives 120.
        String[] ss = size.split("\\*");
        if (ss.length > 1) {
            et_mywidth.setText(ss[1]);
        }


        // The thumbnail opens LookImageActivity with the same URL, using the slide-in transition.
        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(mProductsBean.getProduct_image()), imageView, 5);
        ImageView finalImageView = imageView;
        imageView.setOnClickListener(v -> {

            Intent intent = new Intent();
            //通过Intent对象跳转另外一个Activity
            intent.setClass(ProductDetial.this, LookImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("img_url", ImagUtils.setProductImgUrl(mProductsBean.getProduct_image()));
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        });
        //改变信息
        productCode = selectProduce(mProductsBean.getGas_style(),
                mProductsBean.getProduct_color(), mProductsBean.getGas_type(), finalImageView, price);

        // The lookup just above, run with the bean's values, has already set selectzdqdl,
        // packselectNum and selectPcs_dj when a variant matched. The summary line is built from
        // the current selections plus those values.
        String sc = "已选:" + select_config + "\t  " + select_color
                + "   " + select_gas;
        // An empty minimum becomes "0" so that the parseInt below does not throw.
        if (selectzdqdl.equals("")) {
            selectzdqdl = "0";
        }
        if (Integer.parseInt(selectzdqdl) > 0) {
            sc = sc + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
            sc = sc + " 整箱起订(" + packselectNum + ")";
        }
        productInfo.setText(sc);
        // A found code gives the button the status grey colour and keeps the summary. No match
        // gives it c9d9d9d and the text "没有该组合".
        if (!StrUtils.isString(productCode)) {
            button.setBackgroundColor(getResources().getColor(
                    R.color.status_color_greey));
            //有该产品编码
            productInfo.setText(sc);
        } else {
            button.setBackgroundColor(getResources().getColor(
                    R.color.c9d9d9d));
            productInfo.setText("没有该组合");
        }

        // Overwrites the pricing type from the matched variant with the bean's own type. The
        // visibility table below therefore follows the bean.
        selectPcs_dj = mProductsBean.getPcs_dj();
        // Maps the pricing type to the input block. PCS shows a length, SQUARE shows a length and
        // width, the four CUBE types show the wheel block, and anything else hides them all. The
        // option handlers repeat this same table.
        if (selectPcs_dj.equalsIgnoreCase("PCS")) {
            //定尺
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
            //拼花
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dzcang.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE")) {
            //门（按高宽厚）
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE2")) {
            //门
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
            //免漆门套
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE4")) {
            //烤漆门套
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else {
            //其他
            rl_chicun.setVisibility(View.GONE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
        }

        final FlowLayout finalFl_config = fl_config;
        // Config buttons get ids 100+i, colours 1000+i and sizes 10000+i, so each group's
        // id-matching loop touches only its own buttons. This holds while a group has fewer than
        // 900 config or 9000 colour entries.
        for (int i = 0; i < config.length; i++) {
            RadioButton radioButton = (RadioButton) mInflater.inflate(
                    R.layout.selectproduct_keda_text, fl_config, false);
            radioButton.setText(config[i]);
            if (config[i].equals(mProductsBean.getGas_style())) {
                radioButton.setSelected(true);
            }
            radioButton.setId(i + 100);
            // Makes this config the only selected one and stores it. It then rebuilds the width
            // wheel for the door layout, looks up the variant, refreshes the summary and the input
            // block, and reprices door types when a code was found.
            radioButton.setOnClickListener(v -> {
                for (int ii = 0; ii < finalFl_config.getChildCount(); ii++) {
                    if (finalFl_config.getChildAt(ii).getId() == v.getId()) {
                        finalFl_config.getChildAt(ii).setSelected(true);
                    } else {
                        finalFl_config.getChildAt(ii).setSelected(false);
                    }
                }
                select_config = ((RadioButton) v).getText().toString();

                String defaultKuan = "92";
                int kuanMin, kuanMax;
                // Width range and default per door layout. 单开 is 60-99 with default 92, 双开 is
                // 120-199 with 180, and 子母 is 100-150 with 150. Any other text gives 0-0.
                switch (select_config) {
                    case "单开":
                        defaultKuan = "92";
                        kuanMin = 60;
                        kuanMax = 99;
                        break;
                    case "双开":
                        defaultKuan = "180";
                        kuanMin = 120;
                        kuanMax = 199;
                        break;
                    case "子母":
                        defaultKuan = "150";
                        kuanMin = 100;
                        kuanMax = 150;
                        break;
                    default:
                        kuanMin = 0;
                        kuanMax = 0;
                        break;
                }
                // This rebuild runs for every pricing type. When the range does not contain the
                // default, wv2 keeps its earlier items.
                String[] kuanRange = DZmenUtils.Range_gao_kuan(kuanMax, kuanMin);

                for (int j = 0; j < kuanRange.length; j++) {
                    if (kuanRange[j].equals(defaultKuan)) {

                        wv2.setItems(Arrays.asList(kuanRange), j);
                    }
                }


                productCode = selectProduce(select_config,
                        select_color, select_gas, finalImageView, price);

                String info = "已选:" + select_config + "\t  " + select_color
                        + "   " + select_gas;
                // setString is given "0" as the fallback, and the value goes through parseInt, so
                // a decimal minimum such as "2.5" does not fit here.
                if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
                    info = info + " 最低起订:" + selectzdqdl;
                }
                if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
                    info = info + " 整箱起订(" + packselectNum + ")";
                }

                if (selectPcs_dj.equalsIgnoreCase("PCS")) {
                    //定制
                    rl_chicun.setVisibility(View.VISIBLE);
                    et_mylength.setVisibility(View.VISIBLE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dzcang.setVisibility(View.VISIBLE);
                    ll_dingzhi.setVisibility(View.GONE);
                } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
                    //拼花
                    rl_chicun.setVisibility(View.VISIBLE);
                    et_mylength.setVisibility(View.VISIBLE);
                    ll_dizhikuan.setVisibility(View.VISIBLE);
                    ll_dzcang.setVisibility(View.VISIBLE);
                    ll_dingzhi.setVisibility(View.GONE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE")) {
                    //门（按高宽厚）
                    rl_chicun.setVisibility(View.VISIBLE);
                    et_mylength.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dzcang.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE2")) {
                    //门
                    rl_chicun.setVisibility(View.VISIBLE);
                    et_mylength.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dzcang.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                    //免漆门套
                    rl_chicun.setVisibility(View.VISIBLE);
                    et_mylength.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dzcang.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE4")) {
                    //烤漆门套
                    rl_chicun.setVisibility(View.VISIBLE);
                    et_mylength.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dzcang.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.VISIBLE);
                } else {
                    //其他
                    rl_chicun.setVisibility(View.GONE);
                    et_mylength.setVisibility(View.GONE);
                    ll_dizhikuan.setVisibility(View.GONE);
                    ll_dzcang.setVisibility(View.GONE);
                    ll_dingzhi.setVisibility(View.GONE);
                }

                productInfo.setText(info);

                // Repricing happens only when a variant code was found. CUBE2 and CUBE3 are
                // compared with exact case here, while CUBE4 is read from the bean with case
                // ignored.
                if (!StrUtils.isString(productCode)) {
                    //有该产品编码
                    button.setBackgroundColor(getResources().getColor(
                            R.color.status_color_greey));

                    if (selectPcs_dj.equals("CUBE2")) {
                        Double price1 = DZmenUtils.calculate(select_config,
                                Double.parseDouble(wv1.getSelectedItem()) * 10
                                , Double.parseDouble(wv2.getSelectedItem())
                                        * 10, Double.parseDouble(wv3
                                        .getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format("" + (price1 + mProductsBean.getProduct_price()));
                        price.setText("¥" + product_price_men);
                        if (price1 > 0) {
                            price.setText("¥" + product_price_men + "(其中定制费:"
                                    + StrUtils.Format(price1 + "") + ")");

                        }
                    }

                    if (selectPcs_dj.equals("CUBE3")) {
                        String mentaoPrice = StrUtils.Format("" + DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                        product_price_men = mentaoPrice;
                        price.setText("¥ " + mentaoPrice);
                    }

                    if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                        String mentaoPrice = StrUtils.Format("" + DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                        product_price_men = mentaoPrice;
                        price.setText("¥ " + mentaoPrice);
                    }

                    button.setBackgroundColor(getResources().getColor(
                            R.color.status_color_greey));
                    productInfo.setText(info);
                } else {
                    button.setBackgroundColor(getResources().getColor(
                            R.color.c9d9d9d));
                    productInfo.setText("没有该组合");
                }


            });
            fl_config.addView(radioButton);

        }
        final FlowLayout finalFl_color = fl_color;
        // Each colour button gets a ProductDetialShowPopu15Listener built with this activity, the
        // views it updates, the three wheels and the bean.
        for (int i = 0; i < colours.length; i++) {
            RadioButton radioButton = (RadioButton) mInflater.inflate(
                    R.layout.selectproduct_keda_text, fl_color, false);
            radioButton.setId(i + 1000);
            radioButton.setText(colours[i]);
            if (colours[i].equals(mProductsBean.getProduct_color())) {
                radioButton.setSelected(true);
            }
            radioButton.setOnClickListener(new ProductDetialShowPopu15Listener(this, finalFl_color, finalImageView, price, productInfo, ll_dzcang, et_mylength, ll_dizhikuan, ll_dingzhi, rl_chicun, button, wv1, wv2, wv3, mProductsBean));
            fl_color.addView(radioButton);
        }
        final FlowLayout finalFl_gasClass = fl_gasClass;
        // Size buttons are wired the same way through ProductDetialShowPopu16Listener.
        for (int i = 0; i < gasClass.length; i++) {
            RadioButton radioButton = (RadioButton) mInflater.inflate(
                    R.layout.selectproduct_keda_text, fl_gasClass, false);
            radioButton.setId(i + 10000);
            radioButton.setText(gasClass[i]);
            if (gasClass[i].equals(mProductsBean.getGas_type())) {
                radioButton.setSelected(true);
            }
            radioButton.setOnClickListener(new ProductDetialShowPopu16Listener(this, finalFl_gasClass, finalImageView, price, productInfo, ll_dzcang, et_mylength, ll_dizhikuan, ll_dingzhi, rl_chicun, button, wv1, wv2, wv3, mProductsBean));
            fl_gasClass.addView(radioButton);
        }
        // A new Dialog replaces the reference in clearDialog. The quantity handlers above close
        // over clearDialog through the field, so they see this instance.
        clearDialog = new Dialog(
                ProductDetial.this, R.style.keDa_select_dialog);
        // 设置它的ContentView
        clearDialog.setCancelable(false);
        clearDialog.setContentView(view2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The pricing hint exists only for CUBE2 and for CUBE3 or CUBE4. For other types the tap
        // does nothing. An open tip on the same anchor is dismissed first, so repeated taps do not
        // stack.
        ll_chicun_hint.setOnClickListener(v -> {
            String text = "";
            if (selectPcs_dj.equals("CUBE2")) {
                text = "高宽厚都没有超出的按标准定价，如果超出标准：高超出标准则超出部分按3元/cm，宽超出标准则超出部分按5元/cm，厚超出标准则超出部分按220元/平方米（标准：单开门2100*920*280，双开门2100*1800*280，子母门2100*1500*280）";
            } else if (selectPcs_dj.equals("CUBE3") || selectPcs_dj.equals("CUBE4")) {
                text = "免漆：1、单面按40元/米计算；2、双面按48元/米计算。烤漆：1、单面按60元/米计算；2、双面按68元/米计算厚超出标准则超出部分按175元/平方米（门套标准厚度为200mm）";
            } else {
                return;
            }
            mRxPopupViewManager.findAndDismiss(ll_chicun_hint);
            RxPopupView.Builder builder = new RxPopupView.Builder(this, ll_chicun_hint, (ViewGroup) view2.getRootView(), text, 3);
            builder.setAlign(0);
            mRxPopupViewManager.show(builder.build());
        });
        // Pins the dialog to the bottom, full width, with its height following the content and no
        // decor padding.
        Window dialogWindow = clearDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp2 = dialogWindow.getAttributes();
        lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp2);

        // Validates and then starts the cart check. The order is: code found, non-zero quantity,
        // minimum order, size inputs by pricing type, PACK multiple, and all option groups chosen.
        // The dialog stays open until onHomeQuickshopUpSuccess dismisses it.
        button.setOnClickListener(v -> {
            //进行添加购物车的操作--先查询产品
            if (StrUtils.isString(productCode)) {
                UIUtils.showToast("找不到该组合的产品,请重新选择!");
                return;
            }
            // Quantity and note are written to the fields before validation, so a rejected tap
            // still leaves them updated.
            String mnumber1 = productNum.getText().toString();
            String mnumber2 = msg.getText().toString();
            productNumber = mnumber1;
            noteInput = mnumber2;

            if (!productNumber.equals("") && !productNumber.equals("0")) {

                // 判断 多少件起订
                String minnum = selectzdqdl;
                // selectzdqdl comes from the last matched variant. With "10", an input of "8" is
                // refused.
                if (minnum != null) {
                    if (!minnum.equals("0")) {
                        // 如果选择了起订量
                        if (Double.parseDouble(productNumber) < Double
                                .parseDouble(minnum)) {
                            UIUtils.showToast("数量不能低于该产品的最低起订量:"
                                    + minnum + "，请重新输入！");
                            return;
                        }
                    }
                }

                // 判断输入框是否符合规则
                //实际长度
                if (selectPcs_dj.equalsIgnoreCase("PCS")) {
                    // PCS needs a length. The size is sent empty.
                    if (et_mylength.getText().toString().length() < 1) {
                        UIUtils.showToast("请输入定制的长度");
                        return;
                    }
                    productSize = "";
                    productLength = et_mylength.getText().toString();
                }


                // SQUARE needs both sides and sends them as "length*width", plus each side
                // separately.
                if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
                    //拼接
                    if (et_mylength.getText().toString().length() < 1) {
                        UIUtils.showToast("请输入定制的长度");
                        return;
                    }
                    if (et_mywidth.getText().toString().length() < 1) {
                        UIUtils.showToast("请输入定制的宽度");
                        return;
                    }
                    productSize = "" + et_mylength.getText().toString() + "*"
                            + et_mywidth.getText().toString();
                    productLength = et_mylength.getText().toString();
                    product_width = et_mywidth.getText().toString();
                }

                // Door types send the wheel values as "height*width*thickness", for example
                // "210*92*28", and send no length.
                if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {
                    //门类按滚轮选择的高宽厚组合尺寸
                    productLength = "";
                    productSize = "" + wv1.getSelectedItem() + "*" + wv2.getSelectedItem() + "*" + wv3.getSelectedItem();
                }


                // PACK uses packselectNum from selectProduce. With 12, an input of "36" passes and
                // "40" is refused.
                if (selectPcs_dj.equals("PACK")) {
                    String mnumber22 = "" + packselectNum;
                    int num1;
                    //判断输入数值
                    try {
                        num1 = Integer.parseInt(productNumber);
                    } catch (Exception e) {
                        UIUtils.showToast("请输入规范的数字");
                        return;
                    }

                    int num2;
                    try {
                        num2 = Integer.parseInt(mnumber22);
                    } catch (Exception e) {
                        UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                        return;
                    }
                    if ((num1 % num2) != 0) {
                        UIUtils.showToast("数量应该是" + num2
                                + "的倍数，请重新输入！");
                        return;
                    }
                }

                //判断是否完成配置选择
                int mnn = 0;
                // Counts the groups that hold a non-empty choice. The count must equal peizhi_num,
                // the number of groups present.
                if (!select_config.equals(""))
                    mnn++;
                if (!select_color.equals(""))
                    mnn++;
                if (!select_gas.equals(""))
                    mnn++;
                peizhi_selectNumber = mnn;

                if (peizhi_num != peizhi_selectNumber) {
                    UIUtils.showToast("请选择配置信息!");
                    return;
                }


                // If reading DWDM throws JSONException, the request is sent with an empty code.
                String dwdm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                mPresenter.getHomeQuickshop(URLinterface.URL + URLinterface.ISDOWNOR, dwdm);
            } else {
                UIUtils.showToast("购买数量不能为空或0!");
            }


        });
        // Closing the dialog keeps the select_* values and productCode. The next showPopu resets
        // them from the bean.
        cancel11.setOnClickListener(v -> clearDialog.dismiss());

        clearDialog.show();

    }

    /**
     * Handles a tap on a colour button. It marks only that button selected, stores the colour,
     * looks up the variant, refreshes the summary and the input block, and reprices CUBE3 or CUBE4
     * when a code was found. Unlike the config handler, it does not rebuild the width wheel or
     * reprice CUBE2.
     */
    public void _lambda$showPopu$15$ProductDetial(FlowLayout finalFl_color, ImageView finalImageView, TextView price, TextView productInfo, LinearLayout ll_dzcang, EditText et_mylength, LinearLayout ll_dizhikuan, LinearLayout ll_dingzhi, RelativeLayout rl_chicun, Button button, WheelView wv1, WheelView wv2, WheelView wv3, ProductsBean mProductsBean, View v) {
        for (int ii = 0; ii < finalFl_color.getChildCount(); ii++) {
            if (finalFl_color.getChildAt(ii).getId() == v.getId()) {
                finalFl_color.getChildAt(ii).setSelected(true);
            } else {
                finalFl_color.getChildAt(ii).setSelected(false);
            }
        }
        // The button text is the new colour. The lookup uses it with the current config and size
        // choices.
        select_color = ((RadioButton) v).getText().toString();
        productCode = selectProduce(select_config,
                select_color, select_gas, finalImageView, price);

        String s = "已选:" + select_config + "\t  " + select_color
                + "   " + select_gas;
        if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
            s = s + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
            s = s + " 整箱起订(" + packselectNum + ")";
        }
        productInfo.setText(s);

        if (selectPcs_dj.equalsIgnoreCase("PCS")) {
            //定制
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
            //拼花
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dzcang.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE")) {
            //门（按高宽厚）
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE2")) {
            //门
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
            //免漆门套
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE4")) {
            //烤漆门套
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else {
            //其他
            rl_chicun.setVisibility(View.GONE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
        }

        if (!StrUtils.isString(productCode)) {
            //有该产品编码
            button.setBackgroundColor(getResources().getColor(
                    R.color.status_color_greey));
            // Only door frames are repriced here. A CUBE2 door keeps the last price set by a wheel
            // or by the config handler.
            if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                String mentaoPrice = StrUtils.Format("" + DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = mentaoPrice;
                price.setText("¥ " + mentaoPrice);
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                String mentaoPrice = StrUtils.Format("" + DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = mentaoPrice;
                price.setText("¥ " + mentaoPrice);
            }
            button.setBackgroundColor(getResources().getColor(
                    R.color.status_color_greey));
            productInfo.setText(s);
        } else {
            button.setBackgroundColor(getResources().getColor(
                    R.color.c9d9d9d));
            productInfo.setText("没有该组合");
        }
    }

    /**
     * Same steps as the colour handler, applied to the size group and stored in select_gas.
     */
    public void _lambda$showPopu$16$ProductDetial(FlowLayout finalFl_gasClass, ImageView finalImageView, TextView price, TextView productInfo, LinearLayout ll_dzcang, EditText et_mylength, LinearLayout ll_dizhikuan, LinearLayout ll_dingzhi, RelativeLayout rl_chicun, Button button, WheelView wv1, WheelView wv2, WheelView wv3, ProductsBean mProductsBean, View v) {
        for (int ii = 0; ii < finalFl_gasClass.getChildCount(); ii++) {
            if (finalFl_gasClass.getChildAt(ii).getId() == v.getId()) {
                finalFl_gasClass.getChildAt(ii).setSelected(true);
            } else {
                finalFl_gasClass.getChildAt(ii).setSelected(false);
            }
        }
        // Door frame pricing reads select_gas, so changing this value changes the next
        // calculate_mentao result.
        select_gas = ((RadioButton) v).getText().toString();
        productCode = selectProduce(select_config,
                select_color, select_gas, finalImageView, price);

        String s = "已选:" + select_config + "\t  " + select_color
                + "   " + select_gas;
        if (Integer.parseInt(StrUtils.setString(selectzdqdl, "0")) > 0) {
            s = s + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK") && packselectNum > 0) {
            s = s + " 整箱起订(" + packselectNum + ")";
        }
        productInfo.setText(s);

        if (selectPcs_dj.equalsIgnoreCase("PCS")) {
            //定制
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {
            //拼花
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.VISIBLE);
            ll_dizhikuan.setVisibility(View.VISIBLE);
            ll_dzcang.setVisibility(View.VISIBLE);
            ll_dingzhi.setVisibility(View.GONE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE")) {
            //门（按高宽厚）
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE2")) {
            //门
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
            //免漆门套
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE4")) {
            //烤漆门套
            rl_chicun.setVisibility(View.VISIBLE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.VISIBLE);
        } else {
            //其他
            rl_chicun.setVisibility(View.GONE);
            et_mylength.setVisibility(View.GONE);
            ll_dizhikuan.setVisibility(View.GONE);
            ll_dzcang.setVisibility(View.GONE);
            ll_dingzhi.setVisibility(View.GONE);
        }

        if (!StrUtils.isString(productCode)) {
            //有该产品编码

            if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                String mentaoPrice = StrUtils.Format("" + DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = mentaoPrice;
                price.setText("¥ " + mentaoPrice);
            }

            if (mProductsBean.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                String mentaoPrice = StrUtils.Format("" + DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wv1.getSelectedItem()) * 10, Double.parseDouble(wv2.getSelectedItem()) * 10, Double.parseDouble(wv3.getSelectedItem()) * 10));
                product_price_men = mentaoPrice;
                price.setText("¥ " + mentaoPrice);
            }
            button.setBackgroundColor(getResources().getColor(
                    R.color.status_color_greey));
            productInfo.setText(s);
        } else {
            button.setBackgroundColor(getResources().getColor(
                    R.color.c9d9d9d));
            productInfo.setText("没有该组合");
        }
    }

    // 按已选配置查找产品编号并刷新图片和价格
    private String selectProduce(String gas_style, String product_color,
                                 String gas_type, ImageView i, TextView t) {
        // Chooses a match rule from the arguments that are != "". All three arguments are tried
        // first, then each pair, then each single one. The first row in pro that matches wins: its
        // image and price are shown, and selectzdqdl, packselectNum and selectPcs_dj are set from
        // it, with product_code returned. If the last row does not match, a placeholder image and
        // "¥:0" are shown and "" is returned. An empty pro or no usable argument also returns "".
        if (gas_style != "" && product_color != "" && gas_type != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getGas_style().equals(gas_style)
                        && pro.get(i1).getGas_type().equals(gas_type)
                        && pro.get(i1).getProduct_color()
                        .equals(product_color)) {
                    String p = pro.get(i1).getProduct_code();
                    GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                    t.setText(" ¥ " + pro.get(i1).getProduct_price());
                    selectzdqdl = pro.get(i1).getZdqdl();
                    // pack_num must be an integer string, because parseInt throws on anything
                    // else.
                    packselectNum = Integer.parseInt(pro.get(i1)
                            .getPack_num());
                    selectPcs_dj = pro.get(i1).getPcs_dj();
                    return p;
                } else {
                    // The placeholder is applied only when the last index fails, so an earlier
                    // match always returns before this point.
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (gas_style != "" && product_color != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getGas_style().equals(gas_style)
                        && pro.get(i1).getProduct_color()
                        .equals(product_color)) {
                    String p = pro.get(i1).getProduct_code();
                    // In the partial rules, a matched row with an empty product_code returns that
                    // empty code without touching the views or fields. The caller then shows
                    // "没有该组合".
                    if (StrUtils.isString(p)) {

                    } else {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                        t.setText(" ¥ " + pro.get(i1).getProduct_price());
                        selectzdqdl = pro.get(i1).getZdqdl();
                        packselectNum = Integer.parseInt(pro.get(i1).getPack_num());
                        selectPcs_dj = pro.get(i1).getPcs_dj();
                    }

                    return p;
                } else {
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (gas_style != "" && gas_type != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getGas_style().equals(gas_style)
                        && pro.get(i1).getGas_type().equals(gas_type)) {
                    String p = pro.get(i1).getProduct_code();
                    if (StrUtils.isString(p)) {

                    } else {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                        t.setText(" ¥ " + pro.get(i1).getProduct_price());
                        selectzdqdl = pro.get(i1).getZdqdl();
                        packselectNum = Integer.parseInt(pro.get(i1).getPack_num());
                        selectPcs_dj = pro.get(i1).getPcs_dj();
                    }

                    return p;
                } else {
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (product_color != "" && gas_type != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getProduct_color().equals(product_color)
                        && pro.get(i1).getGas_type().equals(gas_type)) {
                    String p = pro.get(i1).getProduct_code();
                    if (StrUtils.isString(p)) {

                    } else {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                        t.setText(" ¥ " + pro.get(i1).getProduct_price());
                        selectzdqdl = pro.get(i1).getZdqdl();
                        packselectNum = Integer.parseInt(pro.get(i1).getPack_num());
                        selectPcs_dj = pro.get(i1).getPcs_dj();
                    }

                    return p;
                } else {
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (gas_style != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getGas_style().equals(gas_style)) {
                    String p = pro.get(i1).getProduct_code();
                    if (StrUtils.isString(p)) {

                    } else {
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                        t.setText(" ¥ " + pro.get(i1).getProduct_price());
                        selectzdqdl = pro.get(i1).getZdqdl();
                        packselectNum = Integer.parseInt(pro.get(i1).getPack_num());
                        selectPcs_dj = pro.get(i1).getPcs_dj();
                    }

                    return p;
                } else {
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥ :0");
                        return "";
                    }
                }
            }
        } else if (product_color != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getProduct_color().equals(product_color)) {
                    String p = pro.get(i1).getProduct_code();
                    // Logs each colour match with its index, the colour compared, and the code
                    // found.
                    Log.e("选择颜色数据" + i1, "color=" + product_color + "***"
                            + pro.get(i1).getProduct_color() + "****" + p);

                    if (StrUtils.isString(p)) {

                    } else {
                        selectzdqdl = pro.get(i1).getZdqdl();
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                        packselectNum = Integer.parseInt(pro.get(i1).getPack_num());
                        t.setText(" ¥ " + pro.get(i1).getProduct_price());
                        selectPcs_dj = pro.get(i1).getPcs_dj();
                    }

                    return p;
                } else {
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (gas_type != "") {
            for (int i1 = 0; i1 < pro.size(); i1++) {
                if (pro.get(i1).getGas_type().equals(gas_type)) {
                    String p = pro.get(i1).getProduct_code();
                    if (StrUtils.isString(p)) {

                    } else {
                        selectzdqdl = pro.get(i1).getZdqdl();
                        GlideUtils.loadRoundCorner(this, ImagUtils.setProductImgUrl(pro.get(i1).getProduct_image()), i, 5);
                        packselectNum = Integer.parseInt(pro.get(i1).getPack_num());
                        t.setText("¥ " + pro.get(i1).getProduct_price());
                        selectPcs_dj = pro.get(i1).getPcs_dj();
                    }

                    return p;
                } else {
                    if (i1 == pro.size() - 1) {
                        i.setImageDrawable(ProductDetial.this
                                .getResources().getDrawable(
                                        R.mipmap.stock_simple_box));
                        t.setText("¥:0");
                        return "";
                    }
                }
            }
        }

        // Reached only when no branch applied, or when pro is empty.
        return "";
    }

    @Override
    public void onHomeQuickInshopSuccess(String s) {
        // Shows rows[0].totalnum on the badge. "neterror" gives a toast, and any reply containing
        // ":[]" leaves the badge unchanged. For example, "7" is shown as 7, "150" as "99+", and
        // "0" hides the badge.
        if (s != null) {
            if (s.equals("neterror")) {
                UIUtils.showToast("刷新购物车失败");
            } else {

                // An empty row list would make getJSONObject(0) throw, so such replies are skipped
                // before parsing.
                if (!s.contains(":[]")) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        JSONArray arr = obj.getJSONArray("rows");
                        productAllNumber = arr.getJSONObject(0)
                                .getString("totalnum");
                        if (productAllNumber.isEmpty()
                                || productAllNumber.equals("0")) {
                            tv_shop_count.setVisibility(View.GONE);
                        } else {
                            tv_shop_count.setVisibility(View.VISIBLE);
                            tv_shop_count.setText(productAllNumber);
                            if (!productAllNumber.isEmpty()
                                    && !productAllNumber.equals("")) {
                                if (Integer.parseInt(productAllNumber) > 99) {
                                    tv_shop_count.setText("99+");
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onHomeQuickshopSuccess(String s) {
        // Continues an add after the ISDOWNOR check. "neterror" stops silently. A reply containing
        // "[]" first calls getHomeQuickNoshop with DWDM, the encoded XM and "insert". Any other
        // reply uploads the line at once.
        if (s != null) {
            if (s.equals("neterror")) {

            } else if (s.contains("[]")) {// 如果代表是空的话

                String dwdm = "", xm = "";
                try {
                    dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
                    xm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("XM");
                } catch (Exception e) {

                }
                mPresenter.getHomeQuickNoshop(URLinterface.URL + URLinterface.INSERTORDERL, dwdm,
                        StrUtils.textToUrlCode_one(xm), "insert");
            } else {
                String disCount = "";
                try {
                    // The discount comes from the stored info JSON. If it cannot be read, disCount
                    // stays "" and the upload still goes out.
                    JSONObject aa = new JSONObject(tsp.getInfo());
                    JSONArray ar = aa.getJSONArray("rows");
                    disCount = ar.getJSONObject(0).getString("qyzk");
                } catch (JSONException e) {
                    e.printStackTrace();
                    UIUtils.showToast("获取折扣信息失败:" + "");
                }

                String UserName = StrUtils.getUserDataXX("DWDM", this);
                String UserName2 = StrUtils.getUserDataXX("YHDM", this);

                // An empty fit uploads to UPLOADORDER with "insert" and the width. A fit from the
                // SKU dialog uploads to UPLOADORDER_PT with "call" and the fit, without the width.
                if (fit.equals("")) {
                    mPresenter.getHomeQuickUpshop(URLinterface.URL + URLinterface.UPLOADORDER,
                            "XS" + UserName, disCount, "" + StrUtils.textToUrlCode_one(UserName2), "",
                            productNumber, "", "" + UserName, productCode,
                            productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "insert", product_price_men, StrUtils.textToUrlCode_one(tejia), product_width);
                } else {
                    mPresenter.getHomeQuickUpshop_pt(URLinterface.URL + URLinterface.UPLOADORDER_PT,
                            "XS" + UserName, disCount, "" + StrUtils.textToUrlCode_one(UserName2), "",
                            productNumber, "", "" + UserName, productCode,
                            productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "call", product_price_men, fit, StrUtils.textToUrlCode_one(tejia));
                }


            }

        }
    }

    @Override
    public void onHomeQuickNameSuccess(String s) {
        if (mDialogUtils != null) {
            mDialogUtils.dismissLoading();
        }
        // The variant list is replaced, not merged. A response that does not parse to rows leaves
        // the list empty and the dialog closed.
        pro.clear();

        Log.i("ProductDetial", "onHomeQuickNameSuccess: " + s);
        if ("neterror".equals(s)) {
            UIUtils.showToast("网络连接错误:" + s);
            return;
        }
        // Gson returns null for an empty body, which is caught by the check below.
        Products_KD_Rows products_kd_rows = new Gson().fromJson(s, Products_KD_Rows.class);
        if (products_kd_rows == null || products_kd_rows.getRows() == null) {
            UIUtils.showToast("获取产品规格失败");
            return;
        }
        pro.addAll(products_kd_rows.getRows());
        // Opens the option dialog only after pro holds the new rows, because showPopu's first
        // selectProduce call reads them.
        showPopu(mProductsBean);
    }

    @Override
    public void onHomeQuickshopNoSuccess(String s) {
        // Reply to the getHomeQuickNoshop call. A reply containing "ok" sends the same upload as
        // onHomeQuickshopSuccess. Any other non-"neterror" reply opens an alert with the raw text.
        if (s != null) {
            if (s.equals("neterror")) {

            } else {
                if (s.contains("ok")) {
                    String disCount1 = "";
                    try {
                        JSONObject aa = new JSONObject(tsp.getInfo());
                        JSONArray ar = aa.getJSONArray("rows");
                        disCount1 = ar.getJSONObject(0).getString("qyzk");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UIUtils.showToast("获取折扣信息失败:" + "");
                    }

                    String UserName = StrUtils.getUserDataXX("DWDM", this);
                    String UserName2 = StrUtils.getUserDataXX("YHDM", this);

                    // Same endpoint choice as in onHomeQuickshopSuccess. Here tejia is sent
                    // without URL encoding.
                    if (fit.equals("")) {
                        mPresenter.getHomeQuickUpshop(URLinterface.URL + URLinterface.UPLOADORDER,
                                "XS" + UserName, disCount1, "" + StrUtils.textToUrlCode_one(UserName2), "",
                                productNumber, "", "" + UserName, productCode,
                                productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "insert", product_price_men, tejia, product_width);
                    } else {
                        mPresenter.getHomeQuickUpshop_pt(URLinterface.URL + URLinterface.UPLOADORDER_PT,
                                "XS" + UserName, disCount1, "" + StrUtils.textToUrlCode_one(UserName2), "",
                                productNumber, "", "" + UserName, productCode,
                                productLength, productSize, StrUtils.textToUrlCode_one(noteInput), "call", product_price_men, fit, tejia);
                    }


                } else {
                    showNormalDialog("下单失败:" + s);
                }


            }
        }
    }

    @Override
    public void onHomeQuickshopUpSuccess(String s) {
        // The open dialog is closed before the reply is examined, so it goes away on failure too.
        if (clearDialog != null) {
            if (clearDialog.isShowing()) {
                clearDialog.dismiss();
            }
        }
        if (s != null) {
            if (s.equals("neterror")) {
                UIUtils.showToast("网络错误！");
            } else {
                //加入购物车成功与否
                if (s.contains("ok")) {
                    mPresenter.getHomeQuickInshop(URLinterface.URL + URLinterface.SHOPNUMBER, "XS"
                            + StrUtils.getUserDataXX("DWDM", this));
                } else {
                    UIUtils.showToast("加入购物车失败！请重试:" + s);
                }
            }
        }
    }

    @Override
    public void onMoreTypeProduct(String s) {
        // Reply to the SPU lookup. After the loading view is dismissed, the SKU dialog opens only
        // when the parsed model has a non-empty totals list.
        if (mDialogUtils != null) {
            mDialogUtils.dismissLoading();
        }
        if ("neterror".equals(s)) {
            UIUtils.showToast("网络连接错误:" + s);
            return;
        }
        Gson gs = new Gson();
        MoreTypeProductModel moreTypeProductModel = gs.fromJson(s, MoreTypeProductModel.class);
        if (moreTypeProductModel == null || moreTypeProductModel.getTotals() == null || moreTypeProductModel.getTotals().isEmpty()) {
            UIUtils.showToast("获取产品规格失败");
            return;
        }
        showSkuDialog(moreTypeProductModel);
    }

    /**
     * Turns each totals entry into a Sku. sku_value is split on ",", and the a-th part is paired
     * with rows[a].attr_id. For example, "red,L" with two attribute rows gives (id0, red) and
     * (id1, L). Every SKU therefore needs no more parts than there are rows. The purchase fields,
     * fit and tejia are reset first.
     */
    private void showSkuDialog(MoreTypeProductModel model) {
        productNumber = "";
        productLength = "";
        productCode = "";
        productSize = "";
        fit = "";
        tejia = "";
        //转换集合
        List<Sku> skuList = new ArrayList<>();
        for (int i = 0; i < model.getTotals().size(); i++) {
            String aa = model.getTotals().get(i).getSku_value();
            String[] sss = aa.split(",");
            //sku 集合
            List<SkuAttribute> skuAttributeList = new ArrayList<>();
            for (int a = 0; a < sss.length; a++) {
                skuAttributeList.add(new SkuAttribute(model.getRows().get(a).getAttr_id(), sss[a]));
            }
            skuList.add(new Sku(model.getTotals().get(i).getProduct_code(),
                    model.getTotals().get(i).getProduct_code2(),
                    model.getTotals().get(i).getProduct_name(),
                    ImagUtils.setProductImgUrl(model.getTotals().get(i).getProduct_image()),
                    model.getTotals().get(i).getPack_num(),
                    model.getTotals().get(i).getProduct_price(),
                    model.getTotals().get(i).getProduct_untl(), model.getTotals().get(i).getIsdecimal(),
                    model.getTotals().get(i).getProduct_size(),
                    model.getTotals().get(i).getPcs_dj(),
                    model.getTotals().get(i).getZdqdl(),
                    model.getTotals().get(i).getPack_num(),
                    model.getTotals().get(i).getDoor_height(),
                    model.getTotals().get(i).getDoor_width(),
                    model.getTotals().get(i).getDoor_thickness(),
                    model.getTotals().get(i).getIszx(),
                    model.getTotals().get(i).getDzf(),
                    model.getTotals().get(i).getProduct_attr(),
                    model.getTotals().get(i).getFit_products(),
                    model.getTotals().get(i).getPrices(),
                    skuAttributeList));
        }
        // 默认选中第一个可见的规格，都不可见时为1
        int cc = 1;
        // The first index whose isvisible is "是" becomes the preselected SKU, and index 0 gives 0.
        // With no such entry, cc stays 1 even if there is only one SKU.
        for (int i = 0; i < model.getTotals().size(); i++) {
            if (model.getTotals().get(i).getIsvisible().equals("是")) {
                cc = i;
                break;
            }
        }
        //初始化model
        Product ml = new Product("", 1L, model.getTotals().get(0).getProduct_untl(), 1, skuList);
        // The dialog model takes its unit from the first SKU, with a starting count of 1.
        dialog = new ProductSkuDialog(ProductDetial.this);
        // The callback copies the chosen SKU's values into the shared fields and starts the same
        // ISDOWNOR check as the other paths. Non-store users return before any field changes.
        dialog.setData(ml, cc, (sku, productNumber, productLength, productSize, noteInput, fit, tejia, product_width) -> {
            if (!yhjb.contains("终端店面")) {
                return;
            }
            String dwdm = "";
            // The quantity arrives as a number and is stored as text for the upload calls.
            this.productNumber = "" + productNumber;
            this.productLength = productLength;
            this.productSize = productSize;
            this.product_width = product_width;
            this.noteInput = noteInput;
            // The code sent is the SKU's id, which is built from product_code in the loop above.
            this.productCode = sku.getId();
            this.fit = fit;
            this.tejia = tejia;

            try {
                dwdm = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            mPresenter.getHomeQuickshop(URLinterface.URL + URLinterface.ISDOWNOR, dwdm);

        });
        dialog.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the tapped banner image full screen. The position indexes list_path, which
        // initProduct appends to on each call.
        Intent intent = new Intent();
        //通过Intent对象跳转另外一个Activity
        intent.setClass(ProductDetial.this, LookImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("img_url", list_path.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onResume() {
        // Refreshes the cart count whenever the page becomes visible, including on return from the
        // cart, and for every user group.
        super.onResume();
        mPresenter.getHomeQuickInshop(URLinterface.URL + URLinterface.SHOPNUMBER, "XS" + StrUtils.getUserDataXX("DWDM", ProductDetial.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 202 from the cart opens settlement with the amount as a double, plus the
        // bank code, type "查产品", and then finishes this page. If the amount text is not a number,
        // 0.0 is sent. Result code 1011 just finishes this page.
        if (requestCode == 101 && resultCode == 202) {
            if (data != null) {
                Intent intent = new Intent(ProductDetial.this, SettlementACtivity.class);
                double d = 0.0d;
                try {
                    d = Double.parseDouble(data.getStringExtra("productMoney"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                String c = data.getStringExtra("bank_code");
                intent.putExtra("productMoney", d);
                intent.putExtra("type", "查产品");
                intent.putExtra("bank_code", c);
                startActivity(intent);
                finish();
            }
        } else if (requestCode == 101 && resultCode == 1011) {
            if (data != null) {
                finish();
            }
        }
    }

    /**
     * Row holder for the detail picture list. setItem must run before refreshView, which reads
     * mModel.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_icon;
        ProductXqModel.TotalsBean mModel;

        public ViewHolder(View itemView) {
            super(itemView);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
        }

        void setItem(ProductXqModel.TotalsBean model) {
            this.mModel = model;
        }

        void refreshView() {
            // Blank paths are skipped, so a recycled row can keep its previous picture.
            if (!mModel.getImage_path().trim().equals("")) {
                // Picasso scales each picture to the screen width through the transformation above
                // before showing it.
                Picasso.with(ProductDetial.this).load(mModel.getImage_path()).transform(transformation).into(img_icon);
            }
        }
    }

    /**
     * Shows the totals pictures in order. Each bind sets the item and then loads its image.
     */
    public class RecyclerAdpter extends RecyclerView.Adapter<ViewHolder> {
        private List<ProductXqModel.TotalsBean> mlist;

        public RecyclerAdpter(List<ProductXqModel.TotalsBean> mlist) {
            this.mlist = mlist;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row layout's own layout params are not applied
            // by the RecyclerView.
            return new ViewHolder(LayoutInflater.from(ProductDetial.this).inflate(R.layout.item_image_list, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.setItem(mlist.get(position));
            holder.refreshView();
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }
    }


}
