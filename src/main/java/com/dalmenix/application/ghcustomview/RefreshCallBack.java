/*
 * Callback pair for refreshes from the left and right sides.
 */
package com.dalmenix.application.ghcustomview;

/**
 * 左右两侧刷新回调
 */
public interface RefreshCallBack {

    void onLeftRefreshing();

    void onRightRefreshing();

}
