/*
 * Follows or unfollows a listed user on tap. A logged-out user is sent to LoginActivity instead.
 * Otherwise the adapter's presenter gets a map holding the user id, and the adapter records which
 * row was acted on.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.FollowUserAdapter;

import java.util.HashMap;

public class FollowUserToggleClickListener implements View.OnClickListener {
	public final FollowUserAdapter adapter;
	public final TalentListResponse response;
	/**
	 * Fixed when the listener is built: true picks unfollow and false picks follow, whatever the
	 * state is when tapped.
	 */
	public final boolean following;
	public final int position;

	public FollowUserToggleClickListener(FollowUserAdapter adapter, TalentListResponse response, boolean following, int position) {
		this.adapter = adapter;
		this.response = response;
		this.following = following;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!AppUtils.isLoggedIn()) {
			adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("id", response.getId());
		if (following) {
			adapter.presenter.unfollow(map);
		} else {
			adapter.presenter.follow(map);
		}
		// Stores the data index without header rows in the adapter's selectedIndex, e.g. position
		// 3 with headerCount 1 gives 2. It is set only on the logged-in path, after the presenter
		// call.
		adapter.selectedIndex = position - adapter.headerCount;
	}
}
