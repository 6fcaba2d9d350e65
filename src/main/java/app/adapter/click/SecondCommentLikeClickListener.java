/*
 * Likes or unlikes a comment in the SecondCommentAdapter list. A logged-out user is sent to
 * LoginActivity. Otherwise the id and type "评论" go to the adapter's presenter, and the row's data
 * index is kept in selectedPosition.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.BlogCommentResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.SecondCommentAdapter;

import java.util.HashMap;

public class SecondCommentLikeClickListener implements View.OnClickListener {
	public final SecondCommentAdapter adapter;
	public final BlogCommentResponse response;
	public final boolean isLiked;
	public final int position;

	public SecondCommentLikeClickListener(SecondCommentAdapter adapter, BlogCommentResponse response, boolean isLiked, int position) {
		this.adapter = adapter;
		this.response = response;
		this.isLiked = isLiked;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The login check runs before the map is built, so a logged-out tap sends no request and
		// stores no index.
		if (!AppUtils.isLoggedIn()) {
			adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("id", response.get_id());
		map.put("type", "评论");
		// isLiked is fixed at construction: true calls unlike, false calls like, with type "评论".
		if (isLiked) {
			adapter.presenter.unlike(map);
		} else {
			adapter.presenter.like(map);
		}
		// For example, position 4 with headerCount 1 stores 3. It is written right after the
		// presenter call returns.
		adapter.selectedPosition = position - adapter.headerCount;
	}
}
