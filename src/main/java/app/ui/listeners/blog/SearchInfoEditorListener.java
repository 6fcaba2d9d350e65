/*
 * Handles the keyboard search action on the search screen. Empty input is rejected with a toast.
 * Otherwise the query is put at the front of a local history capped at 20 entries, the history is
 * saved to the "local_search" preference as one string joined with "※", and the result screen
 * opens with the query. Other editor actions are left unhandled and return false.
 */
package app.ui.listeners.blog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.AppUtils;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.activity.home.SearchResultActivity;

import java.util.List;

public class SearchInfoEditorListener implements TextView.OnEditorActionListener {

    public final SearchInfoActivity activity;

    public SearchInfoEditorListener(SearchInfoActivity activity) {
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
                // Returns false even for a search action, so the empty query is not reported as
                // consumed.
                return false;
            }
            //存储本地搜索历史
            if (activity.lCount == 0) {
                // With no earlier history, the single query is stored as-is, with no separator,
                // and starts the history that later searches on this opening add to.
                activity.historyList.clear();
                activity.historyList.add(text);
                AppUtils.putPreference("local_search", text);
            } else {
                String newString = "";
                List<String> searchHistory = activity.historyList;
                // Below 20 entries, the query is prepended and the whole list rejoined. For
                // example, history [b, a] with query c stores "c※b※a". No check removes an earlier
                // copy, so a repeated query appears twice.
                if (activity.lCount < 20) {
                    searchHistory.add(0, text);
                    for (int i = 0; i < activity.historyList.size(); i++) {
                        if (i == 0) {
                            newString = activity.historyList.get(i);
                        } else {
                            newString += "※" + activity.historyList.get(i);
                        }
                    }
                } else {
                    // With 20 entries, the one at index 19 is dropped before the new query is
                    // prepended, so the list stays at 20.
                    searchHistory.remove(19);
                    activity.historyList.add(0, text);
                    for (int i = 0; i < activity.historyList.size(); i++) {
                        if (i == 0) {
                            newString = activity.historyList.get(i);
                        } else {
                            newString += "※" + activity.historyList.get(i);
                        }
                    }
                }
                AppUtils.putPreference("local_search", newString);
            }
            // lCount follows the list size after each search, which decides the branch taken by
            // the next search.
            activity.lCount = activity.historyList.size();
            //跳转搜索结果页面
            activity.startActivity(new Intent(activity.context, SearchResultActivity.class).putExtra("word", text));
        }
        return handled;
    }
}
