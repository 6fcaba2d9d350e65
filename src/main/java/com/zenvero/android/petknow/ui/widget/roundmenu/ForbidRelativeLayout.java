/*
 * While enabled, onTouchEvent reports every touch as handled without calling the parent's
 * handling; when disabled it behaves as a plain RelativeLayout.
 */
package com.zenvero.android.petknow.ui.widget.roundmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The cover laid over the pet circle while its round menu is open: while enabled it takes every
 * touch, so nothing beneath it can be tapped.
 */
public class ForbidRelativeLayout extends RelativeLayout {

    public ForbidRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() || super.onTouchEvent(event);
    }
}
