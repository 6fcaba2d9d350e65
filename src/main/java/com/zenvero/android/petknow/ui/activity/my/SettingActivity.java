/*
 * Settings screen that shows the stored app version, the cache size, and a logout button only
 * while the user is logged in. Taps open the about page, web pages for the privacy policy and user
 * agreement, or start a version check whose result returns through onVersionChecked. Logout and
 * cache clearing are each set up with a ConfirmDialog whose listener holds the action. The logout
 * listener clears the stored token and login flag, hides the button and sends a
 * "login_update_status" broadcast. When a newer version exists, onVersionChecked builds the update
 * dialog from the response.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import model.UiConfig;
import model.UpdateConfig;
import update.UpdateAppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.VersionUpdateResponse;
import com.zenvero.android.petknow.ui.activity.WebActivity;

import app.util.AppUtils;
import app.mvp.AppPresenter;
import app.ui.listeners.BaseActivity;
import app.ui.popup.ConfirmDialog;
import app.petknow.shared.core.view.SettingView;

public class SettingActivity extends BaseActivity implements SettingView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_layout)
    public TextView tvLayout;
    /**
     * Set to this activity in onCreate and used for intents, dialogs and cache paths.
     */
    public Context context;
    @BindView(R.id.tv_version_pre)
    public TextView tvVersionPre;
    @BindView(R.id.tv_policy_pre)
    public TextView tvPolicyPre;
    @BindView(R.id.tv_clear_pre)
    public TextView tvClearPre;
    @BindView(R.id.tv_agreement_pre)
    public TextView tvAgreementPre;
    @BindView(R.id.tv_about_pre)
    public TextView tvAboutPre;

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.rl_about, R.id.tv_layout, R.id.ll_version, R.id.ll_policy,
            R.id.ll_clear, R.id.ll_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_about:
                startActivity(new Intent(context, AboutAsActivity.class));
                break;
            case R.id.tv_layout:
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.messageView.setText("你确定要退出登录吗？");
                // The listener runs the logout steps when the dialog is confirmed.
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        showToast("安全退出成功");
                        tvLayout.setVisibility(View.GONE);
                        // The token becomes empty and the login flag false, matching what
                        // AppUtils.isLoggedIn reads in onCreate when the screen is opened again.
                        AppUtils.putPreference("sp_token", "");
                        AppUtils.putPreference("sp_is_login", false);
                        // A broadcast with this action reaches any receiver registered for it, so
                        // other screens can refresh their login state.
                        Intent intent = new Intent("login_update_status");
                        sendBroadcast(intent);
                    }
                };
                break;
            case R.id.ll_version:
                // A new presenter is made for each tap, with this activity as the view that
                // receives the check's result.
                AppPresenter presenter = new AppPresenter();
                presenter.versionView = this;
                presenter.checkVersion();
                break;
            case R.id.ll_policy:
                startActivity(new Intent(context, WebActivity.class)
                                                                .putExtra("title", "隐私政策")
                                                                .putExtra("url", "http://pages.example/embed/privacy")
                                                                );
                break;
            case R.id.ll_clear:
                // Reuses the dialog variable declared in the tv_layout case, because all cases of
                // one switch share a single scope.
                dialog = new ConfirmDialog(context);
                dialog.messageView.setText("你确定要清除缓存吗？");
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        try {
                            // The internal cache is always deleted; the external one only while
                            // external storage is mounted. The size label is then recomputed. An
                            // exception prints its stack trace and skips the success toast and
                            // anything after the failing step.
                            AppUtils.deleteRecursively(context.getCacheDir());
                            if((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED))AppUtils.deleteRecursively(context.getExternalCacheDir());
                            tvClear.setText(AppUtils.getCacheSizeText(context));
                            showToast("清除成功");
                        }catch (Exception e){e.printStackTrace();}
                    }
                };
                break;
            case R.id.ll_agreement:
                startActivity(new Intent(context, WebActivity.class)
                                                                .putExtra("title", "用户协议")
                                                                .putExtra("url", "http://pages.example/embed/agreement")
                                                                );
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        context = this;

        tvTitle.setText("设置");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRight.setVisibility(View.GONE);

        // The logout button shows only while a user is logged in.
        tvLayout.setVisibility(AppUtils.isLoggedIn() ? View.VISIBLE : View.GONE);

        // The label is "V", then the stored version. A stored "2.3" shows "V2.3".
        tvVersion.setText("V" +
                AppUtils.getPreference("sp_app_version", ""));
        // If measuring the cache throws, the trace is printed and tvClear keeps the text from the
        // layout.
        try {tvClear.setText(AppUtils.getCacheSizeText(context));
        } catch (Exception e) {e.printStackTrace();}

        tvVersionPre.getPaint().setFakeBoldText(true);
        tvPolicyPre.getPaint().setFakeBoldText(true);
        tvAgreementPre.getPaint().setFakeBoldText(true);
        tvClearPre.getPaint().setFakeBoldText(true);
        tvAboutPre.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onVersionChecked(VersionUpdateResponse response) {
        // A null response does nothing; a response with no update shows the up-to-date toast.
        if (response != null)
            if(response.isUpdate()){

                UpdateConfig dialogConfig = new UpdateConfig();
                dialogConfig.notifyImgRes = R.style.VersionDialog;
                UiConfig dialogStyle = new UiConfig();

                dialogConfig.alwaysShowDownLoadDialog = true;
                // The force flag comes straight from the server response.
                dialogConfig.force = response.isForce();
                dialogStyle.uiType = "SIMPLE";

                String[] strings = response.getContent();
                String content = "";
                // Each line is followed by a newline, so ["a", "b"] gives "a\nb\n"; an empty array
                // leaves content empty.
                for (int i = 0; i < strings.length; i++)
                    content = (i == 0) ? strings[i] + "\n" : content + strings[i] + "\n";
                // The download URL, title, joined content and both configs go to the update
                // utility, and update() starts it.
                UpdateAppUtils.getInstance().apkUrl(response.getUrl()).updateTitle("版本更新").updateContent(content)
                        .updateConfig(dialogConfig).uiConfig(dialogStyle).update();
            }else
                showToast("已经是最新版本");
    }

    /**
     * A failed check leaves the screen unchanged and shows no message.
     */
    @Override
    public void onVersionCheckFailed(String code, String msg) {

    }

    /**
     * An error during the check also leaves the screen unchanged.
     */
    @Override
    public void onVersionCheckError() {

    }
}
