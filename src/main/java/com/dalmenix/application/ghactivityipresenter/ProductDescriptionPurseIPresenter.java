/*
 * Presenter contract that overloads one @Background method, getDashBoard, with and without a
 * product code.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ProductDescriptionPurseIPresenter extends GHIPresenter {

    @Background
    void getDashBoard(String productCode);

    @Background
    void getDashBoard();
}
