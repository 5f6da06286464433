/*
 * ViewPager that ignores touch entirely and changes pages only in code, without the sliding
 * animation.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不响应左右滑动的ViewPager（输入框下方的功能面板），只能用setCurrentItem切换
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means swipes are neither taken from child views
        // nor handled here, so page content still gets its own touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * No page animation: a tab switch jumps straight to the page.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
