/*
 * Presenter contract of four argument-free @Background methods and one untagged goInvite, all
 * returning void.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainMineFragmentIPresenter extends GHIPresenter{
    @Background
    void getAsset();

    @Background
    void getInsSwitch();

    @Background
    void getIns();

    @Background
    void getServices();

    void goInvite();
}
