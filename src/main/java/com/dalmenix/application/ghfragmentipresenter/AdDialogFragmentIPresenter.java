/*
 * Ad dialog presenter contract: onClickAd receives the clicked ad's id as a string and is marked
 * @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AdDialogFragmentIPresenter extends GHIPresenter {
    @Background
    void onClickAd(String id);
}
