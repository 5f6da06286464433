/*
 * Hosts two tabs, a latest page and a subscription page, in a ViewPager linked to a TabLayout.
 * initData builds the title list first and then the fragment list, and the adapter pairs them by
 * index, so title 0 goes with RecommendFragmentNew and title 1 with SubscribeTabFragment. The
 * fragment also registers itself as a listener for its own page changes.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class MainRecomTabFragment extends GHFragment implements ViewPager.OnPageChangeListener {

    /**
     * Filled by MainRecomTabFragment$$ViewInjector; must be set before initData runs.
     */
    TabLayout tabBar;
    ViewPager pageViewPager;
    LinearLayout homePageLayout;

    /**
     * title
     */
    private List<String> mColumns;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Titles must exist before initFragment, which hands mColumns to the adapter.
        initTitle();
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTitle() {
        mColumns = new ArrayList<String>();
        mColumns.add("最新");
        mColumns.add("订阅");
    }

    private void initFragment() {
        // 第一步：添加ViewPager的内容
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        RecommendFragmentNew recommendFragmentNew = new RecommendFragmentNew();
        SubscribeTabFragment subscribeTabFragment = new SubscribeTabFragment();

        fragmentList.add(recommendFragmentNew);
        fragmentList.add(subscribeTabFragment);
        // 第三步：给ViewPager设置适配器
        FragmentManager fm = getChildFragmentManager();
        // The child fragment manager makes the pages belong to this fragment rather than the
        // activity, so they follow this fragment's lifecycle.
        ProductViewPagerAdapter mFragemntAdapter = new ProductViewPagerAdapter(fm, fragmentList, mColumns);
        // The adapter is set before setupWithViewPager below, which builds the tabs from the
        // adapter's page titles.
        pageViewPager.setAdapter(mFragemntAdapter);

        // 第四步：将ViewPager与TabLayout 绑定
        tabBar.setupWithViewPager(pageViewPager);
        pageViewPager.addOnPageChangeListener(this);

        // Opens on the first tab.
        pageViewPager.setCurrentItem(0);
    }


    // 页卡切换监听
    @Override
    public void onPageSelected(int position) {
        pageViewPager.setCurrentItem(position);

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main_recom_tab;
    }

    public void onEvent(final MainNewTabEvent event) {
    }
}
