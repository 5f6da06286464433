package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.LoginBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.threadpool.GHThreadPoolManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.squareup.okhttp.FormEncodingBuilder;

import stubs.backend.BackendServer;

/**
 * Runs the app in Robolectric against the backend stand-in: the server starts in-process on a free
 * port of 127.0.0.1 and the setting gh.httpurl points the app at it before GHApplication is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendServer();
        backend.start(0);
        backend.state().quiet = true;
        System.setProperty("gh.httpurl", backend.baseUrl());
    }

    /** Screens this test built. */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    /**
     * A device makes one Application per process and GHHelper keeps the first it is given; Robolectric makes a
     * new one for every test, so the test hands GHHelper the current one.
     */
    @Before
    public void currentApplication() throws ReflectiveOperationException, InterruptedException {
        Field application = GHHelper.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
        // The app's worker pools are static: let what an earlier test left on them (a late answer
        // that logs out, say) end before this test starts; a screen's endless loop may keep them busy.
        letPoolsEnd();
        // ButterKnife's click debouncing is static: a click whose re-enable post never ran (a test
        // ending right after it) would drop every later click in this class loader.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The demo account of the stand-in's data file. */
    protected static final String DEMO_PHONE = "13800138000";
    protected static final String DEMO_PASSWORD = "demo123456";

    /** Logs in the way LoginPresenter does: the OAuth form, then the token and the profile stored by GHAppUtils. */
    protected static void loginAs(String phone, String password) {
        LoginBean token = GHHttpHepler.getInstance().getHttpIService().goLogin(new FormEncodingBuilder()
                .add("grant_type", "password").add("username", phone).add("password", password).build());
        GHAppUtils.login(token);
        ProfileBeanApiBean profile = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
        GHAppUtils.user(profile);
    }

    /** Lets the main looper run (its clock moving on) and the app's worker threads answer until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until the app's worker pools have nothing running or queued and the main looper is idle, seen on two
     * checks in a row: a worker that has just taken a task from its queue shows as neither queued nor running.
     */
    protected static void settle() {
        final int[] idleChecks = {0};
        waitFor("the app's background work", () -> (idleChecks[0] = appIdle() ? idleChecks[0] + 1 : 0) >= 2);
    }

    private static boolean appIdle() {
        return poolsIdle() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static boolean poolsIdle() {
        GHThreadPoolManager pools = GHThreadPoolManager.getIntance();
        return idle(pools.getHttpExecutorService()) && idle(pools.getWorkExecutorService())
                && idle(pools.getSingWorkExecutorService());
    }

    private static boolean idle(ExecutorService executor) {
        if (!(executor instanceof ThreadPoolExecutor)) {
            return true;
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    /**
     * Clicks a view as a user does, between runs of the main looper: ButterKnife takes no click until
     * the runnable its last click posted has run.
     */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("view takes the click", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps with a finger where the words stand on the screen (scrolled into view first, as a user scrolls):
     * the touch goes to whichever view holds that place, as on a device, not to a view picked by its id.
     */
    protected static void tap(View root, String words) {
        // A finger lands on a screen at rest: a scroll the app has just started (back to the top when its data
        // lands) runs its course first; a touch during it only stops the scroll, on a device as here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View v = shown(root, words, true);
        if (v == null && (v = shown(root, words, false)) == null) {
            fail("'" + words + "' is not on the screen with a size (hidden, or past its end); its texts: " + text(root));
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);   // scrolls at once
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, String words) {
        tap(a.getWindow().getDecorView(), words);
    }

    /** The first shown text view of some size whose words are these (exact) or hold them. */
    private static View shown(View v, String words, boolean exact) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && v.getWidth() > 0 && v.getHeight() > 0) {
            String t = ((TextView) v).getText().toString().trim();
            if (exact ? t.equals(words) : t.contains(words)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = shown(((ViewGroup) v).getChildAt(i), words, exact);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Builds a screen as the system starts it; it is closed after the test, as leaving it does. */
    protected static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        built.add(controller);
        return controller.setup().get();
    }

    protected static <T extends Activity> T build(Class<T> cls) {
        return build(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Closes the screens the test built, last first: their presenters stop their loops and countdowns
     * (SMS timers, the mall's banner), which would otherwise outlive the test.
     */
    @After
    public void closeScreens() {
        for (int i = built.size() - 1; i >= 0; i--) {
            try {
                if (!built.get(i).get().isDestroyed()) {
                    built.get(i).pause().stop().destroy();
                }
            } catch (Throwable ignored) {
                // a screen whose start or closing failed leaves the rest to close
            }
        }
        built.clear();
        // What the workers still hand to the main looper lands in this test's queue, which Robolectric
        // clears, not in the next test's, whose setup runs it before its Application exists.
        letPoolsEnd();
    }

    private static void letPoolsEnd() {
        long end = System.currentTimeMillis() + 5_000;
        while (!poolsIdle() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The address a started web screen opens. */
    protected static String webUrl(Intent intent) {
        assertEquals(WebForParameterActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebForParameterActivity.URL);
    }

    /** A private field of the app's object (walking up its classes), for state no view shows. */
    protected static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // up to the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Waits until the app starts the given screen (skipping others it starts meanwhile); its intent. */
    protected static Intent started(Class<?> cls) {
        final Intent[] hit = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    /** Waits for the screen the app starts and builds it from the intent the app made. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return build(cls, started(cls));
    }

    /** Every text the view shows (visible views only), joined by '|'. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    protected static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The shown (dialog) fragment of that type on the activity (waits for it). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T dialog(FragmentActivity a, Class<T> cls) {
        final Object[] hit = new Object[1];
        waitFor(cls.getSimpleName() + " to show (last toast: " + ShadowToast.getTextOfLatestToast() + ")", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    hit[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) hit[0];
    }

    /** Waits until the screen shows the text; on a timeout the failure lists what it shows. */
    protected static void waitForText(Activity a, String expected) {
        try {
            waitFor("'" + expected + "' on " + a.getClass().getSimpleName(), () -> text(a).contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows: " + text(a));
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
