/*
 * Opens the web page screen for a pathology grid entry that has an article. The entry's name is
 * passed as "title" and its article value as "id". An entry whose article is null or empty does
 * nothing on click.
 */
package app.adapter.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.ui.activity.WebActivity;
import com.zenvero.android.petknow.ui.adapter.PetPathologyGridAdapter;

public class PetPathologyArticleClickListener implements View.OnClickListener {

    public final PetPathologyGridAdapter adapter;
    public final CustomTypeListResponse response;

    public PetPathologyArticleClickListener(PetPathologyGridAdapter adapter, CustomTypeListResponse response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        // Guards against both null and "", so no screen opens for an entry without an article.
        if (!TextUtils.isEmpty(response.getArticle())) {
            Intent intent = new Intent(adapter.context, WebActivity.class);
            intent.putExtra("title", response.getName());
            intent.putExtra("id", response.getArticle());
            adapter.context.startActivity(intent);
        }
    }
}
