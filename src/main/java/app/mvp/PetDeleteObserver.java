/*
 * Ends deleting a pet for the activity in controller.petDeleteView. Success broadcasts
 * "login_update_status" so receivers can refresh, closes the screen and shows a success message.
 * Failure only shows a fixed failure message and leaves the screen open. Unlike the add and edit
 * observers, neither path touches a progress indicator or a button.
 */
package app.mvp;

import android.content.Intent;

import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.my.PetInfoActivity;

import java.util.Objects;

public class PetDeleteObserver extends ResponseCallback<Object> {

    public final PetController controller;

    public PetDeleteObserver(PetController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        // The activity for deletion comes from controller.petDeleteView.
        PetInfoActivity activity = (PetInfoActivity) controller.petDeleteView;
        Objects.requireNonNull(activity);
        activity.sendBroadcast(new Intent("login_update_status"));
        activity.finish();
        activity.showToast("删除成功");
    }

    @Override
    public void onFailure(String code, String message) {
        PetInfoActivity activity = (PetInfoActivity) controller.petDeleteView;
        activity.showToast("删除失败");

    }

    @Override
    public void onStart() {
        Objects.requireNonNull((PetInfoActivity) controller.petDeleteView);
    }
}
