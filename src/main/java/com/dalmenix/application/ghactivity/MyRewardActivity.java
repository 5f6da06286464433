/*
 * Shows two GiftCardFragment pages under a TabLayout, one set up for gift cards and one for
 * physical cards through the "tab" argument. initData sets the title, builds the tab labels, reads
 * the starting tab from the launching intent and then builds the pages. initTitle has to run
 * before initFragment because the adapter is given the label list. tabBar, pageViewPager and
 * tv_title are filled by the matching view injector.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghfragment.GiftCardFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼物
 */
@SensorsDataIgnoreTrackAppViewScreen
public class MyRewardActivity extends GHABActivity implements ViewPager.OnPageChangeListener {

    /**
     * The intent extra key and its two values; the same key and values are passed to each page
     * fragment as its argument.
     */
    public static final String KEY_TAB = "tab";
    public static final String TAB_PHY = "phy";
    public static final String TAB_GIFT = "gift";

    TabLayout tabBar;
    ViewPager pageViewPager;
    TextView tv_title;

    private List<String> mColumns;
    private String mTab;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_reward;
    }

    /**
     * The title is cast to String, so a non-String title throws ClassCastException here.
     */
    @Override
    public void setActionbarTitle(Object title, int userNameResId) {
        super.setActionbarTitle(title, userNameResId);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.my_reward), 0);
        initTitle();

        // A missing or empty extra falls back to the gift tab, and any value other than "phy" also
        // opens page 0.
        mTab = getIntent().getStringExtra(KEY_TAB);
        if (TextUtils.isEmpty(mTab)) {
            mTab = TAB_GIFT;
        }

        initFragment();
    }

    private void initTitle() {
        mColumns = new ArrayList<>();
        mColumns.add(getResources().getString(R.string.gift_card));
        mColumns.add(getResources().getString(R.string.physical_card));
    }

    private void initFragment() {

        // Page order must match the label order in mColumns: index 0 is gift cards and index 1 is
        // physical cards.
        List<Fragment> list = new ArrayList<>();

        Bundle bundleGift = new Bundle();
        bundleGift.putString(KEY_TAB, TAB_GIFT);

        Bundle bundlePhy = new Bundle();
        bundlePhy.putString(KEY_TAB, TAB_PHY);

        Fragment fragGift = new GiftCardFragment();
        fragGift.setArguments(bundleGift);

        Fragment fragPhy = new GiftCardFragment();
        fragPhy.setArguments(bundlePhy);

        list.add(fragGift);
        list.add(fragPhy);


        FragmentManager fragmentManager = getSupportFragmentManager();
        ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(fragmentManager,list,mColumns);
        //给ViewPager设置适配器
        pageViewPager.setAdapter(adapter);
        pageViewPager.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager关联起来。
        tabBar.setupWithViewPager(pageViewPager);
        //给ViewPager添加页面监听器
        pageViewPager.setOnPageChangeListener(this);

        // "phy" opens the physical-card page at index 1; every other value opens the gift page at
        // index 0.
        if(TAB_PHY.equals(mTab)) {
            pageViewPager.setCurrentItem(1);
        } else {
            pageViewPager.setCurrentItem(0);
        }
    }

    /**
     * Click target that the injector wires to the left title view; the View argument is not used.
     */
    public void finish(View mView) {
        activityFinish();
    }

    /**
     * All three page-change callbacks are empty, so registering the activity as listener currently
     * has no effect.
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
