/*
 * Ties a PetCircleFragment to the round menu as its main-click listener; the fragment reference is
 * fixed at construction.
 */
package app.ui.fragment.listener;

import com.zenvero.android.petknow.ui.fragment.main.PetCircleFragment;
import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

public class PetCircleMenuItemListener implements SrcMenu.MainClickListener {
    public final PetCircleFragment fragment;

    public PetCircleMenuItemListener(PetCircleFragment fragment) {
        this.fragment = fragment;
    }
}
