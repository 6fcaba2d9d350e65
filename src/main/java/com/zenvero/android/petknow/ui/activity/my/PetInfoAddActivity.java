/*
 * Collects a new pet's avatar, name, sex, breed, birthday and form of address, then posts them as
 * JSON to the add-pet endpoint. On creation it requests the breed list and regroups the flat
 * results into parent entries with child breeds, which the breed popup reads from typeList. Each
 * picker (gender popup, breed popup, date picker, gallery) writes its choice into a field and
 * shows it in a TextView. The avatar field is set only once the chosen image's upload reports back
 * through onUploadComplete. Saving checks the fields in a fixed order and stops at the first empty
 * one.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.widget.MyEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.mvp.AppPresenter;
import app.mvp.PetAddObserver;
import app.mvp.PetController;
import app.ui.listeners.BaseActivity;
import app.ui.popup.PetGenderPopup;
import app.ui.popup.PetTypePopup;
import app.ui.popup.TextLengthLimiter;
import app.util2.AppUtils;
import app.util2.QiniuUploader;
import app.net.callback.ResponseObserver;
import app.net.ApiClient;
import app.view.PetInfoView;
import app.main.base.core.view.TopicView;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//宠物添加界面
public class PetInfoAddActivity extends BaseActivity implements PetInfoView, TopicView, QiniuUploader.UploadCallback {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.et_call)
    public MyEditText etCall;
    @BindView(R.id.et_name)
    public MyEditText etName;
    @BindView(R.id.tv_name_pre)
    public TextView tvNamePre;
    @BindView(R.id.tv_sex_pre)
    public TextView tvSexPre;
    @BindView(R.id.tv_type_pre)
    public TextView tvTypePre;
    @BindView(R.id.tv_birthday_pre)
    public TextView tvBirthdayPre;
    @BindView(R.id.tv_call_pre)
    public TextView tvCallPre;
    //参数
    public Context context;
    /**
     * Refilled in place by onTypeListLoaded with clear and addAll rather than replaced, so this is
     * the same list instance handed to PetTypePopup when it is first built.
     */
    public List<CustomTypeListResponse> typeList = new ArrayList<>();
    @BindView(R.id.iv)
    public ImageView iv;
    /**
     * Each of these stays null until its picker or upload sets it, and the save handler treats
     * null or empty as not chosen.
     */
    public String sex;
    /**
     * A timestamp kept as text: written by toTimestamp in the date listener and read back with
     * Integer.parseInt, so its value must fit in an int.
     */
    public String birthday;
    public String typeParent;
    public String typeName;
    public String avatar;
    /**
     * Both popups are built on the first tap and reused, so each listener is attached only once.
     */
    public PetTypePopup typePicker;
    public PetGenderPopup sexPicker;

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.ll_sex, R.id.ll_birthday, R.id.ll_type, R.id.ll_avatar, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_sex:
                // Hides the soft keyboard that the name or form-of-address field may have opened
                // before the popup appears.
                AppUtils.hideKeyboard(view);

                if (sexPicker == null) {
                    sexPicker = new PetGenderPopup(PetInfoAddActivity.this);
                    AppUtils.setPopupLayoutInScreen(sexPicker, true);
                    sexPicker.listener = new PetGenderPopup.OnGenderSelectListener() {
                        @Override
                        public void onSelect(String gender) {
                            sex = gender;
                            tvSex.setText(sex);
                        }
                    };
                }

                // The fade-in runs on the panel every time, before the popup is shown at the
                // bottom of the screen.
                sexPicker.panel.startAnimation(AnimationUtils.loadAnimation(sexPicker.activity, R.anim.fade_in));
                sexPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.ll_birthday:
                AppUtils.hideKeyboard(view);

                // startDate is the current date moved back 20 years, and endDate is the current date.
                // For a current year of 2030, startDate falls in 2010.
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 20);
                Calendar endDate = Calendar.getInstance();
                // The picker's first selection is three years before today when no birthday has
                // been chosen, for example 2027 when today falls in 2030, and the stored birthday
                // otherwise.
                Calendar date = Calendar.getInstance();
                int year = date.get(Calendar.YEAR) - 3;
                if (TextUtils.isEmpty(birthday)) {
                    date.set(Calendar.YEAR, year);
                } else {
                    date.setTime(app.util.AppUtils.timestampToDate(Integer.parseInt(birthday)));
                }
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The Date is formatted to a day-only string and that string is turned
                        // into the timestamp, so the stored value depends only on the chosen day.
                        String d = app.util.AppUtils.formatDate(date, "yyyy年MM月dd日");
                        birthday = app.util.AppUtils.toTimestamp(d, "yyyy年MM月dd日");
                        tvBirthday.setText(d);
                    }
                };
                // time picker: from 20 years ago until today
                new TimePickerBuilder(context, listener)
                        .setSubmitColor(ContextCompat.getColor(context, 2131099757))
                        .setCancelColor(ContextCompat.getColor(context, 2131099757))
                        .setRangDate(startDate, endDate)
                        .setDate(date).build().show();
                break;
            case R.id.ll_type:
                AppUtils.hideKeyboard(view);

                if (typePicker == null) {
                    // Receives typeList by reference, which onTypeListLoaded fills in place.
                    typePicker = new PetTypePopup(PetInfoAddActivity.this, typeList);
                    AppUtils.setPopupLayoutInScreen(typePicker, true);
                    typePicker.callback = new PetTypePopup.SelectListener() {
                        @Override
                        public void onSelected(String parent, String name) {
                            typeParent = parent;
                            typeName = name;
                            tvType.setText(typeName);
                        }
                    };
                }
                typePicker.contentPanel.startAnimation(AnimationUtils.loadAnimation(typePicker.activity, R.anim.fade_in));
                typePicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.ll_avatar:
                AppUtils.hideKeyboard(view);

                // The picked image comes back through onActivityResult.
                app.util.AppUtils.openGalleryPicker(this, 1, 1,
                        1);
                break;
            case R.id.tv_right:
                // Checks run in the order avatar, name, sex, breed, birthday, form of address, and
                // msg keeps only the first failure; the name and address are trimmed first, so
                // input of only spaces counts as empty.
                String name = etName.getText().toString().trim();
                String callMe = etCall.getText().toString().trim();
                String msg = "";
                if (TextUtils.isEmpty(avatar))
                    msg = "头像不能为空";
                else if (TextUtils.isEmpty(name))
                    msg = "昵称不能为空";
                else if (TextUtils.isEmpty(sex))
                    msg = "请选择性别";
                else if (TextUtils.isEmpty(typeName))
                    msg = "请选择品种";
                else if (TextUtils.isEmpty(birthday))
                    msg = "请选择出生日期";
                else if (TextUtils.isEmpty(callMe))
                    msg = "称呼不能为空";
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                    return;
                }
                showProgress("提交数据中");
                // Disabling the save button stops further taps from sending the same pet again
                // while this request is in flight.
                tvRight.setEnabled(false);
                PetController presenter = new PetController();
                // This activity is registered as the controller's view before the controller is
                // wrapped in the observer.
                presenter.petAddView = this;
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", name);
                map.put("avatar", avatar);
                map.put("birthday", birthday);
                // category is sent as a two-element array of parent and breed, for example
                // typeParent "Dog" and typeName "Husky" give ["Dog", "Husky"].
                ArrayList<String> category = new ArrayList<>();
                category.add(typeParent);
                category.add(typeName);
                map.put("category", category.toArray());
                map.put("sex", sex);
                map.put("call_me", callMe);
                PetAddObserver observer = new PetAddObserver(presenter);
                ApiClient client = ApiClient.instance;
                ResponseObserver responseObserver = new ResponseObserver<>(observer);
                RequestBody body = AppUtils.toJsonBody(map);
                // The request runs on an I/O thread and its result is delivered on the main
                // thread, where the views can be touched.
                client.apiService.addPet(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responseObserver);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpetinfo);
        ButterKnife.bind(this);
        context = this;

        tvTitle.setText("萌宠信息");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        // Both text fields are passed to TextLengthLimiter with a limit of 16.
        etName.addTextChangedListener(new TextLengthLimiter(etName, 16));
        etCall.addTextChangedListener(new TextLengthLimiter(etCall, 16));

        AppPresenter typePresenter = new AppPresenter();
        typePresenter.typeListView = this;
        // The result arrives in onTypeListLoaded, which fills typeList.
        typePresenter.getTypeList(new String[]{"萌宠图鉴"}, "1");

        tvRight.getPaint().setFakeBoldText(true);
        tvNamePre.getPaint().setFakeBoldText(true);
        tvSexPre.getPaint().setFakeBoldText(true);
        tvTypePre.getPaint().setFakeBoldText(true);
        tvBirthdayPre.getPaint().setFakeBoldText(true);
        tvCallPre.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that carries data is treated as the gallery pick, whatever the
        // requestCode.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                QiniuUploader uploader = new QiniuUploader();
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; its cropped path is shown at once as a
                // preview, before the upload finishes.
                LocalMedia media = medias.get(0);
                String path = media.getCutPath();
                app.util.AppUtils.loadImage(path, iv);
                uploader.callback = this;
                // Starts uploading the selected list at index 0 with a count of 1; the outcome
                // arrives in onUploadComplete or onUploadFailed.
                uploader.uploadNext(medias, 0, 1);
            }
        }
    }

    @Override
    public void onUploadComplete(String key, ArrayList<String> returnValues) {
        //上传成功
        if (returnValues.size() != 0)
            avatar = returnValues.get(0);
    }

    @Override
    public void onUploadFailed() {
        // avatar is left unchanged on failure, though the preview already shows the new image.
        showToast("图片处理失败");
    }

    @Override
    public void onPetAdded() {
    }

    @Override
    public void onRequestFailed(String code, String msg) {
    }

    @Override
    public void onTypeListLoaded(List<TypeListResponse> response) {
        // A null response leaves typeList as it was.
        if (response != null) {

            ArrayList<CustomTypeListResponse> list = new ArrayList<>();

            HashMap<String, Integer> map = new HashMap<>();
            for (int i = 0; i < response.size(); i++) {
                TypeListResponse model = response.get(i);
                List<String> path = model.getPath();
                // path index 1 is the parent group and index 2 the breed; entries with fewer than
                // three path elements are skipped.
                if (path != null && path.size() > 2) {
                    String parent = path.get(1);
                    //包含
                    if (map.containsKey(parent)) {
                        //获取list数据集
                        int mapValue = map.get(parent);
                        CustomTypeListResponse customModel = list.get(mapValue);
                        //添加
                        CustomTypeListResponse.Children children = new CustomTypeListResponse.Children();
                        children.set_id(model.get_id());
                        children.setIcon(model.getIcon());
                        children.setName(path.get(2));
                        customModel.getChildren().add(children);
                    } else {//不包含
                        map.put(parent, map.size());

                        CustomTypeListResponse customModel = new CustomTypeListResponse();
                        // A new parent entry takes the _id and icon of the first item seen for
                        // that group.
                        customModel.set_id(model.get_id());
                        customModel.setIcon(model.getIcon());
                        customModel.setName(path.get(1));

                        CustomTypeListResponse.Children children = new CustomTypeListResponse.Children();
                        children.set_id(model.get_id());
                        children.setIcon(model.getIcon());
                        children.setName(path.get(2));

                        ArrayList<CustomTypeListResponse.Children> childList = new ArrayList<>();
                        childList.add(children);

                        customModel.setChildren(childList);

                        list.add(customModel);
                    }
                }
            }
            // Cleared and refilled only after grouping completes.
            typeList.clear();
            typeList.addAll(list);
        }
    }
}
