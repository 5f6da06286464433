package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ReinvestManagerIPresenter extends GHIPresenter {

    void getReinvestConfigList(String productCode);

    void reinvestSave(String orderNo, String orderCode);
}
