/*
 * One @Background call, smFundIdentityInfo, which takes a user name and an IDnumber string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundIdentityInfoIPresrnter extends GHIPresenter {
    @Background
    void smFundIdentityInfo(String userName, String IDnumber);
}
