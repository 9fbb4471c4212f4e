/*
 * Lets a user extend the software's subscription by choosing one of three periods and submitting
 * through the presenter. initData reads the phone and the remaining days from the intent.
 * initListener makes the three toggles act as a single choice that sets month and the shown price.
 * A submit click hands phone, month and a device id to getPay, and when the presenter reports
 * success the activity queries the validity data again, saves it and finishes with a result code.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IPayMentPresenter;
import com.cylero.news.utils.StrUtils;
import com.cylero.news.utils.TusSharedPreference;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.utils.Uuid;
import com.cylero.news.view.IPayMentView;
import com.example.cyleRoBao.PlaceOrder.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 软件续费：选择月份提交；还有剩余天数时可继续使用（结果 18），续费成功后重新读取有效期（结果 999）
 */
public class RenewalActivity extends BaseActivity<IPayMentPresenter> implements IPayMentView {
    @BindView(R.id.renewal_back) ImageView back;
    @BindView(R.id.renew_text) TextView note;
    @BindView(R.id.renewal_tog1) ToggleButton tog1;//3个月
    @BindView(R.id.renewal_tog2) ToggleButton tog2;//6个月
    @BindView(R.id.renewal_tog3) ToggleButton tog3;//12个月
    @BindView(R.id.renewal_money_number) TextView money;
    @BindView(R.id.renewal_upload) TextView upload;
    @BindView(R.id.renew_Lin_GM) LinearLayout renew_Lin_GM;
    @BindView(R.id.go_on_use) TextView goonUse;
    @BindView(R.id.rl_yhq_pay) RelativeLayout rl_yhq_pay;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_memo) TextView tv_memo;
    @BindView(R.id.tv_alipay) TextView tv_alipay;
    @BindView(R.id.tv_yhq_amount) TextView tv_yhq_amount;
    @BindView(R.id.ll_yhq_left) LinearLayout ll_yhq_left;
    @BindView(R.id.ll_right) LinearLayout ll_right;
    @BindView(R.id.tv_ljlq) TextView tv_ljlq;

    /**
     * Indexed in parallel with the toggles: toggle i selects MONTHS[i] and shows MONEY[i], so tog2
     * gives 6 months at 300.00.
     */
    private static final int[] MONTHS = {3, 6, 12};
    private static final String[] MONEY = {"150.00", "300.00", "500.00"};
    /**
     * Starts at 3, the value tog1 stands for, so submitting without touching a toggle sends 3.
     */
    private int month = 3;
    /**
     * Sent as the payer id in getPay and as lxfs when re-reading validity.
     */
    private String phone = "";
    private TusSharedPreference tsp = new TusSharedPreference(Myappliaction.getContext());

    @Override
    protected IPayMentPresenter createPresenter() {
        return new IPayMentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_renewal;
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        String time = getIntent().getStringExtra("time");
        // When StrUtils.isString(time) is true the screen treats it as zero days; otherwise a
        // non-numeric time makes parseInt throw.
        int days = StrUtils.isString(time) ? 0 : Integer.parseInt(time);
        if (days > 0) {
            note.setText("您的软件使用期还剩" + days + "天，请及时续费");
        } else {
            note.setText("您的软件使用期已到，请续费后使用");
            // With no days left the continue option is hidden, so the user can only pay or go
            // back.
            goonUse.setVisibility(View.GONE);
        }
        // tog1 starts out as the selection, and a selected toggle is kept unclickable so it cannot
        // be switched off.
        tog1.setClickable(false);
    }

    @Override
    public void initListener() {
        ToggleButton[] togs = {tog1, tog2, tog3};
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
            // Unchecking the other toggles below fires this same listener with checked false, and
            // this return keeps that from recursing.
            if (!checked) {
                return;
            }
            for (int i = 0; i < togs.length; i++) {
                if (togs[i] == button) {
                    month = MONTHS[i];
                    money.setText(MONEY[i]);
                } else {
                    togs[i].setChecked(false);
                }
                // Only the selected toggle loses clickability; tapping tog3, for example, sets
                // month to 12 and the price to 500.00, unchecks tog1 and tog2 and leaves both
                // clickable.
                togs[i].setClickable(togs[i] != button);
            }
        };
        for (ToggleButton tog : togs) {
            tog.setOnCheckedChangeListener(listener);
        }
    }

    @OnClick({R.id.renewal_back, R.id.renewal_upload, R.id.go_on_use, R.id.tv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.renewal_back:
                finish();
                break;
            case R.id.go_on_use:
                setResult(18);
                finish();
                break;
            // Reached by renewal_upload and tv_alipay; the channel string is empty for
            // renewal_upload.
            default://续费：线下或支付宝
                mPresenter.getPay(URLinterface.verify_URL_KCC + "work?proname=INV002", phone, month + "",
                        Uuid.filter(this), view.getId() == R.id.tv_alipay ? "支付宝" : "");
                break;
        }
    }

    @Override
    public void onGetPaySuccess(String response) {
        // A body of exactly neterror is handled as a network failure; any other body containing ok
        // counts as paid.
        if (response.equals("neterror")) {
            UIUtils.showToast("网络异常！");
        } else if (response.contains("ok")) {
            //重新读取有效期
            OkGo.<String>post(URLinterface.ISURL() + "query?proname=AS0002")
                    .params("lxfs", phone)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The refreshed validity row is handled by the same method the
                            // presenter calls for login data.
                            onGetLoginInitSuccess(response.body());
                        }
                    });
        } else {
            UIUtils.showToast("请求失败请重新提交！");
        }
    }

    @Override
    public void onGetLoginInitSuccess(String login) {
        try {
            // Only the first row is read; a parse failure is printed and the result is still set,
            // so the caller gets 999 even if nothing was saved.
            JSONObject row = new JSONObject(login).getJSONArray("rows").getJSONObject(0);
            tsp.saveEnd_date(row.getString("end_date"));
            tsp.saveYxts(row.getString("yxts"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(999);
        finish();
    }

    @Override
    public void onError(String error) {
        // Other errors are not shown to the user.
        if (error.contains("No address associated with hostname")) {
            UIUtils.showToast(UIUtils.getString(R.string.intent_no));
        }
    }

    @Override
    public void onGetAliPaySuccess(String aliPay) {

    }

    @Override
    public void onGetWeChatSuccess(String weChat) {

    }
}
