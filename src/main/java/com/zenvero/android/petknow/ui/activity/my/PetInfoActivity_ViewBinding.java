/*
 * Connects PetInfoActivity to its layout: it looks up each view by id, stores it in the activity's
 * matching field and attaches debounced click listeners to seven views that all forward to
 * onViewClicked. The clickable views are also kept in fields of this class so that unbind can
 * remove their listeners. unbind clears the activity's view fields and these references, and may
 * run only once.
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

public class PetInfoActivity_ViewBinding implements Unbinder {
  public PetInfoActivity target;

  public View backView;

  public View deleteView;

  public View sexView;

  public View typeView;

  public View birthdayView;

  public View rightView;

  public View avatarView;

  /**
   * Each required lookup fails with an exception that includes the description string if the id is
   * missing from the layout or has the wrong view type, so a layout change shows up when the
   * screen is bound.
   */
  public PetInfoActivity_ViewBinding(final PetInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save view is both stored in a field and given a click listener, so it is looked up once
    // as a plain View and then cast, instead of using the single-step typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // Debouncing drops a tap that lands while an earlier click is still being dispatched, which
    // limits repeated saves or dialogs from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MyEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.et_call, "field 'tvCall'", MyEditText.class);
    target.tvNamePre = Utils.findRequiredViewAsType(source, R.id.pre_tv_name, "field 'tvNamePre'", TextView.class);
    target.tvSexPre = Utils.findRequiredViewAsType(source, R.id.pre_tv_sex, "field 'tvSexPre'", TextView.class);
    target.tvTypePre = Utils.findRequiredViewAsType(source, R.id.pre_tv_type, "field 'tvTypePre'", TextView.class);
    target.tvBirthdayPre = Utils.findRequiredViewAsType(source, R.id.pre_tv_birthday, "field 'tvBirthdayPre'", TextView.class);
    target.tvCallPre = Utils.findRequiredViewAsType(source, R.id.pre_tv_call, "field 'tvCallPre'", TextView.class);
    // The back, delete, sex, type, birthday and avatar rows are kept only as local View
    // references, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "method 'onViewClicked'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetInfoActivity target = this.target;
    // A second call throws an IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view fields are set to null so the activity no longer refers to views after
    // unbinding.
    target.tvTitle = null;
    target.tvRight = null;
    target.iv = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvType = null;
    target.tvBirthday = null;
    target.tvCall = null;
    target.tvNamePre = null;
    target.tvSexPre = null;
    target.tvTypePre = null;
    target.tvBirthdayPre = null;
    target.tvCallPre = null;

    // Each of the seven click listeners is removed before the reference is dropped, so the views
    // no longer call back into the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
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
