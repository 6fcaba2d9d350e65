/*
 * A click listener for MyPetAdapter rows whose tap only checks the adapter reference, throwing
 * NullPointerException if it is null.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.MyPetAdapter;

import java.util.Objects;

public class MyPetNoOpClickListener implements View.OnClickListener {
	public final MyPetAdapter adapter;

	public MyPetNoOpClickListener(MyPetAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Objects.requireNonNull(adapter);
	}
}
