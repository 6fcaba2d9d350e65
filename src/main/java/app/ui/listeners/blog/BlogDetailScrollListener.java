/*
 * Pages in more comments for the blog detail screen when its list is scrolled to the end.
 */
package app.ui.listeners.blog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.popup.LoadMoreScrollListener;

import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;

public class BlogDetailScrollListener extends LoadMoreScrollListener {
    public final BlogDetailActivity activity;

    public BlogDetailScrollListener(BlogDetailActivity activity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onReachedEnd() {
        if (activity.hasMore) {
            // Pre-increment advances the activity's page counter first, so after page 1 the
            // request is for page 2; nothing is requested once hasMore is false.
            activity.blogPresenter.getCommentList(activity.blogId, "", ++activity.page);
        }
    }
}
