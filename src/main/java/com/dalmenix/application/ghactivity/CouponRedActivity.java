/*
 * Shows a two-tab screen whose pages are a coupon list fragment and a red fragment, held in a
 * ViewPager that is linked to a TabLayout. initData sets the title, builds the tab labels, then
 * builds the fragments and adapter, and last reads an intent extra to pick the starting tab. The
 * static starter puts that extra into the bundle, and tapping the back view closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.CouponRedIPresenter;
import com.dalmenix.application.ghactivityiview.CouponRedIView;
import com.dalmenix.application.ghactivitypresenter.CouponRedPresenter;
import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghfragment.CouponListFragment;
import com.dalmenix.application.ghfragment.RedFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(CouponRedPresenter.class)
public class CouponRedActivity extends GHABActivity<CouponRedIPresenter> implements CouponRedIView, ViewPager.OnPageChangeListener {
    @InjectView(R.id.product_page_view_pager)
    ViewPager productPageViewPager;
    @InjectView(R.id.tab_bar)
    TabLayout tabBar;
    /**
     * Tab labels: index 0 is the coupon title and index 1 the red title, in the same order as the
     * fragments built in initFragment.
     */
    private List<String> mColumns;
    private CouponListFragment couponListFragment;
    private RedFragment    redFragment;
    @InjectView(R.id.tv_title)
    TextView   tvTitle;

    /**
     * Accepted values of the CHOOSEINTOTAG extra. chooseShow matches these exact strings, so
     * callers should pass the constants rather than retyping the text.
     */
    public static final String CHOOSECOUPON = "CHOOSECOUPO";
    public static final String CHOOSERED    = "CHOOSERED" ;
    public static final String CHOOSEINTOTAG = "CHOOSEINTO";

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // value must be a String, or this cast throws ClassCastException.
        tvTitle.setText((String)value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_coupon_red;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.welfare),0);
        // Must run before initFragment, which hands mColumns to the adapter.
        initTitle();
        initFragment();

        // With no extra, getStringExtra returns null and isNotEmpty is false, so the pager stays
        // on page 0 as set in initFragment.
        String chooseTag = getIntent().getStringExtra(CHOOSEINTOTAG);
        if (StringUtils.isNotEmpty(chooseTag)){
            chooseShow(chooseTag);
        }


    }

    private void initTitle() {
        mColumns = new ArrayList<>();
        mColumns.add(getResources().getString(R.string.coupon));
        mColumns.add(getResources().getString(R.string.my_red));
    }

    private void initFragment() {
        List<Fragment> fragmentContainter = new ArrayList<>();
        couponListFragment = new CouponListFragment();
        redFragment = new RedFragment();
        fragmentContainter.add(couponListFragment);
        fragmentContainter.add(redFragment);

        FragmentManager mFragmentManager = getFManager();
        ProductViewPagerAdapter mVPAdapter = new ProductViewPagerAdapter(mFragmentManager, fragmentContainter, mColumns);
        productPageViewPager.setAdapter(mVPAdapter);
        // Keeps up to two pages on each side alive, so both fragments stay created while the user
        // switches tabs.
        productPageViewPager.setOffscreenPageLimit(2);
        // Builds one tab per adapter page, labelled with the adapter's page titles.
        tabBar.setupWithViewPager(productPageViewPager);
        productPageViewPager.setOnPageChangeListener(this);
        productPageViewPager.setCurrentItem(0);
    }

    public static void startCouponRedActivity(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString(CHOOSEINTOTAG,tag);
        GHHelper.intentTo(CouponRedActivity.class,bundle);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * A tag other than the two constants matches no case and leaves the current page unchanged. A
     * null tag would throw, which the isNotEmpty check in initData prevents.
     */
    private void chooseShow( String choose){

        switch (choose){
            case CHOOSECOUPON:
                productPageViewPager.setCurrentItem(0);
                break;
            case CHOOSERED:
                productPageViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * The page-change callbacks are empty, so swiping does nothing beyond the pager's own
     * behaviour.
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
