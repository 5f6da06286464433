/*
 * Passes the entered numeric transaction password unchanged to the view's onChecked; the presenter
 * itself makes no check and no request.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghfragmentipresenter.NewTransactionPasswordIPresenter;
import com.dalmenix.application.ghfragmentiview.NewTransactionPasswordIView;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class NewTransactionPasswordPresenter extends GHPresenter<NewTransactionPasswordIView> implements NewTransactionPasswordIPresenter {
    @Background
    @Override
    public void checkNumberPassword(String password) {
        getView().onChecked(password);
    }
}
