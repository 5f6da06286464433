/*
 * Presenter contract whose one @Background call fetches products for a coupon given by its id
 * string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AvailableCouponHoarderFragmentIPresenter extends GHIPresenter {
    @Background
    void getProducts(String couponId);
}
