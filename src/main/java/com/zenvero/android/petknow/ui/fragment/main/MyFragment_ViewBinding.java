/*
 * Wires MyFragment's views by hand in the form ButterKnife.bind expects: the constructor finds
 * each required view in source, casts it into a fragment field, and attaches debouncing click
 * listeners to nine views that forward to target.onViewClicked. Those nine click sources are kept
 * in this object's own fields so unbind can detach their listeners later. unbind nulls every field
 * it set on the fragment and uses the null target to reject a second call. Any missing id or wrong
 * view type in the layout makes construction throw, so the layout and this class must change
 * together.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvero.android.petknow.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a RecyclerView; the
    // quoted description appears only in that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_my_head, "field 'rv'", RecyclerView.class);
    // tv_my_head_name is both a field and a click source, so it is looked up once, cast for the
    // field, and kept as nameView for its listener.
    View view = Utils.findRequiredView(source, R.id.tv_my_head_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_my_head_name, "field 'tvName'", TextView.class);
    nameView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks after the first, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, which is why unbind has to
        // remove these listeners and not only null the fields.
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_head_icon, "field 'ivAvatar'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_my_head_state, "field 'ivState'", ImageView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'tvFollowNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNum'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_head_person_info, "field 'llPersonInfo'", LinearLayout.class);

    // The result is discarded, but the call still throws if ll_my_head is missing, so that id must
    // remain in the layout.
    LinearLayout rlLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_head, "field 'llMyHead'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_my_head_bg, "field 'ivBackground'", ImageView.class);
    target.tvMyAdd = Utils.findRequiredViewAsType(source, R.id.tv_my_add, "field 'tvMyAdd'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_my_media, "field 'tvMedia'", TextView.class);

    // The eight views from here on are click-only: none of them is stored on the fragment, and
    // each forwards to the same onViewClicked.
    View view1 = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    infoView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view2 = Utils.findRequiredView(source, R.id.rl_my_media, "method 'onViewClicked'");
    mediaView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view3 = Utils.findRequiredView(source, R.id.ll_my_followed, "method 'onViewClicked'");
    followLayout = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view5 = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onViewClicked'");
    fansLayout = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view4 = Utils.findRequiredView(source, R.id.ll_my_good, "method 'onViewClicked'");
    goodLayout = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view6 = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onViewClicked'");
    settingView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view7 = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    shareView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View view8 = Utils.findRequiredView(source, R.id.rl_my_add, "method 'onViewClicked'");
    myAddView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * These hold the nine click sources solely so unbind can detach their listeners; nameView is the
   * same view object as target.tvName.
   */
  public View infoView;
  public View mediaView;
  public View nameView;
  public View fansLayout;
  public View followLayout;
  public View goodLayout;
  public View settingView;
  public View shareView;
  public View myAddView;

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here, so MyFragment must call its Unbinder only once per view
    // creation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, a repeat call is still
    // rejected by the guard.
    this.target = null;

    target.rv = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivState = null;
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvGoodNum = null;
    target.tvSex = null;
    target.tvConstellation = null;
    target.tvAddress = null;
    target.llPersonInfo = null;
    target.ivBackground = null;

    target.tvMyAdd = null;
    target.tvShare = null;
    target.tvMedia = null;

    // Detaching the listeners drops their captured reference to the fragment, then the stored view
    // is released.
    nameView.setOnClickListener(null);
    nameView = null;

    infoView.setOnClickListener(null);
    infoView = null;
    mediaView.setOnClickListener(null);
    mediaView = null;

    followLayout.setOnClickListener(null);
    followLayout = null;
    fansLayout.setOnClickListener(null);
    fansLayout = null;
    goodLayout.setOnClickListener(null);
    goodLayout = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    myAddView.setOnClickListener(null);
    myAddView = null;
  }
}
