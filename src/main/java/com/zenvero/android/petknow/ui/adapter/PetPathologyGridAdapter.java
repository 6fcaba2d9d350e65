/*
 * Shows a list of CustomTypeListResponse entries as grid cells with a name and an icon, reusing
 * the item_pet_nurse_grid cell layout that PetNurseGridAdapter also uses. Unlike that adapter, its
 * entries are the top-level responses, not their children, and a click carries the whole response.
 * getItemCount sizes the list and getItemViewType picks HEADER, FOOTER or ITEM. onCreateViewHolder
 * builds holders, and onBindViewHolder fills items[position - headerCount]. With headerCount 0 and
 * null header and footer views from the constructor, all cells are items.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;

import java.util.List;

import app.adapter.click.PetPathologyArticleClickListener;
import app.adapter.click.PetPathologyGridClickListener;
import app.text.StringUtils;
import app.util.AppUtils;

/**
 * 有顶部的话position偏移顶部的个数
 */
public class PetPathologyGridAdapter extends RecyclerView.Adapter {

    public LayoutInflater layoutInflater;
    public Context context;


    public List<CustomTypeListResponse> items;

    public static final int FOOTER = 2;
    public static final int HEADER = 1;
    public static final int ITEM = 0;

    public View headerView, footerView;
    public int headerCount = 0;


    /**
     * The header and footer arguments are discarded; items is kept by reference, so edits appear
     * after the adapter is notified.
     */
    public PetPathologyGridAdapter(Context context, List<CustomTypeListResponse> items, View headerView, View footerView) {
        this.items = items;
        this.context = context;
        //传入的headerView和footerView不使用，均置为null
        this.headerView = null;
        this.footerView = null;
        layoutInflater = LayoutInflater.from(context);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) return new HeaderViewHolder(headerView);
        else if (viewType == FOOTER) return new FooterViewHolder(footerView);

        //宫格子项布局
        View v = layoutInflater.inflate(R.layout.item_pet_nurse_grid, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Only the adapter reaches this listener; binding replaces it with one that also holds the
        // bound entry.
        v.setOnClickListener(new PetPathologyGridClickListener(this));
        return viewHolder;

    }


    /**
     * Without a footerView the position comes from StringUtils.lastItemIndex, but
     * getItemViewType still maps it to ITEM.
     */
    public boolean isFooterPosition(int position) {
        // With a footer view: headerCount 1 and 6 items put the footer at 7, the last of 8
        // positions.
        return footerView != null ? (position == headerCount + items.size()) :
                (position == StringUtils.lastItemIndex(items, headerCount, 1));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == HEADER) {
            return;
        } else if (itemType == FOOTER) {
            return;
        }


        ViewHolder viewHolder = (ViewHolder) holder;

        // Example: with headerCount 1, position 2 reads items index 1.
        CustomTypeListResponse item = items.get(position - headerCount);


        //文字
        viewHolder.tv.setText(item.getName());

        //加载图片
        int size = AppUtils.dpToPx(context, 46.0F);
        // The icon URL is fitted to a 46 dp square in pixels before it loads into iv.
        AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(item.getIcon()), size, size), viewHolder.iv);

        // Set on each bind so a recycled cell's clicks carry the entry it now shows.
        viewHolder.itemView.setOnClickListener(new PetPathologyArticleClickListener(this, item));


    }


    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0 && position == 0)
            return HEADER;
        if (isFooterPosition(position))
            return footerView == null ? ITEM : FOOTER;
        return ITEM;
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        // Example: 6 items give 6 cells with no header or footer, and 8 with headerCount 1 and a
        // footer view; a null list gives 0.
        return footerView == null ? headerCount + items.size() : headerCount + items.size() + 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
