/*
 * Presenter contract with two unannotated loads, both keyed by deal id.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ReinvestDetailIPresenter extends GHIPresenter {

    void getReinvestData(String dealId);

    void getReinvestRecomData(String dealId);
}
