/*
 * Watches the media store for image changes and, when a freshly added image shows up while the
 * user is logged in and the app is in the foreground, pops up a screenshot dialog for it. onChange
 * keeps only URIs under the external images content URI, queries them newest first and hands the
 * cursor, positioned on its first row, to screenshot. screenshot runs cheap checks first: the
 * login flag, the gesture-lock tag, an already visible dialog, a ten-second age window and the
 * foreground state. It then waits 600 ms on a worker thread and posts to the main thread, which
 * checks again before showing the dialog.
 */
package com.dalmenix.application.other;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.ScreenshotDialogFragment;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;

public class ImgContentObserver extends ContentObserver {

    private static volatile ImgContentObserver imgContentObserver;

    private static final String EXTERNAL_CONTENT_URI_MATCHER = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    private static final String[]                PROJECTION                     = new String[]{
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };
    private static final String                  SORT_ORDER                     = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
    private static final long                    DEFAULT_DETECT_SCREENSHOT_SECONDS = 10;
    ScreenshotDialogFragment screenshotDialogFragment;

    private ImgContentObserver(Handler handler) {
        super(handler);
    }

    /**
     * Lazily creates the single observer with a null Handler, so change callbacks are not posted
     * to any particular looper.
     */
    public static ImgContentObserver getInstance() {
        if (imgContentObserver == null) {
            imgContentObserver = new ImgContentObserver(null);
        }
        return imgContentObserver;
    }

    @Override
    public boolean deliverSelfNotifications() {
        L.i("ImgContentObserver-deliverSelfNotifications");
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Cursor cursor = null;
        L.i("ImgContentObserver onChange " + uri.toString());
        // The prefix test accepts both the images collection URI and item URIs beneath it.
        if (uri.toString().startsWith(EXTERNAL_CONTENT_URI_MATCHER)) {
            try {
                // With DATE_ADDED DESC the first row is the newest image whenever the URI names
                // the whole collection.
                cursor = GHHelper.getInstance().getContentResolver().query(uri, PROJECTION, null, null, SORT_ORDER);
                if (cursor != null && cursor.moveToFirst()) {
                    screenshot(cursor);
                }
            } catch (Exception e) {
                // Failures from the query or from screenshot are logged and dropped, and finally
                // still closes the cursor.
                L.e("ImgContentObserver open cursor fail");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        super.onChange(selfChange, uri);
    }

    /**
     * Once set to true by the posted runnable, later posts return without showing a dialog.
     */
    public static boolean isShow = false;

    /**
     * 新图片刚添加且应用在前台时，弹出截图对话框
     */
    public void screenshot(Cursor cursor) {
        // The activity is captured now and reused after the delay to obtain the fragment manager.
        FragmentActivity activity = GHHelper.getScreenHelper().currentActivity();
        if (!LocalContantsConfig.getIntance().isLogn) {
            return;
        }
        if (activity instanceof GestureLockActivity) {
            // A gesture-lock screen tagged "login" suppresses the dialog.
            if ("login".equals(((GestureLockActivity) activity).getTag())) {
                return;
            }
        }
        if (screenshotDialogFragment != null && screenshotDialogFragment.getDialog() != null && screenshotDialogFragment.getDialog().isShowing()) {
            return;
        }
        final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
        long currentTime = System.currentTimeMillis() / 1000;
        Log.i("DDDD", "ImgContentObserver  path: " + path + ", dateAdded: " + dateTaken + ", currentTime: " + currentTime);
        // DATE_ADDED is in seconds, so the current time is converted to seconds too. Example:
        // added 1000, now 1008 gives a difference of 8 and continues, while now 1015 gives 15 and
        // returns; abs also accepts timestamps up to 10 s ahead.
        if (Math.abs(currentTime - dateTaken) > DEFAULT_DETECT_SCREENSHOT_SECONDS) {
            return;
        }
        if (!GHApplication.lifecycleCallbacks.isForeground()) {
            return;
        }

        try {
            // The sleep runs on a pool thread so that the thread delivering the change is not held
            // up.
            GHHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 延迟后再弹出截图对话框
                        Thread.sleep(600);
                        // Showing the fragment has to happen on the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Checked again because the dialog may have appeared during
                                    // the delay.
                                    if (screenshotDialogFragment != null
                                            && screenshotDialogFragment.getDialog() != null
                                            && screenshotDialogFragment.getDialog().isShowing()) {
                                        return;
                                    }
                                    if (isShow)
                                        return;
                                    // Empty paths and paths containing ".pending" are skipped.
                                    if (!TextUtils.isEmpty(path) && !path.contains(".pending")) {
                                        Log.i("DDDD", "ImgContentObserver  path: " + path);
                                        isShow = true;
                                        screenshotDialogFragment = ScreenshotDialogFragment.newInstance(path);
                                        screenshotDialogFragment.show(activity.getSupportFragmentManager(), "mgContentObserver");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches anything the executor throws when it accepts the task.
            L.e(e.toString());
        }
    }
}
