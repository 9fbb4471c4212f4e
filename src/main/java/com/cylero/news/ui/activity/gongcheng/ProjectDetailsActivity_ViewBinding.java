/*
 * Binds ProjectDetailsActivity's view fields from a view tree and hooks up its click targets. The
 * constructor looks up every id under the source view, stores the typed views in the activity's
 * fields, and gives each clickable view a debouncing listener that forwards to target.onClick.
 * Views that get a listener are also kept in this binding's own fields, because unbind needs them
 * to detach the listeners after the activity's fields are cleared. The binding must be built after
 * the activity's layout is set, and unbind may run only once.
 */
package com.cylero.news.ui.activity.gongcheng;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;
import com.cylero.news.ui.view.MyProgressBar;
import com.example.cyleRoBao.PlaceOrder.R;

/**
 * Binds ProjectDetailsActivity's views; the click targets route to onClick.
 */
public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: non-null from construction until unbind, which uses the null to detect a
   * second call.
   */
  private ProjectDetailsActivity target;

  /**
   * Each view that received a click listener, kept so unbind can remove it; views bound only by
   * method, such as img_xiegendan or tv_dahui, are held nowhere else.
   */
  private View imgCallPhoneView;
  private View imgXiegendanView;
  private View imgZhibaoView;
  private View tvDahuiView;
  private View tvShenheView;
  private View stbCailiaoView;
  private View stbFileView;
  private View tvAddCailiaoView;
  private View tvTijiaoView;
  private View btnQhtView;
  private View tvZhongbiaoView;
  private View rlProjectAddressView;
  private View llXiangQingView;

  /**
   * Uses the decor view as the root, so the whole window is searched and every id must already
   * exist in the window's content when this runs.
   */
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws IllegalStateException, naming the field or method from the quoted description,
   * if the id is absent from source; a lookup that also casts throws if the view is not of the
   * stated class. A layout missing any of these ids therefore fails here rather than later with a
   * null field.
   */
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    // Stored so unbind can reach the activity afterwards.
    this.target = target;

    // Reused for each clickable view, holding the raw view between the lookup, the cast into a
    // field and the listener registration.
    View view;
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    // Looked up untyped first so the same instance can serve both as the ImageView field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.img_call_phone, "field 'img_call_phone' and method 'onClick'");
    target.img_call_phone = Utils.castView(view, R.id.img_call_phone, "field 'img_call_phone'", ImageView.class);
    // Kept here as well as in target.img_call_phone because unbind nulls the field before it
    // detaches listeners.
    imgCallPhoneView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances, so after a click
    // any further click on any debounced view is dropped until the main thread re-enables it on
    // its next posted message; two rapid taps on different buttons call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onClick, passing the clicked view, so the activity
        // tells targets apart by view id.
        target.onClick(clicked);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_yzname = Utils.findRequiredViewAsType(source, R.id.tv_yzname, "field 'tv_yzname'", TextView.class);
    target.tv_gdr = Utils.findRequiredViewAsType(source, R.id.tv_gdr, "field 'tv_gdr'", TextView.class);
    target.tv_kgdate = Utils.findRequiredViewAsType(source, R.id.tv_kgdate, "field 'tv_kgdate'", TextView.class);
    target.tv_xxz = Utils.findRequiredViewAsType(source, R.id.tv_xxz, "field 'tv_xxz'", TextView.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    target.tv_yzlxr = Utils.findRequiredViewAsType(source, R.id.tv_yzlxr, "field 'tv_yzlxr'", TextView.class);
    target.tv_baojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tv_baojia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhibao, "field 'img_zhibao' and method 'onClick'");
    target.img_zhibao = Utils.castView(view, R.id.img_zhibao, "field 'img_zhibao'", ImageView.class);
    imgZhibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rc_cailiao = Utils.findRequiredViewAsType(source, R.id.rc_cailiao, "field 'rc_cailiao'", RecyclerView.class);
    target.tv_hetong_money = Utils.findRequiredViewAsType(source, R.id.tv_hetong_money, "field 'tv_hetong_money'", TextView.class);
    target.tv_huikuan = Utils.findRequiredViewAsType(source, R.id.tv_huikuan, "field 'tv_huikuan'", TextView.class);
    target.tv_cailiao_money = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_money, "field 'tv_cailiao_money'", TextView.class);
    target.rc_annexlist = Utils.findRequiredViewAsType(source, R.id.rc_annexlist, "field 'rc_annexlist'", RecyclerView.class);
    target.tagview = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'tagview'", TagContainerLayout.class);
    target.rc_order = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'rc_order'", RecyclerView.class);
    target.tv_ys_amount = Utils.findRequiredViewAsType(source, R.id.tv_ys_amount, "field 'tv_ys_amount'", TextView.class);
    target.tv_sy_amount = Utils.findRequiredViewAsType(source, R.id.tv_sy_amount, "field 'tv_sy_amount'", TextView.class);
    target.rc_shoukuan = Utils.findRequiredViewAsType(source, R.id.rc_shoukuan, "field 'rc_shoukuan'", RecyclerView.class);
    target.rc_gmflist = Utils.findRequiredViewAsType(source, R.id.rc_gmflist, "field 'rc_gmflist'", RecyclerView.class);
    target.rc_address = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rc_address'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tv_tijiao' and method 'onClick'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_shenhe = Utils.findRequiredViewAsType(source, R.id.rl_shenhe, "field 'rl_shenhe'", RelativeLayout.class);
    target.tv_huikuan_all = Utils.findRequiredViewAsType(source, R.id.tv_huikuan_all, "field 'tv_huikuan_all'", TextView.class);
    target.ty_jindu = Utils.findRequiredViewAsType(source, R.id.ty_jindu, "field 'ty_jindu'", TextView.class);
    target.tv_yingli = Utils.findRequiredViewAsType(source, R.id.tv_yingli, "field 'tv_yingli'", TextView.class);
    target.tv_huafei = Utils.findRequiredViewAsType(source, R.id.tv_huafei, "field 'tv_huafei'", TextView.class);
    target.tv_qiankuan = Utils.findRequiredViewAsType(source, R.id.tv_qiankuan, "field 'tv_qiankuan'", TextView.class);
    target.tv_fahuo_amount = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_amount, "field 'tv_fahuo_amount'", TextView.class);
    target.tv_mll = Utils.findRequiredViewAsType(source, R.id.tv_mll, "field 'tv_mll'", TextView.class);
    target.tv_yingshou_amount = Utils.findRequiredViewAsType(source, R.id.tv_yingshou_amount, "field 'tv_yingshou_amount'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.myprogressbar = Utils.findRequiredViewAsType(source, R.id.myprogressbar, "field 'myprogressbar'", MyProgressBar.class);
    target.ll_cailiao_null = Utils.findRequiredViewAsType(source, R.id.ll_cailiao_null, "field 'll_cailiao_null'", LinearLayout.class);
    target.img_files_null = Utils.findRequiredViewAsType(source, R.id.img_files_null, "field 'img_files_null'", ImageView.class);
    target.ll_gendan_null = Utils.findRequiredViewAsType(source, R.id.ll_gendan_null, "field 'll_gendan_null'", LinearLayout.class);
    target.ll_huikuan_null = Utils.findRequiredViewAsType(source, R.id.ll_huikuan_null, "field 'll_huikuan_null'", LinearLayout.class);
    target.ll_shoukuan_null = Utils.findRequiredViewAsType(source, R.id.ll_shoukuan_null, "field 'll_shoukuan_null'", LinearLayout.class);
    target.ll_fhjl_null = Utils.findRequiredViewAsType(source, R.id.ll_fhjl_null, "field 'll_fhjl_null'", LinearLayout.class);
    target.ll_address_null = Utils.findRequiredViewAsType(source, R.id.ll_address_null, "field 'll_address_null'", LinearLayout.class);
    target.rc_gendan = Utils.findRequiredViewAsType(source, R.id.rc_gendan, "field 'rc_gendan'", RecyclerView.class);
    target.rc_huikuan = Utils.findRequiredViewAsType(source, R.id.rc_huikuan, "field 'rc_huikuan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_qht, "field 'btn_qht' and method 'onClick'");
    target.btn_qht = Utils.castView(view, R.id.btn_qht, "field 'btn_qht'", Button.class);
    btnQhtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the views are bound by method only: no activity field receives them, so the
    // activity sees them only as the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.img_xiegendan, "method 'onClick'");
    imgXiegendanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dahui, "method 'onClick'");
    tvDahuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "method 'onClick'");
    tvShenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_cailiao, "method 'onClick'");
    stbCailiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_file, "method 'onClick'");
    stbFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cailiao, "method 'onClick'");
    tvAddCailiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongbiao, "method 'onClick'");
    tvZhongbiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_address, "method 'onClick'");
    rlProjectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last lookup; if ll_xiang_qing is missing, the exception leaves all earlier
    // fields and listeners already assigned.
    view = Utils.findRequiredView(source, R.id.ll_xiang_qing, "method 'onClick'");
    llXiangQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method still has the
    // activity to clean up.
    ProjectDetailsActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view hierarchy; using any of
    // these fields after unbind gives a NullPointerException.
    target.tv_name_phone = null;
    target.tv_user_info = null;
    target.img_call_phone = null;
    target.tv_address = null;
    target.tv_yzname = null;
    target.tv_gdr = null;
    target.tv_kgdate = null;
    target.tv_xxz = null;
    target.et_beizhu = null;
    target.tv_yzlxr = null;
    target.tv_baojia = null;
    target.img_zhibao = null;
    target.rc_cailiao = null;
    target.tv_hetong_money = null;
    target.tv_huikuan = null;
    target.tv_cailiao_money = null;
    target.rc_annexlist = null;
    target.tagview = null;
    target.rc_order = null;
    target.tv_ys_amount = null;
    target.tv_sy_amount = null;
    target.rc_shoukuan = null;
    target.rc_gmflist = null;
    target.rc_address = null;
    target.tv_tijiao = null;
    target.rl_shenhe = null;
    target.tv_huikuan_all = null;
    target.ty_jindu = null;
    target.tv_yingli = null;
    target.tv_huafei = null;
    target.tv_qiankuan = null;
    target.tv_fahuo_amount = null;
    target.tv_mll = null;
    target.tv_yingshou_amount = null;
    target.tv_count = null;
    target.myprogressbar = null;
    target.ll_cailiao_null = null;
    target.img_files_null = null;
    target.ll_gendan_null = null;
    target.ll_huikuan_null = null;
    target.ll_shoukuan_null = null;
    target.ll_fhjl_null = null;
    target.ll_address_null = null;
    target.rc_gendan = null;
    target.rc_huikuan = null;
    target.btn_qht = null;

    // Each anonymous listener holds the final target, so a view that outlives this call would
    // otherwise keep the activity reachable; the binding's field is then nulled so the binding
    // holds no view either.
    imgCallPhoneView.setOnClickListener(null);
    imgCallPhoneView = null;
    imgXiegendanView.setOnClickListener(null);
    imgXiegendanView = null;
    imgZhibaoView.setOnClickListener(null);
    imgZhibaoView = null;
    tvDahuiView.setOnClickListener(null);
    tvDahuiView = null;
    tvShenheView.setOnClickListener(null);
    tvShenheView = null;
    stbCailiaoView.setOnClickListener(null);
    stbCailiaoView = null;
    stbFileView.setOnClickListener(null);
    stbFileView = null;
    tvAddCailiaoView.setOnClickListener(null);
    tvAddCailiaoView = null;
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    btnQhtView.setOnClickListener(null);
    btnQhtView = null;
    tvZhongbiaoView.setOnClickListener(null);
    tvZhongbiaoView = null;
    rlProjectAddressView.setOnClickListener(null);
    rlProjectAddressView = null;
    llXiangQingView.setOnClickListener(null);
    llXiangQingView = null;
  }
}
