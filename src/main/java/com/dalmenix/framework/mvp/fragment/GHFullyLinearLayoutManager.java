/*
 * Linear layout manager for a RecyclerView nested in a scrolling parent: it auto-measures to its
 * full content height and never scrolls vertically itself.
 */
package com.dalmenix.framework.mvp.fragment;

import android.content.Context;

/**
 * <pre>
 *     desc   : 不滚动的线性布局：列表高度随内容展开（放在 ScrollView 等可滚动的父布局中），自身不竖向滚动。
 * </pre>
 */
public class GHFullyLinearLayoutManager extends GHWrapContentLinearLayoutManager {

    public GHFullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
