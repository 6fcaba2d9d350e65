/*
 * Writes 1 into the fragment's page counter before calling loadBlogs. A retry after scrolling to
 * page 5 therefore starts over at page 1 instead of going on. CircleEndlessScroll advances the
 * same counter.
 */
package app.fragment.callback;

import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;

/**
 * The retry button's delayed reload: back to the first page, as a pull-to-refresh does.
 */
public class CircleRefreshTask implements Runnable {

    public final PetCircleListFragment fragment;

    public CircleRefreshTask(PetCircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.page = 1;
        fragment.loadBlogs();
    }
}
