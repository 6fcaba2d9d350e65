/*
 * Forwards a click on a comment row to the adapter's item click listener, passing the view and the
 * Integer position taken from the view's tag. Nothing happens while no listener is set.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;

public class BlogCommentItemClickListener implements View.OnClickListener {

    public final BlogCommentAdapter adapter;

    public BlogCommentItemClickListener(BlogCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            // The view's tag must hold an Integer row position, set when the row was bound.
            adapter.itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
}
