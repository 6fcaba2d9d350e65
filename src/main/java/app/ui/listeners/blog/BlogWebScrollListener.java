/*
 * Tracks how far the web blog detail list has scrolled in order to toggle a floating header, and
 * requests the next page of comments at the end of the list.
 */
package app.ui.listeners.blog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;
import app.util.AppUtils;

import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;

public class BlogWebScrollListener extends LoadMoreScrollListener {
    public final BlogWebDetailActivity activity;

    public BlogWebScrollListener(BlogWebDetailActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Computed once, on the first scroll while it is still 0: the header bar's bottom edge
        // plus 16 dp converted to pixels.
        if (activity.headerBottom == 0) {
            activity.headerBottom = activity.headerBar.getBottom() + AppUtils.dpToPx(activity.context, 16.0F);
        }

        // scrollOffset sums dy into total scroll distance. The floating header shows only past
        // headerBottom.
        activity.scrollOffset = activity.scrollOffset + dy;
        activity.rlHead.setVisibility(activity.scrollOffset > activity.headerBottom ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onReachedEnd() {
        if (activity.hasMore) {
            // The page counter is pre-incremented, so the request asks for the page after the last
            // one loaded; requests stop once hasMore is false.
            activity.blogPresenter.loadComments(activity.blogId, "", ++activity.page);
        }
    }
}
