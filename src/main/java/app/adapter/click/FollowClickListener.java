/*
 * Click listener holding a FollowAdapter. Its onClick body is empty, so clicks routed to it do
 * nothing.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.FollowAdapter;

public class FollowClickListener implements View.OnClickListener {

    public final FollowAdapter adapter;

    public FollowClickListener(FollowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
