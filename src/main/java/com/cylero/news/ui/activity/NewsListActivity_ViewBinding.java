/*
 * Binds NewsListActivity's views. The constructor finds the list, the back image and the
 * empty-state layout in a source view and assigns them to the activity's fields. It also routes
 * clicks on the back image to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it can succeed only once.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  private View view7f080090;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // The single-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_NotificationActionContainer, "field 'back_about' and method 'onViewClicked'");
    target.back_about = Utils.castView(view, com.qd.testcodeobfuscation.R.style.Widget_AppCompat_NotificationActionContainer, "field 'back_about'", ImageView.class);
    // The clicked view is kept so that unbind can later detach its listener.
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_list = null;
    target.back_about = null;
    target.ll_null = null;

    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
