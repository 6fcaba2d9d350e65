/*
 * An edit text that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when a tap is released over that icon. Focus changes and text changes both go to
 * setClearIconVisible, and focused carries the focus state into onTextChanged. The icon is shown
 * or hidden by swapping the right compound drawable while the other three stay in place.
 */
package com.zenvero.android.petknow.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The right drawable from XML, or a default, kept so it can be put back after being hidden.
     */
    public Drawable clearDrawable;
    /**
     * Last focus state; text edits toggle the icon only while focused.
     */
    public boolean focused;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public MyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.editTextStyle);
        // Index 2 is the right drawable; the order is left, top, right, bottom.
        this.clearDrawable = getCompoundDrawables()[2];
        if (this.clearDrawable == null) {
            this.clearDrawable = getResources().getDrawable(2131623962);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set once
        // here.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        // Hidden until the field has both focus and text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Checks the drawable currently shown, so taps do nothing while the icon is hidden.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // a tap released over the clear icon empties the text
            boolean onClearIcon = motionEvent.getX() > getWidth() - getTotalPaddingRight() && motionEvent.getX() < getWidth() - getPaddingRight();
            // Example: width 600, right padding 16 and total right padding 80 make the icon zone x
            // from 520 to 584.
            if (onClearIcon) {
                setText("");
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = hasFocus;
        hasFocus = hasFocus && getText().length() > 0;
        setClearIconVisible(hasFocus);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.focused) {
            boolean visible = true;
            if (charSequence.length() <= 0) {
                visible = false;
            }
            setClearIconVisible(visible);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? this.clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }
}
