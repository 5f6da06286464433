package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import com.dalmenix.framework.common.log.L;

import java.lang.reflect.Field;

/**
 * 控制ViewPager翻页速度的Scroller：setScrollDuration设定时长后，initViewPagerScroll把它换进ViewPager
 */
public class ViewPagerScroller extends Scroller {

    /**
     * 翻页时长（毫秒）
     */
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Every page change, by code or by a finger fling, takes the set duration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * ViewPager keeps its Scroller in the private field mScroller; it is replaced by this one.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            L.i("ViewPagerScroller " + e.getMessage());
        }
    }
}
