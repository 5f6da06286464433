/*
 * getSxbAsset carries @Background; goBuy and move are unannotated, and none of the three takes
 * arguments.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MineSxbFragmentIPresenter extends GHIPresenter {
    @Background
    void getSxbAsset();
    void goBuy();
    void move();
}
