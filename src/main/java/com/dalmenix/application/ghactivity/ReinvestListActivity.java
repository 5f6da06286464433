/*
 * Hosts two ReinvestListFragment pages, one for UNREINVEST and one for REINVEST, in a view pager
 * tied to a tab bar. initFragment builds the pages and a titles array in the same order, and
 * refreshTabLayout later rewrites one title with a count and tells the adapter to redraw.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.FragmentTabAdapter;
import com.dalmenix.application.ghfragment.ReinvestListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class ReinvestListActivity extends GHABActivity {
    @Override
    public int layoutId() {
        return R.layout.activity_reinvest_list;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * These values are passed to the fragments and also used as indices into titles, so the page
     * order in initFragment must match them.
     */
    public static final int UNREINVEST = 0;
    public static final int REINVEST = 1;
    TabLayout tabBar;
    ViewPager pageViewPager;
    TextView tv_title;
    private FragmentTabAdapter mVPAdapter;
    private String[] titles;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tv_title.setText("我的续投");
        initFragment();
    }


    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // The titles array is kept in a field because refreshTabLayout edits it in place and hands
        // it back to the adapter.
        titles = new String[]{"可续投", "已设置续投"};
        ReinvestListFragment unreinvestFragment = ReinvestListFragment.newInstance(UNREINVEST);
        ReinvestListFragment reinvestFragment = ReinvestListFragment.newInstance(REINVEST);
        fragments.add(unreinvestFragment);
        fragments.add(reinvestFragment);

        mVPAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        pageViewPager.setAdapter(mVPAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        pageViewPager.setOffscreenPageLimit(2);
        tabBar.setupWithViewPager(pageViewPager);
    }

    public void finish(View view) {
        activityFinish();
    }

    /**
     * Must run after initFragment, since titles and mVPAdapter are null before it. Type 1 with
     * size 3 sets "已设置续投(3)"; any other type changes no title but still notifies the adapter.
     */
    public void refreshTabLayout(int type, int size) {

        if (type == UNREINVEST) {
            titles[type] = String.format("可续投(%s)", size);
        } else if (type == REINVEST) {
            titles[type] = String.format("已设置续投(%s)", size);
        }
        mVPAdapter.setTitles(titles);
        mVPAdapter.notifyDataSetChanged();
    }
}
