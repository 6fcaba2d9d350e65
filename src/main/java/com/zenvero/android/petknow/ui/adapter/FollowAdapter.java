/*
 * Feeds a RecyclerView with follow rows from a list of login responses, with room for an optional
 * header row at position 0 and a footer row after the content. getItemCount and getItemViewType
 * both work from headerCount, the list size and whether footerView is set, and onCreateViewHolder
 * and onBindViewHolder branch on the resulting type. Content rows are inflated from item_follow
 * and get a click listener holding this adapter. Binding only passes the position and headerCount
 * to StringUtils.setItemPosition.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.LoginResponse;

import java.util.List;

import app.adapter.click.FollowClickListener;
import app.text.StringUtils;

public class FollowAdapter extends RecyclerView.Adapter {
    public List<LoginResponse> items;
    //用View传入头或者尾布局
    public View headerView;
    public View footerView;

    //是否有头部的标志，默认没有
    public int headerCount = 0;

    public LayoutInflater inflater;

    //Header、Content、Footer三种布局类型
    private static final int TOP = 1, CONTENT = 0, BOTTOM = 2;


    public FollowAdapter(Context context, List<LoginResponse> feedList, View headerView, View footerView) {
        this.items = feedList;
        // Both views start null here, so no footer row is counted and no header row appears until
        // the public fields and headerCount are assigned.
        this.headerView = null;
        this.footerView = null;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 判断当前item是否是尾布局
     */
    public boolean isFooter(int position) {
        if (footerView != null) {
            // With a footer, it follows the header and every item: headerCount 1 and 5 items put
            // it at position 6.
            return position == headerCount + items.size();
        } else {
            // getItemViewType only acts on this result when footerView is set, so this branch does
            // not change row types.
            return position == StringUtils.lastItemIndex(items,headerCount,1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount == 0) {
            //没有头布局的情况，判断position是否是尾布局，否则返回内容类型
            if (isFooter(position) && footerView != null)
                return BOTTOM;
        } else {
            //有头布局，判断是否是0，否着判断是否是尾布局
            if (position == 0) {
                return TOP;
            } else if (isFooter(position) && footerView != null)
                return BOTTOM;
        }

        return CONTENT;
    }

    @Override
    public int getItemCount() {

        if (items == null){
            return 0;
        }
        int count = items.size();
        // 有footer时，动态增加foot
        if (footerView != null) {
            // Example: 5 items, a footer and headerCount 1 give 7 rows.
            count++;
        }
        // 有header时，动态增加头
        count += headerCount;
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TOP) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == BOTTOM) {
            return new FooterViewHolder(footerView);
        }
        // parent supplies the layout params; attaching is left to RecyclerView.
        final View itemView = inflater.inflate(R.layout.item_follow,parent,false);
        final ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(new FollowClickListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TOP) {
            //nothing!
        } else if (type == BOTTOM) {
            //nothing!
        } else {

            // The cast holds because onCreateViewHolder creates CONTENT rows as ViewHolder.
            View itemView = ((ViewHolder) holder).itemView;
            StringUtils.setItemPosition(position, headerCount, itemView);

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binding, which fails at once if the row lacks a
            // required view; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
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


}
