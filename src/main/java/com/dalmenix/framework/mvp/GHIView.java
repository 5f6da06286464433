package com.dalmenix.framework.mvp;

import android.os.Bundle;

/**
 * <pre>
 *     desc   : 所有界面（Activity、Fragment、DialogFragment）共有的接口，Presenter 通过 getView() 调用。
 * </pre>
 */
public interface GHIView {
    /**
     * 内容布局 id，0 表示没有（只有 android.R.id.custom 容器）
     */
    int layoutId();

    /**
     * 布局注入完成后初始化数据
     */
    void initData(Bundle savedInstanceState);

    /**
     * 是否注册 EventBus（界面中有 onEvent 方法时返回 true）
     */
    boolean isOpenEventBus();

    /**
     * 状态切换：加载中、内容、空、错误、网络错误
     */
    void showLoading();

    void showContent();

    void showEmpty();

    void showError();

    void showNetError();

    /**
     * 关闭界面（Fragment 关闭其所在的 Activity）
     */
    void activityFinish();

    void intent2Activity(Class clazz);

    void intent2Activity(Class clazz, Bundle bundle);

    void intent2Activity(Class clazz, int requestCode);

    void intent2Activity(Class clazz, Bundle bundle, int requestCode);
}
