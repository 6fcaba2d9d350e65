/*
 * Opens the search result screen for one hot search word. The word from the bound response is
 * passed as the "word" extra, and each hot item has its own listener holding its response.
 */
package app.ui.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.SearchHotListResponse;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.activity.home.SearchResultActivity;

public class SearchHotClickListener implements View.OnClickListener {

    public final SearchInfoActivity activity;
    public final SearchHotListResponse response;

    public SearchHotClickListener(SearchInfoActivity activity, SearchHotListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        // The intent is built with the activity's context field, while startActivity is called on
        // the activity itself.
        activity.startActivity(new Intent(activity.context, SearchResultActivity.class).putExtra("word", response.getWord()));
    }
}
