/*
 * Collects a phone number and code for fallback verification, using the CmccAuthClient and caller
 * callback handed over by OneKeyLoginActivity. onCreate builds the view and installs codeCallback
 * on the shared client, so setAuthClient and setSmsMode must be called before the page starts.
 * Tapping the send text validates the number, starts a 60-second countdown and runs step "6".
 * Tapping resend runs step "7" with the entered code. A result with a non-empty token is forwarded
 * to authCallback, and both success and error end in completeVerify, which returns isFinish=true
 * to the opener and closes this page.
 */
package cn.sharesdk.cmcc.auth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.cmcc.core.CmccAuthClient;
import cn.sharesdk.cmcc.utils.CmccCallback;
import cn.sharesdk.cmcc.utils.CmccDeviceUtils;
import cn.sharesdk.cmcc.views.VerifyCodeView;

import com.mob.tools.FakeActivity;
import com.mob.tools.utils.ResHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeActivity extends FakeActivity implements View.OnClickListener {

    /**
     * Shared with the opener, so setting its callback here replaces the opener's callback on the
     * same client.
     */
    private CmccAuthClient authClient;
    private VerifyCodeView view;
    private CmccDeviceUtils phoneValidator;
    private CmccCallback<String> codeCallback;
    /**
     * The caller's callback; it is set to null after its first invocation from codeCallback.
     */
    private CmccCallback<String> authCallback;
    private String phoneNumber;
    private String securityCode;
    private String token;
    /**
     * Seconds left before the send text is re-enabled; it returns to 60 when the countdown reaches
     * 0.
     */
    private int countdown = 60;
    private TextView sendCodeText;
    private RelativeLayout resendLayout;
    private LinearLayout resendContainer;
    /**
     * Read only when the view is built in onCreate, so changing it later has no effect.
     */
    private boolean smsMode = false;

    @Override
    public void onCreate() {
        requestPortraitOrientation();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        view = new VerifyCodeView(activity, smsMode);
        activity.setContentView(view.getRootView());
        view.setCodeInputVisible(false);
        sendCodeText = view.sendCodeText;
        sendCodeText.setOnClickListener(VerifyCodeActivity.this);
        resendLayout = view.resendLayout;
        resendLayout.setOnClickListener(VerifyCodeActivity.this);
        resendContainer = view.resendContainer;
        // Snapshots taken at creation; onClick reads the view again before each use.
        phoneNumber = view.phoneNumber;
        securityCode = view.securityCode;
        phoneValidator = CmccDeviceUtils.getInstance();
        codeCallback = new CmccCallback<String>() {
            @Override
            public void complete(String data) {
                handleResult(data);
            }

            public void handleResult(String data) {
                // A result without a token is ignored: the page stays open and authCallback is
                // kept.
                if (parseToken(data)) {
                    if (authCallback != null) {
                        authCallback.complete(data);
                        authCallback = null;
                    }
                    completeVerify();
                }
            }

            @Override
            public void cancel() {
                // Cancel notifies the caller but leaves this page open.
                if (authCallback != null) {
                    authCallback.cancel();
                    authCallback = null;
                }
            }

            @Override
            public void error(Throwable t) {
                // The page is closed before the error is forwarded to the caller.
                completeVerify();
                if (authCallback != null) {
                    authCallback.error(t);
                    authCallback = null;
                }
            }
        };
        // Throws if setAuthClient was not called before the page started.
        authClient.setCallback(codeCallback);
    }

    /**
     * Each tick runs on the UI thread one second after the previous one. Starting from 60, the
     * first tick shows 59 and the sixtieth reaches 0, resets the count to 60 and re-enables the
     * text.
     */
    private void startCountdown() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                int countdownRes = ResHelper.getStringRes(getContext(), "ssdk_cmcc_get_vercode");
                countdown--;
                if (countdown == 0) {
                    countdown = 60;
                    // Text, colour and enabled state are only changed when the string resource
                    // exists.
                    if (countdownRes > 0) {
                        sendCodeText.setText(countdownRes);
                        sendCodeText.setTextColor(Color.parseColor("#0080cc"));
                        sendCodeText.setEnabled(true);
                    }
                } else {
                    if (countdownRes > 0) {
                        int lastTimeRes = ResHelper.getStringRes(getContext(), "ssdk_cmcc_send_again");
                        sendCodeText.setText(lastTimeRes);
                        sendCodeText.setTextColor(Color.GRAY);
                        sendCodeText.setEnabled(false);
                        // With countdown at 59, the resend label gains the suffix "(59)".
                        sendCodeText.setText(sendCodeText.getText().toString() + "(" + countdown + ")");
                    }
                    // Rescheduling only happens while the count is non-zero, so the chain stops by
                    // itself at 0.
                    runOnUIThread(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Returns true only for parseable JSON with a non-empty "token"; malformed input returns
     * false.
     */
    private boolean parseToken(String data) {
        boolean safeMode = false;
        try {
            JSONObject resJson = new JSONObject(data);
            if (resJson.has("token")) {
                token = (String) resJson.get("token");
                if (!TextUtils.isEmpty(token)) {
                    safeMode = true;
                }
            }
        } catch (JSONException e) {
        }
        return safeMode;
    }

    private void completeVerify() {
        HashMap<String, Object> data = new HashMap<>();
        // OneKeyLoginActivity.onResult closes itself only when this flag reads true.
        data.put("isFinish", Boolean.TRUE);
        setResult(data);
        activity.finish();
    }

    public void setAuthClient(CmccAuthClient client) {
        authClient = client;
    }

    public void setCallback(CmccCallback<String> callback) {
        authCallback = callback;
    }

    public void setSmsMode(boolean isSmsMode) {
        smsMode = isSmsMode;
    }

    @Override
    public void onClick(View v) {
        if (v == sendCodeText) {
            phoneNumber = view.phoneNumber;
            // An invalid number shows a toast, sends no request and leaves the text enabled.
            if (!phoneValidator.isValidPhone(phoneNumber)) {
                Toast.makeText(getContext(), ResHelper.getStringRes(getContext(), "ssdk_sms_dialog_error_title"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabled at once, so a second tap before the first tick sends nothing.
            sendCodeText.setEnabled(false);
            startCountdown();
            // The number is handed to the client before step "6" runs.
            authClient.requestSmsCode(phoneNumber);
            authClient.execute("6");
        } else if (v == resendLayout) {
            hideKeyboard();
            resendContainer.setVisibility(View.VISIBLE);
            securityCode = view.securityCode;
            // The code is read from the view again, and codeCallback is reattached so that step
            // "7" reports here.
            authClient.resendVerifyCode(securityCode);
            authClient.setCallback(codeCallback);
            authClient.execute("7");
        }
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A missing input method service is skipped; any failure while hiding the keyboard is
            // ignored.
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Throwable t) {
        }
    }
}
