/*
 * Presenter contract for choosing an investment term: a product is loaded first, a term is picked,
 * its due date is fetched, and then the flow continues.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ChooseDateIPresenter extends GHIPresenter {
    void initProduct(ProductBeanApp productBeanApp);
    void chooseDate();
    void goNext();
    @Background
    void getDueDate(String valueDateStr);
}
