/*
 * Lists CustomTypeListResponse.Children entries as text rows. The selected row gets the TextView's
 * selected state and its ImageView shown; every other row has the ImageView set to GONE.
 * getItemViewType maps positions to view types (0 child, 1 header, 2 footer), getItemCount adds
 * one row when footerView is set, and onBindViewHolder reads children at position minus
 * headerCount. headerCount stays 0 even though the constructor keeps the header view, so only the
 * footer slot takes effect. Each inflated row gets a PetTypeRightClickListener holding this
 * adapter.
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

import app.text.StringUtils;
import app.adapter.click.PetTypeRightClickListener;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;

import java.util.List;

public class PetTypeRightAdapter extends RecyclerView.Adapter {
    public int headerCount = 0;
    public List<CustomTypeListResponse.Children> children;


    public View headerView;
    public View footerView;
    public LayoutInflater inflater;

    public PetTypeRightAdapter.ItemListener listener = null;

    /**
     * -1 matches no position, so no row is selected until it is set; compared with the raw adapter
     * position, header included.
     */
    public int selectedPosition = -1;//选中的位置

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new PetTypeRightAdapter.HeaderHolder(headerView);
        } else if (viewType == 2) {
            return new PetTypeRightAdapter.FooterHolder(footerView);
        } else {
            View itemView = inflater.inflate(R.layout.item_pet_type_right, viewGroup, false);
            PetTypeRightAdapter.ViewHolder vh = new PetTypeRightAdapter.ViewHolder(itemView);
            itemView.setOnClickListener(new PetTypeRightClickListener(this));
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int ViewType = getItemViewType(position);
        if (ViewType == 1) {
            PetTypeRightAdapter.HeaderHolder headerViewHolder = (PetTypeRightAdapter.HeaderHolder) viewHolder;

        } else if (ViewType == 2) {
            PetTypeRightAdapter.FooterHolder footerViewHolder = (PetTypeRightAdapter.FooterHolder) viewHolder;

        } else {
            PetTypeRightAdapter.ViewHolder tempViewHolder = (PetTypeRightAdapter.ViewHolder) viewHolder;
            StringUtils.setItemPosition(position, headerCount, tempViewHolder.itemView);

            // Index is the position minus headerCount, here 0, so position 4 reads
            // children.get(4).
            CustomTypeListResponse.Children item = children.get(position - headerCount);

            tempViewHolder.tv.setText(item.getName());
            // Both branches set selected state and visibility because a recycled holder keeps
            // whatever the previous row left. GONE rather than INVISIBLE lets the hidden image
            // take no space.
            if (position == selectedPosition) {
                tempViewHolder.tv.setSelected(true);
                tempViewHolder.iv.setVisibility(View.VISIBLE);
            } else {
                tempViewHolder.tv.setSelected(false);
                tempViewHolder.iv.setVisibility(View.GONE);
            }

        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        public TextView tv;
        @BindView(R.id.iv)
        public ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 创建一个回调接口
    public interface ItemListener {
    }

    public PetTypeRightAdapter(Context context, List<CustomTypeListResponse.Children> data, View headerV, View footerV) {
        this.children = data;
        // The header view is stored but headerCount stays 0, so getItemViewType never returns the
        // header type.
        this.headerView = headerV;
        this.footerView = footerV;
        inflater = LayoutInflater.from(context);
    }

    public boolean isFooterPosition(int position) {
        if (null != footerView) {
            // Example: no header and 3 children put the footer at position 3, and getItemCount
            // returns 4.
            return position == headerCount + children.size();
        } else {
            return position == StringUtils.lastItemIndex(children, headerCount, 1);
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so no footer either.
        if (children == null) {
            return 0;
        }

        int itemCount = 0;
        int footerCount = 0;

        if (null != footerView) {
            footerCount = 1;
        }

        itemCount = children.size();

        return headerCount + itemCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0) {
            if (position == 0) {
                return 1;
            }
            // Type 2 needs footerView as well, so the lastItemIndex branch of isFooterPosition
            // never produces the footer type by itself.
            if (isFooterPosition(position) && null != footerView) {
                return 2;
            } else {
                return 0;
            }
        } else {
            if (isFooterPosition(position) && null != footerView) {
                return 2;
            } else {
                return 0;
            }
        }
    }
}
