/*
 * Adds action-bar hooks to the activity contract: layout id, setup and title.
 */
package com.dalmenix.framework.mvp;

/**
 * 带有ActionBar的Activity依赖这个接口
 */
public interface GHIViewABActivity extends GHIViewActivity {
    int actionBarLayoutID();

    void initActionBar();

    void setActionbarTitle(Object mode, int screen);

}
