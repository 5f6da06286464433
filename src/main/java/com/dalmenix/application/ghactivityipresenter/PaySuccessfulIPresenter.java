package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PaySuccessfulIPresenter extends GHIPresenter {

    void getAdvertsForRedPackage(String productCode, String redStatus);

    @Background
    void getAdvertsForSecInvest();

    void getBuyRecommend(String productCode);

    /**
     * This has the same signature as ReinvestManagerIPresenter.reinvestSave.
     */
    void reinvestSave(String orderNo, String orderCode);
}
