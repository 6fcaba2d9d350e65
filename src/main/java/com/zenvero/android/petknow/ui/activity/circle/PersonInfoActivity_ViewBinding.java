/*
 * Connects the activity's layout to PersonInfoActivity. The constructor finds each required view
 * in the source view and stores it in the matching public field. It gives tv_follow, back,
 * back_top, share and share_top click listeners that forward to onViewClicked. The clickable views
 * are also kept here so that unbind can remove their listeners and drop every reference; unbind
 * works only once.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    public PersonInfoActivity target;

    public View followView;
    public View backView;
    public View backTopView;
    public View shareView;
    public View shareTopView;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing from the
     * layout or has the wrong type; the description strings name the field or method in that
     * error.
     */
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        // tv_follow is both a bound field and a click target, so it is found once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        followView = view;
        // The debouncing listener drops rapid repeated clicks, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_top, "method 'onViewClicked'");
        backTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_top, "method 'onViewClicked'");
        shareTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws because the first one cleared target. Listeners are removed before the
     * references are dropped, so the views no longer lead back to the activity.
     */
    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
        target.llHead = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.iv_state = null;
        target.tv_follow = null;

        followView.setOnClickListener(null);
        followView = null;
        backView.setOnClickListener(null);
        backView = null;
        backTopView.setOnClickListener(null);
        backTopView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        shareTopView.setOnClickListener(null);
        shareTopView = null;
    }
}
