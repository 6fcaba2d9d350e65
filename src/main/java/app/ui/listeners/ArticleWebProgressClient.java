/*
 * Watches page-load progress in the article WebView and closes the activity's progress dialog once
 * loading reports 100.
 */
package app.ui.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvero.android.petknow.ui.activity.WebArticleActivity;

public class ArticleWebProgressClient extends WebChromeClient {
    public final WebArticleActivity activity;

    public ArticleWebProgressClient(WebArticleActivity activity) {this.activity = activity;}

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the exact value 100 counts as finished; every smaller progress step leaves the
        // dialog up.
        if (newProgress == 100) {
            activity.dismissProgress();
        }
    }
}
