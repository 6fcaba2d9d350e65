/*
 * Bottom share sheet that sends a ShareEntity to QQ or WeChat, or copies its link. The constructor
 * copies the content, title, URL and image URL from the entity into fields and replaces each empty
 * one with a fixed default; every button then uses those fields. showWithAnimation slides the
 * panel up and shows the window at the bottom. animateDismiss slides the panel down and dismisses
 * 300 ms later; it runs after each button action and on backdrop taps.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenvero.android.petknow.MyApplication;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.entity.ShareEntity;

import app.util.AppUtils;

/**
 * 分享消息给常用App
 *
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public LinearLayout panel;
    public RelativeLayout backdrop;

    public TextView wechatButton;
    public TextView qqButton;
    public TextView copyLinkButton;


    /**
     * Must be non-null, because the constructor calls its getters directly.
     */
    public ShareEntity shareEntity;

    public String shareContent;
    public String shareTitle;
    public String shareUrl;
    public String shareImageUrl;

    public SharePopup(Activity activity, ShareEntity entity) {
        super(activity);
        this.activity = activity;
        this.shareEntity = entity;
        View inflate = activity.getLayoutInflater().inflate(R.layout.panel_share, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //不写获取不到焦点，无法捕获外部点击事件
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);

        panel = inflate.findViewById(R.id.panel);
        backdrop = inflate.findViewById(R.id.backdrop);
        shareContent = shareEntity.getContent();
        shareTitle = shareEntity.getTitle();
        shareUrl = shareEntity.getUrl();
        shareImageUrl = shareEntity.getImageUrl();

        // TextUtils.isEmpty treats null and "" alike, so a missing field and a blank one both get
        // the default.
        if (TextUtils.isEmpty(shareContent))
            shareContent = "我在【宠物全知道】get到了新的知识点，你也来试试吧。";
        if (TextUtils.isEmpty(shareTitle))
            shareTitle = "爱宠达人的聚集地";
        if (TextUtils.isEmpty(shareImageUrl))
            shareImageUrl = app.util2.AppUtils.buildPictureUrl("ugp/petbk/20200821094842162.png");
        if (TextUtils.isEmpty(shareUrl))
            shareUrl = "http://www.app-download.example/download";

        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateDismiss();
            }
        });

        wechatButton = inflate.findViewById(R.id.share_wechat);
        qqButton = inflate.findViewById(R.id.share_qq);

        copyLinkButton = inflate.findViewById(R.id.copy_link);

        wechatButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);

        copyLinkButton.setOnClickListener(this);
    }


    /**
     * Called from every closing path; the 300 ms delay lets the slide-out play before dismiss()
     * removes the window.
     */
    public final void animateDismiss() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_out);
        panel.startAnimation(animation);
        backdrop.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 300);
    }

    public void showWithAnimation(View view) {
        // The slide-up starts before showAtLocation, and the window is anchored at Gravity.BOTTOM
        // with no offset.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_in);
        panel.startAnimation(animation);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_qq:
                // QQ gets shareUrl as the fourth argument and null as the fifth; WeChat below gets
                // them the other way round, so the same link fills a different slot of
                // showShareDialog for each platform.
                AppUtils.showShareDialog(QQ.NAME, shareImageUrl, shareTitle, shareUrl, null, shareContent);
                animateDismiss();
                break;
            case R.id.share_wechat:
                AppUtils.showShareDialog(Wechat.NAME, shareImageUrl, shareTitle, null, shareUrl, shareContent);
                animateDismiss();
                break;
            case R.id.copy_link:
                //获取剪贴板管理器
                // The application context is used, so the clipboard call does not depend on this
                // activity.
                ClipboardManager cm = (ClipboardManager) MyApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("Label", shareUrl);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData);
                // The toast confirms the copy, then the sheet closes like the other actions.
                AppUtils.showToast("复制成功");
                animateDismiss();
                break;
        }
    }
}
