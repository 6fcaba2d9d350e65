/*
 * A click listener whose tap does nothing beyond checking the adapter reference, throwing
 * NullPointerException if it was built with a null adapter.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;

import java.util.Objects;

public class HomeInfoNoOpClickListener implements View.OnClickListener {
	public final HomeInfoAdapter adapter;

	public HomeInfoNoOpClickListener(HomeInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
