/*
 * Puts space / 2 px on both sides of every item, so neighbours end up space apart. A space of 16
 * gives 8 + 8, while 15 gives 7 + 7 = 14.
 */
package com.dalmenix.application.ghcustomview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向卡片列表的间距：每张卡片左右各留一半间距，相邻两张之间正好是space
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间距（px）
     */
    private final int space;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
    }
}
