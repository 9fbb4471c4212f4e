/*
 * Binds HomeNewDeailtActivity's back image, title text and WebView from a source view tree, and
 * wires back-image clicks to the activity's no-argument onViewClicked. unbind nulls the three
 * fields and detaches the listener, and throws if called a second time.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class HomeNewDeailtActivity_ViewBinding implements Unbinder {
  private HomeNewDeailtActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View view2131230838;

  public HomeNewDeailtActivity_ViewBinding(HomeNewDeailtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeNewDeailtActivity_ViewBinding(final HomeNewDeailtActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, because this single view serves
    // both and a missing id fails for both.
    view = Utils.findRequiredView(source, R.id.home_news_back, "field 'homeNewsBack' and method 'onViewClicked'");
    target.homeNewsBack = Utils.castView(view, R.id.home_news_back, "field 'homeNewsBack'", ImageView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.newsTetTitle = Utils.findRequiredViewAsType(source, R.id.news_tet_title, "field 'newsTetTitle'", TextView.class);
    target.homeNewWebview = Utils.findRequiredViewAsType(source, R.id.home_new_webview, "field 'homeNewWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeNewDeailtActivity target = this.target;
    // The target is null after the first unbind, so a repeated call throws rather than nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNewsBack = null;
    target.newsTetTitle = null;
    target.homeNewWebview = null;

    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
