/*
 * Navigation hook for the WebActivity's WebView; returning true marks every link request as
 * handled, so the view itself loads none of them.
 */
package app.ui.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvero.android.petknow.ui.activity.WebActivity;

public class WebNavigationClient extends WebViewClient {
    public WebNavigationClient(WebActivity activity) { }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
