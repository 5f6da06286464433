/*
 * Screen listing tasks in two tabs, unfinished then finished, backed by MyRedTaskFragment and
 * MyRedCompleteTaskFragment. initData sets the title, which also labels the right action, and then
 * builds the pager. The right action opens a rules page, and the left arrow closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.MyRedCompleteTaskFragment;
import com.dalmenix.application.ghfragment.MyRedTaskFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class MyRedTaskActivity extends GHABActivity implements ViewPager.OnPageChangeListener {
    TextView tvTitle;
    SlidingTabLayout tabLayout;
    ViewPager mViewPager;
    TextView tvRight;

    @Override
    public void setActionbarTitle(Object obj, int resourceId) {
        super.setActionbarTitle(obj, resourceId);
        tvTitle.setText((String) obj);
        // The right action's fixed label is set on every title change, not once in initData, so
        // tvRight must be bound before any title is set.
        tvRight.setText("红包规则");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.my_red_task), 0);
        initViewPager();
    }

    public void redPacketRule() {
        // Opens a rules page whose address is built on ContantsConfig.HTTPURL. The false flag is
        // passed unchanged to GHAppUtils.urlGoActivity.
        GHAppUtils.urlGoActivity(ContantsConfig.HTTPURL + "/h5/hybrid/firewood/rules.html",false);
    }


    public void finish(View v) {
        activityFinish();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // init tab
        ArrayList<String> list = new ArrayList<>();
        // Listed in the same order as the fragments added below, and handed to the adapter
        // alongside them.
        list.add("未完成");
        list.add("已完成");
        // init fragment
        List<Fragment> fragments = new ArrayList<>();
        MyRedTaskFragment fragment = new MyRedTaskFragment();
        MyRedCompleteTaskFragment fragment2 = new MyRedCompleteTaskFragment();
        fragments.add(fragment);
        fragments.add(fragment2);
        // init adapter
        ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(getSupportFragmentManager(), fragments, list);
        mViewPager.setAdapter(adapter);
        // SlidingTabLayout builds its tabs from the pager, so the adapter must be set before this
        // call.
        tabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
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

    /**
     * The same action bar layout as the other screens here; it provides the tv_title, tv_left and
     * tv_right views that the injector looks up.
     */
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_red_task;
    }
}
