/*
 * Loads the next page of the home blog list when its RecyclerView scrolls to the end.
 */
package app.ui.fragment.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

import app.ui.popup.LoadMoreScrollListener;

public class HomeScrollListener extends LoadMoreScrollListener {
    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedEnd() {
        // No request once hasMore is false; page rises before loadBlogList so that call reads the
        // new number.
        if (fragment.hasMore) {
            fragment.page++;
            fragment.loadBlogList();
        }
    }
}
