/*
 * Likes or unlikes an article in the home list. The login check comes first. Then a map with the
 * item id and type "文章" goes to the adapter's likePresenter, and the tapped row's data index is
 * saved on the adapter.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

import java.util.HashMap;

public class HomeInfoArticleLikeClickListener implements View.OnClickListener {
	public final HomeInfoAdapter adapter;
	public final MyBlogResponse response;
	public final boolean isLiked;
	public final int position;

	public HomeInfoArticleLikeClickListener(HomeInfoAdapter adapter, MyBlogResponse response, boolean isLiked, int position) {
		this.adapter = adapter;
		this.response = response;
		this.isLiked = isLiked;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// Returning here leaves selectedPosition untouched, so no row index is recorded when the
		// user is sent to log in.
		if (!AppUtils.isLoggedIn()) {
			adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
			return;
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("id", response.get_id());
		map.put("type", "文章");
		// isLiked is fixed at construction: true calls unlike, false calls like, with type "文章".
		if (isLiked) {
			adapter.likePresenter.unlike(map);
		} else {
			adapter.likePresenter.like(map);
		}
		// Subtracts header rows to turn the view position into a data index, e.g. position 5 with
		// headerCount 2 gives 3.
		adapter.selectedPosition = position - adapter.headerCount;
	}
}
