/*
 * Shows a red packet detail screen with two tabs, obtained and used, each a
 * RedPacketDetailFragment told its tab through the KEY_TAB argument. initData sets the title and
 * right-hand label, builds the tab names, then builds the fragments and the pager. The intent's
 * KEY_TAB extra picks the opening tab, and the right-hand label opens the rule page.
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
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.RedPacketDetailFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Func 红包明细
 */
public class RedPacketDetailActivity extends GHABActivity {

    /**
     * The same key names the intent extra that picks the opening tab and each fragment's argument;
     * its values are the two TAB_ constants below.
     */
    public static final String KEY_TAB = "tab";
    public static final String TAB_ALREADY_OBTAINED = "ALREADY_OBTAINED";
    public static final String TAB_ALREADY_USED = "ALREADY_USED";

    TabLayout tabBar;
    ViewPager pageViewPager;
    TextView tv_title;
    TextView rightTxt;

    private List<String> mColumns;


    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_reward;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("红包明细",0);
        rightTxt.setText("红包规则");
        // initTitle has to run first, because initFragment hands mColumns to the adapter, which
        // would otherwise receive null.
        initTitle();
        initFragment();
    }

    private void initFragment() {
        List<Fragment> mFragments = new ArrayList<>();
        Bundle bundleObtained = new Bundle();
        bundleObtained.putString(KEY_TAB,TAB_ALREADY_OBTAINED);

        Bundle bundleUsed = new Bundle();
        bundleUsed.putString(KEY_TAB,TAB_ALREADY_USED);

        RedPacketDetailFragment production1 = new RedPacketDetailFragment();
        production1.setArguments(bundleObtained);
        RedPacketDetailFragment production2 = new RedPacketDetailFragment();
        production2.setArguments(bundleUsed);

        mFragments.add(production1);
        mFragments.add(production2);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        ProductViewPagerAdapter mProductViewPagerAdapter = new ProductViewPagerAdapter(mFragmentManager, mFragments, mColumns);
        pageViewPager.setAdapter(mProductViewPagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        pageViewPager.setOffscreenPageLimit(2);
        tabBar.setupWithViewPager(pageViewPager);
        // Calling equals on the constant makes a missing extra harmless. A null, or any value
        // other than TAB_ALREADY_USED, opens the first tab, so an extra of ALREADY_OBTAINED gives
        // item 0.
        if (TAB_ALREADY_USED.equals(getIntent().getStringExtra(KEY_TAB))){
            pageViewPager.setCurrentItem(1);
        }else {
            pageViewPager.setCurrentItem(0);
        }
    }

    private void initTitle() {
        mColumns = new ArrayList<>();
        mColumns.add("已获得");
        mColumns.add("已使用");
    }

    public void finish(View view) {
        activityFinish();
    }

    public void redPacketRule() {
        GHAppUtils.urlGoActivity(ContantsConfig.HTTPURL+"/h5/hybrid/firewood/rules.html", false);
    }
}
