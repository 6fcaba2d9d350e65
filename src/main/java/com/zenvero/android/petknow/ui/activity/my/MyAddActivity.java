/*
 * Hosts one MyAddFragment in fl_content and closes when the back arrow is tapped.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.fragment.my.MyAddFragment;

import app.ui.listeners.BaseActivity;

/**
 * My posts: the logged-in user's own blogs, in a MyAddFragment of every type.
 */
public class MyAddActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add);
        ButterKnife.bind(this);
        // Only on a fresh start: after recreation the fragment manager restores the fragment by
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, MyAddFragment.newInstance("我的发布", ""))
                    .commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
