/*
 * Presenter contract for spread dictionary groups; it adds no methods of its own.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface DictsSpreadGroupIPresenter extends GHIPresenter {
}
