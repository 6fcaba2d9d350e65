/*
 * Limits what can be typed into a PhoneEditText: a lone space or newline, any insertion at offset
 * 13, and any input once the phone text has 11 characters are dropped.
 */
package app.ui.popup;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.zenvero.android.petknow.ui.widget.PhoneEditText;

public class PhoneNumberFilter implements InputFilter {

    public final PhoneEditText phoneInput;

    public PhoneNumberFilter(PhoneEditText phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Text equal to the field's lastText passes through; returning null keeps the source as
        // given.
        if (TextUtils.equals(source, phoneInput.lastText)) return null;
        // Returning an empty string discards the insertion.
        if (" ".equals(source.toString()) || source.toString().contentEquals("\n")||dstart==13) {
            return "";
        }else{
            // Once getPhoneText already has 11 characters, further input is dropped.
            if ((phoneInput.getPhoneText().toString()).length()==11){
                return "";
            }
        }
        return null;
    }

}
