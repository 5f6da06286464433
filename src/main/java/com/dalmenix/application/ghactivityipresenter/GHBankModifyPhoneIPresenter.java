/*
 * Presenter contract with one @Background call taking a phone, a business code and a bank card id.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHBankModifyPhoneIPresenter extends GHIPresenter {

    @Background
    void setModifyPhone(String phone, String businessCode, String bankCardId);
}
