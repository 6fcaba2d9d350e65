/*
 * One instance is bound per child cell and holds that child with the grid adapter. A click builds
 * the WebActivity Intent from the adapter's context, which must be set by then. The child's name
 * and article are read only at click time.
 */
package app.adapter.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.ui.activity.WebActivity;
import com.zenvero.android.petknow.ui.adapter.PetNewGridAdapter;

/**
 * Opens WebActivity for a new-pet grid child, passing its name as "title" and its article value
 * as "id".
 */
public class ChildArticleClick implements View.OnClickListener {

    public final PetNewGridAdapter adapter;
    public final CustomTypeListResponse.Children children;

    public ChildArticleClick(PetNewGridAdapter adapter, CustomTypeListResponse.Children children) {
        this.adapter = adapter;
        this.children = children;
    }

    @Override
    public void onClick(View view) {
        // A child with a null or empty article ignores the click, so no blank page is opened.
        if (!TextUtils.isEmpty(children.getArticle())) {
            // The Intent is built and started from the adapter's context rather than the clicked
            // view's.
            Intent intent = new Intent(adapter.context, WebActivity.class);
            intent.putExtra("title", children.getName());
            intent.putExtra("id", children.getArticle());
            adapter.context.startActivity(intent);
        }
    }
}
