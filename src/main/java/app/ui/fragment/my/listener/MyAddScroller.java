/*
 * Fetches the next page of the MyAddFragment blog list once its RecyclerView scrolls to the end.
 */
package app.ui.fragment.my.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.ui.fragment.my.MyAddFragment;

import app.ui.popup.LoadMoreScrollListener;

public class MyAddScroller extends LoadMoreScrollListener {
    public final MyAddFragment fragment;

    public MyAddScroller(MyAddFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedEnd() {
        // No request once hasMore is false; page increments first so fetchBlogs sees it.
        if (fragment.hasMore) {
            fragment.page++;
            fragment.fetchBlogs();
        }
    }
}
