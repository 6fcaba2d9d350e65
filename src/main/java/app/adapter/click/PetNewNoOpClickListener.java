/*
 * A click listener for PetNewAdapter rows whose tap only checks the adapter reference, throwing
 * NullPointerException if null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PetNewAdapter;

import java.util.Objects;

public class PetNewNoOpClickListener implements View.OnClickListener {
	public final PetNewAdapter adapter;

	public PetNewNoOpClickListener(PetNewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
