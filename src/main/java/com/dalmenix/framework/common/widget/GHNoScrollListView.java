/*
 * A ListView that measures itself tall enough for all its rows, so an enclosing scroll view does
 * the scrolling.
 */
package com.dalmenix.framework.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <pre>
 *     desc   : 不滚动的 ListView，高度按全部条目展开，可放在 ScrollView 内。
 * </pre>
 */
public class GHNoScrollListView extends ListView {

    public GHNoScrollListView(Context context) {
        super(context);
    }

    public GHNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GHNoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, and AT_MOST with
        // that size lets ListView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
