/*
 * Draws a numbered step timeline in a left gutter of a RecyclerView and separates the rows with
 * lines. getItemOffsets reserves mLeftOffset on the left of every item and mDividerHeight below
 * every item except the last. onDraw first draws a horizontal line in each reserved bottom gap,
 * then draws a circle in the gutter for each attached child, numbered with its 1-based adapter
 * position, and vertical connector lines above and below it. An item is drawn as filled yellow
 * with white text when the adapter's data at its position is an InvestSecuritySettingItemBean
 * whose is_completed is true, and otherwise as a grey outline. The adapter must be a
 * GHRecycleListFragment.RecyclerAdapter, because drawVertical casts it.
 */
package com.dalmenix.application.other;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghbean.InvestSecuritySettingItemBean;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

/**
 * 功能 : 圆底线
 */
public class ToduItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * mPaint is the grey stroke used for lines, open circles and their numbers; mYellowPaint fills
     * completed items and mWhitePaint writes their numbers.
     */
    private Paint mPaint, mYellowPaint, mWhitePaint;
    private int mLeftOffset;
    /**
     * 隔断高度
     */
    private int mDividerHeight;
    /**
     * RecyclerView中item view含装饰的边界
     */
    private final Rect mBounds = new Rect();
    /**
     * Circle radius in pixels.
     */
    private int mRadius = 25;

    public ToduItemDecoration(int dividerHeight, int leftOffset) {
        mDividerHeight = dividerHeight;
        mLeftOffset = leftOffset;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mYellowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(GHHelper.getColor(R.color.FFCCCCCC));
        mYellowPaint.setColor(GHHelper.getColor(R.color.GHF5A623));
        mWhitePaint.setColor(GHHelper.getColor(R.color.GHFFFFFF));
        mPaint.setStyle(Paint.Style.STROKE);
        mYellowPaint.setStyle(Paint.Style.FILL);
        // The stroke width equals the reserved gap height, so a horizontal line fills its gap
        // exactly.
        mPaint.setStrokeWidth(mDividerHeight);
        mPaint.setTextSize(25);
        mWhitePaint.setTextSize(25);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal lines are drawn before the timeline, and onDraw paints both beneath the item
        // views.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * 绘制垂直分隔线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int childCount = parent.getChildCount();
        final int left = mLeftOffset;
        // right equals left, so the clip is limited to the gutter, mLeftOffset wide.
        final int right = left;
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    right + parent.getPaddingLeft(),
                    parent.getHeight() - parent.getPaddingBottom());
        }
        int count = parent.getAdapter().getItemCount();
        // Centre of the gutter; a 100 px offset puts the circles at x 50.
        int x = left / 2;
        List beans = ((GHRecycleListFragment.RecyclerAdapter) parent.getAdapter()).getData();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int childBottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int childTop = mBounds.top;
            // Vertical centre of the decorated bounds, which include the bottom gap and any
            // translation; top 200 and bottom 400 give y 300.
            float y = childTop + (childBottom - childTop) * 1.0f / 2;

            if (beans != null && position >= 0 && beans.size() > position && beans.get(position) instanceof InvestSecuritySettingItemBean && ((InvestSecuritySettingItemBean) beans.get(position)).is_completed) {
                canvas.drawCircle(x, y, mRadius, mYellowPaint);
            } else {
                canvas.drawCircle(x, y, mRadius, mPaint);
            }
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            String text = String.valueOf(position + 1);
            // Moves the text box so its centre sits on y: top -24 and bottom 6 give -15 + 24 = 9.
            float offectY = -(fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
            float offectX = -mPaint.measureText(text) / 2;
            if (beans != null && position >= 0 && beans.size() > position && beans.get(position) instanceof InvestSecuritySettingItemBean && ((InvestSecuritySettingItemBean) beans.get(position)).is_completed) {
                canvas.drawText(text, x + offectX, y + offectY, mWhitePaint);
            } else {
                canvas.drawText(text, x + offectX, y + offectY, mPaint);
            }

            // The first item gets only a lower connector, the last only an upper one, and the rest
            // get both. Each line stops mRadius + mDividerHeight from the centre, so y 300, radius
            // 25 and divider 2 start the lower line at 327.
            if (position == 0) {
                if (beans != null && position >= 0 && beans.size() > position && beans.get(position) instanceof InvestSecuritySettingItemBean && ((InvestSecuritySettingItemBean) beans.get(position)).is_completed) {
                    canvas.drawLine(x, y + mRadius + mDividerHeight, x, childBottom, mYellowPaint);
                } else {
                    canvas.drawLine(x, y + mRadius + mDividerHeight, x, childBottom, mPaint);
                }
            } else if (position == count - 1) {
                if (beans != null && position >= 0 && beans.size() > position && beans.get(position) instanceof InvestSecuritySettingItemBean && ((InvestSecuritySettingItemBean) beans.get(position)).is_completed) {
                    canvas.drawLine(x, childTop, x, y - mRadius - mDividerHeight, mYellowPaint);
                } else {
                    canvas.drawLine(x, childTop, x, y - mRadius - mDividerHeight, mPaint);
                }
            } else {
                if (beans != null && position >= 0 && beans.size() > position && beans.get(position) instanceof InvestSecuritySettingItemBean && ((InvestSecuritySettingItemBean) beans.get(position)).is_completed) {
                    canvas.drawLine(x, y + mRadius + mDividerHeight, x, childBottom, mYellowPaint);
                    canvas.drawLine(x, childTop, x, y - mRadius - mDividerHeight, mYellowPaint);
                } else {
                    canvas.drawLine(x, y + mRadius + mDividerHeight, x, childBottom, mPaint);
                    canvas.drawLine(x, childTop, x, y - mRadius - mDividerHeight, mPaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 绘制水平分隔线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left = mLeftOffset;
        int right = parent.getWidth();
        if (parent.getClipToPadding()) {
            // With clipToPadding, the lines stay inside the padding, and the gutter is also
            // excluded on the left.
            left += parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom());
        }

        int count = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The last adapter item gets no line, and break also skips any attached children after
            // it.
            if (position == count - 1) {
                break;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);

            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            // Centres the stroke in the gap using integer halving: bottom 400 with a 4 px gap
            // draws at 398.
            final float y = bottom - mDividerHeight / 2;
            canvas.drawLine(left, y, right, y, mPaint);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();
        // Only items before the last reserve a bottom gap, matching where drawHorizontal draws
        // lines.
        if (parent.getChildAdapterPosition(view) < count - 1) {
            outRect.bottom = mDividerHeight;
        }
        outRect.left = mLeftOffset;
    }
}
