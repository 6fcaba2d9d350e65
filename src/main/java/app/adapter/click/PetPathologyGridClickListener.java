/*
 * Click listener holding a PetPathologyGridAdapter. Its onClick body is empty, so clicks routed to
 * it take no action.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PetPathologyGridAdapter;

public class PetPathologyGridClickListener implements View.OnClickListener {

    public final PetPathologyGridAdapter adapter;

    public PetPathologyGridClickListener(PetPathologyGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
