/*
 * Shows pets in a RecyclerView, one row per pet with avatar, bold name and a selection indicator,
 * plus optional header and footer slots. getItemCount and getItemViewType map adapter positions
 * onto three view types (0 pet row, 1 header, 2 footer). onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills a pet row from pets at position minus headerCount. The
 * constructor stores null for both header and footer views whatever is passed in, and headerCount
 * starts at 0, so as constructed every position is a pet row. Row clicks go to a
 * PetTypeClickListener that gets this adapter.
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
import app.adapter.click.PetTypeClickListener;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;

import java.util.List;

public class PetTypeAdapter extends RecyclerView.Adapter {
    /**
     * Header rows before the first pet; never raised in this class. A nonzero value makes position
     * 0 a header, which needs headerView non-null because RecyclerView.ViewHolder rejects a null
     * item view.
     */
    public int headerCount = 0;
    public List<UserInfoResponse.Pet> pets;


    public View headerView;
    public View footerView;
    public LayoutInflater inflater;

    public ItemListener listener = null;

    /**
     * Adapter position of the highlighted row, header included; -1 matches no position, so no row
     * is selected until it is set.
     */
    public int selectedPosition = -1;//选中的位置

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new PetTypeAdapter.HeaderHolder(headerView);
        } else if (viewType == 2) {
            return new PetTypeAdapter.FooterHolder(footerView);
        } else {
            View itemView = inflater.inflate(R.layout.item_pet_type, viewGroup, false);
            PetTypeAdapter.ViewHolder vh = new PetTypeAdapter.ViewHolder(itemView);
            // A new PetTypeClickListener is created per inflated row and holds this adapter, not
            // the row's position.
            itemView.setOnClickListener(new PetTypeClickListener(this));
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int ViewType = getItemViewType(position);
        if (ViewType == 1) {
            HeaderHolder headerViewHolder = (PetTypeAdapter.HeaderHolder) viewHolder;

        } else if (ViewType == 2) {
            FooterHolder footerViewHolder = (PetTypeAdapter.FooterHolder) viewHolder;

        } else {
            ViewHolder tempViewHolder = (PetTypeAdapter.ViewHolder) viewHolder;
            StringUtils.setItemPosition(position, headerCount, tempViewHolder.itemView);

            // Pets are indexed without the header: with headerCount 1, position 3 would read
            // pets.get(2).
            UserInfoResponse.Pet item = pets.get(position - headerCount);

            // Both branches are needed because a recycled holder keeps the selected state left by
            // the row it showed before.
            if (position == selectedPosition) {
                tempViewHolder.ivState.setSelected(true);
            } else {
                tempViewHolder.ivState.setSelected(false);
            }

            tempViewHolder.tvName.setText(item.getName());
            tempViewHolder.tvName.getPaint().setFakeBoldText(true);
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(item.getAvatar()), tempViewHolder.iv);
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
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_state)
        public ImageView ivState;
        @BindView(R.id.tv_name)
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields via
            // PetTypeAdapter$ViewHolder_ViewBinding and throws if the inflated layout lacks one of
            // the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    // 创建一个回调接口
    public interface ItemListener {
    }

    public PetTypeAdapter(Context context, List<UserInfoResponse.Pet> data, View headerV, View footerV) {
        this.pets = data;
        // Both views are set to null whatever headerV and footerV hold, so getItemCount never adds
        // a footer row.
        this.headerView = null;
        this.footerView = null;
        inflater = LayoutInflater.from(context);
    }

    public boolean isFooterPosition(int position) {
        if (null != footerView) {
            return position == headerCount + pets.size();
        } else {
            return position == StringUtils.lastItemIndex(pets, headerCount, 1);
        }
    }

    @Override
    public int getItemCount() {

        // A null list shows no rows at all, not even a footer.
        if (pets == null) {
            return 0;
        }

        int itemCount = 0;
        int footerCount = 0;

        if (null != footerView) {
            footerCount = 1;
        }

        itemCount = pets.size();

        // Example: headerCount 0, four pets and no footer give 4.
        return headerCount + itemCount + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0) {
            if (position == 0) {
                return 1;
            }
            // The extra footerView check means the lastItemIndex branch of isFooterPosition never
            // yields the footer type on its own.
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
