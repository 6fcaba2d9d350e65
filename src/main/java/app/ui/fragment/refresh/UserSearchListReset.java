package app.ui.fragment.refresh;

import com.zenvero.android.petknow.ui.fragment.home.UserSearchListFragment;

public class UserSearchListReset implements Runnable {
    public final UserSearchListFragment fragment;

    public UserSearchListReset(UserSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Page goes back to 1 before the load so searchUsers requests the first page again.
        fragment.page = 1;
        fragment.searchUsers();
    }
}
