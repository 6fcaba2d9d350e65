/*
 * Connects MyInfoActivity's views to its fields and click handler. The constructor looks up each
 * required view in source and stores the typed ones in the target's fields. It also attaches a
 * debouncing listener to seven views, and each listener forwards to onViewClicked. Each clickable
 * view is kept in a field so that unbind can detach its listener. unbind also clears the target's
 * fields and may run only once.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, which treats null as already cleared.
     */
    public MyInfoActivity target;

    /**
     * view2 through view7 hold the avatar, change-background, submit, back, sex and birthday
     * views, and view holds the name row; unbind detaches each of them.
     */
    public View view;
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;

    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        // This local variable shadows the field view and is reused for each lookup, which is why
        // the name row is stored through this.view.
        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted string names the field in that error message.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view2 = view;
        // DebouncingOnClickListener drops taps that follow a handled one too closely, so a quick
        // double tap opens one picker or sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_bg, "field 'tvChangeBg' and method 'onViewClicked'");
        // The cast only checks the view's type; its result is discarded because the activity has
        // no field for this view.
        Utils.castView(view, R.id.tv_change_bg, "field 'tvChangeBg'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSexPre = Utils.findRequiredViewAsType(source, R.id.tv_sex_pre, "field 'tvSexPre'", TextView.class);
        target.tvBirthdayPre = Utils.findRequiredViewAsType(source, R.id.tv_birthday_pre, "field 'tvBirthdayPre'", TextView.class);
        target.tvNamePre = Utils.findRequiredViewAsType(source, R.id.tv_name_pre, "field 'tvNamePre'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_sex, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_birthday, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_name, "method 'onViewClicked'");
        // this.view is required here because the local variable would otherwise receive the
        // assignment.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyInfoActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches these fields gets a NullPointerException rather
        // than stale views.
        target.ivBg = null;
        target.ivAvatar = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvName = null;
        target.tvSubmit = null;
        target.tvSexPre = null;
        target.tvBirthdayPre = null;
        target.tvNamePre = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners that call target.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
