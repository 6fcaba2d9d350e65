package app.ui.login.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

public class PhoneTextWatcher implements TextWatcher {

    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The phone length is kept in phoneLength, which CodeTextWatcher reads. Login is enabled
     * only for exactly 13 phone characters and 4 code characters.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        activity.phoneLength = editable.length();
        boolean rightPhone = activity.phoneLength == 13;
        boolean rightCode = activity.codeLength == 4;
        activity.tvLogin.setSelected(rightPhone && rightCode);
        activity.tvLogin.setEnabled(rightPhone && rightCode);
    }
}
