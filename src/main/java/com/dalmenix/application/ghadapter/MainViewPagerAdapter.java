/*
 * Gives a ViewPager fragments in list order, with a count of zero when the list is null.
 */
package com.dalmenix.application.ghadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 首页分页adapter，页面按传入的Fragment顺序排列
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so later changes to the caller's list change the pages.
     */
    private final ArrayList<Fragment> fragments;

    public MainViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check; the pager only asks for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
