/*
 * Wires PetInfoAddActivity's views by hand. The constructor finds each required view in source and
 * stores it, cast to its type, in the matching activity field. It gives every id in the activity's
 * @OnClick list a debouncing listener that forwards to onViewClicked, and keeps each of those
 * views in a field so unbind can detach the listener. unbind nulls the activity's fields and these
 * references, and may run only once.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.widget.MyEditText;

public class PetInfoAddActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    public PetInfoAddActivity target;

    /**
     * The six views that carry click listeners, kept only so unbind can remove those listeners.
     */
    public View rightView;
    public View backView;
    public View sexView;
    public View typeView;
    public View birthdayView;
    public View avatarView;

    public PetInfoAddActivity_ViewBinding(final PetInfoAddActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a bound field and a click source, so it is looked up once and then cast
        // for the field.
        View tvRightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(tvRightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = tvRightView;
        // DebouncingOnClickListener passes the click to onViewClicked, where the activity switches
        // on the view id.
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.etCall = Utils.findRequiredViewAsType(source, R.id.et_call, "field 'etCall'", MyEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyEditText.class);
        target.tvNamePre = Utils.findRequiredViewAsType(source, R.id.tv_name_pre, "field 'tvNamePre'", TextView.class);
        target.tvSexPre = Utils.findRequiredViewAsType(source, R.id.tv_sex_pre, "field 'tvSexPre'", TextView.class);
        target.tvTypePre = Utils.findRequiredViewAsType(source, R.id.tv_type_pre, "field 'tvTypePre'", TextView.class);
        target.tvBirthdayPre = Utils.findRequiredViewAsType(source, R.id.tv_birthday_pre, "field 'tvBirthdayPre'", TextView.class);
        target.tvCallPre = Utils.findRequiredViewAsType(source, R.id.tv_call_pre, "field 'tvCallPre'", TextView.class);
        // back, ll_sex, ll_type, ll_birthday and ll_avatar only take clicks, so no activity field
        // is assigned for them.
        View backViewSource = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = backViewSource;
        backViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View sexViewSource = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        sexView = sexViewSource;
        sexViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View typeViewSource = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        typeView = typeViewSource;
        typeViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View birthdayViewSource = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
        birthdayView = birthdayViewSource;
        birthdayViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View avatarViewSource = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
        avatarView = avatarViewSource;
        avatarViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local, fails if it is already cleared, then clears the field before
        // nulling the activity's views.
        PetInfoAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvSex = null;
        target.tvType = null;
        target.tvBirthday = null;
        target.iv = null;
        target.etCall = null;
        target.etName = null;
        target.tvNamePre = null;
        target.tvSexPre = null;
        target.tvTypePre = null;
        target.tvBirthdayPre = null;
        target.tvCallPre = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // forward clicks to this activity.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
