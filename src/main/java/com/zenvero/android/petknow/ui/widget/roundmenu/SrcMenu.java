/*
 * Lays out a corner fan menu and animates it open and closed. The constructor reads the corner and
 * a radius from XML, and onMeasure measures every child. onLayout pins the last child, the centre
 * button, to that corner and places each other child, hidden, on a quarter circle of that radius.
 * A click on the centre runs onClick, which spins the button, slides each item between the corner
 * and its arc position, flips state and, when a main listener is set, updates the owning
 * PetCircleFragment's add icon and overlay.
 */
package com.zenvero.android.petknow.ui.widget.roundmenu;

import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.fragment.main.PetCircleFragment;

import app.ui.fragment.listener.PetCircleMenuItemListener;
import app.ui.roundmenu.anim.CloseMenuListener;
import app.ui.roundmenu.anim.RoundMenuClickListener;

/**
 * 一个菜单层，统管menu中的item的各种操作
 */
public class SrcMenu extends ViewGroup implements View.OnClickListener {
    /**
     * Fallback radius in pixels; applyDimension with COMPLEX_UNIT_PX returns it unchanged, so 60
     * px before the constructor scales it.
     */
    private static final int DEFAULT_RADIUS = 60;

    /**
     * 菜单的位置，默认位于右下角
     */
    public MenuPosition position = MenuPosition.RIGHT_BOTTOM;
    /**
     * 菜单的状态，默认为关闭状态
     */
    public MenuState state = MenuState.CLOSE;

    /**
     * item点击事件的监听器
     */
    public MenuItemClickListener onMenuItemClickListener;
    /**
     * 控制主菜单作用的监听器
     */
    public MainClickListener mainClickListener;
    /**
     * 控制菜单大小的变量
     */
    public int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 60,
            getResources().getDisplayMetrics());

    /**
     * 表示中心的view
     */
    public View centerView;

    /**
     * Reads the SrcMenu styleable: the corner and the radius.
     */
    public SrcMenu(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Theme theme = context.getTheme();
        TypedArray array = theme.obtainStyledAttributes(attrs,
                R.styleable.SrcMenu, 0, 0);
        // A missing attribute gives 3, so RIGHT_BOTTOM; values outside 0..3 hit default and keep
        // the field's initial RIGHT_BOTTOM.
        int position = array.getInt(R.styleable.SrcMenu_position, 3);
        switch (position) {
            case 0:
                this.position = MenuPosition.LEFT_TOP;
                break;
            case 1:
                this.position = MenuPosition.LEFT_BOTTOM;
                break;
            case 2:
                this.position = MenuPosition.RIGHT_TOP;
                break;
            case 3:
                this.position = MenuPosition.RIGHT_BOTTOM;
                break;

            default:
                break;
        }
        // The cast applies before the arithmetic, and integer division truncates before the
        // multiply: 100 px gives 100/5*4 = 80, 62 px gives 12*4 = 48 rather than 49.6, and the 60
        // px default gives 48.
        radius = (int) array.getDimension(R.styleable.SrcMenu_radius, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, DEFAULT_RADIUS, getResources()
                        .getDisplayMetrics()))/5 * 4;
        // The TypedArray is returned to the pool here and must not be read afterwards.
        array.recycle();
    }

    @Override
    public void onClick(final View v) {
        // The check reads state before it is toggled: opening turns the centre from 0 to -90
        // degrees, closing turns it back.
        if (state == MenuState.OPEN) {
            rotateView(v, -90, 0, 200);
        } else {
            rotateView(v, 0, -90, 200);
        }
        int childCount = getChildCount();

        // The state from before this click decides whether each item animates out or in;
        // changeMenuState runs only after the loop.
        MenuState tempState = state;
        // childCount - 1 skips the last child, the centre button.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            // end 位置的坐标
            int cl = (int) (radius * sin(PI / 2 / (childCount - 2) * i));
            int ct = (int) (radius * cos(PI / 2 / (childCount - 2) * i));

            // 平移的方向，
            int xflag = 1;
            int yflag = 1;

            MenuPosition tempPosition = position;
            // The flags turn the offsets toward the centre's corner: left corners move the item
            // left (negative x) and top corners move it up (negative y).
            if (tempPosition == MenuPosition.LEFT_TOP
                    || tempPosition == MenuPosition.LEFT_BOTTOM) {
                xflag = -1;
            }

            if (tempPosition == MenuPosition.LEFT_TOP
                    || tempPosition == MenuPosition.RIGHT_TOP) {
                yflag = -1;
            }

            AnimationSet animset = new AnimationSet(true);
            Animation tAnim = null;

            // to open
            if (tempState == MenuState.CLOSE) {
                // Opening starts the item at its offset toward the corner and ends at its laid-out
                // arc position (0, 0 delta); the item then takes focus and clicks.
                tAnim = new TranslateAnimation(xflag * cl - 0, 0, yflag * ct
                        - 0, 0);
                child.setFocusable(true);
                child.setClickable(true);
            } else
            // to close
            {
                // Closing slides the item from its arc position to the corner; fillAfter keeps it
                // drawn there, and focus and clicks are turned off for it.
                tAnim = new TranslateAnimation(0, xflag * cl - 0, 0, yflag
                        * ct - 0);
                child.setFocusable(false);
                child.setClickable(false);
            }

            tAnim.setDuration(300);
            tAnim.setFillAfter(true);
            // Integer start delays stagger the items: with 4 children the three items start at 0,
            // 25 and 50 ms.
            tAnim.setStartOffset((i * 100) / childCount);
            tAnim.setAnimationListener(new CloseMenuListener(this, child));
            // rotation
            RotateAnimation rotateAnim;
            // Each item also turns a full turn about its own centre in 200 ms while its 300 ms
            // slide runs.
            rotateAnim = new RotateAnimation(360, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setFillAfter(true);
            rotateAnim.setDuration(200);

            animset.addAnimation(rotateAnim);
            animset.addAnimation(tAnim);
            child.startAnimation(animset);
            // Items are numbered from 1 for RoundMenuClickListener; the listener is replaced on
            // every toggle.
            final int pos = i + 1;

            child.setOnClickListener(new RoundMenuClickListener(this, child, pos));
        }

        // State is flipped here, so the checks below see the state the menu is moving to.
        changeMenuState();
        // 点击主菜单的时候的操作
        if (mainClickListener != null) {
            // The registered MainClickListener must be a PetCircleMenuItemListener, or this cast
            // throws ClassCastException; the code then works on that listener's fragment.
            PetCircleMenuItemListener listener = (PetCircleMenuItemListener) mainClickListener;
            PetCircleFragment fragment = listener.fragment;
            ImageView ivAdd = fragment.ivAdd;
            // This branches on the fragment's srcMenu field, not on this menu's own state.
            if (fragment.srcMenu.state == MenuState.OPEN) {
                ivAdd.setImageResource(2131623946);
                View frl = fragment.frl;
                // The fade-in runs only when the overlay is not already visible, so a second open
                // does not restart it; the overlay is enabled in either case.
                if (frl.getVisibility() != View.VISIBLE) {
                    frl.setVisibility(View.VISIBLE);
                    Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                    fadeIn.setDuration(500L);
                    frl.startAnimation(fadeIn);
                }
                frl.setEnabled(true);
            } else {
                ivAdd.setImageResource(2131623938);
                fragment.hideWithFade(fragment.frl);
            }
        }
    }

    private void changeMenuState() {
        // Alternates between CLOSE and OPEN on each call.
        state = (state == MenuState.CLOSE ? MenuState.OPEN : MenuState.CLOSE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions are computed only when the bounds change; a layout pass with unchanged bounds
        // keeps the earlier placement and the items' visibility.
        if (changed) {
            // The last child is the centre button and the ones before it are the items, so the
            // menu needs at least three children.
            centerView = getChildAt(getChildCount() - 1);
            centerView.setOnClickListener(this);
            int cl = 0;
            int cc = 0;

            int cWidth = centerView.getMeasuredWidth();
            int cHeight = centerView.getMeasuredHeight();

            // (cl, cc) is the centre's top-left corner. In a 300x400 menu with a 60x60 centre at
            // RIGHT_BOTTOM, that is (240, 340).
            switch (position) {
                case LEFT_TOP:
                    cl = 0;
                    cc = 0;
                    break;
                case LEFT_BOTTOM:
                    cl = 0;
                    cc = getMeasuredHeight() - cHeight;
                    break;
                case RIGHT_TOP:
                    cl = getMeasuredWidth() - cWidth;
                    cc = 0;
                    break;
                case RIGHT_BOTTOM:
                    cl = getMeasuredWidth() - cWidth;
                    cc = getMeasuredHeight() - cHeight;
                    break;
            }

            // Every child is shifted by a fixed -30 px in x and -50 px in y, so that example
            // centre lands at (210, 290)-(270, 350).
            centerView.layout(cl-30, cc-50, cl + cWidth-30, cc + cHeight-50);

            int count = getChildCount();

            for (int i = 0; i < count - 1; i++) {
                View child = getChildAt(i);
                // Items stay GONE until the first click makes them visible.
                child.setVisibility(View.GONE);
                // end 位置的坐标
                int l = (int) (radius * sin(PI / 2 / (count - 2) * i));
                int t = (int) (radius * cos(PI / 2 / (count - 2) * i));

                int cWidthTemp = child.getMeasuredWidth();
                int cHeightTemp = child.getMeasuredHeight();

                // 菜单位于下方的时候
                if (position == MenuPosition.LEFT_BOTTOM
                        || position == MenuPosition.RIGHT_BOTTOM) {
                    // This mirrors the arc from the top edge to the bottom. For the 300x400
                    // example with a 60x60 item at t = 48, this gives 400 - 60 - 48 = 292.
                    t = getMeasuredHeight() - cHeightTemp - t;
                }
                if (position == MenuPosition.RIGHT_TOP
                        || position == MenuPosition.RIGHT_BOTTOM) {
                    // This mirrors from the left edge to the right. With l = 0, the item lands at
                    // 240, the same column as the centre.
                    l = getMeasuredWidth() - cWidthTemp - l;
                }

                child.layout(l-30, t-50, l + cWidthTemp-30, t + cHeightTemp-50);
            }
        }
    }

    /**
     * 让某个view进行旋转动画
     * @param v        进行动画的view
     * @param start    起始角度
     * @param end      终止角度
     * @param duration 时长
     */
    public void rotateView(View v, float start, float end, int duration) {

        // rotation
        RotateAnimation rotateAnim;
        // The pivot is the view's centre, and fillAfter keeps the end angle, so the centre button
        // stays at -90 degrees while the menu is open.
        rotateAnim = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(duration);
        rotateAnim.setFillAfter(true);
        v.startAnimation(rotateAnim);
    }

    /**
     * 点击事件发生之后的回调
     */
    public interface MenuItemClickListener {}

    /**
     * This interface has no methods; onClick casts the registered instance to
     * PetCircleMenuItemListener to reach its fragment.
     */
    public interface MainClickListener {}

    /**
     * 菜单的状态，开启和关闭
     */
    public enum MenuState {
        OPEN, CLOSE
    }

    /**
     * 菜单的位置，四个角落
     */
    public enum MenuPosition {
        /**
         * The constructor maps the XML values 0 to 3 onto these constants in this order.
         */
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, so onLayout can read their measured sizes; the menu's own
        // size then comes from super.onMeasure.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置主Menu的点击
     * @param clickListerner click监听器
     */
    public void setMainOnClickLister(MainClickListener clickListerner) {
        // Stored here and read only in onClick, after the menu state flips.
        this.mainClickListener = clickListerner;
    }

    /**
     * 设置所有item的点击事件
     * @param listener 点击监听器
     */
    public void setOnMenuItemClickListener(MenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }
}
