/*
 * Click listener holding a FollowUserAdapter. Its onClick body is empty, so clicks routed to it do
 * nothing.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.FollowUserAdapter;

public class FollowUserClickListener implements View.OnClickListener {

    public final FollowUserAdapter adapter;

    public FollowUserClickListener(FollowUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
