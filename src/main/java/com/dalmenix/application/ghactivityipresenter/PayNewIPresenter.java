package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface PayNewIPresenter extends GHIPresenter {

    /**
     * getProduct, getBanksCardList and getOrderCoupon all take the same productCode and amount
     * pair as strings.
     */
    @Background
    void getProduct(String productCode, String amount);

    ArrayList<FundPurchaseItemBean> getBankList();

    @Background
    void getHengFengBalance();

    @Background
    void getBanlance();

    @Background
    void getBanksCardList(String productCode, String amount);

    @Background
    void getOrderCoupon(String productCode, String amount);

    @Background
    void goBuy(boolean isPayCheck);


    void setCouponDefault(MyCouponBeanApp couponDefault);

    void getSelectCoupon();

    void clearError();

    void selectCoupon();

    void goBuyNoCoupon();

    void setBank(String bankNum, double money);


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

    void sensorMsg(String operator);
}
