/*
 * Ends a media-add submission for the activity held in controller.expertApplyView. Both outcomes
 * hide the progress indicator and re-enable the submit button. Success then shows a fixed message
 * and closes the screen, while failure shows the server's message and keeps the screen open for
 * another try.
 */
package app.mvp;

import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.my.MediaAddActivity;

import java.util.Objects;

/**
 * Handles the media-add result in MediaAddActivity, taken from controller.expertApplyView.
 */
public class MediaAddObserver extends ResponseCallback<Object> {

    public final UserController controller;

    public MediaAddObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        MediaAddActivity activity = (MediaAddActivity) controller.expertApplyView;
        activity.dismissProgress();
        activity.tvSubmit.setEnabled(true);
        activity.showToast("数据提交成功");
        activity.finish();
    }

    @Override
    public void onFailure(String code, String message) {
        MediaAddActivity activity = (MediaAddActivity) controller.expertApplyView;
        activity.dismissProgress();
        activity.tvSubmit.setEnabled(true);
        // The text comes from the response, so it can differ from one error to the next.
        activity.showToast(message);
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((MediaAddActivity) controller.expertApplyView);

    }
}
