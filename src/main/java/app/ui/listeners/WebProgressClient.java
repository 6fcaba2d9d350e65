/*
 * Closes the WebActivity's progress dialog when the WebView reports loading at 100; lower progress
 * values go to the base class and are otherwise ignored.
 */
package app.ui.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvero.android.petknow.ui.activity.WebActivity;

public class WebProgressClient extends WebChromeClient {
    public final WebActivity activity;

    public WebProgressClient(WebActivity activity) {this.activity = activity;}

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.dismissProgress();
        }
    }
}
