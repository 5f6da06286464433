/*
 * Presenter contract that fetches one dictionary card by its key string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface DictsDetailIPresenter extends GHIPresenter {
    void getDictCard(String key);
}
