/*
 * Shows the app name from resources and the stored version prefixed with V; the back arrow closes
 * the screen.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;

import app.ui.listeners.BaseActivity;
import app.util.AppUtils;

/**
 * About: the app's name and version.
 */
public class AboutAsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
        tvName.setText(R.string.app_name);
        // An absent preference gives the empty default, so the field then shows just V.
        tvVersion.setText("V" + AppUtils.getPreference("sp_app_version", ""));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
