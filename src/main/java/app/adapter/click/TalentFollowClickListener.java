/*
 * Handles the follow button on a talent row, in the same way as the home feed's listener but over
 * TalentAdapter's presenter and context. Each listener is built for one row with its user, the
 * follow state shown when bound and the adapter position. A logged-in click sends one follow or
 * unfollow keyed by that user's id, then records the row in selectedPosition.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.TalentAdapter;

import java.util.HashMap;

public class TalentFollowClickListener implements View.OnClickListener {
	public final TalentAdapter adapter;
	public final TalentListResponse response;
	public final boolean following;
	public final int position;

	public TalentFollowClickListener(TalentAdapter adapter, TalentListResponse response, boolean following, int position) {
		this.adapter = adapter;
		this.response = response;
		this.following = following;
		this.position = position;
	}

	/**
	 * A logged-out user is sent to login. No request is sent and selectedPosition is left
	 * unchanged.
	 */
	@Override
	public void onClick(View view) {
		if (!AppUtils.isLoggedIn()) {
			adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		// Only the talent's id goes into the request, under "id".
		map.put("id", response.getId());
		// following is fixed at construction: true unfollows, false follows.
		if (following) {
			adapter.presenter.unfollow(map);
		} else {
			adapter.presenter.follow(map);
		}
		// This stores a data index. Position 2 with 1 header gives 1.
		adapter.selectedPosition = position - adapter.headerCount;
	}
}
