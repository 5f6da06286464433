/*
 * getProducts and showSellOutProduct carry @Background, and showSellOutProduct takes a show flag;
 * showAllProduct is unannotated.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainProductsFragmentIPresenter  extends GHIPresenter {
    @Background
    void getProducts();
    @Background
    void showSellOutProduct(boolean show);
    void showAllProduct();
}
