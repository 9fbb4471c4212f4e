/*
 * Connects TuihuoActivity's view fields to views under a root and sends clicks from six views to
 * the activity's single onClick method. stb_tkfs, stb_thyy and tv_kd serve as both a field and a
 * click source. Each is found once with findRequiredView and then cast with castView, so one
 * lookup feeds both. img_jian, img_jia and the last click view only get listeners and have no
 * field on the activity. unbind nulls every activity field, detaches all six listeners and may be
 * called only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarebex.widget.SettingBar;
import com.example.cyleRoBao.PlaceOrder.R;

public class TuihuoActivity_ViewBinding implements Unbinder {
  private TuihuoActivity target;

  /**
   * These six fields hold only the views that received listeners, so unbind can detach them; they
   * are separate from the activity's own fields.
   */
  private View stbTkfsView;

  private View stbThyyView;

  private View tvKdView;

  private View imgJianView;

  private View imgJiaView;

  private View clickView;

  /**
   * Binds against the activity's decor view, so the content layout must be set before this runs.
   */
  public TuihuoActivity_ViewBinding(TuihuoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is declared final because each anonymous listener below captures this parameter rather
   * than the field. unbind therefore detaches the listeners themselves instead of relying on the
   * cleared field.
   */
  public TuihuoActivity_ViewBinding(final TuihuoActivity target, View view) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_model = Utils.findRequiredViewAsType(view, R.id.et_model, "field 'et_model'", EditText.class);
    target.rc_img = Utils.findRequiredViewAsType(view, R.id.rc_img, "field 'rc_img'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'et_address'", EditText.class);
    // The description names both the field and the method and goes into the exception if the id is
    // absent from the layout.
    View stbTkfs = Utils.findRequiredView(view, R.id.stb_tkfs, "field 'stb_tkfs' and method 'onClick'");
    // castView checks that the found view is a SettingBar before assigning it to the field.
    target.stb_tkfs = Utils.castView(stbTkfs, R.id.stb_tkfs, "field 'stb_tkfs'", SettingBar.class);
    stbTkfsView = stbTkfs;
    // ButterKnife's debouncing listener shares one enable flag across instances, so rapid taps on
    // any of these views are collapsed into one call.
    stbTkfs.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two cards are bound only as fields and get no listener.
    target.card_tkfs = Utils.findRequiredViewAsType(view, com.qd.testcodeobfuscation.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title, "field 'card_tkfs'", CardView.class);
    target.card_thyy = Utils.findRequiredViewAsType(view, com.qd.testcodeobfuscation.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle, "field 'card_thyy'", CardView.class);
    View stbThyy = Utils.findRequiredView(view, R.id.stb_thyy, "field 'stb_thyy' and method 'onClick'");
    target.stb_thyy = Utils.castView(stbThyy, R.id.stb_thyy, "field 'stb_thyy'", SettingBar.class);
    stbThyyView = stbThyy;
    stbThyy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View tvKd = Utils.findRequiredView(view, R.id.tv_kd, "field 'tv_kd' and method 'onClick'");
    target.tv_kd = Utils.castView(tvKd, R.id.tv_kd, "field 'tv_kd'", TextView.class);
    tvKdView = tvKd;
    tvKd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_kd_code = Utils.findRequiredViewAsType(view, R.id.et_kd_code, "field 'et_kd_code'", EditText.class);
    target.et_kd_num = Utils.findRequiredViewAsType(view, R.id.et_kd_num, "field 'et_kd_num'", EditText.class);
    // rootView and scrollToInput are plain fields for the activity's own use and are not clickable
    // here.
    target.rootView = Utils.findRequiredViewAsType(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.scrollToInput = Utils.findRequiredViewAsType(view, R.id.scrollToInput, "field 'scrollToInput'", ScrollView.class);
    // Only the listener view is kept for img_jian and img_jia; the activity has no field for them.
    imgJianView = Utils.findRequiredView(view, R.id.img_jian, "method 'onClick'");
    imgJianView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    imgJiaView = Utils.findRequiredView(view, R.id.img_jia, "method 'onClick'");
    imgJiaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like img_jian, this view only forwards clicks to onClick and has no matching field on the
    // activity.
    clickView = Utils.findRequiredView(view, com.qd.testcodeobfuscation.R.style.TextAppearance_AppCompat_Body1, "method 'onClick'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuihuoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_num = null;
    target.et_model = null;
    target.rc_img = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.stb_tkfs = null;
    target.card_tkfs = null;
    target.card_thyy = null;
    target.stb_thyy = null;
    target.tv_kd = null;
    target.et_kd_code = null;
    target.et_kd_num = null;
    target.rootView = null;
    target.scrollToInput = null;

    // Removing each listener drops the views' references to the activity; the kept views are then
    // released too.
    stbTkfsView.setOnClickListener(null);
    stbTkfsView = null;
    stbThyyView.setOnClickListener(null);
    stbThyyView = null;
    tvKdView.setOnClickListener(null);
    tvKdView = null;
    imgJianView.setOnClickListener(null);
    imgJianView = null;
    imgJiaView.setOnClickListener(null);
    imgJiaView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
