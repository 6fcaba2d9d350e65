/*
 * Opens the detail screen for a tapped MyAddAdapter item, choosing the target by its type string.
 * "帖子" and "问答" open BlogDetailActivity, and "文章" opens BlogWebDetailActivity. Both are started
 * for a result with request code 200, carrying the id and a header-adjusted position. Other types
 * open WebActivity titled with the summary, and no result is requested.
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.MyBlogResponse;
import com.zenvero.android.petknow.ui.activity.WebActivity;
import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;
import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;
import com.zenvero.android.petknow.ui.adapter.MyAddAdapter;

public class MyAddBlogClickListener implements View.OnClickListener {
	public final MyAddAdapter adapter;
	public final MyBlogResponse response;
	public final int position;

	public MyAddBlogClickListener(MyAddAdapter adapter, MyBlogResponse response, int position) {
		this.adapter = adapter;
		this.response = response;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// A null type throws NullPointerException in this String switch before any screen starts.
		switch (response.getType()) {
			case "帖子":
			case "问答":
				// Starting from the fragment, when present, sends the result to the fragment.
				// Otherwise the activity both starts the screen and gets the result.
				if (adapter.fragment != null) {
					adapter.fragment.startActivityForResult(new Intent(adapter.activity, BlogDetailActivity.class)
						.putExtra("id", response.get_id())
						.putExtra("position", position - adapter.headerCount), 200);
				} else {
					adapter.activity.startActivityForResult(new Intent(adapter.activity, BlogDetailActivity.class)
						.putExtra("id", response.get_id())
						.putExtra("position", position - adapter.headerCount), 200);
				}
				break;
			case "文章":
				if (adapter.fragment != null) {
					adapter.fragment.startActivityForResult(new Intent(adapter.activity, BlogWebDetailActivity.class)
						.putExtra("id", response.get_id())
						.putExtra("position", position - adapter.headerCount), 200);
				} else {
					adapter.activity.startActivityForResult(new Intent(adapter.activity, BlogWebDetailActivity.class)
						.putExtra("id", response.get_id())
						.putExtra("position", position - adapter.headerCount), 200);
				}
				break;
			// This branch always starts from the activity and sends no position.
			default:
				adapter.activity.startActivity(new Intent(adapter.activity, WebActivity.class)
					.putExtra("title", response.getSummary())
					.putExtra("id", response.get_id()));
				break;
		}
	}
}
