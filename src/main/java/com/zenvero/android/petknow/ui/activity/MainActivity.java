/*
 * Main screen with three tabs (home, circle, my) held in a ViewPager, each page a fragment with an
 * icon and a label in the bottom bar. onCreate builds the fragments, attaches the pager adapter
 * and a page-change listener, highlights the default tab, then starts a version check and a token
 * request through AppPresenter, which answers through onVersionUpdate and onTokenSuccess. Tab
 * clicks move the pager and pick a status bar style for that page. selectTab only repaints the
 * bottom bar and never moves the pager.
 */
package com.zenvero.android.petknow.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;
import com.zenvero.android.petknow.ui.fragment.main.PetCircleFragment;

import model.UiConfig;
import model.UpdateConfig;
import update.UpdateAppUtils;

import java.util.ArrayList;

import app.contract.UpdateView;
import app.contract.UploadView;
import app.mvp.AppPresenter;
import app.adapter.click.TabPagerAdapter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.HomeCallback;
import app.ui.listeners.MainPageChangeListener;
import app.util.AppUtils;

public class MainActivity extends BaseActivity implements UploadView, UpdateView {

    @BindView(2131296481)
    public ImageView ivHome;
    @BindView(2131296855)
    public TextView tvHome;
    @BindView(2131296469)
    public ImageView ivCircle;
    @BindView(2131296825)
    public TextView tvCircle;
    @BindView(2131296483)
    public ImageView ivMy;
    @BindView(2131296873)
    public TextView tvMy;
    @BindView(2131296951)
    public ViewPager vp;

    //默认选中的Tab
    public static final int DEFAULT_TAB = 0;

    /**
     * Set in onCreate and null before it; these are the same instances handed to the pager
     * adapter.
     */
    public HomeFragment homeFragment = null;
    public PetCircleFragment petCircleFragment = null;
    public MyFragment myFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks views up in the layout
        // just set; the BindView fields stay null until it runs.
        setContentView(2131492900);
        ButterKnife.bind(this);
        // Fullscreen layout with a light status bar, the same style the circle tab sets when
        // clicked.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        ArrayList<Fragment> fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        petCircleFragment = new PetCircleFragment();
        myFragment = new MyFragment();

        //添加到页面集合中
        fragmentList.add(homeFragment);
        fragmentList.add(petCircleFragment);
        fragmentList.add(myFragment);

        //初始化适配器
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every fragment alive once created, so
        // switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new MainPageChangeListener(this));

        // Only the bar is highlighted here; the pager starts on item 0 by itself, which agrees
        // with DEFAULT_TAB only while that is 0.
        selectTab(DEFAULT_TAB);

        // The callback is set on the same HomeFragment instance shown on page 0, and it receives
        // this activity.
        homeFragment.tabSwitchListener = new HomeCallback(this);

        // Each listener is assigned before the call that reports to it, so a result cannot arrive
        // while the listener is still null.
        AppPresenter presenter = new AppPresenter();
        presenter.versionListener = this;
        presenter.checkVersion();
        presenter.tokenListener = this;
        presenter.requestToken("benshar-picture");
    }


    @OnClick({2131296652, 2131296662, 2131296656})
    public void onViewClicked(View view) {
        // Each case pairs a page with a status bar style: page 0 dark, page 1 light on a
        // fullscreen layout, page 2 transparent. The bar highlight is not changed here, only the
        // page and the status bar.
        switch (view.getId()) {
            case 2131296652:
                vp.setCurrentItem(0);
                AppUtils.setDarkStatusBar(this);
                break;
            case 2131296662:
                vp.setCurrentItem(1);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case 2131296656:
                vp.setCurrentItem(2);
                AppUtils.setTransparentStatusBar(this);
                break;
            default:
                break;
        }
    }

    /**
     * 选择TAB
     */
    public final void selectTab(int position) {
        // All three tabs are reset to unselected text and plain icons first, so exactly one ends
        // up highlighted; a position outside 0 to 2 leaves all three unselected.
        tvHome.setSelected(false);
        tvCircle.setSelected(false);
        tvMy.setSelected(false);

        ivHome.setImageResource(2131623995);
        ivCircle.setImageResource(2131623993);
        ivMy.setImageResource(2131623997);


        switch (position) {
            case 0:
                tvHome.setSelected(true);
                ivHome.setImageResource(2131623994);
                break;

            case 1:
                tvCircle.setSelected(true);
                ivCircle.setImageResource(2131623992);
                break;

            case 2:
                tvMy.setSelected(true);
                ivMy.setImageResource(2131623996);
                break;
        }


    }

    @Override
    public void onUploadSuccess(String str, String pathKey) {

    }

    @Override
    public void onUploadFailure(String code, String message) {

    }

    @Override
    public void onVersionUpdate(VersionUpdateResponse result) {
        // A null result or update set to false shows nothing.
        if (result != null && result.isUpdate()) {
            UpdateConfig config = new UpdateConfig();
            config.notifyImgRes = 2131623936;
            UiConfig style = new UiConfig();
            config.alwaysShowDownLoadDialog = true;
            // Whether the dialog can be dismissed without updating comes straight from the
            // server's force flag.
            config.force = result.isForce();
            style.uiType = "SIMPLE";
            String content = "";
            // Joins the note lines with a newline after each, so ["a", "b"] gives "a\nb\n" and an
            // empty array gives "". The first branch does the same as the second because content
            // starts empty. A null content array throws here, so an update result must carry
            // notes.
            for (int i = 0; i < result.getContent().length; i++) {
                if (i == 0) {
                    content = result.getContent()[i] + "\n";
                } else {
                    content = content + result.getContent()[i] + "\n";
                }
            }
            // The builder chain only collects settings; the final update() call starts the prompt
            // and download flow.
            UpdateAppUtils.getInstance().apkUrl(result.getUrl()).updateTitle("版本更新").updateContent(content)
                    .updateConfig(config).uiConfig(style).update();

        }
    }

    @Override
    public void onTokenSuccess(Object token) {
        // The token object is stored in preferences under a fixed key.
        AppUtils.putPreference("sp_token_qiniu", token);
    }

    /**
     * Request start and end show no loading indicator on this screen.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

}
