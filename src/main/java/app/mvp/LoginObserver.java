/*
 * Completes an SMS login for the activity in controller.loginView. On success it stores the
 * returned token, the login flag and the user id as preferences, starts an upload-token fetch,
 * broadcasts the login-status change and closes the screen. On failure it only shows a retry
 * message and keeps the screen open.
 */
package app.mvp;

import android.content.Intent;
import android.text.TextUtils;

import app.net.callback.ResponseCallback;
import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.LoginResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

import java.util.Objects;

/**
 * Handles the login result for LoginActivity, taken from controller.loginView.
 */
public class LoginObserver extends ResponseCallback {

    public final UserController controller;

    public LoginObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o) {
        LoginResponse data = (LoginResponse) o;
        LoginActivity activity = (LoginActivity) controller.loginView;
        Objects.requireNonNull(activity);
        String token = data.getToken();
        String uid = data.getUid();
        // A null or empty token stores neither the token nor the login flag, so sp_is_login is set
        // to true only together with a token.
        if (!TextUtils.isEmpty(token)) {
            AppUtils.putPreference("sp_token", token);
            AppUtils.putPreference("sp_is_login", Boolean.TRUE);
        }
        // The user id is stored on its own test, so it can be saved even when no token came back.
        if (!TextUtils.isEmpty(uid)) {
            AppUtils.putPreference("sp_user_id", uid);
        }
        activity.showToast("登录成功");
        // A new AppPresenter aimed at this activity fetches the upload token before the activity
        // finishes.
        AppPresenter presenter = new AppPresenter();
        presenter.tokenView = activity;
        presenter.loadUploadToken("example-picture");
        // Receivers of "login_update_status" can re-read the preferences written above, since
        // those writes come first.
        activity.sendBroadcast(new Intent("login_update_status"));
        activity.finish();
    }

    @Override
    public void onFailure(String code, String message) {
        LoginActivity activity = (LoginActivity) controller.loginView;
        activity.showToast("登录失败，请重试");
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((LoginActivity) controller.loginView);
    }
}
