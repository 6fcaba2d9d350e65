/*
 * Wires a web-article screen's views to its activity: the constructor looks up the title text, the
 * right-hand image and the web view in the given root view and stores them on the activity. It
 * also gives the right-hand image and the back area click handlers that both forward to
 * onViewClicked, where the view id tells them apart. The two clicked views are kept in fields so
 * unbind can detach their listeners later.
 */
package com.zenvero.android.petknow.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class WebArticleActivity_ViewBinding implements Unbinder {
  public WebArticleActivity target;

  public View ivRightView;

  public View ivLeftView;

  /**
   * Each lookup throws, naming the quoted field or method, if its id is missing from source, so
   * the layout must contain all four ids.
   */
  public WebArticleActivity_ViewBinding(final WebArticleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_click_view, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebArticleActivity target = this.target;
    // Clearing target first means a second call finds it null and throws, so unbind may run only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.webView = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
