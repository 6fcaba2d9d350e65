/*
 * Ends saving an edited pet for the activity in controller.petEditView. Both outcomes hide
 * progress and re-enable the right-hand title button so the user can submit again. Success also
 * broadcasts "login_update_status" and closes the screen, but it sends no "pet_list_update" the
 * way PetAddObserver does.
 */
package app.mvp;

import android.content.Intent;

import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.my.PetInfoActivity;

import java.util.Objects;

/**
 * Handles the result of saving an edited pet. The activity comes from controller.petEditView.
 */
public class PetEditObserver extends ResponseCallback<Object> {

    public final PetController controller;

    public PetEditObserver(PetController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        PetInfoActivity activity = (PetInfoActivity) controller.petEditView;
        activity.dismissProgress();
        activity.tvRight.setEnabled(true);
        activity.showToast("数据提交成功");
        activity.sendBroadcast(new Intent("login_update_status"));
        activity.finish();
    }

    @Override
    public void onFailure(String code, String message) {
        PetInfoActivity activity = (PetInfoActivity) controller.petEditView;
        activity.dismissProgress();
        activity.tvRight.setEnabled(true);
        activity.showToast("数据提交失败");

    }

    @Override
    public void onStart() {
        Objects.requireNonNull((PetInfoActivity) controller.petEditView);
    }
}
