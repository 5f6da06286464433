/*
 * Presenter contract of one argument-free @Background method and one untagged method,
 * forciblyCloseDialog.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RedIPresenter  extends GHIPresenter {

    @Background
    void getRed();

    void forciblyCloseDialog();
}
