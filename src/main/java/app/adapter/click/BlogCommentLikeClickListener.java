/*
 * Toggles the like state of a top-level blog comment. A logged-out user is sent to the login
 * screen instead. A logged-in user triggers the adapter's like presenter with the comment's id and
 * the "评论" type, and the adapter records which data index changed.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;

import app.util.AppUtils;

import java.util.HashMap;

public class BlogCommentLikeClickListener implements View.OnClickListener {

    public final BlogCommentAdapter adapter;
    public final BlogCommentResponse response;
    /**
     * Fixed at construction and never re-read here, so it alone decides whether a click unlikes or
     * likes.
     */
    public final boolean isLiked;
    public final int position;

    public BlogCommentLikeClickListener(BlogCommentAdapter adapter, BlogCommentResponse response, boolean isLiked, int position) {
        this.adapter = adapter;
        this.response = response;
        this.isLiked = isLiked;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isLoggedIn()) {
            adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
            // Returning here means no like request is sent without a login.
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", response.get_id());
        map.put("type", "评论");
        // Liked comments are unliked and others liked, both with the same id/type map.
        if (isLiked) {
            adapter.likePresenter.unlike(map);
        } else {
            adapter.likePresenter.like(map);
        }
        // Converts the adapter position to a data index by dropping header rows. For example,
        // position 3 with headerCount 1 gives selectedPosition 2. The value is set after the
        // request is issued.
        adapter.selectedPosition = position - adapter.headerCount;
    }
}
