/*
 * Feeds a RecyclerView with a list of blog posts, with an optional header row at the top and an
 * optional footer row at the end. getItemCount and getItemViewType map adapter positions onto
 * three row kinds. onBindViewHolder shifts each item position by headerCount to index blogs, fills
 * the text, topic, pet and address lines, and picks one of four picture layouts by attachment
 * count. Like and unlike requests go through an ArticlePresenter whose callbacks return to this
 * adapter. The success callbacks change the blog at likedPosition and then rebind all rows.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;

import java.util.List;

import app.mvp.ArticlePresenter;
import app.adapter.click.MyAddArticleLikeClickListener;
import app.adapter.click.MyAddBlogClickListener;
import app.adapter.click.MyAddNoOpClickListener;
import app.adapter.click.MyAddTagClickListener;
import app.util2.AppUtils;
import app.view.BlogContentView;
import app.view.ShareView;
import app.text.StringUtils;

public class MyAddAdapter extends RecyclerView.Adapter implements BlogContentView,   ShareView{
    public Activity activity;
    public Fragment fragment;
    public List<MyBlogResponse> blogs;
    public LayoutInflater inflater;
    /**
     * Available row width in pixels; every picture size in onBindViewHolder is derived from it.
     */
    public int width = 0;
    public ArticlePresenter presenter;
    /**
     * Index into blogs read by the like callbacks. It must point at a valid entry before a like or
     * unlike result arrives, since blogs.get would throw for -1.
     */
    public int likedPosition = -1;
    // 底部View
    public View footerView;
    // 头部View
    public View headerView;
    /**
     * Set to 1 when a header view was given, else 0. It is subtracted from adapter positions to
     * get blog indexes and added to the item count.
     */
    public int headerCount = 0;

    public MyAddAdapter(Activity activity, List<MyBlogResponse> blogs, View headerView,
                        View footerView, int width, Fragment fragment) {
        this.blogs = blogs;
        this.width = width;
        this.activity = activity;
        this.headerView = headerView;
        if (this.headerView != null) {
            headerCount = 1;
        }
        this.footerView = footerView;
        this.fragment = fragment;
        inflater = LayoutInflater.from(activity);
        // The presenter reports back through this adapter for both content and share events, so
        // its callbacks below act on this adapter's blogs list.
        presenter = new ArticlePresenter();
        presenter.contentView = this;
        presenter.shareView = this;
    }
    /**
     * 根据viewType 类型 创建对应的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 reuse the single header or footer view passed to the constructor rather
        // than inflating a new one.
        if (viewType == 1) {
            // Header
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 2) {
            // Footer
            return new FooterViewHolder(footerView);
        }

        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // adds the row itself.
        View itemview = inflater.inflate(2131492954, parent,
                false);
        MyAddAdapter.ViewHolder holder = new MyAddAdapter.ViewHolder(itemview);
        // Every bind replaces this listener with one that carries the row's blog, so it only
        // covers a holder that has not been bound yet.
        itemview.setOnClickListener(new MyAddNoOpClickListener(this));
        return holder;
    }
    /**
     * onBindViewHolder，相当与listview getview方法
     *
     * @param holder
     * @param position
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows need no data, so binding stops early for them.
        int type = getItemViewType(position);
        if (type == 1) {
            // Header
            return;
        }
        if (type == 2) {
            // Footer
            return;
        }
        int realHolderPosition = 0;
        MyAddAdapter.ViewHolder myholder = (MyAddAdapter.ViewHolder) holder;
        // With a header, adapter position 3 maps to blogs index 2; without one, the two positions
        // match.
        realHolderPosition = position - headerCount;
        MyBlogResponse blog = blogs.get(realHolderPosition);
        String title = blog.getSummary();
        // Visibility is set in both branches here and below because holders are recycled and would
        // otherwise keep the state of an earlier blog.
        if (!TextUtils.isEmpty(title)) {
            myholder.tvTitle.setVisibility(View.VISIBLE);
            myholder.tvTitle.setText(title);
        } else {
            myholder.tvTitle.setVisibility(View.GONE);
        }
        //加粗
        myholder.tvTitle.getPaint().setFakeBoldText(true);
        myholder.tvComment.getPaint().setFakeBoldText(true);
        myholder.tvLook.getPaint().setFakeBoldText(true);
        myholder.tvGood.getPaint().setFakeBoldText(true);
        myholder.tvTopic.getPaint().setFakeBoldText(true);
        myholder.tvTime.getPaint().setFakeBoldText(true);
        myholder.tvPet.getPaint().setFakeBoldText(true);
        //-------------访问热量和评论点赞--------------
        myholder.tvLook.setText( AppUtils.formatCount(blog.getRead_count()) + "热度");
        String comm_count=blog.getComm_count();//评论
        // Only a non-empty value other than the exact string 0 is formatted; otherwise the label
        // text is shown in place of a number.
        if (!TextUtils.isEmpty(comm_count) && !comm_count.equals("0")) {
            myholder.tvComment.setText( AppUtils.formatCount(comm_count));
        } else {
            myholder.tvComment.setText("评论");
        }
        String like_count=blog.getLike_count();//点赞
        if (!TextUtils.isEmpty(like_count) && !like_count.equals("0")) {
            myholder.tvGood.setText( AppUtils.formatCount(like_count));
        } else {
            myholder.tvGood.setText("点赞");
        }
        //-------------访问热量和评论点赞--------------
        //点击item
        myholder.itemView.setOnClickListener(new MyAddBlogClickListener(this,blog,position));
        //-------------话题-----------------------------
        MyBlogResponse.Tag tag = blog.getTag();
        if (tag != null) {
            myholder.tvTopic.setVisibility(View.VISIBLE);
            myholder.tvTopic.setText(tag.getTopic());
            //点击话题
            myholder.tvTopic.setOnClickListener(new MyAddTagClickListener(this,tag));
        } else {
            myholder.tvTopic.setVisibility(View.GONE);
        }
        MyBlogResponse.PetInfo pet_info = blog.getPet_info();
        if (pet_info != null) {
            // The pet line needs at least two category entries because it shows the second one,
            // index 1, joined with the pet name. A list of one entry hides the line.
            if (pet_info.getCategory() != null && pet_info.getCategory().size() > 1) {
                myholder.tvPet.setVisibility(View.VISIBLE);
                myholder.tvPet.setText(pet_info.getCategory().get(1) + " - "
                        +  pet_info.getName());
            } else {
                myholder.tvPet.setVisibility(View.GONE);
            }
        } else {
            myholder.tvPet.setVisibility(View.GONE);
        }
        //-------------选中点赞--------------
        boolean is_like = blog.isIs_like();
        // The selected state reflects the current like flag. The listener captures that flag and
        // the adapter position, which still includes the header offset.
        myholder.tvGood.setSelected(is_like);
        myholder.tvGood.setOnClickListener(new MyAddArticleLikeClickListener(this,blog,is_like,position));
        //-------------选中点赞--------------
        //-------------地址显示------------
        MyBlogResponse.Position p = blog.getPosition();
        if (p != null ) {
            String show = p.getShow();
            if (!TextUtils.isEmpty(show)){
                myholder.tvAddress.setVisibility(View.VISIBLE);
                myholder.tvAddress.setText(show);
            }else{
                myholder.tvAddress.setVisibility(View.GONE);
            }
        } else {
            myholder.tvAddress.setVisibility(View.GONE);
        }
        //-------------地址显示------------
        myholder.tvTime.setText( app.util.AppUtils.formatTimeAgo( app.util.AppUtils.formatUtcTime(blog.getCreate_time())));
        // Two dp converted to pixels, used as the gap unit between pictures in every layout below.
        int margin2 =  app.util.AppUtils.dpToPx(activity, 2.0F);

        //-------------图片显示------------
        List<String> pics = blog.getAttachment();
        // Exactly one of the four picture containers is shown for a blog, chosen by attachment
        // count: none, 1, 2, 3, or 4 and more.
        if (pics == null || pics.size() == 0) {
            myholder.ivOne.setVisibility(View.GONE);
            myholder.llTwo.setVisibility(View.GONE);
            myholder.rlThree.setVisibility(View.GONE);
            myholder.llFour.setVisibility(View.GONE);
        } else if (pics.size() == 1) {
           int p_width=width;
            // A full-width picture keeps a 375:211 ratio; for a width of 1080 the height is
            // 1080*211/375 = 607 after integer division.
            int p_height=p_width*211/375;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(p_width,p_height);
            params.bottomMargin = margin2 * 8;
            myholder.ivOne.setLayoutParams(params);
            String url1= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(0)),p_width, p_height);
            app.util.AppUtils.loadImage(url1,myholder.ivOne);
            myholder.ivOne.setVisibility(View.VISIBLE);
            myholder.llTwo.setVisibility(View.GONE);
            myholder.rlThree.setVisibility(View.GONE);
            myholder.llFour.setVisibility(View.GONE);
        } else if (pics.size() == 2) {
            // Two square pictures share the row, each half the width minus the gap; with width
            // 1080 and a 6-pixel gap, each is 534 square.
            int p_width=width/2 - margin2;
            int p_height=p_width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(p_width,p_height);
            params.setMarginEnd(margin2);
            myholder.ivTwoLeft.setLayoutParams(params);
            String url1= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(0)),p_width, p_height);
            app.util.AppUtils.loadImage(url1,myholder.ivTwoLeft);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(p_width,p_height);
            params2.setMarginStart(margin2);
            myholder.ivTwoRight.setLayoutParams(params2);
            String url2= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(1)),p_width, p_height);
            app.util.AppUtils.loadImage(url2,myholder.ivTwoRight);
            myholder.ivOne.setVisibility(View.GONE);
            myholder.llTwo.setVisibility(View.VISIBLE);
            myholder.rlThree.setVisibility(View.GONE);
            myholder.llFour.setVisibility(View.GONE);
        } else if (pics.size() == 3) {
            // The large left picture takes two thirds of the width minus the gap: (1080-6)/1.5 =
            // 716 after the int cast.
            int p_width= (int) ((width-margin2)/1.5);
            int p_height=p_width;
            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(p_width,p_height);
            params0.setMarginEnd(margin2);
            myholder.ivThreeOne.setLayoutParams(params0);
            String url0= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(0)),p_width, p_height);
            app.util.AppUtils.loadImage(url0,myholder.ivThreeOne);


            // The two small pictures stack beside the large one, each half its width minus the
            // gap: (716-6)/2 = 355. With the two half-gap margins, their heights add up to the
            // large one: 355+3+3+355 = 716.
            int p_w = (p_width - margin2) / 2;
            int p_h = p_w;
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(p_w,p_h);
            params1.setMargins(0, 0, 0, margin2 / 2);
            params1.addRule(RelativeLayout.RIGHT_OF, R.id.iv_three_one);
            myholder.ivThreeTwo.setLayoutParams(params1);
            String url1= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(1)),p_width, p_height);
            app.util.AppUtils.loadImage(url1,myholder.ivThreeTwo);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(p_w,p_h);
            params2.setMargins(0, margin2 / 2, 0, 0);
            params2.addRule(RelativeLayout.RIGHT_OF, R.id.iv_three_one);
            params2.addRule(RelativeLayout.BELOW, R.id.iv_three_two);
            myholder.ivThreeThree.setLayoutParams(params2);
            String url2= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(2)),p_width, p_height);
            app.util.AppUtils.loadImage(url2,myholder.ivThreeThree);
            myholder.ivOne.setVisibility(View.GONE);
            myholder.llTwo.setVisibility(View.GONE);
            myholder.rlThree.setVisibility(View.VISIBLE);
            myholder.llFour.setVisibility(View.GONE);
        } else {
            // For four or more pictures, the first spans the full width at 375:211. The next three
            // sit in a row, each a third of the width minus two gaps, for example (1080-12)/3 =
            // 356.
            int p_w = (width - margin2 * 2) / 3;
            int p_h = p_w;
            int p_width=width;
            int p_height=p_width*211/375;
            LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(p_width,p_height);
            params0.bottomMargin = margin2;
            myholder.ivFourOne.setLayoutParams(params0);
            String url0= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(0)),p_width, p_height);
            app.util.AppUtils.loadImage(url0,myholder.ivFourOne);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(p_w,p_w);
            params1.rightMargin =margin2 / 2;
            myholder.ivFourTwo.setLayoutParams(params1);
            String url1= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(1)),p_w, p_h);
            app.util.AppUtils.loadImage(url1,myholder.ivFourTwo);


            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(p_w,p_w);
            params2.leftMargin =margin2 / 2;
            params2.rightMargin =margin2 / 2;
            myholder.ivFourThree.setLayoutParams(params2);
            String url2= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(2)),p_w, p_h);
            app.util.AppUtils.loadImage(url2,myholder.ivFourThree);

            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(p_w,p_w);
            myholder.ivFourFour.setLayoutParams(params3);
            String url3= AppUtils.thumbnailUrl( AppUtils.buildPictureUrl(pics.get(3)),p_w, p_h);
            app.util.AppUtils.loadImage(url3,myholder.ivFourFour);

            myholder.ivOne.setVisibility(View.GONE);
            myholder.llTwo.setVisibility(View.GONE);
            myholder.rlThree.setVisibility(View.GONE);
            myholder.llFour.setVisibility(View.VISIBLE);
            //图片数量显示
            if (pics.size() == 4) {
                myholder.tvPicNum.setVisibility(View.GONE);
            } else {
                myholder.tvPicNum.setVisibility(View.VISIBLE);
                // Only the first four pictures are shown and the label counts the rest, so 7
                // attachments show 3+.
                int num = pics.size() - 4;
                myholder.tvPicNum.setText(String.valueOf(num) + "+");
            }
        }
    }
    /**
     * 取消点赞成功回调
     * @param object
     */
    @Override
    public void onCancelLikeSuccess(Object object) {
        // like_count must parse as an int, or be empty for 0. The count and flag are changed
        // locally, and every row is rebound instead of reloading.
        String count = blogs.get(likedPosition).getLike_count();
        // Unliking a post whose stored count is 5 stores 4.
        int like_count = (TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count)) - 1;
        blogs.get(likedPosition).setLike_count(String.valueOf(like_count));
        blogs.get(likedPosition).setIs_like(false);
        notifyDataSetChanged();
    }
    /**
     * 点赞失败回调
     * @param userFollowRequest
     * @param error
     */
    @Override
    public void onLikeFailed(String code, String message) {
        // Only a toast is shown; the blog's count and flag stay unchanged, so the row keeps its
        // old state.
        app.util.AppUtils.showToast("点赞失败");
    }

    /**
     * The start and finish of presenter requests need no reaction in this list.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }




    /**
     * 点赞成功回调
     * @param object
     */
    @Override
    public void onLikeSuccess(Object object) {
        // Mirrors the unlike path. The stored count is parsed, with empty counting as 0, raised by
        // one and written back as a string with the like flag set; for example 5 becomes 6. Then
        // all rows are rebound.
        String count = blogs.get(likedPosition).getLike_count();
        int like_count = (TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count)) + 1;
        blogs.get(likedPosition).setLike_count(String.valueOf(like_count));
        blogs.get(likedPosition).setIs_like(true);
        notifyDataSetChanged();
    }

    /**
     * 取消点赞失败回调
     * @param error
     * @param msg
     */
    @Override
    public void onCancelLikeFailed(String code, String msg) {
        app.util.AppUtils.showToast("取消点赞失败");
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the header or footer.
        if (blogs == null) {
            return 0;
        }
        // Counted as a long and cast back; with 5 blogs, a header and a footer, the result is
        // 5+1+1 = 7.
        long count = blogs.size();
        if (footerView != null) {
            count += headerCount + 1;
        } else {
            count += headerCount;
        }
        return (int) count;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is always the header. Any other position is the footer only
        // when isFooter matches and a footer exists; otherwise it is a blog row of type 0.
        if (headerCount != 0) {
            if (position == 0) {
                // Header
                return 1;
            }

            if (isFooter(position) && footerView != null) {
                // Footer
                return 2;
            }

            return 0;
        }
        // Without a header the footer check alone decides; for 5 blogs and a footer, position 5 is
        // the footer.
        if (isFooter(position) && footerView != null) {
            // Footer
            return 2;
        }

        return 0;
    }
    public boolean isFooter(int position) {
        if (footerView != null) {
            // The footer sits right after the last blog; with 5 blogs and a header, that is
            // position 6.
            return position == blogs.size() + headerCount;
        } else {
            // Even when this branch matches, getItemViewType never returns 2 from it, because the
            // caller also requires footerView to be non-null.
            return position == StringUtils.lastItemIndex(blogs, headerCount, 1);
        }
    }


    /**
     * Field names and ids here must match the generated binding class that ButterKnife.bind looks
     * up for this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.tv_topic)
        public TextView tvTopic;
        @BindView(R.id.tv_look)
        public TextView tvLook;
        @BindView(R.id.tv_comment)
        public TextView tvComment;
        @BindView(R.id.tv_good)
        public TextView tvGood;
        @BindView(R.id.tv_pet)
        public TextView tvPet;
        @BindView(R.id.iv_one)
        public ImageView ivOne;
        @BindView(R.id.ll_two)
        public LinearLayout llTwo;
        @BindView(R.id.iv_two_left)
        public ImageView ivTwoLeft;
        @BindView(R.id.iv_two_right)
        public ImageView ivTwoRight;
        @BindView(R.id.rl_three)
        public RelativeLayout rlThree;
        @BindView(R.id.iv_three_one)
        public ImageView ivThreeOne;
        @BindView(R.id.iv_three_two)
        public ImageView ivThreeTwo;
        @BindView(R.id.iv_three_three)
        public ImageView ivThreeThree;
        @BindView(R.id.ll_four)
        public LinearLayout llFour;
        @BindView(R.id.tv_pic_num)
        public TextView tvPicNum;
        @BindView(R.id.iv_four_one)
        public ImageView ivFourOne;
        @BindView(R.id.iv_four_two)
        public ImageView ivFourTwo;
        @BindView(R.id.iv_four_three)
        public ImageView ivFourThree;
        @BindView(R.id.iv_four_four)
        public ImageView ivFourFour;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row, so a missing id throws when the
            // holder is created rather than during binding.
            ButterKnife.bind(this, view);

        }
    }
    /**
     * The header and footer holders only wrap the given view. They carry no fields because
     * onBindViewHolder returns before touching them.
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
}
