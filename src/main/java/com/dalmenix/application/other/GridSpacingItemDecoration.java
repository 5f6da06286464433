/*
 * Sets horizontal item offsets in a grid RecyclerView so leftover screen width is spread across
 * the gaps, optionally leaving a header at adapter position 0 without offsets.
 */
package com.dalmenix.application.other;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghutils.GHAppUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private boolean hasHeadView;

    private boolean hasFootView;

    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, boolean hasHeadView, boolean hasFootView) {
        this.spanCount = spanCount;
        this.hasHeadView = hasHeadView;
        this.hasFootView = hasFootView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int curPosition = parent.getChildAdapterPosition(view);

        if (curPosition == 0 && hasHeadView) {
            return;
        }

        int[] display = GHAppUtils.getDisplayMetrics();

        int width = display[0];

        int itemWidth = GHAppUtils.getTargetWidth(view);

        // 剩余宽度平分到各间隙，每侧取一半
        int space = (width - itemWidth * spanCount) / (spanCount + 1) / 2;

        // With width 1080, itemWidth 300 and spanCount 3: space = 180/4/2 = 22. Outer edges get
        // 44, and each inner gap gets 22 + 22 = 44.
        int spanIndex = curPosition % spanCount;

        // A header shifts every item by one, so the column index counts from the first item after
        // it.
        if (hasHeadView) {
            spanIndex = (curPosition - 1) % spanCount;
        }

        int left = space;

        int right = space;

        // 首列和末列的外侧留整份间隙
        if (spanIndex == 0) {
            left = space + space;
        }
        if (++spanIndex == spanCount) {
            right = space + space;
        }

        outRect.left = left;
        outRect.right = right;


    }
}
