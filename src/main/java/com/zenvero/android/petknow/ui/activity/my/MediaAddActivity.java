/*
 * Collects the three form values, trimmed, into a map and sends it through a UserController made
 * for this one tap and told to report back to this screen. Before sending, it shows a progress
 * message and disables submit; enabling submit again and closing the screen are left to the result
 * handler. Back closes at once.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;

import java.util.HashMap;
import java.util.Map;

import app.mvp.UserController;
import app.ui.listeners.BaseActivity;
import app.view.ArticleView;

/**
 * The expert application: name, phone and a short introduction, sent with applyForExpert.
 * MediaAddObserver closes the screen on success and keeps it open with submit enabled on failure.
 */
public class MediaAddActivity extends BaseActivity implements ArticleView {

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_desc)
    public EditText etDesc;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_add);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                showProgress("提交数据中");
                // Disabled so a second tap cannot send the application twice.
                tvSubmit.setEnabled(false);
                Map<String, Object> map = new HashMap<>();
                // Trimmed, so a field holding only spaces is sent as an empty string.
                map.put("name", etName.getText().toString().trim());
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("introduction", etDesc.getText().toString().trim());
                // A new controller on each tap; its listener is set before the request goes out.
                UserController controller = new UserController();
                controller.expertApplyView = this;
                controller.applyForExpert(map);
                break;
            default:
                break;
        }
    }
}
