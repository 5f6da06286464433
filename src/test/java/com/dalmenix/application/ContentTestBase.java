package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;


import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.SettingActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

/** Helpers of the settings (area C) and content (area D) job tests. */
public abstract class ContentTestBase extends AppTestBase {

    /**
     * ButterKnife's click rows share one static "enabled" flag that the click's own post turns on
     * again; a test that ends before the main looper ran that post would leave every later test's
     * rows dead, so each test starts with it on.
     */
    @Before
    public void isolateStaticState() throws ReflectiveOperationException {
        // The default EventBus is static too: screens of earlier tests, never destroyed, would
        // still answer this test's events (a LogEvent makes a stale preference screen subscribe).
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The main screen on its Mine tab, with whatever it started on its own taken off the queue. */
    protected static MainNewActivity openMineTab() {
        MainNewActivity main = build(MainNewActivity.class, null);
        waitFor("the main screen", () -> main.findViewById(R.id.rl_setting) != null);
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drainStarted(main);
        return main;
    }

    /** Settings the way the Mine tab opens them (rl_setting → goSetting). */
    protected static SettingActivity openSettings() {
        MainNewActivity main = openMineTab();
        tap(main, "设置");
        return open(SettingActivity.class, nextStarted(main));
    }

    protected static void drainStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = build(cls, intent);
        shadowOf(Looper.getMainLooper()).idle();
        drainStarted(activity);
        return activity;
    }

    protected static Intent lockIntent(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureLockActivity.class);
        intent.putExtra(GestureLockActivity.TAG, tag);
        return intent;
    }

    protected static <T extends DialogFragment> T waitForDialog(FragmentActivity activity, Class<T> cls) {
        final Object[] found = new Object[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    protected static RecyclerView waitForList(Activity activity) {
        RecyclerView list = findRecycler(activity.getWindow().getDecorView());
        assertNotNull("list", list);
        waitFor("the list's rows", () -> list.getChildCount() > 0);
        return list;
    }

    protected static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of a list as a finger does (down and up on it), for the lists' touch listeners. */
    protected static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
