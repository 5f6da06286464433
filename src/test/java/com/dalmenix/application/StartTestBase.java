package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHLockTimer;
import com.dalmenix.application.ghutils.GesturePasswordHelper;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Helpers of the start (area A) and notice/push/update (areas P, T) job tests. */
public abstract class StartTestBase extends AppTestBase {

    /**
     * The app's settings live in singletons that outlast one test's Application: every test starts
     * logged out, with no gesture lock and no screen left over from the test before.
     */
    @Before
    public void freshStart() {
        GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
        GHAppUtils.logout(true);
        LocalLockBean.getIntance().locks = null;
        LocalLockBean.getIntance().isShowLock = false;
        LocalLockBean.getIntance().commit();
        LocalContantsConfig.getIntance().isNotFrist = false;
        LocalContantsConfig.getIntance().isReviewing = false;
        LocalContantsConfig.getIntance().commit();
        GesturePasswordHelper.getInstance().showLockActivity = null;
        GHLockTimer.getInstance().stopMainTimer();
        GHLockTimer.getInstance().stopTimer();
    }

    /** The user's start: the launcher, the privacy dialog agreed to when it shows, then the main screen it opens. */
    protected static ActivityController<MainNewActivity> startMain() {
        AdvertisementActivity launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing() && privacy.findViewById(R.id.two_bt_sure) != null) {
            privacy.findViewById(R.id.two_bt_sure).performClick();
        }
        Intent next = nextStarted(launcher);
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainNewActivity.class, next).setup();
    }

    /** Builds the screen an intent the app started names, checking it is the one expected. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Forgets the activities started so far. */
    protected static void drainStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Whether a shown text view under the view holds the text. */
    protected static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown dialog fragment of the class, once the app shows it. */
    protected static <T extends DialogFragment> T waitForDialog(FragmentActivity activity, Class<T> cls) {
        final Object[] found = new Object[1];
        waitFor(cls.getSimpleName(), () -> (found[0] = shownDialog(activity, cls)) != null);
        return cls.cast(found[0]);
    }

    protected static <T extends DialogFragment> T shownDialog(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** A gesture pattern as LockPatternView hands it on; cells are numbered 1-9 row by row. */
    protected static String pattern(int... cells) {
        java.util.List<LockPatternView.Cell> list = new java.util.ArrayList<>();
        for (int c : cells) {
            list.add(LockPatternView.Cell.of((c - 1) / 3, (c - 1) % 3));
        }
        return list.toString();
    }

    /** Draws over the pattern view with a finger: down on the first cell, through the others, up on the last. */
    protected static void draw(LockPatternView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int row = (cells[i] - 1) / 3;
            int column = (cells[i] - 1) % 3;
            float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
            float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
            float x = view.getPaddingLeft() + column * w + w / 2;
            float y = view.getPaddingTop() + row * h + h / 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50 + 20, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The demo user logged in with a gesture pattern stored, as after setting it in the settings. */
    protected static void loginWithLock(int... cells) {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        LocalLockBean.getIntance().setLock(LocalUserBean.getIntance().uid, pattern(cells));
        LocalContantsConfig.getIntance().isNotFrist = true;
        LocalContantsConfig.getIntance().commit();
    }
}
