/*
 * The constructor builds and shows a non-cancelable dialog on the given activity, so back presses
 * and outside touches cannot close it and the user must press a button. listener is read only when
 * agree is pressed, so it may be assigned after construction.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.listeners.SplashActivityCallback;
import app.ui.listeners.SplashNavigateTask;
import app.util.AppUtils;

/**
 * The first-run consent to the user agreement and privacy policy. It shows itself when built.
 * Agreeing stores "sp_is_first" as false and moves on through the listener's SplashNavigateTask;
 * disagreeing closes the app's screen.
 */
public class PrivacyDialog {

    /** The splash screen's callback, which SplashNavigateTask opens the main screen through. */
    public PrivacyListener listener = null;

    public PrivacyDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！在使用前，请您阅读并同意《用户协议》和《隐私政策》。我们会按照协议收集和使用您的信息，"
                        + "用于登录、发布和推荐内容等服务。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is stored before the task runs, so it is saved whatever the task
                    // then does.
                    AppUtils.putPreference("sp_is_first", Boolean.FALSE);
                    // listener must implement SplashActivityCallback, or this cast throws
                    // ClassCastException.
                    new SplashNavigateTask((SplashActivityCallback) listener).run();
                })
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .show();
    }

    public interface PrivacyListener {
    }
}
