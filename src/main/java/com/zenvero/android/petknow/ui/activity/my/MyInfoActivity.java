/*
 * Lets the user view and edit their own profile, then send the changes in one update request.
 * onCreate must run first: it binds the views and copies the "userInfo" extra into plain fields.
 * The pickers, the name dialog and the image uploads then overwrite those same fields, and a
 * submit tap reads them back. An image picked for the avatar or the background is previewed at
 * once and uploaded through QiniuUploader. The callback from uploadTo puts the returned id into
 * uploadedAvatar or uploadedBackground, and submit sends only those ids, never the original avatar
 * and background strings.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import app.helper.UserHelper;
import app.mvp.MyInfoObserver;
import app.mvp.UserController;
import app.ui.listeners.BaseActivity;
import app.dialog.NameEditDialog;
import app.ui.popup.TextLengthLimiter;
import app.util2.QiniuUploader;
import app.net.callback.ResponseObserver;
import app.net.ApiClient;
import com.petapp.android.core.view.UserInfoView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyInfoActivity extends BaseActivity implements UserInfoView, QiniuUploader.UploadCallback {

    /**
     * These are filled by ButterKnife.bind in onCreate through MyInfoActivity_ViewBinding, and set
     * back to null by its unbind.
     */
    @BindView(2131296466) public ImageView ivBg;
    @BindView(2131296459) public ImageView ivAvatar;
    @BindView(2131296901) public TextView tvSex;
    @BindView(2131296817) public TextView tvBirthday;
    @BindView(2131296875) public TextView tvName;
    @BindView(2131296905) public TextView tvSubmit;
    @BindView(2131296902) public TextView tvSexPre;
    @BindView(2131296818) public TextView tvBirthdayPre;
    @BindView(2131296878) public TextView tvNamePre;

    /**
     * Holds 0 for the avatar and 1 for the background; onUploadComplete reads it to choose which
     * uploaded-id field to fill.
     */
    public int pickTarget = 0;
    public Context context;

    /**
     * These are working copies seeded from user in onCreate and overwritten by the pickers and the
     * name dialog. Submit sends whichever are non-empty. birthday holds a numeric timestamp
     * string, which is why it goes through Integer.parseInt wherever it is read.
     */
    public String nickname;
    public String avatar;
    public String background;
    public String birthday;
    public String gender;

    /**
     * These stay null until an upload completes, so submit leaves out avatar and background unless
     * a new image was uploaded on this screen.
     */
    public String uploadedAvatar;
    public String uploadedBackground;

    public UserInfoResponse.User user;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the picker returned nothing, so no upload starts. An unknown request
        // code returns from the default branch before uploadNext runs.
        if (data != null) {
            QiniuUploader uploader = new QiniuUploader();
            List<LocalMedia> localMediaList = new ArrayList<>();
            switch (requestCode) {
                default:
                    return;
                case 1:
                    //设置头像, 拿到裁剪过的
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    // The callback must be set before uploadNext, and uploadTo(0) ties this upload
                    // to the avatar no matter what is picked later.
                    uploader.callback = uploadTo(0);
                    // The cropped local file is shown right away, before the upload finishes or
                    // even if it fails.
                    AppUtils.loadImage(localMediaList.get(0).getCutPath(),ivAvatar);
                    break;
                case 2:
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    uploader.callback = uploadTo(1);
                    AppUtils.loadImage(localMediaList.get(0).getCutPath(),ivBg);
                    break;
            }
            uploader.uploadNext(localMediaList, 0, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492903);

        AppUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this);

        context = this;

        // Requires the "userInfo" extra. If it is absent, user is null and the next line throws.
        user = (UserInfoResponse.User) getIntent().getSerializableExtra("userInfo");

        nickname = user.getNickname();
        avatar = user.getAvatar();
        background = user.getBackground();
        birthday = user.getBirthday();
        gender = user.getGender();

        tvName.setText(nickname);
        tvSex.setText(gender);
        // A non-numeric birthday string would throw NumberFormatException here, so only an empty
        // string is skipped.
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText(AppUtils.formatTimestamp(Integer.parseInt(birthday), "yyyy年MM月dd日"));
        }
        AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(avatar), ivAvatar);
        // With no background stored, a bundled drawable is shown instead of a URL.
        if (TextUtils.isEmpty(background)) {
            ivBg.setImageResource(2131624010);
        } else {
            AppUtils.loadImage(app.util2.AppUtils.buildPictureUrl(background), ivBg);
        }

        tvName.getPaint().setFakeBoldText(true);
        tvSex.getPaint().setFakeBoldText(true);
        tvBirthday.getPaint().setFakeBoldText(true);
        tvNamePre.getPaint().setFakeBoldText(true);
        tvSexPre.getPaint().setFakeBoldText(true);
        tvBirthdayPre.getPaint().setFakeBoldText(true);
    }

    @OnClick({2131296462, 2131296665, 2131296640, 2131296658, 2131296905, 2131296824, 2131296459})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_avatar:
                // The upload's result is routed by its own callback (uploadTo), whatever is
                // tapped later.
                pickTarget = 0;
                // request code 1, square crop
                AppUtils.openGalleryPicker(this, 1, 1, 1);
                break;
            case R.id.tv_change_bg:
                pickTarget = 1;
                // request code 2, 375:250 crop
                AppUtils.openGalleryPicker(this, 2, 375, 250);
                break;
            case R.id.view_back:
                finish();
                break;
            case R.id.view_sex: {
                List<String> data = new ArrayList<>();
                data.add("男");
                data.add("女");
                OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the single list, so gender holds the displayed text
                        // itself, and that text is what submit sends.
                        gender = data.get(options1);
                        tvSex.setText(gender);
                    }
                };
                // options picker with a single wheel of items, on its first item
                OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, listener)
                        .setSubmitColor(ContextCompat.getColor(context, 2131099757))
                        .setCancelColor(ContextCompat.getColor(context, 2131099757)).build();
                pickerView.setPicker(data);
                pickerView.show();
                break;
            }
            case R.id.view_birthday: {
                final Calendar now = Calendar.getInstance();
                final Calendar earliest = Calendar.getInstance();
                // The range runs from 80 years before today up to today. For example, if the
                // current year is Y, dates from the same day of year Y-80 through today can be
                // picked.
                earliest.set(Calendar.YEAR, earliest.get(Calendar.YEAR) - 80);
                final Calendar selectedDate = Calendar.getInstance();

                // With no stored birthday the wheel opens 30 years back (year Y-30, today's month
                // and day); otherwise it opens on the stored timestamp.
                int defaultYear = selectedDate.get(Calendar.YEAR) - 30;
                if (TextUtils.isEmpty(this.birthday)) {
                    selectedDate.set(Calendar.YEAR, defaultYear);
                } else {
                    selectedDate.setTime(AppUtils.timestampToDate(Integer.parseInt(this.birthday)));
                }
                OnTimeSelectListener dateSelectListener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formatting the date to day precision and parsing it back drops the time
                        // of day that the picker's Date carries, so the stored timestamp marks the
                        // parsed day as toTimestamp reads it.
                        String timeStr = AppUtils.formatDate(date, "yyyy年MM月dd日");
                        MyInfoActivity.this.birthday = AppUtils.toTimestamp(timeStr, "yyyy年MM月dd日");
                        MyInfoActivity.this.tvBirthday.setText(timeStr);
                    }
                };
                // time picker (type 2)
                TimePickerView dialog = new TimePickerBuilder(context, dateSelectListener)
                        .setSubmitColor(ContextCompat.getColor(context, 2131099757))
                        .setCancelColor(ContextCompat.getColor(context, 2131099757))
                        .setRangDate(earliest, now)
                        .setDate(selectedDate).build();
                dialog.show();
                break;
            }
            case R.id.view_name: {
                NameEditDialog nameDialog = new NameEditDialog(context);
                nameDialog.title.setText("修改昵称");
                // The limit is 16 measured units, or the current nickname's own measure if that is
                // larger, so an existing long nickname is not cut when it is placed in the input.
                // For example, a nickname measuring 20 gets a limit of 20, and one measuring 10
                // gets 16.
                int length = TextLengthLimiter.measureLength(nickname);
                if (length > 16) {
                    nameDialog.input.addTextChangedListener(new TextLengthLimiter(nameDialog.input, length));
                } else {
                    nameDialog.input.addTextChangedListener(new TextLengthLimiter(nameDialog.input, 16));
                }
                // The text is set after the limiter is attached, so the limiter also sees the
                // initial text.
                nameDialog.input.setText(nickname);
                nameDialog.listener = (name, dialog) -> {
                    // The new name is kept only locally; it reaches the server on the next submit.
                    nickname = name;
                    tvName.setText(name);
                    dialog.dismiss();
                };
                break;
            }
            case R.id.tv_submit: {
                showProgress("提交数据中");
                // Disabling submit blocks a second request while this one is pending.
                tvSubmit.setEnabled(false);
                Map<String, String> map = new HashMap<>();
                // Empty values are left out, so the body carries only what is set. For example,
                // with no birthday and no new images the map holds just nickname and gender.
                if (!TextUtils.isEmpty(nickname)) {
                    map.put("nickname", nickname);
                }
                if (!TextUtils.isEmpty(gender)) {
                    map.put("gender", gender);
                }
                if (!TextUtils.isEmpty(birthday)) {
                    map.put("birthday", birthday);
                }
                if (!TextUtils.isEmpty(uploadedAvatar)) {
                    map.put("avatar", uploadedAvatar);
                }
                if (!TextUtils.isEmpty(uploadedBackground)) {
                    map.put("background", uploadedBackground);
                }
                UserController controller = new UserController();
                // The controller reports results back to this activity as its UserInfoView.
                // MyInfoObserver wraps the controller, and ResponseObserver wraps that observer.
                controller.profileEditView = this;
                UserHelper helper = controller.helper;
                MyInfoObserver observer = new MyInfoObserver(controller);
                // This throws NullPointerException before any request is made if the controller
                // has no helper.
                Objects.requireNonNull(helper);
                ApiClient client = ApiClient.instance;
                ResponseObserver responseObserver = new ResponseObserver<>(observer);
                RequestBody body = app.util2.AppUtils.toJsonBody(map);
                // request on the io scheduler, result delivered on the main thread
                client.apiService.updateUser(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseObserver);
                break;
            }
        }
    }


    @Override
    public void onUploadFailed() {

    }

    /**
     * Routes one upload's result to the image it was picked for (pickTarget's values), whatever
     * was tapped while it ran.
     */
    public QiniuUploader.UploadCallback uploadTo(final int target) {
        return new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadComplete(String key, ArrayList<String> urls) {
                // target is captured for each call, so overlapping uploads each restore their own
                // target just before the shared handler reads pickTarget.
                pickTarget = target;
                MyInfoActivity.this.onUploadComplete(key, urls);
            }

            @Override
            public void onUploadFailed() {
                MyInfoActivity.this.onUploadFailed();
            }
        };
    }

    @Override
    public void onUploadComplete(String id, ArrayList<String> ids) {
        // Each pick uploads a single image, so only the first id is used. pickTarget is set by the
        // upload's own callback just before, to the image that upload was picked for.
        if (pickTarget == 0) {
            // This assumes the list holds at least one id; an empty list makes get(0) throw.
            uploadedAvatar = ids.get(0);
        } else {
            uploadedBackground = ids.get(0);
        }
    }
}
