package app.mvp;

import android.view.View;

import app.net.callback.ResponseCallback;
import app.util2.IntOffsetFunction;
import app.ui.login.watcher.CodeCountdownObserver;

import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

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
        LoginActivity service = (LoginActivity) controller.petService;
        service.showToast("验证码发送成功，请注意查收");
        service.tvCodeTime.setVisibility(View.VISIBLE);
        service.tvSendCode.setVisibility(View.GONE);
        // 每秒一次的倒计时，共 61 次
        TimeUnit unit = TimeUnit.SECONDS;
        n.a.g_2 scheduler = n.a.p.a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Ticks start at once, with delay 0, and then come every 1 second. Both values are clamped
        // to at least zero.
        n.a.d interval = new n.a.m.e.b.c(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler).d(n.a.p.a.c).a(n.a.i.a.a.a());
        IntOffsetFunction function = new IntOffsetFunction(60);
        n.a.m.e.b.d mapped = new n.a.m.e.b.d<>(interval, function);
        // 61 ticks at one per second, with the first at time 0, make the last tick arrive 60
        // seconds later.
        long count = 61;
        if (count < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was 61");
        }
        // CodeCountdownObserver gets each mapped tick and updates the activity.
        new n.a.m.e.b.i<>(mapped, count).b(new CodeCountdownObserver(service));
    }

    @Override
    public void onFailure(String code, String message) {
        LoginActivity service = (LoginActivity) controller.petService;
        // Failure shows the server's message. The send button keeps its visibility.
        service.showToast(message);
    }

    @Override
    public void onStart() {
        Objects.requireNonNull((LoginActivity) controller.petService);
    }
}
