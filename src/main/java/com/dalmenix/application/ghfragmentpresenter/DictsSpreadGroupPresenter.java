/*
 * Presenter for the spread dictionary group view that adds nothing to the GHPresenter base beyond
 * binding its view and presenter interfaces.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghfragmentipresenter.DictsSpreadGroupIPresenter;
import com.dalmenix.application.ghfragmentiview.DictsSpreadGroupIView;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class DictsSpreadGroupPresenter extends GHPresenter<DictsSpreadGroupIView> implements DictsSpreadGroupIPresenter {
}
