/*
 * A click listener for SecondCommentAdapter rows whose tap does nothing except throw
 * NullPointerException if the adapter is null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.SecondCommentAdapter;

import java.util.Objects;

public class SecondCommentNoOpClickListener implements View.OnClickListener {
	public final SecondCommentAdapter adapter;

	public SecondCommentNoOpClickListener(SecondCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
