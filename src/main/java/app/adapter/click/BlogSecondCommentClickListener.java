/*
 * Click listener holding a BlogSecondCommentAdapter. Its onClick body is empty, so clicks routed
 * to it take no action.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.BlogSecondCommentAdapter;

public class BlogSecondCommentClickListener implements View.OnClickListener {

    public final BlogSecondCommentAdapter adapter;

    public BlogSecondCommentClickListener(BlogSecondCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
