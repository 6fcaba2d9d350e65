/*
 * Drives the resend countdown for the login code. Each emitted value is shown as "重新获取(Ns)". On
 * completion, the countdown text is hidden and the send-code button is shown again. Errors are
 * ignored, leaving the last countdown text in place.
 */
package app.ui.login.watcher;

import android.view.View;

import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

import io.reactivex.observers.DisposableObserver;

public class CodeCountdownObserver extends DisposableObserver<Object> {

    public final LoginActivity activity;

    public CodeCountdownObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object seconds) {
        activity.tvCodeTime.setText("重新获取(" + seconds + "s)");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        activity.tvCodeTime.setVisibility(View.GONE);
        activity.tvSendCode.setVisibility(View.VISIBLE);
    }
}
