/*
 * Shows a web page in a WebView under a title bar, with an optional share button. onCreate reads
 * the id, url and title extras. A non-empty id replaces url with a blog embed address, builds a
 * matching share address and shows the share button; otherwise the button is hidden and the share
 * address is the url itself. Page progress and navigation events go to WebProgressClient and
 * WebNavigationClient, which both receive this activity.
 */
package com.zenvero.android.petknow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.entity.ShareEntity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.WebNavigationClient;
import app.ui.listeners.WebProgressClient;
import app.ui.popup.SharePopup;
import app.util.AppUtils;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(2131296491)
    public ImageView ivRight;
    @BindView(2131296952)
    public WebView webView;
    public String url;
    public String blogId;
    public String shareUrl;
    public String title;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492917);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        blogId = intent.getStringExtra("id");
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");


        // With an id of "42" the url extra is ignored, the page address ends in /embed/blog/42 and
        // the share address ends in /share/blog/42.
        if (TextUtils.isEmpty(blogId)) {
            ivRight.setVisibility(View.GONE);
            shareUrl = url;
        } else {
            url = "http://www.sample-site.example/embed/blog/" + blogId;
            shareUrl = "http://www.sample-site.example/share/blog/" + blogId;
            ivRight.setVisibility(View.VISIBLE);
        }


        // An empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.getPaint().setFakeBoldText(true);
        }
        // With no address the method returns before the progress dialog is shown, and the page
        // stays blank.
        if (TextUtils.isEmpty(url)) return;
        showCancelableProgress("数据加载中...");

        //支持JS
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //开启dom存储功能
        settings.setDomStorageEnabled(true);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);

        //支持自动加载图片
        settings.setBlockNetworkImage(false);
        //设置支持文件读取
        settings.setAllowFileAccess(true);
        //设置启动多窗口
        settings.setSupportMultipleWindows(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");

        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Both clients are set before loadUrl so that events from the first load reach them.
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new WebNavigationClient(this));
        webView.loadUrl(url);
    }


    @OnClick({2131296462, 2131296491})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296462:
                finish();
                break;
            case 2131296491:


                // Sharing needs a logged-in user; otherwise LoginActivity opens and the page is
                // left as it is. The share button is visible only when an id was given, so this
                // branch runs only for blog pages.
                if (!AppUtils.isLoggedIn()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                ShareEntity entity = new ShareEntity();
                // The stored user id is appended after a slash, so a share address ending in
                // /share/blog/42 with user id "7" becomes /share/blog/42/7; with no stored id it
                // ends in a bare slash.
                entity.setUrl(shareUrl + "/" + AppUtils.getPreference("sp_user_id", ""));
                entity.setTitle(title);
                SharePopup popup = new SharePopup(this, entity);
                app.util2.AppUtils.setPopupLayoutInScreen(popup, true);
                popup.showWithAnimation(view);
                break;
        }
    }
}
