/*
 * Holds the article editor activity so it can serve as the image picker adapter's delete listener.
 */
package app.ui.listeners.circle;

import app.adapter.click.ImagePickerAdapter;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;

public class ArticleAddCallback implements ImagePickerAdapter.OnDeleteListener {
    public final ArticleAddActivity activity;

    public ArticleAddCallback(ArticleAddActivity activity) {this.activity = activity;}

}
