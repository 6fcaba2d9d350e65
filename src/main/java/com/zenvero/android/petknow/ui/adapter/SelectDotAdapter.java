/*
 * Shows one row per picture in items, each holding two image views, and marks only the row whose
 * adapter position equals selectedPosition. getItemCount and getItemViewType divide positions into
 * an optional header at 0, item rows and an optional trailing footer. onCreateViewHolder builds
 * the holder for each type. onBindViewHolder only switches which image is visible and never reads
 * the list contents, so only the list size matters.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.PictureResponse;

import java.util.List;

import app.text.StringUtils;
import app.adapter.click.SelectDotNoOpClickListener;

public class SelectDotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View headerView, footerView;
    public List<PictureResponse> items;
    public LayoutInflater inflater;
    public int headerCount = 0;

    /**
     * Compared with raw adapter positions, not list indexes; the start value 0 marks the first row
     * while headerCount is 0.
     */
    public int selectedPosition = 0;
    /**
     * The header and footer arguments are not stored. Both views start null, so every position
     * reports type 0 until a caller sets headerCount or footerView.
     */
    public SelectDotAdapter(Context activity, List<PictureResponse> items, View header, View footer) {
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

            // Both branches set both views, so a recycled holder never keeps the previous row's
            // marking. Example: with selectedPosition 2, only position 2 shows ivSelect and hides
            // iv.
            if(selectedPosition == i){
                holder.iv.setVisibility(View.GONE);
                holder.ivSelect.setVisibility(View.VISIBLE);
            }else{
                holder.iv.setVisibility(View.VISIBLE);
                holder.ivSelect.setVisibility(View.GONE);
            }

        }


    }



    /**
     * 创建当前显示的View
     * ①、这时也会 根据 头部 或者 footer 来返回相应已经写好的 头部或者 footer的 view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder = null;

        // Types 1 and 2 wrap the stored headerView or footerView as they are;
        // RecyclerView.ViewHolder rejects a null itemView, so those views must be set first.
        if (i == 1) {
            viewHolder = new HeaderViewHolder(headerView);


        } else if (i == 2)
            viewHolder = new FooterViewHolder(footerView) ;
        else {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row's XML layout params apply.
            View view = inflater.inflate(R.layout.item_select_dot_recycler, parent, false);

            ViewHolder holder = new ViewHolder(view);
            view.setOnClickListener(new SelectDotNoOpClickListener(this));
            viewHolder = holder;


        }

        return viewHolder;
    }








    /**
     * With a footer, it sits right after the items. For example, 5 items and headerCount 0 put it
     * at position 5. Without a footer, the answer comes from StringUtils.lastItemIndex.
     */
    public boolean isFooterPosition(int position) {
        if (null != footerView)
            return position == items.size() + headerCount;
        else
            return position == StringUtils.lastItemIndex(items, headerCount,1);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing. With a footer, 5 items and headerCount 1
        // give 7 positions.
        if (null == items) {

            return 0;
        }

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
            // isFooterPosition can return true without a footer through StringUtils.lastItemIndex,
            // so the footerView check keeps such positions as item rows.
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
        @BindView(R.id.iv_select)
        public ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
