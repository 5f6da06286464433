package com.dalmenix.application;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.dalmenix.application.ghapibean.LoginBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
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

    /**
     * A device makes one Application per process and GHHelper keeps the first it is given; Robolectric makes a
     * new one for every test, so the test hands GHHelper the current one.
     */
    @Before
    public void currentApplication() throws ReflectiveOperationException {
        Field application = GHHelper.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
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

    /** Clicks a view and runs what the click posted (ButterKnife re-enables clicks by a post). */
    protected static void click(View v) {
        assertTrue("view takes the click", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
