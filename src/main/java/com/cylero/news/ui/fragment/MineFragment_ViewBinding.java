/*
 * ButterKnife view binding for MineFragment. The constructor resolves each required view in
 * source, stores a typed reference on the fragment for each field and wires eighteen click targets
 * to one debounced handler, target.onViewClicked. Six of these targets are also fields; the other
 * twelve exist only as listeners. Each clicked view is remembered in a view_* field so that unbind
 * can detach its listener. unbind clears all thirty-five fragment fields and all eighteen
 * listeners, and it throws if it is called a second time.
 */
package com.cylero.news.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;
import com.brarebex.widget.SettingBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null between construction and unbind; unbind treats null as the sign that it has
   * already run.
   */
  private MineFragment target;

  /**
   * There is one field per click target so unbind can remove each listener; the order here differs
   * from the binding order below, which has no effect.
   */
  private View view_ll_pay;
  private View view_main_shop_setting;
  private View view_main_avatars_img;
  private View view_img_setting;
  private View view_ll_quanbu;
  private View view_ll_daishenhe;
  private View view_ll_daifahuo;
  private View view_ll_yishouhuo;
  private View view_ll_yiquxiao;
  private View view_ll_djq;
  private View view_ll_jifen;
  private View view_ll_cye;
  private View view_img_delete_phone1;
  private View view_img_delete_phone2;
  private View view_img_delete_phone3;
  private View view_stb_address;
  private View view_tv_call_kfrx;
  private View view_tv_add_wxphone;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here at bind time, and the quoted
    // description names the field in the error.
    target.mainAvatarName = Utils.findRequiredViewAsType(source, R.id.main_avatar_name, "field 'mainAvatarName'", TextView.class);
    // main_shop_setting is both a field and a click target, so it is found once and castView then
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.main_shop_setting, "field 'mainShopSetting' and method 'onViewClicked'");
    target.mainShopSetting = Utils.castView(view, R.id.main_shop_setting, "field 'mainShopSetting'", RelativeLayout.class);
    view_main_shop_setting = view;
    // The listener captures target, which is why the constructor parameter is final; unbind
    // removes the listener so the view stops holding the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target on this screen funnels into this one onViewClicked, which receives
        // only the tapped view.
        target.onViewClicked(p0);
      }
    });
    // The lookups from here to ll_order are fields only; they must exist with the stated types but
    // get no listener.
    target.mainAvatarPhone = Utils.findRequiredViewAsType(source, R.id.main_avatar_phone, "field 'mainAvatarPhone'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.wdDpbm = Utils.findRequiredViewAsType(source, R.id.wd_dpbm, "field 'wdDpbm'", TextView.class);
    // rc_product_soon is only stored here; no adapter or layout manager is set in this binding.
    target.rc_product_soon = Utils.findRequiredViewAsType(source, R.id.rc_product_soon, "field 'rc_product_soon'", RecyclerView.class);
    target.ll_wx_phone = Utils.findRequiredViewAsType(source, R.id.ll_wx_phone, "field 'll_wx_phone'", LinearLayout.class);
    target.ll_wxphone = Utils.findRequiredViewAsType(source, R.id.ll_wxphone, "field 'll_wxphone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stb_address, "field 'stb_address' and method 'onViewClicked'");
    // The view must be the SettingBar widget type; a plain layout with the stb_address id would
    // fail this cast check.
    target.stb_address = Utils.castView(view, R.id.stb_address, "field 'stb_address'", SettingBar.class);
    view_stb_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    // ll_pay is a LinearLayout field that is also clickable, and it is the first entry that unbind
    // clears among the listeners.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view_ll_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These order counts, balance and account labels are bound without listeners; only their
    // references are set.
    target.tv_dsh_num = Utils.findRequiredViewAsType(source, R.id.tv_dsh_num, "field 'tv_dsh_num'", TextView.class);
    target.tv_dfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tv_dfh'", TextView.class);
    target.tv_yfh = Utils.findRequiredViewAsType(source, R.id.tv_yfh, "field 'tv_yfh'", TextView.class);
    target.tv_yqx = Utils.findRequiredViewAsType(source, R.id.tv_yqx, "field 'tv_yqx'", TextView.class);
    target.tv_djq_count = Utils.findRequiredViewAsType(source, R.id.tv_djq_count, "field 'tv_djq_count'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.ll_user_info = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.ll_zjgm = Utils.findRequiredViewAsType(source, R.id.ll_zjgm, "field 'll_zjgm'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The phone views come in sets by number: tv_wxphoneN holds the text, rl_phoneN the row, and
    // img_delete_phoneN further down is its click target.
    target.tv_wxphone1 = Utils.findRequiredViewAsType(source, R.id.tv_wxphone1, "field 'tv_wxphone1'", TextView.class);
    target.tv_wxphone2 = Utils.findRequiredViewAsType(source, R.id.tv_wxphone2, "field 'tv_wxphone2'", TextView.class);
    target.tv_wxphone3 = Utils.findRequiredViewAsType(source, R.id.tv_wxphone3, "field 'tv_wxphone3'", TextView.class);
    target.rl_phone1 = Utils.findRequiredViewAsType(source, R.id.rl_phone1, "field 'rl_phone1'", RelativeLayout.class);
    target.rl_phone2 = Utils.findRequiredViewAsType(source, R.id.rl_phone2, "field 'rl_phone2'", RelativeLayout.class);
    target.rl_phone3 = Utils.findRequiredViewAsType(source, R.id.rl_phone3, "field 'rl_phone3'", RelativeLayout.class);
    target.tv_agent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tv_agent'", TextView.class);
    target.tv_endate = Utils.findRequiredViewAsType(source, R.id.tv_endate, "field 'tv_endate'", TextView.class);
    target.ll_address_setting = Utils.findRequiredViewAsType(source, R.id.ll_address_setting, "field 'll_address_setting'", LinearLayout.class);
    target.tv_kfrx = Utils.findRequiredViewAsType(source, R.id.tv_kfrx, "field 'tv_kfrx'", TextView.class);
    // tv_call_kfrx is both a field and a click target, while tv_kfrx just above is only a field.
    view = Utils.findRequiredView(source, R.id.tv_call_kfrx, "field 'tv_call_kfrx' and method 'onViewClicked'");
    target.tv_call_kfrx = Utils.castView(view, R.id.tv_call_kfrx, "field 'tv_call_kfrx'", TextView.class);
    view_tv_call_kfrx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_add_wxphone is bound the same way: a TextView field with its own listener on the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_add_wxphone, "field 'tv_add_wxphone' and method 'onViewClicked'");
    target.tv_add_wxphone = Utils.castView(view, R.id.tv_add_wxphone, "field 'tv_add_wxphone'", TextView.class);
    view_tv_add_wxphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainAvatarsImg must be an ImageView; its listener is the last one attached to a view that
    // also has a field.
    view = Utils.findRequiredView(source, R.id.main_avatars_img, "field 'mainAvatarsImg' and method 'onViewClicked'");
    target.mainAvatarsImg = Utils.castView(view, R.id.main_avatars_img, "field 'mainAvatarsImg'", ImageView.class);
    view_main_avatars_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // From here on the click targets have no field on the fragment: each id must still exist in
    // the layout, but only its listener is bound and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    view_img_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_quanbu through ll_yiquxiao are five separate rows; each passes its own view to
    // onViewClicked, not a shared parent.
    view = Utils.findRequiredView(source, R.id.ll_quanbu, "method 'onViewClicked'");
    view_ll_quanbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daishenhe, "method 'onViewClicked'");
    view_ll_daishenhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daifahuo, "method 'onViewClicked'");
    view_ll_daifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yishouhuo, "method 'onViewClicked'");
    view_ll_yishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yiquxiao, "method 'onViewClicked'");
    view_ll_yiquxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_djq, ll_jifen and ll_cye follow the same listener-only pattern, with no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_djq, "method 'onViewClicked'");
    view_ll_djq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    view_ll_jifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cye, "method 'onViewClicked'");
    view_ll_cye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three delete images share one handler, so the fragment can tell them apart only through
    // the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.img_delete_phone1, "method 'onViewClicked'");
    view_img_delete_phone1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_phone2, "method 'onViewClicked'");
    view_img_delete_phone2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_phone3, "method 'onViewClicked'");
    view_img_delete_phone3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The guard makes unbind single-use, and this.target is cleared before any field, so a
    // repeated call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-five field references on the fragment are cleared, leaving it holding no views
    // from this binding.
    target.mainAvatarName = null;
    target.mainShopSetting = null;
    target.mainAvatarPhone = null;
    target.tv_yue = null;
    target.wdDpbm = null;
    target.rc_product_soon = null;
    target.ll_wx_phone = null;
    target.ll_wxphone = null;
    target.stb_address = null;
    target.ll_order = null;
    target.ll_pay = null;
    target.tv_dsh_num = null;
    target.tv_dfh = null;
    target.tv_yfh = null;
    target.tv_yqx = null;
    target.tv_djq_count = null;
    target.tv_jf = null;
    target.ll_user_info = null;
    target.tv_pinpai = null;
    target.ll_zjgm = null;
    target.tv_number = null;
    target.tv_wxphone1 = null;
    target.tv_wxphone2 = null;
    target.tv_wxphone3 = null;
    target.rl_phone1 = null;
    target.rl_phone2 = null;
    target.rl_phone3 = null;
    target.tv_agent = null;
    target.tv_endate = null;
    target.ll_address_setting = null;
    target.tv_kfrx = null;
    target.tv_call_kfrx = null;
    target.tv_add_wxphone = null;
    target.mainAvatarsImg = null;
    target.tv_address = null;

    // Each of the eighteen listeners is removed and its view reference dropped; the order differs
    // from binding, but every view_* field appears exactly once.
    view_ll_pay.setOnClickListener(null);
    view_ll_pay = null;
    view_main_shop_setting.setOnClickListener(null);
    view_main_shop_setting = null;
    view_main_avatars_img.setOnClickListener(null);
    view_main_avatars_img = null;
    view_img_setting.setOnClickListener(null);
    view_img_setting = null;
    view_ll_quanbu.setOnClickListener(null);
    view_ll_quanbu = null;
    view_ll_daishenhe.setOnClickListener(null);
    view_ll_daishenhe = null;
    view_ll_daifahuo.setOnClickListener(null);
    view_ll_daifahuo = null;
    view_ll_yishouhuo.setOnClickListener(null);
    view_ll_yishouhuo = null;
    view_ll_yiquxiao.setOnClickListener(null);
    view_ll_yiquxiao = null;
    view_ll_djq.setOnClickListener(null);
    view_ll_djq = null;
    view_ll_jifen.setOnClickListener(null);
    view_ll_jifen = null;
    view_ll_cye.setOnClickListener(null);
    view_ll_cye = null;
    view_img_delete_phone1.setOnClickListener(null);
    view_img_delete_phone1 = null;
    view_img_delete_phone2.setOnClickListener(null);
    view_img_delete_phone2 = null;
    view_img_delete_phone3.setOnClickListener(null);
    view_img_delete_phone3 = null;
    view_stb_address.setOnClickListener(null);
    view_stb_address = null;
    view_tv_call_kfrx.setOnClickListener(null);
    view_tv_call_kfrx = null;
    view_tv_add_wxphone.setOnClickListener(null);
    view_tv_add_wxphone = null;
  }
}
