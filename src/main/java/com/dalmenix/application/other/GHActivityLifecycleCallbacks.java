/*
 * Tracks whether the app is in the foreground and drives the gesture-password lock. Resume sets
 * the flag, records the activity in GHApplication.currentActivity and calls
 * GesturePasswordHelper.show for every activity except AdvertisementActivity. Pause clears the
 * flag and schedules a check five seconds later. If no resume has set the flag by then, the check
 * passes the paused activity to GesturePasswordHelper.control and starts GHLockTimer's main timer.
 */
package com.dalmenix.application.other;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghutils.GHLockTimer;
import com.dalmenix.application.ghutils.GesturePasswordHelper;
import com.dalmenix.framework.common.log.L;

public class GHActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = Context.class.getName();

    private boolean foreground;
    /**
     * With no Looper argument it binds to the looper of the constructing thread, which must have
     * one; the delayed check runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = true;
        GHApplication.currentActivity = activity;
        if (!(activity instanceof AdvertisementActivity)) {
            GesturePasswordHelper.getInstance().show(activity);
        }
        L.i("wang--------------------------" + activity.getClass());

    }

    @Override
    public void onActivityPaused(final Activity activity) {
        L.i("wang;;;;;;;;;;;;;;;;;;;;;;;;;;;" + activity.getClass());
        foreground = false;

        // 暂停 5 秒后仍未回到前台，视为进入后台
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!foreground) {
                    // Only the check posted by the latest pause is pending, so locking runs once
                    // per departure.
                    Log.i(TAG, "went background");
                    GesturePasswordHelper.getInstance().control(activity);
                    GHLockTimer.getInstance().startMainTimer();
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, 5000);

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When one activity replaces another, the new one resumes before the old one is destroyed;
        // the identity check keeps that newer reference from being wiped.
        if (GHApplication.currentActivity == activity) {
            GHApplication.currentActivity = null;
        }
    }

    public boolean isForeground() {
        return foreground;
    }
}
