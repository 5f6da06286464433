package com.dalmenix.framework.modules.screen;

import android.support.v4.app.FragmentActivity;

/**
 * <pre>
 *     desc   : 屏幕返回栈
 * </pre>
 */
public interface GHIScreenManager {

    /**
     * 添加入栈
     * push
     */
    void pushActivity(FragmentActivity activity);

    /**
     * 移除
     */
    void  popActivity(FragmentActivity activity);

    /**
     * 获取最新的activity
     */
    FragmentActivity currentActivity();

    /**
     * 关闭所有activity除了主界面
     */
    void popAllActiviryExceptMain(Class cls);
}
