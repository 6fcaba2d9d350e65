/*
 * Handles taps on a comment in the web blog detail list: guests go to the login screen, and
 * signed-in users begin a reply to that comment.
 */
package app.ui.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;

public class BlogWebCommentClickListener implements BlogCommentAdapter.OnItemClickListener {
    public final BlogWebDetailActivity activity;

    public BlogWebCommentClickListener(BlogWebDetailActivity activity) {this.activity = activity;}

    @Override
    public void onItemClick(View view, int position) {
        if (!AppUtils.isLoggedIn()) {
            activity.startActivity(new Intent(activity.context, LoginActivity.class));
        } else {
            // Saves the tapped comment's id as parentId, reveals the input row and raises the
            // keyboard on its field; position indexes the activity's comments list.
            activity.parentId = activity.comments.get(position).get_id();
            activity.rlCommentAdd.setVisibility(View.VISIBLE);
            app.util2.AppUtils.showKeyboard(activity.etContent);
        }
    }
}
