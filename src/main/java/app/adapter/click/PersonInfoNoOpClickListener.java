/*
 * A click listener for PersonInfoAdapter rows that does nothing on tap except throw
 * NullPointerException if the adapter is null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PersonInfoAdapter;

import java.util.Objects;

public class PersonInfoNoOpClickListener implements View.OnClickListener {
	public final PersonInfoAdapter adapter;

	public PersonInfoNoOpClickListener(PersonInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
