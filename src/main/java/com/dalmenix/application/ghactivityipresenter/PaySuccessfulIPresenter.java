/*
 * Presenter contract in which only getAdvertsForSecInvest is marked @Background; the other calls
 * take order, business, deal or product config ids.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PaySuccessfulIPresenter extends GHIPresenter {

    void getAdvertsForRedPackage(String orderId, String businessCode);

    @Background
    void getAdvertsForSecInvest();

    void getBuyRecommend(String dealId);

    void reinvestSave(String dealId, String productConfigId);
}
