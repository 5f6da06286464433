package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ThirdPartyIPresenter extends GHIPresenter {
    void getThridData();
    /**
     * Takes code before appId; both are Strings, so a swap still compiles.
     */
    void bindWechat(String code, String appId);
    void unBindWechat(String softCookie);
}
