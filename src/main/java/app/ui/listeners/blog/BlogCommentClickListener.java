/*
 * Handles taps on a comment in the blog detail list: guests are sent to login, while a signed-in
 * user starts a reply to that comment.
 */
package app.ui.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;

public class BlogCommentClickListener implements BlogCommentAdapter.OnItemClickListener {
    public final BlogDetailActivity activity;

    public BlogCommentClickListener(BlogDetailActivity activity) {this.activity = activity;}

    @Override
    public void onItemClick(View view, int position) {
        if (!AppUtils.isLoggedIn()) {
            activity.startActivity(new Intent(activity.context, LoginActivity.class));
        } else {
            // Stores the tapped comment's id as the reply parent, shows the input row and opens
            // the keyboard on its text field; position indexes the activity's comments list
            // directly.
            activity.replyParentId = activity.comments.get(position).get_id();
            activity.rlCommentAdd.setVisibility(View.VISIBLE);
            app.util2.AppUtils.showKeyboard(activity.etContent);
        }
    }
}
