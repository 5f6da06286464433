/*
 * Limits the height the RecyclerView is measured with to half the screen height, read at
 * construction, by rewriting the height spec before the normal measure.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 限制最大高度的RecyclerView：内容少时随内容高度，超过最大高度（默认屏幕高度的一半）后在内部滚动
 */
public class MaxHeightRecycleView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecycleView(Context context) {
        super(context);
        init(context);
    }

    public MaxHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // An unbounded spec, or any bound above the cap (even EXACTLY), becomes AT_MOST the
            // cap. With a 1920 px screen, EXACTLY 1500 turns into AT_MOST 960, while EXACTLY 500
            // is kept.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
