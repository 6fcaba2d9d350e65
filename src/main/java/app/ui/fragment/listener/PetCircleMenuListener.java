/*
 * Ties a PetCircleFragment to the round menu as its menu-item click listener, holding the fragment
 * given at construction.
 */
package app.ui.fragment.listener;

import com.zenvero.android.petknow.ui.fragment.main.PetCircleFragment;
import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

public class PetCircleMenuListener implements SrcMenu.MenuItemClickListener {
    public final PetCircleFragment fragment;

    public PetCircleMenuListener(PetCircleFragment fragment) {
        this.fragment = fragment;
    }
}
