/*
 * Writes 1 into the fragment's page counter before calling loadFollowData. A retry after scrolling
 * to page 4 therefore starts over at page 1; FollowEndlessScroll advances the same counter.
 */
package app.fragment.callback;

import com.zenvero.android.petknow.ui.fragment.circle.PetFollowFragment;

/**
 * The retry button's delayed reload: back to the first page, as a pull-to-refresh does.
 */
public class FollowRefreshTask implements Runnable {

    public final PetFollowFragment fragment;

    public FollowRefreshTask(PetFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.page = 1;
        fragment.loadFollowData();
    }
}
