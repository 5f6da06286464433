/*
 * Pages a fixed list of prebuilt views. Each page's key object is the view itself: instantiateItem
 * adds it to the pager and destroyItem removes it.
 */
package com.dalmenix.application.ghadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成View为页面的分页adapter（引导页、名词解释卡片）
 */
public class SplashViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public SplashViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No bounds check; position comes from the pager and stays below getCount.
        View view = views.get(position);
        // A page view that is still in the pager from before is taken out first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view without discarding it, so the same instance is added again when the
        // page returns.
        container.removeView((View) object);
    }
}
