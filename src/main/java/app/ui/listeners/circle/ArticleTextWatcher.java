package app.ui.listeners.circle;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;

public class ArticleTextWatcher implements TextWatcher {
    public final ArticleAddActivity activity;
    public CharSequence previousText;
    public int selectionStart, selectionEnd;

    public ArticleTextWatcher(ArticleAddActivity activity) {this.activity = activity;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the latest text so afterTextChanged can check it against the 500-character cap.
        previousText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // The counter reads length over the cap, e.g. "120/500".
        activity.tvNum.setText(length + "/500");

        selectionStart = activity.etContent.getSelectionStart();
        selectionEnd = activity.etContent.getSelectionEnd();

        // Over the cap, removes the character before the cursor through the selection end (the
        // last one when the cursor is at the start), then puts the text back into the field and
        // the cursor where the deletion left it.
        if (previousText.length() > 500) {
            if (selectionStart <= 0) {
                selectionStart = selectionEnd = s.length();
            }
            // kept here: the nested calls that the deletion and setText make reset the fields
            int cursor = selectionStart - 1;
            s.delete(cursor, selectionEnd);
            activity.etContent.setText(s);
            activity.etContent.setSelection(Math.min(cursor, s.length()));
        }
    }
}
