/*
 * A ScrollView that passes every change of scroll position to one optional listener after the
 * framework has handled it. Setting a new listener replaces the old one, and null stops the
 * callbacks.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置变化的ScrollView
 */
public class CustomScrollView extends ScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll state is updated before the listener sees it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 滚动位置变化回调
     */
    public interface OnScrollChangeListener {
        /**
         * x and y are the new scroll position, and oldx and oldy the previous one.
         */
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
