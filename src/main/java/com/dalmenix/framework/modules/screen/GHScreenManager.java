/*
 * Keeps a process-wide list of live activities, with the most recent at the end, which
 * currentActivity treats as the top. All list access is synchronized on the singleton, while
 * finish() is called only after the lock is released.
 */
package com.dalmenix.framework.modules.screen;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 屏幕返回栈。GHActivity 在 onCreate 时入栈，onDestroy 时出栈；栈顶为当前界面。
 * </pre>
 */
public final class GHScreenManager implements GHIScreenManager {
    private static final GHScreenManager instance = new GHScreenManager();

    private final List<FragmentActivity> activityStack = new ArrayList<>();

    private GHScreenManager() {
    }

    public static GHScreenManager getInstance() {
        return instance;
    }

    @Override
    public synchronized void pushActivity(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // Removing first keeps each activity in the list once and moves a re-pushed one to the
        // top.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * 移除并关闭该界面（已在关闭中或已销毁的界面只移除）
     */
    @Override
    public void popActivity(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activityStack.remove(activity);
        }
        // The guard avoids calling finish on an activity that is already closing or gone.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    @Override
    public synchronized FragmentActivity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * 关闭栈内最上面一个 cls 类界面之上的界面，它及其下面的界面（如主界面）留在栈中；栈内没有 cls 类界面时（如 null）全部关闭
     */
    @Override
    public void popAllActiviryExceptMain(Class cls) {
        // Scans bottom to top and clears the pending list at each cls match, so only activities
        // above the last match stay in it. For example, [Main, A, Main, B, C] with cls Main
        // finishes B and C. The match uses the exact class, so subclasses of cls are finished.
        List<FragmentActivity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (FragmentActivity activity : activityStack) {
                if (activity.getClass() != cls) {
                    toFinish.add(activity);
                } else {
                    toFinish.clear();
                }
            }
            activityStack.removeAll(toFinish);
        }
        for (FragmentActivity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
