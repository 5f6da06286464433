/*
 * Three no-argument calls; getProfileMine and getGroupService carry @Background, and getAsset does
 * not.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MineFragmentIPresenter  extends GHIPresenter {
    void getAsset();
    @Background
    void getProfileMine();
    @Background
    void getGroupService();
}
