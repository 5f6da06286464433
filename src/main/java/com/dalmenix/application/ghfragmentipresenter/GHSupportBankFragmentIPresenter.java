package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHSupportBankFragmentIPresenter extends GHIPresenter {
    /**
     * getSupportBank takes the business code as a String and carries the Background marker.
     */
    @Background
    void getSupportBank(String code);
}
