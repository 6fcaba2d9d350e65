/*
 * Regroups the text after every edit. A watcher added in the constructor strips the spaces,
 * inserts one before the fourth and the eighth digit, and writes the result back only when it
 * differs, which ends the rewrite instead of looping. getPhoneText gives the bare digits that
 * requests use.
 */
package com.zenvero.android.petknow.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits grouped 3-4-4 ("138 0000 0000", 13 characters).
 */
public class PhoneEditText extends AppCompatEditText {

    /** The text this field last set itself; PhoneNumberFilter lets it through unchanged. */
    public String lastText = "";

    public PhoneEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String digits = editable.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before indexes 3 and 7, so 13800000000 becomes 138 0000 0000. Any
                    // digit past the eleventh is appended with no further space.
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                String text = grouped.toString();
                // Equal text means the field is already grouped. The replace below fires this
                // watcher again, and this check ends that second pass.
                if (!text.equals(editable.toString())) {
                    // Replaced in place, so the watchers after this one see the grouped text too.
                    lastText = text;
                    editable.replace(0, editable.length(), text);
                    // The cursor is put at the end after a rewrite, even when the edit was made in
                    // the middle.
                    setSelection(editable.length());
                }
            }
        });
    }

    /** The number's digits, without the grouping spaces. */
    public String getPhoneText() {
        return String.valueOf(getText()).replace(" ", "");
    }
}
