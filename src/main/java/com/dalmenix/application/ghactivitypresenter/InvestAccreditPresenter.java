/*
 * Presenter with no members of its own; it only joins InvestAccreditIPresenter to an
 * unparameterised GHPresenter.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.InvestAccreditIPresenter;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class InvestAccreditPresenter extends GHPresenter implements InvestAccreditIPresenter {
}
