/*
 * Shows two tabs, history worth and performance ranking, each a fragment paged by a ViewPager and
 * labelled through a linked TabLayout. initData sets the title, then initTitle builds the tab
 * labels before initFragment hands them with the fragments to ProductViewPagerAdapter, so that
 * order is needed. The intent extra "type" picks the tab shown first. The annotation turns off
 * automatic page-view tracking by the Sensors Data SDK for this activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghfragment.FundPositionHistoryWorthFragment;
import com.dalmenix.application.ghfragment.PerformanceRankingFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

@SensorsDataIgnoreTrackAppViewScreen
public class PerformanceActivity extends GHABActivity implements ViewPager.OnPageChangeListener{
    /**
     * 页面切换
     */
    ViewPager productPageViewPager;
    TabLayout tabBar;
    /**
     * Tab labels, index-matched to the fragment list in initFragment: index 0 is history worth,
     * index 1 is performance ranking.
     */
    private List<String> mColumns;
    TextView tvTitle;
    @Override
    public void setActionbarTitle(Object title, int back) {
        super.setActionbarTitle(title, back);
        tvTitle.setText((String)title);
    }

    public void finish(View v) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.performance_ranking_show), 0);
        int mType = getIntent().getIntExtra("type", 0);
        initTitle();
        initFragment(mType);
    }
    private void initTitle() {
        mColumns = new ArrayList<>();
        mColumns.add(getResources().getString(R.string.history_worth));
        mColumns.add(getResources().getString(R.string.performance_ranking));
    }

    private void initFragment(int mType) {
        FundPositionHistoryWorthFragment fundPositionHistoryWorthFragment = new FundPositionHistoryWorthFragment();
        PerformanceRankingFragment performanceRankingFragment = new PerformanceRankingFragment();
        List<Fragment> fgLists = new ArrayList<>();
        fgLists.add(fundPositionHistoryWorthFragment);
        fgLists.add(performanceRankingFragment);
        FragmentManager fm = getFManager();
        ProductViewPagerAdapter ftAdapter = new ProductViewPagerAdapter(fm, fgLists,
                mColumns);
        productPageViewPager.setAdapter(ftAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        productPageViewPager.setOffscreenPageLimit(2);
        // Creates one tab per adapter page, labelled from the adapter's page titles.
        tabBar.setupWithViewPager(productPageViewPager);
        productPageViewPager.setOnPageChangeListener(this);
        // Only 0, which is also the default when the extra is missing, opens the history tab; any
        // other value, for example type 5, opens ranking at index 1.
        if (mType == 0) {
            productPageViewPager.setCurrentItem(0);
        } else {
            productPageViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_bank_manger;

    }
}
