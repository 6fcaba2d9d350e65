/*
 * Holds the PetNewGridAdapter it was created with, but onClick has an empty body, so a click on a
 * view carrying it starts nothing and changes no state.
 */
package app.adapter.click;

import android.view.View;

import com.zenvero.android.petknow.ui.adapter.PetNewGridAdapter;

/**
 * Click listener bound to PetNewGridAdapter until a cell is bound. A click has no effect.
 */
public class GridItemClick implements View.OnClickListener {

    public final PetNewGridAdapter adapter;

    public GridItemClick(PetNewGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
