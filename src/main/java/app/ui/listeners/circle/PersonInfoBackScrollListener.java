/*
 * Drives scrolling on the back-navigation profile screen. It sums vertical scroll into the
 * activity's offset, shows the head bar once that offset passes scrollDistance, and loads the next
 * page of posts at the end of the list.
 */
package app.ui.listeners.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;

import com.zenvero.android.petknow.ui.activity.circle.PersonInfoBackActivity;

public class PersonInfoBackScrollListener extends LoadMoreScrollListener {
    public final PersonInfoBackActivity activity;

    public PersonInfoBackScrollListener(PersonInfoBackActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling down adds and scrolling up subtracts, so 300 then -100 gives 200; the head row
        // is visible only while that total exceeds scrollDistance.
        activity.offset = activity.offset + dy;
        activity.llHead.setVisibility(activity.offset > activity.scrollDistance ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReachedEnd() {
        if (activity.hasMore) {
            // page is advanced before loadBlogs is called, and nothing happens once hasMore is
            // false.
            activity.page++;
            activity.loadBlogs();
        }
    }
}
