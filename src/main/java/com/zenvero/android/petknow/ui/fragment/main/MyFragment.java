/*
 * Builds the profile tab: it binds views, shows the user's pets in a horizontal list, and fills
 * the header through refreshUserInfo. When logged in, refreshUserInfo starts a getUserInfo request
 * and hands the result to a UserInfoObserver wrapping a UserController whose myInfoView is this
 * fragment. When logged out, it resets the header to defaults at once. A receiver for the
 * "login_update_status" broadcast reruns refreshUserInfo. onViewClicked routes header taps,
 * sending most of them to LoginActivity when no one is logged in. The receiver registered in
 * onCreateView is unregistered in onDestroyView, so each view lifecycle registers exactly once.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.entity.ShareEntity;
import com.zenvero.android.petknow.bean.response.UserInfoResponse;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.activity.my.MediaAddActivity;
import com.zenvero.android.petknow.ui.activity.my.MyAddActivity;
import com.zenvero.android.petknow.ui.activity.my.MyInfoActivity;
import com.zenvero.android.petknow.ui.activity.my.SettingActivity;
import com.zenvero.android.petknow.ui.adapter.MyPetAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import app.helper.UserHelper;
import app.mvp.UserController;
import app.mvp.UserInfoObserver;
import app.net.ApiClient;
import app.net.callback.ResponseObserver;
import app.fragment.BaseLazyFragment;
import app.ui.popup.SharePopup;
import app.petknow.main.core.view.LoginView;
import app.view.MyInfoView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyFragment extends BaseLazyFragment implements LoginView, MyInfoView {

  /**
   * Set to the host activity in onCreateView; used to build intents and later to unregister
   * loginReceiver.
   */
  public Context context;
  /**
   * The same list object is handed to petAdapter, and refreshUserInfo edits it in place, so
   * replacing this reference would leave the adapter showing a stale list.
   */
  public List<UserInfoResponse.Pet> pets = new ArrayList<>();
  public MyPetAdapter petAdapter;

  @BindView(R.id.rv_my_head) public RecyclerView rv;
  @BindView(R.id.tv_my_head_name) public TextView tvName;
  @BindView(R.id.iv_my_head_icon) public ImageView ivAvatar;
  @BindView(R.id.iv_my_head_state) public ImageView ivState;
  @BindView(R.id.tv_fans_number) public TextView tvFansNum;
  @BindView(R.id.tv_follow_number) public TextView tvFollowNum;
  @BindView(R.id.tv_good_number) public TextView tvGoodNum;
  @BindView(R.id.tv_sex) public TextView tvSex;
  @BindView(R.id.tv_constellation) public TextView tvConstellation;
  @BindView(R.id.tv_address) public TextView tvAddress;
  @BindView(R.id.ll_my_head_person_info) public LinearLayout llPersonInfo;

  public Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_my, container, false);
    // Must run before any @BindView field is touched below; the returned Unbinder is kept so
    // onDestroyView can clear those fields.
    unbinder = ButterKnife.bind(this, view);
    context = getActivity();

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rv.setLayoutManager(linearLayoutManager);
    // The adapter shares the pets list by reference, so later clear/add calls followed by
    // notifyDataSetChanged are enough to refresh it.
    petAdapter = new MyPetAdapter(context, pets, null, null);
    rv.setAdapter(petAdapter);

    // 动态注册登录通知广播接收器
    IntentFilter loginFilter = new IntentFilter("login_update_status");
    // Registered on every view creation and paired with the unregister in onDestroyView; it is
    // done before refreshUserInfo so a status change during the first load is not missed.
    getContext().registerReceiver(loginReceiver, loginFilter);


    tvSex.getPaint().setFakeBoldText(true);
    tvConstellation.getPaint().setFakeBoldText(true);
    tvAddress.getPaint().setFakeBoldText(true);

    tvGoodNum.getPaint().setFakeBoldText(true);
    tvFollowNum.getPaint().setFakeBoldText(true);
    tvFansNum.getPaint().setFakeBoldText(true);

    tvName.getPaint().setFakeBoldText(true);

    // tvMedia, tvShare and tvMyAdd are declared lower in the class but filled by the same bind
    // call above, so they are already non-null here.
    tvMedia.getPaint().setFakeBoldText(true);
    tvShare.getPaint().setFakeBoldText(true);
    tvMyAdd.getPaint().setFakeBoldText(true);

    // Called last because the logged-out branch uses llPersonInfo, ivBackground and petAdapter,
    // which must all exist by now.
    refreshUserInfo();
    return view;
  }

  /**
   * Sent as the "userInfo" extra when the header or name opens MyInfoActivity.
   */
  public UserInfoResponse.User user;

  // 刷新个人信息
  public final void refreshUserInfo() {
    // Login state picks the path: an asynchronous request, or an immediate reset of the header to
    // logged-out defaults.
    if (AppUtils.isLoggedIn()) {
      // 已登录: 请求个人信息
      UserController presenter = new UserController();
      // This is how the presenter reports back: it holds this fragment as its MyInfoView.
      presenter.myInfoView = this;
      UserHelper model = presenter.helper;
      UserInfoObserver callback = new UserInfoObserver(presenter);
      // Throws NullPointerException before any request is sent if presenter.helper is null.
      Objects.requireNonNull(model);
      ApiClient client = ApiClient.instance;
      ResponseObserver observer = new ResponseObserver<>(callback);
      // Subscribes on the io scheduler and delivers on the main thread, so the observer chain may
      // update views.
      client.apiService.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    } else {
      //隐藏个人信息
      llPersonInfo.setVisibility(View.GONE);
      tvName.setText("请先登录哦");
      ivBackground.setImageResource(R.mipmap.bg_coming);
      ivAvatar.setImageResource(R.mipmap.avatar_default);

      // A single placeholder pet with user id "0" keeps one item in the list while logged out;
      // clearing first stops repeated calls from piling up placeholders.
      UserInfoResponse.Pet pet = new UserInfoResponse.Pet();
      pet.setUser_id("0");
      pets.clear();
      pets.add(pet);
      petAdapter.notifyDataSetChanged();

      tvFansNum.setText("0");
      tvFollowNum.setText("0");
      tvGoodNum.setText("0");
    }
  }

  // 广播接收器
  public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
    // A receiver registered without a handler runs onReceive on the main thread, so
    // refreshUserInfo can touch views directly.
    @Override
    public void onReceive(Context context, Intent intent) {
      // 收到登录状态变化广播后刷新个人信息
      refreshUserInfo();
    }
  };

  @Override
  public void loadData() {
  }

  @Override
  public void onCodeSent() {
  }

  @Override
  public void showError(String code, String message) {
  }

  @Override
  public void saveQiniuToken(Object token) {
    // Saves the token object through AppUtils.putPreference under the key "sp_token_qiniu".
    AppUtils.putPreference("sp_token_qiniu", token);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Views are unbound first, and then the receiver is removed through the activity saved in
    // context, which is the same host that registered it.
    unbinder.unbind();
    context.unregisterReceiver(loginReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /* 点击触发 */

  @BindView(R.id.iv_my_head_bg) public ImageView ivBackground;
  @BindView(R.id.tv_my_add) public TextView tvMyAdd;
  @BindView(R.id.tv_share) public TextView tvShare;
  @BindView(R.id.tv_my_media) public TextView tvMedia;


  /**
   * A single handler serves nine view ids; MyFragment_ViewBinding attaches a listener to each of
   * them that calls this method.
   */
  @OnClick({R.id.rl_head, R.id.rl_my_media, R.id.ll_my_followed, R.id.ll_my_fans,
    R.id.ll_my_good, R.id.iv_my_setting, R.id.rl_share, R.id.rl_my_add, R.id.tv_my_head_name})
  public void onViewClicked(View view) {

    Intent intent;

    switch (view.getId()) {
      case R.id.tv_my_head_name:
      case R.id.rl_head:
        // The header and the name behave the same way: a logged-in user gets MyInfoActivity
        // carrying user, and anyone else gets LoginActivity.
        intent = AppUtils.isLoggedIn() ? new Intent(context, MyInfoActivity.class).putExtra("userInfo", user) : new Intent(context, LoginActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_my_media:
        intent = AppUtils.isLoggedIn() ? new Intent(context, MediaAddActivity.class) : new Intent(context, LoginActivity.class);
        startActivity(intent);
        break;
      case R.id.ll_my_fans:
        break;
      case R.id.ll_my_followed:
      case R.id.ll_my_good:
        break;
      case R.id.iv_my_setting:
        intent = new Intent(context, SettingActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_my_add:
        intent = AppUtils.isLoggedIn() ? new Intent(context, MyAddActivity.class) : new Intent(context, LoginActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_share:
        // Sharing also needs a login; only a logged-in user gets the popup.
        if (!AppUtils.isLoggedIn()) {
          startActivity(new Intent(context, LoginActivity.class));
        } else {

          ShareEntity shareEntity = new ShareEntity();
          shareEntity.setUrl("http://www.appsite.example/download");
          shareEntity.setTitle("爱宠达人的聚集地");
          shareEntity.setContent("来【宠物全知道】APP，和广大萌友交流养宠经验，分享实时趣闻吧！");

          SharePopup sharePopup = new SharePopup(getActivity(), shareEntity);
          // The popup is configured to lay out in screen before it is shown, and it animates from
          // the tapped view.
          app.util2.AppUtils.setPopupLayoutInScreen(sharePopup, true);
          sharePopup.showWithAnimation(view);
        }
        break;
    }
  }
}
