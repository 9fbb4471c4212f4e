/*
 * Shows one project order, identified by the "order_code" intent extra, as a detail screen and
 * lets the user edit it or move it through its workflow. initData fires eleven independent OkGo
 * requests, and each callback parses the JSON with gson, fills one section and toggles that
 * section's empty-state view. Responses can arrive in any order. Several fields are shared between
 * callbacks and click handlers: data and the guard fields come from getDetails, ht_amount and the
 * other Double amounts from getFee, and the tag lists from getTag. Server actions either reload
 * the sections they affect or broadcast a ProjectSearchEvent and finish the screen, and string
 * events from other screens trigger targeted reloads.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.InputDialog;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.ResultModel;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.AddressListModel;
import com.cylero.news.model.AnnexBean;
import com.cylero.news.model.CailiaoModle;
import com.cylero.news.model.CheckProjectModel;
import com.cylero.news.model.GendanModel;
import com.cylero.news.model.HuikuanModel;
import com.cylero.news.model.OrderFeeModel;
import com.cylero.news.model.OrderGmfModel;
import com.cylero.news.model.ProjectDetailsModel;
import com.cylero.news.model.ProjectOrderModel;
import com.cylero.news.model.QuyuManModel;
import com.cylero.news.model.ShoukuanModel;
import com.cylero.news.model.TagModel;
import com.cylero.news.ui.activity.ProductsActivity;
import com.cylero.news.ui.adapter.AnnexAdapter;
import com.cylero.news.ui.adapter.DocumentaryListAdapter;
import com.cylero.news.ui.adapter.HuikuanListAdapter;
import com.cylero.news.ui.adapter.OrderGmfAdapter;
import com.cylero.news.ui.adapter.OrderMxListAdapter;
import com.cylero.news.ui.adapter.ProjectAddressAdapter;
import com.cylero.news.ui.adapter.ProjectOrderAdapter;
import com.cylero.news.ui.adapter.ShoukuanAdapter;
import com.cylero.news.ui.view.DateDialog;
import com.cylero.news.ui.view.MyProgressBar;
import com.cylero.news.utils.ProjectSearchEvent;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own listener for attachment item clicks and long clicks, the memo field's
 * editor action, tag taps in the tag container and child clicks from the materials list.
 * onItemClick therefore checks which RecyclerView fired before acting.
 */
public class ProjectDetailsActivity extends MyActivity implements BaseAdapter.OnItemClickListener, BaseAdapter.OnItemLongClickListener, TextView.OnEditorActionListener, TagView.OnTagClickListener, BaseAdapter.OnChildClickListener {
    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.img_call_phone)
    ImageView img_call_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_yzname)
    TextView tv_yzname;
    @BindView(R.id.tv_gdr)
    TextView tv_gdr;
    @BindView(R.id.tv_kgdate)
    TextView tv_kgdate;
    @BindView(R.id.tv_xxz)
    TextView tv_xxz;
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;
    @BindView(R.id.tv_yzlxr)
    TextView tv_yzlxr;
    @BindView(R.id.tv_baojia)
    TextView tv_baojia;
    @BindView(R.id.img_zhibao)
    ImageView img_zhibao;
    @BindView(R.id.rc_cailiao)
    RecyclerView rc_cailiao;
    @BindView(R.id.tv_hetong_money)
    TextView tv_hetong_money;
    @BindView(R.id.tv_huikuan)
    TextView tv_huikuan;
    @BindView(R.id.tv_cailiao_money)
    TextView tv_cailiao_money;
    @BindView(R.id.rc_annexlist)
    RecyclerView rc_annexlist;
    @BindView(R.id.tagview)
    TagContainerLayout tagview;
    @BindView(R.id.rc_order)
    RecyclerView rc_order;
    @BindView(R.id.tv_ys_amount)
    TextView tv_ys_amount;
    @BindView(R.id.tv_sy_amount)
    TextView tv_sy_amount;
    @BindView(R.id.rc_shoukuan)
    RecyclerView rc_shoukuan;
    @BindView(R.id.rc_gmflist)
    RecyclerView rc_gmflist;
    @BindView(R.id.rc_address)
    RecyclerView rc_address;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.rl_shenhe)
    RelativeLayout rl_shenhe;
    @BindView(R.id.tv_huikuan_all)
    TextView tv_huikuan_all;
    @BindView(R.id.ty_jindu)
    TextView ty_jindu;
    @BindView(R.id.tv_yingli)
    TextView tv_yingli;
    @BindView(R.id.tv_huafei)
    TextView tv_huafei;
    @BindView(R.id.tv_qiankuan)
    TextView tv_qiankuan;
    @BindView(R.id.tv_fahuo_amount)
    TextView tv_fahuo_amount;
    @BindView(R.id.tv_mll)
    TextView tv_mll;
    @BindView(R.id.tv_yingshou_amount)
    TextView tv_yingshou_amount;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.myprogressbar)
    MyProgressBar myprogressbar;
    @BindView(R.id.ll_cailiao_null)
    LinearLayout ll_cailiao_null;
    @BindView(R.id.img_files_null)
    ImageView img_files_null;
    @BindView(R.id.ll_gendan_null)
    LinearLayout ll_gendan_null;
    @BindView(R.id.ll_huikuan_null)
    LinearLayout ll_huikuan_null;
    @BindView(R.id.ll_shoukuan_null)
    LinearLayout ll_shoukuan_null;
    @BindView(R.id.ll_fhjl_null)
    LinearLayout ll_fhjl_null;
    @BindView(R.id.ll_address_null)
    LinearLayout ll_address_null;
    @BindView(R.id.rc_gendan)
    RecyclerView rc_gendan;
    @BindView(R.id.rc_huikuan)
    RecyclerView rc_huikuan;

    @BindView(R.id.btn_qht)
    Button btn_qht;


    /**
     * Key for every request on this screen. It is read once in initView and never changed
     * afterwards, so all sections and all actions refer to the same order.
     */
    String order_code = "";
    String phone = "";
    String project_name = "";
    String order_sts = "";//判断 工程单子是否已经公示。
    /**
     * These amounts stay at zero until getFee succeeds. ht_amount decides whether the contract
     * button opens the edit dialog (above zero) or QianHtActivity. The other two are forwarded to
     * QianHtActivity as strings.
     */
    Double ht_amount = 0.00;
    Double huikuan_money = 0.00;
    Double cailiao_money = 0.00;
    /**
     * Last parsed detail response. It is null before getDetails succeeds or when the body does not
     * parse, which is why the menu's edit entry checks both null and an empty row list before
     * reading row 0.
     */
    ProjectDetailsModel data;

    /**
     * Screen mode from the "type" extra. It defaults to the empty string so the equals calls below
     * never see null. It decides the title-bar menu button, the review bar, the submit button, the
     * menu's xmcb entry and whether tv_zhongbiao reacts.
     */
    String type = "";
    DocumentaryListAdapter documentaryListAdapter;
    HuikuanListAdapter huikuanListAdapter;
    OrderMxListAdapter orderMxListAdapter;
    ProjectOrderAdapter projectOrderAdapter;
    ShoukuanAdapter shoukuanAdapter;
    OrderGmfAdapter gmfAdapte;
    ProjectAddressAdapter addressAdapter;
    /**
     * Name view inside the dialog built by showZhongbiaoDialog. It is kept as a field so the later
     * menu callback in showQuDialog can write the chosen person into it. It stays null until that
     * dialog has been opened once.
     */
    TextView tv_zb_name;
    /**
     * Person selected in showQuDialog, passed through checkProject2 to zhongbiao. Both values stay
     * empty if nothing was picked. They are not cleared when the dialog reopens, so an earlier
     * choice carries over.
     */
    String zhongbiao_name = "";
    String zhongbiao_phone = "";

    /**
     * Number shown in the call confirmation and passed to dial. It is empty until getDetails fills
     * it, so tapping call before then offers an empty number.
     */
    String arr_phone = "";
    /**
     * Project name from getDetails, sent to the duplicate-check endpoint by checkProject and
     * checkProject2. It holds the same value as project_name.
     */
    String projectName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent. type is guarded against that
        // below, but order_code takes the null and loses its empty default.
        order_code = getIntent().getStringExtra("order_code");
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // Only these three modes show the title-bar right view, which onRightClick turns into the
        // action menu. Any other mode, including a missing type, hides it.
        if (type.equals("工程审核") || type.equals("工程报备") || type.equals("我的工程")) {
            getTitleBar().getRightView().setVisibility(View.VISIBLE);
        } else {
            getTitleBar().getRightView().setVisibility(View.GONE);
        }


        documentaryListAdapter = new DocumentaryListAdapter(this);
        rc_gendan.setAdapter(documentaryListAdapter);

        huikuanListAdapter = new HuikuanListAdapter(this);
        rc_huikuan.setAdapter(huikuanListAdapter);


        orderMxListAdapter = new OrderMxListAdapter(this);
        // Taps on img_bianji inside a material row are routed to this activity's onChildClick.
        orderMxListAdapter.setOnChildClickListener(R.id.img_bianji, this);
        rc_cailiao.setAdapter(orderMxListAdapter);

        projectOrderAdapter = new ProjectOrderAdapter(this);
        rc_order.setAdapter(projectOrderAdapter);
        shoukuanAdapter = new ShoukuanAdapter(this);
        rc_shoukuan.setAdapter(shoukuanAdapter);

        gmfAdapte = new OrderGmfAdapter(this);
        rc_gmflist.setAdapter(gmfAdapte);

        addressAdapter = new ProjectAddressAdapter(this);
        // The edit icon of an address row opens ProjectAddressActivity in "编辑" mode with that
        // row's model attached. After returning, the list is reloaded only when a "收货地址" event
        // reaches onEvent.
        addressAdapter.setOnChildClickListener(R.id.img_edit_address, (recyclerView, view1, position) -> {
            intent = new Intent();
            intent.putExtra("type", "编辑");
            intent.putExtra("order_code", order_code);
            intent.putExtra("model", addressAdapter.getItem(position));
            intent.setClass(ProjectDetailsActivity.this, ProjectAddressActivity.class);
            startActivity(intent);
        });
        rc_address.setAdapter(addressAdapter);


        // The annexAdapter field is declared further down. Attachments scroll horizontally, and
        // both item click and long click come back to this activity.
        annexAdapter = new AnnexAdapter(getActivity());
        annexAdapter.setOnItemClickListener(this);
        annexAdapter.setOnItemLongClickListener(this);
        rc_annexlist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rc_annexlist.setAdapter(annexAdapter);
        // The memo text is saved through modiftModel in two cases: on the keyboard's "next"
        // action, and when the user touches outside the field.
        et_beizhu.setOnEditorActionListener(this);
        tagview.setOnTagClickListener(this);
    }

    @Override
    protected void initData() {
        // The requests are fired together without waiting for each other. Each callback updates
        // only its own views, so this call order does not decide the order in which sections fill
        // in. Only getDetails shows the loading dialog.
        getDetails();
        getGmflist();
        getTag();
        getGendan();
        getFee();
        getHuikuan();
        getFiles();
        getCailiao();
        getOrder();
        getShoukuan();
        getAddress();
    }

    @Override
    public void onRightClick(View view) {
        // The right view is visible only for the three types checked in initView.
        showMenuList();
    }

    @Override
    @Subscribe
    public void onEvent(String eventName) {
        if (eventName.equals("添加标签")) {
            getTag();
        } else if (eventName.equals("写跟单")) {
            getGendan();
        } else if (eventName.equals("签订合同")) {
            getGendan();
            getFiles();
            getFee();
        } else if (eventName.equals("添加费用")) {
            getFee();
        } else if (eventName.equals("创建文档")) {
            getFiles();
        } else if (eventName.equals("添加材料")) {
            getCailiao();
        } else if (eventName.equals("工程报备")) {
            getDetails();
        } else if (eventName.equals("收货地址")) {
            getAddress();
        }
        // This check stands apart from the chain above, but since the names differ the effect is
        // the same as another else-if branch.
        if (eventName.equals("上传小票")) {
            getOrder();
        }
    }

    /**
     * Single click handler for all the listed views. The shared intent field is reassigned in each
     * branch before use.
     */
    @OnClick({R.id.img_call_phone, R.id.img_xiegendan, R.id.img_zhibao, R.id.tv_dahui, R.id.tv_shenhe, R.id.stb_cailiao, R.id.stb_file, R.id.tv_add_cailiao, R.id.tv_tijiao, R.id.btn_qht, R.id.tv_zhongbiao, R.id.rl_project_address, R.id.ll_xiang_qing})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xiang_qing:
                intent = new Intent();
                intent.setClass(ProjectDetailsActivity.this, OrderSpendActivity.class);
                intent.putExtra("order_code", order_code);
                startActivity(intent);
                break;
            case R.id.rl_project_address:
                intent = new Intent();
                intent.putExtra("type", "添加");
                intent.putExtra("order_code", order_code);
                intent.setClass(ProjectDetailsActivity.this, ProjectAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.img_call_phone:
                // The number comes from arr_phone, which getDetails sets.
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否拨打 " + arr_phone)
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener((MessageDialog.OnListener) dialog -> dial(arr_phone))
                        .show();
                break;
            case R.id.btn_qht:
                // ht_amount is positive only after getFee has read a contract amount above zero;
                // in that case the edit dialog opens prefilled with it. Because the value is 0.0
                // until getFee returns, an early tap always opens QianHtActivity instead.
                if (ht_amount > 0) {
                    showUpdate_hetong(StrUtils.Format("" + ht_amount));
                } else {
                    intent = new Intent();
                    intent.setClass(ProjectDetailsActivity.this, QianHtActivity.class);
                    // Concatenating a Double with an empty string gives its toString form, so a
                    // value of 1200 arrives as "1200.0".
                    intent.putExtra("cailiao_money", cailiao_money + "");
                    intent.putExtra("shou_money", huikuan_money + "");
                    intent.putExtra("order_code", order_code);
                    intent.putExtra("name", project_name);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }

                break;
            case R.id.img_xiegendan:
                intent = new Intent();
                intent.setClass(ProjectDetailsActivity.this, GendanTxtActivity.class);
                intent.putExtra("order_code", order_code);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.img_zhibao:
                showgetZhibaoDialog();
                break;
            case R.id.tv_dahui:
                // The reason typed here goes straight to dahuiOrder, which finishes this screen on
                // success.
                new InputDialog.Builder(this)
                        .setTitle("是否打回?")
                        .setHint("请填写打回原因")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener((dialog, content) -> dahuiOrder(content))
                        .show();
                break;
            case R.id.tv_shenhe:
                showGongshiDialog();
                break;
            case R.id.stb_file:
                intent = new Intent();
                intent.setClass(ProjectDetailsActivity.this, NewAnnexActivity.class);
                intent.putExtra("order_code", order_code);
                startActivity(intent);
                break;
            case R.id.stb_cailiao:
            case R.id.tv_add_cailiao:
                intent = new Intent();
                intent.setClass(ProjectDetailsActivity.this, ProductsActivity.class);
                intent.putExtra("order_code", order_code);
                intent.putExtra("type", "添加产品");
                startActivity(intent);
                break;
            case R.id.tv_tijiao:
                new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否提交？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener((dialog) -> setOrder())
                        .show();

                break;
            case R.id.tv_zhongbiao:
                // Only review mode may open the selection dialog. In every other mode the tap is
                // ignored.
                if (!type.equals("工程审核")) return;
                showZhongbiaoDialog();
                break;

        }

    }

    /**
     * Loads the header data into data. Every header view reads row 0, so a null body or an empty
     * row list shows an error dialog and returns. In that case all header views and the guard
     * fields keep their earlier values.
     */
    private void getDetails() {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.GET_GONGCHENG_DETAILS).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                data = gson.fromJson(response.body(), ProjectDetailsModel.class);
                if (data == null) {
                    showTieleDislog("订单异常");
                    return;
                }
                if (data.getRows().size() == 0) {
                    showTieleDislog("订单异常");
                    return;
                }
                projectName = data.getRows().get(0).getProject();
                tv_name_phone.setText(data.getRows().get(0).getProject());
                arr_phone = data.getRows().get(0).getArr_tel();
                tv_user_info.setText(data.getRows().get(0).getArr_man() + " " + data.getRows().get(0).getArr_tel());
                phone = data.getRows().get(0).getArr_tel();
                project_name = data.getRows().get(0).getProject();
                tv_address.setText(data.getRows().get(0).getArr_address_city() + data.getRows().get(0).getArr_address_detail());
                tv_yzname.setText(data.getRows().get(0).getFdc_name());
                tv_gdr.setText("跟单人:" + data.getRows().get(0).getYwy());
                tv_kgdate.setText(data.getRows().get(0).getZjlxsj());
                tv_xxz.setText(data.getRows().get(0).getFaith());
                et_beizhu.setText(data.getRows().get(0).getOrder_memo());

                tv_yzlxr.setText(data.getRows().get(0).getFdc_man() + "/" + data.getRows().get(0).getFdc_tel());

                tv_baojia.setText("¥" + StrUtils.Format(data.getRows().get(0).getOffer_sum()));
                // The warranty icon shows only when a guard amount exists; "0" or an empty string
                // hides it. A null amount would throw on the equals call.
                if (data.getRows().get(0).getGuard_amount().equals("0") || data.getRows().get(0).getGuard_amount().equals("")) {
                    img_zhibao.setVisibility(View.GONE);
                } else {
                    img_zhibao.setVisibility(View.VISIBLE);
                }
                // Kept for showgetZhibaoDialog, which displays these values later without another
                // request.
                guard_amount = data.getRows().get(0).getGuard_amount();
                guard_strat = data.getRows().get(0).getGuard_strat();
                guard_end = data.getRows().get(0).getGuard_end();
                // The submit button is only ever made visible here, never hidden again, so once
                // shown it stays for the life of the screen. Status "9" together with mode "工程报备"
                // is the only combination that reveals it.
                if (data.getRows().get(0).getOrder_sts().equals("9") && type.equals("工程报备")) {
                    tv_tijiao.setVisibility(View.VISIBLE);
                }
                // Same one-way reveal for the review bar, used in review mode.
                if (type.equals("工程审核")) {
                    rl_shenhe.setVisibility(View.VISIBLE);
                }
                order_sts = data.getRows().get(0).getOrder_sts();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    /**
     * Fills the gmf list only when rows exist. With no rows the adapter keeps whatever it held
     * before.
     */
    private void getGmflist() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_GMF).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OrderGmfModel data = gson.fromJson(response.body(), OrderGmfModel.class);
                if (data.getRows().size() > 0) {
                    gmfAdapte.setData(data.getRows());
                }
            }
        });
    }

    /**
     * Rebuilds the three tag lists from scratch on each response, so tags removed on the server
     * disappear. list and colors stay index-aligned for setTags, while codelist holds only real
     * label codes.
     */
    private void getTag() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_TAG).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                TagModel data = gson.fromJson(response.body(), TagModel.class);
                list = new ArrayList<>();
                codelist = new ArrayList<>();
                colors = new ArrayList<>();
                for (int i = 0; i < data.getRows().size(); i++) {
                    list.add(data.getRows().get(i).getLabel_title());
                    codelist.add(data.getRows().get(i).getLabel_code());
                    // Each tag gets four colours: the label colour in the first, second and fourth
                    // places and white in the third. Color.parseColor throws
                    // IllegalArgumentException on a malformed colour string, which aborts the
                    // whole rebuild before setTags is called.
                    int[] color = {Color.parseColor(data.getRows().get(i).getLabel_color()), Color.parseColor(data.getRows().get(i).getLabel_color()), Color.parseColor("#ffffff"), Color.parseColor(data.getRows().get(i).getLabel_color())};
                    colors.add(color);

                }
                // Sentinel entry that onTagClick matches by its text. For example, two labels give
                // list and colors three entries each but codelist only two, so the last tag
                // position has no code.
                list.add("+ 贴标签");
                int[] color2 = {Color.parseColor("#F2F2F2"), Color.parseColor("#F2F2F2"), Color.parseColor("#9A9A9A"), Color.parseColor("#F2F2F2")};
                colors.add(color2);

                tagview.setTags(list, colors);
            }
        });
    }

    /**
     * This endpoint, like a few others here, names the parameter "ordercode" rather than
     * "order_code". The key must match what each endpoint expects.
     */
    private void getGendan() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_GENDAN_LIST).params("ordercode", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GendanModel gendanModel = gson.fromJson(response.body(), GendanModel.class);
                // A null body and zero rows both show the empty-state view. In either case the
                // adapter is left untouched.
                if (gendanModel == null) {
                    ll_gendan_null.setVisibility(View.VISIBLE);
                    return;
                }
                if (gendanModel.getRows().size() == 0) {
                    ll_gendan_null.setVisibility(View.VISIBLE);
                    return;
                }
                ll_gendan_null.setVisibility(View.GONE);
                documentaryListAdapter.setData(gendanModel.getRows());
            }
        });
    }

    /**
     * Reads the money summary from row 0, then updates the shared amounts and all money views.
     * Each amount goes through Double.parseDouble, so a null or non-numeric string throws inside
     * the callback before any view is set.
     */
    private void getFee() {
        OkGo.<String>post(URLinterface.getURL() + Api.ORDER_FEE_AMOUNT_API).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OrderFeeModel xiangmu_data = gson.fromJson(response.body(), OrderFeeModel.class);
                if (xiangmu_data == null) return;
                if (xiangmu_data.getRows().size() == 0) return;
                ht_amount = Double.parseDouble(xiangmu_data.getRows().get(0).getOrder_amount());
                huikuan_money = Double.parseDouble(xiangmu_data.getRows().get(0).getCol_amount());
                cailiao_money = Double.parseDouble(xiangmu_data.getRows().get(0).getProduct_amount());
                // Once a positive contract amount is seen, the button label becomes "修改金额". A
                // later zero amount resets only the money text, not the label.
                if (ht_amount > 0) {
                    tv_hetong_money.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getOrder_amount()));
                    btn_qht.setText("修改金额");
                } else {
                    tv_hetong_money.setText("￥0.00");
                }
                tv_huikuan.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getCol_amount()));
                // tv_huikuan_all is written twice. The later write below formats huikuan_money,
                // which is the parsed Double turned back into text, for example "500.0" for "500".
                tv_huikuan_all.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getCol_amount()));
                tv_huafei.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getFee_amount()));
                tv_qiankuan.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getQk_amount()));
                tv_fahuo_amount.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getXs_amount()));
                // The label is set before the progress bar so the catch below can overwrite it
                // when the schedule is not numeric.
                ty_jindu.setText(StrUtils.Format(xiangmu_data.getRows().get(0).getSchedule()) + "%");
                // Double.valueOf accepts fractional text and intValue truncates it. For example,
                // "45.8" puts 45 on the bar while the label still shows the formatted 45.8. Any
                // parse failure resets the bar to 0 and replaces the label with an error text.
                try {
                    myprogressbar.setProgress(Double.valueOf(xiangmu_data.getRows().get(0).getSchedule()).intValue());
                } catch (Exception e) {
                    myprogressbar.setProgress(0);
                    ty_jindu.setText("进度计算异常");
                }
                tv_yingli.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getYj_amount()));
                tv_huikuan_all.setText("￥" + StrUtils.Format(huikuan_money + ""));
                tv_cailiao_money.setText("￥" + StrUtils.Format(xiangmu_data.getRows().get(0).getProduct_amount()));

                // The margin is yj_amount divided by order_amount, computed only when the contract
                // amount is positive so there is never a division by zero. For example, yj 300 and
                // order 1200 give 0.25, which is handed to StrUtils.BFB. Otherwise the margin
                // shows "--".
                if (Double.parseDouble(xiangmu_data.getRows().get(0).getOrder_amount()) > 0) {
                    Double n1 = Double.parseDouble(xiangmu_data.getRows().get(0).getYj_amount()) / Double.parseDouble(xiangmu_data.getRows().get(0).getOrder_amount());
                    tv_mll.setText(StrUtils.BFB(n1));
                } else {
                    tv_mll.setText("--");
                }
            }
        });
    }

    /**
     * Uses the "ordercode" key and the same empty-state handling as the follow-up list.
     */
    private void getHuikuan() {
        OkGo.<String>post(URLinterface.getURL() + Api.HUIKUAN_LIST).params("ordercode", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HuikuanModel data = gson.fromJson(response.body(), HuikuanModel.class);
                if (data == null) {
                    ll_huikuan_null.setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getRows().size() == 0) {
                    ll_huikuan_null.setVisibility(View.VISIBLE);
                    return;
                }
                ll_huikuan_null.setVisibility(View.GONE);
                huikuanListAdapter.setData(data.getRows());
            }
        });
    }

    /**
     * Totals and rows are handled independently. The summary figures come from totals row 0, or
     * fall back to "--" when totals are empty. The empty state is then decided from rows alone, so
     * a response with totals but no rows still shows the figures.
     */
    private void getShoukuan() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_SHOUKUAN).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShoukuanModel data = gson.fromJson(response.body(), ShoukuanModel.class);
                if (data == null) {
                    ll_shoukuan_null.setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getTotals().size() != 0) {
                    tv_sy_amount.setText(StrUtils.Format(data.getTotals().get(0).getDsje()));
                    tv_yingshou_amount.setText(StrUtils.Format(data.getTotals().get(0).getZje()));
                    tv_ys_amount.setText(StrUtils.Format(data.getTotals().get(0).getZhxje()));
                } else {
                    tv_sy_amount.setText("--");
                    tv_yingshou_amount.setText("--");
                    tv_ys_amount.setText("--");
                }
                if (data.getRows().size() == 0) {
                    ll_shoukuan_null.setVisibility(View.VISIBLE);
                    return;
                }
                ll_shoukuan_null.setVisibility(View.GONE);
                shoukuanAdapter.setData(data.getRows());
            }
        });
    }


    /**
     * A null body or zero rows shows ll_cailiao_null. In either case the adapter keeps its
     * previous rows.
     */
    private void getCailiao() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_CAILIAO).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CailiaoModle data = gson.fromJson(response.body(), CailiaoModle.class);
                if (data == null) {
                    ll_cailiao_null.setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getRows().size() == 0) {
                    ll_cailiao_null.setVisibility(View.VISIBLE);
                    return;
                }
                ll_cailiao_null.setVisibility(View.GONE);
                orderMxListAdapter.setData(data.getRows());
            }
        });
    }

    private void getOrder() {
        OkGo.<String>post(URLinterface.URL + Api.GET_PROJECT_ORDER).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ProjectOrderModel data = gson.fromJson(response.body(), ProjectOrderModel.class);
                if (data == null) {
                    ll_fhjl_null.setVisibility(View.VISIBLE);
                    return;
                }
                // The delivery count line reads the first totals row before the empty-row check,
                // so it shows whenever the response has totals, even with no rows.
                if (data.getTotals().size() != 0) {
                    tv_count.setText("共计发货" + data.getTotals().get(0).getTotal_num() + "次，" + StrUtils.Format(data.getTotals().get(0).getTotal_amount()) + "元");
                }
                if (data.getRows().size() == 0) {
                    ll_fhjl_null.setVisibility(View.VISIBLE);
                    return;
                }
                ll_fhjl_null.setVisibility(View.GONE);
                projectOrderAdapter.setData(data.getRows());
            }
        });
    }


    AnnexAdapter annexAdapter;

    /**
     * Attachments are requested with the "ordercode" key. When there are none, the placeholder
     * image takes the place of the empty strip.
     */
    private void getFiles() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_FILES_LIST).params("ordercode", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AnnexBean data = gson.fromJson(response.body(), AnnexBean.class);
                if (data == null) {
                    img_files_null.setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getRows().size() == 0) {
                    img_files_null.setVisibility(View.VISIBLE);
                    return;
                }
                img_files_null.setVisibility(View.GONE);

                annexAdapter.setData(data.getRows());
            }
        });
    }

    /**
     * Loads the people offered in the selection menu. It is called only when the name field in the
     * selection dialog is tapped. A null body or empty list shows a toast and no menu.
     */
    private void getQuyu() {
        OkGo.<String>post(URLinterface.getURL() + Api.GET_QUYU_MAN).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QuyuManModel data = gson.fromJson(response.body(), QuyuManModel.class);
                if (data == null) {
                    toast("查询出错");
                    return;
                }
                if (data.getRows().size() == 0) {
                    toast("查询出错");
                    return;
                }
                showQuDialog(data.getRows());
            }
        });
    }

    private void showQuDialog(List<QuyuManModel.RowsBean> data) {
        // The menu lists yhxm for each row. The position from the listener indexes the same data
        // list, so the chosen name and its lxfs phone stay paired.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i).getYhxm());
        }
        new MenuDialog.Builder(this)
                .setList(items)
                .setListener((MenuDialog.OnListener<String>) (dialog, position, string) -> {
                    zhongbiao_name = data.get(position).getYhxm();
                    zhongbiao_phone = data.get(position).getLxfs();
                    // tv_zb_name was assigned by showZhongbiaoDialog, the only path that reaches
                    // getQuyu, so it is non-null here.
                    tv_zb_name.setText(zhongbiao_name);

                })
                .show();

    }

    /**
     * Sends the edited contract amount exactly as typed. On "ok" it reloads both details and fees,
     * so ht_amount and the money views pick up the new value. onError shows its own failure toast.
     */
    private void update_hetong(String order_amount) {
        showDialog("正在修改...");

        OkGo.<String>post(URLinterface.getURL() + Api.UPDATE_HETONG_API)
                .params("action", "update")
                .params("ordercode", order_code)
                .params("order_amount", order_amount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                        // The server answers with a result field, and any value other than "ok"
                        // counts as failure.
                        if (data.getResult().equals("ok")) {  //如果提交成功
                            getDetails();
                            getFee();
                            toast("修改成功");
                        } else {
                            toast("修改失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        toast("修改失败");
                    }
                });
    }


    /**
     * Sends the chosen person, the confidence value and the day count. It is reached only through
     * checkProject2, after the duplicate check. On success the header reloads and a
     * ProjectSearchEvent with "工程报备" is posted on the default EventBus.
     */
    private void zhongbiao(String xywy, String xywy_tel, String faith, String zbbh_date) {
        showDialog("正在提交...");

        // Only the name goes through StrUtils.textToUrlCode_one; the phone and the two numbers are
        // sent as typed.
        OkGo.<String>post(URLinterface.getURL() + Api.UPDATE_YWY)
                .params("action", "call")
                .params("order_code", order_code)
                .params("xywy", StrUtils.textToUrlCode_one(xywy))
                .params("xywy_tel", xywy_tel)
                .params("faith", faith)
                .params("zbbh_date", zbbh_date)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                        if (data.getResult().equals("ok")) {  //如果提交成功
                            getDetails();
                            EventBus.getDefault().post(new ProjectSearchEvent("工程报备", ""));
                            toast("提交成功");

                        } else {
                            toast("提交失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        toast("修改失败");
                    }
                });

    }

    /**
     * Deletes without a loading dialog. On "ok" the screen finishes and then broadcasts the
     * ProjectSearchEvent for any subscriber elsewhere.
     */
    private void delete_order() {

        OkGo.<String>post(URLinterface.getURL() + Api.DELETE_ORDER).params("action", "delete").params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                if (data.getResult().equals("ok")) {  //如果提交成功
                    finish();
                    EventBus.getDefault().post(new ProjectSearchEvent("工程报备", ""));
                } else {
                    toast("删除失败");
                }
            }
        });
    }

    /**
     * Same flow as delete_order, but against the completion endpoint; it is triggered from the
     * menu's wanjie entry.
     */
    private void wanjie_order() {
        OkGo.<String>post(URLinterface.getURL() + Api.WANJIE_ORDER).params("action", "update").params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                if (data.getResult().equals("ok")) {  //如果提交成功
                    finish();
                    EventBus.getDefault().post(new ProjectSearchEvent("工程报备", ""));
                } else {
                    toast("操作失败");
                }
            }
        });
    }

    /**
     * Submits a reported order after the tv_tijiao confirmation. Success shows a toast, broadcasts
     * and closes the screen; failure keeps it open.
     */
    private void setOrder() {
        showDialog("提交中...");
        OkGo.<String>post(URLinterface.getURL() + Api.SET_ORDER).params("action", "update").params("ordercode", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                if (data.getResult().equals("ok")) {  //如果提交成功
                    toast("提交成功");
                    EventBus.getDefault().post(new ProjectSearchEvent("工程报备", ""));
                    finish();
                } else {
                    toast("提交失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    /**
     * The typed reason passes through StrUtils.textToUrlCode_one and is sent as dh_memo. Success
     * broadcasts and finishes the screen.
     */
    private void dahuiOrder(String content) {
        showDialog("打回中...");
        OkGo.<String>post(URLinterface.getURL() + Api.DAHUI_ORDER).params("action", "update").params("dh_memo", StrUtils.textToUrlCode_one(content)).params("ordercode", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                if (data.getResult().equals("ok")) {  //如果提交成功
                    toast("已打回该工程单");
                    EventBus.getDefault().post(new ProjectSearchEvent("工程报备", ""));
                    finish();
                } else {
                    toast("打回失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    /**
     * Posts the start and count values collected by showGongshiDialog via checkProject. The menu's
     * jiean entry calls it directly with two empty strings. On "ok" it broadcasts and finishes the
     * screen.
     */
    private void gongshiOrder(String count_start, String count_date) {
        showDialog("正在公示...");
        OkGo.<String>post(URLinterface.getURL() + Api.GONGSHI_ORDER)
                .params("action", "call")
                .params("ordercode", order_code)
                .params("count_start", count_start)
                .params("count_date", count_date)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                        if (data.getResult().equals("ok")) {  //如果提交成功
                            toast("已公示该工程单");
                            EventBus.getDefault().post(new ProjectSearchEvent("工程报备", ""));
                            finish();
                        } else {
                            toast("操作失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }
                });
    }

    /**
     * Duplicate check that runs before gongshiOrder, keyed by the order code and the project name
     * from getDetails. The response leads to one of three outcomes handled below.
     */
    private void checkProject(String count_start, String count_date) {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.CHECK_PROJECT_SHENHE).params("order_code", order_code).params("project", StrUtils.textToUrlCode_one(projectName)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CheckProjectModel data = gson.fromJson(response.body(), CheckProjectModel.class);
                if (data == null) {
                    showTieleDislog("订单异常");
                    return;
                }
                // A count other than "0" in totals row 0 lists the matches in a dialog with no
                // cancel button and no listener, so gongshiOrder is not reached on this path. The
                // check requires at least one totals row; an empty totals list throws here.
                if (!data.getTotals().get(0).getNum().equals("0")) {
                    String str = "";
                    for (int i = 0; i < data.getRows().size(); i++) {
                        // Each match adds two lines to the text: the project, then its address.
                        str = str + data.getRows().get(i).getProject() + "\n" + data.getRows().get(i).getArr_address() + "\n";
                    }
                    new MessageDialog.Builder(ProjectDetailsActivity.this)
                            .setTitle("该工程已存在")
                            .setMessage(str)
                            .setConfirm("确定提交")
                            .setCancel(null)
                            .show();
                    return;
                }
                // Count "0" with no rows means nothing similar exists, so the order is published
                // right away.
                if (data.getRows().size() == 0) {
                    gongshiOrder(count_start, count_date);
                    return;
                }
                // Count "0" with rows present means similar projects exist. They are listed, and
                // the user can confirm to go on or cancel to stop.
                String str = "";
                for (int i = 0; i < data.getRows().size(); i++) {
                    str = str + data.getRows().get(i).getProject() + "\n" + data.getRows().get(i).getArr_address() + "\n";
                }
                new MessageDialog.Builder(ProjectDetailsActivity.this)
                        .setTitle("已存在相似工程")
                        .setMessage(str)
                        .setConfirm("确定提交")
                        .setCancel("取消")
                        .setListener((MessageDialog.OnListener) dialog -> gongshiOrder(count_start, count_date))
                        .show();


            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
            }
        });
    }

    /**
     * Same duplicate check as checkProject, except that the proceeding branches call zhongbiao
     * with the values from showZhongbiaoDialog. A non-"0" count stops the flow in the same way.
     */
    private void checkProject2(String xywy, String xywy_tel, String faith, String zbbh_date) {
        showDialog();
        OkGo.<String>post(URLinterface.getURL() + Api.CHECK_PROJECT_SHENHE).params("order_code", order_code)
                .params("project", StrUtils.textToUrlCode_one(projectName))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CheckProjectModel data = gson.fromJson(response.body(), CheckProjectModel.class);
                        if (data == null) {
                            showTieleDislog("订单异常");
                            return;
                        }
                        if (!data.getTotals().get(0).getNum().equals("0")) {
                            String str = "";
                            for (int i = 0; i < data.getRows().size(); i++) {
                                str = str + data.getRows().get(i).getProject() + "\n" + data.getRows().get(i).getArr_address() + "\n";
                            }
                            new MessageDialog.Builder(ProjectDetailsActivity.this)
                                    .setTitle("该工程已存在")
                                    .setMessage(str)
                                    .setConfirm("确定提交")
                                    .setCancel(null)
                                    .show();
                            return;
                        }
                        if (data.getRows().size() == 0) {
                            zhongbiao(xywy, xywy_tel, faith, zbbh_date);
                            return;
                        }
                        // Builds the same two-lines-per-match text as checkProject, using a
                        // StringBuilder.
                        StringBuilder str = new StringBuilder("");
                        for (int i = 0; i < data.getRows().size(); i++) {
                            str.append(data.getRows().get(i).getProject()).append("\n").append(data.getRows().get(i).getArr_address()).append("\n");
                        }
                        new MessageDialog.Builder(ProjectDetailsActivity.this)
                                .setTitle("该工程已存在")
                                .setMessage(str.toString())
                                .setConfirm("确定提交")
                                .setCancel("取消")
                                .setListener((MessageDialog.OnListener) dialog -> zhongbiao(xywy, xywy_tel, faith, zbbh_date))
                                .show();


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                    }
                });
    }

    /**
     * Builds the title-bar action menu from dialog_order_menu each time it opens. Only the edit
     * and delete entries dismiss the menu; the others leave it open under their own dialog.
     */
    private void showMenuList() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_order_menu);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        LinearLayout ll_zhibao = dialog.findViewById(R.id.ll_zhibao);
        LinearLayout ll_xiugai = dialog.findViewById(R.id.ll_xiugai);
        LinearLayout ll_jiean = dialog.findViewById(R.id.ll_jiean);
        LinearLayout ll_delete = dialog.findViewById(R.id.ll_delete);
        LinearLayout ll_wanjie = dialog.findViewById(R.id.ll_wanjie);
        LinearLayout ll_xmcb = dialog.findViewById(R.id.ll_xmcb);

        // This is the only place the xmcb entry is made visible, and only in "我的工程" mode.
        if (type.equals("我的工程")) {
            ll_xmcb.setVisibility(View.VISIBLE);
        }
        ll_xmcb.setOnClickListener(v -> new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否提醒项目审核？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                })
                .show());
        ll_wanjie.setOnClickListener(view16 -> new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否完结此订单？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener((MessageDialog.OnListener) dialog16 -> wanjie_order())
                .show());

        ll_zhibao.setOnClickListener(view12 -> {
            showSetZhibaoDialog();
        });
        // The jiean entry calls gongshiOrder with empty start and count values. This skips both
        // the gongshi dialog and the duplicate check.
        ll_jiean.setOnClickListener(view13 -> new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否结案？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener((MessageDialog.OnListener) dialog13 -> gongshiOrder("", ""))
                .show());

        ll_xiugai.setOnClickListener(view1 -> {
            if (data == null) {
                toast("数据异常！");
                return;
            }
            if (data.getRows().size() == 0) {
                toast("数据异常！");
                return;
            }
            // Only status "9" gets past this check. For "9" both operands are false, so editing
            // opens. For "0" the first operand is already true, so the toast shows and editing is
            // blocked, as for any other value.
            if (!data.getRows().get(0).getOrder_sts().equals("9") || data.getRows().get(0).getOrder_sts().equals("0")) {
                toast("当前工程已公示，不可修改！");
                return;
            }
            intent = new Intent();
            intent.setClass(ProjectDetailsActivity.this, AddProjectActivity.class);
            intent.putExtra("order_code", order_code);
            startActivity(intent);
            dialog.dismiss();
        });
        ll_delete.setOnClickListener(view14 -> new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除该工程单？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener((MessageDialog.OnListener) dialog14 -> {
                    // The menu is closed before the request, so it is not left standing over a
                    // screen that delete_order finishes on success.
                    dialog.dismiss();
                    delete_order();
                })
                .show());
        dialog.show();
    }

    /**
     * Collects the warranty amount and its start and end dates, then sends them through
     * update_zhibao. The dialog closes only once all three pass the checks, which run in the order
     * amount, start, end.
     */
    private void showSetZhibaoDialog() {

        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_zhibao);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        Button mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        Button mBtnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView tv_start_time = dialog.findViewById(R.id.tv_start_time);
        TextView tv_end_time = dialog.findViewById(R.id.tv_end_time);
        EditText et_amount = dialog.findViewById(R.id.et_amount);
        mBtnCancel.setOnClickListener(v -> dialog.dismiss());
        tv_start_time.setOnClickListener(view -> {
            new DateDialog.Builder(this)
                    .setTitle("请选择质保开始日期")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener((dialog1, year, month, day) -> {
                        // The date parts are joined with "-" without zero padding, so single-digit
                        // months and days stay one digit in what is sent. Month numbering comes
                        // from DateDialog.
                        tv_start_time.setText(year + "-" + month + "-" + day);
                    })
                    .show();
        });
        tv_end_time.setOnClickListener(view -> {
            new DateDialog.Builder(this)
                    .setTitle("请选择质保结束日期")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener((dialog12, year, month, day) -> {
                        tv_end_time.setText(year + "-" + month + "-" + day);
                    })
                    .show();
        });
        mBtnConfirm.setOnClickListener(v -> {
            if (et_amount.getText().toString().equals("")) {
                toast("请选质保金额");
                return;
            }
            if (tv_start_time.getText().equals("")) {
                toast("请选择质保开始日期");
                return;
            }
            if (tv_end_time.getText().equals("")) {
                toast("请选择质保结束日期");
                return;
            }
            dialog.dismiss();
            update_zhibao(et_amount.getText().toString(), tv_start_time.getText().toString(), tv_end_time.getText().toString());
        });
        dialog.show();
    }

    /**
     * Warranty values copied from the detail row in getDetails and shown by showgetZhibaoDialog.
     * They stay null until the first successful detail load.
     */
    String guard_amount, guard_strat, guard_end;

    /**
     * Read-only warranty summary. The img_zhibao icon that opens it is visible only when
     * getDetails found a non-zero guard amount.
     */
    private void showgetZhibaoDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_zhibao_info);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        Button mBtnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView tv_time = dialog.findViewById(R.id.tv_time);
        TextView tv_amount = dialog.findViewById(R.id.tv_amount);
        tv_amount.setText(StrUtils.Format(guard_amount));
        tv_time.setText(guard_strat + " 至 " + guard_end);
        mBtnConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    private void showGongshiDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_gongshi);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        Button mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        Button mBtnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView tv_start_time = dialog.findViewById(R.id.tv_start_time);
        EditText et_end_time = dialog.findViewById(R.id.et_end_time);
        // The start date defaults to TimeUtils.getNowTime() and can be replaced through
        // DateDialog.
        tv_start_time.setText(TimeUtils.getNowTime());
        tv_start_time.setOnClickListener(view -> {
            new DateDialog.Builder(this)
                    .setTitle("请选择公示开始日期")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener((dialog1, year, month, day) -> {
                        tv_start_time.setText(year + "-" + month + "-" + day);
                    })
                    .show();
        });
        mBtnConfirm.setOnClickListener(v -> {
            // Only the count field is required. Its text is passed on unchanged as count_date.
            if (et_end_time.getText().length() == 0) {
                toast("请输入公示时间");
                return;
            }
            // The duplicate check starts before this dialog is dismissed. checkProject's result
            // dialogs appear on their own once the response arrives.
            checkProject(tv_start_time.getText().toString(), et_end_time.getText().toString());
            dialog.dismiss();


        });
        mBtnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Dialog opened by tv_zhongbiao in review mode. The person is picked through getQuyu and
     * showQuDialog; the confidence value and day count are typed.
     */
    private void showZhongbiaoDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_zhongbiao);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        tv_zb_name = dialog.findViewById(R.id.tv_zb_name);
        Button mBtnConfirm = dialog.findViewById(R.id.btn_confirm);
        Button mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        EditText et_xxz = dialog.findViewById(R.id.et_xxz);
        EditText et_day = dialog.findViewById(R.id.et_day);

        mBtnCancel.setOnClickListener(v -> dialog.dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            if (et_xxz.getText().length() == 0) {
                showTieleDislog("请输入信心值");
                return;
            }
            // Integer.parseInt throws NumberFormatException for text that is not a whole number.
            // Only values above 100 are rejected: 100 passes, while 101 shows the range message.
            if (Integer.parseInt(et_xxz.getText().toString()) > 100) {
                showTieleDislog("请输入0~100信心值");
                return;
            }
            if (et_day.getText().length() == 0) {
                showTieleDislog("请输入天数");
                return;
            }
            // zhongbiao_name and zhongbiao_phone are not checked, so an empty selection goes out
            // as empty strings.
            checkProject2(zhongbiao_name, zhongbiao_phone, et_xxz.getText().toString(), et_day.getText().toString());
            dialog.dismiss();

        });
        tv_zb_name.setOnClickListener(v -> getQuyu());
        dialog.show();

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Only the attachment strip is handled here. It opens AnnexDetailsActivity with the row's
        // same_key as file_code and same_name as file_name.
        if (recyclerView == rc_annexlist) {
            intent = new Intent();
            intent.setClass(ProjectDetailsActivity.this, AnnexDetailsActivity.class);
            intent.putExtra("file_code", annexAdapter.getItem(position).getSame_key());
            intent.putExtra("file_name", annexAdapter.getItem(position).getSame_name());
            startActivity(intent);
        }
    }

    /**
     * The parameters share names with the guard fields. On success the details reload, and
     * getDetails refreshes those fields and the icon visibility from the server.
     */
    private void update_zhibao(String guard_amount, String guard_strat, String guard_end) {
        showDialog("正在修改...");

        OkGo.<String>post(URLinterface.getURL() + Api.UPDATE_ZHIBAO_API)
                .params("action", "update")
                .params("order_code", order_code)
                .params("guard_amount", guard_amount)
                .params("guard_strat", guard_strat)
                .params("guard_end", guard_end)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                        if (data.getResult().equals("ok")) {  //如果提交成功
                            getDetails();
                            toast("修改成功");
                        } else {
                            toast("修改失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("修改失败");
                        hideDialog();
                    }
                });
    }

    /**
     * Saves the memo text after passing it through StrUtils.textToUrlCode_one. The response body
     * is ignored, so the user gets no sign of whether it was stored.
     */
    private void modiftModel() {
        OkGo.<String>post(URLinterface.getURL() + Api.ORDER_MODIFT_MODEL_API).params("action", "update").params("order_memo", StrUtils.textToUrlCode_one(et_beizhu.getText().toString())).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }


    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each finger-down, if an EditText has focus and the touch falls outside it, the
        // keyboard is hidden and the memo saved. Another tap outside while focus remains sends the
        // memo again. The event always goes on to super, so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard();
                modiftModel();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Tag data filled by getTag. list holds the titles with the sentinel last, codelist the label
     * codes handed to TagManageActivity, and colors the colour arrays index-aligned with list.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> codelist = new ArrayList<>();
    List<int[]> colors = new ArrayList<>();

    /**
     * Contract-amount edit dialog, opened only when ht_amount is positive and prefilled with
     * StrUtils.Format of it. An empty field is rejected; any other text is sent exactly as typed.
     */
    private void showUpdate_hetong(String str) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_update_hetong);
        builder.setAnimStyle(R.style.IOSAnimStyle);
        BaseDialog dialog = builder.create();
        EditText et_money = dialog.findViewById(R.id.et_money);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        et_money.setText(str);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            if (et_money.getText().toString().equals("")) {
                toast("请输入合同金额");
                return;
            }
            update_hetong(et_money.getText().toString());
            dialog.dismiss();

        });
        dialog.show();

    }

    /**
     * Returns true when v is an EditText and the touch lies outside its rectangle in the window; a
     * null or non-EditText view returns false. The edges count as outside: with left 20 and width
     * 300, right is 320, so an x of exactly 320 hides the keyboard.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the "next" IME action saves and hides the keyboard, and returning true consumes it.
        // Other actions fall through to default handling.
        if (i == EditorInfo.IME_ACTION_NEXT) {
            modiftModel();
            hideSoftKeyboard();
            return true;
        }
        return false;
    }

    @Override
    public void onTagClick(int position, String text) {
        // The tag is matched by its text, not its position, so a real label titled exactly "+ 贴标签"
        // would also open tag management. The current label codes go along as "selectlist".
        if (text.equals("+ 贴标签")) {
            intent = new Intent();
            intent.setClass(ProjectDetailsActivity.this, TagManageActivity.class);
            intent.putExtra("order_code", order_code);
            intent.putStringArrayListExtra("selectlist", codelist);
            startActivity(intent);
        }
    }

    @Override
    public void onTagLongClick(int position, String text) {

    }

    @Override
    public void onSelectedTagDrag(int position, String text) {

    }

    @Override
    public void onTagCrossClick(int position) {

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {

    }

    private void getAddress() {
        // This is the only request here sent as GET. A null body or zero rows shows
        // ll_address_null and leaves the adapter as it was.
        OkGo.<String>get(URLinterface.URL + Api.GET_PROJECT_ADDRESS).params("order_code", order_code).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AddressListModel data = gson.fromJson(response.body(), AddressListModel.class);
                if (data == null) {
                    ll_address_null.setVisibility(View.VISIBLE);
                    return;
                }
                if (data.getRows().size() == 0) {
                    ll_address_null.setVisibility(View.VISIBLE);
                    return;
                }
                ll_address_null.setVisibility(View.GONE);
                addressAdapter.setData(data.getRows());

            }

        });
    }

    /**
     * Posts a new product price for the material row identified by id. On "ok" the materials list
     * reloads so the row shows the server's value.
     */
    private void xiugai_jiage(String product_price, String id) {
        showDialog("正在修改...");
        OkGo.<String>post(URLinterface.getURL() + Api.XIUGAI_JIAGE).params("action", "update").params("order_code", order_code).params("product_price", product_price).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultModel data = gson.fromJson(response.body(), ResultModel.class);
                if (data.getResult().equals("ok")) {  //如果提交成功
                    getCailiao();
                    toast("修改成功");
                } else {
                    toast("修改失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
                toast("修改失败");
            }
        });
    }

}
