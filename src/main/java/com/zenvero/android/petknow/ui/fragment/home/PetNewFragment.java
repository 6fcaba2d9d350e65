/*
 * Declares a lazily loaded fragment that also acts as a pull-to-refresh listener; loadData and
 * onRefresh have empty bodies.
 */
package com.zenvero.android.petknow.ui.fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragment.BaseLazyFragment;

public class PetNewFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {

    }
}
