/*
 * Decides when to show GestureLockActivity in login mode over the screen that is coming back.
 * control only sets the saved mark. show opens the lock when the screen matches showLockActivity,
 * or when the main timer has timed out and the mark is set, and first clears the name, the timer
 * and the mark. Nothing is shown unless the user is logged in and a lock is stored for their uid.
 */
package com.dalmenix.application.ghutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;

import org.apache.commons.lang.StringUtils;

/**
 * 手势密码的显示时机：应用从后台回来、或推送/链接打开的目标页面显示时，弹出解锁页面。
 */
public class GesturePasswordHelper {

    private static final GesturePasswordHelper instance = new GesturePasswordHelper();

    /**
     * 需要在其上弹出手势锁的页面类名（推送或链接打开的目标页），弹出后清空。
     */
    public String showLockActivity;

    private GesturePasswordHelper() {
    }

    public static GesturePasswordHelper getInstance() {
        return instance;
    }

    /**
     * 当前登录用户是否设置了手势密码。
     */
    private boolean hasLock() {
        return LocalContantsConfig.getIntance().isLogn && StringUtils.isNotEmpty(LocalUserBean.getIntance().uid)
                && LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) != null;
    }

    /**
     * 页面回到前台时调用：目标页面打开、或进入后台后 isShowLock 被置位时，弹出解锁页面（tag login）。
     */
    public void show(Activity activity) {
        // Skipping the lock screen itself keeps it from opening another copy over itself.
        if (activity == null || activity instanceof GestureLockActivity) {
            return;
        }
        if (!hasLock()) {
            // Cleared here so an old target name cannot trigger the lock after one is set later.
            showLockActivity = null;
            return;
        }
        // The whole class name is compared, so only that exact screen class matches.
        boolean isTarget = StringUtils.isNotEmpty(showLockActivity) && activity.getClass().getName().equals(showLockActivity);
        // Both are needed: the timeout alone only stops the timer below.
        boolean isBack = GHLockTimer.getInstance().isMainTimeout() && LocalLockBean.getIntance().isShowLock;
        if (isTarget || isBack) {
            // The state is cleared and committed before starting the lock, so the next screen's
            // show does not open it again.
            showLockActivity = null;
            GHLockTimer.getInstance().stopMainTimer();
            LocalLockBean.getIntance().isShowLock = false;
            LocalLockBean.getIntance().commit();
            Intent intent = new Intent(activity, GestureLockActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(GestureLockActivity.TAG, GestureLockActivity.LOGIN);
            intent.putExtras(bundle);
            // SINGLE_TOP reuses the lock screen if it is already on top instead of stacking a
            // second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else if (GHLockTimer.getInstance().isMainTimeout()) {
            GHLockTimer.getInstance().stopMainTimer();
        }
    }

    /**
     * 进入后台 5 秒后调用：设置了手势密码时，下次回到前台需要解锁。
     */
    public void control(Activity activity) {
        // Without a lock nothing changes, and an existing mark is not cleared here.
        if (hasLock()) {
            LocalLockBean.getIntance().isShowLock = true;
            LocalLockBean.getIntance().commit();
        }
    }
}
