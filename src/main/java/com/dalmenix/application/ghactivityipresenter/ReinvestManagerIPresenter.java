/*
 * Presenter contract whose unannotated calls list reinvest configs by deal id and save a chosen
 * config.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ReinvestManagerIPresenter extends GHIPresenter {

    void getReinvestConfigList(String dealId);

    void reinvestSave(String dealId, String productConfigId);
}
