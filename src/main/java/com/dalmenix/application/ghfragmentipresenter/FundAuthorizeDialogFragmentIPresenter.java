/*
 * Presenter for the fund authorization dialog; its single fundAuthorize call is marked
 * @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundAuthorizeDialogFragmentIPresenter extends GHIPresenter {
    @Background
    void fundAuthorize();
}
