/*
 * Coupon list presenter with set and add calls that are marked @Background and take no coupon
 * type.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface CouponListIPresenter extends GHIPresenter {
    @Background
    void addCouponsData();

    @Background
    void setCouponsData();
}
