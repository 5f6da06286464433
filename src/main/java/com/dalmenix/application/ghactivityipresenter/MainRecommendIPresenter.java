/*
 * Presenter contract, typed to MainRecommendIView, for a recommendation screen: set up with a
 * ViewPager, it loads recommended products, banners, announcements, notifications and adverts by
 * position, and exposes a newcomer product and flag.
 */
package com.dalmenix.application.ghactivityipresenter;

import android.support.v4.view.ViewPager;

import com.dalmenix.application.ghactivityiview.MainRecommendIView;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainRecommendIPresenter extends GHIPresenter<MainRecommendIView> {

    void initDate(ViewPager viewPager);

    @Background
    void getProductRecommend();

    @Background
    void getBannerData();

    @Background
    void getHasNewNotification();

    @Background
    void showScrollBanner(boolean isActivityScroll);

    @Background
    void getAnnouncementData();

    void goAnnouncementUrl();

    @Background
    HoarderProductBean getNewcomerProduct();

    boolean isNewcomer();

    void getAdverts(String position);

    void goInvite();
}
