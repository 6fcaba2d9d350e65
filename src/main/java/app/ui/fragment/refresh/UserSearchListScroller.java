package app.ui.fragment.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvero.android.petknow.ui.fragment.home.UserSearchListFragment;

import app.ui.popup.LoadMoreScrollListener;

public class UserSearchListScroller extends LoadMoreScrollListener {
    public final UserSearchListFragment fragment;

    public UserSearchListScroller(UserSearchListFragment fragment, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onReachedEnd() {
        // The page advances only while hasMore is set. It advances before the load, so searchUsers
        // reads the new page number.
        if (fragment.hasMore) {
            fragment.page++;
            fragment.searchUsers();
        }
    }
}
