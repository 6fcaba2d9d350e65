/*
 * Shows search results for the "word" extra in two tabs, one page for content and one for users.
 * Each page's fragment receives the same word in its arguments under "word", and the search field
 * is filled with that word. The search field's editor actions go to SearchResultEditorListener,
 * and the back view finishes the activity.
 */
package com.zenvero.android.petknow.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.ui.fragment.home.PetSearchListFragment;
import com.zenvero.android.petknow.ui.fragment.home.UserSearchListFragment;
import com.zenvero.android.petknow.ui.widget.MyEditText;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.blog.SearchResultEditorListener;
import app.adapter.click.TabPagerAdapter;

public class SearchResultActivity extends BaseActivity {
    @BindView(2131296788)
    public TabLayout tl;
    @BindView(2131296951)
    public ViewPager vp;
    @BindView(2131296396)
    public MyEditText et;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492912);

        ButterKnife.bind(this);

        // Linking the tabs before the adapter is set means the tabs are filled from the adapter's
        // titles once it is set.
        tl.setupWithViewPager(vp);

        // The search text comes only from the launching intent's "word" extra.
        String word = getIntent().getStringExtra("word");
        et.setText(word);

        // The titles are in the same order as the fragments added below: content first, then
        // users.
        String[] items = new String[]{"内容", "用户"};
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        Fragment articleFragment = new PetSearchListFragment();
        Bundle articleArgs = new Bundle();
        articleArgs.putString("word", word);
        articleFragment.setArguments(articleArgs);
        fragmentList.add(articleFragment);
        Fragment userFragment = new UserSearchListFragment();
        Bundle userArgs = new Bundle();
        userArgs.putString("word", word);
        userFragment.setArguments(userArgs);
        fragmentList.add(userFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        pagerAdapter.titles = Arrays.asList(items);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        // A limit of 2 covers both pages, so switching tabs never destroys either one.
        vp.setOffscreenPageLimit(2);
        // Editor actions on the search field are handled by a listener that holds this activity.
        et.setOnEditorActionListener(new SearchResultEditorListener(this));
    }

    @OnClick(2131296462)
    public void onViewClicked(View view) {
        // Only the back view is bound, so every other id is ignored.
        if (view.getId() == 2131296462) {
            finish();
        }
    }
}
