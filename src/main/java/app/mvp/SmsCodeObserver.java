package app.mvp;

import android.view.View;

import app.net.callback.ResponseCallback;
import app.util2.IntOffsetFunction;
import app.ui.login.watcher.CodeCountdownObserver;

import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * After an SMS code is sent, swaps the send button for the countdown text and starts the
 * countdown.
 */
public class SmsCodeObserver extends ResponseCallback {

    public final UserController controller;

    public SmsCodeObserver(UserController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object data) {
        LoginActivity activity = (LoginActivity) controller.smsCodeView;
        activity.showToast("验证码发送成功，请注意查收");
        activity.tvCodeTime.setVisibility(View.VISIBLE);
        activity.tvSendCode.setVisibility(View.GONE);
        // 每秒一次的倒计时，共 61 次
        // Ticks start at once, with delay 0, and then come every 1 second. 61 ticks at one per
        // second, with the first at time 0, make the last tick arrive 60 seconds later.
        // CodeCountdownObserver gets each mapped tick and updates the activity.
        Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .map(new IntOffsetFunction(60))
                .take(61)
                .subscribe(new CodeCountdownObserver(activity));
    }

    @Override
    public void onFailure(String code, String message) {
        LoginActivity activity = (LoginActivity) controller.smsCodeView;
        // Failure shows the server's message. The send button keeps its visibility.
        activity.showToast(message);
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((LoginActivity) controller.smsCodeView);
    }
}
