/*
 * Opens a CommentPopup for one comment, built from the adapter's activity, its blog id and the
 * bound response. The popup's content slides up from the bottom, and the popup is shown at the
 * bottom of the window that holds the clicked view.
 */
package app.adapter.click;

import com.zenvero.android.petknow.R;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;

import app.ui.popup.CommentPopup;

public class BlogCommentShareClickListener implements View.OnClickListener {

    public final BlogCommentAdapter adapter;
    public final BlogCommentResponse response;

    public BlogCommentShareClickListener(BlogCommentAdapter adapter, BlogCommentResponse response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        CommentPopup popup = new CommentPopup(adapter.activity, adapter.blogId, response);
        // The animation is loaded from the popup's activity and started on the content before the
        // popup is shown, so the slide plays as the popup appears.
        Animation animation = AnimationUtils.loadAnimation(popup.activity, R.anim.slide_from_bottom);
        popup.popupContent.startAnimation(animation);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
