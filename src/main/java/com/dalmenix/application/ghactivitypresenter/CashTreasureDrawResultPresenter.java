/*
 * Binds a CashTreasureDrawResultIView to the GHPresenter base and its result interface, adding no
 * fields or methods.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.CashTreasureDrawResultIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureDrawResultIView;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class CashTreasureDrawResultPresenter extends GHPresenter<CashTreasureDrawResultIView> implements CashTreasureDrawResultIPresenter {


}
