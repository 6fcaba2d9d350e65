package app.ui.popup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 动态字数限制
 */
public class TextLengthLimiter implements TextWatcher {
    //最大输入长度
    public int maxLength = 16;

    public int selectionStart, selectionEnd;
    public EditText editText;


    public TextLengthLimiter(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // Removed while editing so setText below does not re-enter this method.
        editText.removeTextChangedListener(this);
        if (!TextUtils.isEmpty(s.toString())) {
            // Deletes the character before the cursor until the weighted length fits; with nothing
            // before the cursor (text set in code), the last one. For example, nine CJK characters
            // weigh 18, so with maxLength 16 one is removed.
            while (measureLength(s.toString()) > maxLength) {
                if (selectionStart <= 0) {
                    selectionStart = selectionEnd = s.length();
                }
                s.delete(--selectionStart, selectionEnd--);
            }
        }
        editText.setText(s);
        editText.setSelection(selectionStart);
        editText.addTextChangedListener(this);
    }

    public static int measureLength(String text) {
        char[] code = text.toCharArray();
        int len = 0;
        for (char c : code) {
            // The first two ranges lie inside c >= 0x80, so every non-ASCII char weighs 2. For
            // example, "ab宠" weighs 4.
            if (c >= 0x2E80 && c <= 0xFE4F ||
                    c >= 0xA13F && c <= 0xAA40 ||
                    c >= 0x80) {//是中文或者全角标符
                len += 2;
            } else {
                len += 1;
            }
        }
        return len;
    }
}
