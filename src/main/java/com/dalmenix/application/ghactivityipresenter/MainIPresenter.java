/*
 * Presenter contract for the main screen: it supplies the view pager adapter and its product-list,
 * purse and sliding-menu fragments, loads profile, savings, purse, products, dashboard, coupon,
 * notification and ad data, and handles app updates.
 */
package com.dalmenix.application.ghactivityipresenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dalmenix.application.ghadapter.MainViewPagerAdapter;
import com.dalmenix.application.ghfragment.MainProductListFragment;
import com.dalmenix.application.ghfragment.MainPurseDetailedFragment;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainIPresenter extends GHIPresenter {

    @Background
    void setDalmeNixData();

    @Background
    void setPurseDate();

    MainViewPagerAdapter getViewPagerAdapter();


    MainProductListFragment getMainProductListFragment();


    MainPurseDetailedFragment getMainPurseDetailedFragment();


    Fragment getSlidingMenuFragment();

    void getProfileMine();

    void goPurse(boolean isPurchaseSuccess);

    void getSavingMine();

    void getPurseMine();

    @Background
    void getNewCoupon();

    @Background
    void getHasNewNotification();

    void getProducts();

    boolean getIsUpdate();

    /**
     * update is the only method here that needs an Activity; getIsUpdate returns the flag on its
     * own.
     */
    void update(Activity activity);

    @Background
    void getAdShow();

    void getDashBoard();
}
