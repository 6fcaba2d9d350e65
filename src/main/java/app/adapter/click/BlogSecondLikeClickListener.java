/*
 * Applies the same like/unlike flow as for top-level comments to a child reply. A logged-out user
 * goes to login. Otherwise the adapter's like presenter gets the child's id, and the adapter's
 * selectedPosition is set.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.BlogSecondCommentAdapter;

import app.util.AppUtils;

import java.util.HashMap;

public class BlogSecondLikeClickListener implements View.OnClickListener {

    public final BlogSecondCommentAdapter adapter;
    public final BlogCommentResponse.Children children;
    public final boolean isLiked;
    public final int position;

    public BlogSecondLikeClickListener(BlogSecondCommentAdapter adapter,
                                       BlogCommentResponse.Children children,
                                       boolean isLiked,
                                       int position) {
        this.adapter = adapter;
        this.children = children;
        this.isLiked = isLiked;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isLoggedIn()) {
            // The login screen is started from the adapter's context rather than an activity
            // field.
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", children.get_id());
        // The type value matches the one used for top-level comments, so only the id tells the
        // presenter which entry is meant.
        map.put("type", "评论");
        if (isLiked) {
            adapter.likePresenter.unlike(map);
        } else {
            adapter.likePresenter.like(map);
        }
        // Header rows are subtracted from the position. With headerCount 0, the stored index
        // equals the position.
        adapter.selectedPosition = position - adapter.headerCount;
    }
}
