/*
 * Presenter bound to GHMoneyFundDetailsIView that declares no members beyond what GHPresenter and
 * its interface supply.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.GHMoneyFundDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.GHMoneyFundDetailsIView;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class GHMoneyFundDetailsPresenter extends GHPresenter<GHMoneyFundDetailsIView> implements GHMoneyFundDetailsIPresenter {


}
