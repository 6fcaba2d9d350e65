/*
 * Runnable that reloads the PetPictureFragment pictures through loadPictures each time it runs,
 * keeping no state besides the fragment.
 */
package app.ui.fragment.refresh;

import com.zenvero.android.petknow.ui.fragment.home.PetPictureFragment;

public class PetPictureRefresher implements Runnable {
    public final PetPictureFragment fragment;

    public PetPictureRefresher(PetPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadPictures();
    }
}
