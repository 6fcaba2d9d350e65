/*
 * page is incremented before loadFollowData is called, so the load sees the new value: page 2
 * becomes 3. The hasMore flag and page counter belong to PetFollowFragment and are shared with
 * FollowRefreshTask, which resets page.
 */
package app.fragment.callback;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;

import com.zenvero.android.petknow.ui.fragment.circle.PetFollowFragment;

/**
 * Loads the follow feed's next page at the end of the list while there is more.
 */
public class FollowEndlessScroll extends LoadMoreScrollListener {

    public final PetFollowFragment fragment;

    public FollowEndlessScroll(PetFollowFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedEnd() {
        if (fragment.hasMore) {
            fragment.page++;
            fragment.loadFollowData();
        }
    }
}
