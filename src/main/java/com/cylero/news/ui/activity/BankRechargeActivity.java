/*
 * Takes a payment amount and an optional note, then passes the amount on to the settlement screen.
 * initView sets the title, status bar colour and loading view, and adds an input filter to the
 * amount field. initListener turns the confirm button on or off as the amount text changes, and
 * warns when the note grows too long. A click on the confirm button sends the parsed amount to
 * SettlementACtivity and closes this screen. It has no presenter.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.base.BasePresenter;
import com.cylero.news.ui.view.EditInputFilter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.UIUtils;
import com.qd.testcodeobfuscation.R;

import flyn.Eyes;

//打款
public class BankRechargeActivity extends BaseActivity {
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.public_title)
    TextView publicTitle;

    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.public_return)
    ImageView publicReturn;
    @BindView(R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse)
    EditText bankInput;
    @BindView(R.style.Base_Widget_AppCompat_Button_Colored)
    EditText bankTs;
    @BindView(R.style.Base_V22_Theme_AppCompat_Light)
    Button bankBtn;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.quickly_fl_content)
    FrameLayout quicklyFlContent;

    @Override
    protected int provideContentViewId() {
        return R.id.bottom;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves mPresenter null, so nothing on this screen may call it.
        return null;
    }


    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(com.example.cyleRoBao.PlaceOrder.R.color.status_color_greey));
        //加载标题
        publicTitle.setText("打款");
        //加载返回键是否显示
        publicReturn.setVisibility(View.VISIBLE);
        // Wraps the content frame in a StateView that shows page_loading as its loading layout.
        mStateView = StateView.inject(quicklyFlContent);
        mStateView.setLoadingResource(com.chaychan.uikit.R.layout.page_loading);
        // EditInputFilter checks every edit to the amount field before the text changes.
        InputFilter[] filters = {new EditInputFilter()};
        bankInput.setFilters(filters);
    }


    @Override
    public void initListener() {
        super.initListener();
        bankInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after each edit. When StrUtils.isString is true for the trimmed amount, the
                // button is disabled and gets the 999999 background. Otherwise it is enabled with
                // the e5e5e5 background.
                if (StrUtils.isString(bankInput.getText().toString().trim())) {
                    bankBtn.setClickable(false);
                    bankBtn.setEnabled(false);
                    bankBtn.setBackgroundResource(com.example.cyleRoBao.PlaceOrder.R.drawable.background_999999_5dp);
                } else {
                    bankBtn.setClickable(true);
                    bankBtn.setEnabled(true);
                    bankBtn.setBackgroundResource(com.example.cyleRoBao.PlaceOrder.R.drawable.background_e5e5e5_5dp);

                }
            }
        });
        bankTs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Checks the trimmed note length on every edit, so each change past 90 characters
                // shows the dialog again.
                if (bankTs.getText().toString().trim().length() > 90) {

                    showDoingialog("只能输入50字符！");
                }

            }
        });
    }

    @OnClick({R.style.Base_V22_Theme_AppCompat_Light, com.example.cyleRoBao.PlaceOrder.R.id.public_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.style.Base_V22_Theme_AppCompat_Light:
                //点击过快
                boolean fastClick = UIUtils.isFastClick();
                // Repeated taps within UIUtils.isFastClick's window are ignored, so a double tap
                // cannot open two settlement screens.
                if (fastClick) {
                    return;
                }
                // parseDouble throws NumberFormatException on text it cannot read, so the amount
                // must be numeric by the time the button is enabled. For example, "12.5" goes out
                // as the Double extra 12.5.
                Double aDouble = Double.parseDouble(bankInput.getText().toString().trim());
                Intent intent = new Intent(BankRechargeActivity.this, SettlementACtivity.class);
                intent.putExtra("productMoney", aDouble);
                intent.putExtra("type","打款充值");
                startActivity(intent);
                // Finishing here means going back from the settlement screen skips this one.
                finish();

                break;
            case com.example.cyleRoBao.PlaceOrder.R.id.public_return:
                finish();
                break;
        }
    }

}
