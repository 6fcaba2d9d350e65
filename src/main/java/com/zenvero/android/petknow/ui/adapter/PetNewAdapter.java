/*
 * Lists breed categories, with each row showing a bold category name above a four-column grid of
 * that category's children. onBindViewHolder builds a fresh GridLayoutManager and
 * PetNewGridAdapter for the row's nested RecyclerView on every bind, so a recycled row never keeps
 * the previous category's grid. Positions map as in the other adapters: headerCount offsets the
 * list index, and a footer row needs footerView to be non-null.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;

import java.util.ArrayList;
import java.util.List;

import app.adapter.click.PetNewNoOpClickListener;
import app.text.StringUtils;

/**
 * 类的描述: 选择品种Adapter
 */
public class PetNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Categories in display order; null gives an empty list.
     */
    public List<CustomTypeListResponse> items;

    public LayoutInflater inflater;

    public View headerView;

    public View footerView;

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_NORMAL = 0;

    /**
     * Rows before the first category. Only position 0 can be a header, and the constructor leaves
     * this value at 0.
     */
    public int headerCount = 0;

    public PetNewAdapter(Context context, List<CustomTypeListResponse> list, View headerView, View footerView) {
        this.items = list;
        this.context = context;
        this.headerView = null;
        this.footerView = null;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 判断FooterView
     */

    public boolean isFooter(int i) {

        int footerPo;

        if (footerView != null) {

            // With a footer, it sits just past the last category, e.g. at position 5 for 5
            // categories and no header.
            footerPo = items.size() + headerCount;

        } else {

            footerPo = StringUtils.lastItemIndex(items, headerCount, 1);

        }

        if (i == footerPo) {

            return true;

        } else {

            return false;

        }

    }


    /**
     * 品种分类条目的ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)

        public TextView tv;

        @BindView(R.id.rv)

        public RecyclerView rv;

        public ViewHolder(View itemView) {

            super(itemView);

            // ButterKnife.bind fills tv and rv through PetNewAdapter$ViewHolder_ViewBinding, so a
            // missing view throws here.
            ButterKnife.bind(this, itemView);

        }

    }


    /**
     * 头部与尾部的ViewHolder
     */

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

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders wrap the supplied views as they are.
        if (viewType == TYPE_HEADER) {

            RecyclerView.ViewHolder holder = new HeaderViewHolder(headerView);

            return holder;

        }

        if (viewType == TYPE_FOOTER) {

            RecyclerView.ViewHolder holder = new FooterViewHolder(footerView);

            return holder;

        }

        // Category rows are inflated with attachToRoot false because RecyclerView attaches item
        // views itself, and each row gets a PetNewNoOpClickListener.
        View view = inflater.inflate(2131492959, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new PetNewNoOpClickListener(this));

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int type = getItemViewType(position);

        if (type == TYPE_HEADER) {

            return;

        } else if (type == TYPE_FOOTER) {

            return;

        }

        StringUtils.setItemPosition(position, headerCount, ((ViewHolder) viewHolder).itemView);

        // Subtracting headerCount turns the adapter position into a category index.
        final CustomTypeListResponse item = items.get(position - headerCount);

        List<CustomTypeListResponse.Children> list = item.getChildren();

        // A category without children still gets a grid adapter, over an empty list, so a recycled
        // row shows no leftover cells.
        if (list == null) {

            list = new ArrayList<>();

        }

        ((ViewHolder) viewHolder).rv.setLayoutManager(new GridLayoutManager(context, 4));

        // The inner adapter gets null header and footer and is built anew on each bind, so the
        // grid always matches this category. Nested scrolling is then turned off for the inner
        // grid.
        PetNewGridAdapter adapter = new PetNewGridAdapter(context, list, null, null);

        ((ViewHolder) viewHolder).rv.setAdapter(adapter);

        ((ViewHolder) viewHolder).tv.setText(item.getName());

        ((ViewHolder) viewHolder).rv.setNestedScrollingEnabled(false);

        ((ViewHolder) viewHolder).rv.setFocusable(false);

        ((ViewHolder) viewHolder).tv.getPaint().setFakeBoldText(true);

    }

    @Override

    public int getItemCount() {

        int begin = 0;

        // A null list gives 0 rows.
        if (items == null) return begin;

        if (footerView != null)

            begin++;

        // Example: 5 categories, no header and a footer give 6 rows, with the footer at position
        // 5.
        return items.size() + begin + headerCount;

    }


    @Override

    public int getItemViewType(int position) {

        // TYPE_FOOTER requires footerView as well as isFooter, and any other position is a
        // category row.
        if (headerCount != 0) {

            if (position == 0) {

                return TYPE_HEADER;

            } else if (isFooter(position) && footerView != null) {

                return TYPE_FOOTER;

            } else {

                return TYPE_NORMAL;

            }

        } else {

            if (isFooter(position) && footerView != null) {

                return TYPE_FOOTER;

            } else {

                return TYPE_NORMAL;

            }

        }

    }


}
