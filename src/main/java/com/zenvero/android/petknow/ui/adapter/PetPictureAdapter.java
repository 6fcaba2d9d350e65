/*
 * Shows CustomTypeListResponse entries as cards, each with a bold name, an icon, and the entry's
 * title as a line of content. getItemCount sizes the list and getItemViewType sorts positions into
 * HEADER, FOOTER or ITEM. onCreateViewHolder inflates item_new_simple_card for items, and
 * onBindViewHolder fills a card from items[position - headerCount]. The constructor stores null
 * header and footer views and headerCount starts at 0, so as built every card is an ITEM.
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

import app.adapter.click.PetPictureArticleClickListener;
import app.adapter.click.PetPictureClickListener;
import app.text.StringUtils;
import app.util.AppUtils;

public class PetPictureAdapter extends RecyclerView.Adapter {

    public LayoutInflater layoutInflater;
    public Context context;


    public List<CustomTypeListResponse> items;

    public static final int FOOTER = 2;
    public static final int HEADER = 1;
    public static final int ITEM = 0;

    public View headerView, footerView;
    public int headerCount = 0;


    /**
     * The header and footer arguments are ignored; items is kept by reference, so changes appear
     * after notifying the adapter.
     */
    public PetPictureAdapter(Context context, List<CustomTypeListResponse> items, View headerView, View footerView) {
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


        View v = layoutInflater.inflate(R.layout.item_new_simple_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Holds only the adapter; onBindViewHolder swaps in a listener that also carries the bound
        // entry.
        v.setOnClickListener(new PetPictureClickListener(this));
        return viewHolder;
    }


    public boolean isFooterPosition(int position) {
        // With a footer view, the footer follows the last item: headerCount 0 and 5 items put it
        // at 5.
        return footerView != null ? (position == headerCount + items.size()) :
                (position == StringUtils.lastItemIndex(items, headerCount, 1));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        // Header and footer cells carry no data, so binding ends before the cast.
        if (itemType == HEADER) {
            return;
        } else if (itemType == FOOTER) {
            return;
        }


        ViewHolder viewHolder = (ViewHolder) holder;

        StringUtils.setItemPosition(position, headerCount, viewHolder.itemView);


        // Example: with headerCount 1, position 3 reads items index 2.
        CustomTypeListResponse customTypeListResponse = items.get(position - headerCount);



        //标题用响应bean的固定标题 类型名称
        viewHolder.tvName.setText(customTypeListResponse.getName());
        //加粗字体显示title
        viewHolder.tvName.getPaint().setFakeBoldText(true);

        //加载图片
        int size = AppUtils.dpToPx(context, 60.0F);
        // The icon URL is fitted to a 60 dp square in pixels, the same size PetNewGridAdapter
        // uses.
        AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(customTypeListResponse.getIcon()), size, size), viewHolder.iv);
        //子类的标题
        viewHolder.tvContent.setText(customTypeListResponse.getTitle());

        // Replaced on each bind so a recycled card's clicks carry the entry it now shows.
        viewHolder.itemView.setOnClickListener(new PetPictureArticleClickListener(this,customTypeListResponse));



    }


    @Override
    public int getItemViewType(int position) {
        // Both branches end in the same footer test; the outer check only adds the header case at
        // position 0.
        if (headerCount != 0) {
            if (position == 0) {
                return HEADER;
            } else //页脚存在，进入单独的逻辑
                return (isFooterPosition(position) && footerView != null) ? FOOTER : ITEM;
        }
        //页脚存在，进入单独的逻辑
        return (isFooterPosition(position) && footerView != null) ? FOOTER : ITEM;
    }




    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        // Example: 5 items give 5 cards with headerCount 0 and no footer view, and 7 with
        // headerCount 1 and a footer; a null list gives 0.
        return footerView == null ? headerCount + items.size() : headerCount + items.size() + 1;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind reaches PetPictureAdapter$ViewHolder_ViewBinding, which fills all
            // three views before any bind reads them.
            ButterKnife.bind(this, view);
        }


    }
}
