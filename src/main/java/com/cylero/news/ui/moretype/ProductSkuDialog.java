/*
 * A bottom dialog where the user picks one SKU of a product, sets a quantity, enters or picks
 * custom dimensions, chooses accessory items and a special-price type, and then passes the result
 * to a Callback. The constructor inflates and wires every view through initView. setData stores
 * the product and callback, then updateSkuData fills the views for the SKU at the given position.
 * Events from SkuSelectScrollView refresh the same views as attributes change. The submit button
 * validates everything in a fixed order and then calls onAdded. selectedSku, tejia, product and
 * dapeiListAdapter are shared by the listeners, so setData must run before the user can interact.
 */
package com.cylero.news.ui.moretype;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.ui.activity.LookImageActivity;
import com.cylero.news.ui.adapter.DapeiAdapter;
import com.cylero.news.ui.adapter.DapeiListAdapter;
import com.cylero.news.ui.adapter.TejiaAdapter;
import com.cylero.news.utils.DZmenUtils;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.wheelview.WheelView;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;
import com.wuhenzhizao.titlebar.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every instance owns one inflated layout, and its views are looked up once, so the same widgets
 * are reused each time setData is called.
 */
public class ProductSkuDialog extends Dialog {

    //dialog 布局
    View mView;

    /**
     * Set by setData. onUnselected and the image click fall back to its main image when no full
     * SKU is selected.
     */
    private Product product;
    /**
     * Assigned "¥ %s" in setData. The selection listeners pass it to String.format, so they need
     * setData to have run first.
     */
    private String priceFormat;
    /**
     * Assigned in setData. Filled with the stock count only for SKUs whose iszx value is "是".
     */
    private String stockQuantityFormat;
    /**
     * Receives onAdded once for each submit that passes every check, just before the dialog
     * closes.
     */
    private Callback callback;
    /**
     * Kept for inflating the layout, loading images with Glide and starting LookImageActivity.
     */
    private Context context;

    //选择尺码
    SkuSelectScrollView scrollSkuList;

    ImageView ibSkuClose;   //关闭按钮
    Button btnSubmit;       //提交

    RelativeLayout rl_input;
    ImageView iv_sku_logo;       //产品图片
    TextView tv_names;          //产品名称
    TextView tvSkuInfo;         //选择型号
    TextView tvSkuQuantity;     //库存

    private List<Sku> skuList;  //sku列表
    /**
     * Null while the attribute selection is incomplete. The quantity buttons, the Done handler and
     * the tejia click all check it before use. submit reads it directly.
     */
    private Sku selectedSku;    //选择的sku

    TextView btnSkuQuantityMinus;           //减号
    EditText etSkuQuantityInput;            //数量
    TextView btnSkuQuantityPlus;            //加号

    RelativeLayout rl_model;              //产品加工
    LinearLayout llSkuPrice;             //基本价格
    LinearLayout ll_label_hint;

    TextView tvSkuQuantityLabel;            //库存提示
    TextView tvSkuSellingPrice;             //价格
    TextView tvSkuSellingPriceUnit;         //价格单位
    TextView tv_dzf,tv_dingzhi_info;        //定制费、起订量等信息
    RecyclerView rc_dapei;
    /**
     * Replaced with a new instance on every updateDapei call. The submit handler walks its adapter
     * list to check the required accessories and to collect the chosen ids.
     */
    DapeiListAdapter dapeiListAdapter;
    RecyclerView rc_tejia_list;    //需要选择特价方式列表
    TejiaAdapter tejiaAdapter;             //需要选择特价方式适配器
    /**
     * The product_type of the chosen price option. isTejia resets it to "" or to the first
     * option's type, and submit passes it to onAdded.
     */
    String tejia="";    //选择特价方式
    EditText select_produce_remark;                //产品备注
    RelativeLayout rl_pcs_label;                    //门规格选择布局
    /**
     * Used in place of the text boxes when a dimension string lists its allowed values separated
     * by commas.
     */
    WheelView wl_gao,wl_kuan,wl_chang;        //高，宽、长 选择框
    /**
     * Used when a dimension is empty, a "low-high" range, or a single value. submit checks what
     * they hold against that range.
     */
    EditText et_chang,et_kuan,et_gao;       //长 宽 高 输入条
    LinearLayout ll_gao,ll_chang,ll_kuan;   //长 宽 高 栏
    LinearLayout ll_dingzhi_men;            //定制门的尺寸块
    TextView tv_chang,tv_kuan,tv_gao;       //长宽高单位标签


    LinearLayout ll_dapeei;                 //搭配商品栏

    /**
     * Uses the bottom dialog style, whose window is then laid out in onAttachedToWindow.
     */
    public ProductSkuDialog(Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * Builds the views at once, so they exist before setData fills them.
     */
    public ProductSkuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent. The final size and gravity come from onAttachedToWindow.
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_product_sku, null);
        btnSkuQuantityMinus = mView.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Inverse);
        btnSkuQuantityPlus = mView.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Large);
        btnSubmit = mView.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Large_Inverse);

        rl_input = mView.findViewById(R.id.rl_input);
        etSkuQuantityInput = mView.findViewById(R.id.et_sku_quantity_input);
        llSkuPrice = mView.findViewById(R.id.ll_sku_price);
        scrollSkuList = mView.findViewById(R.id.scroll_sku_list);
        ibSkuClose = mView.findViewById(R.id.ib_sku_close);

        ibSkuClose = mView.findViewById(R.id.ib_sku_close);
        tvSkuInfo = mView.findViewById(R.id.tv_sku_info);
        tvSkuQuantity = mView.findViewById(R.id.tv_sku_info);
        tvSkuQuantityLabel = mView.findViewById(R.id.tv_sku_quantity_label);
        tvSkuSellingPrice = mView.findViewById(R.id.tv_sku_selling_price);
        tvSkuSellingPriceUnit = mView.findViewById(R.id.tv_sku_selling_price_unit);



        iv_sku_logo = mView.findViewById(R.id.iv_sku_logo);
        tv_dzf = mView.findViewById(R.id.tv_dzf);
        tv_dingzhi_info = mView.findViewById(R.id.tv_dingzhi_info);
        tv_names = mView.findViewById(R.id.tv_names);
        rc_tejia_list = mView.findViewById(R.id.rc_tejia_list);
        ll_gao = mView.findViewById(R.id.ll_gao);
        ll_chang = mView.findViewById(R.id.ll_chang);
        ll_kuan = mView.findViewById(R.id.ll_kuan);
        rl_pcs_label = mView.findViewById(R.id.rl_pcs_label);
        rl_model = mView.findViewById(R.id.rl_model);
        ll_label_hint = mView.findViewById(R.id.ll_label_hint);

        ll_dingzhi_men = mView.findViewById(R.id.ll_dingzhi_men);

        wl_gao = mView.findViewById(R.id.wl_gao);
        wl_kuan = mView.findViewById(R.id.wl_kuan);
        wl_chang = mView.findViewById(R.id.wl_chang);

        et_chang = mView.findViewById(R.id.et_chang);
        et_kuan = mView.findViewById(R.id.et_kuan);
        et_gao = mView.findViewById(R.id.et_gao);

        select_produce_remark = mView.findViewById(R.id.select_produce_remark);

        rc_dapei = mView.findViewById(R.id.rc_dapei);
        ll_dapeei = mView.findViewById(R.id.ll_dapeei);

        tv_chang = mView.findViewById(R.id.tv_chang);
        tv_kuan = mView.findViewById(R.id.tv_kuan);
        tv_gao = mView.findViewById(R.id.tv_gao);




        // When the stored user data under "YHZ" does not contain "终端店面", the submit button, the
        // customization block and the quantity row are hidden, so the dialog can only be used to
        // browse.
        if(!StrUtils.getUserDataXX("YHZ",context).contains("终端店面")){
            btnSubmit.setVisibility(View.GONE);
            rl_model.setVisibility(View.GONE);
            rl_input.setVisibility(View.GONE);
        }

        setContentView(mView);

        ibSkuClose.setOnClickListener(view -> dismiss());
        // Ignores empty input and only decrements values above 1. For example, 3 becomes 2, and
        // updateQuantityOperator(2) keeps minus enabled. At 1 nothing changes.
        btnSkuQuantityMinus.setOnClickListener(view -> {
            String input = etSkuQuantityInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                return;
            }
            int quantity = Integer.parseInt(input);
            if (quantity > 1) {
                quantity -= 1;
                String inputStr = String.valueOf(quantity);
                etSkuQuantityInput.setText(inputStr);
                etSkuQuantityInput.setSelection(inputStr.length());
                updateQuantityOperator(quantity);
            }
        });
        // Needs a selected SKU. There is no stock cap here. The cap is applied by the Done handler
        // and by submit.
        btnSkuQuantityPlus.setOnClickListener(view -> {
            String input = etSkuQuantityInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                return;
            }

            if (selectedSku == null) {
                return;
            }
            int quantity = Integer.parseInt(input);
            quantity += 1;
            String inputStr = String.valueOf(quantity);
            etSkuQuantityInput.setText(inputStr);
            etSkuQuantityInput.setSelection(inputStr.length());
            updateQuantityOperator(quantity);
        });
        // Clamps the typed quantity when the keyboard's Done action is pressed. For example, 0
        // becomes "1". With iszx "是" and a stock of 5, typing 8 becomes "5". Other values are kept
        // and the cursor moves to the end. Returning false lets the editor's default Done handling
        // still run.
        etSkuQuantityInput.setOnEditorActionListener((view, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_DONE && selectedSku != null) {

                String input = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    return false;
                }
                int quantity = Integer.parseInt(input);
                if (quantity <= 1) {
                    etSkuQuantityInput.setText("1");
                    etSkuQuantityInput.setSelection(1);
                    updateQuantityOperator(1);
                } else if (quantity >= selectedSku.getStockQuantity() && selectedSku.getIszx().equals("是")) {
                    String inputStr = String.valueOf(selectedSku.getStockQuantity());
                    etSkuQuantityInput.setText(inputStr);
                    etSkuQuantityInput.setSelection(inputStr.length());
                    updateQuantityOperator(selectedSku.getStockQuantity());
                } else {
                    etSkuQuantityInput.setSelection(input.length());
                    updateQuantityOperator(quantity);
                }
            }
            return false;
        });

        // The selection view calls back with no full SKU (onUnselected), a partial one (onSelect)
        // or a complete one (onSkuSelected). Each callback rewrites the shared header views.
        scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute attribute) {
                // Clearing the SKU makes updateQuantityOperator below disable the minus button,
                // the plus button and the input.
                selectedSku = null;
                GlideUtils.loadRoundCorner(context, product.getMainImage(), iv_sku_logo, 4);
                String firstUnelectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
                tvSkuInfo.setText("请选择：" + firstUnelectedAttributeName);

                String input = etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    // An empty field is passed as 0. With selectedSku null, the value does not
                    // matter, because every control is disabled.
                    updateQuantityOperator(Integer.parseInt(input));
                } else {
                    updateQuantityOperator(0);
                }
            }

            @Override
            public void onSelect(SkuAttribute attribute) {
                // A partial selection shows a prompt naming the first attribute still unselected,
                // and the price drops to the formatted zero until a full SKU is chosen.
                String firstUnelectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
                tvSkuInfo.setText("请选择：" + firstUnelectedAttributeName);
                tvSkuSellingPrice.setText(String.format(priceFormat, NumberUtils.formatNumber(0.0)));
                // Users whose "yhz" preference equals "员工" never see a price. This mask is applied
                // again after every price write so that it wins.
                if(RxSPTool.getString(getContext(), "yhz").equals("员工")){
                    tvSkuSellingPrice.setText("¥--");
                }
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // Mirrors updateSkuData for a newly completed selection, but it does not set the
                // dimension input types, the unit labels or the measurement unit.
                selectedSku = sku;
                GlideUtils.loadRoundCorner(context, selectedSku.getMainImage(), iv_sku_logo, 4);
                tvSkuSellingPrice.setText(String.format(priceFormat, NumberUtils.formatNumber(sku.getSellingPrice())));
                if(RxSPTool.getString(getContext(), "yhz").equals("员工")){
                    tvSkuSellingPrice.setText("¥--");
                }

                // The customization fee is shown only when dzf is neither empty nor "0".
                if (!sku.getDzf().equals("") && !sku.getDzf().equals("0")){
                    tv_dzf.setText("(定制费:" + StrUtils.Format(sku.getDzf()) + ")");
                }


                List<SkuAttribute> attributes = selectedSku.getAttributes();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < attributes.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append("\u3000");
                    }
                    stringBuilder.append("\"" + attributes.get(i).getValue() + "\"");
                }
                tvSkuInfo.setText("已选：" + stringBuilder.toString());


                StringBuilder dcxx = new StringBuilder();
                // The info line starts with the SKU id as the inventory code. The packing spec
                // follows only when pack_num is positive, for example " 装箱规格:12pcs/箱".
                dcxx.append("存货编码:"+scrollSkuList.getSelectedSku().getId());
                String str = scrollSkuList.getSelectedSku().getZdqdl();
                Log.i("chuishen", "updateSkuData: "+scrollSkuList.getSelectedSku().getPcs_dj());
                if (scrollSkuList.getSelectedSku().getPack_num()>0){
                    dcxx.append(" 装箱规格:"+scrollSkuList.getSelectedSku().getPack_num()+scrollSkuList.getSelectedSku().getProduct_untl()+"/箱");
                }
                // An empty minimum order is treated as "0". Any positive number is shown as is,
                // for example " 起订量:5". Zero shows the unlimited text.
                if (str.equals("")){
                    str = "0";
                }
                if (Integer.parseInt(str) > 0){
                    dcxx.append(" 起订量:" + str);
                }else{
                    dcxx.append(" 起订量:无限制");
                }
                tv_dingzhi_info.setText(dcxx);

                // Header text reads "name  code2/size", with two spaces after the name.
                tv_names.setText(scrollSkuList.getSelectedSku().getProduct_name() + "  "+
                        scrollSkuList.getSelectedSku().getProduct_code2()+"/" + scrollSkuList.getSelectedSku().getProduct_size());


                // When product_attr contains "A" or "C", the quantity field is set to TYPE_NULL,
                // so no keyboard opens, and it is reset to "1".
                if(scrollSkuList.getSelectedSku().getProduct_attr().contains("A") || scrollSkuList.getSelectedSku().getProduct_attr().contains("C")){
                    etSkuQuantityInput.setInputType(InputType.TYPE_NULL);
                    etSkuQuantityInput.setText("1");
                }else {
                    etSkuQuantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                // Products marked "A" must carry a remark, which submit enforces, so the hint asks
                // for the painting name.
                if (scrollSkuList.getSelectedSku().getProduct_attr().contains("A")){
                    select_produce_remark.setHint("输入画名");
                }


                if (selectedSku.getIszx().equals("是")) {
                    tvSkuQuantity.setText(String.format(stockQuantityFormat, selectedSku.getStockQuantity()));
                }
                // Submit is enabled only after a complete SKU has been selected.
                btnSubmit.setEnabled(true);

                // Reapplies the enabling rules with the current field value against the new SKU.
                String input = etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    updateQuantityOperator(Integer.valueOf(input));
                } else {
                    updateQuantityOperator(0);
                }

                // isTejia runs last because it may replace the selling price shown above with the
                // first special price.
                selectPCS(sku);
                updateDapei(sku.getFit_series());
                isTejia(sku.getPrices());
            }
        });
        // Opens the full-size image of the selected SKU, or of the product when none is selected.
        // The URL is built by ImagUtils and passed as "img_url".
        iv_sku_logo.setOnClickListener(view -> {
            //查看大图
            String image = selectedSku != null ? selectedSku.getMainImage() : product.getMainImage();
            Intent it = new Intent();
            it.setClass(context, LookImageActivity.class);
            Bundle b = new Bundle();
            b.putString("img_url", ImagUtils.setProductImgUrl(image));
            it.putExtras(b);
            context.startActivity(it);
        });
        // Checks, in order: complete selection, required accessories, a non-empty quantity of at
        // least 1, the minimum order, the pack multiple, stock, the dimensions for the
        // customization type, and the remark for "A" products. Any failure shows a toast and
        // returns, leaving the dialog open.
        btnSubmit.setOnClickListener(view -> {
            // An incomplete selection is detected from the prompt text that the listener puts in
            // tvSkuInfo.
            if (tvSkuInfo.getText().toString().contains("请选择")) {
                Toast.makeText(getContext(), tvSkuInfo.getText(), Toast.LENGTH_SHORT).show();
                return;
            }

            // Every accessory group whose fit_type is "强制" must have a non-empty selection. The
            // adapter list and the data list are read with the same index, so they must stay
            // aligned.
            for (int i=0; i<dapeiListAdapter.getAdapterList().size(); i++){
                if (!((DapeiAdapter) dapeiListAdapter.getAdapterList().get(i)).getSelected().equals("") || !((MoreTypeProductModel.TotalsBean.FitProductsBean)dapeiListAdapter.getData().get(i)).getFit_type().equals("强制")){

                }else {
                    Toast.makeText(context, "请选择配套服务-" + ((MoreTypeProductModel.TotalsBean.FitProductsBean)dapeiListAdapter.getData().get(i)).getFit_name(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Collects the non-empty selections and joins them with "|". For example, "12" and
            // "40" give "12|40", a single pick gives "12", and none gives "".
            List<String> selectedDap = new ArrayList<>();
            String dapeiIds = "";
            for (int i=0; i<dapeiListAdapter.getAdapterList().size(); i++){
                if(!((DapeiAdapter) dapeiListAdapter.getAdapterList().get(i)).getSelected().equals("")){
                    selectedDap.add(((DapeiAdapter) dapeiListAdapter.getAdapterList().get(i)).getSelected());
                }
            }
            for (int i=0; i<selectedDap.size(); i++){
                if (i+1 == selectedDap.size()) {
                    dapeiIds = dapeiIds + selectedDap.get(i);
                }else {
                    dapeiIds = dapeiIds + selectedDap.get(i) + "|";
                }
            }
            String input = etSkuQuantityInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                UIUtils.showToast("请输入规范的数字");
                return;
            }
            int quantity = Integer.parseInt(input);
            if (quantity < 1) {

                UIUtils.showToast("购买数量不能为0!");
                return;
            }
            // A zdqdl of "0" or "" means there is no minimum. With zdqdl "10", a quantity of 6 is
            // rejected with the minimum shown in the toast.
            if (selectedSku.getZdqdl() != null) {
                if (!selectedSku.getZdqdl().equals("0")) {//设置了起订量时检查数量
                    if(quantity < Integer.parseInt(selectedSku.getZdqdl().equals("")?"0": selectedSku.getZdqdl())){
                        UIUtils.showToast("数量不能低于该产品的最低起订量:" + selectedSku.getZdqdl() + "，请重新输入！");
                        return;
                    }
                }
            }

            // For PACK SKUs the quantity must be a multiple of pack_num. With pack_num 12, 30
            // leaves a remainder of 6 and is rejected, while 36 passes.
            if (selectedSku.getPcs_dj().equals("PACK")){
                int pack_num = selectedSku.getPack_num();
                if (!(quantity%pack_num == 0)){
                    UIUtils.showToast("数量应该是"+pack_num+"的倍数，请重新输入！");
                    return;
                }
            }


            // Stock is enforced only for SKUs whose iszx value is "是", matching the Done handler's
            // clamp.
            if (selectedSku.getIszx().equals("是") && quantity > selectedSku.getStockQuantity()) {
                UIUtils.showToast("添加失败：该产品库存不足！");
                return;
            }

            // Which strings are filled depends on pcs_dj. PCS fills LengthStr only. SQUARE fills
            // LengthStr, RangeStr and SizeStr. CUBE fills only SizeStr, from its own local
            // strings. Other types send all three as "".
            String LengthStr = "";
            String RangeStr = "";
            String SizeStr = "";


            // The format of door_height decides where the length comes from. An empty value means
            // free text is required. "low-high" means the text must fall within the range,
            // inclusive. Any comma means the wheel selection is used.
            if (selectedSku.getPcs_dj().equals("PCS")){
                if (selectedSku.getDoor_height().equals("")){
                    if( et_chang.getText().toString().length() == 0){
                        UIUtils.showToast("请输入定制长度");
                        return;
                    }else
                        //输入框输入长度
                        LengthStr = et_chang.getText().toString();
                }
                if (!selectedSku.getDoor_height().contains(",")){
                    if (selectedSku.getDoor_height().contains("-")){
                        if( et_chang.getText().toString().length() == 0){
                            UIUtils.showToast("请输入定制长度");
                            return;
                        }
                        String[] arr = selectedSku.getDoor_height().split("-");

                        if (arr.length == 0){
                            UIUtils.showToast("产品定制参数错误");
                            return;
                        }
                        // Splits the range at "-". For example, "600-900" gives low 600.0 and high
                        // 900.0, so 1000 is rejected with a toast showing 600.0～900.0, while 600
                        // and 900 both pass.
                        Double low = Double.valueOf(arr[0]);
                        Double high = Double.valueOf(arr[1]);
                        if (Double.valueOf(et_chang.getText().toString()) < low || Double.valueOf(et_chang.getText().toString()) > high){
                            UIUtils.showToast("请输入定制长度("+low+"～"+high+")");
                            return;
                        }
                        else{
                        //输入框输入长度
                        LengthStr = et_chang.getText().toString();
                         }
                    }
                }
                // A comma list was shown as a wheel by selectPCS, so its selected item becomes the
                // length.
                if (selectedSku.getDoor_height().contains(",")){
                    //下拉框选择长度
                    LengthStr = wl_chang.getSelectedItem();
                }
            }


            // SQUARE applies the same length rules as PCS, then the same rules to the width from
            // door_width.
            if (selectedSku.getPcs_dj().equals("SQUARE")){
                if (selectedSku.getDoor_height().equals("")){
                    if( et_chang.getText().toString().length() == 0){
                        UIUtils.showToast("请输入定制长度");
                        return;
                    }else
                        //输入框输入长度
                        LengthStr = et_chang.getText().toString();
                }
                if (!selectedSku.getDoor_height().contains(",")){
                    if (selectedSku.getDoor_height().contains("-")){
                        if( et_chang.getText().toString().length() == 0){
                            UIUtils.showToast("请输入定制长度");
                            return;
                        }
                        if(selectedSku.getDoor_height().equals("")){

                            return;

                        }
                        String[] arr = selectedSku.getDoor_height().split("-");
                        if (arr.length == 0){
                            UIUtils.showToast("产品定制参数错误");
                            return;
                        }
                        Double low = Double.valueOf(arr[0]);
                        Double high = Double.valueOf(arr[1]);
                        if (Double.valueOf(et_chang.getText().toString()) < low || Double.valueOf(et_chang.getText().toString()) > high){
                            UIUtils.showToast("请输入定制长度("+low+"～"+high+")");
                            return;
                        }else
                        //输入框输入长度
                        LengthStr = et_chang.getText().toString();
                    }
                }
                if (selectedSku.getDoor_height().contains(",")){
                    //下拉框选择长度
                    LengthStr = wl_chang.getSelectedItem();
                }
                if (selectedSku.getDoor_width().equals("")){
                    if( et_kuan.getText().toString().length() == 0){
                        UIUtils.showToast("请输入定制宽度");
                        return;
                    }else
                        //输入框输入宽度
                        RangeStr = et_kuan.getText().toString();
                }
                if (!selectedSku.getDoor_width().contains(",")){
                    if (selectedSku.getDoor_width().contains("-")){
                        if( et_kuan.getText().toString().length() == 0){
                            UIUtils.showToast("请输入定制宽度");
                            return;
                        }
                        String[] arr = selectedSku.getDoor_width().split("-");
                        if (arr.length == 0){
                            UIUtils.showToast("产品定制参数错误");
                            return;
                        }
                        Double low = Double.valueOf(arr[0]);
                        Double high = Double.valueOf(arr[1]);
                        if (Double.valueOf(et_kuan.getText().toString()) < low || Double.valueOf(et_kuan.getText().toString()) > high){
                            UIUtils.showToast("请输入定制宽度("+low+"～"+high+")");
                            return;
                        }else
                            //输入框输入宽度
                            RangeStr = et_kuan.getText().toString();
                    }
                }
                if (selectedSku.getDoor_width().contains(",")){
                    //下拉框选择宽度
                    RangeStr = wl_kuan.getSelectedItem();
                }
                // For example, a length of 800 and a width of 600 give "800* 600", with a space
                // after the asterisk only.
                SizeStr = LengthStr + "* " + RangeStr;
            }

            // CUBE takes length, width and height from door_height, door_width and door_thickness,
            // each under the same empty / range / comma rules.
            if (selectedSku.getPcs_dj().equals("CUBE")){
                String CubeLengthStr = "";
                if (selectedSku.getDoor_height().equals("")){
                    if( et_chang.getText().toString().length() == 0){
                        UIUtils.showToast("请输入定制长度");
                        return;
                    }else
                        //输入框输入长度
                        CubeLengthStr = et_chang.getText().toString();
                }
                if (!selectedSku.getDoor_height().contains(",")){
                    if (selectedSku.getDoor_height().contains("-")){
                        if( et_chang.getText().toString().length() == 0){
                            UIUtils.showToast("请输入定制长度");
                            return;
                        }
                        //不是多个值就是输入框
                        String[] arr = selectedSku.getDoor_height().split("-");
                        Double low = Double.valueOf(arr[0]);
                        Double high = Double.valueOf(arr[1]);
                        if (Double.valueOf(et_chang.getText().toString()) < low || Double.valueOf(et_chang.getText().toString()) > high){
                            UIUtils.showToast("请输入定制长度("+low+"～"+high+")");
                            return;
                        }else
                            //输入框输入长度
                            CubeLengthStr = et_chang.getText().toString();
                    }
                }
                if (selectedSku.getDoor_height().contains(",")){
                    //下拉框选择长度
                    CubeLengthStr = wl_chang.getSelectedItem();
                }
                String CubeRangeStr = "";
                if (selectedSku.getDoor_width().equals("")){
                    if( et_kuan.getText().toString().length() == 0){
                        UIUtils.showToast("请输入定制宽度");
                        return;
                    }else
                        //输入框输入宽度
                        CubeRangeStr = et_kuan.getText().toString();
                }
                if (!selectedSku.getDoor_width().contains(",")){
                    if (selectedSku.getDoor_width().contains("-")){
                        if( et_kuan.getText().toString().length() == 0){
                            UIUtils.showToast("请输入定制宽度");
                            return;
                        }
                        //不是多个值就是输入框
                        String[] arr = selectedSku.getDoor_width().split("-");
                        Double low = Double.valueOf(arr[0]);
                        Double high = Double.valueOf(arr[1]);
                        if (Double.valueOf(et_kuan.getText().toString()) < low || Double.valueOf(et_kuan.getText().toString()) > high){
                            UIUtils.showToast("请输入定制宽度("+low+"～"+high+")");
                            return;
                        }else
                            //输入框输入宽度
                            CubeRangeStr = et_kuan.getText().toString();
                    }
                }
                if (selectedSku.getDoor_width().contains(",")){
                    //下拉框选择宽度
                    CubeRangeStr = wl_kuan.getSelectedItem();
                }
                String HeightStr = "";
                if (selectedSku.getDoor_thickness().equals("")){
                    if( et_gao.getText().toString().length() == 0){
                        UIUtils.showToast("请输入定制高度");
                        return;
                    }else
                        //输入框输入高度
                        HeightStr = et_gao.getText().toString();
                }
                if (!selectedSku.getDoor_thickness().contains(",")){
                    if (selectedSku.getDoor_thickness().contains("-")){
                        if( et_gao.getText().toString().length() == 0){
                            UIUtils.showToast("请输入定制高度");
                            return;
                        }
                        //不是多个值就是输入框
                        String[] arr = selectedSku.getDoor_thickness().split("-");
                        Double low = Double.valueOf(arr[0]);
                        Double high = Double.valueOf(arr[1]);
                        if (Double.valueOf(et_gao.getText().toString()) < low || Double.valueOf(et_gao.getText().toString()) > high){
                            UIUtils.showToast("请输入定制高度("+low+"～"+high+")");
                            return;
                        }else
                            //输入框输入高度
                            HeightStr = et_gao.getText().toString();
                    }
                }
                if (selectedSku.getDoor_thickness().contains(",")){
                    //下拉框选择高度
                    HeightStr = wl_gao.getSelectedItem();
                }
                // For example, 800, 600 and 40 give "800*600*40". LengthStr and RangeStr stay
                // empty for this type.
                SizeStr = CubeLengthStr + "*" + CubeRangeStr + "*" + HeightStr ;
            }

            // Products whose product_attr contains "A" cannot be added without a remark.
            if (selectedSku.getProduct_attr().contains("A") && select_produce_remark.getText().toString().equals("")){
                UIUtils.showToast("请输入画名！");
                return;
            }

            String ddm = select_produce_remark.getText().toString();
            // Argument order is SKU, quantity, length, size, remark, accessory ids, price type,
            // width. The dialog closes only after the callback returns.
            callback.onAdded(selectedSku, quantity, LengthStr, SizeStr, ddm, dapeiIds, tejia,RangeStr);
            dismiss();
        });
    }

    /**
     * Must be called before the dialog is shown. position indexes product.getSkus(), and List.get
     * throws for an index out of range. The final updateQuantityOperator(1) disables minus and
     * enables plus and the input, since a SKU is now selected.
     */
    public void setData(Product product, int position, Callback callback) {
        this.product = product;
        this.skuList = product.getSkus();
        this.callback = callback;
        priceFormat = "¥ %s";
        stockQuantityFormat = "(库存:%1$s)";
        updateSkuData(position);
        updateQuantityOperator(1);
    }



    /**
     * Preselects the SKU at position in the selection view and fills every view from it, including
     * the fields that onSkuSelected leaves alone: unit, dimension input types and unit labels.
     */
    private void updateSkuData(int position) {
        scrollSkuList.setSkuList(product.getSkus());
        selectedSku = product.getSkus().get(position);

        scrollSkuList.setSelectedSku(selectedSku);
        selectPCS(selectedSku);

        GlideUtils.loadRoundCorner(context, selectedSku.getMainImage(), iv_sku_logo, 4);

        if (selectedSku.getIszx().equals("是")) {
            tvSkuQuantity.setText(String.format(stockQuantityFormat, selectedSku.getStockQuantity()));
        }
        tvSkuSellingPrice.setText(String.format(priceFormat, NumberUtils.formatNumber(selectedSku.getSellingPrice())));
        // The measurement unit comes from the product, not the SKU, so it stays the same across
        // SKU changes.
        tvSkuSellingPriceUnit.setText("(" + product.getMeasurementUnit() + ")");
        if(RxSPTool.getString(getContext(), "yhz").equals("员工")){
            tvSkuSellingPrice.setText("¥--");
        }
        if (!selectedSku.getDzf().equals("") && !selectedSku.getDzf().equals("0")){
            tv_dzf.setText("(定制费:" + StrUtils.Format(selectedSku.getDzf()) + ")");
        }



        List<SkuAttribute> attributes = selectedSku.getAttributes();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < attributes.size(); i++) {
            if (i != 0) {
                stringBuilder.append("\u3000");
            }
            stringBuilder.append("\"" + attributes.get(i).getValue() + "\"");
        }
        tvSkuInfo.setText("已选：" + stringBuilder.toString());


        StringBuilder dcxx = new StringBuilder();
        dcxx.append("存货编码:"+selectedSku.getId());
        String str = selectedSku.getZdqdl();
        Log.i("chuishen", "updateSkuData: "+selectedSku.getPcs_dj());
        if (selectedSku.getPack_num()>0){
            dcxx.append(" 装箱规格:"+selectedSku.getPack_num()+selectedSku.getProduct_untl()+"/箱");
        }
        if (str.equals("")){
            str = "0";
        }
        if (Integer.parseInt(str) > 0){
            dcxx.append(" 起订量:" + str);
        }else{
            dcxx.append(" 起订量:无限制");
        }
        tv_dingzhi_info.setText(dcxx);


        // An isdecimal value of "1" labels the dimensions in metres. Any other non-null value uses
        // number-only input and millimetres. A null value leaves the fields as they are.
        if (selectedSku.getIsdecimal() != null){
            if(selectedSku.getIsdecimal().equals("1")) {
                et_chang.setInputType(6);
                et_kuan.setInputType(6);
                et_gao.setInputType(6);
                tv_chang.setText("m");
                tv_kuan.setText("m");
                tv_gao.setText("m");

            }else{
                et_chang.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_kuan.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_gao.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_chang.setText("mm");
                tv_kuan.setText("mm");
                tv_gao.setText("mm");
            }
        }
        // Same quantity lock as onSkuSelected: "A" or "C" products keep the quantity at 1.
        if(selectedSku.getProduct_attr().contains("A") || selectedSku.getProduct_attr().contains("C")){
            etSkuQuantityInput.setInputType(InputType.TYPE_NULL);
            etSkuQuantityInput.setText("1");
        }else {
            etSkuQuantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (selectedSku.getProduct_attr().contains("A")){
            select_produce_remark.setHint("输入画名");
        }


        tv_names.setText(selectedSku.getProduct_name() + "  " + selectedSku.getProduct_code2()+"/"  +  selectedSku.getProduct_size());
        // Accessories are set up before the price options, and isTejia may overwrite the price
        // shown earlier.
        updateDapei(selectedSku.getFit_series());
        isTejia(selectedSku.getPrices());
    }

    /**
     * Creates and attaches a new adapter before the null check, so submit always finds an adapter,
     * with zero items when there are no accessories. Earlier accessory selections are discarded. A
     * null or empty list hides the accessory section.
     */
    private void updateDapei(List<MoreTypeProductModel.TotalsBean.FitProductsBean> data) {
        dapeiListAdapter = new DapeiListAdapter(getContext());
        rc_dapei.setAdapter(dapeiListAdapter);

        if (data == null) {
            ll_dapeei.setVisibility(View.GONE);
            return;
        }
        if (data.size() == 0) {
            ll_dapeei.setVisibility(View.GONE);
        } else {
            ll_dapeei.setVisibility(View.VISIBLE);
            dapeiListAdapter.setData(data);
        }
    }

    /**
     * Resets tejia first so no stale type leaks from an earlier SKU. With no options the list is
     * hidden and tejia stays "". Otherwise the first option is preselected and its type and price
     * are shown, in a two-column grid.
     */
    private void isTejia(List<MoreTypeProductModel.TotalsBean.PricesBean> data) {
        tejia = "";
        if (data == null) {
            rc_tejia_list.setVisibility(View.GONE);
            return;
        }
        if (data.size() == 0) {
            rc_tejia_list.setVisibility(View.GONE);
        } else {
            tejia = data.get(0).getProduct_type();
            tvSkuSellingPrice.setText(StrUtils.Format(data.get(0).getProduct_price()));

            if(RxSPTool.getString(getContext(), "yhz").equals("员工")){
                tvSkuSellingPrice.setText("¥--");
            }
            rc_tejia_list.setVisibility(View.VISIBLE);
            tejiaAdapter = new TejiaAdapter(getContext());
            rc_tejia_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // A click marks the option, stores its type and shows the matching price from
            // selectedSku.getPrices() at the same position. This relies on data being that same
            // list.
            tejiaAdapter.setOnItemClickListener((view, viewHolder, position) -> {
                tejiaAdapter.setIsSelected(position);
                tejia = tejiaAdapter.getItem(position).getProduct_type();
                if (selectedSku != null) {
                    tvSkuSellingPrice.setText(StrUtils.Format(selectedSku.getPrices().get(position).getProduct_price()));
                    if(RxSPTool.getString(getContext(), "yhz").equals("员工")){
                        tvSkuSellingPrice.setText("¥--");
                    }
                }

            });
            rc_tejia_list.setAdapter(tejiaAdapter);

            // Data is set before setIsSelected(0) so the first option can be highlighted.
            tejiaAdapter.setData(data);
            tejiaAdapter.setIsSelected(0);
        }
    }


    /**
     * With no SKU, minus, plus and the input are all disabled. With a SKU, plus and the input are
     * enabled, and minus only when the quantity is above 1. For example, 1 disables minus and 2
     * enables it.
     */
    private void updateQuantityOperator(int quantity) {
        if (selectedSku == null) {
            btnSkuQuantityMinus.setEnabled(false);
            btnSkuQuantityPlus.setEnabled(false);
            etSkuQuantityInput.setEnabled(false);
        } else {
            if (quantity <= 1) {
                btnSkuQuantityMinus.setEnabled(false);
            } else {
                btnSkuQuantityMinus.setEnabled(true);
            }
            btnSkuQuantityPlus.setEnabled(true);
            etSkuQuantityInput.setEnabled(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Pan mode keeps the focused field visible above the keyboard without resizing the
        // full-screen window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        // The window fills the screen at the bottom with no decor padding, and AppUtils then makes
        // the system bar transparent.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        AppUtils.transparencyBar(getWindow());
    }

    //选择定制方式
    private void selectPCS(Sku sku) {
        // PCS shows length only, with width and height INVISIBLE so the row keeps its space. CUBE
        // shows all three. SQUARE shows length and width. PACK and any other value hide the whole
        // dimension block.
        switch (sku.getPcs_dj()) {
            case "PCS":
                ll_dingzhi_men.setVisibility(View.VISIBLE);
                ll_chang.setVisibility(View.VISIBLE);
                ll_kuan.setVisibility(View.INVISIBLE);
                ll_gao.setVisibility(View.INVISIBLE);
                // A comma list fills the wheel through DZmenUtils.SET_GAP and selects the first
                // item. Otherwise the text box is used: "2000-2000" pre-fills 2000 and makes it
                // unfocusable, while "600-900" becomes the hint "600 ~ 900". A string with no "-"
                // splits to one part and sets nothing.
                if (sku.getDoor_height().contains(",")){
                    wl_chang.setVisibility(View.VISIBLE);
                    et_chang.setVisibility(View.GONE);
                    String[] LengthArr = DZmenUtils.SET_GAP(sku.getDoor_height());
                    wl_chang.setItems(Arrays.asList(LengthArr),0);
                }
                else {
                    wl_chang.setVisibility(View.GONE);
                    et_chang.setVisibility(View.VISIBLE);
                    String[] LengthArr = sku.getDoor_height().split("-");
                    if (LengthArr.length>1){
                        String low = LengthArr[0];
                        String high = LengthArr[1];
                        if (low.equals(high)){
                            et_chang.setText(""+high);
                            et_chang.setFocusable(false);
                        }
                        else {
                            et_chang.setFocusable(true);
                            et_chang.setHint(low+" ~ "+high);
                        }
                    }
                }
                break;
            // CUBE repeats the same wheel-or-text rules for length, width and height.
            case "CUBE":
                ll_dingzhi_men.setVisibility(View.VISIBLE);
                ll_chang.setVisibility(View.VISIBLE);
                ll_kuan.setVisibility(View.VISIBLE);
                ll_gao.setVisibility(View.VISIBLE);
                if (sku.getDoor_height().contains(",")){
                    wl_chang.setVisibility(View.VISIBLE);
                    et_chang.setVisibility(View.GONE);
                    String[] LengthArr = DZmenUtils.SET_GAP(sku.getDoor_height());
                    wl_chang.setItems(Arrays.asList(LengthArr),0);
                }
                else {
                    wl_chang.setVisibility(View.GONE);
                    et_chang.setVisibility(View.VISIBLE);
                    String[] LengthArr = sku.getDoor_height().split("-");
                    if (LengthArr.length>1){
                        String low = LengthArr[0];
                        String high = LengthArr[1];
                        if (low.equals(high)){
                            et_chang.setText(""+high);
                            et_chang.setFocusable(false);

                        }
                        else {
                            et_chang.setFocusable(true);
                            et_chang.setHint(low+" ~ "+high);
                        }
                    }
                }
                // Width follows the same rules from door_width. Submit reads wl_kuan or et_kuan to
                // match.
                if (sku.getDoor_width().contains(",")){
                    wl_kuan.setVisibility(View.VISIBLE);
                    et_kuan.setVisibility(View.GONE);
                    String[] RangeArr = DZmenUtils.SET_GAP(sku.getDoor_width());
                    wl_kuan.setItems(Arrays.asList(RangeArr),0);
                }
                else {
                    wl_kuan.setVisibility(View.GONE);
                    et_kuan.setVisibility(View.VISIBLE);
                    String[] RangeArr = sku.getDoor_width().split("-");
                    if (RangeArr.length>1){
                        String low = RangeArr[0];
                        String high = RangeArr[1];
                        if (low.equals(high)){
                            et_kuan.setText(high);
                            et_kuan.setFocusable(false);
                        }
                        else {
                            et_kuan.setFocusable(true);
                            et_kuan.setHint(low+" ~ "+high);
                        }
                    }
                }
                // Height follows the same rules from door_thickness. Only CUBE shows this row.
                if (sku.getDoor_thickness().contains(",")){
                    wl_gao.setVisibility(View.VISIBLE);
                    et_gao.setVisibility(View.GONE);
                    String[] HeightArr = DZmenUtils.SET_GAP(sku.getDoor_thickness());
                    wl_gao.setItems(Arrays.asList(HeightArr),0);
                }
                else {
                    wl_gao.setVisibility(View.GONE);
                    et_gao.setVisibility(View.VISIBLE);
                    String[] HeightArr = sku.getDoor_thickness().split("-");
                    if (HeightArr.length>1){
                        String low = HeightArr[0];
                        String high = HeightArr[1];
                        if (low.equals(high)){
                            et_gao.setText(""+high);
                            et_gao.setFocusable(false);
                        }
                        else {
                            et_gao.setFocusable(true);
                            et_gao.setHint(low+" ~ "+high);
                        }
                    }
                }
                break;
            // SQUARE repeats the length and width rules. Its height row is INVISIBLE, and submit
            // never reads it for this type.
            case "SQUARE":
                ll_dingzhi_men.setVisibility(View.VISIBLE);
                ll_chang.setVisibility(View.VISIBLE);
                ll_kuan.setVisibility(View.VISIBLE);
                ll_gao.setVisibility(View.INVISIBLE);
                if (sku.getDoor_height().contains(",")){
                    wl_chang.setVisibility(View.VISIBLE);
                    et_chang.setVisibility(View.GONE);
                    String[] LengthArr = DZmenUtils.SET_GAP(sku.getDoor_height());
                    wl_chang.setItems(Arrays.asList(LengthArr),0);
                }
                else {
                    wl_chang.setVisibility(View.GONE);
                    et_chang.setVisibility(View.VISIBLE);
                    String[] LengthArr = sku.getDoor_height().split("-");
                    if (LengthArr.length>1){
                        String low = LengthArr[0];
                        String high = LengthArr[1];
                        if (low.equals(high)){
                            et_chang.setText(""+high);
                            et_chang.setFocusable(false);

                        }
                        else {
                            et_chang.setFocusable(true);
                            et_chang.setHint(low+" ~ "+high);
                        }
                    }
                }
                if (sku.getDoor_width().contains(",")){
                    wl_kuan.setVisibility(View.VISIBLE);
                    et_kuan.setVisibility(View.GONE);
                    String[] RangeArr = DZmenUtils.SET_GAP(sku.getDoor_width());
                    wl_kuan.setItems(Arrays.asList(RangeArr),0);
                }
                else {
                    wl_kuan.setVisibility(View.GONE);
                    et_kuan.setVisibility(View.VISIBLE);
                    String[] RangeArr = sku.getDoor_width().split("-");
                    if (RangeArr.length>1){
                        String low = RangeArr[0];
                        String high = RangeArr[1];
                        if (low.equals(high)){
                            et_kuan.setText(high);
                            et_kuan.setFocusable(false);
                        }
                        else {
                            et_kuan.setFocusable(true);
                            et_kuan.setHint(low+" ~ "+high);
                        }
                    }
                }
                break;
            // PACK has no dimensions. Its pack_num rule is enforced in submit instead.
            case "PACK":
                ll_dingzhi_men.setVisibility(View.GONE);
                break;
            default:
                ll_dingzhi_men.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Implemented by the caller of setData. onAdded is called only after every submit check has
     * passed. For CUBE, LengthStr and RangeStr are empty and SizeStr holds all three dimensions.
     */
    public interface Callback {
        //当选择完成时回调方法
        void onAdded(Sku sku, int quantity, String LengthStr,String SizeStr, String remark, String dapeiIds, String tejia, String RangeStr);

    }
}
