/*
 * Screen that shows expired rewards in two tabs. Each tab is a GiftCardFragment whose arguments
 * tell it which kind of reward to list. initData sets the title, builds the tab labels and then
 * the pages, in that order, because the adapter takes mColumns when it is built. The intent extra
 * under KEY_TAB chooses which tab opens first.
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
import com.dalmenix.application.ghfragment.GiftCardFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class MyOverDueRewardActivity extends GHABActivity implements ViewPager.OnPageChangeListener {

    TabLayout tabBar;
    ViewPager pageViewPager;
    TextView tv_title;

    /**
     * Values stored under KEY_TAB, used both in each fragment's arguments and in the starting
     * intent extra.
     */
    public static final String TAB_GIFT_EXPIRE = "gift_expire";
    public static final String TAB_PHY_EXPIRE = "phy_expire";

    public static final String KEY_TAB = "tab";

    /**
     * Tab labels in page order, built by initTitle: gift card at index 0, then physical card at
     * index 1. This order matches the fragment list in initFragment.
     */
    private List<String> mColumns;

    @Override
    public void setActionbarTitle(Object obj, int resourceId) {
        super.setActionbarTitle(obj, resourceId);
        tv_title.setText((String) obj);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Goes through the override above, so tv_title must already be bound.
        setActionbarTitle(getResources().getString(R.string.expired_award), 0);
        initTitle();
        initFragment();
    }

    /**
     * 初始化tab
     */
    private void initTitle() {
        mColumns = new ArrayList<>();
        mColumns.add(getResources().getString(R.string.gift_card));
        mColumns.add(getResources().getString(R.string.physical_card));
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // 每个页面通过参数区分展示的过期类型
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB, TAB_GIFT_EXPIRE);
        Bundle bundle1 = new Bundle();
        bundle1.putString(KEY_TAB, TAB_PHY_EXPIRE);
        GiftCardFragment fragment1 = new GiftCardFragment();
        fragment1.setArguments(bundle);
        GiftCardFragment fragment2 = new GiftCardFragment();
        fragment2.setArguments(bundle1);
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(fragmentManager, fragments, mColumns);
        pageViewPager.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both pages within range at once, so switching
        // tabs does not destroy the other page's view.
        pageViewPager.setOffscreenPageLimit(2);// viewpager缓存页数
        // TabLayout fills its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        tabBar.setupWithViewPager(pageViewPager);
        pageViewPager.setOnPageChangeListener(this);   //页数改变监听

        // 将值设为页面的默认值
        String tab = getIntent().getStringExtra(KEY_TAB);
        // Example: an extra of phy_expire opens the physical card tab at index 1. A missing extra,
        // or any other value including gift_expire, opens index 0.
        if (TAB_PHY_EXPIRE.equals(tab)) {
            pageViewPager.setCurrentItem(1);
        } else {
            pageViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Click target for the back arrow, wired by the injector.
     */
    public void finish(View v) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_reward;
    }
}
