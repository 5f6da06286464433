/*
 * Another support-library SwipeRefreshLayout subclass, identical in code to this package's
 * SwipeRefreshLayout: it only passes the two standard constructors through.
 */
package com.dalmenix.framework.common.widget.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * <pre>
 *     desc   : 下拉刷新控件（基于 support 库的 SwipeRefreshLayout，OnRefreshListener 沿用其接口）。
 * </pre>
 */
public class SwipeRefreshLayoutForL extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayoutForL(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutForL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
