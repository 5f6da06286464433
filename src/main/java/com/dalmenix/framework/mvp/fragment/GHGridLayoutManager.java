/*
 * GridLayoutManager that catches IndexOutOfBoundsException thrown while laying out children and
 * logs it, so a pass where adapter and view state disagree is skipped instead of crashing.
 */
package com.dalmenix.framework.mvp.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalmenix.framework.common.log.L;

/**
 * <pre>
 *     desc   : GridLayoutManager，同 GHWrapContentLinearLayoutManager 忽略数据不一致时的布局异常。
 * </pre>
 */
public class GHGridLayoutManager extends GridLayoutManager {

    public GHGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            L.e("GHGridLayoutManager: " + e.getMessage());
        }
    }
}
