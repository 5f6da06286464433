/*
 * Presenter contract with @Background calls that load a product by code and type, and a due date
 * from a date string.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ProductDescriptionIPresenter extends GHIPresenter {

    @Background
    void getProduct(String productCode, String productType);

    @Background
    void getDueDate(String date);
}
