/*
 * Drives profile list scrolling: a running sum of dy in the activity's offset decides whether the
 * head row shows, and reaching the end requests the next page of posts.
 */
package app.ui.listeners.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;

import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;

public class PersonInfoScrollListener extends LoadMoreScrollListener {
    public final PersonInfoActivity activity;

    public PersonInfoScrollListener(PersonInfoActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each event adds its dy, positive down and negative up, so 250 then -50 leaves 200; the
        // head row shows only while the total exceeds scrollDistance.
        activity.offset = activity.offset + dy;
        activity.llHead.setVisibility(activity.offset > activity.scrollDistance ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReachedEnd() {
        if (activity.hasMore) {
            // The page counter moves forward before loadBlogs runs; once hasMore is false no
            // further load is made.
            activity.page++;
            activity.loadBlogs();
        }
    }
}
