/*
 * Holds the article editor activity and the list of pet-type items so it can act as the pet type
 * adapter's item listener.
 */
package app.ui.listeners.circle;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;
import com.zenvero.android.petknow.ui.adapter.PetTypeAdapter;

import java.util.List;

public class PetTypeSelectListener implements PetTypeAdapter.ItemListener {
    public final ArticleAddActivity activity;
    public final List items;

    public PetTypeSelectListener(ArticleAddActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

}
