/*
 * Attaches ShouhouTypeActivity's four view fields and its click handler to views found under a
 * root, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one looks up each id with the findRequired calls and sets a
 * debouncing listener that forwards the view to onViewClicked.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class ShouhouTypeActivity_ViewBinding implements Unbinder {
  private ShouhouTypeActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View methodView;

  public ShouhouTypeActivity_ViewBinding(ShouhouTypeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The layout must already be inflated, since each lookup requires its view to exist under the
   * root.
   */
  public ShouhouTypeActivity_ViewBinding(ShouhouTypeActivity target, View view) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rc_list = Utils.findRequiredViewAsType(view, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    methodView = Utils.findRequiredView(view, com.qd.testcodeobfuscation.R.style.Base_Widget_AppCompat_SeekBar_Discrete, "method 'onViewClicked'");
    methodView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouhouTypeActivity target = this.target;
    // unbind works once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tv_name = null;
    target.tv_type = null;
    target.rc_list = null;

    methodView.setOnClickListener(null);
    methodView = null;
  }
}
