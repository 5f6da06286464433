/*
 * Presenter contract pairing a @Background open-door ad request with a click handler keyed by a
 * string id.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AdertsActivityIPresenter extends GHIPresenter {

    @Background
    void getOpenDoorAdShow();

    void onClickAd(String id);

}
