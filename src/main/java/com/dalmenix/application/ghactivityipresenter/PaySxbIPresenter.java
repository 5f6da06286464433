/*
 * Presenter contract for a purchase flow: initProduct takes the product, @Background calls fetch
 * pre-redeem data, bank cards and coupons and run the buy, and unannotated calls set defaults and
 * selections.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PaySxbIPresenter extends GHIPresenter {

    void initProduct(ProductBeanApp product);

    @Background
    void getPreRedeem();

    @Background
    void getBanksCardList();

    @Background
    void getOrderCoupon();

    void selectBank();

    void selectCoupon();

    void setBankDefault(BankCardBeanApp bankCardBean);

    void setCouponDefault(MyCouponBeanApp coupon);

    /**
     * Takes the amount as a String, as goBuy does, rather than as a number.
     */
    void changeExpectedReturn(String money);

    @Background
    void goBuy(String money);

    void addBankDefault(BankCardBeanApp bankCardBean);
}
