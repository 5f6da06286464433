package com.chad.library.adapter.base.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for BRVAH 2.9's listener.OnItemClickListener (with its SimpleClickListener base): a
 * RecyclerView.OnItemTouchListener that turns a tap on a data row into onSimpleItemClick(adapter,
 * row, data position), or, when the tap lands on a child view the row registered with
 * BaseViewHolder.addOnClickListener, into onItemChildClick(adapter, child, data position). Taps
 * on the header, footer and load-more rows are not reported.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;
    private View mPressedView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    /** A tap on a registered child view; nothing unless overridden. */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || mGestureDetector == null) {
            recyclerView = rv;
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new TapListener());
        }
        baseQuickAdapter = (BaseQuickAdapter) rv.getAdapter();
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isHeaderOrFooterPosition(int position) {
        if (baseQuickAdapter == null || position < 0 || position >= baseQuickAdapter.getItemCount()) {
            return true;
        }
        int type = baseQuickAdapter.getItemViewType(position);
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.LOADING_VIEW;
    }

    private static boolean inRangeOfView(View view, MotionEvent ev) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getRawX() < x || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight()));
    }

    /**
     * Only single taps are turned into clicks here. The library's SimpleClickListener also reports
     * long presses on rows and on child views, which this stub never does.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            mPressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View pressedView = mPressedView;
            mPressedView = null;
            if (pressedView == null || baseQuickAdapter == null
                    || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(pressedView);
            if (!(holder instanceof BaseViewHolder) || isHeaderOrFooterPosition(holder.getLayoutPosition())) {
                return false;
            }
            BaseViewHolder vh = (BaseViewHolder) holder;
            int position = vh.getLayoutPosition() - baseQuickAdapter.getHeaderLayoutCount();
            for (Integer childClickViewId : vh.getChildClickViewIds()) {
                View childView = pressedView.findViewById(childClickViewId);
                if (childView != null && childView.isEnabled() && inRangeOfView(childView, e)) {
                    onItemChildClick(baseQuickAdapter, childView, position);
                    return true;
                }
            }
            onSimpleItemClick(baseQuickAdapter, pressedView, position);
            return true;
        }
    }
}
