package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface NewsIPresenter extends GHIPresenter {
    void getNews();
    /**
     * Only getFinanceDynamics takes an ignoreError flag, and none of these are marked Background.
     */
    void getFinanceDynamics(boolean ignoreError);
    void setInformsRead(String message_type);
    void setAdvertsMark(String advertId);
}
