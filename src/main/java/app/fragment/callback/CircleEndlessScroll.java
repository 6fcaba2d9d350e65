/*
 * page is incremented before loadBlogs is called, so the load sees the new value: page 3 becomes
 * 4, and loadBlogs then reads 4. The hasMore flag, the page counter and loadBlogs belong to the
 * fragment and are shared with CircleRefreshTask, which resets page.
 */
package app.fragment.callback;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;

import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;

/**
 * Loads the circle's next page at the end of the list while there is more.
 */
public class CircleEndlessScroll extends LoadMoreScrollListener {

    public final PetCircleListFragment fragment;

    public CircleEndlessScroll(PetCircleListFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedEnd() {
        if (fragment.hasMore) {
            fragment.page++;
            fragment.loadBlogs();
        }
    }
}
