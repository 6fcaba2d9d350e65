/*
 * Opens a user's profile when a row in the talent list is tapped, starting PersonInfoActivity from
 * the adapter's context with the row's id as "userId".
 */
package app.adapter.click;

import android.content.Intent;
import android.view.View;

import com.zenvero.android.petknow.bean.response.TalentListResponse;
import com.zenvero.android.petknow.ui.activity.circle.PersonInfoActivity;
import com.zenvero.android.petknow.ui.adapter.TalentAdapter;

public class TalentProfileClickListener implements View.OnClickListener {
	public final TalentAdapter adapter;
	public final TalentListResponse response;

	public TalentProfileClickListener(TalentAdapter adapter, TalentListResponse response) {
		this.adapter = adapter;
		this.response = response;
	}

	@Override
	public void onClick(View view) {
		// The response is read at tap time, so a null response throws NullPointerException before
		// the screen opens.
		adapter.context.startActivity(new Intent(adapter.context, PersonInfoActivity.class).putExtra("userId", response.getId()));
	}
}
