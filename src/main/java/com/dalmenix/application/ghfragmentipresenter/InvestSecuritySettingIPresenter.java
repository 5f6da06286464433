package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface InvestSecuritySettingIPresenter extends GHIPresenter {
    /**
     * getTodoList takes an item name and returns void.
     */
    void getTodoList(String itemName);
}
