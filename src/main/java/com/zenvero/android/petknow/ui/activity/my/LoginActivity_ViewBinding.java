/*
 * Binds LoginActivity's five fields and three clickable views. The send-code and login views are
 * looked up once and then used both as fields, cast to TextView, and as click targets; the close
 * view takes clicks only. All three share one debouncing listener, so the activity's onViewClicked
 * tells them apart by id. unbind clears the fields, detaches the listener from each view, then
 * drops the views, and it throws on a second call.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.widget.PhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View closeView;
    public View sendCodeView;
    public View loginView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        sendCodeView = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        // castView checks the type of the view already found instead of looking it up again, and
        // names the field in the error if it is not a TextView.
        target.tvSendCode = Utils.castView(sendCodeView, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        target.tvCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tvCodeTime'", TextView.class);
        loginView = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(loginView, R.id.tv_login, "field 'tvLogin'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // A single shared instance. ButterKnife's debouncing flag is static anyway, so one tap
        // briefly blocks every bound click until the posted re-enable runs.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        sendCodeView.setOnClickListener(click);
        loginView.setOnClickListener(click);
        closeView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a second unbind stops at the check above.
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvCodeTime = null;
        target.tvLogin = null;
        sendCodeView.setOnClickListener(null);
        loginView.setOnClickListener(null);
        closeView.setOnClickListener(null);
        sendCodeView = null;
        loginView = null;
        closeView = null;
    }
}
