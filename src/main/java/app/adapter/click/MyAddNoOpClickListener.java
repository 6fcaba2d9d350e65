/*
 * A click listener whose tap only checks the adapter reference, throwing NullPointerException when
 * it was built with null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.MyAddAdapter;

import java.util.Objects;

public class MyAddNoOpClickListener implements View.OnClickListener {
	public final MyAddAdapter adapter;

	public MyAddNoOpClickListener(MyAddAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
