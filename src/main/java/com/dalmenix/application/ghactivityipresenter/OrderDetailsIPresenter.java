/*
 * Presenter contract with one @Background call that loads order data by vendor and uuid.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface OrderDetailsIPresenter extends GHIPresenter {

    @Background
    void getOrderData(String vendor, String uuid);
}
