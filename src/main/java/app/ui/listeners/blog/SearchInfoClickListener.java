/*
 * Click handler bound to one search word; a tap opens the search results screen and passes that
 * word as the "word" extra.
 */
package app.ui.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.activity.home.SearchResultActivity;

public class SearchInfoClickListener implements View.OnClickListener {
    public final SearchInfoActivity activity;
    public final String word;

    public SearchInfoClickListener(SearchInfoActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        // Builds the Intent from the activity's context field and starts it through the activity
        // itself.
        activity.startActivity(new Intent(activity.context, SearchResultActivity.class).putExtra("word", word));
    }
}
