/*
 * Records in a private preferences file when two timers were started, using
 * SystemClock.elapsedRealtime, and answers whether they are running or expired. The lock timer
 * counts as timed out once more than 25 seconds pass between startTimer and isTimeout. The main
 * timer only reports whether it has been started. Stopping either one writes -1, which is also the
 * default every read uses, so -1 marks "not running".
 */
package com.dalmenix.application.ghutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.dalmenix.application.GHApplication;
import com.dalmenix.framework.common.log.L;

public class GHLockTimer {


    private volatile static GHLockTimer instance = null;

    private GHLockTimer() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static GHLockTimer getInstance() {
        if (instance == null) {
            instance = new GHLockTimer();
        }
        return instance;
    }

    private static final String BACK_TIME_KEY = "turnBackgroundTime";
    private static final String BACK_TIME_KEY2 = "turnBackgroundTime2";

    private static final String TIMER_KEY = "timer";

    /**
     * Opened when the instance is constructed, so GHApplication.appContext must be set before the
     * first getInstance call.
     */
    private SharedPreferences timer = GHApplication.appContext.getSharedPreferences(TIMER_KEY, Context.MODE_PRIVATE);


    /**
     * 启动 锁屏 计时器
     */
    public synchronized void startTimer() {
        L.i("startTimer   start");
        // apply writes to storage in the background, but the new value is visible to the next read
        // at once.
        timer.edit()
                .putLong(BACK_TIME_KEY, SystemClock.elapsedRealtime())
                .apply();
    }

    /**
     * 启动 自动登录 计时器
     */
    public synchronized void startMainTimer() {
        L.i("startMainTimer   start");
        timer.edit()
                .putLong(BACK_TIME_KEY2, SystemClock.elapsedRealtime())
                .apply();
    }

    /**
     * 停止 锁屏 计时
     */
    public synchronized void stopTimer() {
        L.i("startTimer stopTimer timerTask");
        timer.edit()
                .putLong(BACK_TIME_KEY, -1)
                .apply();
    }


    /**
     * 停止 自动登录 计时
     */
    public synchronized void stopMainTimer() {
        L.i("startMainTimer stopTimer timerTask");
        timer.edit()
                .putLong(BACK_TIME_KEY2, -1)
                .apply();
    }


    /**
     * 计时是否超时
     */
    public synchronized boolean isTimeout() {
        long timerKey = timer.getLong(BACK_TIME_KEY, -1);
        L.i("isTimeout");
        // Never started or stopped both read as -1, which never counts as a timeout.
        if (timerKey == -1) {
            return false;
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long diff = elapsedRealtime - timerKey;
            L.i("isTimeout diff = " + diff);
            // Started at 100000 ms and checked at 126000 ms gives a diff of 26000, which is over
            // 25000 and so returns true; a diff of exactly 25000 still returns false.
            return diff > 25000L;
        }
    }


    /**
     * 自动登录计时是否已启动
     */
    public synchronized boolean isMainTimeout() {
        long t2 = timer.getLong(BACK_TIME_KEY2, -1);
        L.i("isMainTimeout =" + t2);
        // There is no time limit here: any recorded start, however recent, returns true.
        return t2 != -1;
    }
}
