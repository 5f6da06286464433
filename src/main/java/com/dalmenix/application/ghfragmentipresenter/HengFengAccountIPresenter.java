/*
 * Presenter contract of two argument-free methods, both tagged @Background, neither returning a
 * value.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengAccountIPresenter extends GHIPresenter{

    @Background
    void getMineBalance();

    @Background
    void getHengFengProduct();

}
