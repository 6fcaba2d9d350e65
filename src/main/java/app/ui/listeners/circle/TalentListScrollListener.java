/*
 * Loads the next page of the talent list when scrolling reaches the end, advancing the page
 * counter before calling loadData and stopping once hasMore is false.
 */
package app.ui.listeners.circle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;

import com.zenvero.android.petknow.ui.activity.circle.TalentListActivity;

public class TalentListScrollListener extends LoadMoreScrollListener {
    public final TalentListActivity activity;

    public TalentListScrollListener(TalentListActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onReachedEnd() {
        if (activity.hasMore) {
            activity.page++;
            activity.loadData();
        }
    }
}
