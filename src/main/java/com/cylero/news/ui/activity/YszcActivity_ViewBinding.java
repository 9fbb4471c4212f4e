/*
 * Finds YszcActivity's WebView by id under a root view and stores it in the webview field. The
 * root defaults to the window's decor view. unbind nulls the field and throws if called a second
 * time.
 */
package com.cylero.news.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cyleRoBao.PlaceOrder.R;

public class YszcActivity_ViewBinding implements Unbinder {
  private YszcActivity target;

  public YszcActivity_ViewBinding(YszcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YszcActivity_ViewBinding(YszcActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    YszcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
