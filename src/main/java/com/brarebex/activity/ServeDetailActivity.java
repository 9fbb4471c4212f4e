/*
 * Runs a cleaning-service detail screen: the user picks three photos (preparation, cleaning,
 * finished), can open sample images and previews, enters five fee amounts in a dialog, and manages
 * the order's consumable parts list. A photo tap stores the slot in imgType and opens the picker.
 * onActivityResult reads that shared value to store the compressed file and update the matching
 * views. onRightClick checks that all three files exist and the standards box is ticked, then
 * posts the completion with the current fee strings and uploads each photo in its own request. The
 * parts list is fetched on every onResume and again after each successful row deletion.
 */
package com.brarebex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.adapter.OrderPeijianAdapter;
import com.brarebex.api.Api;
import com.brarebex.common.BaseAdapter;
import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyActivity;
import com.brarebex.model.GetCodeModel;
import com.brarebex.model.OrderPeijianModel;
import com.brarebex.model.ResultModel;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.StrUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qd.testcodeobfuscation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BaseAdapter.OnChildClickListener so taps on a row's btn_close in the parts list come
 * back to onChildClick.
 */
public class ServeDetailActivity extends MyActivity implements BaseAdapter.OnChildClickListener {

    @BindView(R.id.et_model)
    EditText et_model;
    @BindView(R.id.img_zm)
    ImageView img_zm;
    @BindView(R.id.img_tq)
    ImageView img_tq;
    @BindView(R.id.img_wg)
    ImageView img_wg;
    @BindView(R.id.img_sl_zb)
    ImageView img_sl_zb;
    @BindView(R.id.img_sl_ok)
    ImageView img_sl_ok;
    @BindView(R.id.img_sl_wg)
    ImageView img_sl_wg;
    @BindView(R.id.cb_is_zxbz)
    CheckBox cb_is_zxbz;
    @BindView(R.id.tv_yl_zm)
    TextView tv_yl_zm;
    @BindView(R.id.tv_yl_tq)
    TextView tv_yl_tq;
    @BindView(R.id.tv_yl_wg)
    TextView tv_yl_wg;
    @BindView(R.id.tv_zm_bg)
    TextView tv_zm_bg;
    @BindView(R.id.tv_tq_bg)
    TextView tv_tq_bg;
    @BindView(R.id.tv_wg_bg)
    TextView tv_wg_bg;
    @BindView(R.id.tv_zm_label)
    TextView tv_zm_label;
    @BindView(R.id.tv_tq_label)
    TextView tv_tq_label;
    @BindView(R.id.tv_wg_label)
    TextView tv_wg_label;
    @BindView(R.id.tv_feiyong)
    TextView tv_feiyong;
    @BindView(R.id.rc_select_product)
    RecyclerView rc_select_product;

    /**
     * Adapter for the parts rows; get_order_peijian fills or clears it, and onChildClick reads an
     * item's code from it.
     */
    OrderPeijianAdapter orderPeijianAdapter;
    /**
     * Parcelable passed in under the "GetCodeModel" key; initData copies its product id and
     * sequence code into fields.
     */
    GetCodeModel.RowsBean getCodeModel;

    String product_id = "";
    String sequence = "";
    /**
     * Order code from the intent; it keys every request here and is passed to the parts,
     * view-order and upload calls.
     */
    String srv_code;
    /**
     * Each photo file stays null until the picker returns one for its slot; onRightClick will not
     * submit while any of the three is null.
     */
    File file_ZM = null;
    File file_TQ = null;
    File file_WG = null;
    /**
     * Holds the label of the slot being picked, set just before the picker opens; onActivityResult
     * switches on it to decide which file and views to update.
     */
    String imgType = "";
    /**
     * Rebuilt with a single path on each preview tap, so ImageView opens at index 0.
     */
    ArrayList<String> images;
    /**
     * Fee strings start as "0" and are replaced only when the fee dialog's button is pressed;
     * set_qingxi sends whatever values they hold at submit time.
     */
    String pj_amount = "0";
    String wx_amount = "0";
    String sm_amount = "0";
    String yc_amount = "0";
    String qt_amount = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_detail;
    }

    @Override
    protected void initView() {

        orderPeijianAdapter = new OrderPeijianAdapter(this);
        rc_select_product.setLayoutManager(new LinearLayoutManager(this));
        // Registers the row close button for child clicks before the adapter is attached, so
        // deletions route to onChildClick.
        orderPeijianAdapter.setOnChildClickListener(R.id.btn_close, this);
        rc_select_product.setAdapter(orderPeijianAdapter);
        // Both extras are read here; initData depends on getCodeModel already being set.
        getCodeModel = getIntent().getParcelableExtra("GetCodeModel");
        srv_code = getIntent().getStringExtra("srv_code");
    }

    @Override
    protected void initData() {
        // sequence is the value later posted as the "sequence" parameter of the completion
        // request.
        product_id = getCodeModel.getProduct_id();
        sequence = getCodeModel.getSequence_code();
    }

    @Override
    @OnClick({R.id.stb_update_order, R.id.img_zm, R.id.img_wg, R.id.img_tq, R.id.stb_shoufei, R.id.stb_haocai, R.id.tv_qxbz, R.id.tv_yl_zm, R.id.tv_yl_wg, R.id.tv_yl_tq, R.id.img_sl_zb, R.id.img_sl_ok, R.id.img_sl_wg})
    public void onClick(View v) {
        // This intent is shared by the three sample-image cases; the parts-list and view-order
        // cases build a fresh one instead.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Each photo tap records its slot label and opens the picker; the result arrives later
            // in onActivityResult.
            case R.id.img_zm:
                imgType = "准备";
                showSelectImgDialog(this, 1);
                break;
            case R.id.img_wg:
                imgType = "清洗完工";
                showSelectImgDialog(this, 1);
                break;
            case R.id.img_tq:
                imgType = "清洗";
                showSelectImgDialog(this, 1);
                break;
            case R.id.img_sl_zb:
                // The sample image for a slot opens only while no photo has been chosen for it
                // yet; once file_ZM is set, this tap does nothing.
                if (file_ZM == null) {
                    intent.setClass(this, YlImgActivityd.class);
                    intent.putExtra("img_type", "清洗-准备");
                    startActivity(intent);
                }
                break;
            case R.id.img_sl_ok:
                if (file_TQ == null) {
                    intent.setClass(this, YlImgActivityd.class);
                    intent.putExtra("img_type", "清洗-清洗");
                    startActivity(intent);
                }
                break;
            case R.id.img_sl_wg:
                if (file_WG == null) {
                    intent.setClass(this, YlImgActivityd.class);
                    intent.putExtra("img_type", "清洗-清洗完工");
                    startActivity(intent);
                }
                break;
            case R.id.stb_shoufei:
                showFeiYong();
                break;
            case R.id.stb_haocai:
                intent = new Intent(this, FittingListActivity.class);
                intent.putExtra("srv_code", srv_code);
                startActivity(intent);
                break;
            case R.id.tv_qxbz:
                startActivity(QXStandardActivity.class);
                break;
            // The preview label is made visible in onActivityResult at the same moment file_ZM is
            // assigned, and the file path is read from it here.
            case R.id.tv_yl_zm:
                images = new ArrayList<>();
                images.add(file_ZM.getPath());
                ImageActivity.start(this, images, 0);
                break;
            case R.id.tv_yl_wg:
                images = new ArrayList<>();
                images.add(file_WG.getPath());
                ImageActivity.start(this, images, 0);
                break;
            case R.id.tv_yl_tq:
                images = new ArrayList<>();
                images.add(file_TQ.getPath());
                ImageActivity.start(this, images, 0);
                break;
            case R.id.stb_update_order:
                intent = new Intent();
                intent.setClass(this, Qxd_xq_noActivity.class);
                intent.putExtra("type", "查看");
                intent.putExtra("srv_code", srv_code);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a message. For example, with
     * the preparation and cleaning photos chosen but not the finished one, only the finished-photo
     * prompt appears and nothing is sent.
     */
    @Override
    public void onRightClick(View view) {

        //图片
        if (file_ZM == null) {
            showTieleDislog("请上传清洗准备图");
            return;
        }else if (file_TQ == null) {
            showTieleDislog("请上传清洗图");
            return;
        }else if (file_WG == null) {
            showTieleDislog("请上传清洗完工图");
            return;
        }else if(!cb_is_zxbz.isChecked()){
            showTieleDislog("请检查是否遵循公司清洗标准执行");
            return;

        }else {
            //清洗情况
            set_qingxi();
            //图片
            setImage(file_ZM, "清洗-准备");
            setImage(file_TQ, "清洗-清洗");
            setImage(file_WG, "清洗-完工");
        }

    }

    /**
     * Builds the fee dialog. Only its button commits the five entered values, each passed through
     * StrUtils.Format. The close icon dismisses it and leaves the previous amounts in place.
     */
    private void showFeiYong() {
        final BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentView(R.layout.dialog_feiyong);
        builder.setAnimStyle(R.style.ScaleAnimStyle);
        final BaseDialog dialog = builder.create();
        ImageView img_close = dialog.findViewById(R.id.img_close);
        final EditText et_dialog_pjf = dialog.findViewById(R.id.et_dialog_pjf);
        final EditText et_dialog_wxf = dialog.findViewById(R.id.et_dialog_wxf);
        final EditText et_dialog_smf = dialog.findViewById(R.id.et_dialog_smf);
        final EditText et_dialog_ycf = dialog.findViewById(R.id.et_dialog_ycf);
        final EditText et_dialog_qtf = dialog.findViewById(R.id.et_dialog_qtf);
        Button btn_dialog_cancall = dialog.findViewById(R.id.btn_dialog_cancall);
        // Reads all five fields at once, so an untouched field still overwrites its amount with
        // the formatted empty text.
        btn_dialog_cancall.setOnClickListener(v -> {
            pj_amount = StrUtils.Format(et_dialog_pjf.getText().toString());
            wx_amount = StrUtils.Format(et_dialog_wxf.getText().toString());
            sm_amount = StrUtils.Format(et_dialog_smf.getText().toString());
            yc_amount = StrUtils.Format(et_dialog_ycf.getText().toString());
            qt_amount = StrUtils.Format(et_dialog_qtf.getText().toString());

            // The summary joins the five committed amounts in a fixed order: parts, repair,
            // on-site, remote, other.
            String all = "配件费:" + pj_amount + "元，维修费:" + wx_amount + "元，上门费:" + sm_amount + "元，远程费:" + yc_amount + "元,其他:" + qt_amount + "元";
            tv_feiyong.setText(all);
            dialog.dismiss();
        });
        img_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 清洗完毕
     */
    private void set_qingxi() {
        showDialog();
        // Sends the completion with the note text and a fixed flag value, both URL-encoded by
        // StrUtils.textToUrlCode_one, plus an empty dxyz and the current fee strings. The loading
        // dialog shown just before is hidden in onFinish.
        OkGo.<String>post(URLinterface.getURL() + Api.SET_QINGXI)
                .params("action", "call")
                .params("srv_code", srv_code)
                .params("sequence", sequence)
                .params("srv_result", StrUtils.textToUrlCode_one(et_model.getText().toString()))
                .params("dxyz", "")
                .params("isgf", StrUtils.textToUrlCode_one("是"))
                .params("pj_amount", pj_amount)
                .params("wx_amount", wx_amount)
                .params("sm_amount", sm_amount)
                .params("yc_amount", yc_amount)
                .params("qt_amount", qt_amount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a result of exactly "ok" counts as success: it posts a string event
                        // on the default EventBus and closes the screen. Any other result shows a
                        // failure toast and keeps the screen open.
                        ResultModel model = gson.fromJson(response.body(), ResultModel.class);
                        if (model.getResult().equals("ok")) {
                            EventBus.getDefault().post(("清洗交单"));
                            finish();
                        } else {
                            toast("提交失败");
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
                        // onFinish runs after both success and error, so the loading dialog is
                        // hidden on either path.
                        hideDialog();
                    }
                });
    }

    /**
     * 设置耗材列表
     */
    private void get_order_peijian(String srv_code) {

        // Fetches the parts rows for the given order code without a loading dialog; it is called
        // from onResume and after each deletion.
        OkGo.<String>post(URLinterface.getURL() + Api.GET_ORDER_PeiJIAN)
                .params("srv_code", srv_code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderPeijianModel model;
                        model = gson.fromJson(response.body(), OrderPeijianModel.class);
                        // An empty list clears the rows shown before (e.g. the last one deleted).
                        if (model.getRows().size() == 0) {
                            orderPeijianAdapter.clearData();
                            return;
                        }
                        // A non-empty list replaces the adapter data.
                        orderPeijianAdapter.setData(model.getRows());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("服务器异常");
                    }
                });
    }

    /**
     * 设置图片
     */
    private void setImage(File file, String memo) {
        // Posts one photo as a multipart file, tagged with the order code, the cleaning order type
        // and an encoded memo. The URL here is Api.SET_IMAGE on its own, unlike the other
        // requests, which prefix URLinterface.getURL().
        OkGo.<String>post(Api.SET_IMAGE)
                .params("ordercode", srv_code)
                .params("order_type", StrUtils.textToUrlCode_one("清洗"))
                .params("image_memo", StrUtils.textToUrlCode_one(memo))
                .params("file", file)
                .execute(new StringCallback() {
                    // A successful upload is not examined; only transport errors show a toast.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("图片上传失败");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; a cancelled pick leaves the files and
        // views as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Every returned item is written to the same slot, so if two items come back, the
            // second one's file and image are the ones kept.
            for (int i = 0; i < list.size(); i++) {
                switch (imgType) {
                    case "准备":
                        tv_yl_zm.setVisibility(View.VISIBLE);
                        tv_zm_bg.setVisibility(View.GONE);
                        tv_zm_label.setText("重新选择");
                        // The compressed path, not the original, is stored and later uploaded and
                        // previewed.
                        file_ZM = new File(list.get(i).getCompressPath());
                        GlideUtils.loadBankImg(this, list.get(i).getCompressPath(), img_zm);
                        break;
                    case "清洗":
                        tv_yl_tq.setVisibility(View.VISIBLE);
                        tv_tq_bg.setVisibility(View.GONE);
                        tv_tq_label.setText("重新选择");
                        file_TQ = new File(list.get(i).getCompressPath());
                        GlideUtils.loadBankImg(this, list.get(i).getCompressPath(), img_tq);
                        break;
                    case "清洗完工":
                        tv_yl_wg.setVisibility(View.VISIBLE);
                        tv_wg_bg.setVisibility(View.GONE);
                        tv_wg_label.setText("重新选择");
                        file_WG = new File(list.get(i).getCompressPath());
                        GlideUtils.loadBankImg(this, list.get(i).getCompressPath(), img_wg);
                        break;
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the parts list each time the screen comes to the front, including on first show
        // and on return from the screen opened by stb_haocai.
        get_order_peijian(srv_code);
    }

    /**
     * 删除耗材
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Only the row's close button triggers a delete, using the code of the item at the tapped
        // position.
        if (childView.getId() == R.id.btn_close) {
            add_peijian(orderPeijianAdapter.getItem(position).getCode());
        }
    }

    private void add_peijian(String code) {
        showDialog();
        // Posts action "delete" for the given part code, with the loading dialog shown until
        // onFinish.
        OkGo.<String>post(URLinterface.getURL() + Api.ADD_PEIJIANM)
                .params("action", "delete")
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel model = gson.fromJson(response.body(), ResultModel.class);
                        // After an "ok" result, the list is fetched again so the deleted row
                        // disappears; any other result leaves the list unchanged.
                        if (model.getResult().equals("ok")) {
                            toast("删除成功");
                            get_order_peijian(srv_code);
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

}
