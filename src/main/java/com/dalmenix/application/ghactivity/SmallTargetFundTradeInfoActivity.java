/*
 * Shows a product's fund archive as swipeable tabs. initData reads product_code, cat and url from
 * the launching intent. It builds the tab titles, then builds one fragment per tab and hands both
 * lists to a ProductViewPagerAdapter. When cat is MONEY the screen gets two pages, trade info and
 * manager. Any other value, including null, gets four pages, adding positions and dividends. The
 * url extra then picks which page opens first. Titles and fragments are kept in matching order, so
 * initTitle must run before initFragment.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghfragment.FundDividendSplitFragment;
import com.dalmenix.application.ghfragment.FundManagerFragment;
import com.dalmenix.application.ghfragment.FundPositionFragment;
import com.dalmenix.application.ghfragment.FundTradeInfoFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 基金档案列表页
 */
@SensorsDataIgnoreTrackAppViewScreen
public class SmallTargetFundTradeInfoActivity extends GHABActivity implements ViewPager.OnPageChangeListener {
    ViewPager mViewPager;
    TabLayout mTabLayout;
    TextView tvTitle;

    /**
     * Tab titles filled by initTitle and read by initFragment when the adapter is built, in the
     * same order as the fragment list.
     */
    private List<String> mColumns;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View view) {
        activityFinish();
    }

    @Override
    public void setActionbarTitle(Object data, int height) {
        super.setActionbarTitle(data, height);
        // data is cast to String, so callers must pass text; the base class handles it first.
        tvTitle.setText((String) data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.fund_trade_archives), 0);
        String productCode = getIntent().getStringExtra("product_code");
        String cat = getIntent().getStringExtra("cat");
        String deepLink = getIntent().getStringExtra("url");
        initTitle(cat);
        initFragment(productCode, cat, deepLink);
    }

    private void initTitle(String cat) {
        mColumns = new ArrayList<>();
        // The equality check is called on the constant, so a missing cat extra takes the
        // four-title branch.
        if ("MONEY".equals(cat)) {
            mColumns.add(getResources().getString(R.string.fund_trade_info));
            mColumns.add(getResources().getString(R.string.fund_trade_manger));
        } else {
            mColumns.add(getResources().getString(R.string.fund_trade_info));
            mColumns.add(getResources().getString(R.string.fund_trade_manger));
            mColumns.add(getResources().getString(R.string.fund_trade_position));
            mColumns.add(getResources().getString(R.string.fund_trade_devided));
        }
    }

    private void initFragment(String productCode, String cat, String deepLink) {
        List<android.support.v4.app.Fragment> mFragments = new ArrayList<>();
        if ("MONEY".equals(cat)) {
            android.support.v4.app.Fragment fragment1 = FundTradeInfoFragment.create(productCode);
            android.support.v4.app.Fragment fragment2 = FundManagerFragment.create(productCode);
            mFragments.add(fragment1);
            mFragments.add(fragment2);
            // A limit of page count minus one keeps every page's fragment alive while swiping: 1
            // for these two pages, 3 for the four below.
            mViewPager.setOffscreenPageLimit(1);
        } else {
            android.support.v4.app.Fragment fragment1 = FundTradeInfoFragment.create(productCode);
            android.support.v4.app.Fragment fragment2 = FundManagerFragment.create(productCode);
            android.support.v4.app.Fragment fragment3 = FundPositionFragment.create(productCode);
            android.support.v4.app.Fragment fragment4 = FundDividendSplitFragment.create(productCode);
            mFragments.add(fragment1);
            mFragments.add(fragment2);
            mFragments.add(fragment3);
            mFragments.add(fragment4);
            mViewPager.setOffscreenPageLimit(3);
        }
        android.support.v4.app.FragmentManager manager = getFManager();
        ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(manager, mFragments, mColumns);
        mViewPager.setAdapter(adapter);
        // The tab bar is linked after setAdapter, so it takes its tabs from the adapter's pages.
        mTabLayout.setupWithViewPager(this.mViewPager);
        mViewPager.setOnPageChangeListener(this);
        // Page selection runs last, once the adapter holds its pages.
        selectItem(deepLink);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_bank_manger;
    }

    private void selectItem(String deepLink) {
        if (deepLink.matches("^gh://fund_info/overview\\?.*")) {
            mViewPager.setCurrentItem(0);
        } else if (deepLink.matches("^gh://fund_info/manager\\?.*")) {
            mViewPager.setCurrentItem(1);
        } else if (deepLink.matches("^gh://fund_info/positions\\?.*")) {
            mViewPager.setCurrentItem(2);
        } else {
            mViewPager.setCurrentItem(3);
        }
    }

    /**
     * The page-change callbacks registered in initFragment do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
