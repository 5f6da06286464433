/*
 * Presenter contract for the main screen: @Background calls for profile, ad show, operation pop
 * and update, plus two unannotated calls.
 */
package com.dalmenix.application.ghactivityipresenter;

import android.app.Activity;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainNewIPresenter extends GHIPresenter {

    @Background
    void getProfileMine();

    @Background
    void getAdShow();

    @Background
    void getOperationPop();

    void changeInsuranceList();

    void getInformsHasRedDot();

    /**
     * This is the only method here that takes an Activity.
     */
    @Background
    void update(Activity context);

}
