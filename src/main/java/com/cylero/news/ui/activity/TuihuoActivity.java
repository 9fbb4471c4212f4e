/*
 * Collects and submits an after-sales request for a product passed in through the intent: either a
 * return ("退货") or a product repair ("产品维修"). On start it shows the product and asks the server
 * for an order code and the contact details. The user can then pick a refund or deduction account,
 * a return reason, a delivery method, a quantity and photos. Submitting checks the fields and
 * posts the form with the stored order code. Only when the server answers "ok" are the images
 * uploaded under that same code, after which a "售后申请" event goes out on EventBus and the screen
 * closes. The fields order_code, bank and thyy are filled by network or dialog callbacks and read
 * at submit time.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.BaseAdapter;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.common.WrapRecyclerAdapter;
import com.brarebex.dialog.MenuDialog;
import com.brarebex.model.ResultModel;
import com.brarebex.widget.SettingBar;
import com.aop.SingleClick;
import com.google.gson.Gson;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.ShouhouInfoModel;
import com.cylero.news.model.ShouhouProjuctModel;
import com.cylero.news.model.TkzhModel;
import com.cylero.news.ui.adapter.ImgAdapter;
import com.cylero.news.ui.adapter.ThyyAdapter;
import com.cylero.news.ui.adapter.TkzhAdapter;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.StrUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qd.testcodeobfuscation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 退货申请
 * 产品维修申请
 * */
public class TuihuoActivity extends MyActivity implements BaseAdapter.OnChildClickListener {
    @BindView(R.id.card_tkfs)
    CardView card_tkfs;
    @BindView(R.id.card_thyy)
    CardView card_thyy;
    @BindView(R.id.stb_tkfs)
    SettingBar stb_tkfs;
    @BindView(R.id.stb_thyy)
    SettingBar stb_thyy;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.scrollToInput)
    ScrollView scrollToInput;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_model)
    EditText et_model;
    @BindView(R.id.tv_kd)
    TextView tv_kd;
    @BindView(R.id.et_kd_code)
    EditText et_kd_code;
    @BindView(R.id.et_kd_num)
    EditText et_kd_num;
    @BindView(R.id.rc_img)
    RecyclerView rc_img;
    /**
     * imgAdapter holds the local image paths, while the RecyclerView shows wrapAdapter, which adds
     * the footer tile, so every change to the images is announced through wrapAdapter.
     */
    ImgAdapter imgAdapter;
    WrapRecyclerAdapter wrapAdapter;
    View footView;

    /**
     * Read from the intent in initView; "退货" or "产品维修" picks which cards are shown and which
     * account message validation gives, and the same text is sent as after_type.
     */
    String type = "";
    ShouhouProjuctModel.RowsBean product;
    String product_id = "";
    /**
     * Stays empty until getOrder succeeds; submit refuses to run while it is empty, and both the
     * form post and the image upload send it.
     */
    String order_code = "";
    /**
     * Reason text chosen in showThyyDialog; it is required only when the return-reason card is
     * visible, and it is sent as after_why even when empty.
     */
    String thyy = "";
    /**
     * Account chosen in showTkzhDialog; it stays null until one is picked, and saveOrder then
     * sends empty bank fields.
     */
    TkzhModel.RowsBean bank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuihuo;
    }

    @Override
    protected void initView() {

        // Both extras are used without a null check, so the activity must be started with
        // "product" and "type" set.
        product = getIntent().getParcelableExtra("product");
        type = getIntent().getStringExtra("type");

        // A return shows both the account and the reason cards and labels the account row as the
        // refund account. A repair shows only the account card, labelled as the deduction account.
        // Any other type leaves both cards as the layout sets them.
        if (type.equals("退货")) {
            card_tkfs.setVisibility(View.VISIBLE);
            card_thyy.setVisibility(View.VISIBLE);
            stb_tkfs.setLeftText("退回账户");
        }
        if (type.equals("产品维修")) {
            card_tkfs.setVisibility(View.VISIBLE);
            stb_tkfs.setLeftText("扣款账户");
        }

        setTitle(type);

        tv_name.setText(product.getProduct_name());
        tv_type.setText(product.getProduct_code() + "/" + product.getProduct_size());
        GlideUtils.load(getContext(), product.getProduct_image(), img_icon);
        // The quantity starts from the product's number, is changed by the plus and minus buttons,
        // and is submitted as order_num.
        tv_num.setText(product.getProduct_num() + "");

        //获取视图的根布局，用来监听键盘弹出
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    // The keyboard is judged open when the gap between the root view's full height
                    // and the bottom of the visible window frame exceeds 100. For example, a
                    // height of 2000 and a visible bottom of 1200 give a gap of 800, so the
                    // keyboard counts as shown.
                    Rect rootInvisibleRect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rootInvisibleRect);
                    if ((rootView.getRootView().getHeight() - rootInvisibleRect.bottom) > 100) {

                        int[] location = new int[2];
                        scrollToInput.getLocationInWindow(location);

                        //scrollToInput 这个View为与键盘上方相邻的View
                        int srollHeight = (location[1] + scrollToInput.getHeight()) - rootInvisibleRect.bottom;
                        rootView.scrollTo(0, srollHeight);
                    } else {
                        //键盘隐藏
                        rootView.scrollTo(0, 0);
                    }


                });
    }

    @Override
    protected void initData() {
        imgAdapter = new ImgAdapter(this);
        imgAdapter.setOnChildClickListener(R.id.img_delete, this);

        // Images are laid out four per row, and the footer inflated below is the add tile that
        // always follows them.
        rc_img.setLayoutManager(new GridLayoutManager(this, 4));
        footView =
                LayoutInflater.from(getActivity()).inflate(R.layout.item_shouhou_footview_img, null);

        wrapAdapter = new WrapRecyclerAdapter(imgAdapter);
        wrapAdapter.addFooterView(footView);
        rc_img.setAdapter(wrapAdapter);
        wrapAdapter.notifyDataSetChanged();
        footView.setOnClickListener(view -> {
            showSelectImgDialog(this, 9);
        });

        //查询售后申请单号
        getOrder();
    }


    @Override
    @OnClick({R.id.stb_tkfs, R.id.stb_thyy, R.id.img_jian, R.id.img_jia, R.id.tv_kd, R.style.TextAppearance_AppCompat_Body1})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stb_thyy:
                getThyy();
                break;
            case R.id.stb_tkfs:
                getTkfs();
                break;

            case R.id.img_jia:
                // Blank text is reset to "0" without adding to it, so the next tap gives "1";
                // otherwise "3" becomes "4".
                if (tv_num.getText().toString().trim().equals("")) {
                    tv_num.setText("0");
                    return;
                }

                int oldNum = Integer.parseInt(tv_num.getText().toString().trim());
                tv_num.setText((oldNum + 1) + "");

                break;
            case R.id.img_jian:
                if (tv_num.getText().toString().trim().equals("")) {
                    tv_num.setText("0");
                    return;
                }
                int currentNum = Integer.parseInt(tv_num.getText().toString().trim());
                // The minus button stops at 1: at "1", or at "0" after a blank reset, the tap does
                // nothing.
                if (currentNum <= 1)
                    return;

                tv_num.setText((currentNum - 1) + "");
                break;


            case R.id.tv_kd:
                List<String> list = new ArrayList<>();
                list.add("快递");
                list.add("物流");
                list.add("送货上门");

                // Offers three delivery choices; the chosen text goes into tv_kd and is later sent
                // as logistics_type.
                new MenuDialog.Builder(this)
                        .setList(list)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {
                                tv_kd.setText(string);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.style.TextAppearance_AppCompat_Body1:

                // This branch is the submit action. The checks run in order and stop at the first
                // failure with its own toast, and saveOrder is called only after all of them pass.
                if (card_thyy.getVisibility() == View.VISIBLE && thyy.equals("")) {
                    toast("请选择退货原因");
                    break;
                }
                if (et_model.getText().toString().equals("")) {
                    toast("请填写申请原因");
                    break;
                }

                if (et_name.getText().toString().equals("")) {
                    toast("请填写收件人姓名");
                    break;
                }
                if (et_phone.getText().toString().equals("")) {
                    toast("请填写收件人电话");
                    break;
                }
                if (et_address.getText().toString().equals("")) {
                    toast("请填写收件人地址");
                    break;
                }

                if (tv_kd.getText().toString().equals("")) {
                    toast("请填写快递方式");
                    break;
                }

                if (et_kd_code.getText().toString().equals("")) {
                    toast("请填写快递单号");
                    break;
                }
                if (et_kd_num.getText().toString().equals("")) {
                    toast("请填写快递件数");
                    break;
                }


                if (order_code.equals("")) {
                    toast("获取订单编号异常");
                    break;
                }
                // An account is required for a return and for any type containing "维修"; each case
                // has its own message.
                if (bank == null && type.equals("退货")) {
                    toast("请选择退款账户");
                    break;
                }
                if (bank == null && type.contains("维修")) {
                    toast("请选择扣款账户");
                    break;
                }
                // At least one image is required; both a null list and an empty list are refused.
                if (imgAdapter.getData() == null) {
                    toast("请上传至少一张图片");
                    break;
                }
                if (imgAdapter.getData().size() == 0) {
                    toast("请上传至少一张图片");
                    break;
                }

                saveOrder();

                break;
        }
    }

    //提交申请
    private void saveOrder() {
        // The progress dialog opened here is closed in onFinish, and also in onError.
        showDialog();
        String bank_id = "";
        String invoice_title = "";
        String bank_code = "";
        // Without a chosen account, all three bank parameters are sent as empty strings.
        if (bank != null) {
            bank_id = bank.getBank_id();
            invoice_title = StrUtils.textToUrlCode_one(bank.getInvoice_title());
            bank_code = StrUtils.textToUrlCode_one(bank.getBank_code());
        }

        // Most free-text values pass through StrUtils.textToUrlCode_one. The agent code,
        // order_code, bank_id, product id and order_num are sent as they are.
        OkGo.<String>post(URLinterface.getURL() + "work?proname=IN0210")
                .params("action", "insert")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .params("order_code", order_code)
                .params("after_type", StrUtils.textToUrlCode_one(type))
                .params("after_memo", StrUtils.textToUrlCode_one(et_model.getText().toString()))
                .params("arr_man", StrUtils.textToUrlCode_one(et_name.getText().toString()))
                .params("arr_tel", StrUtils.textToUrlCode_one(et_phone.getText().toString()))
                .params("arr_address", StrUtils.textToUrlCode_one(et_address.getText().toString()))
                .params("after_why", StrUtils.textToUrlCode_one(thyy))
                .params("logistics_type", StrUtils.textToUrlCode_one(tv_kd.getText().toString()))
                .params("logistics_code", StrUtils.textToUrlCode_one(et_kd_code.getText().toString()))
                .params("logistics_num", StrUtils.textToUrlCode_one(et_kd_num.getText().toString()))
                .params("bank_id", bank_id)
                .params("bank_title", invoice_title)
                .params("bank_code", bank_code)
                .params("product_id", product.getId())
                .params("order_num", tv_num.getText().toString())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel result = gson.fromJson(response.body(), ResultModel.class);
                        // Only the result "ok" goes on to the image upload. Any other result shows
                        // a failure toast, sends no images and keeps the screen open.
                        if (result.getResult().equals("ok")) {
                            saveImg();
                        } else {
                            Toast.makeText(TuihuoActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(TuihuoActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //上传图片
    private void saveImg() {
        showDialog("提交图片...");
        // Each stored path is wrapped in a File, and all of them are sent together under the
        // single "file" parameter.
        List<File> file = new ArrayList<>();
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            file.add(new File(imgAdapter.getData().get(i)));
        }

        OkGo.<String>post(URLinterface.getImage_URL() + "work?proname=UESH01")
                .params("order_code", order_code)
                .addFileParams("file", file)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response body is not inspected here, so any successful response
                        // counts as done.
                        toast("提交成功");
                        EventBus.getDefault().post("售后申请");
                        // The screen closes only after the upload succeeds. On an upload error the
                        // user stays here, even though the form post has already returned "ok".
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(TuihuoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                });

    }

    //查询订单号
    private void getOrder() {
        OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0511")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShouhouInfoModel model = new Gson().fromJson(response.body(), ShouhouInfoModel.class);
                        // A null model or no rows gives a toast, leaves order_code empty and so
                        // keeps submit blocked.
                        if (model == null) {
                            toast("查询数据异常");
                            return;
                        }
                        if (model.getRows().size() == 0) {
                            toast("查询数据异常");
                            return;
                        }


                        // Only the first row is used: it supplies the order code and pre-fills the
                        // recipient's name, phone and address, which the user may still edit.
                        order_code = model.getRows().get(0).getOrder_code();

                        et_name.setText(model.getRows().get(0).getContact_man());
                        et_phone.setText(model.getRows().get(0).getAgent_tel());
                        et_address.setText(model.getRows().get(0).getAgent_address());
                    }
                });
    }

    //退款账户
    private void getTkfs() {
        OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0507")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Accounts are fetched fresh on each tap, and the picker opens only when
                        // at least one row comes back.
                        TkzhModel model = new Gson().fromJson(response.body(), TkzhModel.class);
                        if (model == null) {
                            toast("查询数据异常");
                            return;
                        }
                        if (model.getRows().size() == 0) {
                            toast("查询数据异常");
                            return;
                        }


                        showTkzhDialog(model);


                    }
                });
    }

    //获取退货原因
    private void getThyy() {
        OkGo.<String>post(URLinterface.getURL() + "query?proname=JJ0518")
                .params("agent_code", StrUtils.getUserDataXX("DWDM", this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Return reasons are parsed into the same TkzhModel type and their rows
                        // are handed to ThyyAdapter.
                        TkzhModel model = new Gson().fromJson(response.body(), TkzhModel.class);
                        if (model == null) {
                            toast("查询数据异常");
                            return;
                        }
                        if (model.getRows().size() == 0) {
                            toast("查询数据异常");
                            return;
                        }


                        showThyyDialog(model);


                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only results with request code 188 are treated as image picks. The compressed path
            // of each picked item is appended to imgAdapter, then the wrapper is refreshed.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (int i = 0; i < selectList.size(); i++) {
                    imgAdapter.addItem(selectList.get(i).getCompressPath());
                }
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Registered only for img_delete children, so position indexes the image list inside
        // imgAdapter; the wrapper is refreshed afterwards.
        imgAdapter.removeItem(position);
        wrapAdapter.notifyDataSetChanged();
    }

    private void showTkzhDialog(TkzhModel model) {
        // Builds a bottom dialog that lists the accounts; the close icon dismisses it without
        // changing the current choice.
        final BaseDialog.Builder tkzhBuilder = new BaseDialog.Builder(this);
        tkzhBuilder.setContentView(R.layout.dialog_selected_tkzh);
        tkzhBuilder.setAnimStyle(R.style.BottomAnimStyle);
        // 通过 Builder 构建出来的 Dialog
        final BaseDialog tkzhDialog = tkzhBuilder.create();
        // 从 Dialog 中获取 View 并设置点击
        ImageView img_close = tkzhDialog.findViewById(R.id.img_close);

        RecyclerView rc_list = tkzhDialog.findViewById(R.id.rc_list);


        TkzhAdapter tkzhAdapter = new TkzhAdapter(this);

        //设置BaseAdapter的监听
        tkzhAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            // Picking a row marks it in the adapter, stores it in bank, shows its invoice title on
            // the account row and closes the dialog.
            tkzhAdapter.setSelect(position);
            TkzhModel.RowsBean bank_temp = tkzhAdapter.getValue();

            bank = bank_temp;
            stb_tkfs.setRightText(bank.getInvoice_title());

            tkzhDialog.dismiss();

        });
        rc_list.setAdapter(tkzhAdapter);
        tkzhAdapter.setData(model.getRows());


        img_close.setOnClickListener(view -> {
            tkzhDialog.dismiss();
        });


        // 显示dialog
        tkzhDialog.show();
    }

    private void showThyyDialog(TkzhModel model) {
        final BaseDialog.Builder tkzhBuilder = new BaseDialog.Builder(this);
        // The account picker layout is reused here, with the title view set to the return-reason
        // heading.
        tkzhBuilder.setContentView(R.layout.dialog_selected_tkzh);
        tkzhBuilder.setAnimStyle(R.style.BottomAnimStyle);
        // 通过 Builder 构建出来的 Dialog
        final BaseDialog dialog = tkzhBuilder.create();
        // 从 Dialog 中获取 View 并设置点击
        ImageView img_close = dialog.findViewById(R.id.img_close);

        TextView tv_title = dialog.findViewById(R.id.tv_thyy);
        RecyclerView rc_list = dialog.findViewById(R.id.rc_list);

        tv_title.setText("退货原因");

        ThyyAdapter adapter = new ThyyAdapter(this);

        //设置BaseAdapter的监听
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            adapter.setSelect(position);

            // The chosen reason's text goes into thyy, which both satisfies the reason check at
            // submit and is sent as after_why.
            thyy = adapter.getItem(position).getAfter_why();
            stb_thyy.setRightText(thyy);

            dialog.dismiss();

        });
        rc_list.setAdapter(adapter);
        adapter.setData(model.getRows());


        img_close.setOnClickListener(view -> {
            dialog.dismiss();
        });


        // 显示dialog
        dialog.show();
    }

}
