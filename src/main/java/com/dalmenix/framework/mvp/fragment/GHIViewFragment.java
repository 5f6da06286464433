package com.dalmenix.framework.mvp.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalmenix.framework.mvp.GHIView;

/**
 * <pre>
 *     desc   : Fragment 依赖这个接口
 * </pre>
 */
public interface GHIViewFragment extends GHIView {
    /**
     * true：布局带状态页（加载中、内容、空、错误、网络错误），由 initLayout 构造；
     * false：只有内容布局，由 initNotState 构造
     */
    boolean fragmentState();

    void initLayout(LayoutInflater inflater, ViewGroup container);

    void initNotState(LayoutInflater inflater, ViewGroup container);

    /**
     * 状态页布局，返回 0 时使用所在 Activity 的布局
     */
    int fragmentLoadingLayout();

    int fragmentEmptyLayout();

    int fragmentErrorLayout();

    int fragmentNetErrorLayout();

    String initTag();
}
