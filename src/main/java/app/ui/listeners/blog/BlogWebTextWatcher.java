/*
 * Enables the web blog detail submit button only while the comment field holds text, switching its
 * background between two drawables to match.
 */
package app.ui.listeners.blog;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;

public class BlogWebTextWatcher implements TextWatcher {
    public final BlogWebDetailActivity activity;

    public BlogWebTextWatcher(BlogWebDetailActivity activity) {this.activity = activity;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so deleting the last character disables the button again.
        if (editable.length() > 0) {
            activity.tvSubmit.setEnabled(true);
            activity.tvSubmit.setBackgroundResource(2131230821);
        } else {
            activity.tvSubmit.setEnabled(false);
            activity.tvSubmit.setBackgroundResource(2131230820);
        }
    }
}
