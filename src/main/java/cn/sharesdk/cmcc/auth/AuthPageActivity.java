/*
 * Shows a portrait page whose whole content is a LoadingView, with its loading indicator hidden
 * right after the view is attached.
 */
package cn.sharesdk.cmcc.auth;

import com.mob.tools.FakeActivity;

import cn.sharesdk.cmcc.views.LoadingView;

public class AuthPageActivity extends FakeActivity {

    private LoadingView pageView;

    @Override
    public void onCreate() {
        requestPortraitOrientation();
        pageView = new LoadingView(activity);
        activity.setContentView(pageView.getRootView());
        pageView.setLoadingVisible(false);
    }
}
