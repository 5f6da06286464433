/*
 * Lets a presenter open the keyboard, toggle the redemption-code area and refresh the coupon and
 * red-packet display from a string.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface CouponRedIView extends GHIViewABActivity {
    void shwoSoftInput();
    void closeRedemptionCode(boolean show);

    void updateCouponAndRed(String s);
}
