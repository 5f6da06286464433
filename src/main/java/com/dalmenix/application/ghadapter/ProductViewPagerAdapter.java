/*
 * Serves a fixed list of ready-made fragments to a ViewPager and takes page titles from a parallel
 * list by the same index. The fragment list alone sets the page count, and a null list gives none.
 * The title list must have an entry for every fragment index, because getPageTitle indexes it
 * directly.
 */
package com.dalmenix.application.ghadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ProductViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentContainter;
    private List<String> mColumns;

    public ProductViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentContainter, List<String> columsList) {
        super(fm);
        this.fragmentContainter = fragmentContainter;
        this.mColumns = columsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentContainter.get(position);
    }

    @Override
    public int getCount() {
        return fragmentContainter == null ? 0 : fragmentContainter.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index past the end of mColumns throws, even when a fragment exists at that position.
        return mColumns.get(position);
    }
}
