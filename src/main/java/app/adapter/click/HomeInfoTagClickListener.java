/*
 * Opens the topic listing for a tag tapped in the home list, starting TopicTypeActivity from the
 * adapter's activity with the tag's topic as the "type" extra.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.circle.TopicTypeActivity;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

public class HomeInfoTagClickListener implements View.OnClickListener {
	public final HomeInfoAdapter adapter;
	public final MyBlogResponse.Tag tag;

	public HomeInfoTagClickListener(HomeInfoAdapter adapter, MyBlogResponse.Tag tag) {
		this.adapter = adapter;
		this.tag = tag;
	}

	@Override
	public void onClick(View view) {
		// The tag is read at click time, so a null tag throws NullPointerException before anything
		// opens.
		adapter.activity.startActivity(new Intent(adapter.activity, TopicTypeActivity.class).putExtra("type", tag.getTopic()));
	}
}
