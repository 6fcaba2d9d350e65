/*
 * Tests the SMS login reached by tapping the My tab's name while logged out. openLogin opens the
 * My tab expecting the logged-out prompt, taps the name and returns the login screen. The tests
 * then enter a phone number, request a code from the host's server and log in. The countdown test
 * swaps RxJava's computation scheduler for a TestScheduler so sixty seconds can be stepped
 * through. It resets the plugins in finally, so later tests run with real schedulers.
 */
package com.zenvero.android.petknow.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.AppHost;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the SMS login, reached from the My tab's header. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    LoginActivity openLogin() {
        AppHost.tap(host.openMy("请先登录哦").tvName);
        // This result is not asserted, so if the login screen is missing the cast below fails, or
        // a null is returned.
        host.runUntil(() -> host.current instanceof LoginActivity, 2000);
        return (LoginActivity) host.current;
    }

    @Test
    public void aUserLogsInWithTheCodeTheServerSent() {
        LoginActivity login = openLogin();
        login.etPhone.setText("13912345678");
        // The number is shown in 3-4-4 groups separated by spaces. With no code entered yet, login
        // stays disabled.
        assertEquals("139 1234 5678", login.etPhone.getText().toString());
        assertFalse(login.tvLogin.isEnabled());

        AppHost.tap(login.tvSendCode);
        assertTrue(host.runUntil(() -> login.tvCodeTime.getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, login.tvSendCode.getVisibility());
        // After 1.5 s the label must already show the resend countdown prefix.
        host.run(1500);
        assertTrue(login.tvCodeTime.getText().toString().startsWith("重新获取("));

        login.etCode.setText(host.server.smsCodeFor("13912345678"));
        assertTrue(login.tvLogin.isEnabled());
        AppHost.tap(login.tvLogin);
        assertTrue(host.runUntil(login::isFinishing, 3000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isLoggedIn());
        assertFalse(((String) AppUtils.getPreference("sp_token", "")).isEmpty());
        assertFalse(((String) AppUtils.getPreference("sp_user_id", "")).isEmpty());

        // The first started activity is the main screen, whose My fragment must show the name
        // built from the phone's last four digits, here 用户5678.
        MyFragment my = ((MainActivity) host.started.get(0).get()).myFragment;
        assertTrue(host.runUntil(() -> "用户5678".equals(my.tvName.getText().toString()), 3000));
    }

    @Test
    public void aWrongCodeKeepsTheScreenAndStoresNothing() {
        LoginActivity login = openLogin();
        login.etPhone.setText("13912345678");
        AppHost.tap(login.tvSendCode);
        host.runUntil(() -> login.tvCodeTime.getVisibility() == View.VISIBLE, 3000);
        String code = host.server.smsCodeFor("13912345678");
        // This picks a code that surely differs from the real one: 1111 if the server sent 0000,
        // otherwise 0000.
        login.etCode.setText(code.equals("0000") ? "1111" : "0000");
        AppHost.tap(login.tvLogin);
        assertTrue(host.runUntil(() -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("", AppUtils.getPreference("sp_token", ""));
    }

    @Test
    public void theCountdownEndsAfterSixtySecondsWithTheSendButtonBack() {
        TestScheduler clock = new TestScheduler();
        // While the handler is set, every computation scheduler returned is clock, so the
        // countdown moves only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            LoginActivity login = openLogin();
            login.etPhone.setText("13912345678");
            AppHost.tap(login.tvSendCode);
            host.runUntil(() -> login.tvCodeTime.getVisibility() == View.VISIBLE, 3000);
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            host.run(100);
            // After 59 of 60 seconds, one second remains, so the label reads (1s).
            assertEquals("重新获取(1s)", login.tvCodeTime.getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            host.run(100);
            assertEquals(View.GONE, login.tvCodeTime.getVisibility());
            assertEquals(View.VISIBLE, login.tvSendCode.getVisibility());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void loginIsEnabledOnlyForAWholeNumberAndAWholeCode() {
        LoginActivity login = openLogin();
        login.etCode.setText("1234");
        // Ten digits is not a whole number even with a four-digit code. Eleven digits enables
        // login, and cutting the code to three digits disables it again.
        login.etPhone.setText("1391234567");
        assertFalse(login.tvLogin.isEnabled());
        login.etPhone.setText("13912345678");
        assertTrue(login.tvLogin.isEnabled());
        login.etCode.setText("123");
        assertFalse(login.tvLogin.isEnabled());
    }
}
