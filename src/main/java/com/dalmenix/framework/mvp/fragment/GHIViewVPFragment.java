/*
 * Hooks for pager pages: a restart callback with an int code, two delayed-data methods and an
 * action-bar update.
 */
package com.dalmenix.framework.mvp.fragment;

/**
 * viewPager 添加主页的fragment依赖这个接口
 */
public interface GHIViewVPFragment extends GHIViewFragment {
    public void onFragmentRestart(int fragmentCode);

    public void initDelayedData();
    public void isDelayedData();
    public void updateActionBar();
}
