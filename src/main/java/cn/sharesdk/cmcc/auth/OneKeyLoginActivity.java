/*
 * Runs a one-tap phone-number login. It checks the SIM and runtime permissions, then runs the
 * shared CmccAuthClient with a step code and handles the outcome in authCallback. A result JSON
 * with a non-empty token closes the page and hands the raw data to userCallback. A result without
 * one shows the security phone number with other-login controls. Most errors move to
 * VerifyCodeActivity in SMS mode, but an error whose message contains 103111 asks for SEND_SMS and
 * retries with step "4". setAppCredentials and setCallback must be called before the page starts,
 * because onCreate and startAuth read their values.
 */
package cn.sharesdk.cmcc.auth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.cmcc.core.CmccAuthClient;
import cn.sharesdk.cmcc.utils.CmccCallback;
import cn.sharesdk.cmcc.utils.CmccDeviceUtils;
import cn.sharesdk.cmcc.views.OneKeyLoginView;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.MobSDK;
import com.mob.tools.FakeActivity;
import com.mob.tools.utils.DeviceHelper;
import com.mob.tools.utils.ResHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginActivity extends FakeActivity implements View.OnClickListener {

    /**
     * Passed to CmccAuthClient.init in startAuth, so it must be set through setAppCredentials
     * before the page starts.
     */
    private String appId;
    private String appKey;
    private CmccDeviceUtils simUtils;
    private CmccAuthClient authClient;
    private OneKeyLoginView loginView;
    /**
     * The caller's callback. Each path in this class that invokes it then sets it to null, so the
     * back key and onResult skip it once an outcome has been delivered.
     */
    private CmccCallback<String> userCallback;
    /**
     * Kept in a field so onClick can reattach it to the shared client, whose callback
     * VerifyCodeActivity replaces with its own.
     */
    private CmccCallback<String> authCallback;
    /**
     * Taken from the last parsed result, and shown in phoneText when that result has no token; it
     * stays null if no result carried it.
     */
    private String securityPhone;
    private RelativeLayout altLayout;
    private LinearLayout altContainer;
    private Button otherButton;
    private TextView phoneText;
    private String token;

    @Override
    public void onCreate() {
        requestPortraitOrientation();
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        simUtils = CmccDeviceUtils.getInstance();
        loginView = new OneKeyLoginView(activity);
        loginView.bindCallback(userCallback);
        activity.setContentView(loginView.getRootView());
        loginView.setLoadingVisible(true);
        loginView.setButtonsVisible(true);

        // A SIM state of 0 ends the flow before any permission request: the caller gets an error
        // and the page closes. userCallback must be non-null here.
        if (simUtils.getSimState() == 0) {
            userCallback.error(new Throwable("SIM card is not installed on the phone"));
            userCallback = null;
            activity.finish();
            return;
        }

        // Step 1 checks READ_PHONE_STATE and then continues in startAuth.
        checkPermissions(1);
    }

    /**
     * step 1 gates startAuth on READ_PHONE_STATE, and step 2 gates requestFallbackAuth on
     * SEND_SMS. The same number is the permission requestCode, so onRequestPermissionsResult can
     * resume the right branch. Runtime permissions are only checked above API 22; on older devices
     * the branch runs directly.
     */
    private void checkPermissions(int step) {
        if (Build.VERSION.SDK_INT > 22) {
            try {
                DeviceHelper deviceHelper = DeviceHelper.getInstance(getContext());
                if (step == 1) {
                    if (!deviceHelper.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                        // The answer arrives in onRequestPermissionsResult with requestCode 1.
                        requestPermissions(new String[] {
                                Manifest.permission.READ_PHONE_STATE
                        }, step);
                    } else {
                        startAuth();
                    }
                } else if (step == 2) {
                    if (!deviceHelper.checkPermission(Manifest.permission.SEND_SMS)) {
                        // The SMS tip only appears when the system reports that a rationale should
                        // be shown; the request is made either way.
                        if (CmccDeviceUtils.shouldShowRationale(Manifest.permission.SEND_SMS)) {
                            loginView.showTip(ResHelper.getStringRes(getContext(), "ssdk_cmcc_send_sms_bar"));
                        }
                        requestPermissions(new String[] {
                                Manifest.permission.SEND_SMS
                        }, step);
                    } else {
                        requestFallbackAuth();
                    }
                }
            } catch (Throwable t) {
                SSDKLog.b().d(t);
            }
        } else {
            if (step == 1) {
                startAuth();
            } else if (step == 2) {
                requestFallbackAuth();
            }
        }
    }

    /**
     * A new client is created on each call and initialised with the stored credentials before
     * authCallback is attached.
     */
    private void startAuth() {
        authClient = new CmccAuthClient();
        authClient.init(appId, appKey);
        authCallback = new CmccCallback<String>() {
            @Override
            public void complete(String data) {
                onVerifyResult(data);
            }

            public void onVerifyResult(String data) {
                handleVerifyResult(data);
            }

            @Override
            public void cancel() {
                // Acts only while userCallback is still pending, so a cancel after another outcome
                // has been delivered does nothing.
                if (userCallback != null) {
                    activity.finish();
                    userCallback.cancel();
                    userCallback = null;
                }
            }

            @Override
            public void error(Throwable t) {
                SSDKLog.b().i(t);
                String message = t.getMessage();
                // Error 103111 switches to the SMS flow
                if (TextUtils.isEmpty(message) || !message.contains("103111")) {
                    forwardShowVerifyPage(true);
                    activity.finish();
                } else {
                    checkPermissions(2);
                }
            }
        };
        authClient.setCallback(authCallback);
        // SIM type 2 with SIM state 1 skips step "3" and goes straight to the SEND_SMS path; any
        // other combination runs step "3".
        int subType = simUtils.getSimType();
        if (subType == 2 && simUtils.getSimState() == 1) {
            checkPermissions(2);
        } else {
            authClient.execute("3");
        }
    }

    private void handleVerifyResult(String data) {
        // Success means the parsed result held a non-empty token; the caller then receives the
        // unparsed JSON string.
        if (parseAuthResult(data)) {
            activity.finish();
            if (userCallback != null) {
                userCallback.complete(data);
                userCallback = null;
            }
        } else {
            // On failure, the loading view and buttons are hidden and the view's alternative
            // controls are wired to onClick. securityPhone is shown even if it is null.
            loginView.setLoadingVisible(false);
            loginView.setButtonsVisible(false);
            altLayout = loginView.altLayout;
            altContainer = loginView.altContainer;
            altLayout.setOnClickListener(OneKeyLoginActivity.this);
            otherButton = loginView.otherButton;
            otherButton.setOnClickListener(OneKeyLoginActivity.this);
            phoneText = loginView.phoneText;
            phoneText.setText(securityPhone);
        }
    }

    private void forwardShowVerifyPage(boolean isSmsMode) {
        // Passes the same client and caller callback to the verify page. Opening it with this page
        // as the result receiver lets its isFinish result reach onResult.
        VerifyCodeActivity activity = new VerifyCodeActivity();
        activity.setSmsMode(isSmsMode);
        activity.setCallback(userCallback);
        activity.setAuthClient(authClient);
        activity.showForResult(MobSDK.getContext(), null, this);
    }

    private void requestFallbackAuth() {
        // Step "4" reports through whichever callback is currently attached to authClient.
        authClient.execute("4");
    }

    /**
     * Returns true only when res parses as JSON with a non-empty "token". securityPhone is updated
     * whenever the key is present, even without a token. Malformed JSON returns false and leaves
     * earlier values untouched.
     */
    private boolean parseAuthResult(String res) {
        boolean safeMode = false;
        try {
            JSONObject resJson = new JSONObject(res);
            if (resJson.has("securityPhone")) {
                securityPhone = (String) resJson.get("securityPhone");
            }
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

    public void setAppCredentials(String id, String key) {
        appId = id;
        appKey = key;
    }

    public void setCallback(CmccCallback<String> callback) {
        userCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v == altLayout) {
            altContainer.setVisibility(View.VISIBLE);
            // The shared client's callback is reattached before step "5", so its result comes back
            // to this page's handlers.
            authClient.setCallback(authCallback);
            authClient.execute("5");
        } else if (v == otherButton) {
            forwardShowVerifyPage(false);
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Only the press (action 0, KeyEvent.ACTION_DOWN) is handled, so one back press cancels
        // once and closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            if (userCallback != null) {
                userCallback.cancel();
                userCallback = null;
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Step 1 continues to startAuth whether or not READ_PHONE_STATE was granted.
            startAuth();
        } else if (requestCode == 2) {
            // Only an explicit denial of SEND_SMS opens the SMS verify page. A grant, or an empty
            // result array, runs step "4".
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                forwardShowVerifyPage(true);
                activity.finish();
            } else {
                requestFallbackAuth();
            }
        }
    }

    @Override
    public void onResult(HashMap<String, Object> data) {
        // If this page is already finishing, a pending caller is cancelled. Otherwise only an
        // isFinish value of true closes the page.
        if (activity.isFinishing()) {
            if (userCallback != null) {
                userCallback.cancel();
            } else {
                return;
            }
        } else if (data != null && data.containsKey("isFinish")) {
            boolean finish = false;
            try {
                // The value is read through toString, so Boolean.TRUE or the string "true" both
                // count. Anything else, or a failure here, leaves finish false and the page open.
                finish = Boolean.valueOf(data.get("isFinish").toString());
            } catch (Throwable t) {
            }
            if (!finish) {
                return;
            } else {
                activity.finish();
                if (userCallback == null) {
                    return;
                }
            }
        } else {
            return;
        }
        // Reached after the cancel above, or after closing with a callback still pending; in the
        // second case the callback is dropped without being invoked.
        userCallback = null;
    }
}
