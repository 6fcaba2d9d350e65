/*
 * Builds the pet-circle tab: a ViewPager holding two child pages, PetGoodCircleFragment and
 * PetFollowFragment, with a TabLayout titled from the titles array. It also attaches menu
 * listeners to the SrcMenu and moves the header down by the status bar height. hideWithFade
 * disables a visible view, starts a fade-out and hides it. ButterKnife binding happens in
 * onCreateView and is undone in onDestroyView.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.fragment.circle.PetFollowFragment;
import com.zenvero.android.petknow.ui.fragment.circle.PetGoodCircleFragment;
import com.zenvero.android.petknow.ui.widget.roundmenu.ForbidRelativeLayout;
import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppUtils;
import app.adapter.click.TabPagerAdapter;
import app.fragment.BaseLazyFragment;
import app.ui.fragment.listener.PetCircleMenuItemListener;
import app.ui.fragment.listener.PetCircleMenuListener;

public class PetCircleFragment extends BaseLazyFragment {

  public Context context;
  /**
   * Matched to pages by index: titles[0] labels fragments.get(0), so both sequences must keep the
   * same order and length.
   */
  public String titles[];

  @BindView(R.id.vp_pet_circle) public ViewPager vp;
  @BindView(R.id.tl_pet_circle) public TabLayout tl;

  @BindView(R.id.md) public SrcMenu srcMenu;
  @BindView(R.id.iv_pet_circle_add) public ImageView ivAdd;
  @BindView(R.id.rl_head) public RelativeLayout rlHead;
  @BindView(R.id.frl_pet_circle_fragment_container) public ForbidRelativeLayout frl;


  //  資源釋放
  public Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_pet_circle, container, false);
    unbinder = ButterKnife.bind(this, view);

    context = getActivity();
    //设置titlies数组,以嵌套fragment
    titles = new String[] {"精选", "关注"};
    // Linked before the adapter is set; TabLayout follows the pager's adapter and builds its tabs
    // from the adapter titles once vp.setAdapter runs.
    tl.setupWithViewPager(vp);

    //数组,填充fragment对象数组
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(new PetGoodCircleFragment());
    fragments.add(new PetFollowFragment());

    //配上它的适配器
    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
    //填上第一级的titles
    tabPagerAdapter.titles = Arrays.asList(titles);
    //顶菜的viewpager控件
    vp.setAdapter(tabPagerAdapter);
    // With two titles the limit is 2, which is at least the page count, so neither page is
    // destroyed when the user swipes between them.
    vp.setOffscreenPageLimit(titles.length);
    vp.setCurrentItem(0);

    AppUtils.styleTab(context, tl, 0, 20, 16);

    // 菜单点击监听
    srcMenu.setOnMenuItemClickListener(new PetCircleMenuListener(this));
    // Both menu listeners are given this fragment, so they can act on it when the menu or its
    // items are clicked.
    srcMenu.setMainOnClickLister(new PetCircleMenuItemListener(this));

    // 顶部布局下移状态栏高度
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    // These params replace rlHead's old ones entirely: full width, wrapped height, and a top
    // margin equal to the status bar height.
    params.topMargin = AppUtils.getStatusBarHeight(context);
    rlHead.setLayoutParams(params);

    return view;
  }

  // 隐藏布局
  public void hideWithFade(View view) {

    // Views that are not visible are left untouched, so a repeated call does not restart the
    // animation or change enabled state.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }

    // Disabled first so the view accepts no input while it fades.
    view.setEnabled(false);

    AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
    alpha.setDuration(500);
    view.startAnimation(alpha);
    // The alpha runs from 1 to 0 over 500 ms, and visibility is set to GONE right after the
    // animation starts.
    view.setVisibility(View.GONE);
  }

  @Override
  public void loadData() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields; a second unbind on the same Unbinder throws.
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
