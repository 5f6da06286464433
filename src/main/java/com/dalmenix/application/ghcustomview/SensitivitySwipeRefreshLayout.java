/*
 * Decides on each move whether the refresh layout may claim a gesture. It remembers the down
 * position and gives up the whole gesture once it turns mainly sideways. It also withholds
 * vertical moves shorter than touchSlop before letting SwipyRefreshLayout decide.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * 可调灵敏度的下拉刷新：手指竖直移动超过touchSlop且竖直多于水平时才交给刷新控件，
 * 以免左右滑动轮播图时误触发刷新
 */
public class SensitivitySwipeRefreshLayout extends SwipyRefreshLayout {

    /**
     * 0 keeps the plain SwipyRefreshLayout behaviour.
     */
    private int touchSlop;
    /**
     * The down position; every later move in the gesture is measured from it.
     */
    private float startX;
    private float startY;
    /**
     * Set once a gesture has gone sideways; the rest of it stays with the children.
     */
    private boolean horizontalDrag;

    public SensitivitySwipeRefreshLayout(Context context) {
        super(context);
    }

    public SensitivitySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置滑动灵敏度（px），数值越大越不容易触发刷新
     */
    public void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // touchSlop / 2 is integer division. With touchSlop 40, a move of dx 25 and dy 10
                // passes 25 > 20, and the rest of the gesture is left to the children.
                if (dx > dy && dx > touchSlop / 2) {
                    horizontalDrag = true;
                    return false;
                }
                // With touchSlop 40, a move of dx 5 and dy 30 is withheld here. A move of dy 50
                // reaches the final super call, whose answer decides the intercept.
                if (dy < touchSlop) {
                    // Not far enough yet: the event goes on to the children.
                    super.onInterceptTouchEvent(ev);
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
