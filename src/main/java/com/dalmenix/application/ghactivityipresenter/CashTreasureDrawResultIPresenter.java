/*
 * Presenter contract that adds no methods of its own to GHIPresenter.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface CashTreasureDrawResultIPresenter extends GHIPresenter {
}
