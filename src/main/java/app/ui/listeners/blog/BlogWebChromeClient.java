/*
 * Closes the web blog detail screen's progress dialog once its WebView reports progress 100; all
 * lower values only reach the base implementation.
 */
package app.ui.listeners.blog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;

public class BlogWebChromeClient extends WebChromeClient {
    public final BlogWebDetailActivity activity;

    public BlogWebChromeClient(BlogWebDetailActivity activity) {this.activity = activity;}

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress == 100) {
            activity.dismissProgress();
        }
    }
}
