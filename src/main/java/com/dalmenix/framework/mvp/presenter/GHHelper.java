/*
 * A static access point that keeps the application object once, so that resources can be read
 * through it. It also hands out shared managers, such as the REST builder, screen, thread pool,
 * downloader and image loaders. with() must run before any resource getter, getPicassoHelper or
 * anything else that goes through getInstance, or those calls meet a null application. eventPost
 * checks which thread the caller is on before posting to EventBus. The intentTo overloads start
 * activities from the screen manager's current activity and do nothing when there is none.
 */
package com.dalmenix.framework.mvp.presenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.framework.BaseApplication;
import com.dalmenix.framework.common.utils.looper.SynchronousExecutor;
import com.dalmenix.framework.modules.download.GHDownloadManager;
import com.dalmenix.framework.modules.http.GHRestAdapter;
import com.dalmenix.framework.modules.screen.GHIScreenManager;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.modules.threadpool.GHThreadPoolManager;
import com.picture.gilde.GlideTools;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class GHHelper {
    /**
     * One builder is created when the class loads and shared by every caller of getGHRestBuilder,
     * so settings one caller puts on it are seen by all later callers.
     */
    private static final GHRestAdapter.Builder ghRestAdapterBuilder = new GHRestAdapter.Builder();
    /**
     * This is null until with() stores a value. volatile makes the reference written inside the
     * synchronized block in with() visible to threads that read it without the lock.
     */
    private static volatile BaseApplication mApplication;

    public static BaseApplication getInstance() {
        return mApplication;
    }

    /**
     * This and the three getters after it go through getInstance(), so calling them before with()
     * throws a NullPointerException.
     */
    public static int getColor(@ColorRes int resId) {
        return getInstance().getResources().getColor(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return getInstance().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getInstance().getResources().getDrawable(resId);
    }

    public static String getString(@StringRes int resId) {
        return getInstance().getResources().getString(resId);
    }

    /**
     * Sets the application once; later calls are ignored.
     *
     * @param application BaseApplication
     */
    public static void with(BaseApplication application) {
        // This is double-checked locking: the outer check skips the lock once a value is set, and
        // the inner one stops two racing threads from both assigning, so the first thread to take
        // the lock wins. Passing null leaves the field null, so a later call can still set it.
        if (mApplication == null) {
            synchronized (GHHelper.class) {
                if (mApplication == null)
                    mApplication = application;
            }
        }
    }

    /**
     * return the init build.
     *
     * @return GHRestAdapterBuilder
     */
    public static final GHRestAdapter.Builder getGHRestBuilder() {
        return ghRestAdapterBuilder;
    }

    /**
     * return the screenManager.
     *
     * @return GHScreenManager
     */
    public static final GHIScreenManager getScreenHelper() {
        return GHScreenManager.getInstance();
    }


    /**
     * return the threadPoolManager.
     *
     * @return ThreadPoolManager
     */
    public static final GHThreadPoolManager getThreadPoolHelper() {
        return GHThreadPoolManager.getIntance();
    }

    /**
     * UI线程操作
     *
     * @return SynchronousExecutor
     */
    public static final SynchronousExecutor getMainLooper() {
        return SynchronousExecutor.getInstace();
    }


    /**
     * return the Downloader.
     *
     * @return GHDownloadManager
     */
    public static final GHDownloadManager getDownloader() {
        return GHDownloadManager.getInstance();
    }

    /**
     * return the {@link GlideTools}
     */
    public static final GlideTools getGlideHelper() {
        return GlideTools.getInstance();
    }

    /**
     * return the {@link Picasso} of the application.
     */
    public static final Picasso getPicassoHelper() {
        // Uses the stored application as the context, so with() must have run first.
        return Picasso.with(getInstance());
    }

    /**
     * @param object to post
     */
    public static void eventPost(final Object object) {
        // Compares the main looper's thread with the calling thread. From any other thread the
        // post is wrapped in a Runnable and given to the executor from getMainLooper(), so it
        // happens when that task runs. On the main thread it posts at once.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // UI线程执行
            getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    // object must be final so the anonymous Runnable can capture it.
                    EventBus.getDefault().post(object);
                }
            });
        } else {
            EventBus.getDefault().post(object);
        }
    }

    /**
     * @param targetClass activity class to start
     */
    public static final void intentTo(Class targetClass) {
        // The current activity is asked for again at each use rather than kept in a local. When
        // there is no current activity, the call is dropped without any signal to the caller.
        if (GHHelper.getScreenHelper() != null && GHHelper.getScreenHelper().currentActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(GHHelper.getScreenHelper().currentActivity(), targetClass);
            GHHelper.getScreenHelper().currentActivity().startActivity(intent);
        }

    }

    public static final void intentTo(Class targetClass, Bundle bundle) {
        if (GHHelper.getScreenHelper() != null && GHHelper.getScreenHelper().currentActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(GHHelper.getScreenHelper().currentActivity(), targetClass);
            intent.putExtras(bundle);
            GHHelper.getScreenHelper().currentActivity().startActivity(intent);
        }


    }

    public static final void intentTo(Class targetClass, int requestCode) {
        if (GHHelper.getScreenHelper() != null && GHHelper.getScreenHelper().currentActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(GHHelper.getScreenHelper().currentActivity(), targetClass);
            // The result comes back to the current activity's onActivityResult with this
            // requestCode.
            GHHelper.getScreenHelper().currentActivity().startActivityForResult(intent, requestCode);
        }

    }

    public static final void intentTo(Class targetClass, Bundle bundle, int requestCode) {
        if (GHHelper.getScreenHelper() != null && GHHelper.getScreenHelper().currentActivity() != null) {
            Intent intent = new Intent();
            intent.setClass(GHHelper.getScreenHelper().currentActivity(), targetClass);
            intent.putExtras(bundle);
            GHHelper.getScreenHelper().currentActivity().startActivityForResult(intent, requestCode);
        }

    }

    public static boolean isLogin() {
        // Reads the public isLogn field of the config singleton directly, with no locking.
        return LocalContantsConfig.getIntance().isLogn;
    }

}
