/*
 * Presenter contract that overloads revokeSms; the second form adds an isSuper flag to the
 * transaction record.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundRevokeIPresenter extends GHIPresenter {

    void revokeSms(SMFundTransactionRecordBean data);

    void revokeSms(SMFundTransactionRecordBean data,boolean isSuper);
}
