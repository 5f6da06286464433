/*
 * Lays out RecyclerView children like a plain LinearLayoutManager, but catches an
 * IndexOutOfBoundsException thrown during a layout pass instead of letting it crash the app.
 */
package com.dalmenix.framework.mvp.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalmenix.framework.common.log.L;

/**
 * <pre>
 *     desc   : LinearLayoutManager：数据在后台线程改变后布局时 RecyclerView 可能抛出
 *              IndexOutOfBoundsException（Inconsistency detected），这里记录后忽略，下一次刷新时恢复。
 * </pre>
 */
public class GHWrapContentLinearLayoutManager extends LinearLayoutManager {

    public GHWrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public GHWrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught: its message goes to L.e and that pass ends
        // there, while any other exception type still propagates to RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            L.e("GHWrapContentLinearLayoutManager: " + e.getMessage());
        }
    }
}
