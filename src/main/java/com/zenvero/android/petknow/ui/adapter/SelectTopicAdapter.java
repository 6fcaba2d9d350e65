/*
 * Lists topics from items, one row each with a bold name taken from the topic's path, a line built
 * from its view and article counts, and an icon loaded from a built URL. Positions are divided
 * into an optional header at 0, item rows and an optional footer, in the same way in getItemCount,
 * getItemViewType and onCreateViewHolder. Only the row at adapter position selectedPosition shows
 * ivState. Each row view gets a click listener that holds this adapter when it is created.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.TypeListResponse;

import java.util.List;

import app.text.StringUtils;
import app.adapter.click.SelectTopicClickListener;
import app.util2.AppUtils;

public class SelectTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View headerView, footerView;
    public List<TypeListResponse> items;
    public LayoutInflater inflater;
    public int headerCount = 0;
    public SelectListener listener = null;
    /**
     * -1 matches no adapter position, so no row shows ivState until it is set. It is compared with
     * adapter positions, not list indexes.
     */
    public int selectedPosition = -1;

    public interface SelectListener {
    }

    /**
     * The header and footer arguments are not stored, so both views start null and all rows are
     * type 0 until a caller sets headerCount or footerView.
     */
    public SelectTopicAdapter(Context activity, List<TypeListResponse> items, View header, View footer) {
        this.items = items;
        this.headerView = null;
        this.footerView = null;
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int i) {
        int type = getItemViewType(i);

        if (type == 1) {
            HeaderViewHolder holder = (HeaderViewHolder) parentHolder;

        } else if (type == 2) {
            FooterViewHolder holder = (FooterViewHolder) parentHolder;
        } else {

            ViewHolder holder = (ViewHolder) parentHolder;

            StringUtils.setItemPosition(i,headerCount,holder.itemView);

            // Subtracting headerCount turns the adapter position into a list index. With
            // headerCount 1, position 3 reads items[2].
            TypeListResponse data = items.get(i - headerCount);

            if(i == selectedPosition){
                holder.ivState.setVisibility(View.VISIBLE);
            }else{
                holder.ivState.setVisibility(View.GONE);
            }

            List<String> path = data.getPath();

            // The name is the second path entry, and empty when the path has fewer than two
            // entries.
            if(null != path && path.size() >= 2){
                holder.tvName.setText(path.get(1));
            }else{
                holder.tvName.setText("");
            }
            // Set on every bind, so the name is bold whatever state a recycled holder had.
            holder.tvName.getPaint().setFakeBoldText(true);

            // The view count and article count each pass through AppUtils.formatCount (the
            // imported app.util2 class) and are joined with the labels 热度, · and 篇内容.
            holder.tvContent.setText(AppUtils.formatCount(data.getView_count()) +
                    "热度" + " · " +
                    AppUtils.formatCount(data.getArticle_count()) + "篇内容");

            // Two classes are named AppUtils: app.util2 builds the URL, and the fully named
            // app.util class loads it into iv.
            String url = AppUtils.buildPictureUrl(data.getIcon());

            app.util.AppUtils.loadImage(url,holder.iv);


        }


    }


    /**
     * 创建当前显示的View
     * ①、这时也会 根据 头部 或者 footer 来返回相应已经写好的 头部或者 footer的 view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder = null;

        if (i == 1) {
            viewHolder = new HeaderViewHolder(headerView);


        } else if (i == 2)
            viewHolder = new FooterViewHolder(footerView) ;
        else {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // keeps the row's XML layout params.
            View view = inflater.inflate(R.layout.item_select_topic_recycler, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // The listener is set once, when the row is created, not on every bind.
            view.setOnClickListener(new SelectTopicClickListener(this));

            viewHolder = holder;


        }

        return viewHolder;
    }

    /**
     * A footer sits at items.size() + headerCount. Without one, StringUtils.lastItemIndex
     * decides.
     */
    public boolean isFooterPosition(int position) {
        if (null != footerView)
            return position == items.size() + headerCount;
        else
            return position == StringUtils.lastItemIndex(items, headerCount,1);
    }


    @Override
    public int getItemCount() {
        if (null == items) {

            return 0;
        }

        // A null list gives 0. A footer adds one slot after the items, so 4 items with headerCount
        // 0 give 5 positions.
        if (null != footerView)
            return items.size() + headerCount + 1;
        else
            return items.size() + headerCount;
    }



    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0) {

            if (position == 0)
                return 1;
            else if (isFooterPosition(position) && null != footerView)
                return 2;
            else
                return 0;
        } else {
            // Without a footer, isFooterPosition may still match through
            // StringUtils.lastItemIndex; the footerView check keeps that position an item row.
            if (isFooterPosition(position) && null != footerView) {
                return 2;
            }
        }

        return 0;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_state)
        public ImageView ivState;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_content)
        public TextView tvContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
