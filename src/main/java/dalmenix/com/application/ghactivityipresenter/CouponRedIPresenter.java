/*
 * Presenter contract for coupon redemption. redemptionCode, marked @Background, takes a coupon
 * code, and setRedemptionCodeIsShow takes a boolean.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface CouponRedIPresenter extends GHIPresenter {
    @Background
    void redemptionCode(String couponPass);

    void setRedemptionCodeIsShow(boolean b);
}
