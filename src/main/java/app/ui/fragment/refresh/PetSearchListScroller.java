package app.ui.fragment.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.ui.fragment.home.PetSearchListFragment;

import app.ui.popup.LoadMoreScrollListener;

public class PetSearchListScroller extends LoadMoreScrollListener {
    public final PetSearchListFragment fragment;

    public PetSearchListScroller(PetSearchListFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedEnd() {
        // The page advances only while hasMore is set. It advances before the load, so searchBlogs
        // reads the new page number.
        if (fragment.hasMore) {
            fragment.page++;
            fragment.searchBlogs();
        }
    }
}
