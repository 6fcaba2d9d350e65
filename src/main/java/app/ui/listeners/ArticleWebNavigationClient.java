/*
 * Navigation hook for the article WebView that claims every link request as handled, so the view
 * never loads a clicked URL itself.
 */
package app.ui.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvero.android.petknow.ui.activity.WebArticleActivity;

public class ArticleWebNavigationClient extends WebViewClient {
    public ArticleWebNavigationClient(WebArticleActivity activity) { }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }
}
