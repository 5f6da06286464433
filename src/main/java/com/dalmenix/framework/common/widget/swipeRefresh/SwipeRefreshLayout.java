/*
 * Subclass of the support-library SwipeRefreshLayout under this package's name; it adds only the
 * two standard constructors and changes no behavior.
 */
package com.dalmenix.framework.common.widget.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * <pre>
 *     desc   : 下拉刷新控件（基于 support 库的 SwipeRefreshLayout，OnRefreshListener 沿用其接口）。
 * </pre>
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
