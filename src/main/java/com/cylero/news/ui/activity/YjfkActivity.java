/*
 * Shows a form with a memo field and a phone field. Submitting checks the memo first, then the
 * phone, toasting on the first failure; if both pass, the screen closes.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;

public class YjfkActivity extends MyActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_memo)
    EditText et_memo;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yjfk;
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // An empty memo stops here, so the phone check is never reached.
            if (et_memo.getText().length() == 0) {
                toast("请填写反馈内容");
                return;
            }
            // Requires exactly 11 characters of any kind; for example, 10 or 12 characters are
            // rejected.
            if (et_phone.getText().length() != 11) {
                toast("请填写正确的联系方式");
                return;
            }
            // Reached only after both checks pass; the screen simply closes.
            finish();
        }
    }
}
