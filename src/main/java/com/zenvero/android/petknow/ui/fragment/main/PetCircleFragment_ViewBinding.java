/*
 * Binds PetCircleFragment's six view fields and sets a debouncing click listener on the search box
 * that opens SearchInfoActivity itself, instead of forwarding to a fragment method. unbind clears
 * the fields and that listener, and it throws if called again. A layout missing any of the seven
 * ids makes construction throw.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.widget.roundmenu.ForbidRelativeLayout;
import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

import java.util.Objects;

public class PetCircleFragment_ViewBinding implements Unbinder {

  /**
   * Non-null until unbind; the null value is the guard against clearing twice.
   */
  public PetCircleFragment target;

  @UiThread
  public PetCircleFragment_ViewBinding(final PetCircleFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_pet_circle, "field 'vp'", ViewPager.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_pet_circle, "field 'tl'", TabLayout.class);
    target.srcMenu = Utils.findRequiredViewAsType(source, R.id.md, "field 'srcMenu'", SrcMenu.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_pet_circle_add, "field 'ivAdd'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.frl = Utils.findRequiredViewAsType(source, R.id.frl_pet_circle_fragment_container, "field 'frl'", ForbidRelativeLayout.class);

    // The quoted method name is used only in the error message; the listener below handles the
    // click itself.
    View view = Utils.findRequiredView(source, R.id.tv_pet_circle_head_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // requireNonNull guards the captured target, which is final and set at construction.
        PetCircleFragment fragment = target;
        Objects.requireNonNull(fragment);
        // 点击搜索栏跳转搜索页
        if (v.getId() == R.id.tv_pet_circle_head_search) {
          // fragment.context is assigned in onCreateView just after binding, so it is set by the
          // time a click can arrive.
          fragment.startActivity(new Intent(fragment.context, SearchInfoActivity.class));
        }
      }
    });
  }

  public View searchView;

  @Override
  @CallSuper
  public void unbind() {
    PetCircleFragment target = this.target;
    // Rejects a second call, so PetCircleFragment must unbind only once per view creation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tl = null;
    target.srcMenu = null;
    target.ivAdd = null;
    target.rlHead = null;
    target.frl = null;

    // Removing the listener drops the reference it captured to the fragment before the view itself
    // is released.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
