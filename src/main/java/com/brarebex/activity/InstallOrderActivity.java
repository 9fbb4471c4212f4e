/*
 * Builds and submits an installation work order for one scanned product. initData reads the
 * product rows and serial from the launching intent and shows or hides photo slots and sections by
 * product name. It then asks the server for a new order code, and once that arrives it loads the
 * accessory list for it. The user picks a store, an installer, a service manager and a region,
 * answers the vent and hose questions, and uploads photos, each tagged with the order code.
 * onRightClick checks every field in a fixed order, then submits either directly or after a phone
 * verification screen returns a code. Selections live in String fields where "" means "not chosen
 * yet", and those are what the checks test.
 */
package com.brarebex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.adapter.FenxiaoAgentListAdapter;
import com.brarebex.adapter.FujlListAdapter;
import com.brarebex.adapter.OrderPeijianAdapter;
import com.brarebex.adapter.StaffListAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.AddressDialog;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.helper.SoftHideKeyBoardUtil;
import com.brarebex.model.FenxiaoAgentListModel;
import com.brarebex.model.FwjlModel;
import com.brarebex.model.GetCodeModel;
import com.brarebex.model.LingshouName;
import com.brarebex.model.OrderCodeModel;
import com.brarebex.model.OrderPeijianModel;
import com.brarebex.model.ResultModel;
import com.brarebex.model.StaffListModel;
import com.brarebex.widget.ProductInfo;
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.zalrivio.VerifyCodeView;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.adapter.BaseRecyclerViewAdapter;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.RxSPTool;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Child clicks from the accessory list arrive in onChildClick, which acts only on the delete
 * button id that initView registered.
 */
public class InstallOrderActivity extends MyActivity implements BaseRecyclerViewAdapter.OnChildClickListener, BaseAdapter.OnChildClickListener {
    /**
     * Checkbox confirming the installation standard was followed; submission is refused while it
     * is unchecked.
     */
    @BindView(com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Dialog)
    CheckBox cb_is_zxbz;
    /**
     * Shows the chosen installer name directly followed by the installer unit, written when the
     * installer dialog is confirmed.
     */
    @BindView(R.id.tv_azr_azdw)
    TextView tv_azr_azdw;
    /**
     * Fee summary; it is only written when the "shoptype" preference is true, matching the dialog
     * that shows fee inputs only then.
     */
    @BindView(R.id.tv_azf_ycf)
    TextView tv_azf_ycf;
    /**
     * Filled with the current time on load and not sent with the order.
     */
    @BindView(R.id.tv_az_date)
    TextView tv_az_date;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Owner phone entry; its text must be exactly 11 characters to pass validation, and it is also
     * passed to the verification screen.
     */
    @BindView(R.id.et_phone)
    VerifyCodeView et_phone;
    /**
     * Store name; it is prefilled when the scanned product already carries an agent name,
     * otherwise it is chosen from the store picker.
     */
    @BindView(R.id.tv_fenxiao_name)
    TextView tv_fenxiao_name;
    @BindView(R.id.tv_serve_man)
    TextView tv_serve_man;
    /**
     * The two vent buttons act as a yes/no pair: the selected one gets the "select" background and
     * isTq records the answer.
     */
    @BindView(R.id.tv_ytq)
    TextView tv_ytq;
    @BindView(R.id.tv_az_user)
    TextView tv_az_user;
    /**
     * Hidden until the installer dialog is confirmed; then it replaces the tv_az_user prompt.
     */
    @BindView(R.id.ll_az_info)
    LinearLayout ll_az_info;
    @BindView(R.id.tv_wtq)
    TextView tv_wtq;
    /**
     * Vent and hose sections; for dishwashers and integrated sinks they are set GONE, which also
     * exempts them from the vent and hose checks.
     */
    @BindView(R.id.ll_tongqi)
    LinearLayout ll_tongqi;
    @BindView(R.id.ll_guanzi)
    LinearLayout ll_guanzi;
    @BindView(R.id.tv_xjrg)
    TextView tv_xjrg;
    @BindView(R.id.tv_bxg)
    TextView tv_bxg;
    Intent intent;
    /**
     * Preview links that open the uploaded photo; each is made visible only after its upload
     * succeeds.
     */
    @BindView(R.id.tv_yl_zm)
    TextView tv_yl_zm;
    @BindView(R.id.tv_yl_tq)
    TextView tv_yl_tq;
    @BindView(R.id.tv_yl_wg)
    TextView tv_yl_wg;
    @BindView(R.id.tv_yh_wg)
    TextView tv_yh_wg;
    /**
     * Accessory list for the current order code, refilled by get_order_peijian.
     */
    @BindView(R.id.rc_select_product)
    RecyclerView rc_select_product;
    @BindView(R.id.product)
    ProductInfo product;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Photo slots; tapping one records imgType and opens the image picker, and after a successful
     * upload the slot shows the chosen picture.
     */
    @BindView(R.id.img_zm)
    ImageView img_zm;
    @BindView(R.id.img_tq)
    ImageView img_tq;
    @BindView(R.id.img_wg)
    ImageView img_wg;
    @BindView(R.id.img_yh)
    ImageView img_yh;
    /**
     * Sample-image buttons that open YlImgActivityd with a type key picked from the product name.
     */
    @BindView(R.id.img_sl_zm)
    ImageView img_sl_zm;
    @BindView(R.id.img_sl_tq)
    ImageView img_sl_tq;
    @BindView(R.id.img_sl_wg)
    ImageView img_sl_wg;
    @BindView(R.id.img_yh_wg)
    ImageView img_yh_wg;
    @BindView(R.id.tv_yh_label)
    TextView tv_yh_label;
    @BindView(R.id.tv_yh_bg)
    TextView tv_yh_bg;
    @BindView(R.id.tv_wg_label)
    TextView tv_wg_label;
    @BindView(R.id.tv_wg_bg)
    TextView tv_wg_bg;
    @BindView(R.id.tv_tq_label)
    TextView tv_tq_label;
    @BindView(R.id.tv_tq_bg)
    TextView tv_tq_bg;
    @BindView(R.id.tv_zm_label)
    TextView tv_zm_label;
    @BindView(R.id.tv_zm_bg)
    TextView tv_zm_bg;
    /**
     * Row for the fourth photo slot, shown only for products whose name contains liquefied gas or
     * dishwasher text.
     */
    @BindView(R.id.rl_is_yhq)
    RelativeLayout rl_is_yhq;
    /**
     * Region text; the placeholder "选择地区" counts as unset in validation.
     */
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Views inside the installer dialog, reassigned on each ShowAzDialog call; showLingshou and
     * showStaffListDialog write into tv_dialog_azr, so they depend on that dialog having been
     * built first.
     */
    TextView tv_dilog_azdw,tv_dialog_azr;
    /**
     * Free text sent as srv_result with the order.
     */
    @BindView(R.id.et_model)
    EditText et_model;
    /**
     * productId comes from the first product row; sequence is the "sequence" intent extra sent
     * unchanged on submit.
     */
    String productId = "", sequence = "";
    /**
     * order_code is issued by the server in getOrdercode and keys photos, accessories and the
     * order itself; prov, city and county come from the region picker.
     */
    String order_code = "", prov = "", city = "", county = "";
    OrderPeijianAdapter orderPeijianAdapter;
    /**
     * Installation and remote fees, already formatted by Format to two decimals, e.g. "50" becomes
     * "50.00".
     */
    String az_amount = "", yc_amount = "";
    /**
     * Local path of the last successfully uploaded photo per slot, or "" when there is none or the
     * upload failed; the first three are always required, the fourth only for liquefied gas or
     * dishwasher products.
     */
    String file_ZM_url = "", file_TQ_url = "", file_WG_url = "", file_YHQ_url = "";
    /**
     * Slot the pending pick and upload belong to; it is set on tap and read both when the picker
     * returns and when the upload responds.
     */
    String imgType = "";
    /**
     * az_user_phone is set only by the staff list; choosing a name from the retail menu leaves it
     * as it was. fxs_agentcode must be non-empty to submit.
     */
    String az_agent = "", az_user_name = "", az_user_phone = "", fxs_agentcode = "";
    /**
     * May be null when the intent has no such extra; then no product details are shown and the
     * product-specific photo checks are skipped.
     */
    GetCodeModel getCodeModel;
    ArrayList<String> images;
    /**
     * Verification code returned by VerificaCodeActivity; on the "shoptype" path it is sent with
     * whatever value it already holds.
     */
    String dxyz = "";
    /**
     * Filled either by setFwjl for certain roles or by picking from the service manager list.
     */
    String serve_man = "";
    /**
     * "是" or "否" once a vent button is tapped; "" until then.
     */
    String isTq = "";
    /**
     * Text of the chosen gas hose type, or "" until one is chosen.
     */
    String rqgtype = "";
    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.search_mag_icon;
    }

    @Override
    protected void initView() {
        //软键盘加上没用滚动可页面
        SoftHideKeyBoardUtil.assistActivity(this);
        orderPeijianAdapter = new OrderPeijianAdapter(this);
        rc_select_product.setLayoutManager(new LinearLayoutManager(this));
        // The id registered here is the same one onChildClick compares against, so both must
        // change together.
        orderPeijianAdapter.setOnChildClickListener(com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog, this);
        rc_select_product.setAdapter(orderPeijianAdapter);
    }

    @Override
    protected void initData() {
        // The product model and serial number come from the launching screen; only the first row
        // of the model is ever read.
        getCodeModel = getIntent().getParcelableExtra("GetCodeModel");
        sequence = getIntent().getStringExtra("sequence");
        if (getCodeModel != null) {
            productId = getCodeModel.getRows().get(0).getProduct_id();
            product.setName(getCodeModel.getRows().get(0).getProduct_name());
            product.setType("型号:" + getCodeModel.getRows().get(0).getProduct_code());
            product.setNorm("规格:" + getCodeModel.getRows().get(0).getProduct_size());
            product.setSNCode("S/N:" + getCodeModel.getRows().get(0).getSequence_code());
            // A product name containing the liquefied gas text reveals the fourth photo row, and
            // onRightClick then requires that photo.
            if(getCodeModel.getRows().get(0).getProduct_name().contains("液化气")){
                rl_is_yhq.setVisibility(View.VISIBLE);
            }
            // A non-empty agent name on the product pre-selects the store, so the store check
            // passes without opening the picker.
            if(!getCodeModel.getRows().get(0).getAgent_name().equals("")){
                tv_fenxiao_name.setText(getCodeModel.getRows().get(0).getAgent_name());
                fxs_agentcode=getCodeModel.getRows().get(0).getFxs_agentcode();
            }
            // For dishwashers the fourth row is shown and all four slots get dishwasher
            // placeholder artwork.
            if(getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")){
                rl_is_yhq.setVisibility(View.VISIBLE);
                img_zm.setImageResource(R.mipmap.xiwan1);
                img_tq.setImageResource(R.mipmap.xiwan2);
                img_wg.setImageResource(R.mipmap.xiwan3);
                img_yh.setImageResource(R.mipmap.xiwan4);

            }
            // Dishwashers and integrated sinks have no vent or gas hose step; because the checks
            // in onRightClick test visibility, hiding these sections skips them.
            if(getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")||getCodeModel.getRows().get(0).getProduct_name().contains("集成水槽")){
                ll_tongqi.setVisibility(View.GONE);
                ll_guanzi.setVisibility(View.GONE);
            }
            GlideUtils.load(this, getCodeModel.getRows().get(0).getProduct_image(), product.getImag());
        }
        tv_az_date.setText(TimeUtils.getNowTime());
        // Starts the order code request; the accessory list is loaded only after the code arrives.
        getOrdercode();
        // Store, installer and service specialist roles get the service manager prefilled from the
        // agent endpoint, so they may submit without opening the picker.
        if (yhjb.contains("终端店面") || yhjb.equals("安装工") || yhjb.equals("服务专员")) {
            setFwjl(Api.GET_AGENT_FWJL);
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a message dialog. For
     * example, a 10-digit phone shows the contact message and nothing after it is checked. Only
     * after every check passes does it submit or ask for verification.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if (et_phone.getVcText().length() != 11) {
            showTieleDislog("请填写业主联系方式");
            return;
        }
        if (et_name.getText().toString().equals("")) {
            showTieleDislog("请填写业主姓名");
            return;
        }

        // For a missing region, the message dialog opens the region picker as soon as it is
        // confirmed.
        if (tv_address.getText().toString().equals("") || tv_address.getText().toString().equals("选择地区")) {
            showAddressDislog("请选择地区");
            return;
        }
        if (et_address.getText().toString().equals("")) {
            showTieleDislog("请填写业主详细地址");
            return;
        }

        if (fxs_agentcode.equals("")) {
            showTieleDislog("请选择购买门店");
            return;
        }


        if (az_user_name.equals("")) {
            showTieleDislog("请选择安装人");
            return;
        }
        if (serve_man.equals("")) {
            showTieleDislog("请选择服务经理");
            return;
        }
        // The front, vent and completion photos are required for every product.
        if(file_ZM_url.equals("")||file_TQ_url.equals("")||file_WG_url.equals("")){
            showTieleDislog("请上传相关图片");
            return;
        }
        if (file_YHQ_url.equals("")&&getCodeModel != null&&getCodeModel.getRows().get(0).getProduct_name().contains("液化气")) {
            showTieleDislog("请上传相关图片(液化气)");
            return;
        }
        if (file_YHQ_url.equals("")&&getCodeModel != null&&getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")) {
            showTieleDislog("请上传相关图片(洗碗机)");
            return;
        }
        if (!cb_is_zxbz.isChecked()) {
            showTieleDislog("请检查是否遵循公司安装标准执行");
            return;
        }
        // The vent answer is needed only while its section is showing.
        if (isTq.equals("")&&ll_tongqi.getVisibility()!=View.GONE ) {
            showTieleDislog("请检查机器是否通气调试");
            return;
        }
        if (rqgtype.equals("")&&ll_guanzi.getVisibility()!=View.GONE ) {
            showTieleDislog("请选择所使用燃气连接管");
            return;
        }
        // When the "shoptype" preference is true the order goes out at once. Otherwise
        // VerificaCodeActivity checks the owner phone, and onActivityResult for request 1701
        // stores the code and submits.
        if (RxSPTool.getBoolean(this, "shoptype")) {
            set_baoxiu(order_code);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, VerificaCodeActivity.class);
            intent.putExtra("phone", et_phone.getVcText());
            startActivityForResult(intent, 1701);

        }

    }

    @Override
    @OnClick({R.id.ll_select_azinfo, R.id.tv_bxg,R.id.ll_select_fenxiao, R.id.tv_ytq, R.id.tv_wtq, R.id.ll_select_serve_man, R.id.tv_xjrg, R.id.tv_azbz, R.id.stb_haocai, R.id.img_zm, R.id.img_tq, R.id.img_wg, R.id.img_yh, R.id.tv_yl_zm, R.id.tv_yl_tq, R.id.tv_yl_wg, R.id.tv_yh_wg, R.id.tv_address, R.id.img_sl_wg, R.id.img_sl_tq, R.id.img_sl_zm, R.id.img_yh_wg, 2131231491})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_azinfo:
                ShowAzDialog();
                break;
            case R.id.ll_select_fenxiao:
                // Store and installer roles load stores from GET_FENXIAO_AGENT; every other role
                // uses GET_FENXIAO_AGENT_LIST. Both paths send the same agent code.
                if(yhjb.contains("终端店面")||yhjb.equals("安装工")){
                    getFenxiaoAgent(Api.GET_FENXIAO_AGENT);
                }else {
                    getFenxiaoAgent(Api.GET_FENXIAO_AGENT_LIST);
                }

                break;
            case R.id.tv_ytq:
                isTq="是";
                tv_ytq.setBackgroundResource(R.drawable.bg_is_tq_select);
                tv_wtq.setBackgroundResource(R.drawable.bg_is_tq_ts);
                break;
            case R.id.tv_wtq:
                isTq="否";
                tv_ytq.setBackgroundResource(R.drawable.bg_is_tq_ts);
                tv_wtq.setBackgroundResource(R.drawable.bg_is_tq_select);
                break;
            // The two hose buttons are exclusive in the same way as the vent buttons; rqgtype
            // holds the chosen hose text that is sent on submit.
            case R.id.tv_xjrg:
                rqgtype="橡胶软管";
                tv_xjrg.setBackgroundResource(R.drawable.bg_is_tq_select);
                tv_bxg.setBackgroundResource(R.drawable.bg_is_tq_ts);
                break;
            case R.id.tv_bxg:
                rqgtype="不锈钢金属波纹管";
                tv_xjrg.setBackgroundResource(R.drawable.bg_is_tq_ts);
                tv_bxg.setBackgroundResource(R.drawable.bg_is_tq_select);
                break;
            case R.id.ll_select_serve_man:
                if (yhjb.contains("终端店面")||yhjb.equals("安装工")||yhjb.equals("服务专员")) {
                    getFwjl(Api.GET_AGENT_FWJL);
                } else {
                    getFwjl(Api.GET_FWJL);
                }
                break;
            case R.id.tv_azbz:
                startActivity(AzStandardActivity.class);
                break;
            // The accessory screen edits accessories for this order code; onResume reloads the
            // list when the user comes back.
            case R.id.stb_haocai:
                intent = new Intent(this, FittingListActivity.class);
                intent.putExtra("srv_code", order_code);
                startActivity(intent);
                break;
            // imgType is recorded before the picker opens because the picker result carries only
            // the image, not which slot asked for it.
            case R.id.img_zm:
                imgType = "正面";
                showSelectImgDialog(this, 1);
                break;
            case R.id.img_tq:
                imgType = "通气";
                showSelectImgDialog(this, 1);
                break;
            case R.id.img_wg:
                imgType = "完工";
                showSelectImgDialog(this, 1);
                break;
            case R.id.img_yh:
                imgType = "液化气";
                showSelectImgDialog(this, 1);
                break;
            // The picker writes prov, city and county and shows them space-joined, e.g. province
            // "A", city "B", county "C" gives "A B C".
            case R.id.tv_address:
                new AddressDialog.Builder(this)
                        .setTitle(getString(R.string.address_title))
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String county) {
                                prov = province;
                                InstallOrderActivity.this.city = city;
                                InstallOrderActivity.this.county = county;
                                tv_address.setText(province + " " + city + " " + InstallOrderActivity.this.county);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                break;
            // Opens a one-image preview of the stored local path; the link is visible only after
            // that slot uploaded.
            case R.id.tv_yl_zm:
                images= new ArrayList<>();
                images.add(file_ZM_url);
                ImageActivity.start(this,images,0);
                break;
            case R.id.tv_yl_tq:
                images= new ArrayList<>();
                images.add(file_TQ_url);
                ImageActivity.start(this,images,0);
                break;
            case R.id.tv_yl_wg:
                images= new ArrayList<>();
                images.add(file_WG_url);
                ImageActivity.start(this,images,0);
                break;
            case R.id.tv_yh_wg:
                images= new ArrayList<>();
                images.add(file_YHQ_url);
                ImageActivity.start(this,images,0);
                break;
            // Reads the product name from getCodeModel to choose the sample type key passed as
            // "img_type".
            case R.id.img_sl_zm:
                intent=new Intent();
                intent.setClass(this, YlImgActivityd.class);
                if(getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")){
                    intent.putExtra("img_type","安装-正面");
                }else{
                    intent.putExtra("img_type","洗碗1");
                }

                startActivity(intent);
                break;
            case R.id.img_sl_tq:
                intent=new Intent();
                intent.setClass(this, YlImgActivityd.class);
                if(getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")){
                    intent.putExtra("img_type","安装-通气");
                }else{
                    intent.putExtra("img_type","洗碗2");
                }

                startActivity(intent);
                break;
            case R.id.img_sl_wg:
                intent=new Intent();
                intent.setClass(this, YlImgActivityd.class);
                if(getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")){
                    intent.putExtra("img_type","安装-完工");
                }else{
                    intent.putExtra("img_type","洗碗3");
                }
                startActivity(intent);
                break;
            case R.id.img_yh_wg:
                intent=new Intent();
                intent.setClass(this, YlImgActivityd.class);
                if(getCodeModel.getRows().get(0).getProduct_name().contains("洗碗机")){
                    intent.putExtra("img_type","安装-液化气");
                }else{
                    intent.putExtra("img_type","洗碗4");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * getfwjl
     */
    private void getFwjl(String url) {

        OkGo.<String>post(URLinterface.getURL()+url )
                .params("agent_code",agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FwjlModel fwjlModel = gson.fromJson(response.body(), FwjlModel.class);
                        if(fwjlModel.getRows().size()==0){
                            return;
                        }
                        showFwjlDialog(fwjlModel);
                    }

                });
    }
    /**
     * setfwjl
     */
    private void setFwjl(String url) {

        OkGo.<String>post(URLinterface.getURL()+url )
                .params("agent_code",agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FwjlModel fwjlModel = gson.fromJson(response.body(), FwjlModel.class);
                        if(fwjlModel==null){
                            return;
                        }
                        if(fwjlModel.getRows().size()==0){
                          return;
                        }

                         serve_man = fwjlModel.getRows().get(0).getServe_man();
                    }

                });
    }

    /**
     * Sends the full order. Names and free text go through StrUtils.textToUrlCode_one, while
     * codes, phones and amounts go raw. ists and isgf are always "是", and the accessory, material
     * and other amounts are always "0.0". On result "ok" it posts "安装成功" on EventBus and closes;
     * any other result shows a toast. onFinish hides the progress dialog either way.
     */
    private void set_baoxiu(String srv_code) {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.SET_AZ_ORDER)
                .params("action", "call")
                .params("srv_code", srv_code)
                .params("Arr_Man", StrUtils.textToUrlCode_one(et_name.getText().toString()))
                .params("Arr_Tel", et_phone.getVcText())
                .params("prov", StrUtils.textToUrlCode_one(prov))
                .params("city", StrUtils.textToUrlCode_one(city))
                .params("county", StrUtils.textToUrlCode_one(county))
                .params("Arr_Address", StrUtils.textToUrlCode_one(et_address.getText().toString()))
                .params("product_id", productId)
                .params("sequence", sequence)
                .params("srv_man", StrUtils.textToUrlCode_one(az_user_name))
                .params("srv_tel", az_user_phone)
                .params("Agent_Code", agentCode)
                .params("srv_result", StrUtils.textToUrlCode_one(et_model.getText().toString()))
                .params("ists", StrUtils.textToUrlCode_one("是"))
                .params("istq", StrUtils.textToUrlCode_one(isTq))
                .params("isgf", StrUtils.textToUrlCode_one("是"))
                .params("tube_type",StrUtils.textToUrlCode_one(rqgtype))
                .params("fxs_agentcode", fxs_agentcode)
                .params("az_amount", az_amount)
                .params("yc_amount", yc_amount)
                .params("pj_amount", "0.0")
                .params("sm_amount", "0.0")
                .params("qt_amount", "0.0")
                .params("dxyz",dxyz)
                .params("serve_man",StrUtils.textToUrlCode_one(serve_man))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            EventBus.getDefault().post("安装成功");
                            finish();
                        } else {
                            toast("安装单提交失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    /**
     * 获取订单号
     */
    private void getOrdercode() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_CODE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderCodeModel resultModel = gson.fromJson(response.body(), OrderCodeModel.class);
                        if (resultModel.getRows().size() == 0) {
                            toast("订单号生成错误");
                            finish();
                        } else {
                            order_code = resultModel.getRows().get(0).getBack_code();
                            get_order_peijian();

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    /**
     * Clears the list and refills it with the rows for the current order_code. onResume calls this
     * too, and on first start that can happen before getOrdercode returns, so that request carries
     * the empty order_code.
     */
    private void get_order_peijian() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_PeiJIAN)
                .params("srv_code", order_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderPeijianModel resultModel = gson.fromJson(response.body(), OrderPeijianModel.class);
                        if (resultModel.getRows().size() == 0) {
                            orderPeijianAdapter.clearData();
                        } else {
                            orderPeijianAdapter.clearData();
                            orderPeijianAdapter.setData(resultModel.getRows());


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Also hides a progress dialog that getOrdercode or add_peijian may have
                        // left open.
                        hideDialog();
                        toast("服务器异常");
                    }


                });
    }

    /**
     * Posts action "delete" for the given accessory code; on "ok" it toasts and reloads the list,
     * and the progress dialog closes in onFinish.
     */
    private void add_peijian(String code) {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.ADD_PEIJIANM)
                .params("action", "delete")
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            toast("删除成功");
                            get_order_peijian();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("服务器异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    /**
     * Request 1701 with data stores the "num" extra as dxyz and submits; resultCode is not checked
     * on this branch. For picker results, the compressed path of the first selected item is
     * uploaded, labelled by imgType, e.g. "通气" becomes "安装通气".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1701 && data != null) {
            dxyz = data.getStringExtra("num");
            set_baoxiu(order_code);
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                switch (imgType) {
                    case "完工"://完工
                        setImage(selectList.get(0).getCompressPath(), "安装完工");
                        break;
                    case "通气"://通气
                        setImage(selectList.get(0).getCompressPath(), "安装通气");
                        break;
                    case "液化气"://液化气
                        setImage(selectList.get(0).getCompressPath(), "液化气照片");
                        break;
                    case "正面"://正面
                        setImage(selectList.get(0).getCompressPath(), "安装正面");
                        break;

                }

            }
        }
    }

    /**
     * 上传安装照片
     *
     * @param img  本地图片路径
     * @param type 图片说明
     */

    private void setImage(String img, String type) {
        showDialog();
        OkGo.<String>post(Api.SET_IMAGE)
                .params("ordercode", order_code)
                .params("order_type", StrUtils.textToUrlCode_one("安装"))
                .params("image_memo", StrUtils.textToUrlCode_one(type))
                .params("file", new File(img))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success the slot shows the picture, reveals its preview link,
                        // relabels itself "重新选择", and keeps the local path that validation checks.
                        hideDialog();
                        switch (imgType) {
                            case "正面"://正面
                                tv_yl_zm.setVisibility(View.VISIBLE);
                                tv_zm_bg.setVisibility(View.GONE);
                                tv_zm_label.setText("重新选择");
                                GlideUtils.loadBankImg(InstallOrderActivity.this, img, img_zm);
                                file_ZM_url = img;
                                break;
                            case "通气"://通气
                                tv_yl_tq.setVisibility(View.VISIBLE);
                                tv_tq_bg.setVisibility(View.GONE);
                                tv_tq_label.setText("重新选择");
                                GlideUtils.loadBankImg(InstallOrderActivity.this, img, img_tq);
                                file_TQ_url = img;
                                break;
                            case "完工"://完工
                                tv_yl_wg.setVisibility(View.VISIBLE);
                                tv_wg_bg.setVisibility(View.GONE);
                                tv_wg_label.setText("重新选择");
                                GlideUtils.loadBankImg(InstallOrderActivity.this, img, img_wg);
                                file_WG_url = img;
                                break;
                            case "液化气"://液化气
                                tv_yh_wg.setVisibility(View.VISIBLE);
                                tv_yh_bg.setVisibility(View.GONE);
                                tv_yh_label.setText("重新选择");
                                GlideUtils.loadBankImg(InstallOrderActivity.this, img, img_yh);
                                file_YHQ_url = img;
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        toast("上传失败，请重新选择");
                        switch (imgType) {
                            case "正面"://正面

                                tv_yl_zm.setVisibility(View.GONE);
                                tv_zm_bg.setVisibility(View.VISIBLE);
                                tv_zm_label.setText("点击上传");
                                file_ZM_url = "";
                                break;
                            case "通气"://通气
                                tv_yl_tq.setVisibility(View.GONE);
                                tv_tq_bg.setVisibility(View.VISIBLE);
                                tv_tq_label.setText("点击上传");
                                file_TQ_url = "";
                                break;
                            case "完工"://完工
                                tv_yl_wg.setVisibility(View.GONE);
                                tv_wg_bg.setVisibility(View.VISIBLE);
                                tv_wg_label.setText("点击上传");
                                file_WG_url = "";
                                break;
                            case "液化气"://液化气
                                tv_yh_wg.setVisibility(View.GONE);
                                tv_yh_bg.setVisibility(View.VISIBLE);
                                tv_yh_label.setText("点击上传");
                                file_YHQ_url = "";
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });

    }

    /**
     * Only the delete control inside an accessory row triggers a server delete of that row's code.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (childView.getId() == com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog) {
            add_peijian(orderPeijianAdapter.getItem(position).getCode());
        }
    }


    /**
     * Collects retail names from the server into a plain list for the menu; choosing one sets the
     * installer text but not az_user_phone.
     */
    private void getLingshou() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_LINGSHOU_AGERNTNAME)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LingshouName resultModel = gson.fromJson(response.body(), LingshouName.class);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < resultModel.getRows().size(); i++) {
                            list.add(resultModel.getRows().get(i).getName());
                        }
                        showLingshou(list);

                    }
                });
    }

    /**
     * ShowAzDialog  安装信息
     */

    private void ShowAzDialog() {
        final BaseDialog.Builder<BaseDialog.Builder<?>> builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_az_info);
        builder.setAnimStyle(R.style.ScaleAnimStyle);
        final BaseDialog dialog = builder.create();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        EditText et_azf = dialog.findViewById(R.id.et_azf);
        EditText et_ycf = dialog.findViewById(R.id.et_ycf);
        RelativeLayout rl_select_azr = dialog.findViewById(R.id.rl_select_azr);
        LinearLayout ll_fy = dialog.findViewById(R.id.ll_fy);
        Button bt_ok = dialog.findViewById(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1);
        tv_dilog_azdw = dialog.findViewById(R.id.tv_dilog_azdw);
        tv_dialog_azr = dialog.findViewById(R.id.tv_dialog_azr);
        tv_dilog_azdw.setText(agentName);
        if (!RxSPTool.getBoolean(this, "shoptype")) {
            ll_fy.setVisibility(View.GONE);
        }
        rl_select_azr.setOnClickListener(v -> {
            if (RxSPTool.getBoolean(this, "shoptype")) {
                getLingshou();
            } else {
                getStaff();
            }

        });
        bt_ok.setOnClickListener(v -> {
            // Confirming needs an installer other than the "请选择" placeholder or empty text; the
            // fees then pass through Format, so blank inputs become "0.00".
            if (tv_dialog_azr.getText().equals("请选择")||tv_dialog_azr.getText().equals("")) {
                toast("请选择安装人");
                return;
            }
            az_agent = tv_dilog_azdw.getText().toString();
            az_user_name = tv_dialog_azr.getText().toString();
            az_amount = Format(et_azf.getText().toString());
            yc_amount = Format(et_ycf.getText().toString());
            // Name and unit are joined with no separator.
            tv_azr_azdw.setText(az_user_name + az_agent);
            if (RxSPTool.getBoolean(this, "shoptype")) {
                tv_azf_ycf.setText("安装费" + az_amount + "元，远程费" + yc_amount + "元");
            }
            ll_az_info.setVisibility(View.VISIBLE);
            tv_az_user.setVisibility(View.GONE);
            dialog.dismiss();
        });
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows the names as a menu and writes the chosen one into the open installer dialog.
     */
    public void showLingshou(List<String> list) {
        new MenuDialog.Builder(this)
                .setList(list)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String item) {
                        tv_dialog_azr.setText(item);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }



    /**
     * Tapping a row sets both the shown store name and fxs_agentcode from that row, then closes
     * the picker.
     */
    private void showFenxiaoDialog(FenxiaoAgentListModel fenxiaoAgentListModel) {
        final BaseDialog.Builder<BaseDialog.Builder<?>> builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_fenxiao_list);
        builder.setAnimStyle(R.style.BottomAnimStyle);
        final BaseDialog dialog = builder.create();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);
        FenxiaoAgentListAdapter fenxiaoAgentListAdapter = new FenxiaoAgentListAdapter(this);
        fenxiaoAgentListAdapter.setOnItemClickListener((recyclerView, child, position) -> {
            tv_fenxiao_name.setText(fenxiaoAgentListModel.getRows().get(position).getAgent_name());
            fxs_agentcode = fenxiaoAgentListModel.getRows().get(position).getAgent_code();
            dialog.dismiss();

        });
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(fenxiaoAgentListAdapter);
        fenxiaoAgentListAdapter.setData(fenxiaoAgentListModel.getRows());
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }


    /**
     * Tapping a row sets serve_man and its label from the adapter item at that position.
     */
    private void showFwjlDialog(FwjlModel fwjlModel) {
        final BaseDialog.Builder<BaseDialog.Builder<?>> builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_fenxiao_list);
        builder.setAnimStyle(R.style.BottomAnimStyle);
        final BaseDialog dialog = builder.create();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);
        FujlListAdapter fujlListAdapter = new FujlListAdapter(this);
        fujlListAdapter.setOnItemClickListener((recyclerView, child, position) -> {
             serve_man = fujlListAdapter.getItem(position).getServe_man();
              tv_serve_man.setText(serve_man);
            dialog.dismiss();

        });
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(fujlListAdapter);
        fujlListAdapter.setData(fwjlModel.getRows());
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }


    /**
     * 获取分销商
     */
    private void getFenxiaoAgent(String url) {
        OkGo.<String>post(URLinterface.getURL() + url)
                .params("agent_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        FenxiaoAgentListModel fenxiaoAgentListModel = gson.fromJson(response.body(), FenxiaoAgentListModel.class);
                        if (fenxiaoAgentListModel.getRows().size() == 0) {
                            showTieleDislog("未查询到分销商数据");
                        } else {
                            showFenxiaoDialog(fenxiaoAgentListModel);
                        }

                    }
                });

    }

    /**
     * Loads the staff of the current agent for the installer picker; an empty list shows a message
     * instead.
     */
    private void getStaff() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_STAFF_LIST)
                .params("agent_code", agentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StaffListModel staffListModel = gson.fromJson(response.body(), StaffListModel.class);
                        if (staffListModel.getRows().size() == 0) {
                            showTieleDislog("未查询到任何数据");
                        } else {
                            showStaffListDialog(staffListModel);
                        }

                    }
                });

    }

    /**
     * Tapping a staff row stores the phone and shows "name(phone)" in the dialog, so az_user_name
     * later holds that combined text.
     */
    private void showStaffListDialog(StaffListModel staffListModel) {
        final BaseDialog.Builder<BaseDialog.Builder<?>> builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_fenxiao_list);
        builder.setAnimStyle(R.style.BottomAnimStyle);
        final BaseDialog dialog = builder.create();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);
        StaffListAdapter staffListAdapter = new StaffListAdapter(this);
        staffListAdapter.setOnItemClickListener((recyclerView, child, position) -> {
            az_user_phone=staffListModel.getRows().get(position).getLxfs();
            tv_dialog_azr.setText(staffListModel.getRows().get(position).getYhxm() + "(" + staffListModel.getRows().get(position).getLxfs() + ")");
            dialog.dismiss();

        });
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(staffListAdapter);
        staffListAdapter.setData(staffListModel.getRows());
        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * 小数的格式
     */
    public static String Format(String bi) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String bis = "0";
        if (isString(bi)) {
            bi = "0";
        }
        try {
            double d = Double.parseDouble(bi);
            bis = df.format(d);
        } catch (Exception e) {
            return bi;
        }
        return bis;
    }

    /**
     * 判断字符串是否为空串
     */
    public static Boolean isString(String str) {
        Boolean bis = true;
        if (str != null && !str.trim().isEmpty() && !str.equals("") && str.length() != 0) {
            return false;
        }
        return bis;
    }

    /**
     * Reloads accessories on each return to this screen, so changes made in FittingListActivity
     * show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get_order_peijian();
    }

    /**
     * Shows the message, and on confirm opens the region picker, which stores the region and text
     * the same way as tapping tv_address.
     */
    public void showAddressDislog(String line) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(line)
                .setConfirm("确定")
                .setCancel(null)
                .setListener(dialog -> {
                    new AddressDialog.Builder(this)
                            .setTitle(getString(R.string.address_title))
                            .setListener(new AddressDialog.OnListener() {

                                @Override
                                public void onSelected(BaseDialog dialog, String province, String city, String county) {
                                    prov = province;
                                    InstallOrderActivity.this.city = city;
                                    InstallOrderActivity.this.county = county;
                                    tv_address.setText(province + " " + city + " " + InstallOrderActivity.this.county);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            }).show();
                }).show();

    }
}
