/*
 * Click listener holding a PetNurseGridAdapter. Its onClick body is empty, so clicks routed to it
 * do nothing.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PetNurseGridAdapter;

public class PetNurseGridClickListener implements View.OnClickListener {

    public final PetNurseGridAdapter adapter;

    public PetNurseGridClickListener(PetNurseGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
