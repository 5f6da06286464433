/*
 * Forces this pager's height to the measured width divided by 2.5, with the width resolved through
 * GHViewUtils.getMeasuredSize.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;

public class ProportionViewPager extends ViewPager {
    public ProportionViewPager(Context context) {
        super(context);
    }

    public ProportionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = GHViewUtils.getMeasuredSize(widthMeasureSpec, true, null, this);

        L.i(getClass().getSimpleName() + ":onMeasure-width=" + width);
        //height is width / 2.5
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / 2.5), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
