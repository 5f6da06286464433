package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface NewsIPresenter extends GHIPresenter {
    void getNews();
    /**
     * Only getFinanceDynamics takes an isRefresh flag, and none of these are marked Background.
     */
    void getFinanceDynamics(boolean isRefresh);
    void setInformsRead(String informId);
    void setAdvertsMark(String advertId);
}
