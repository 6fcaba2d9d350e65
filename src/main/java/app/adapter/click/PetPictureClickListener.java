/*
 * Click listener holding a PetPictureAdapter. Its onClick body is empty, so clicks routed to it do
 * nothing.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PetPictureAdapter;

public class PetPictureClickListener implements View.OnClickListener {

    public final PetPictureAdapter adapter;

    public PetPictureClickListener(PetPictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
