/*
 * Dictionary group presenter with a group fetch and a reading-dictionary fetch.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface DictsGroupIPresenter extends GHIPresenter {
    void getDictsGroup();

    //读字典数据
    void getReadingDicts();
}
