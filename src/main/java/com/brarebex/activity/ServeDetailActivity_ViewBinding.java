package com.brarebex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qd.testcodeobfuscation.R;

/**
 * Connects ServeDetailActivity to its layout. The constructor looks up nineteen views by id and
 * casts each into the activity field of the same name. It then gives thirteen clickable views one
 * debouncing listener that forwards to onClick. unbind clears the target reference first, then the
 * fields, then each stored listener, so a second call throws IllegalStateException.
 */
public class ServeDetailActivity_ViewBinding implements Unbinder {
  private ServeDetailActivity target;

  /**
   * Same order as ids; kept only so unbind can detach the shared listener.
   */
  private View[] clickViews;

  public ServeDetailActivity_ViewBinding(ServeDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServeDetailActivity_ViewBinding(final ServeDetailActivity target, View source) {
    this.target = target;

    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
    target.img_zm = Utils.findRequiredViewAsType(source, R.id.img_zm, "field 'img_zm'", ImageView.class);
    target.img_tq = Utils.findRequiredViewAsType(source, R.id.img_tq, "field 'img_tq'", ImageView.class);
    target.img_wg = Utils.findRequiredViewAsType(source, R.id.img_wg, "field 'img_wg'", ImageView.class);
    target.img_sl_zb = Utils.findRequiredViewAsType(source, R.id.img_sl_zb, "field 'img_sl_zb'", ImageView.class);
    target.img_sl_ok = Utils.findRequiredViewAsType(source, R.id.img_sl_ok, "field 'img_sl_ok'", ImageView.class);
    target.img_sl_wg = Utils.findRequiredViewAsType(source, R.id.img_sl_wg, "field 'img_sl_wg'", ImageView.class);
    target.cb_is_zxbz = Utils.findRequiredViewAsType(source, R.id.cb_is_zxbz, "field 'cb_is_zxbz'", CheckBox.class);
    target.tv_yl_zm = Utils.findRequiredViewAsType(source, R.id.tv_yl_zm, "field 'tv_yl_zm'", TextView.class);
    target.tv_yl_tq = Utils.findRequiredViewAsType(source, R.id.tv_yl_tq, "field 'tv_yl_tq'", TextView.class);
    target.tv_yl_wg = Utils.findRequiredViewAsType(source, R.id.tv_yl_wg, "field 'tv_yl_wg'", TextView.class);
    target.tv_zm_bg = Utils.findRequiredViewAsType(source, R.id.tv_zm_bg, "field 'tv_zm_bg'", TextView.class);
    target.tv_tq_bg = Utils.findRequiredViewAsType(source, R.id.tv_tq_bg, "field 'tv_tq_bg'", TextView.class);
    target.tv_wg_bg = Utils.findRequiredViewAsType(source, R.id.tv_wg_bg, "field 'tv_wg_bg'", TextView.class);
    target.tv_zm_label = Utils.findRequiredViewAsType(source, R.id.tv_zm_label, "field 'tv_zm_label'", TextView.class);
    target.tv_tq_label = Utils.findRequiredViewAsType(source, R.id.tv_tq_label, "field 'tv_tq_label'", TextView.class);
    target.tv_wg_label = Utils.findRequiredViewAsType(source, R.id.tv_wg_label, "field 'tv_wg_label'", TextView.class);
    target.tv_feiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tv_feiyong'", TextView.class);
    target.rc_select_product = Utils.findRequiredViewAsType(source, R.id.rc_select_product, "field 'rc_select_product'", RecyclerView.class);
    // One instance serves all thirteen ids; quick repeated clicks are dropped before reaching
    // onClick.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Several ids, like img_zm and tv_yl_zm, are both bound fields and click sources.
    // stb_update_order, stb_shoufei, stb_haocai and tv_qxbz are only click sources.
    int[] ids = {R.id.stb_update_order, R.id.img_zm, R.id.img_wg, R.id.img_tq, R.id.stb_shoufei, R.id.stb_haocai, R.id.tv_qxbz, R.id.tv_yl_zm, R.id.tv_yl_wg, R.id.tv_yl_tq, R.id.img_sl_zb, R.id.img_sl_ok, R.id.img_sl_wg};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    ServeDetailActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_model = null;
    target.img_zm = null;
    target.img_tq = null;
    target.img_wg = null;
    target.img_sl_zb = null;
    target.img_sl_ok = null;
    target.img_sl_wg = null;
    target.cb_is_zxbz = null;
    target.tv_yl_zm = null;
    target.tv_yl_tq = null;
    target.tv_yl_wg = null;
    target.tv_zm_bg = null;
    target.tv_tq_bg = null;
    target.tv_wg_bg = null;
    target.tv_zm_label = null;
    target.tv_tq_label = null;
    target.tv_wg_label = null;
    target.tv_feiyong = null;
    target.rc_select_product = null;
    // Detaching the listeners keeps clicks from reaching the activity after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
