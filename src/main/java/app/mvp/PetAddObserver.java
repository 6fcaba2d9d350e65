/*
 * Ends adding a pet for the activity in controller.petAddView. Both outcomes hide progress and
 * re-enable the right-hand title button. Success broadcasts both the login-status action and the
 * pet-list update action, so screens showing the user or the pet list can reload, and then closes
 * the screen.
 */
package app.mvp;

import android.content.Intent;

import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.my.PetInfoAddActivity;

import java.util.Objects;

public class PetAddObserver extends ResponseCallback<Object> {

    public final PetController controller;

    public PetAddObserver(PetController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        PetInfoAddActivity activity = (PetInfoAddActivity) controller.petAddView;
        activity.dismissProgress();
        activity.tvRight.setEnabled(true);
        activity.showToast("数据提交成功");
        activity.sendBroadcast(new Intent("login_update_status"));
        activity.sendBroadcast(new Intent("pet_list_update"));
        activity.finish();
    }

    @Override
    public void onFailure(String code, String message) {
        PetInfoAddActivity activity = (PetInfoAddActivity) controller.petAddView;
        activity.dismissProgress();
        activity.tvRight.setEnabled(true);
        activity.showToast("数据提交失败");

    }

    @Override
    public void onStart() {
        Objects.requireNonNull((PetInfoAddActivity) controller.petAddView);
    }
}
