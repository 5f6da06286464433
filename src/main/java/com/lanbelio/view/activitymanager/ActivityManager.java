/*
 * A process-wide registry of activities in push order, reached through a lazily created singleton.
 * Activities are added by pushActivity and leave the list only through removeActivity. The finish
 * methods call finish() but leave entries in place, so callers must also remove finished
 * activities. Reads work on a copy of the list taken while holding its lock.
 */
package com.lanbelio.view.activitymanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    private static ActivityManager inst;

    /**
     * Null until the first push. Every reader treats null the same as an empty list.
     */
    private List<Activity> mActivitys;

    public static ActivityManager getInstance() {
        if (inst == null) {
            inst = new ActivityManager();
        }
        return inst;
    }

    /**
     * 推送Activity到栈顶
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        mActivitys.add(activity);
    }

    /**
     * 结束activity
     *
     * @param step 结束几个
     */
    public void finishActivityByStep(int step) {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            List<Activity> list;
            synchronized (mActivitys) {
                list = new ArrayList<Activity>(mActivitys);
            }

            // A step that is zero, negative or too large finishes every activity except the first
            // one pushed. Otherwise the last step entries are finished. With four entries, step 2
            // finishes indices 2 and 3, while step 0 or step 9 finishes indices 1 to 3.
            if (step <= 0 || step >= list.size()) {
                for (int i = 1; i < list.size(); i++) {
                    Activity activity = list.get(i);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } else {
                if (step > 0) {
                    for (int i = list.size() - step; i < list.size(); i++) {
                        Activity activity = list.get(i);
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }

        }
    }

    /**
     * 结束Activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        // Finishes the activity without removing it. The registry must be non-empty, even if this
        // activity was never pushed.
        if (mActivitys != null && !mActivitys.isEmpty() && activity != null) {
            activity.finish();
        }
    }

    /**
     * 获取当前的Activity（堆栈中最后一个压入的）
     *
     * @return
     */
    public Activity getCurrentActivity() {
        if (mActivitys == null) {
            return null;
        }
        List<Activity> list;
        synchronized (mActivitys) {
            list = new ArrayList<Activity>(mActivitys);
        }
        if (list.size() > 0) {
            // The last entry pushed is the current one. An empty or never-created list gives null.
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * 移除某个activity
     * ps:注意增加对null值的判断
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (mActivitys != null && !mActivitys.isEmpty() && activity != null) {
            mActivitys.remove(activity);
        }
    }

    /**
     * 判断当前的Activity栈内是否为空
     *
     * @return
     */
    public boolean isEmpty() {
        return mActivitys == null || mActivitys.isEmpty();
    }
}
