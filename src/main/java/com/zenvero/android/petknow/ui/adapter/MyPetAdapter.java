/*
 * Shows the user's pets in a RecyclerView, with optional header and footer rows around them.
 * getItemCount and getItemViewType map each adapter position to a header, a footer or a pet, and
 * share headerCount so that a pet's list index is its position minus headerCount.
 * onCreateViewHolder builds a holder for each view type, and onBindViewHolder fills only pet rows,
 * through bindPet. bindPet tells an ordinary pet from the add-pet entry, whose user_id is "0".
 * Tapping a row opens the pet's details or the add screen, or opens login instead when no user is
 * logged in.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.activity.my.PetInfoActivity;
import com.zenvero.android.petknow.ui.activity.my.PetInfoAddActivity;

import java.util.List;

import app.adapter.click.MyPetNoOpClickListener;
import app.text.StringUtils;
import app.util.AppUtils;

/**
 * 类的描述: 我的宠物Adapter
 */
public class MyPetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Pet rows in display order; null makes getItemCount return 0.
     */
    public List<UserInfoResponse.Pet> pets;

    public LayoutInflater inflater;

    /**
     * Single views used as the whole header or footer row; the adapter never inflates or binds
     * them.
     */
    public View headerView;

    public View footerView;

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_NORMAL = 0;

    /**
     * Rows before the first pet. getItemViewType treats only position 0 as a header, and bindPet
     * subtracts this value to get a pet index. The constructor leaves it at 0.
     */
    public int headerCount = 0;

    public MyPetAdapter(Context context, List<UserInfoResponse.Pet> list, View headerView, View footerView) {
        this.pets = list;
        this.context = context;
        this.headerView = null;
        this.footerView = null;
        // The inflater is created once here and reused for every pet row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 判断FooterView
     */

    public boolean isFooter(int i) {

        // With a footer, its position is just past the last pet: 3 pets and 1 header give 4.
        // Without a footer the index comes from StringUtils.lastItemIndex, but getItemViewType
        // also requires footerView, so that branch never yields a footer row.
        int footerPo;

        if (footerView != null) {

            footerPo = pets.size() + headerCount;

        } else {

            footerPo = StringUtils.lastItemIndex(pets, headerCount, 1);

        }

        if (i == footerPo) {

            return true;

        } else {

            return false;

        }

    }


    /**
     * 填充宠物的ViewHolder
     *
     * @param viewHolder 宠物条目的ViewHolder
     * @param position   index
     */

    public void bindPet(final MyPetAdapter.ViewHolder viewHolder, int position) throws Exception {

        StringUtils.setItemPosition(position, headerCount, viewHolder.itemView);

        // Turns the adapter position into a list index; with one header, position 1 reads
        // pets.get(0).
        final UserInfoResponse.Pet pet = pets.get(position - headerCount);

        // Only the row at adapter position 0 hides its divider line. Every other row shows it
        // again, which also resets recycled holders.
        boolean isFirst = position == 0;

        if (isFirst) {

            viewHolder.viewLine.setVisibility(View.GONE);

        } else {

            viewHolder.viewLine.setVisibility(View.VISIBLE);

        }

        // Fake bold is set on each label's paint, so the text is drawn bold whatever typeface the
        // layout gives it.
        viewHolder.tvName.getPaint().setFakeBoldText(true);

        viewHolder.tvType.getPaint().setFakeBoldText(true);

        viewHolder.tvMale.getPaint().setFakeBoldText(true);

        viewHolder.tvFeMale.getPaint().setFakeBoldText(true);

        viewHolder.tvNone.getPaint().setFakeBoldText(true);

        // A null user_id makes the equals call below throw. onBindViewHolder catches that, so the
        // row keeps whatever a recycled holder last showed.
        String uid = pet.getUser_id();

        String sex = pet.getSex();

        String birthday = pet.getBirthday();

        // user_id为"0"的条目是添加宠物的入口
        if (uid.equals("0")) {

            viewHolder.tvName.setText("管理宠物");

            // Both branches set the visibility of every label, so a holder recycled from a pet row
            // shows only the add label, and the reverse.
            viewHolder.tvMale.setVisibility(View.GONE);

            viewHolder.tvFeMale.setVisibility(View.GONE);

            viewHolder.tvNone.setVisibility(View.GONE);

            viewHolder.tvType.setVisibility(View.GONE);

            viewHolder.tvAdd.setVisibility(View.VISIBLE);

            // The add entry shows a bundled image resource instead of loading an avatar.
            viewHolder.iv.setImageResource(2131623975);

        } else {

            viewHolder.tvAdd.setVisibility(View.GONE);

            viewHolder.tvName.setText(pet.getName());

            List<String> type = pet.getCategory();

            // tvType is shown only when the category has a second entry, and hidden otherwise.
            if (type != null && type.size() >= 2) {

                viewHolder.tvType.setVisibility(View.VISIBLE);

                viewHolder.tvType.setText(type.get(1));

            } else {

                viewHolder.tvType.setVisibility(View.GONE);

            }

            // A null sex is bound as an unknown one, by the default branch.
            switch (sex == null ? "" : sex) {

                // Each known sex shows exactly one of the three labels and writes the pet's age
                // into it; any other value hides all three.
                case "弟弟":

                    viewHolder.tvMale.setVisibility(View.VISIBLE);

                    viewHolder.tvFeMale.setVisibility(View.GONE);

                    viewHolder.tvNone.setVisibility(View.GONE);

                    // birthday must parse as an int. A null or non-numeric value is logged, and
                    // the label is left empty.
                    try {

                        // birthday is parsed as an int for timestampToDate, so a value past
                        // Integer.MAX_VALUE such as "3000000000" also lands in the catch and
                        // clears the label.
                        viewHolder.tvMale.setText(AppUtils.getAgeText(AppUtils.timestampToDate(Integer.parseInt(birthday))));

                    } catch (Exception e) {

                        e.printStackTrace();

                        viewHolder.tvMale.setText("");

                    }

                    break;

                case "妹妹":

                    viewHolder.tvMale.setVisibility(View.GONE);

                    viewHolder.tvFeMale.setVisibility(View.VISIBLE);

                    viewHolder.tvNone.setVisibility(View.GONE);

                    try {

                        viewHolder.tvFeMale.setText(AppUtils.getAgeText(AppUtils.timestampToDate(Integer.parseInt(birthday))));

                    } catch (Exception e) {

                        e.printStackTrace();

                        viewHolder.tvFeMale.setText("");

                    }

                    break;

                case "已绝育":

                    viewHolder.tvMale.setVisibility(View.GONE);

                    viewHolder.tvFeMale.setVisibility(View.GONE);

                    viewHolder.tvNone.setVisibility(View.VISIBLE);

                    try {

                        viewHolder.tvNone.setText(AppUtils.getAgeText(AppUtils.timestampToDate(Integer.parseInt(birthday))));

                    } catch (Exception e) {

                        e.printStackTrace();

                        viewHolder.tvNone.setText("");

                    }

                    break;

                default:

                    viewHolder.tvMale.setVisibility(View.GONE);

                    viewHolder.tvFeMale.setVisibility(View.GONE);

                    viewHolder.tvNone.setVisibility(View.GONE);

                    break;

            }

            // holderWidth is passed as both width and height, so the avatar URL is sized to a
            // square.
            int holderWidth = AppUtils.dpToPx(context, 40.0F);

            // Nesting order: buildPictureUrl gets the raw avatar value, fitImageUrl gets its
            // result with the size twice, and loadImage gets the final string and iv.
            AppUtils.loadImage(app.util2.AppUtils.fitImageUrl(app.util2.AppUtils.buildPictureUrl(pet.getAvatar()), holderWidth, holderWidth), viewHolder.iv);

        }

        // This listener replaces the one onCreateViewHolder set, since a view keeps one click
        // listener. It is created anew on each bind so it captures this row's pet and uid.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Login is checked when the row is tapped, not when it is bound, so rows bound
                // before a login or logout act on the state at the moment of the tap.
                if (AppUtils.isLoggedIn()) {

                    Intent intent = null;

                    if (uid.equals("0")) {

                        intent = new Intent(context, PetInfoAddActivity.class);

                    } else {

                        // The whole pet object is passed to the detail screen under the "pet"
                        // extra.
                        intent = new Intent(context, PetInfoActivity.class).putExtra("pet", pet);

                    }

                    context.startActivity(intent);

                } else {

                    context.startActivity(new Intent(context, LoginActivity.class));

                }


            }

        });

    }


    /**
     * 宠物条目的ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewLine)

        public View viewLine;

        @BindView(R.id.iv)

        public ImageView iv;

        @BindView(R.id.tvName)

        public TextView tvName;

        @BindView(R.id.tvMale)

        public TextView tvMale;

        @BindView(R.id.tvFeMale)

        public TextView tvFeMale;

        @BindView(R.id.tvNone)

        public TextView tvNone;

        @BindView(R.id.tvType)

        public TextView tvType;

        @BindView(R.id.tvAdd)

        public TextView tvAdd;

        public ViewHolder(View itemView) {

            super(itemView);

            // ButterKnife.bind fills the @BindView fields through
            // MyPetAdapter$ViewHolder_ViewBinding, so a missing view throws here, when the holder
            // is created.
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

        // Header and footer holders wrap the single supplied view instead of inflating one.
        if (viewType == TYPE_HEADER) {

            MyPetAdapter.HeaderViewHolder holder = new MyPetAdapter.HeaderViewHolder(headerView);

            return holder;

        }

        if (viewType == TYPE_FOOTER) {

            MyPetAdapter.FooterViewHolder holder = new MyPetAdapter.FooterViewHolder(footerView);

            return holder;

        }

        // Pet rows are inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View view = inflater.inflate(2131492955, parent, false);

        final MyPetAdapter.ViewHolder holder = new MyPetAdapter.ViewHolder(view);

        // For pet rows, bindPet later sets its own listener over this one.
        view.setOnClickListener(new MyPetNoOpClickListener(this));

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Header and footer rows need no binding, because their views come ready-made.
        int type = getItemViewType(position);

        if (type == TYPE_HEADER) {

            return;

        }

        if (type == TYPE_FOOTER) {

            return;

        }

        // Any exception from bindPet, such as one from a null user_id, is printed and swallowed,
        // so one bad pet does not stop the rest of the list from binding.
        try {

            bindPet((MyPetAdapter.ViewHolder) viewHolder, position);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override

    public int getItemCount() {

        int begin = 0;

        // A null list gives 0 rows, even when a header or footer is set.
        if (pets == null) return begin;

        if (footerView != null)

            begin++;

        // Example: 3 pets, a footer and headerCount 1 give 5 rows, with the header at 0, pets at 1
        // to 3 and the footer at 4.
        return pets.size() + begin + headerCount;

    }


    @Override

    public int getItemViewType(int position) {

        // Position 0 is the header only when headerCount is non-zero. The footer test needs both
        // isFooter and a non-null footerView, and every other position is a pet row.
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
