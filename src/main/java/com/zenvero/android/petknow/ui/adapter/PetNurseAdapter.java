/*
 * Lists categories, each row showing a bold category name over a five-column grid of that
 * category's children. onBindViewHolder builds a new PetNurseGridAdapter for the row on every
 * bind, so the rows own their nested grids while this adapter owns only the outer list. Header and
 * footer slots follow the same scheme as the grid adapters. headerCount starts at 0 and both extra
 * views are stored as null, so as built every row is an ITEM.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.click.PetNurseClickListener;
import app.text.StringUtils;

/**
 * 分类列表，每个分类的子项用五列宫格显示
 */
public class PetNurseAdapter extends RecyclerView.Adapter {

    public LayoutInflater layoutInflater;
    public Context context;


    public List<CustomTypeListResponse> categories;

    public static final int FOOTER = 2;
    public static final int HEADER = 1;
    public static final int ITEM = 0;

    public View headerView, footerView;
    public int headerCount = 0;


    /**
     * categories is kept by reference; later edits to the caller's list appear only after the
     * adapter is notified.
     */
    public PetNurseAdapter(Context context, List<CustomTypeListResponse> categories, View headerView, View footerView) {
        this.categories = categories;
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


        View v = layoutInflater.inflate(R.layout.item_pet_nurse, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // This listener gets only the adapter and, unlike the grid adapters, it is not replaced
        // during binding.
        v.setOnClickListener(new PetNurseClickListener(this));
        return viewHolder;
    }


    public boolean isFooterPosition(int position) {
        // With a footer view, the footer is the position one past the last category: headerCount 0
        // and 3 categories put it at 3.
        return footerView != null ? (position == headerCount + categories.size()) :
                (position == StringUtils.lastItemIndex(categories, headerCount, 1));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        // Header and footer rows hold no data, so binding stops before the cast.
        if (itemType == HEADER) {
            return;
        } else if (itemType == FOOTER) {
            return;
        }


        ViewHolder viewHolder = (ViewHolder) holder;

        StringUtils.setItemPosition(position, headerCount, viewHolder.itemView);


        CustomTypeListResponse customTypeListResponse = categories.get(position);


        //标题用响应bean的固定标题 类型名称
        viewHolder.tv.setText(customTypeListResponse.getName());
        //加粗字体显示title
        viewHolder.tv.getPaint().setFakeBoldText(true);


        //标题下面的子项列表
        List<CustomTypeListResponse.Children> children = customTypeListResponse.getChildren();
        // A null child list becomes empty here; its grid is cleared so a recycled row shows none of
        // the previous category's children.
        if (children == null) children = new ArrayList<>();
        PetNurseGridAdapter childAdapter;
        // The check reads getChildren again, so the else branch runs exactly when the response had
        // a null list.
        if (customTypeListResponse.getChildren() != null) {
            //标题下面的五列宫格列表
            viewHolder.rv.setLayoutManager(new GridLayoutManager(context, 5));
            // A fresh grid adapter and GridLayoutManager on each bind keep a recycled row from
            // showing another category's children. The null header and footer arguments are
            // dropped by that adapter's constructor anyway.
            childAdapter = new PetNurseGridAdapter(context, children, null, null);
            viewHolder.rv.setAdapter(childAdapter);
            // Nested scrolling and focus are turned off, so the inner grid leaves scrolling to the
            // outer list and does not take focus when it is bound.
            viewHolder.rv.setNestedScrollingEnabled(false);
            viewHolder.rv.setFocusable(false);

        } else {
            viewHolder.rv.setAdapter(null);
        }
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
        if (categories == null)
            return 0;
        // Example: 3 categories and headerCount 1 give 4 rows without a footer view and 5 with
        // one; a null list gives 0 rows.
        return footerView == null ? headerCount + categories.size() : headerCount + categories.size() + 1;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        public RecyclerView rv;
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
