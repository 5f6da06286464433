/*
 * initPurseStateBean receives a PurseStateBean and is unannotated; the two SMS-code calls,
 * payPurseSmsCode and getPurseSmsCode, carry @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PurseRecordIPresenter extends GHIPresenter {
    void initPurseStateBean(PurseStateBean purseStateBean);
    /**
     * payPurseSmsCode needs the SMS code; getPurseSmsCode takes no arguments.
     */
    @Background
    void payPurseSmsCode(String sms_code);
    @Background
    void getPurseSmsCode();
}
