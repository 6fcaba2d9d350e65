/*
 * Likes or unlikes an article row of MyAddAdapter. A logged-out user goes to LoginActivity.
 * Otherwise a map of the item id and type "文章" goes to the adapter's presenter, and the row's data
 * index is saved in likedPosition.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.MyAddAdapter;

import java.util.HashMap;

public class MyAddArticleLikeClickListener implements View.OnClickListener {
	public final MyAddAdapter adapter;
	public final MyBlogResponse response;
	public final boolean isLiked;
	public final int position;

	public MyAddArticleLikeClickListener(MyAddAdapter adapter, MyBlogResponse response, boolean isLiked, int position) {
		this.adapter = adapter;
		this.response = response;
		this.isLiked = isLiked;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!AppUtils.isLoggedIn()) {
			adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
			// Returning early skips both the presenter call and the likedPosition update.
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("id", response.get_id());
		map.put("type", "文章");
		// isLiked is fixed at construction: true calls unlike, false calls like.
		if (isLiked) {
			adapter.presenter.unlike(map);
		} else {
			adapter.presenter.like(map);
		}
		// The stored index excludes header rows, e.g. position 2 with headerCount 1 stores 1.
		adapter.likedPosition = position - adapter.headerCount;
	}
}
