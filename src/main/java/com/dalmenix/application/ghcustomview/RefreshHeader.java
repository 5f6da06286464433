/*
 * Refresh header contract: getView supplies the header view, and the other methods receive a load
 * layout with refresh height or drag fractions.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Des:刷新头部接口
 */
public interface RefreshHeader {

    View getView(ViewGroup parent);

    void onStart(int toRefreshHeight, View loadLayout);

    void onDragging(float fraction, float reachRatio, View loadLayout);

    void onReadyToRelease(View loadLayout);

    void onRefreshing(View loadLayout);

}
