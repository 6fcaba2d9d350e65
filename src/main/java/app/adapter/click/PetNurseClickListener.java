/*
 * Click listener holding a PetNurseAdapter. Its onClick body is empty, so clicks routed to it do
 * nothing.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PetNurseAdapter;

public class PetNurseClickListener implements View.OnClickListener {

    public final PetNurseAdapter adapter;

    public PetNurseClickListener(PetNurseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
