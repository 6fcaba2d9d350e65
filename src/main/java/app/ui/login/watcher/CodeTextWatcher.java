package app.ui.login.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvero.android.petknow.ui.activity.my.LoginActivity;

public class CodeTextWatcher implements TextWatcher {

    public final LoginActivity activity;

    public CodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Mirrors PhoneTextWatcher: the code length is kept in codeLength. Both watchers must use
     * the same 13/4 thresholds, or the button state depends on which field changed last.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        activity.codeLength = editable.length();
        boolean rightPhone = activity.phoneLength == 13;
        boolean rightCode = activity.codeLength == 4;
        activity.tvLogin.setSelected(rightPhone && rightCode);
        activity.tvLogin.setEnabled(rightPhone && rightCode);
    }
}
