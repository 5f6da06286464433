/*
 * Supplies the view and lifecycle callbacks for a RefreshHeader. getView inflates
 * every_day_card_header with attachToRoot false, using parent only for layout params, so the
 * caller must add the returned view itself. None of the callbacks change that view, so it stays
 * the same while dragging and refreshing.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratalio.app.R;

public class SimpleRefreshFooter implements RefreshHeader {
    private final Context context;

    public SimpleRefreshFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        // 初始化 View
        return LayoutInflater.from(context).inflate(R.layout.every_day_card_header, parent, false);
    }

    @Override
    public void onStart(int headerHeight, View headerView) {
        // 开始滑动时调用
    }

    @Override
    public void onDragging(float dragDistance, float percent, View headerView) {
        // 拖拽时调用
        String.valueOf(percent);
    }

    @Override
    public void onReadyToRelease(View headerView) {
        // 松开手指可以刷新时调用
    }

    @Override
    public void onRefreshing(View headerView) {
        // 刷新时调用
    }
}
