/*
 * Wires the login screen to UserController. It registers itself as the controller's code and login
 * listener before any request, installs the phone filter and the two length watchers, and turns
 * the three clicks into controller calls that carry maps of form values. The send-code tap checks
 * the digit count first. The login tap sends whatever is typed, because the button can only be
 * enabled by the watchers.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.widget.PhoneEditText;

import java.util.HashMap;
import java.util.Map;

import android.text.InputFilter;

import app.main.client.core.view.UserView;
import app.mvp.UserController;
import app.petknow.main.core.view.LoginView;
import app.ui.listeners.BaseActivity;
import app.ui.login.watcher.CodeTextWatcher;
import app.ui.login.watcher.PhoneTextWatcher;
import app.ui.popup.PhoneNumberFilter;
import app.util.AppUtils;
import app.view.PetView;

/**
 * SMS login: the phone number (grouped 3-4-4), a 4-digit code sent by SMS with a countdown, and
 * the login, which stores the token and closes. UserController reports the code to smsCodeView
 * and the login to loginView; the upload token comes back to saveQiniuToken.
 */
public class LoginActivity extends BaseActivity implements UserView, PetView, LoginView {

    @BindView(R.id.et_phone)
    public PhoneEditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.tv_code_time)
    public TextView tvCodeTime;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    /** The phone field's length, kept by PhoneTextWatcher: 13 when a whole number is typed. */
    public int phoneLength;
    /** The code field's length, kept by CodeTextWatcher: 4 when a whole code is typed. */
    public int codeLength;
    public Context context;
    /**
     * One controller lives as long as the screen and is reused for every request it sends.
     */
    public UserController controller = new UserController();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        context = this;
        // Registered in onCreate, before any click can send a request, so the answers to both
        // requests reach this screen.
        controller.smsCodeView = this;
        controller.loginView = this;
        // The filter is handed the field itself, so it can tell the field's own regrouping,
        // recorded in lastText, from the user's typing.
        etPhone.setFilters(new InputFilter[]{new PhoneNumberFilter(etPhone)});
        etPhone.addTextChangedListener(new PhoneTextWatcher(this));
        etCode.addTextChangedListener(new CodeTextWatcher(this));
        // Login stays off until both watchers see a whole number and code.
        tvLogin.setEnabled(false);
    }

    @OnClick({R.id.iv_close, R.id.tv_send_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_send_code:
                // Counts digits without the spaces: a whole number, shown as 13 characters with
                // two spaces, gives 11. Any other count stops here with a toast and no request.
                if (etPhone.getPhoneText().length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                Map<String, Object> phone = new HashMap<>();
                // The request carries the bare digits under the key mobile, not the grouped text.
                phone.put("mobile", etPhone.getPhoneText());
                controller.sendSmsCode(phone);
                break;
            case R.id.tv_login:
                Map<String, Object> login = new HashMap<>();
                login.put("mobile", etPhone.getPhoneText());
                // The code is sent exactly as typed, without trimming.
                login.put("code", etCode.getText().toString());
                controller.loginBySms(login);
                break;
            default:
                break;
        }
    }

    @Override
    public void saveQiniuToken(Object token) {
        // Kept under its own key, apart from the session token that a login stores.
        AppUtils.putPreference("sp_token_qiniu", token);
    }
}
