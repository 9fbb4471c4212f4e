/*
 * Changes the login password. The new password must be non-empty and typed the same twice after
 * trimming. It is then posted, with the stored username as LXFS, to the CLEAR endpoint. On an ok
 * result the password is saved in TusSharedPreference and the screen closes; any other result
 * shows a failure toast. The back image closes the screen.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.MyActivity;
import com.brarebex.model.ResultModel;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.utils.TusSharedPreference;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 修改登录密码
 */
public class PassWordActivity extends MyActivity {
    @BindView(com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Notification_Title_Media)
    ImageView back10;
    @BindView(R.id.text_title_xiugaimima)
    TextView textTitleXiugaimima;
    @BindView(R.id.editText_xinmima)
    EditText editTextXinmima;
    @BindView(R.id.editText_chongfu_xinmima)
    EditText editTextChongfuXinmima;
    @BindView(R.id.queding_xiugai)
    Button quedingXiugai;

    /**
     * This preference store supplies the username for the request and receives the new password
     * after success.
     */
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_word;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Notification_Title_Media, R.id.queding_xiugai})
    public void onViewClicked(View view) {
        // Any bound view other than the confirm button closes the screen.
        if (view.getId() != R.id.queding_xiugai) {
            finish();
            return;
        }
        String password = editTextXinmima.getText().toString().trim();
        if (password.equals("")) {
            toast("请输入新密码");
            return;
        }
        // Both entries are trimmed, so they may differ only in leading or trailing spaces.
        if (!password.equals(editTextChongfuXinmima.getText().toString().trim())) {
            toast("两次密码输入不一致，请重新输入");
            return;
        }
        OkGo.<String>post(URLinterface.URL + URLinterface.CLEAR)
                .params("LXFS", tsp.getUsername())
                .params("PASSWORD", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply counts as success only when it parses to a ResultModel whose
                        // result is exactly ok.
                        ResultModel resultModel = gson.fromJson(response.body(), ResultModel.class);
                        if (resultModel.getResult().equals("ok")) {
                            // The password is stored locally only after the server has answered
                            // ok.
                            tsp.savePassword(password);
                            toast("修改成功");
                            finish();
                        } else {
                            toast("操作失败");
                        }
                    }
                });
    }
}
