package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface InvestSecuritySettingIPresenter extends GHIPresenter {
    /**
     * getTodoList takes a product id and returns void.
     */
    void getTodoList(String productId);
}
