/*
 * Resolves the settlement screen's views into the activity's fields and attaches one shared
 * debouncing listener to twelve views, which forwards every click to onViewClicked. Nine of those
 * clickable views are also stored on the activity; rl_aipay, tv_xiugai and tv_orderQuery are kept
 * only by this binding. The constructor does every lookup and throws on the first id that is
 * absent or of the wrong class. unbind clears the activity's fields and then the listeners, and
 * may run only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds SettlementACtivity's views and routes the payment rows' clicks to onViewClicked().
 */
public class SettlementACtivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private SettlementACtivity target;
  /**
   * One field per clickable view, held so unbind can call setOnClickListener(null) on it; for the
   * three click-only views these are the only references.
   */
  private View view_rl_aipay;
  private View view_tv_xiugai;
  private View view_rl_yue;
  private View view_rl_zfbpay;
  private View view_rl_wxpay;
  private View view_settlement_img;
  private View view_settlement_payment;
  private View view_settlement_queren;
  private View view_rl_ysf;
  private View view_rl_webpay;
  private View view_settlement_title_back;
  private View view_tv_orderQuery;

  /**
   * Searches the whole window from its decor view, which requires the activity's content view to
   * be in place already.
   */
  public SettlementACtivity_ViewBinding(SettlementACtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementACtivity_ViewBinding(final SettlementACtivity target, View source) {
    this.target = target;

    View view;
    // A single listener instance is shared by all twelve clickable views, so onViewClicked
    // receives the tapped view and must tell them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Plain fields come first; each call throws with the quoted description if its id is missing
    // or holds a different view class.
    target.jsqr_list_list_txt = Utils.findRequiredViewAsType(source, R.id.jsqr_list_list_txt, "field 'jsqr_list_list_txt'", TextView.class);
    target.settlementList = Utils.findRequiredViewAsType(source, R.id.settlement_list, "field 'settlementList'", ListView.class);
    target.settlementTs = Utils.findRequiredViewAsType(source, R.id.settlement_ts, "field 'settlementTs'", TextView.class);
    target.tv_paytxt = Utils.findRequiredViewAsType(source, R.id.tv_paytxt, "field 'tv_paytxt'", TextView.class);
    target.tv_paytxt2 = Utils.findRequiredViewAsType(source, R.id.tv_paytxt2, "field 'tv_paytxt2'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.ll_nopay = Utils.findRequiredViewAsType(source, R.id.ll_nopay, "field 'll_nopay'", LinearLayout.class);
    target.ll_isPay = Utils.findRequiredViewAsType(source, R.id.ll_isPay, "field 'll_isPay'", LinearLayout.class);
    target.tv_yuepay = Utils.findRequiredViewAsType(source, R.id.tv_yuepay, "field 'tv_yuepay'", TextView.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", EditText.class);
    target.ll_input_money = Utils.findRequiredViewAsType(source, R.id.ll_input_money, "field 'll_input_money'", LinearLayout.class);
    // rl_aipay is bound for its click only; the activity has no field for it, unlike rl_yue or
    // rl_zfbpay below.
    view = Utils.findRequiredView(source, R.id.rl_aipay, "method 'onViewClicked'");
    view_rl_aipay = view;
    // Because the listener is shared, a second tap on any of these views that arrives before the
    // posted re-enable runs is dropped.
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_xiugai, "method 'onViewClicked'");
    view_tv_xiugai = view;
    view.setOnClickListener(listener);
    // Views that are both stored and clickable are found untyped, cast into the field, then kept
    // for listener removal, so the field and the listener target are the same instance.
    view = Utils.findRequiredView(source, R.id.rl_yue, "field 'rl_yue' and method 'onViewClicked'");
    target.rl_yue = Utils.castView(view, R.id.rl_yue, "field 'rl_yue'", RelativeLayout.class);
    view_rl_yue = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_zfbpay, "field 'rl_zfbpay' and method 'onViewClicked'");
    target.rl_zfbpay = Utils.castView(view, R.id.rl_zfbpay, "field 'rl_zfbpay'", RelativeLayout.class);
    view_rl_zfbpay = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rl_wxpay' and method 'onViewClicked'");
    target.rl_wxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rl_wxpay'", RelativeLayout.class);
    view_rl_wxpay = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.settlement_img, "field 'settlementImg' and method 'onViewClicked'");
    target.settlementImg = Utils.castView(view, R.id.settlement_img, "field 'settlementImg'", ImageView.class);
    view_settlement_img = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.settlement_payment, "field 'settlementPayment' and method 'onViewClicked'");
    target.settlementPayment = Utils.castView(view, R.id.settlement_payment, "field 'settlementPayment'", RelativeLayout.class);
    view_settlement_payment = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.settlement_queren, "field 'settlementQueren' and method 'onViewClicked'");
    target.settlementQueren = Utils.castView(view, R.id.settlement_queren, "field 'settlementQueren'", TextView.class);
    view_settlement_queren = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_ysf, "field 'rl_ysf' and method 'onViewClicked'");
    target.rl_ysf = Utils.castView(view, R.id.rl_ysf, "field 'rl_ysf'", RelativeLayout.class);
    view_rl_ysf = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_webpay, "field 'rl_webpay' and method 'onViewClicked'");
    target.rl_webpay = Utils.castView(view, R.id.rl_webpay, "field 'rl_webpay'", RelativeLayout.class);
    view_rl_webpay = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.settlement_title_back, "field 'settlementTitleBack' and method 'onViewClicked'");
    target.settlementTitleBack = Utils.castView(view, R.id.settlement_title_back, "field 'settlementTitleBack'", ImageView.class);
    view_settlement_title_back = view;
    view.setOnClickListener(listener);
    // tv_orderQuery is the last of the three click-only views.
    view = Utils.findRequiredView(source, R.id.tv_orderQuery, "method 'onViewClicked'");
    view_tv_orderQuery = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    SettlementACtivity target = this.target;
    // Throws if unbind already ran, because that run set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields the constructor filled are cleared, so activity code running after
    // unbind sees null views.
    target.settlementTitleBack = null;
    target.jsqr_list_list_txt = null;
    target.settlementList = null;
    target.settlementPayment = null;
    target.settlementImg = null;
    target.settlementTs = null;
    target.settlementQueren = null;
    target.rl_webpay = null;
    target.tv_paytxt = null;
    target.tv_paytxt2 = null;
    target.tv_pay_type = null;
    target.rl_wxpay = null;
    target.rl_zfbpay = null;
    target.ll_pay = null;
    target.ll_nopay = null;
    target.ll_isPay = null;
    target.rl_yue = null;
    target.rl_ysf = null;
    target.tv_yuepay = null;
    target.et_input_money = null;
    target.ll_input_money = null;

    // Each clickable view drops the shared listener, which captured the activity, and the
    // binding's own reference is then cleared.
    view_rl_aipay.setOnClickListener(null);
    view_rl_aipay = null;
    view_tv_xiugai.setOnClickListener(null);
    view_tv_xiugai = null;
    view_rl_yue.setOnClickListener(null);
    view_rl_yue = null;
    view_rl_zfbpay.setOnClickListener(null);
    view_rl_zfbpay = null;
    view_rl_wxpay.setOnClickListener(null);
    view_rl_wxpay = null;
    view_settlement_img.setOnClickListener(null);
    view_settlement_img = null;
    view_settlement_payment.setOnClickListener(null);
    view_settlement_payment = null;
    view_settlement_queren.setOnClickListener(null);
    view_settlement_queren = null;
    view_rl_ysf.setOnClickListener(null);
    view_rl_ysf = null;
    view_rl_webpay.setOnClickListener(null);
    view_rl_webpay = null;
    view_settlement_title_back.setOnClickListener(null);
    view_settlement_title_back = null;
    view_tv_orderQuery.setOnClickListener(null);
    view_tv_orderQuery = null;
  }
}
