/*
 * Connects BlogDetailActivity to its layout. The constructor finds each required view in source,
 * stores the typed ones in the activity's fields, and attaches click listeners that all forward to
 * onViewClicked. Each clickable view is also kept in a field here so that unbind can detach its
 * listener later. unbind clears the activity's view fields and the listeners, and it may run only
 * once; a second call throws.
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

/**
 * Holds the bound activity and the nine click-target views between construction and unbind.
 */
public class BlogDetailActivity_ViewBinding implements Unbinder {
    public BlogDetailActivity target;

    public View viewCommentAdd;
    public View viewCommentNum;
    public View viewGoodNum;
    public View viewFollow;
    public View viewSubmit;
    public View viewBack;
    public View viewReply;
    public View viewShare;
    public View viewUserInfo;

    /**
     * Each lookup throws IllegalStateException if the id is missing from source or has the wrong
     * type, and the description string names the affected field or method in the message.
     */
    public BlogDetailActivity_ViewBinding(final BlogDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept in a view field for unbind.
        view = Utils.findRequiredView(source, R.id.rl_comment_add, "field 'rlCommentAdd' and method 'onViewClicked'");
        target.rlCommentAdd = Utils.castView(view, R.id.rl_comment_add, "field 'rlCommentAdd'", RelativeLayout.class);
        viewCommentAdd = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MyEditText.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
        target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        viewCommentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum' and method 'onViewClicked'");
        target.tvGoodNum = Utils.castView(view, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        viewGoodNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, reply, share and user info have no activity field; they are looked up only to
        // attach the shared handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reply, "method 'onViewClicked'");
        viewReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared, so the check rejects a repeated
        // call.
        BlogDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, which makes any later unbind fail the check above.
        this.target = null;

        target.rv = null;
        target.rlCommentAdd = null;
        target.etContent = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCommentNum = null;
        target.tvGoodNum = null;
        target.ivState = null;
        target.tvFollow = null;
        target.tvSubmit = null;

        // Removing the listeners drops the references the anonymous classes hold to the activity
        // through target.
        viewCommentAdd.setOnClickListener(null);
        viewCommentAdd = null;
        viewCommentNum.setOnClickListener(null);
        viewCommentNum = null;
        viewGoodNum.setOnClickListener(null);
        viewGoodNum = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReply.setOnClickListener(null);
        viewReply = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
    }
}
