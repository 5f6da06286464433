/*
 * Presenter contract for sxb records: initSxbStateBean takes a ProductBeanApp, while the sms code
 * fetch and the sms code payment are annotated @Background.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SxbRecordIPresenter extends GHIPresenter {
    void initSxbStateBean(ProductBeanApp productBean);
    @Background
    void getSxbSmsCode();
    @Background
    void paySxbSmsCode(String smsCode);
}
