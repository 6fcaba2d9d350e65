/*
 * Lists CustomTypeListResponse entries as bold text rows, the selected one marked through the
 * TextView's selected state, with an optional footer after them. getItemViewType maps positions to
 * view types (0 entry, 1 header, 2 footer), getItemCount adds one row when footerView is set, and
 * onBindViewHolder reads items at position minus headerCount. headerCount stays 0 even when a
 * header view is passed, so only the footer slot takes effect. Each inflated row gets a
 * PetTypeLeftClickListener holding this adapter.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.text.StringUtils;
import app.adapter.click.PetTypeLeftClickListener;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;

import java.util.List;

public class PetTypeLeftAdapter extends RecyclerView.Adapter {
    public int headerCount = 0;
    public List<CustomTypeListResponse> items;


    public View headerView;
    public View footerView;
    public LayoutInflater inflater;

    public PetTypeLeftAdapter.ItemListener listener = null;

    /**
     * Starts at 0, so the first row shows as selected before anything changes it; compared with
     * the raw adapter position.
     */
    public int selectedPosition = 0;//选中的位置

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new PetTypeLeftAdapter.HeaderHolder(headerView);
        } else if (viewType == 2) {
            return new PetTypeLeftAdapter.FooterHolder(footerView);
        } else {
            View itemView = inflater.inflate(R.layout.item_pet_type_left, viewGroup, false);
            PetTypeLeftAdapter.ViewHolder vh = new PetTypeLeftAdapter.ViewHolder(itemView);
            itemView.setOnClickListener(new PetTypeLeftClickListener(this));
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int ViewType = getItemViewType(position);
        if (ViewType == 1) {
            PetTypeLeftAdapter.HeaderHolder headerViewHolder = (PetTypeLeftAdapter.HeaderHolder) viewHolder;

        } else if (ViewType == 2) {
            PetTypeLeftAdapter.FooterHolder footerViewHolder = (PetTypeLeftAdapter.FooterHolder) viewHolder;

        } else {
            PetTypeLeftAdapter.ViewHolder tempViewHolder = (PetTypeLeftAdapter.ViewHolder) viewHolder;
            StringUtils.setItemPosition(position, headerCount, tempViewHolder.itemView);

            // With headerCount 0, position and list index are equal; a header of 1 would shift
            // position 2 to items.get(1).
            CustomTypeListResponse item = items.get(position - headerCount);

            tempViewHolder.tv.setText(item.getName());
            tempViewHolder.tv.getPaint().setFakeBoldText(true);
            // Both branches are needed because a recycled holder keeps the selected state of the
            // row it showed before.
            if (position == selectedPosition) {
                tempViewHolder.tv.setSelected(true);
            } else {
                tempViewHolder.tv.setSelected(false);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 创建一个回调接口
    public interface ItemListener {
    }

    public PetTypeLeftAdapter(Context context, List<CustomTypeListResponse> data, View headerV, View footerV) {
        this.items = data;
        // headerV is kept but headerCount is not raised, so getItemViewType never returns the
        // header type and the header view is never shown.
        this.headerView = headerV;
        this.footerView = footerV;
        inflater = LayoutInflater.from(context);
    }

    public boolean isFooterPosition(int position) {
        if (null != footerView) {
            // The footer sits right after the last entry: no header and 5 items put it at position
            // 5, and getItemCount then returns 6.
            return position == headerCount + items.size();
        } else {
            return position == StringUtils.lastItemIndex(items, headerCount, 1);
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields no rows, footer included.
        if (items == null) {
            return 0;
        }

        int itemCount = 0;
        int footerCount = 0;

        if (null != footerView) {
            footerCount = 1;
        }

        itemCount = items.size();

        return headerCount + itemCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0) {
            if (position == 0) {
                return 1;
            }
            // Type 2 also requires footerView, so the lastItemIndex branch above never produces a
            // footer by itself.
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
