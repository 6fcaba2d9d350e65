/*
 * Feeds a RecyclerView with blog posts, optionally wrapped by one fixed header view at adapter
 * position 0 and one footer view after the last post. Adapter positions map to list indices by
 * subtracting headerCount. onBindViewHolder fills a post row with its summary, counters, topic,
 * pet and address labels, author, time and one of four picture layouts chosen by the attachment
 * count. It also attaches click listener objects that receive this adapter. The adapter is the
 * callback view for an ArticlePresenter (like and unlike) and a UserController (follow and
 * unfollow). On success it edits the post at selectedPosition in the shared blogs list and calls
 * notifyDataSetChanged, so every row rebinds; on failure it shows a toast.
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

import app.adapter.click.HomeInfoArticleLikeClickListener;
import app.adapter.click.HomeInfoBlogClickListener;
import app.adapter.click.HomeInfoNoOpClickListener;
import app.adapter.click.HomeInfoTagClickListener;
import app.adapter.click.HomeInfoUserFollowClickListener;
import app.adapter.click.HomeInfoUserProfileClickListener;
import app.text.StringUtils;
import app.mvp.ArticlePresenter;
import app.mvp.UserController;
import app.util.AppUtils;
import app.view.BlogContentView;
import app.view.FollowView;
import app.view.LikeView;
import app.view.ShareView;

public class HomeInfoAdapter extends RecyclerView.Adapter implements BlogContentView, ShareView, FollowView, LikeView {
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * The caller's list is stored by reference, not copied. Additions made by the caller and the
     * like and follow flags set in the callbacks below both act on this same list.
     */
    public List<MyBlogResponse> blogs;
    /**
     * Either 0 or 1, set only in the constructor from whether a header view was given. Every post
     * index is the adapter position minus this value.
     */
    public int headerCount=0;
    /**
     * Read once in the constructor, so every picture size computed during binding comes from the
     * width at construction time.
     */
    public int screenWidth=0;
    /**
     * Used directly as an index into blogs by the presenter success callbacks, not as an adapter
     * position. It must hold a valid blogs index before such a callback arrives, because the
     * initial -1 would make blogs.get throw.
     */
    public int selectedPosition=-1;
    public View headerView;
    public View footerView;
    public Fragment fragment;
    public ArticlePresenter likePresenter;
    public UserController followPresenter;

    public HomeInfoAdapter(Activity activity, List<MyBlogResponse> blogs,View headerView,View footerView,Fragment fragment){
        this.blogs=blogs;
        this.activity=activity;
        this.screenWidth= AppUtils.getScreenWidth(activity);
        this.headerView=headerView;
        if(headerView!=null){
            headerCount=1;
        }
        this.footerView=footerView;
        this.fragment=fragment;
        inflater=LayoutInflater.from(activity);
        // Both presenters report back to this adapter for success and failure alike. That is why
        // it implements LikeView and FollowView and updates rows itself.
        likePresenter=new ArticlePresenter() ;
        likePresenter.likeView=this;
        likePresenter.unlikeView=this;
        followPresenter=new UserController();
        followPresenter.followView=this;
        followPresenter.unfollowView=this;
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
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_topic)
        public TextView tvTopic;
        @BindView(R.id.tv_look)
        public TextView tvLook;
        @BindView(R.id.tv_comment)
        public TextView tvComment;
        @BindView(R.id.tv_good)
        public TextView tvGood;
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
        @BindView(R.id.tv_picNum)
        public TextView tvPicNum;
        @BindView(R.id.iv_four_one)
        public ImageView ivFourOne;
        @BindView(R.id.iv_four_two)
        public ImageView ivFourTwo;
        @BindView(R.id.iv_four_three)
        public ImageView ivFourThree;
        @BindView(R.id.iv_four_four)
        public ImageView ivFourFour;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_state)
        public ImageView ivState;
        @BindView(R.id.tv_home_state)
        public TextView tvHomeState;
        @BindView(R.id.ll_person_left)
        public LinearLayout llPersonLeft;
        @BindView(R.id.tv_pet)
        public TextView tvPet;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据view类型，选择载入对应布局
        if (viewType == 1) {
            // The header and footer holders wrap the single view instance passed to the
            // constructor, so each is shown at most once in the list.
            return new HeaderViewHolder(headerView);
        } else if(viewType == 2){
            return new FooterViewHolder(footerView);
        }
        RecyclerView.ViewHolder holder = null;
        // Inflating against the parent without attaching it gives the row layout params from the
        // RecyclerView, which then adds the view itself.
        View view = inflater.inflate(R.layout.layout_fregmentinfo_item, parent, false);
        holder = new ViewHolder(view);
        // This listener is only a placeholder. itemView is this same view, and onBindViewHolder
        // replaces the listener with one that knows the bound post.
        view.setOnClickListener(new HomeInfoNoOpClickListener(this));
        return holder;
    }

    //将数据绑定到view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获取当前view的类型
        int viewType = getItemViewType(position);

        //如果是头部布局或尾部布局,直接返回，因为头尾布局固定
        if (viewType == 1) {
            // The header and footer views are fixed content, so binding has nothing to fill for
            // them.
            return;
        } else if(viewType == 2){
            return;
        }
        //否则绑定数据
        ViewHolder mHolder = (ViewHolder) holder;
        // With a header present, adapter position 1 maps to blogs index 0; with no header,
        // position 1 maps to index 1.
        MyBlogResponse blog = blogs.get(position - headerCount);

        //文章摘要，用作标题显示
        String summary = blog.getSummary();
        // Every label below sets its visibility on both branches because holders are recycled.
        // Without that, a row would keep a label shown for an earlier post.
        if (!TextUtils.isEmpty(summary)) {
            mHolder.tvTitle.setVisibility(View.VISIBLE);
            mHolder.tvTitle.setText(summary);
        } else {
            mHolder.tvTitle.setVisibility(View.GONE);
        }
        //文本加粗
        mHolder.tvTitle.getPaint().setFakeBoldText(true);
        mHolder.tv_name.getPaint().setFakeBoldText(true);
        mHolder.tvHomeState.getPaint().setFakeBoldText(true);
        //热度
        mHolder.tvLook.setText("" + app.util2.AppUtils.formatCount(blog.getRead_count()) + "热度");
        //评论
        String comCount = blog.getComm_count();
        // A missing or "0" comment count shows the word label instead of a number. The like count
        // below follows the same rule.
        if (!TextUtils.isEmpty(comCount) && !comCount.equals("0")) {
            mHolder.tvComment.setText(app.util2.AppUtils.formatCount(comCount));
        } else {
            mHolder.tvComment.setText("评论");
        }
        //点赞数
        String likeCount = blog.getLike_count();
        if (!TextUtils.isEmpty(likeCount) && !likeCount.equals("0")) {
            mHolder.tvGood.setText(app.util2.AppUtils.formatCount(likeCount));
        } else {
            mHolder.tvGood.setText("点赞");
        }
        //文本加粗
        mHolder.tvTopic.getPaint().setFakeBoldText(true);
        mHolder.tvPet.getPaint().setFakeBoldText(true);
        mHolder.tvLook.getPaint().setFakeBoldText(true);
        mHolder.tvComment.getPaint().setFakeBoldText(true);
        mHolder.tvGood.getPaint().setFakeBoldText(true);

        //话题标签
        final MyBlogResponse.Tag tag = blog.getTag();
        // The tag listener receives the tag captured here, so a tap acts on the topic of the post
        // bound at this moment.
        if (tag != null) {
            mHolder.tvTopic.setVisibility(View.VISIBLE);
            mHolder.tvTopic.setText(tag.getTopic());
            mHolder.tvTopic.setOnClickListener(new HomeInfoTagClickListener(this,tag));
        } else {
            mHolder.tvTopic.setVisibility(View.GONE);
        }
        //宠物标签
        MyBlogResponse.PetInfo petInfo = blog.getPet_info();
        // The pet label needs at least two category entries and shows the second one. For example,
        // category ["Dog","Corgi"] with name "Max" gives "Corgi - Max".
        if(petInfo!=null&&petInfo.getCategory()!=null&&petInfo.getCategory().size()>1){
            mHolder.tvPet.setVisibility(View.VISIBLE);
            mHolder.tvPet.setText(petInfo.getCategory().get(1)+" - "+petInfo.getName());
        }else {
            mHolder.tvPet.setVisibility(View.GONE);
        }
        //地址标签
        MyBlogResponse.Position location = blog.getPosition();

        // The address label shows only when both a position object and a non-empty show text
        // exist; either gap hides it.
        if (location != null) {
            String show = location.getShow();
            if (!TextUtils.isEmpty(show)) {
                mHolder.tvAddress.setVisibility(View.VISIBLE);
                mHolder.tvAddress.setText(show);
            } else {
                mHolder.tvAddress.setVisibility(View.GONE);
            }
        } else {
            mHolder.tvAddress.setVisibility(View.GONE);
        }

        final MyBlogResponse.UserInfo userInfo = blog.getUser_info();
        if (userInfo != null) {
            // The badge is shown or hidden according to the author's user_type. With no user info,
            // the else branch below also hides the badge.
            if (app.util2.AppUtils.isTargetType(userInfo.getUser_type())) {
                mHolder.ivState.setVisibility(View.VISIBLE);
            } else {
                mHolder.ivState.setVisibility(View.GONE);
            }
            mHolder.tv_name.setText(userInfo.getNickname());



            // The avatar is requested as a square thumbnail of 40 dp converted to pixels, built
            // from the avatar path.
            int imageSize = AppUtils.dpToPx(activity, 40.0F);
            String avatar = userInfo.getAvatar();
            String url = app.util2.AppUtils.buildPictureUrl(avatar);

            String picUrl = app.util2.AppUtils.fitImageUrl(url, imageSize, imageSize);
            AppUtils.loadImage(picUrl, mHolder.iv);

            mHolder.llPersonLeft.setOnClickListener(new HomeInfoUserProfileClickListener(this, userInfo));
        } else {
            mHolder.ivState.setVisibility(View.GONE);
        }

        // This replaces the placeholder listener from onCreateViewHolder. The stored position is
        // the adapter position, header included.
        mHolder.itemView.setOnClickListener(new HomeInfoBlogClickListener(this, blog, position));

        //发布时间
        String createTime = blog.getCreate_time();
        // The UTC creation time is first formatted, then turned into a relative time text.
        String timeStr = AppUtils.formatUtcTime(createTime);
        mHolder.tvTime.setText(AppUtils.formatTimeAgo(timeStr));

        //点赞按钮
        final boolean isLike = blog.isIs_like();
        // The selected state mirrors is_like. The listener captures both the flag and the position
        // at bind time, and they stay current because every success callback triggers a full
        // rebind.
        mHolder.tvGood.setSelected(isLike);
        mHolder.tvGood.setOnClickListener(new HomeInfoArticleLikeClickListener(this, blog, isLike, position));

        //关注按钮
        final boolean isFollow = blog.isIs_follow();
        // The follow button's selected state and text both come from is_follow. The listener gets
        // the same flag to choose between following and unfollowing.
        mHolder.tvHomeState.setSelected(isFollow);
        mHolder.tvHomeState.setText(isFollow ? "已关注" : "关注");
        mHolder.tvHomeState.setOnClickListener(new HomeInfoUserFollowClickListener(this, userInfo, isFollow, position));

        //动态图片
        int margin = AppUtils.dpToPx(activity, 2.0F);

        List<String> attachment = blog.getAttachment();
        /*
         * attachment 大小为0 : 不显示图片布局
         * attachment 大小为1 : 显示单图布局
         * attachment 大小为2 : 显示2图布局
         * attachment 大小为3 : 显示3图布局
         * attachment 大小大于3 : 显示4图布局
         */
        if (attachment != null && attachment.size() != 0) {
            // Each case shows its own picture group and hides the others. Cases 1 to 3 then fall
            // through to hiding llFour at the end, while the default case returns early.
            int size = attachment.size();
            switch (size) {
                //显示单图布局
                case 1:
                    // The single picture spans the screen width with a 375:211 height ratio. For
                    // example, screenWidth 1080 gives 227880 / 375 = 607 px after integer
                    // division.
                    int ivHeight1 = screenWidth * 211 / 375;
                    LinearLayout.LayoutParams oneLp = new LinearLayout.LayoutParams(screenWidth, ivHeight1);
                    oneLp.bottomMargin = margin * 8;
                    mHolder.ivOne.setLayoutParams(oneLp);

                    String ivOneUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(0));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivOneUrl, screenWidth, ivHeight1), mHolder.ivOne);
                    mHolder.ivOne.setVisibility(View.VISIBLE);
                    mHolder.llTwo.setVisibility(View.GONE);
                    mHolder.rlThree.setVisibility(View.GONE);
                    break;

                //显示2图布局
                case 2:
                    // Two square pictures each take half the width minus one margin. For example,
                    // a width of 1080 and a margin of 6 give 534 px, with the margin placed
                    // between them on both sides.
                    int ivWidth2 = screenWidth / 2 - margin;
                    LinearLayout.LayoutParams twoLeftLp = new LinearLayout.LayoutParams(ivWidth2, ivWidth2);
                    twoLeftLp.rightMargin = margin;
                    mHolder.ivTwoLeft.setLayoutParams(twoLeftLp);

                    LinearLayout.LayoutParams twoRightLp = new LinearLayout.LayoutParams(ivWidth2, ivWidth2);
                    twoRightLp.leftMargin = margin;
                    mHolder.ivTwoRight.setLayoutParams(twoRightLp);

                    String ivTwoLeftUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(0));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivTwoLeftUrl, ivWidth2, ivWidth2), mHolder.ivTwoLeft);

                    String ivTwoRightUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(1));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivTwoRightUrl, ivWidth2, ivWidth2), mHolder.ivTwoRight);

                    mHolder.ivOne.setVisibility(View.GONE);
                    mHolder.llTwo.setVisibility(View.VISIBLE);
                    mHolder.rlThree.setVisibility(View.GONE);
                    break;

                //显示3图布局
                case 3:
                    // The large left picture is (width − margin) / 1.5, and the two stacked right
                    // pictures split the rest. For example, width 1080 and margin 6 give bgWidth3
                    // = 716 and ivWidth3 = (716 − 6) / 2 = 355.
                    int bgWidth3 = (int) ((screenWidth - margin) / 1.5);
                    int ivWidth3 = (bgWidth3 - margin) / 2;

                    RelativeLayout.LayoutParams threeOneLp = new RelativeLayout.LayoutParams(bgWidth3, bgWidth3);
                    threeOneLp.rightMargin = (int) (margin * 1.5);
                    mHolder.ivThreeOne.setLayoutParams(threeOneLp);

                    RelativeLayout.LayoutParams threeTwoLp = new RelativeLayout.LayoutParams(ivWidth3, ivWidth3);
                    threeTwoLp.setMargins(0, 0, 0, threeOneLp.rightMargin);
                    // The RIGHT_OF and BELOW rules place the second picture beside the first and
                    // the third under the second, forming a column to the right of the large
                    // picture.
                    threeTwoLp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_three_one);
                    mHolder.ivThreeTwo.setLayoutParams(threeTwoLp);

                    RelativeLayout.LayoutParams threeThreeLp = new RelativeLayout.LayoutParams(ivWidth3, ivWidth3);
                    threeThreeLp.setMargins(0, 0, 0, 0);
                    threeThreeLp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_three_one);
                    threeThreeLp.addRule(RelativeLayout.BELOW, R.id.iv_three_two);
                    mHolder.ivThreeThree.setLayoutParams(threeThreeLp);

                    String ivThreeOneUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(0));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivThreeOneUrl, bgWidth3, bgWidth3), mHolder.ivThreeOne);

                    String ivThreeTwoUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(1));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivThreeTwoUrl, ivWidth3, ivWidth3), mHolder.ivThreeTwo);

                    String ivThreeThreeUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(2));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivThreeThreeUrl, bgWidth3, bgWidth3), mHolder.ivThreeThree);

                    mHolder.ivOne.setVisibility(View.GONE);
                    mHolder.llTwo.setVisibility(View.GONE);
                    mHolder.rlThree.setVisibility(View.VISIBLE);
                    break;

                //显示4图布局
                default:
                    //第一张等比例展示图片
                    int ivHeight4 = screenWidth * 211 / 375;
                    // The first picture uses the same 375:211 banner shape as the single-picture
                    // case. The three squares below share the width minus two margins. For
                    // example, width 1080 and margin 6 give (1080 − 12) / 3 = 356 px each.
                    int ivWidth4 = (screenWidth - margin * 2) / 3;
                    LinearLayout.LayoutParams fourOneLp = new LinearLayout.LayoutParams(screenWidth, ivHeight4);
                    fourOneLp.bottomMargin = margin;
                    mHolder.ivFourOne.setLayoutParams(fourOneLp);

                    //其余三个图都展示为正方形
                    LinearLayout.LayoutParams fourTwoLp = new LinearLayout.LayoutParams(ivWidth4, ivWidth4);
                    fourTwoLp.rightMargin = margin / 2;
                    mHolder.ivFourTwo.setLayoutParams(fourTwoLp);

                    LinearLayout.LayoutParams fourThreeLp = new LinearLayout.LayoutParams(ivWidth4, ivWidth4);
                    fourThreeLp.leftMargin = margin / 2;
                    fourThreeLp.rightMargin = margin / 2;
                    mHolder.ivFourThree.setLayoutParams(fourThreeLp);

                    RelativeLayout.LayoutParams fourFourLp = new RelativeLayout.LayoutParams(ivWidth4, ivWidth4);
                    mHolder.ivFourFour.setLayoutParams(fourFourLp);

                    String ivFourOneUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(0));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivFourOneUrl, screenWidth, ivHeight4), mHolder.ivFourOne);

                    String ivFourTwoUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(1));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivFourTwoUrl, ivWidth4, ivWidth4), mHolder.ivFourTwo);

                    String ivFourThreeUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(2));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivFourThreeUrl, ivWidth4, ivWidth4), mHolder.ivFourThree);

                    String ivFourFourUrl = app.util2.AppUtils.buildPictureUrl(attachment.get(3));
                    AppUtils.loadImage(app.util2.AppUtils.thumbnailUrl(ivFourFourUrl, ivWidth4, ivWidth4), mHolder.ivFourFour);

                    mHolder.ivOne.setVisibility(View.GONE);
                    mHolder.llTwo.setVisibility(View.GONE);
                    mHolder.rlThree.setVisibility(View.GONE);
                    mHolder.llFour.setVisibility(View.VISIBLE);

                    //如果图片总数为4张时不显示多余图片数量，图片大于4张时显示"多余4张的图片数量+"
                    if (attachment.size() == 4) {
                        mHolder.tvPicNum.setVisibility(View.GONE);
                    } else {
                        mHolder.tvPicNum.setVisibility(View.VISIBLE);
                        // Only the first four attachments are shown. The rest appear as a count,
                        // so 7 attachments give "3+".
                        int surplusNum = attachment.size() - 4;
                        mHolder.tvPicNum.setText("" + surplusNum + "+");
                    }
                    // Returning here skips hiding llFour at the end, which this case has just made
                    // visible.
                    return;
            }
        } else {
            mHolder.ivOne.setVisibility(View.GONE);
            mHolder.llTwo.setVisibility(View.GONE);
            mHolder.rlThree.setVisibility(View.GONE);
        }

        //隐藏多余布局
        mHolder.llFour.setVisibility(View.GONE);
    }

    public boolean isFooterPosition(int position) {
        if (footerView != null) {
            // With a footer, the footer sits right after the last post. For example, with a header
            // and 10 posts it is position 11.
            return position == (headerCount + blogs.size());
        } else {
            return position == StringUtils.lastItemIndex(blogs, headerCount, 1);
        }
    }

    //获取总条目数
    @Override
    public int getItemCount() {
        //数据为null时,返回0
        if (blogs == null) {
            return 0;
        }
        // For example, a header, 10 posts and a footer give 12 items, while a null list gives 0
        // even when a header and footer exist.
        int footerCounts = footerView != null ? 1 : 0;
        return blogs.size() + headerCount + footerCounts;
    }

    //获取条目类型：1为头部，2为尾部，0为文章
    @Override
    public int getItemViewType(int position) {
        // Type 2 also requires footerView to be non-null. So when there is no footer, a match in
        // isFooterPosition's else branch still gives type 0.
        if (headerCount != 0) {
            if (position == 0) {
                return 1;
            } else if(isFooterPosition(position)&&footerView!=null){
                return 2;
            }
            return 0;
        }else {
            if(isFooterPosition(position)&&footerView!=null){
                return 2;
            }
            return 0;
        }

    }

    @Override
    public void onUnfollowFailedWithMessage(String errorCode, String errorMessage) {
        AppUtils.showToast(errorMessage);
    }

    //    关注和取关
    @Override
    public void onFollowSuccess(Object object) {
        // After this change, notifyDataSetChanged rebinds every row, so the button text and the
        // listener's captured flag update together.
        MyBlogResponse blogResponse = blogs.get(selectedPosition);
        blogResponse.setIs_follow(true);
        notifyDataSetChanged();
    }

    @Override
    public void onFollowFailed(String errorCode, String errorMessage) {
        AppUtils.showToast(errorMessage);
    }

    @Override
    public void onUnfollowSuccess(Object object) {
        // This mirrors onFollowSuccess: it clears the flag for the post at selectedPosition and
        // rebinds all rows.
        MyBlogResponse blogResponse = blogs.get(selectedPosition);
        blogResponse.setIs_follow(false);
        notifyDataSetChanged();
    }

//    点赞
    @Override
    public void onLikeSuccess(Object object) {
        MyBlogResponse blogResponse = blogs.get(selectedPosition);
        // like_count is kept as a string; an empty one counts as 0, as the row shows it. Example:
        // "12" is stored back as "13".
        int likeCount = TextUtils.isEmpty(blogResponse.getLike_count()) ? 0 : Integer.parseInt(blogResponse.getLike_count());
        likeCount++;
        blogResponse.setLike_count(String.valueOf(likeCount));
        blogResponse.setIs_like(true);
        notifyDataSetChanged();
    }

    @Override
    public void onLikeFailed(String errorCode, String errorMessage) {
        AppUtils.showToast("点赞失败");
    }

    //    取消点赞
    @Override
    public void onUnlikeSuccess(Object object) {
        // An empty count is read as 0, as in onLikeSuccess. For example, "5" is stored back as
        // "4".
        MyBlogResponse blogResponse = blogs.get(selectedPosition);
        int likeCount = TextUtils.isEmpty(blogResponse.getLike_count()) ? 0 : Integer.parseInt(blogResponse.getLike_count());
        likeCount--;
        blogResponse.setLike_count(String.valueOf(likeCount));
        blogResponse.setIs_like(false);
        notifyDataSetChanged();
    }

    @Override
    public void onUnlikeFailed(String errorCode, String errorMessage) {
        AppUtils.showToast("取消点赞失败");
    }

    /**
     * The loading callbacks from both presenters do nothing here, so no progress indicator is
     * shown during like or follow requests.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
