/*
 * Composes and publishes a post or a question tied to one of the user's pets. onCreate starts an
 * AMap location fix, loads the pet list, and registers a receiver that reloads that list on the
 * pet_list_update broadcast; for posts it also requests the topic list. Results come back through
 * the view callbacks and fill shared fields such as topic, the location fields and addressOptions.
 * Picked images are uploaded through QiniuUploader, and the returned paths become attachments. The
 * publish click checks these fields, builds a JSON body and sends it to publishBlog on an IO
 * thread, with the result observed on the main thread.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.activity.my.PetInfoAddActivity;
import com.zenvero.android.petknow.ui.adapter.PetTypeAdapter;
import com.zenvero.android.petknow.ui.widget.MyEditText;
import com.zenvero.android.petknow.ui.widget.SelectAddressPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.pet.client.core.api.ArticleService;
import app.mvp.ArticlePresenter;
import app.pet.client.core.mvp.ArticlePublishCallback;
import app.mvp.AppPresenter;
import app.mvp.PetController;
import app.adapter.click.ImagePickerAdapter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.circle.ArticleAddCallback;
import app.ui.listeners.circle.ArticleTextWatcher;
import app.ui.popup.ConfirmDialog;
import app.ui.popup.SpacingItemDecoration;
import app.ui.popup.TopicSelectPopup;
import app.util2.AppUtils;
import app.util2.QiniuUploader;
import app.net.callback.ResponseObserver;
import app.net.ApiClient;
import app.view.ArticleView;
import app.view.PetInfoDetailView;
import app.main.base.core.view.TopicView;
import app.contract.UploadView;
import com.google.gson.JsonObject;
import lib.permission.request.LocationPermissions;
import lib.permission.request.PermissionCallback;
import lib.permission.request.PermissionRequest;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements several callback interfaces so presenters, the uploader, the image adapter and the
 * location client can call straight back into this activity; each is wired by assigning this to
 * the caller's field or listener setter.
 */
public class ArticleAddActivity extends BaseActivity implements ImagePickerAdapter.OnAddListener, QiniuUploader.UploadCallback, ArticleView, UploadView, AMapLocationListener, TopicView, PetInfoDetailView {
    public Context context;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rv_pet)
    public RecyclerView rvPet;
    @BindView(R.id.et_content)
    public MyEditText etContent;
    @BindView(R.id.rv_pic)
    public RecyclerView rvPic;
    @BindView(R.id.tv_topic)
    public TextView tvTopic;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ll_pet_add)
    public LinearLayout llPetAdd;
    @BindView(R.id.ll_pet_list)
    public LinearLayout llPetList;
    @BindView(R.id.tv_select_type_title)
    public TextView tvSelectTypeTitle;
    @BindView(R.id.tv_add_title)
    public TextView tvAddTitle;

    /**
     * Latest result from the picture selector; each selection replaces it whole rather than
     * merging, and it is passed on to the uploader.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public ImagePickerAdapter picAdapter;
    public PetTypeAdapter petTypeAdapter;
    public SelectAddressPopWindow addressPopup;
    /**
     * Filled only by a successful location fix, always with three entries: a hide-address option,
     * the city, and city plus district. While it is empty no fix has arrived yet, and the address
     * click checks this to decide whether to locate first.
     */
    public List<String> addressOptions = new ArrayList<>();

    // 发布请求参数
    public String address;
    /**
     * These location fields are copied from the latest successful AMap fix and sent unchanged
     * inside position on publish; they stay null until a fix arrives.
     */
    public String aoiName;
    public String province;
    public String city;
    public String district;
    public String topic;//话题
    /**
     * Address text the user chose to show; it is null both before any choice and when the
     * hide-address entry at index 0 is picked.
     */
    public String selectedAddress;
    /**
     * Remote paths of uploaded images. Publish sends them only when the list is non-empty, and
     * either these or summary text must be present.
     */
    public ArrayList<String> attachments = new ArrayList<>();
    public String petId;

    public AMapLocationClient locationClient;
    /**
     * Both stay 0.0 until the first successful fix, so a post published before then carries zero
     * coordinates.
     */
    public double latitude;
    public double longitude;

    public TopicSelectPopup topicPopup;
    /**
     * Kept as one instance that showTopicList refills in place; the topic popup is created with
     * this list on first use.
     */
    public List<TypeListResponse> topicList = new ArrayList<>();
    public int postType = 1;//1发帖，其他为问答

    // 为1时定位完成后弹出地址选择
    public int pendingAddressPick = 0;
    /**
     * Loads the user's pets with this activity as its detail view; it is reused by petListReceiver
     * to reload the list.
     */
    public PetController petListPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_add);
        ButterKnife.bind(this);
        context = this;
        tvRight.setVisibility(View.VISIBLE);
        // A missing extra defaults to 1, so the screen opens as a normal post unless the caller
        // passes another type.
        postType = getIntent().getIntExtra("type", 1);
        // Location starts at once, so addressOptions is usually ready by the time the user taps
        // the address field.
        locationClient = AppUtils.createLocationClient(context);
        locationClient.setLocationListener(this);
        locationClient.startLocation();

        petListPresenter = new PetController();
        petListPresenter.petInfoDetailView = this;
        petListPresenter.loadPets();

        IntentFilter intentFilter = new IntentFilter("pet_list_update");
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(petListReceiver, intentFilter);

        tvTitle.getPaint().setFakeBoldText(true);

        if(postType == 1){
            tvTitle.setText("发帖");
            tvTopic.setVisibility(View.VISIBLE);
            AppPresenter presenter = new AppPresenter();
            presenter.topicView = this;
            // Only posts request topics; questions hide the topic field and publish under a fixed
            // tag instead.
            presenter.loadTypeList(new String[]{"话题"}, "2");
        }else{
            tvTitle.setText("问题");
            tvTopic.setVisibility(View.GONE);
        }
        tvSelectTypeTitle.getPaint().setFakeBoldText(true);
        tvAddTitle.getPaint().setFakeBoldText(true);
        tvTopic.getPaint().setFakeBoldText(true);
        tvAddress.getPaint().setFakeBoldText(true);
        tvRight.getPaint().setFakeBoldText(true);

        // Three-column image grid, with 8dp spacing converted to pixels for the screen's density.
        rvPic.addItemDecoration(new SpacingItemDecoration(3, app.util.AppUtils.dpToPx(context, 8.0F), false));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvPic.setLayoutManager(manager);
        picAdapter = new ImagePickerAdapter();
        rvPic.setAdapter(picAdapter);
        rvPic.setHasFixedSize(true);
        rvPic.setNestedScrollingEnabled(false);
        picAdapter.addListener = this;
        picAdapter.deleteListener = new ArticleAddCallback(this);
        etContent.addTextChangedListener(new ArticleTextWatcher(this));
    }

    /**
     * One handler serves every clickable view; the binding class routes each listed id here, and
     * the view id picks the action.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_topic, R.id.tv_address, R.id.ll_pet_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_topic:
                // The popup is built once and reused, so later taps only show it again with the
                // slide-in animation.
                if (topicPopup == null) {
                    topicPopup = new TopicSelectPopup(this, topicList);
                    topicPopup.listener = new ArticleTopicCallback(this);
                }
                AppUtils.setPopupLayoutInScreen(topicPopup, true);
                topicPopup.panel.startAnimation(AnimationUtils.loadAnimation(topicPopup.activity, R.anim.slide_in_from_bottom));
                topicPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_right://========发布===========
                // Checks run in a fixed order: pet first, then content or images, then the topic
                // for posts. The first failing check shows a toast and returns before any request
                // is made.
                if (TextUtils.isEmpty(petId)) {
                    showToast("请选择自己的宠物");
                    return;
                }
                String summary = etContent.getText().toString().trim();
                // Empty text with at least one uploaded image passes, as does text with no images;
                // only both missing is rejected.
                if (TextUtils.isEmpty(summary)&&attachments.size()==0) {
                    showToast("内容和图片不能为空");
                    return;
                }

                HashMap<String, Object> param = new HashMap<>();
                // When nothing was uploaded, the attachment key is left out entirely rather than
                // sent as an empty array.
                if (attachments.size() != 0) {
                    param.put("attachment", attachments.toArray());
                }

                if(postType == 1){
                    if(TextUtils.isEmpty(topic)){
                        showToast("请选择话题");
                        return;
                    }
                    param.put("type", "帖子");
                    // For posts the tag carries the chosen topic; questions put a fixed value
                    // under the same topic key, so the server always gets a tag object.
                    JsonObject tag = new JsonObject();
                    tag.addProperty("topic", topic);
                    param.put("tag",tag);
                }else{
                    param.put("type", "问答");
                    JsonObject tag = new JsonObject();
                    tag.addProperty("topic", "问答");
                    param.put("tag",tag);
                }
                if (!TextUtils.isEmpty(summary)) {
                    param.put("summary", summary);
                }

                // position is always sent, even without a fix; the coordinates are then 0.0 and
                // the text fields null.
                JsonObject position = new JsonObject();
                position.addProperty("longitude", longitude);
                position.addProperty("latitude", latitude);
                position.addProperty("landmark", aoiName);
                position.addProperty("address", address);
                position.addProperty("province", province);
                position.addProperty("city", city);
                position.addProperty("region", district);
                position.addProperty("show", selectedAddress);
                param.put("position", position);
                param.put("pet", petId);
                showProgress("提交数据中");
                // The publish button is disabled before the request is sent, so further taps
                // cannot send the same content while it is in flight.
                tvRight.setEnabled(false);
                ArticlePresenter articlePresenter = new ArticlePresenter();
                articlePresenter.view = this;
                ArticleService articleService = articlePresenter.articleService;
                ArticlePublishCallback publishCallback = new ArticlePublishCallback(articlePresenter);
                // The service reference is only null-checked; the request itself goes through the
                // shared ApiClient instance.
                Objects.requireNonNull(articleService);
                ApiClient apiClient = ApiClient.instance;
                ResponseObserver observer = new ResponseObserver<>(publishCallback);
                RequestBody body = AppUtils.toJsonBody(param);
                // The call runs on an IO thread, and the observer wrapping ArticlePublishCallback
                // gets the outcome on the main thread, where it may touch views.
                apiClient.apiService.publishBlog(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                break;
            case R.id.tv_address:
                String[] locationPermissions = LocationPermissions.permissions;
                // Without location permission the user is asked for it and this click ends; a
                // later tap after granting goes on to the checks below.
                if (!PermissionRequest.hasPermissions(context, locationPermissions)) {//判断是否有定位权限
                    PermissionRequest permissionRequest = new PermissionRequest(this);
                    permissionRequest.permissions.addAll(Arrays.asList(locationPermissions));
                    permissionRequest.request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean isAll) {
                            // On denial a confirm dialog is set up whose confirm action opens this
                            // app's page in the system settings.
                            ConfirmDialog dialog = new ConfirmDialog(context);
                            dialog.messageView.setText("定位权限被禁止，是否去开启？");
                            dialog.listener = new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                    context.startActivity(intent);
                                }
                            };
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAll) {

                        }
                    });
                    return;
                }

                // With permission granted but the device's location service off, the dialog leads
                // to the system location settings instead.
                if (!AppUtils.isLocationEnabled()) {//判断定位是否开启
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.messageView.setText("定位服务未开启，是否去开启？");
                    dialog.listener = new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    };
                    return;
                }

                // No successful fix yet: request a new one, show a cancelable spinner, and set the
                // flag so onLocationChanged opens the picker when the fix arrives.
                if (addressOptions.size() == 0) {
                    locationClient.startLocation();
                    showCancelableProgress("定位中，请稍等...");
                    pendingAddressPick = 1;
                    return;
                }

                // Built on the first tap that has options and reused on later taps.
                if (addressPopup == null) {
                    addressPopup = new SelectAddressPopWindow(this, addressOptions);
                    addressPopup.listener = new SelectAddressPopWindow.OnLevelSelectedListener() {
                        @Override
                        public void onLevelSelected(int i) {
                            tvAddress.setText(addressOptions.get(i));
                            // Index 0 is the hide-address entry, so picking it clears
                            // selectedAddress while the label still shows that entry's text.
                            selectedAddress = i == 0 ? null : addressOptions.get(i);
                        }
                    };
                }
                AppUtils.setPopupLayoutInScreen(addressPopup, true);
                addressPopup.ll_home_add_popup.startAnimation(AnimationUtils.loadAnimation(addressPopup.activity, R.anim.slide_in_from_bottom));
                addressPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_pet_add:
                startActivity(new Intent(context, PetInfoAddActivity.class));
                break;
        }
    }

    //======话题列表========
    @Override
    public void showTopicList(List<TypeListResponse> res) {
        // Null leaves the previous list and topic untouched. Otherwise the list is refilled and
        // the first entry's path supplies the default topic. Example: a first entry whose path is
        // [root, child] sets topic to child, while a path with fewer than two items leaves topic
        // unchanged.
        if (res != null) {
            topicList.clear();
            topicList.addAll(res);
            if (res != null && res.size() != 0) {
                List<String> list = res.get(0).getPath();
                if (list != null && list.size() >= 2) {
                    topic = list.get(1);
                    tvTopic.setText(topic);
                }
            }
        }
    }

    @Override
    public void onPublishSuccess(String type, String id) {
    }

    @Override
    public void onPublishFailed() {
    }

    //=================图片上传============================
    @Override
    public void onUploadComplete(String host, ArrayList<String> paths) {
        // The uploader's path list replaces attachments, so only the latest selection's images are
        // sent; host is not used here.
        dismissProgress();
        attachments.clear();
        attachments = paths;
    }

    @Override
    public void onUploadFailed() {
        // The spinner shown in onActivityResult is closed on both outcomes, success and failure.
        dismissProgress();
        showToast("图片处理失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; it is read as a PictureSelector
        // multiple-selection result.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                showProgress("图片处理中...");
                List<String> path = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    path.add(selectedMedia.get(i).getPath());
                }
                // The grid shows the local paths at once, replacing earlier picks, before the
                // uploads finish.
                picAdapter.paths.clear();
                picAdapter.paths.addAll(path);
                picAdapter.notifyDataSetChanged();

                QiniuUploader qiniuUploader = new QiniuUploader();
                qiniuUploader.callback = this;
                // The uploader reports back through onUploadComplete or onUploadFailed, and both
                // close the spinner shown above.
                qiniuUploader.uploadNextCompressed(selectedMedia, 0, 2);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 counts as a successful fix. Any other code only shows a toast and keeps the
        // previous location fields and options.
        if (aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            city = aMapLocation.getCity();
            province = aMapLocation.getProvince();
            district = aMapLocation.getDistrict();
            address = aMapLocation.getAddress();
            aoiName = aMapLocation.getAoiName();
            addressOptions.clear();
            addressOptions.add("不显示地址");
            addressOptions.add(city);
            // Example: city C and district D give the options hide-address, C and CD, because
            // StringBuffer joins the two with no separator.
            addressOptions.add(new StringBuffer(city).append(district).toString());

            // While the flag is 1 the picker opens after this fix. It is anchored to the window's
            // decor view because no clicked view is at hand here.
            if (pendingAddressPick == 1) {
                dismissProgress();
                if (addressPopup == null) {
                    addressPopup = new SelectAddressPopWindow(this, addressOptions);
                    addressPopup.listener = new SelectAddressPopWindow.OnLevelSelectedListener() {
                        @Override
                        public void onLevelSelected(int i) {
                            tvAddress.setText(addressOptions.get(i));
                            selectedAddress = i == 0 ? null : addressOptions.get(i);
                        }
                    };
                }
                AppUtils.setPopupLayoutInScreen(addressPopup, true);
                addressPopup.ll_home_add_popup.startAnimation(AnimationUtils.loadAnimation(addressPopup.activity, R.anim.slide_in_from_bottom));
                addressPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        } else {
            showToast("定位失败,请打开你的定位权限");
        }
    }

    //================生命周期============================================================
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the location client and removes the receiver registered in onCreate.
        locationClient.onDestroy();
        unregisterReceiver(petListReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop whenever the screen is no longer visible; if no fix was obtained,
        // the address click starts them again.
        locationClient.stopLocation();
    }

    //===宠物列表更新时重新加载==============
    public BroadcastReceiver petListReceiver = new BroadcastReceiver() {
        // Reloads pets through the same presenter each time pet_list_update is broadcast, so the
        // view callback runs again with fresh data.
        @Override
        public void onReceive(Context context, Intent intent) {
            petListPresenter.loadPets();
        }
    };


    /**
     * The topic popup's listener: SelectTopicClickListener sets the chosen topic on the activity.
     */
    public static class ArticleTopicCallback implements TopicSelectPopup.TopicPopupCallback {
        /**
         * Strong reference to the activity, held for as long as the topic popup keeps this
         * callback.
         */
        public final ArticleAddActivity activity;

        public ArticleTopicCallback(ArticleAddActivity activity) {
            this.activity = activity;
        }
    }
}
