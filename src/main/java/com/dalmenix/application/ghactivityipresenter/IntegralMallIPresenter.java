/*
 * Presenter contract for a points mall screen: initDate binds the banner ViewPager, and the
 * @Background methods load points, products and banner data, drive banner scrolling and call sign.
 */
package com.dalmenix.application.ghactivityipresenter;

import android.support.v4.view.ViewPager;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface IntegralMallIPresenter extends GHIPresenter {
    @Background
    public void getMyPoint();
    @Background
    public void getProduct();
    void initDate(ViewPager viewPager);
    @Background
    void showScrollBanner(boolean startShowBanner);
    @Background
    void sign();
    @Background
    void getBannerData();
}
