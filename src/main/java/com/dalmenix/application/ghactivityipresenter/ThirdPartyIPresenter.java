package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ThirdPartyIPresenter extends GHIPresenter {
    void getThridData();
    /**
     * Takes code before kind; both are Strings, so a swap still compiles.
     */
    void bindWechat(String code, String kind);
    void unBindWechat(String kind);
}
