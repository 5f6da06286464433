/*
 * Pages a list of fragments and gives each page a title from a separate string array. setTitles
 * swaps the array without notifying, so callers refresh the tabs themselves.
 */
package com.dalmenix.application.ghadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment分页adapter，配合TabLayout.setupWithViewPager使用；
 * 标题变化（如带上数量）后setTitles再notifyDataSetChanged即可刷新标签文字
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * List order sets page order; getItem does no bounds check.
     */
    private final List<Fragment> fragments;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles match pages by index, and missing entries give null. For example, with 3
        // fragments and 2 titles, page 2 has no title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
