/*
 * Navigation hook for the web blog detail WebView; returning true claims every link request, so
 * the view loads none of them itself.
 */
package app.ui.listeners.blog;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;

public class BlogWebViewClient extends WebViewClient {
    public BlogWebViewClient(BlogWebDetailActivity activity) { }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
