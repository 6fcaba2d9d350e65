/*
 * Ends a profile save for the activity in controller.profileEditView, and both outcomes re-enable
 * the submit button and hide progress. Success also broadcasts "login_update_status" so that
 * receivers can refresh the shown profile, then closes the screen. Failure shows a fixed error
 * message and leaves the screen open.
 */
package app.mvp;

import android.content.Intent;

import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.my.MyInfoActivity;

import java.util.Objects;

/**
 * Handles saving the profile in MyInfoActivity, taken from controller.profileEditView.
 */
public class MyInfoObserver extends ResponseCallback<Object> {

    public final UserController controller;

    public MyInfoObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        MyInfoActivity activity = (MyInfoActivity) controller.profileEditView;
        // The submit button is turned back on in both paths, so a failed save can be sent again.
        activity.tvSubmit.setEnabled(true);
        activity.dismissProgress();
        activity.sendBroadcast(new Intent("login_update_status"));
        activity.finish();
        activity.showToast("数据提交成功");
    }

    @Override
    public void onFailure(String code, String message) {
        MyInfoActivity activity = (MyInfoActivity) controller.profileEditView;
        activity.tvSubmit.setEnabled(true);
        activity.dismissProgress();
        activity.showToast("数据提交失败");

    }

    @Override
    public void onStart() {
        Objects.requireNonNull((MyInfoActivity) controller.profileEditView);
    }


}
