package app.mvp;

import android.content.Intent;

import app.net.callback.ResponseCallback;

import com.zenvero.android.petknow.ui.activity.my.MyInfoActivity;

import java.util.Objects;

/**
 * Handles saving the profile in MyInfoActivity, taken from controller.mediaService.
 */
public class MyInfoObserver extends ResponseCallback<Object> {

    public final UserController controller;

    public MyInfoObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        MyInfoActivity service = (MyInfoActivity) controller.mediaService;
        // Submit is re-enabled and progress dismissed on both outcomes, so a failed save can be
        // retried.
        service.tvSubmit.setEnabled(true);
        service.dismissProgress();
        // The login-status broadcast goes out before finish() so profile screens reload.
        service.sendBroadcast(new Intent("login_update_status"));
        service.finish();
        service.showToast("数据提交成功");
    }

    @Override
    public void onFailure(String code, String message) {
        MyInfoActivity service = (MyInfoActivity) controller.mediaService;
        service.tvSubmit.setEnabled(true);
        service.dismissProgress();
        service.showToast("数据提交失败");

    }

    @Override
    public void onStart() {
        Objects.requireNonNull((MyInfoActivity) controller.mediaService);
    }


}
