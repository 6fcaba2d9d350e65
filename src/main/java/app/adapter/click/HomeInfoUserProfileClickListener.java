/*
 * Opens the author's profile when a user area in the home list is tapped, passing the id from the
 * post's UserInfo to PersonInfoActivity as "userId".
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

public class HomeInfoUserProfileClickListener implements View.OnClickListener {
	public final HomeInfoAdapter adapter;
	public final MyBlogResponse.UserInfo info;

	public HomeInfoUserProfileClickListener(HomeInfoAdapter adapter, MyBlogResponse.UserInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		// A null adapter.activity or info throws NullPointerException here before the screen
		// opens.
		adapter.activity.startActivity(new Intent(adapter.activity, PersonInfoActivity.class).putExtra("userId", info.getId()));
	}
}
