/*
 * Handles the follow button on a row of the home feed. Each listener is built for one row with the
 * author, the follow state shown when the row was bound, and the row's adapter position. A click
 * either opens login, or sends one follow or unfollow through the adapter's followPresenter and
 * then records the row in the adapter's selectedPosition.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

import java.util.HashMap;

public class HomeInfoUserFollowClickListener implements View.OnClickListener {
	public final HomeInfoAdapter adapter;
	public final MyBlogResponse.UserInfo info;
	public final boolean following;
	public final int position;

	public HomeInfoUserFollowClickListener(HomeInfoAdapter adapter, MyBlogResponse.UserInfo info, boolean following, int position) {
		this.adapter = adapter;
		this.info = info;
		this.following = following;
		this.position = position;
	}

	/**
	 * A logged-out user is sent to login. No request goes out through followPresenter and
	 * selectedPosition is unchanged.
	 */
	@Override
	public void onClick(View view) {
		if (!AppUtils.isLoggedIn()) {
			adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		// The request map carries only the author's id, under "id".
		map.put("id", info.getId());
		// following is fixed at construction: true unfollows the author, false follows.
		if (following) {
			adapter.followPresenter.unfollow(map);
		} else {
			adapter.followPresenter.follow(map);
		}
		// This stores a data index. Position 3 with 1 header gives 2.
		adapter.selectedPosition = position - adapter.headerCount;
	}
}
