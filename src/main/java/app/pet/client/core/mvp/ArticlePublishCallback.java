/*
 * Reacts to the article publish request by updating the ArticleAddActivity held as the presenter's
 * view. On success it shows a toast, broadcasts a refresh and closes the screen; on failure it
 * shows the server's message and lets the user try again. Each method casts presenter.view, so any
 * other view type throws ClassCastException.
 */
package app.pet.client.core.mvp;

import android.content.Intent;

import app.mvp.ArticlePresenter;
import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;

import java.util.Objects;

/**
 * Handles the publish result in ArticleAddActivity, taken from the presenter's view.
 */
public class ArticlePublishCallback extends ResponseCallback<Object> {

    public final ArticlePresenter presenter;

    public ArticlePublishCallback(ArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        ArticleAddActivity activity = (ArticleAddActivity) presenter.view;
        activity.dismissProgress();
        activity.tvRight.setEnabled(true);
        activity.showToast("发布成功");
        // The profile screens reload, as after the other submits, before the activity closes.
        activity.sendBroadcast(new Intent("login_update_status"));
        activity.finish();
    }

    @Override
    public void onFailure(String code, String message) {
        ArticleAddActivity activity = (ArticleAddActivity) presenter.view;
        activity.dismissProgress();
        // Publish is re-enabled so a failed publish can be retried.
        activity.tvRight.setEnabled(true);
        activity.showToast(message);
    }

    @Override
    public void onStart() {
        // This only checks that the view is present: a null view throws NullPointerException here,
        // and nothing is shown.
        Objects.requireNonNull((ArticleAddActivity) presenter.view);
    }
}
