package com.zenvero.android.petknow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Places children left to right and wraps to a new line when the next child plus its margins would
 * pass the width. Children need MarginLayoutParams, which generateLayoutParams supplies.
 */
public class SFlowLayout extends ViewGroup {
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    public SFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The line lists are rebuilt from scratch on every layout pass.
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
            View childAt = getChildAt(index);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // For example, with width 300 and children 110 px wide including margins, two fit
            // (220) and the third would make 330, so it starts a new line.
            if ((measuredWidth + lineWidth) + (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin) > width) {
                this.lineHeights.add(Integer.valueOf(lineHeight));
                this.lines.add(lineViews);
                lineHeight = marginLayoutParams.topMargin + (measuredHeight + marginLayoutParams.bottomMargin);
                lineViews = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth += (marginLayoutParams.leftMargin + measuredWidth) + marginLayoutParams.rightMargin;
            // A line's height is that of its tallest child, including vertical margins.
            lineHeight = Math.max(lineHeight, (marginLayoutParams.topMargin + measuredHeight) + marginLayoutParams.bottomMargin);
            lineViews.add(childAt);
            index++;
        }
        // The last line never meets the wrap condition, so it is closed here.
        this.lineHeights.add(Integer.valueOf(lineHeight));
        this.lines.add(lineViews);
        int size = this.lines.size();
        int lineTop = 0;
        for (int line = 0; line < size; line++) {
            List<View> list = this.lines.get(line);
            int intValue = this.lineHeights.get(line).intValue();
            int childLeft = 0;
            for (int position = 0; position < list.size(); position++) {
                View childAt2 = list.get(position);
                // GONE children take no space when placed, but they were still counted when
                // grouping the lines above.
                if (childAt2.getVisibility() != 8) {
                    MarginLayoutParams marginLayoutParams2 = (MarginLayoutParams) childAt2.getLayoutParams();
                    int viewLeft = marginLayoutParams2.leftMargin + childLeft;
                    int viewTop = lineTop + marginLayoutParams2.topMargin;
                    childAt2.layout(viewLeft, viewTop, childAt2.getMeasuredWidth() + viewLeft, childAt2.getMeasuredHeight() + viewTop);
                    childLeft += (childAt2.getMeasuredWidth() + marginLayoutParams2.leftMargin) + marginLayoutParams2.rightMargin;
                }
            }
            // Lines stack with no gap beyond the children's own margins.
            lineTop += intValue;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int lineWidth = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int lineHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // Children are measured with the parent's specs, so any child may be as wide as the
            // whole layout.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int measuredWidth = (childAt.getMeasuredWidth() + marginLayoutParams.leftMargin) + marginLayoutParams.rightMargin;
            int measuredHeight = (childAt.getMeasuredHeight() + marginLayoutParams.topMargin) + marginLayoutParams.bottomMargin;
            int newLineWidth = lineWidth + measuredWidth;
            if (newLineWidth > size) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                lineHeight = measuredHeight;
                lineWidth = measuredWidth;
            } else {
                lineHeight = Math.max(lineHeight, measuredHeight);
                lineWidth = newLineWidth;
            }
            // With no children the loop never runs, so both totals stay 0.
            if (index == childCount - 1) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
            }
        }
        // An EXACTLY spec wins. Otherwise the width is the widest line and the height is the sum
        // of the line heights.
        setMeasuredDimension(mode != 1073741824 ? maxWidth : size, mode2 == 1073741824 ? size2 : totalHeight);
    }
}
