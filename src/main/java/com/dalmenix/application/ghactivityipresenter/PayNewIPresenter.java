/*
 * Presenter contract for a purchase screen: @Background calls load the product, balances, bank
 * cards and coupons and place orders, while unannotated calls handle coupon and bank selection,
 * red packets and screen updates.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface PayNewIPresenter extends GHIPresenter {

    /**
     * getProduct, getBanksCardList and getOrderCoupon all take the same product id and partner
     * pair as strings; getBanksCardList takes the partner first.
     */
    @Background
    void getProduct(String id, String partner);

    /**
     * Returns bank entries directly as a list of FundPurchaseItemBean.
     */
    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void getHengFengBalance();

    @Background
    void getBanlance();

    @Background
    void getBanksCardList(String partner, String id);

    @Background
    void getOrderCoupon(String id, String partner);

    @Background
    void goBuy(boolean isPayCheck);


    void setCouponDefault(MyCouponBeanApp couponDefault);

    void getSelectCoupon();

    void clearError();

    void selectCoupon();

    void goBuyNoCoupon();

    /**
     * Takes a bank card id together with a double order limit for that card.
     */
    void setBank(String bankcardId, double bankOrderLimit);


    /**
     * The red-packet value comes back as a double.
     */
    double getRedPackets();

    void setChecked(boolean checked);

    boolean checkInputMoneyIegal();

    @Background
    void confirmOrder();

    void loadDialog();

    void redPacketsCheckedChanged();

    void changeRedUse();

    void changeBuyButton();

    void changeExpectedReturn();

    void clickRedLayout();

    @Background
    void gfBindBankCard();

    void sensorMsg(String msg);
}
