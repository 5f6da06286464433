/*
 * Shrinks ViewPager pages to 80% unless within 0.2 of center, where scale grows toward full size.
 */
package com.dalmenix.application.other;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer{


    @Override
    public void transformPage(View page, float position) {
        if (position<-0.2||position>0.2){
            page.setScaleX(0.8f);
            page.setScaleY(0.8f);
        }else {
            // E.g. position 0.1 gives 0.9; centered 0 gives 1.
            float v = Math.max(0.8f, 1 - Math.abs(position));
            page.setScaleX(v);
            page.setScaleY(v);
        }
    }
}
