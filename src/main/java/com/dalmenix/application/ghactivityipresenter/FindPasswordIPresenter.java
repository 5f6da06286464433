/*
 * Presenter contract whose @Background calls request an SMS code for a phone, and advance with two
 * values and a type.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FindPasswordIPresenter extends GHIPresenter {

    @Background
    void getSmsCode(String phone);

    @Background
    void next(String value, String value2, String type);
}
