/*
 * Presenter for ineffective coupons: the set and add calls both take a coupon type string and are
 * marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface CouponIneffectiveIPresenter extends GHIPresenter {
    @Background
    void addCouponsData(String couponType);

    @Background
    void setCouponsData(String couponType);
}
