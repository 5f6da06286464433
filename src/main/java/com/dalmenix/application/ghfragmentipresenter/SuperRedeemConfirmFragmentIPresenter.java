/*
 * Presenter contract of four @Background methods, taking a risk level, nothing, nothing and a fund
 * code in turn, and one untagged initData that receives a SuperFundRedeemConfirmTypeBean with an
 * ArrayList of SuperFundRedeemConfirmBean.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmTypeBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface SuperRedeemConfirmFragmentIPresenter extends GHIPresenter {
    @Background
    void getRisk(String risk_level);

    @Background
    void getBankProduct();

    @Background
    void getSmsCode();


    @Background
    void getConfirmDate(String fund_code);

    void initData(SuperFundRedeemConfirmTypeBean type, ArrayList<SuperFundRedeemConfirmBean> arrayList);
}
