/*
 * Draws a divider drawable below the RecyclerView's attached children and reserves the drawable's
 * intrinsic height beneath each item for it. The constructor's ShowState is turned by initState
 * into flags: noFooter leaves out the last attached child, hasHeader adds a band at the top of the
 * list, and noHeader leaves out the first attached child. The drawing runs in onDrawOver, so it
 * lands on top of the items, and a non-zero bgColor fills the full row width behind each divider.
 */
package com.dalmenix.application.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.framework.common.log.L;

/**
 * 概述: recycleview 底线分割线
 */

public class ItemDivider extends RecyclerView.ItemDecoration {

    public enum ShowState {
        noFooter,//没有尾部
        hasHeader,//有头部
        noFooterAndHasHeader,//既有头部有没有尾部
        noHeader,//没有头部
    }

    private Drawable mDrawable;
    private ShowState mState;
    private int paddingLR;
    private int bgColor;
    /**
     * Set only by initState; the single-drawable constructor leaves them all false, so every
     * attached child gets a divider.
     */
    private boolean noFooter, hasHeader, noHeader;

    public ItemDivider(Context context, @DrawableRes int resId) {
        this.mDrawable = context.getResources().getDrawable(resId);
    }

    public ItemDivider(Context context, @DrawableRes int resId, ShowState state) {
        this.mDrawable = context.getResources().getDrawable(resId);
        this.mState = state;
        initState();
    }

    public ItemDivider(Context context, @DrawableRes int resId, ShowState state, int bgColor, int paddingLR) {
        this.mDrawable = context.getResources().getDrawable(resId);
        this.mState = state;
        this.paddingLR = paddingLR;
        this.bgColor = bgColor;
        initState();
    }

    private void initState() {
        if (mState != null) {
            switch (mState) {
                case noFooter:
                    this.noFooter = true;
                    break;
                case hasHeader:
                    this.hasHeader = true;
                    break;
                case noFooterAndHasHeader:
                    this.noFooter = true;
                    this.hasHeader = true;
                    break;
                case noHeader:
                    this.noHeader = true;
                    break;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Insets the divider by both the list padding and paddingLR; width 1080 with no padding
        // and paddingLR 30 spans 30 to 1050.
        int left = parent.getPaddingLeft() + paddingLR;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingLR;
        L.i("ItemDivider-onDrawOver");
        int childCount = parent.getChildCount();
        if (mState != null) {
            switch (mState) {
                case noFooter:
                case noFooterAndHasHeader:
                    // The skipped child is the last attached view, whatever adapter position it
                    // holds.
                    childCount--;
                    break;
            }
        }
        if (this.hasHeader) {
            // A bgColor of 0 means no fill; the fill extends back over paddingLR so the inset area
            // is coloured too.
            if (bgColor != 0) {
                Paint mPaint = new Paint();
                mPaint.setColor(bgColor);
                c.drawRect(left - paddingLR, 0, right + paddingLR,
                        mDrawable.getIntrinsicHeight(), mPaint);
            }
            // The header band sits at y 0 to the intrinsic height, matching the top offset given
            // to position 0 in getItemOffsets.
            mDrawable.setBounds(left, 0, right,
                    mDrawable.getIntrinsicHeight());
            mDrawable.draw(c);
        }
        // noHeader starts at index 1, which skips the first attached child.
        for (int i = this.noHeader ? 1 : 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each divider starts under the child's bottom margin and is one intrinsic height
            // tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDrawable.getIntrinsicHeight();
            if (bgColor != 0) {
                Paint mPaint = new Paint();
                mPaint.setColor(bgColor);
                c.drawRect(left - paddingLR, top, right + paddingLR, bottom,
                        mPaint);
            }

            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        L.i("ItemDivider-getItemOffsets postion-" + ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        // Position 0 gets a top inset as well when a header band is drawn, so the band does not
        // cover the first item.
        if (hasHeader && ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() == 0) {
            outRect.set(0, mDrawable.getIntrinsicHeight(), 0, mDrawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
        }
    }
}
