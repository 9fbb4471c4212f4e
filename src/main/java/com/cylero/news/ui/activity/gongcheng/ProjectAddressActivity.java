/*
 * Lets the user add, edit or delete a delivery address for an order code by posting the form to
 * the project-address endpoint. initView reads the "type" and "order_code" extras. For "编辑" it
 * also fills the form from the parcelable model and keeps that model's dz_id, which later requests
 * send. The submit button checks the four fields and then sends "insert" or "update". The title
 * bar's right action works only in edit mode and sends "delete" after the user confirms. After a
 * successful request the screen posts a string event on the default EventBus and closes.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.api.Api;
import com.brarebex.common.MyActivity;
import com.brarebex.dialog.AddressDialog;
import com.brarebex.dialog.MessageDialog;
import com.brarebex.model.ResultModel;
import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.AddressListModel;
import com.cylero.news.ui.activity.newactivity.ContactActivity;
import com.cylero.news.utils.StrUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class ProjectAddressActivity extends MyActivity {
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_address)
    TextView et_address;
    /**
     * Holds either "添加" or "编辑". initView calls equals on it, so the launching intent must supply
     * this extra.
     */
    String type = "";//操作类型
    String order_code = "";
    AddressListModel.RowsBean model;
    /**
     * Stays empty when adding, so an insert sends an empty dz_id.
     */
    String dz_id = "";//地址id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_address;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        order_code = getIntent().getStringExtra("order_code");
        // In add mode the right title is blanked, so no delete action is shown.
        if (type.equals("添加")) {
            getTitleBar().setRightTitle("");
        } else if (type.equals("编辑")) {
            getTitleBar().setRightTitle("删除");
            // Edit mode needs the model. Its fields fill the form, and its dz_id identifies the
            // record for update and delete.
            model =getIntent().getParcelableExtra("model");
            et_name.setText(model.getJsr());
            et_phone.setText(model.getJsrdh());
            tv_city.setText(model.getShdzjc());
            et_address.setText(model.getShdz());
            dz_id =model.getDz_id();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_update, R.id.tv_city,R.id.tv_getcontact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // The checks run in this order and stop at the first one that fails, each with its
                // own toast.
                if (et_name.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked. "1380013800" has 10 characters and is rejected,
                // while any 11 characters pass.
                if (et_phone.getText().toString().length() != 11) {
                    Toast.makeText(this, "请输入正确的收货人联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tv_city.getText().toString().equals("")) {
                    Toast.makeText(this, "请选择地址信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (et_address.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入详细地址信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any type other than "添加" sends an update, using the dz_id loaded in initView.
                if (type.equals("添加")){
                    addAddress("insert");
                }else {
                    addAddress("update");
                }
                break;
            case R.id.tv_getcontact:
                // Request code 7002 is matched in onActivityResult, which copies the picked
                // contact's name and phone into the form.
                startActivityForResult(new Intent(this, ContactActivity.class), 7002);
                break;
            case R.id.tv_city:
                // The three parts from the dialog are joined with no separator, so "A", "B", "C"
                // shows as "ABC", and that text is later sent as shdzjc.
                new AddressDialog.Builder(this)
                        .setTitle(getString(R.string.address_title))
                        .setListener((dialog, province, city, area) -> tv_city.setText(province+city+area))
                        .show();
        }
    }

    @Override
    public void onRightClick(View view) {
        // Only edit mode can delete, and the same four field checks as submit must pass before the
        // confirm dialog appears.
        if (!type.equals("编辑")) {
            return;
        }
        if (et_name.getText().toString().equals("")) {
            Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et_phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入正确的收货人联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv_city.getText().toString().equals("")) {
            Toast.makeText(this, "请选择地址信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et_address.getText().toString().equals("")) {
            Toast.makeText(this, "请输入详细地址信息", Toast.LENGTH_SHORT).show();
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确定删除？")
                // 确定按钮文本
                .setConfirm("确定")
                .setCancel(null)
                .setListener(dialog -> {
                    deleteAddress();
                })
                .show();
    }

    /**
     * Sends the form with the given action. The three free-text fields go through
     * StrUtils.textToUrlCode_one, while the phone, order code and dz_id are sent unchanged. Only
     * onSuccess is handled: a result other than "ok" shows a failure toast and leaves the screen
     * open for another try.
     */
    private void addAddress(String action) {
        OkGo.<String>post(URLinterface.URL + Api.PROJECT_ADDRESS)
                .params("action",action)
                .params("order_code",order_code)
                .params("jsr", StrUtils.textToUrlCode_one(et_name.getText().toString()))
                .params("jsrdh", et_phone.getText().toString())
                .params("shdzjc",StrUtils.textToUrlCode_one(tv_city.getText().toString()))
                .params("shdz",StrUtils.textToUrlCode_one(et_address.getText().toString()))
                .params("dz_id",dz_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            EventBus.getDefault().post("收货地址");
                            toast("提交成功");
                            finish();
                        } else {
                            toast("提交失败");
                        }
                    }
                });
    }

    /**
     * A delete sends only the action and dz_id, without the order code.
     */
    private void deleteAddress() {
        OkGo.<String>post(URLinterface.URL + Api.PROJECT_ADDRESS)
                .params("action","delete")
                .params("dz_id",dz_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            EventBus.getDefault().post("收货地址");
                            toast("删除成功");
                            finish();
                        } else {
                            toast("删除失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is skipped, so the form keeps whatever it already held.
        if (requestCode == 7002 && data != null) {
            et_name.setText(data.getStringExtra("name"));
            et_phone.setText(data.getStringExtra("phone"));
        }
    }
}
