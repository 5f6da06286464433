package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ProductDescripitionSaveIPresenter extends GHIPresenter {
    @Background
    void getProduct(String productId);
    /**
     * getProduct and getDueDate both take a productId; getEsgin takes none.
     */
    @Background
    void getDueDate(String productId);
    @Background
    void getEsgin();
}
