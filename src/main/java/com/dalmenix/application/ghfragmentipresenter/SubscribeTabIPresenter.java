/*
 * Two @Background calls: getTabCategory, and getTabList, which takes an int page.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SubscribeTabIPresenter extends GHIPresenter {
    @Background
    void getTabCategory();
    @Background
    void getTabList(int page);
}
