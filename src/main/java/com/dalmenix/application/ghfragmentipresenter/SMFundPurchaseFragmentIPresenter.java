package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundPurchasePartParmBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

/**
 * initData is overloaded for full and partial parameter beans. The plus, minus and plain purchase
 * calls each take the amount as a string.
 */
public interface SMFundPurchaseFragmentIPresenter extends GHIPresenter{

    @Background
    void getBank();

    void initData(SMFundPurchaseParmBean parm);
    void initData(SMFundPurchasePartParmBean parm);

    /**
     * Plus, minus and plain purchase requests all take the plan id as a string and run off
     * the caller's thread.
     */
    @Background
    void getPurchasePlus(String plan_id);

    @Background
    void getPurchaseMinus(String plan_id);

    @Background
    void getPurchase(String plan_id);

    @Background
    void getRisk();

    void getSmsCode();

    @Background
    void getPurchasePartInfo();
}
