/*
 * Places visible children in rows inside the padded width, wrapping when the next child plus the
 * minimum horizontal gap would overflow. onMeasure and onLayout apply the same wrapping rule to
 * the measured widths, so both passes form the same rows. Measuring sums row heights with vertical
 * spacing between them; layout shifts each row left, centre or right. Each setter stores its value
 * and requests a new layout.
 */
package com.calralix.professional.view.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does
 * not fit. Rows are aligned by the gravity.
 */
public class FlowLayout extends ViewGroup {

    public enum Gravity {LEFT, CENTER, RIGHT}

    private Gravity gravity = Gravity.LEFT;
    private int minHorizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setMinimumHorizontalSpacing(int spacing) {
        minHorizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // UNSPECIFIED width means no wrap limit; otherwise the limit is the given width minus
        // horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Children may take at most the row width, clamped to 0 when padding exceeds the width;
        // their height is unconstrained.
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int rowWidth = 0, rowHeight = 0, widest = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // The rowWidth > 0 test keeps a row's first child even when it alone overflows, so no
            // row is empty. With limit 300, spacing 8 and widths 120, 120, 80: 120 + 8 + 120 = 248
            // fits, 248 + 8 + 80 = 336 does not, so the 80-wide child opens row two.
            if (rowWidth > 0 && rowWidth + minHorizontalSpacing + w > maxWidth) {
                widest = Math.max(widest, rowWidth);
                height += rowHeight + verticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? minHorizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        widest = Math.max(widest, rowWidth);
        // The last row adds no trailing spacing; with no visible children the height is 0 and only
        // padding counts.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given rather than the measure limit.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        while (rowStart < getChildCount()) {
            // Collect one row, then place it.
            int rowEnd = rowStart, rowWidth = 0, rowHeight = 0;
            // The first visible child is always taken and GONE children still move rowEnd on, so
            // each row advances rowStart and the outer loop ends.
            for (; rowEnd < getChildCount(); rowEnd++) {
                View child = getChildAt(rowEnd);
                if (child.getVisibility() == GONE) continue;
                int w = child.getMeasuredWidth();
                if (rowWidth > 0 && rowWidth + minHorizontalSpacing + w > maxWidth) break;
                rowWidth += (rowWidth > 0 ? minHorizontalSpacing : 0) + w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            int left = getPaddingLeft();
            // For the 248-wide row in a 300 px limit, CENTER shifts it 26 px and RIGHT shifts it
            // 52 px; an overfull single-child row gets a negative shift.
            if (gravity == Gravity.CENTER) left += (maxWidth - rowWidth) / 2;
            else if (gravity == Gravity.RIGHT) left += maxWidth - rowWidth;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + minHorizontalSpacing;
            }
            top += rowHeight + verticalSpacing;
            rowStart = rowEnd;
        }
    }
}
