/*
 * Binds the blog detail activity's views and click handling. The constructor looks up each
 * required view in the given root, stores the typed views into the activity's fields, and routes
 * clicks on eleven views to the activity's single onViewClicked(View) method. Every clickable view
 * is also kept in a field of this binding so that unbind can later detach its listener. The
 * constructor must run before the activity touches its bound fields. unbind may be called only
 * once; afterwards the activity's bound fields are null and the clickable views have no listeners.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.widget.MyEditText;

public class BlogWebDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  public BlogWebDetailActivity target;

  /**
   * Each view wired to onViewClicked is held in one of these fields only so unbind can remove its
   * listener. The field names do not always match the ids they hold; for example, ivFavoriteView
   * holds R.id.iv_share.
   */
  public View rlCommentAddView;

  public View tvCommentNumView;

  public View tvGoodNumView;

  public View tvSubmitView;

  public View tvFollowView;

  public View ivRightView;

  public View rlPersonInfoView;

  public View btnBackView;

  public View ivFavoriteView;

  public View ivCommentView;

  public View btnMeView;

  public BlogWebDetailActivity_ViewBinding(final BlogWebDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails here instead of leaving a null field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // For clickable fields the view is found once, cast for the activity field, kept for unbind,
    // and then given a listener. The description string only appears in the exception message.
    view = Utils.findRequiredView(source, R.id.rl_comment_add, "field 'rlCommentAdd' and method 'onViewClicked'");
    target.rlCommentAdd = Utils.castView(view, R.id.rl_comment_add, "field 'rlCommentAdd'", RelativeLayout.class);
    rlCommentAddView = view;
    // Each listener is a ButterKnife DebouncingOnClickListener, which suppresses rapid repeat
    // clicks. It passes the clicked view on, so onViewClicked can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum' and method 'onViewClicked'");
    target.tvGoodNum = Utils.castView(view, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    tvGoodNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlPersonInfo' and method 'onViewClicked'");
    // The cast only checks that R.id.rl_user is a RelativeLayout. Its result is not stored on the
    // activity, so this view is reachable only through rlPersonInfoView.
    Utils.castView(view, R.id.rl_user, "field 'rlPersonInfo'", RelativeLayout.class);
    rlPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are bound for clicks only and have no activity field, so they are
    // looked up but not cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup uses a numeric literal id rather than an R.id constant; the view it finds still
    // gets the same onViewClicked routing.
    view = Utils.findRequiredView(source, 2131296523, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
    btnMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of touching the views again.
    BlogWebDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set in the constructor are cleared, so these activity fields no longer
    // point at views.
    target.rv = null;
    target.rlCommentAdd = null;
    target.etContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCommentNum = null;
    target.tvGoodNum = null;
    target.tvSubmit = null;
    target.ivState = null;
    target.tvFollow = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.rlHead = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity, before the held view is released.
    rlCommentAddView.setOnClickListener(null);
    rlCommentAddView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    tvGoodNumView.setOnClickListener(null);
    tvGoodNumView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    btnMeView.setOnClickListener(null);
    btnMeView = null;
  }
}
