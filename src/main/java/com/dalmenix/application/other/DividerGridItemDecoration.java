/*
 * Draws grid dividers for a RecyclerView from one drawable: getItemOffsets reserves room to the
 * right of and below each cell, and onDraw paints the drawable into that room. Both decide from
 * the adapter position alone whether a cell is in the last column or last row. They treat each
 * item as one span wide and use a span count of 1 for layouts other than GridLayoutManager, so the
 * reserved room and the drawn lines match.
 */
package com.dalmenix.application.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线：每个格子右边和下边画一条线（最后一列不画右边，最后一行不画下边）
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, @DrawableRes int drawableRes) {
        mDivider = context.getResources().getDrawable(drawableRes);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    /**
     * Vertical lines use the drawable's intrinsic width and horizontal lines use its intrinsic
     * height.
     */
    private int dividerSize(boolean horizontalLine) {
        int size = horizontalLine ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Shapes without a size still draw a 1px line.
        return size > 0 ? size : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 spans, position 2 gives (2 + 1) % 3 = 0 and is in the last column; position 3
        // starts a new row.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int childCount) {
        // The last row holds childCount % spanCount items, or a full row when that is 0: 7 items
        // in 3 spans give 7 - 1 = 6, so only position 6; 6 items give 6 - 3 = 3, so positions 3 to
        // 5.
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        // The adapter's total item count decides the last row, not the number of attached
        // children.
        int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view with no adapter position keeps an empty offset.
        if (position < 0) {
            return;
        }
        outRect.set(0, 0,
                isLastColumn(position, spanCount) ? 0 : dividerSize(false),
                isLastRow(position, spanCount, childCount) ? 0 : dividerSize(true));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount)) {
                // Line under the cell, running under the right-hand line too.
                int left = child.getLeft() - params.leftMargin;
                // The extra divider width makes this line run under the vertical line, so the
                // corner where the two meet is filled.
                int right = child.getRight() + params.rightMargin + dividerSize(false);
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + dividerSize(true));
                mDivider.draw(c);
            }
            if (!isLastColumn(position, spanCount)) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + dividerSize(false), bottom);
                mDivider.draw(c);
            }
        }
    }
}
