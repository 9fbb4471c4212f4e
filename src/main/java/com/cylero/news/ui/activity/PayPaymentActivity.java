/*
 * Lets the user pick a subscription length in months and submit it for the phone number passed in
 * the intent. Three toggles offer 3, 6 or 12 months and act as an exclusive group, while the text
 * field accepts any month count; both update whichChick and the shown price. Pressing pay submits
 * the current month count, and the free-trial button submits one month; each sends the count, the
 * phone and a device value from Uuid.filter to the presenter. onGetPaySuccess closes the screen
 * when the response contains "ok". A date two months ahead is shown on load.
 */
package com.cylero.news.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cyleRoBao.PlaceOrder.R;
import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.base.BaseActivity;
import com.cylero.news.ui.presenter.IPayMentPresenter;
import com.cylero.news.utils.UIUtils;
import com.cylero.news.utils.Uuid;
import com.cylero.news.view.IPayMentView;

import flyn.Eyes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayPaymentActivity extends BaseActivity<IPayMentPresenter> implements IPayMentView {
  @BindView(R.id.payment_back) ImageView back;//返回键
  @BindView(R.id.payment_tog1) ToggleButton tog1;//3个月
  @BindView(R.id.payment_tog2) ToggleButton tog2;//6个月
  @BindView(R.id.payment_tog3) ToggleButton tog3;//12个月
  @BindView(R.id.mouth_input) EditText mouthInput;//可输入月份
  @BindView(R.id.payment_time) TextView time;//控制日期
  @BindView(R.id.payment_pay) TextView pay;//支付按钮
  @BindView(R.id.payment_money_number) TextView money;//金额
  @BindView(R.id.payment_free) TextView free;//免费试用
  /**
   * Built once from URLinterface.verify_URL_KCC when the activity is created.
   */
  private String UPLOAD_MOUTH_URL= URLinterface.verify_URL_KCC+"work?proname=INV002";//时间提交接口
  /**
   * The month count sent on pay. It starts at 3 to match the first toggle.
   */
  private int whichChick = 3;//默认3个月
  private String phone="";

  @Override protected IPayMentPresenter createPresenter() {
    return new IPayMentPresenter(this);
  }

  @Override protected int provideContentViewId() {
    return R.layout.pay_payment_activity;
  }

  @Override
  public void initView() {
    super.initView();
    Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_greey));
  }

  @Override
  public void initData() {
    super.initData();
    // getStringExtra gives null when the intent has no "phone" extra, and that value goes to the
    // presenter as it is.
    phone=getIntent().getStringExtra("phone");
    time.setText(getTime());//时间填充
  }

  @Override
  public void initListener() {
    super.initListener();
    tog1.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        tog1.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
        tog2.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
        tog3.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
        // The checked toggle is made non-clickable so tapping it again cannot uncheck it, which
        // keeps one option selected. Unchecking the other two runs their listeners with false,
        // which does nothing.
        tog1.setClickable(false);
        tog2.setChecked(false);
        tog3.setChecked(false);
        tog2.setClickable(true);
        tog3.setClickable(true);
        whichChick = 3;//选择月份
        // Clearing the text fires onTextChanged with count 0, so the watcher leaves whichChick and
        // the price as set here.
        mouthInput.setText(null);
        money.setText("150.00");//相当于选择月份*50
      }
    });
    tog2.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        tog1.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
        tog2.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
        tog3.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
        tog2.setClickable(false);
        tog1.setChecked(false);
        tog3.setChecked(false);
        tog1.setClickable(true);
        tog3.setClickable(true);
        whichChick = 6;//选择月份
        mouthInput.setText(null);
        money.setText("300.00");//相当于选择月份*50
      }
    });
    tog3.setOnCheckedChangeListener((compoundButton, b) -> {
      if (b) {
        tog1.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
        tog2.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
        tog3.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
        tog3.setClickable(false);
        tog2.setChecked(false);
        tog1.setChecked(false);
        tog1.setClickable(true);
        tog2.setClickable(true);
        whichChick = 12;//选择月份
        mouthInput.setText(null);
        // The price here is a fixed 500.00, not months × 50.
        money.setText("500.00");
      }
    });
    mouthInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        // count is the number of characters just inserted, and deletions give 0. So when the field
        // is emptied, whichChick keeps its previous value.
        if (count > 0) {
          tog1.setChecked(false);
          tog2.setChecked(false);
          tog3.setChecked(false);
          tog1.setClickable(true);
          tog2.setClickable(true);
          tog3.setClickable(true);
          tog1.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
          tog2.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
          tog3.setTextColor(getResources().getColor(com.hjq.base.R.color.black));
          // The whole field is parsed, so typing 1 then 2 gives 12 months and a price of "600.00".
          whichChick = Integer.parseInt(charSequence.toString());//选择月份
          money.setText(whichChick * 50 + ".00");//相当于选择月份*50
        }
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });
  }

  @OnClick({ R.id.payment_back, R.id.payment_pay, R.id.payment_free }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.payment_back:
        finish();
        break;
      case R.id.payment_pay://立即支付
        // whichChick is 0 only when the field's text parses to 0, since the toggles and the
        // free-trial button set 3, 6, 12 or 1.
        if (whichChick == 0) {//不选择月份直接支付
          UIUtils.showNetError(UIUtils.getContext(),"请先选择或填写购买月份！");
        } else {
          mPresenter.getPay(UPLOAD_MOUTH_URL, phone,
              whichChick + "", Uuid.filter(UIUtils.getContext()),"");
        }
        break;
      case R.id.payment_free://免费试用
        // The free trial always submits one month and overwrites the current choice.
        whichChick=1;
        mPresenter.getPay(UPLOAD_MOUTH_URL, phone,
            whichChick + "", Uuid.filter(UIUtils.getContext()),"");
        break;
    }
  }

  /**
   * 获取两个月后的日期
   */
  private String getTime() {
    // Adds two months to today's date, then reparses the month so its leading zero is dropped. For
    // example, "07" becomes "7", while the year and day keep their formatted form.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    calendar.add(Calendar.MONTH, 2);
    String[] time = simpleDateFormat.format(calendar.getTime()).split("-");
    int mMonthYear = Integer.parseInt(time[1]);
    return time[0] + "-" + mMonthYear + "-" + time[2];
  }

  /**
   *  提交结果回调
   */
  @Override
  public void onGetPaySuccess(String response) {
    // "neterror" is checked first; after that, any response containing "ok" counts as success.
    if (response.equals("neterror")) {
      UIUtils.showToast("网络异常！");
    } else if (response.contains("ok")) {
      finish();
    } else {
      UIUtils.showToast("请求失败请重新提交！");
    }
  }
  @Override
  public void onError(String error) {
    // Only hostname resolution failures show a message; other errors are ignored here.
    if (error.contains("No address associated with hostname")) {
      UIUtils.showToast(UIUtils.getString(R.string.intent_no));
    }
  }
  /**
   * Left empty, because this screen's flow uses only the pay result callback.
   */
  @Override
  public void onGetAliPaySuccess(String aliPay) {

  }

  @Override public void onGetWeChatSuccess(String weChat) {

  }

  @Override
  public void onGetLoginInitSuccess(String login) {

  }
}
