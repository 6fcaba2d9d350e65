/*
 * On the result screen, a keyboard search with non-empty text hides the keyboard and sends a
 * "search_list_refresh" broadcast carrying the query as "word", instead of starting another
 * screen. Empty text shows a toast and returns false.
 */
package app.ui.listeners.blog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util2.AppUtils;
import com.zenvero.android.petknow.ui.activity.home.SearchResultActivity;

public class SearchResultEditorListener implements TextView.OnEditorActionListener {

    public final SearchResultActivity activity;

    public SearchResultEditorListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
            String text = activity.et.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                activity.showToast("搜索不能为空");
                return false;
            }
            AppUtils.hideKeyboard(activity.et);
            //刷新列表
            Intent intent = new Intent("search_list_refresh");
            intent.putExtra("word", text);
            // sendBroadcast returns at once, so true is returned before any receiver has handled
            // the new word.
            activity.sendBroadcast(intent);
        }
        return handled;
    }
}
