package com.brarebex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.ProductInfo;
import com.example.cyleRoBao.PlaceOrder.R;
import com.github.zalrivio.VerifyCodeView;

/**
 * Wires InstallOrderActivity to its layout. The constructor finds each required view by id under
 * source and casts it into the matching field. It also attaches one shared
 * DebouncingOnClickListener to a list of clickable views, all forwarding to target.onClick, and
 * keeps those views so unbind can detach the listeners. unbind nulls every field and the stored
 * target, so it must run at most once; a second call throws IllegalStateException. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set.
 */
public class InstallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private InstallOrderActivity target;

  /**
   * Views given the shared click listener, in the same order as ids; kept so unbind can remove the
   * listener from each.
   */
  private View[] clickViews;

  public InstallOrderActivity_ViewBinding(InstallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstallOrderActivity_ViewBinding(final InstallOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string names the field in that error.
    target.cb_is_zxbz = Utils.findRequiredViewAsType(source, com.qd.testcodeobfuscation.R.style.Theme_AppCompat_Dialog, "field 'cb_is_zxbz'", CheckBox.class);
    target.tv_azr_azdw = Utils.findRequiredViewAsType(source, R.id.tv_azr_azdw, "field 'tv_azr_azdw'", TextView.class);
    target.tv_azf_ycf = Utils.findRequiredViewAsType(source, R.id.tv_azf_ycf, "field 'tv_azf_ycf'", TextView.class);
    target.tv_az_date = Utils.findRequiredViewAsType(source, R.id.tv_az_date, "field 'tv_az_date'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // et_phone is bound as a VerifyCodeView, so the field's declared type must accept that class.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", VerifyCodeView.class);
    target.tv_fenxiao_name = Utils.findRequiredViewAsType(source, R.id.tv_fenxiao_name, "field 'tv_fenxiao_name'", TextView.class);
    target.tv_serve_man = Utils.findRequiredViewAsType(source, R.id.tv_serve_man, "field 'tv_serve_man'", TextView.class);
    target.tv_ytq = Utils.findRequiredViewAsType(source, R.id.tv_ytq, "field 'tv_ytq'", TextView.class);
    target.tv_az_user = Utils.findRequiredViewAsType(source, R.id.tv_az_user, "field 'tv_az_user'", TextView.class);
    target.ll_az_info = Utils.findRequiredViewAsType(source, R.id.ll_az_info, "field 'll_az_info'", LinearLayout.class);
    target.tv_wtq = Utils.findRequiredViewAsType(source, R.id.tv_wtq, "field 'tv_wtq'", TextView.class);
    target.ll_tongqi = Utils.findRequiredViewAsType(source, R.id.ll_tongqi, "field 'll_tongqi'", LinearLayout.class);
    target.ll_guanzi = Utils.findRequiredViewAsType(source, R.id.ll_guanzi, "field 'll_guanzi'", LinearLayout.class);
    target.tv_xjrg = Utils.findRequiredViewAsType(source, R.id.tv_xjrg, "field 'tv_xjrg'", TextView.class);
    target.tv_bxg = Utils.findRequiredViewAsType(source, R.id.tv_bxg, "field 'tv_bxg'", TextView.class);
    target.tv_yl_zm = Utils.findRequiredViewAsType(source, R.id.tv_yl_zm, "field 'tv_yl_zm'", TextView.class);
    target.tv_yl_tq = Utils.findRequiredViewAsType(source, R.id.tv_yl_tq, "field 'tv_yl_tq'", TextView.class);
    target.tv_yl_wg = Utils.findRequiredViewAsType(source, R.id.tv_yl_wg, "field 'tv_yl_wg'", TextView.class);
    target.tv_yh_wg = Utils.findRequiredViewAsType(source, R.id.tv_yh_wg, "field 'tv_yh_wg'", TextView.class);
    target.rc_select_product = Utils.findRequiredViewAsType(source, R.id.rc_select_product, "field 'rc_select_product'", RecyclerView.class);
    // product is bound to the ProductInfo custom view.
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", ProductInfo.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.img_zm = Utils.findRequiredViewAsType(source, R.id.img_zm, "field 'img_zm'", ImageView.class);
    target.img_tq = Utils.findRequiredViewAsType(source, R.id.img_tq, "field 'img_tq'", ImageView.class);
    target.img_wg = Utils.findRequiredViewAsType(source, R.id.img_wg, "field 'img_wg'", ImageView.class);
    target.img_yh = Utils.findRequiredViewAsType(source, R.id.img_yh, "field 'img_yh'", ImageView.class);
    target.img_sl_zm = Utils.findRequiredViewAsType(source, R.id.img_sl_zm, "field 'img_sl_zm'", ImageView.class);
    target.img_sl_tq = Utils.findRequiredViewAsType(source, R.id.img_sl_tq, "field 'img_sl_tq'", ImageView.class);
    target.img_sl_wg = Utils.findRequiredViewAsType(source, R.id.img_sl_wg, "field 'img_sl_wg'", ImageView.class);
    target.img_yh_wg = Utils.findRequiredViewAsType(source, R.id.img_yh_wg, "field 'img_yh_wg'", ImageView.class);
    target.tv_yh_label = Utils.findRequiredViewAsType(source, R.id.tv_yh_label, "field 'tv_yh_label'", TextView.class);
    target.tv_yh_bg = Utils.findRequiredViewAsType(source, R.id.tv_yh_bg, "field 'tv_yh_bg'", TextView.class);
    target.tv_wg_label = Utils.findRequiredViewAsType(source, R.id.tv_wg_label, "field 'tv_wg_label'", TextView.class);
    target.tv_wg_bg = Utils.findRequiredViewAsType(source, R.id.tv_wg_bg, "field 'tv_wg_bg'", TextView.class);
    target.tv_tq_label = Utils.findRequiredViewAsType(source, R.id.tv_tq_label, "field 'tv_tq_label'", TextView.class);
    target.tv_tq_bg = Utils.findRequiredViewAsType(source, R.id.tv_tq_bg, "field 'tv_tq_bg'", TextView.class);
    target.tv_zm_label = Utils.findRequiredViewAsType(source, R.id.tv_zm_label, "field 'tv_zm_label'", TextView.class);
    target.tv_zm_bg = Utils.findRequiredViewAsType(source, R.id.tv_zm_bg, "field 'tv_zm_bg'", TextView.class);
    target.rl_is_yhq = Utils.findRequiredViewAsType(source, R.id.rl_is_yhq, "field 'rl_is_yhq'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
    // One listener instance serves all clickable ids. DebouncingOnClickListener drops repeated
    // clicks that arrive in quick succession, so a double tap reaches onClick once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick on the final constructor parameter; onClick must tell views apart by
        // getId.
        target.onClick(p0);
      }
    };
    // Some ids here, such as tv_bxg, img_zm and tv_address, are also bound to fields above.
    // Others, such as ll_select_azinfo, tv_azbz, stb_haocai and install_more, exist only as click
    // sources.
    int[] ids = {R.id.ll_select_azinfo, R.id.tv_bxg, R.id.ll_select_fenxiao, R.id.tv_ytq, R.id.tv_wtq, R.id.ll_select_serve_man, R.id.tv_xjrg, R.id.tv_azbz, R.id.stb_haocai, R.id.img_zm, R.id.img_tq, R.id.img_wg, R.id.img_yh, R.id.tv_yl_zm, R.id.tv_yl_tq, R.id.tv_yl_wg, R.id.tv_yh_wg, R.id.tv_address, R.id.img_sl_wg, R.id.img_sl_tq, R.id.img_sl_zm, R.id.img_yh_wg, R.id.install_more};
    clickViews = new View[ids.length];
    // findRequiredView throws on a missing id, and views earlier in the array already hold the
    // listener when that happens.
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    InstallOrderActivity target = this.target;
    // The check comes before target is nulled, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the activity no longer refers to these
    // views.
    target.cb_is_zxbz = null;
    target.tv_azr_azdw = null;
    target.tv_azf_ycf = null;
    target.tv_az_date = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_fenxiao_name = null;
    target.tv_serve_man = null;
    target.tv_ytq = null;
    target.tv_az_user = null;
    target.ll_az_info = null;
    target.tv_wtq = null;
    target.ll_tongqi = null;
    target.ll_guanzi = null;
    target.tv_xjrg = null;
    target.tv_bxg = null;
    target.tv_yl_zm = null;
    target.tv_yl_tq = null;
    target.tv_yl_wg = null;
    target.tv_yh_wg = null;
    target.rc_select_product = null;
    target.product = null;
    target.et_address = null;
    target.img_zm = null;
    target.img_tq = null;
    target.img_wg = null;
    target.img_yh = null;
    target.img_sl_zm = null;
    target.img_sl_tq = null;
    target.img_sl_wg = null;
    target.img_yh_wg = null;
    target.tv_yh_label = null;
    target.tv_yh_bg = null;
    target.tv_wg_label = null;
    target.tv_wg_bg = null;
    target.tv_tq_label = null;
    target.tv_tq_bg = null;
    target.tv_zm_label = null;
    target.tv_zm_bg = null;
    target.rl_is_yhq = null;
    target.tv_address = null;
    target.et_model = null;
    // Listeners are removed before clickViews is dropped, so no view keeps calling onClick after
    // unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
