/*
 * Presenter contract for a redemption-code entry that can be shown or hidden and that submits an
 * entered code.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface CouponRedIPresenter extends GHIPresenter {
    void setRedemptionCodeIsShow(boolean isShow);

    @Background
    void redemptionCode(String code);
}
