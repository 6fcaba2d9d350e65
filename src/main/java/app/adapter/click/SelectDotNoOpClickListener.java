/*
 * A click listener for SelectDotAdapter rows whose tap only checks the adapter reference, throwing
 * NullPointerException when it is null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.SelectDotAdapter;

import java.util.Objects;

public class SelectDotNoOpClickListener implements View.OnClickListener {
	public final SelectDotAdapter adapter;

	public SelectDotNoOpClickListener(SelectDotAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
