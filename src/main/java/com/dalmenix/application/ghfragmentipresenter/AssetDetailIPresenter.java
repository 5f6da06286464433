/*
 * Asset detail presenter with a cache read and a fetch that takes a MyAssertBean. Neither call is
 * marked @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.MyAssertBean;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AssetDetailIPresenter extends GHIPresenter {

    void getCacheData();
    void getMineAssets(MyAssertBean bean);

}
