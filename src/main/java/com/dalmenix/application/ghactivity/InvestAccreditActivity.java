/*
 * Declares an activity bound to InvestAccreditPresenter through the @Presenter annotation;
 * actionBarLayoutID returns 0 instead of a layout resource id, and it overrides nothing else.
 */
package com.dalmenix.application.ghactivity;

import com.dalmenix.application.ghactivityipresenter.InvestAccreditIPresenter;
import com.dalmenix.application.ghactivitypresenter.InvestAccreditPresenter;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;

@Presenter(InvestAccreditPresenter.class)
public class InvestAccreditActivity extends GHABActivity<InvestAccreditIPresenter> {
    @Override
    public int actionBarLayoutID() {
        return 0;
    }
}
