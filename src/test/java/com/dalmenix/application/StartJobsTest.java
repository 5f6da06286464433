/*
 * Runs the app's start under Robolectric through the StartTestBase helpers, with freshStart
 * resetting the app's singletons before each test. Each test first sets login, lock and advert
 * state in those singletons or in the backend's per-user state, because the start reads it. It
 * then builds the launcher or main screen and acts on it by clicking views, sending the back key
 * or drawing on the lock pattern view. It idles the main looper before each check so posted work
 * and timers run. The checks cover which activity was started with which extras, which tab
 * fragment or dialog shows, and what the singletons and the backend recorded.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.application.ghfragment.AdDialogFragment;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.MineFragmentNew;
import com.dalmenix.application.ghfragment.NewsFragment;
import com.dalmenix.application.ghfragment.RecommendFragmentNew;
import com.dalmenix.application.ghfragment.TabProductFragment;
import com.dalmenix.application.ghfragment.WebForParameterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Area A: the start, the main screen and its tabs, the home advert, the gesture lock. */
public class StartJobsTest extends StartTestBase {

    @Test
    public void job1_privacyConsentThenSplashLeadsToMainScreen() {
        // freshStart has cleared the stored login and settings, so setting up the launcher shows
        // the privacy dialog.
        ActivityController<AdvertisementActivity> launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        assertTrue(privacy.isShowing());

        // Agreeing stores gh_privacy_show_flag and lets the launcher go on to start the main
        // screen.
        privacy.findViewById(R.id.two_bt_sure).performClick();

        assertTrue(GHApplication.SP.getBoolean("gh_privacy_show_flag"));
        Intent next = nextStarted(launcher.get());
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginHelperStoresTheLogin() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        assertTrue(com.dalmenix.application.ghconstants.LocalContantsConfig.getIntance().isLogn);
    }

    @Test
    public void job2_eachTabShowsWhatTheServerServedAndDoubleBackExits() {
        MainNewActivity main = startMain().get();
        // shows() only counts visible views, so searching under this container finds text on the
        // tab that is shown but not on hidden ones.
        View content = main.findViewById(R.id.fl_main);

        // Home: the notice bar, the planet tools and the newest planet message.
        waitFor("the home feed", () -> shows(content, "早报：央行开展逆回购操作") && shows(content, "每日财经早报")
                && shows(content, "本周六凌晨2:00-4:00系统升级"));
        // Tab fragments are found by a tag equal to their simple class name; RecommendFragmentNew
        // is the fragment shown first.
        assertTrue(tab(main, RecommendFragmentNew.class.getSimpleName()).isVisible());
        // a free group's message shows no notice to join the paid group
        java.util.ArrayList<View> hits = new java.util.ArrayList<>();
        // hits.get(0) cannot fail here because the waitFor above has already seen this text on
        // screen.
        content.findViewsWithText(hits, "早报：央行开展逆回购操作", View.FIND_VIEWS_WITH_TEXT);
        View row = hits.get(0);
        // Climbs from the matched text view to the list item that is a direct child of the
        // RecyclerView, so ll_free_container is looked up in that message's row and not in some
        // other row.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(View.GONE, row.findViewById(R.id.ll_free_container).getVisibility());

        // tapTab idles the looper after the click, so the fragment switch has happened before
        // visibility is checked.
        tapTab(main, R.id.rb_product);
        waitFor("the product flows", () -> shows(content, "稳健收益") && shows(content, "基金专区"));
        assertTrue(tab(main, TabProductFragment.class.getSimpleName()).isVisible());
        // The home fragment is still found by its tag after the switch, so switching hides earlier
        // tabs rather than removing them.
        assertFalse(tab(main, RecommendFragmentNew.class.getSimpleName()).isVisible());

        tapTab(main, R.id.rb_insurance);
        assertTrue(tab(main, WebForParameterFragment.class.getSimpleName()).isVisible());
        WebView web = (WebView) main.findViewById(R.id.wv_webview);
        // The web view loads its page after the fragment shows, so the test waits until a URL has
        // been loaded before comparing it.
        waitFor("the insurance page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(backend.baseUrl() + "/app/tab/insurance?is_app_audit=0", shadowOf(web).getLastLoadedUrl());

        tapTab(main, R.id.rb_news);
        waitFor("the news categories", () -> shows(content, "本周理财市场回顾") && shows(content, "系统升级公告"));
        assertTrue(tab(main, NewsFragment.class.getSimpleName()).isVisible());

        tapTab(main, R.id.rb_mine);
        assertTrue(tab(main, MineFragmentNew.class.getSimpleName()).isVisible());
        // No login happens in this test and freshStart logged out, so the logged-out block is the
        // one shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_unlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        View mine = tab(main, MineFragmentNew.class.getSimpleName()).getView();
        assertFalse("no name row logged out", mine.findViewById(R.id.tv_name).isShown());
        // indexOf equals lastIndexOf only when the text appears at most once; both are -1 when it
        // is missing. The message carries the whole text so a failure shows the duplicate.
        assertEquals("关于我们 once: " + text(mine), text(mine).indexOf("关于我们"), text(mine).lastIndexOf("关于我们"));

        // The first back press only shows the toast; the second, sent while that toast is still
        // current, finishes the screen.
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.two_back), ShadowToast.getTextOfLatestToast());
        back(main);
        assertTrue(main.isFinishing());
        // Leaving the main screen sets isShowLock, so the next start asks for the gesture.
        assertTrue("the lock is armed for the next start", LocalLockBean.getIntance().isShowLock);
    }

    @Test
    public void job3_homeAdvertTapOpensItsLinkAndIsMarkedRead() {
        // Removing advert 701 from the read list makes the backend serve it as unread for this
        // user.
        backend.state().byMobile(DEMO_PHONE).readAdverts.remove("701");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // isNotFrist is set before the main screen starts, because the start reads it.
        LocalContantsConfig.getIntance().isNotFrist = true;
        MainNewActivity main = startMain().get();

        AdDialogFragment ad = waitForDialog(main, AdDialogFragment.class);
        // Drops the intents started during the start, so nextStarted below returns the one started
        // by tapping the advert image.
        drainStarted(main);
        ad.getDialog().findViewById(R.id.iv_ad).performClick();

        Intent web = nextStarted(main);
        assertEquals(WebForParameterActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/h5/welfare/newbie.html", web.getStringExtra(WebForParameterActivity.URL));
        // Lets marking the advert as read reach the backend before its state is checked.
        settle();
        assertTrue(backend.state().byMobile(DEMO_PHONE).readAdverts.contains("701"));
        assertNull("the advert closes", shownDialog(main, AdDialogFragment.class));
    }

    @Test
    public void homeAdvertOnceReadIsNotShownAgain() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        LocalContantsConfig.getIntance().isNotFrist = true;
        backend.state().byMobile(DEMO_PHONE).readAdverts.add("701");
        MainNewActivity main = startMain().get();
        // Waiting for the home feed first means the start's loading has run, so the missing dialog
        // below is not only a check made too early.
        waitFor("the home feed", () -> shows(main.findViewById(R.id.fl_main), "每日财经早报"));
        settle();
        assertNull(shownDialog(main, AdDialogFragment.class));
    }

    @Test
    public void homeAdvertClosedWithoutTapStaysUnread() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        LocalContantsConfig.getIntance().isNotFrist = true;
        backend.state().byMobile(DEMO_PHONE).readAdverts.remove("701");
        MainNewActivity main = startMain().get();

        AdDialogFragment ad = waitForDialog(main, AdDialogFragment.class);
        // v_ad closes the advert without opening its link, so 701 must stay out of the read list.
        ad.getDialog().findViewById(R.id.v_ad).performClick();
        settle();

        assertNull(shownDialog(main, AdDialogFragment.class));
        assertFalse(backend.state().byMobile(DEMO_PHONE).readAdverts.contains("701"));
    }

    @Test
    public void job4_gestureLockRefusesAWrongPatternAndUnlocksWithTheRightOne() {
        // Stores the pattern 1-2-3-6-9, numbered row by row, for the logged-in demo user;
        // isShowLock is committed so the main screen's start opens the lock.
        loginWithLock(1, 2, 3, 6, 9);
        LocalLockBean.getIntance().isShowLock = true;
        LocalLockBean.getIntance().commit();
        MainNewActivity main = startMain().get();

        // The lock is opened with the "login" tag, meaning it checks an existing pattern rather
        // than setting a new one.
        Intent lockIntent = nextStarted(main);
        assertEquals("login", lockIntent.getStringExtra(GestureLockActivity.TAG));
        GestureLockActivity lock = open(GestureLockActivity.class, lockIntent).get();
        LockPatternView view = (LockPatternView) lock.findViewById(R.id.lpv_lock);

        // 1-4-7-8 is wrong, and the title then shows the attempts left: "5" after the first miss.
        // This agrees with sixthWrongPatternLogsOut, where five misses keep the login and the
        // sixth ends it.
        draw(view, 1, 4, 7, 8);
        assertFalse(lock.isFinishing());
        assertEquals(String.format(lock.getString(R.string.surplus_lock), "5"),
                ((android.widget.TextView) lock.findViewById(R.id.tv_lock_title)).getText().toString());

        // The right pattern finishes the lock, keeps the user logged in and clears isShowLock.
        draw(view, 1, 2, 3, 6, 9);
        assertTrue(lock.isFinishing());
        assertTrue(LocalContantsConfig.getIntance().isLogn);
        assertFalse(LocalLockBean.getIntance().isShowLock);
    }

    @Test
    public void forgottenGestureLogsOut() {
        loginWithLock(1, 2, 3, 6, 9);
        LocalLockBean.getIntance().isShowLock = true;
        LocalLockBean.getIntance().commit();
        // The uid is read before the logout, so the stored pattern can still be looked up for that
        // user afterwards.
        String uid = LocalUserBean.getIntance().uid;
        MainNewActivity main = startMain().get();
        GestureLockActivity lock = open(GestureLockActivity.class, nextStarted(main)).get();

        lock.findViewById(R.id.tv_forget_lock_password).performClick();
        ConfirmCancelDialogFragment confirm = waitForDialog(lock, ConfirmCancelDialogFragment.class);
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();
        settle();

        assertFalse(LocalContantsConfig.getIntance().isLogn);
        // Forgetting the gesture also deletes the user's stored pattern, not only the login.
        assertNull(LocalLockBean.getIntance().getLock(uid));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void sixthWrongPatternLogsOut() {
        loginWithLock(1, 2, 3, 6, 9);
        // Builds the lock screen directly with the "login" tag, without the main screen, so only
        // the count of wrong attempts is exercised.
        Intent intent = new Intent(GHApplication.appContext, GestureLockActivity.class).putExtra(GestureLockActivity.TAG, "login");
        GestureLockActivity lock = Robolectric.buildActivity(GestureLockActivity.class, intent).setup().get();
        LockPatternView view = (LockPatternView) lock.findViewById(R.id.lpv_lock);

        // Each of the first five wrong patterns keeps the user logged in.
        for (int i = 0; i < 5; i++) {
            draw(view, 7, 8, 9, 6);
            assertTrue(LocalContantsConfig.getIntance().isLogn);
        }
        draw(view, 7, 8, 9, 6);
        // Lets the logout that follows the sixth miss run on the looper before isLogn is checked.
        settle();

        assertFalse(LocalContantsConfig.getIntance().isLogn);
    }

    @Test
    public void fiveSecondsInTheBackgroundLocksAgain() {
        loginWithLock(1, 2, 3, 6, 9);
        ActivityController<MainNewActivity> main = startMain();
        settle();
        // Drops the lock or setup screens started by the first start, so the intent checked after
        // resuming comes from the time spent in the background.
        drainStarted(main.get());

        // A full pause and stop puts the screen in the background; six seconds of looper time then
        // pass, which is longer than the five seconds after which the lock comes back.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        main.start().resume();

        Intent lockIntent = nextStarted(main.get());
        assertEquals(GestureLockActivity.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals("login", lockIntent.getStringExtra(GestureLockActivity.TAG));
    }

    @Test
    public void aShortPauseDoesNotLock() {
        loginWithLock(1, 2, 3, 6, 9);
        ActivityController<MainNewActivity> main = startMain();
        settle();
        drainStarted(main.get());

        // Only pause, not stop, and for two seconds, which is less than five. The further six
        // seconds after resume check that nothing left running starts the lock later.
        main.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertFalse(LocalLockBean.getIntance().isShowLock);
    }

    @Test
    public void loggedInUserWithoutLockIsAskedToSetOneOnFirstStart() {
        // Logged in with no stored pattern and with isNotFrist left false by freshStart.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = startMain().get();

        Intent next = nextStarted(main);
        assertEquals(GestureLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("userSetting", next.getStringExtra(GestureLockActivity.TAG));
        GestureLockActivity lock = open(GestureLockActivity.class, next).get();
        // The jump button skips setting a pattern and closes the lock screen.
        tap(lock, lock.getString(R.string.jump));
        assertTrue("the setup can be skipped", lock.isFinishing());
    }

    /**
     * Returns null when no fragment of that tag has been added yet.
     */
    private static Fragment tab(MainNewActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tapTab(MainNewActivity main, int id) {
        main.findViewById(id).performClick();
        // Runs the work the click posted, such as the fragment switch, before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainNewActivity main) {
        // Only a key-down of back is sent; the looper is then idled so the toast or the finish
        // happens before the checks.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
