package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ProductDescripitionSaveIPresenter extends GHIPresenter {
    @Background
    void getProduct(String productId);
    /**
     * getProduct takes a productId and getDueDate a due date; getEsgin takes none.
     */
    @Background
    void getDueDate(String due_date);
    @Background
    void getEsgin();
}
