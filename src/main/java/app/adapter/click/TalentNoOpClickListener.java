/*
 * A click listener for TalentAdapter rows whose tap only checks the adapter reference, throwing
 * NullPointerException if null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.TalentAdapter;

import java.util.Objects;

public class TalentNoOpClickListener implements View.OnClickListener {
	public final TalentAdapter adapter;

	public TalentNoOpClickListener(TalentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
