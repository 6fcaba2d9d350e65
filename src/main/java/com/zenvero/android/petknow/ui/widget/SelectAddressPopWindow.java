/*
 * Full-screen popup for choosing one of three address levels, 0, 1 or 2, with labels taken from
 * the first three entries of the given list. Each of three clicked ids shows one of ivNone, ivCity
 * or ivDistrict and hides the other two. With a listener set, it then reports that level and
 * closes with an animation. A tap on the backdrop, or on the one id with no level, only closes the
 * popup.
 */
package com.zenvero.android.petknow.ui.widget;

import com.zenvero.android.petknow.R;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

public class SelectAddressPopWindow extends PopupWindow {
    public Activity activity;
    /**
     * While null, a level click still moves the shown image but neither reports a level nor closes
     * the popup.
     */
    public OnLevelSelectedListener listener = null;
    public Unbinder unbinder;

    @BindView(2131296470)
    public ImageView ivCity;

    @BindView(2131296473)
    public ImageView ivDistrict;

    @BindView(2131296485)
    public ImageView ivNone;

    @BindView(2131296530)
    public LinearLayout ll_home_add_popup;

    @BindView(2131296607)
    public RelativeLayout parent;

    @BindView(2131296826)
    public TextView tvCity;

    @BindView(2131296841)
    public TextView tvDistrict;

    @BindView(2131296882)
    public TextView tvNone;

    @BindView(2131296897)
    public TextView tvSelectAddressTitle;

    public SelectAddressPopWindow(Activity context, List<String> addresses) {
        super(context);
        this.activity = context;
        View contentView = context.getLayoutInflater().inflate(2131493074, null);
        // The popup covers the screen, so a tap on parent outside the panel closes it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background for outside touches to dismiss it on some platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        // Binding must follow setContentView, since the views are looked up in contentView.
        this.unbinder = ButterKnife.bind(this, contentView);
        this.tvSelectAddressTitle.getPaint().setFakeBoldText(true);
        this.tvCity.getPaint().setFakeBoldText(true);
        this.tvDistrict.getPaint().setFakeBoldText(true);
        this.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithAnimation();
            }
        });
        // Labels go in level order, 0, 1 and 2; a list shorter than three leaves the layout's own
        // text.
        if (addresses.size() >= 3) {
            this.tvNone.setText(addresses.get(0));
            this.tvCity.setText(addresses.get(1));
            this.tvDistrict.setText(addresses.get(2));
        }
    }

    @OnClick({2131296659, 2131296643, 2131296648, 2131296471})
    public void onViewClicked(View view) {
        // Stays 0 for the case that shows ivNone.
        int level = 0;
        switch (view.getId()) {
            // This id closes the popup without reporting a level.
            case 2131296471:
                break;
            case 2131296643:
                this.ivNone.setVisibility(View.GONE);
                this.ivCity.setVisibility(View.VISIBLE);
                this.ivDistrict.setVisibility(View.GONE);
                // Without a listener the return skips the dismiss, so the popup stays open with
                // the new image shown.
                if (this.listener != null) {
                    level = 1;
                    this.listener.onLevelSelected(level);
                    break;
                }
                return;
            case 2131296648:
                this.ivNone.setVisibility(View.GONE);
                this.ivCity.setVisibility(View.GONE);
                this.ivDistrict.setVisibility(View.VISIBLE);
                if (this.listener != null) {
                    level = 2;
                    this.listener.onLevelSelected(level);
                    break;
                }
                return;
            case 2131296659:
                this.ivNone.setVisibility(View.VISIBLE);
                this.ivCity.setVisibility(View.GONE);
                this.ivDistrict.setVisibility(View.GONE);
                if (this.listener != null) {
                    this.listener.onLevelSelected(level);
                    break;
                }
                return;
            default:
                return;
        }
        // Reached only through a break: the no-level id, or a level that was reported.
        dismissWithAnimation();
    }

    /**
     * Starts the panel's animation and posts the dismiss on parent 300 ms later, so the animation
     * can play before the window goes.
     */
    public final void dismissWithAnimation() {
        this.ll_home_add_popup.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_from_bottom));
        this.parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                SelectAddressPopWindow.this.dismiss();
            }
        }, 300L);
    }

    /**
     * Gets level 0 for the case showing ivNone, 1 for ivCity and 2 for ivDistrict, the same order
     * as the labels tvNone, tvCity and tvDistrict.
     */
    public interface OnLevelSelectedListener {
        void onLevelSelected(int level);
    }
}
