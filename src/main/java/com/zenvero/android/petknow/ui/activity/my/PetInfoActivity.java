/*
 * Lets the user view and edit one pet passed in through the launching Intent's "pet" extra, then
 * either save or delete it on the server. onCreate copies the pet into plain string fields, fills
 * the form and starts loading the breed list. Pickers, popups and the avatar upload callback each
 * overwrite one of those fields. The save branch of onViewClicked validates them in a fixed order
 * and sends them as one JSON update request. Network results come back through the presenter to
 * the view callbacks at the bottom, several of which do nothing here.
 */
package com.zenvero.android.petknow.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.CustomTypeListResponse;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.widget.MyEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.helper.PetHelper;
import app.mvp.AppPresenter;
import app.mvp.PetController;
import app.mvp.PetDeleteObserver;
import app.mvp.PetEditObserver;
import app.ui.listeners.BaseActivity;
import app.ui.popup.ConfirmDialog;
import app.ui.popup.PetGenderPopup;
import app.ui.popup.PetTypePopup;
import app.ui.popup.TextLengthLimiter;
import app.util2.AppUtils;
import app.util2.QiniuUploader;
import app.net.callback.ResponseObserver;
import app.net.ApiClient;
import app.view.PetListView;
import app.view.PetTypeView;
import app.view.PetView;
import app.main.base.core.view.TopicView;
import app.contract.UploadView;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;

public class PetInfoActivity extends BaseActivity implements PetView, QiniuUploader.UploadCallback, TopicView, UploadView, PetListView, PetTypeView {
    @BindView(R.id.et_call)
    public MyEditText tvCall;
    @BindView(R.id.pre_tv_call)
    public TextView tvCallPre;
    public Context context;


    @BindView(R.id.iv)
    public ImageView iv;
    /**
     * Working copies of the pet's editable values, seeded from pet in onCreate and overwritten by
     * the pickers and the upload callback; the save branch reads these, not the original pet,
     * except that name and callMe are re-read from their edit boxes at save time.
     */
    public String avatar, name, birthday, callMe, mainType, subType,petId,sex;

    @BindView(R.id.pre_tv_name)
    public TextView tvNamePre;
    @BindView(R.id.pre_tv_sex)
    public TextView tvSexPre;
    @BindView(R.id.pre_tv_type)
    public TextView tvTypePre;
    @BindView(R.id.pre_tv_birthday)
    public TextView tvBirthdayPre;
    @BindView(R.id.tv_name)
    public MyEditText tvName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;

    public PetController presenter;
    public UserInfoResponse.Pet pet;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    public PetTypePopup typePicker;

    public PetGenderPopup sexPicker;
    /**
     * Two-level breed tree for the type popup; onTypesLoaded clears and refills this same list
     * instance rather than assigning a new one, so a popup built from it earlier keeps the same
     * reference.
     */
    public List<CustomTypeListResponse> typeList;

    public PetInfoActivity() {
        typeList = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data starts an upload; a cancelled picker leaves
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                QiniuUploader uploader = new QiniuUploader();
                List<LocalMedia> selectedPictures = PictureSelector.obtainMultipleResult(data);

                // The cropped local file is shown at once as a preview, but avatar still holds the
                // old value until onUploadComplete reports the uploaded path, so a save made
                // before then sends the previous avatar.
                app.util.AppUtils.loadImage(selectedPictures.get(0).getCutPath(), iv);

                uploader.callback = this;
                // The uploader reports back to this activity through onUploadComplete or
                // onUploadFailed, which is why the callback is set before the upload starts.
                uploader.uploadNext(selectedPictures, 0, 1);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_info);
        ButterKnife.bind(this);
        context = this;

        tvTitle.setText("萌宠信息");
        tvTitle.getPaint().setFakeBoldText(true);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        // The pet extra is dereferenced immediately, so this screen must be started with a
        // serialized pet.
        pet = (UserInfoResponse.Pet) getIntent().getSerializableExtra("pet");
        avatar = pet.getAvatar();
        name = pet.getName();
        sex=pet.getSex();
        List<String> category = pet.getCategory();
        // Breed is kept only when the category has at least a main and a sub level; otherwise both
        // stay null and the save check later asks the user to choose a breed.
        if(category!=null&&category.size()>=2){
            mainType=pet.getCategory().get(0);
            subType=pet.getCategory().get(1);
        }

        birthday = pet.getBirthday();
        callMe = pet.getCall_me();
        petId=pet.get_id();
        app.util.AppUtils.loadImage(AppUtils.buildPictureUrl(avatar), iv);
        tvName.setText(name);
        tvSex.setText(sex);
        tvType.setText(subType);
        // The stored birthday is a numeric string parsed as an int timestamp before formatting as
        // year-month-day text; the same parse is repeated when the birthday picker opens.
        tvBirthday.setText(app.util.AppUtils.formatTimestamp(Integer.parseInt(birthday),"yyyy年MM月dd日"));
        tvCall.setText(callMe);

        presenter = new PetController();
        // Registering as the delete view lets PetDeleteObserver report back to this activity; the
        // edit view is only registered later, when saving.
        presenter.petDeleteView = this;

        // The length cap is the larger of 16 and the current value's measured length, so an
        // existing longer value is not cut down on load: a name measuring 20 gets a cap of 20, one
        // measuring 10 gets 16. Call-name uses the same rule.
        int nameLength= TextLengthLimiter.measureLength(name);
        if(nameLength>16){
            tvName.addTextChangedListener(new TextLengthLimiter(tvName, nameLength));
        }else{
            tvName.addTextChangedListener(new TextLengthLimiter(tvName, 16));
        }
        int callLength= TextLengthLimiter.measureLength(callMe);
        if(callLength>16){
            tvCall.addTextChangedListener(new TextLengthLimiter(tvCall, callLength));
        }else{
            tvCall.addTextChangedListener(new TextLengthLimiter(tvCall, 16));
        }
        AppPresenter typePresenter = new AppPresenter();
        typePresenter.view = this;
        // The results arrive in onTypesLoaded, which builds typeList for the breed popup.
        typePresenter.loadPetTypes(new String[]{"萌宠图鉴"}, "1");
        tvRight.getPaint().setFakeBoldText(true);
        tvNamePre.getPaint().setFakeBoldText(true);
        tvSexPre.getPaint().setFakeBoldText(true);
        tvTypePre.getPaint().setFakeBoldText(true);
        tvBirthdayPre.getPaint().setFakeBoldText(true);
        tvCallPre.getPaint().setFakeBoldText(true);
    }

    @OnClick({ R.id.ll_back, R.id.ll_delete,  R.id.ll_sex, R.id.ll_type, R.id.ll_birthday,  R.id.avatar, R.id.tv_right})
    public void onViewClicked(View view) {
        Calendar startDate, endDate, selectedDate;

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.avatar:
                AppUtils.hideKeyboard(view);
                app.util.AppUtils.openGalleryPicker(this, 1, 1, 1);
                break;
            case R.id.tv_right:
                // Name and call-name come from the edit boxes, trimmed, while the other fields
                // already hold the values picked in their popups.
                name=tvName.getText().toString().trim();
                callMe=tvCall.getText().toString().trim();
                String info="";
                // Checks run in form order and only the first missing field is reported, e.g. with
                // both name and birthday empty the user sees only the name message.
                if (TextUtils.isEmpty(avatar)) {
                    info="头像不能为空";
                } else if (TextUtils.isEmpty(name)) {
                    info="昵称不能为空";
                } else if (TextUtils.isEmpty(sex)) {
                    info="请选择性别";
                } else if (TextUtils.isEmpty(subType)) {
                    info="请选择品种";
                } else if (TextUtils.isEmpty(birthday)) {
                    info="请选择出生日期";
                } else if (TextUtils.isEmpty(callMe)) {
                    info="称呼不能为空";
                }else{
                    showProgress("提交数据中");
                    // The save button is disabled before the request goes out so a second tap
                    // cannot send a duplicate update.
                    tvRight.setEnabled(false);
                    Map<String, Object> params = new HashMap<>();
                    params.put("name",name );
                    params.put("avatar",avatar );
                    params.put("birthday",birthday );
                    List<String> list=new ArrayList<>();
                    // Category is sent as a two-element array, main type first then sub type,
                    // matching how onCreate read it back from pet.getCategory().
                    list.add(mainType);
                    list.add(subType);

                    Object[] arr=list.toArray();
                    params.put("category", arr);
                    params.put("sex", sex);
                    params.put("call_me",callMe );
                    params.put("_id", petId);
                    PetController controller = presenter;
                    // The edit view must be set before the request so that PetEditObserver can
                    // reach this activity when the response arrives.
                    controller.petEditView = this;
                    PetHelper model = controller.helper;
                    PetEditObserver editObserver = new PetEditObserver(controller);
                    // Throws a NullPointerException before any request is built if the controller
                    // has no helper.
                    Objects.requireNonNull(model);
                    ApiClient client = ApiClient.instance;
                    ResponseObserver observer = new ResponseObserver<>(editObserver);
                    RequestBody body = AppUtils.toJsonBody(params);
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread, so observers may update views directly.
                    client.apiService.updatePet(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                }
                if(!info.equals("")){
                    showToast(info);
                    return;
                }
                break;
            case R.id.ll_delete:
                // The dialog's confirm listener sends the delete request using the id from the
                // original pet extra.
                ConfirmDialog confirmDialog = new ConfirmDialog(context );
                // 对话框消息显示
                confirmDialog.messageView.setText("你确定要删除吗？");
                // 设置点击确定按钮接口
                confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {

                        Map<String, Object> params = new HashMap<>();
                        params.put("_id",pet.get_id());

                        PetController controller = presenter;
                        PetHelper model = controller.helper;
                        PetDeleteObserver deleteObserver = new PetDeleteObserver(controller);
                        Objects.requireNonNull(model);
                        ApiClient client = ApiClient.instance;
                        ResponseObserver observer = new ResponseObserver<>(deleteObserver);
                        RequestBody body = AppUtils.toJsonBody(params);
                        client.apiService.deletePet(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                    }
                };
                break;

            case R.id.ll_type:
                AppUtils.hideKeyboard(view);
                // The popup is created and wired only on the first tap and then reused, so its
                // selection callback is set exactly once and its list is the shared typeList.
                if (typePicker == null) {
                    typePicker = new PetTypePopup(this, typeList);
                    AppUtils.setPopupLayoutInScreen(typePicker, true);
                    typePicker.callback = new PetTypePopup.SelectListener() {
                        @Override
                        public void onSelected(String mt, String st) {
                            mainType =mt;
                            subType=st;
                            tvType.setText(subType);

                        }
                    };
                }

                // The slide-in animation is started on the content panel each time the popup
                // opens, including reuse.
                Animation typeAnimation = AnimationUtils.loadAnimation(typePicker.activity, R.anim.slide_from_bottom);
                typePicker.contentPanel.startAnimation(typeAnimation);
                typePicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_birthday:
                AppUtils.hideKeyboard(view);
                endDate = Calendar.getInstance();
                startDate = Calendar.getInstance();
                // startDate is 20 years before today. endDate stays at now.
                startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 20);
                selectedDate = Calendar.getInstance();
                // With no stored birthday the picker opens on today's date three years back;
                // otherwise it opens on the stored date.
                int defaultYear = selectedDate.get(Calendar.YEAR) - 3;
                if (TextUtils.isEmpty(birthday)) {
                    selectedDate.set(Calendar.YEAR, defaultYear);

                } else {
                    selectedDate.setTime(app.util.AppUtils.timestampToDate(Integer.parseInt(birthday)));
                }
                OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dateText = app.util.AppUtils.formatDate(date, "yyyy年MM月dd日");
                        // The chosen date is formatted to day text and then converted back from
                        // that text, so the stored timestamp keeps only the year, month and day of
                        // the pick.
                        birthday =  app.util.AppUtils.toTimestamp(dateText, "yyyy年MM月dd日");
                        tvBirthday.setText(dateText);

                    }

                };
                new TimePickerBuilder(context, listener)
                        .setSubmitColor(ContextCompat.getColor(context, R.color.cl_232121))
                        .setCancelColor(ContextCompat.getColor(context, R.color.cl_232121))
                        // selectable range: from 20 years ago until now
                        .setRangDate(startDate, endDate)
                        .setDate(selectedDate).build().show();
                break;
            case R.id.ll_sex:
                AppUtils.hideKeyboard(view);
                // Like the type popup, it is built once and reused with the same listener.
                if (sexPicker == null) {
                    sexPicker = new PetGenderPopup(this);
                    AppUtils.setPopupLayoutInScreen(sexPicker, true);
                    sexPicker.listener = new PetGenderPopup.OnGenderSelectListener() {
                        @Override
                        public void onSelect(String gender) {
                            sex=gender;
                            tvSex.setText(sex);
                        }
                    };
                }
                Animation transAnimation = AnimationUtils.loadAnimation(sexPicker.activity, R.anim.slide_from_bottom);
                sexPicker.panel.startAnimation(transAnimation);
                sexPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onFailure(String code, String msg) {
    }

    @Override
    public void onPetDeleted() {
    }

    @Override
    public void onTypesLoaded(List<TypeListResponse> list) {
        if (list != null) {
            List<CustomTypeListResponse> cts = new ArrayList<>();
            // group name -> index of the group in cts
            Map<String, Integer> secondTypes = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                TypeListResponse petType = list.get(i);
                List<String> hierarchies = petType.getPath();
                if (hierarchies != null && hierarchies.size() > 2) {
                    // the second path level names the group
                    String secondName = hierarchies.get(1);
                    if (secondTypes.containsKey(secondName)) {

                        int secondIndex = secondTypes.get(secondName);

                        // find the corresponding main type
                        CustomTypeListResponse mt = cts.get(secondIndex);

                        // the third path level becomes a child of the group
                        CustomTypeListResponse.Children t = new CustomTypeListResponse.Children();
                        t.set_id(petType.get_id());
                        t.setIcon(petType.getIcon());
                        t.setName(hierarchies.get(2));
                        mt.getChildren().add(t);
                    } else {
                        // new group
                        secondTypes.put(secondName, secondTypes.size());
                        CustomTypeListResponse mt = new CustomTypeListResponse();
                        mt.set_id(petType.get_id());
                        mt.setIcon(petType.getIcon());
                        mt.setName(hierarchies.get(1));

                        CustomTypeListResponse.Children t = new CustomTypeListResponse.Children();
                        t.set_id(petType.get_id());
                        t.setIcon(petType.getIcon());
                        t.setName(hierarchies.get(2));


                        List<CustomTypeListResponse.Children> children = new ArrayList<>();
                        children.add(t);
                        mt.setChildren(children);

                        cts.add(mt);
                    }
                }
            }
            // The list is cleared and refilled only when a non-null list arrives, so a null result
            // keeps the previous breeds.
            this.typeList.clear();
            this.typeList.addAll(cts);
        }
    }

    @Override
    public void onPetUpdated() {
    }

    @Override
    public void onUploadComplete(String path, ArrayList<String> images) {
        // An empty result list leaves avatar as it was, so the form keeps the earlier image path.
        if (images.size() != 0) {
            avatar = images.get(0);
        }
    }

    @Override
    public void onUploadFailed() {
    }

}
