/*
 * Presenter for the fund dynamic detail view that adds no behaviour beyond the base GHPresenter.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.FundDynamicDetailIPresenter;
import com.dalmenix.application.ghactivityiview.FundDynamicDetailIView;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class FundDynamicDetailPresenter extends GHPresenter<FundDynamicDetailIView> implements FundDynamicDetailIPresenter {

}
