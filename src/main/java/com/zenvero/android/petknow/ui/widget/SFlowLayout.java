/*
 * Lays out its children left to right and wraps to a new line when the next child, with its
 * margins, would pass the width. onMeasure measures each child and adds up line heights to size
 * the layout. onLayout regroups the measured children into lines, stores them in lines and
 * lineHeights, and places each line below the one before. Both passes cast child params to
 * MarginLayoutParams, which generateLayoutParams supplies for children declared in XML.
 */
package com.zenvero.android.petknow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SFlowLayout extends ViewGroup {
    /**
     * Rebuilt in each onLayout: the children of each line and that line's height, the tallest
     * child plus its vertical margins.
     */
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Gives XML children margin params, which both passes cast to.
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    public SFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cleared first so a repeated layout does not append to the old lines.
        this.lines.clear();
        this.lineHeights.clear();
        int width = getWidth();
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        int index = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        // group the children into lines that fit the width
        while (index < childCount) {
            View child = getChildAt(index);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // Wrap: the current line is closed and this child starts a new one. With width 300 and
            // children 140 wide including margins, two fit (280) and the third wraps. A first
            // child wider than 300 records an empty line of height 0 before its own.
            if ((measuredWidth + lineWidth) + (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin) > width) {
                this.lineHeights.add(lineHeight);
                this.lines.add(lineViews);
                lineHeight = marginLayoutParams.topMargin + (measuredHeight + marginLayoutParams.bottomMargin);
                lineViews = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth += (marginLayoutParams.leftMargin + measuredWidth) + marginLayoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, (marginLayoutParams.topMargin + measuredHeight) + marginLayoutParams.bottomMargin);
            lineViews.add(child);
            index++;
        }
        // The last line is stored after the loop, so there is always at least one line, even with
        // no children.
        this.lineHeights.add(lineHeight);
        this.lines.add(lineViews);
        int size = this.lines.size();
        int lineTop = 0;
        for (int line = 0; line < size; line++) {
            List<View> list = this.lines.get(line);
            int height = this.lineHeights.get(line);
            int childLeft = 0;
            for (int position = 0; position < list.size(); position++) {
                View child = list.get(position);
                // GONE children are not positioned and do not move childLeft, though the grouping
                // above still counted their width.
                if (child.getVisibility() != View.GONE) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                    int viewLeft = marginLayoutParams.leftMargin + childLeft;
                    int viewTop = lineTop + marginLayoutParams.topMargin;
                    child.layout(viewLeft, viewTop, child.getMeasuredWidth() + viewLeft, child.getMeasuredHeight() + viewTop);
                    childLeft += (child.getMeasuredWidth() + marginLayoutParams.leftMargin) + marginLayoutParams.rightMargin;
                }
            }
            // Lines stack with no gap; each one starts at the sum of the heights above it.
            lineTop += height;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int lineWidth = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int lineHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // measureChild offers each child the parent's specs less padding only, not its
            // margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int measuredWidth = (child.getMeasuredWidth() + marginLayoutParams.leftMargin) + marginLayoutParams.rightMargin;
            int measuredHeight = (child.getMeasuredHeight() + marginLayoutParams.topMargin) + marginLayoutParams.bottomMargin;
            int newLineWidth = lineWidth + measuredWidth;
            // Wrap: the finished line is folded into maxWidth and totalHeight, and this child
            // opens the next line.
            if (newLineWidth > widthSize) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                lineHeight = measuredHeight;
                lineWidth = measuredWidth;
            } else {
                lineHeight = Math.max(lineHeight, measuredHeight);
                lineWidth = newLineWidth;
            }
            // The open line is added only after the last child, so with no children both totals
            // stay 0.
            if (index == childCount - 1) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
            }
        }
        setMeasuredDimension(widthMode != MeasureSpec.EXACTLY ? maxWidth : widthSize, heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight);
    }
}
