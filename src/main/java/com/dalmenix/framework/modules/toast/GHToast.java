/*
 * Shows toast messages from any thread, keeping one shared Toast so a new message replaces the old
 * one. The text-only and gravity variants cancel the previous toast and create a fresh long one.
 * The duration variant reuses the toast and, by reflection on its internal mTN object and that
 * object's show and hide methods, keeps it up for a chosen number of seconds until hideRunnable
 * fires. Off the main thread the work goes through GHHelper.getMainLooper(); the show paths lock
 * synObj, while showToast and hide lock the class.
 */
package com.dalmenix.framework.modules.toast;

import android.os.Looper;
import android.widget.Toast;

import com.dalmenix.framework.mvp.presenter.GHHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GHToast {


    /**
     * Guards the shared toast on the public show paths; this is a different lock from the class
     * lock held by showToast and hide.
     */
    private static Object synObj = new Object();
    private static Method show;
    private static Method hide;
    /**
     * True between a reflective show and its hide; while true, showToast only swaps the text.
     */
    private static boolean isShow = false;
    /**
     * Internal TN object read by initTN; left unchanged if that reflection fails.
     */
    private static Object mTN;
    private static Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };


    /**
     * Single shared toast, volatile so every thread sees the latest reference.
     */
    public volatile static Toast toast;

    public static void show(final String msg) {
        // Off the main thread the same steps are wrapped in a runnable, with msg captured, and
        // handed to GHHelper.getMainLooper().
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {

            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (synObj) {
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });

        } else {
            synchronized (synObj) {
                // Cancelling first makes a quick second call replace the first message instead of
                // waiting behind it.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    public static void show(final String msg, final int gravity, final int xOffset, final int yOffset) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {

            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (synObj) {
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
                        toast.setGravity(gravity, xOffset, yOffset);
                        toast.show();
                    }
                }
            });

        } else {
            synchronized (synObj) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            }
        }
    }

    /***
     *
     * @param msg text to show
     * @param duration display time in seconds
     */

    public static void show(final String msg, final int duration) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {

            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (synObj) {
                        // Created only once, with empty text, and then reused; showToast sets the
                        // real text.
                        if (toast == null) {
                            toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), "", Toast.LENGTH_LONG);
                        }
                        // Reflection is redone on every call, so mTN and the cached methods always
                        // follow the current toast.
                        initTN();
                        showToast(msg, duration);
                    }
                }
            });

        } else {
            synchronized (synObj) {
                if (toast == null) {
                    toast = Toast.makeText(GHHelper.getInstance().getApplicationContext(), "", Toast.LENGTH_LONG);
                }
                initTN();
                showToast(msg, duration);
            }
        }
    }

    private synchronized static void showToast(String msg, int duration) {
        toast.setText(msg);
        // A repeat call while shown only changes the text and does not move the pending hide: show
        // for 5 s, call again at 4 s, and it still hides at 5 s.
        if (isShow) {
            //Toast is showing
            //reduce Toast 's view anim
            return;
        }
        try {
            Field tnNextView = mTN.getClass().getDeclaredField("mNextView");
            tnNextView.setAccessible(true);
            tnNextView.set(mTN, toast.getView());
            show.invoke(mTN);
            isShow = true;
            // The delay is in milliseconds: duration 3 gives 3000, and duration 0 posts the hide
            // at once.
            toast.getView().postDelayed(hideRunnable, duration * 1000);
        } catch (Exception e) {
            //some device can not use TN ,use system's Toast
            try {
                // Reached when any reflective step throws, including a null mTN, show or hide
                // after initTN failed; falls back to an ordinary long toast.
                toast.show();
            } catch (Exception e1) {
                //can't show
            }
        }
    }

    public synchronized static void hide() {
        if (!isShow) {
            return;
        }
        try {
            hide.invoke(mTN);
        } catch (Exception e) {
            //device can't use hide
        }
        // Cleared even when hide failed, so the next showToast tries a fresh reflective show.
        isShow = false;
    }

    private static void initTN() {
        // must hook the mTN
        Field tnField = null;
        try {
            tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            mTN = tnField.get(toast);
            // hide and show is tn's method
            // make sure hide and show Method
            show = mTN.getClass().getMethod("show");
            hide = mTN.getClass().getMethod("hide");
        } catch (Exception e) {
            // Errors are only printed here; showToast and hide catch the null or stale reflection
            // that results.
            e.printStackTrace();
        }
    }

}
