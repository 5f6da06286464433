/*
 * Hosts two child pages under tabs, a ServicePlanFragment at index 0 and a FinancialClassFragment
 * at index 1. initData builds the tab titles first, then the pager and its adapter, and only then
 * reads a stored push URL that may switch the page, because each step needs what the previous one
 * created. MainNewTabEvent objects received through onEvent switch between the same two indexes.
 */
package com.dalmenix.application.ghfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends GHFragment implements ViewPager.OnPageChangeListener {
    TabLayout tabBar;
    ViewPager productPageViewPager;
    LinearLayout homePageLayout;

    /**
     * Tab titles in the same order as the fragment list: index 0 is service_plan and index 1 is
     * financial_classroom.
     */
    private List<String> mColumns;

    @Override
    public boolean isOpenEventBus() {
        // Returning true opts this fragment in to event bus delivery, which is how onEvent below
        // is reached.
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitle();
        initFragment();
        initPushUrl();
    }

    private void initPushUrl() {
        SharedPreferences sharedPreferences = GHApplication.appContext.getSharedPreferences("push_url", Context.MODE_PRIVATE);
        // Defaults to an empty string when nothing is stored.
        final String url = sharedPreferences.getString("push_url_content", "");
        // Only these two exact strings switch pages: the first selects page 0 and the second page
        // 1. Any other value, empty included, keeps the current page.
        if ("^gh://planning_book/index".equals(url)) {
            productPageViewPager.setCurrentItem(0);
        } else if ("^gh://course/index".equals(url)) {
            productPageViewPager.setCurrentItem(1);
        }
        //处理完成后，应该清楚url，避免影响第二次的使用.
        sharedPreferences.edit().putString("push_url_content", "").apply();
    }

    private void initTitle() {
        // Must run before initFragment, which passes this list to the adapter as the page titles.
        mColumns = new ArrayList<>();
        mColumns.add(getResources().getString(R.string.service_plan));
        mColumns.add(getResources().getString(R.string.financial_classroom));
    }

    private void initFragment() {
        List<Fragment> mFragments = new ArrayList<>();
        ServicePlanFragment servicePlanFragment = new ServicePlanFragment();
        FinancialClassFragment financialClassFragment = new FinancialClassFragment();
        mFragments.add(servicePlanFragment);
        mFragments.add(financialClassFragment);
        // Uses the child fragment manager so the two pages are owned by this fragment rather than
        // by the activity.
        final FragmentManager fragmentManager = getChildFragmentManager();
        ProductViewPagerAdapter productViewPagerAdapter = new ProductViewPagerAdapter(fragmentManager, mFragments, mColumns);
        productPageViewPager.setAdapter(productViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so the adapter has to be
        // set first.
        tabBar.setupWithViewPager(productPageViewPager);
        productPageViewPager.setOnPageChangeListener(this);
        productPageViewPager.setCurrentItem(0);
    }


    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        productPageViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    public void onEvent(MainNewTabEvent mainNewTabEvent) {
        // PLANBOOK opens page 0 and COURSE opens page 1, the same indexes used by the push URLs.
        // Any other value leaves the page unchanged.
        switch (mainNewTabEvent.mainNewTab) {
            case PLANBOOK:
                productPageViewPager.setCurrentItem(0);
                break;
            case COURSE:
                productPageViewPager.setCurrentItem(1);
                break;
        }
    }
}
