package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.NoticeCenterActivtiy;
import com.dalmenix.application.ghactivity.OpenClickActivity;
import com.dalmenix.application.ghactivity.ProductListActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.NoticeCenterFragment;
import com.dalmenix.application.ghfragment.ScreenshotDialogFragment;
import com.dalmenix.application.ghfragment.SelectServiceDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.ImgContentObserver;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

/** Areas P and T: notice center, push, red dot, update, server picker and the entries that are no screen. */
public class NoticeJobsTest extends StartTestBase {

    @Test
    public void job132_noticeCenterListsMessagesAndOpeningOneMarksItRead() {
        MainNewActivity main = loggedInMain();
        GHAppUtils.urlGoActivity("gh://notification", false);
        // The link asks main to start the notice screen; the test builds that activity from the
        // started intent.
        NoticeCenterActivtiy notices = open(NoticeCenterActivtiy.class, nextStarted(main)).get();

        RecyclerView list = (RecyclerView) notices.findViewById(android.R.id.list);
        // The item count alone is not enough: the rows must also be laid out, because getChildAt
        // reads laid-out children.
        waitFor("the messages", () -> rows(list) == 3 && list.getChildCount() > 0);
        assertTrue(shows(list.getChildAt(0), "本周财富早报"));
        assertTrue(shows(list.getChildAt(1), "月月出借活动开启"));
        waitFor("the bulletin", () -> shows(notices.findViewById(R.id.rl_bulletin), "系统升级公告"));

        // Opening the first message (id "13") starts its web page and has the backend record it as
        // read.
        list.getChildAt(0).performClick();

        Intent web = nextStarted(notices);
        assertTrue(webUrl(web).startsWith(backend.baseUrl() + "/h5/news/weekly.html"));
        // Comparing against a singleton checks that exactly this one message was marked read, and
        // no other.
        waitFor("the message marked read", () -> Collections.singleton("13").equals(readMessages()));
    }

    @Test
    public void noticeCenterFiltersByCategoryAndMarksAllRead() {
        MainNewActivity main = loggedInMain();
        GHAppUtils.urlGoActivity("gh://notification", false);
        NoticeCenterActivtiy notices = open(NoticeCenterActivtiy.class, nextStarted(main)).get();
        RecyclerView list = (RecyclerView) notices.findViewById(android.R.id.list);
        waitFor("the messages", () -> rows(list) == 3);

        // tv_message opens the category panel; the system category holds one of the three
        // messages.
        click(notices.findViewById(R.id.tv_message));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.ll_message).getVisibility());
        click(notices.findViewById(R.id.rl_system_message));
        waitFor("the system messages", () -> rows(list) == 1 && shows(list.getChildAt(0), "系统升级公告"));

        // Marking all as read records all 3 messages, and the list then shows every category
        // again.
        click(notices.findViewById(R.id.tv_all_read));
        waitFor("all messages marked read", () -> readMessages().size() == 3);
        waitFor("all messages again", () -> rows(list) == 3);
    }

    /** Job 132: pulling up for more of one category brings no message of another. */
    @Test
    public void noticeCenterLoadsMoreOfTheChosenCategoryOnly() {
        MainNewActivity main = loggedInMain();
        GHAppUtils.urlGoActivity("gh://notification", false);
        NoticeCenterActivtiy notices = open(NoticeCenterActivtiy.class, nextStarted(main)).get();
        RecyclerView list = (RecyclerView) notices.findViewById(android.R.id.list);
        waitFor("the messages", () -> rows(list) == 3);

        tap(notices, "全部消息");
        tap(notices, "活动消息");
        waitFor("the activity messages", () -> rows(list) == 1 && shows(list.getChildAt(0), "月月出借活动开启"));

        ((NoticeCenterFragment) notices.getSupportFragmentManager().getFragments().get(0)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The end-of-list toast together with an unchanged count of 1 shows that no message from
        // another category was added.
        waitFor("the end of the activity messages", () -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list));
    }

    @Test
    public void noticeCenterLinkAsksLoggedOutUserToLogIn() {
        // There is no login here; settling and draining make the login screen the next start
        // caused by the link.
        MainNewActivity main = startMain().get();
        settle();
        drainStarted(main);
        GHAppUtils.urlGoActivity("gh://notification", false);
        assertEquals(LoginOrRegisteredActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void job133_pushIsReceiptedAndItsTapOpensTheLinkedPage() {
        MainNewActivity main = loggedInMain();
        Context app = RuntimeEnvironment.getApplication();
        // The backend keys push receipts as "messageId@registrationId", for example "m100@"
        // followed by this id.
        String device = JPushInterface.getRegistrationID(app);

        PushService.notify(app, "m100", "新消息", "您有一条新消息", "{\"link\":\"gh://notification\",\"needs_following_up\":true}");
        // Idling the main looper runs the handling that the notify posted, before settle lets the
        // report reach the backend.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        assertTrue(accountSet("push_received").contains("m100@" + device));

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        tap(shown);

        assertEquals(NoticeCenterActivtiy.class.getName(), nextStarted(main).getComponent().getClassName());
        settle();
        assertTrue(accountSet("push_clicked").contains("m100@" + device));
    }

    @Test
    public void pushTappedWhileTheAppIsClosedStartsMainWhichOpensTheLink() {
        Context app = RuntimeEnvironment.getApplication();
        // On a first run a privacy dialog may be showing; confirming it lets the launcher
        // continue.
        AdvertisementActivity launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.two_bt_sure).performClick();
        }
        nextStarted(launcher);
        // The user leaves the app: no screen of it is left.
        GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
        drainStarted(launcher);

        PushService.notify(app, "m200", "理财上新", "看看新产品", "{\"link\":\"gh://pdt_list\"}");
        tap(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0));

        // Every start is drained from the application, and the first one flagged startFromPush is
        // kept; the rest are discarded.
        Intent start = null;
        for (Intent i; (i = shadowOf((android.app.Application) app).getNextStartedActivity()) != null; ) {
            if (start == null && i.getBooleanExtra("startFromPush", false)) {
                start = i;
            }
        }
        assertNotNull("main started for the push", start);
        assertEquals(MainNewActivity.class.getName(), start.getComponent().getClassName());
        // Main is built from the push intent itself and must go on to open the product list the
        // link names.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, start).setup().get();
        assertEquals(ProductListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Once opened, the stored push link is reset to an empty string, so it is not opened
        // again.
        assertEquals("", app.getSharedPreferences("push_url", Context.MODE_PRIVATE).getString("push_url_content", null));
    }

    @Test
    public void vendorChannelTapWithoutLinkOpensNoticeCenterOrLogin() {
        MainNewActivity main = loggedInMain();
        // A vendor-channel tap carries its payload in the JMessageExtra extra; here the link is
        // empty, so the fallback screen is chosen.
        Intent tap = new Intent(main, OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"m300\",\"rom_type\":2,\"n_title\":\"通知\",\"n_content\":\"内容\",\"n_extras\":{\"link\":\"\"}}");
        Robolectric.buildActivity(OpenClickActivity.class, tap).setup();
        assertEquals(NoticeCenterActivtiy.class.getName(), nextStarted(main).getComponent().getClassName());

        // After logout, the same tap must lead to the login screen instead of the notice center.
        GHAppUtils.logout(true);
        drainStarted(main);
        Robolectric.buildActivity(OpenClickActivity.class, tap).setup();
        assertEquals(LoginOrRegisteredActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void pushConnectionClaimsTheDeviceForTheLoggedInUser() {
        loggedInMain();
        Context app = RuntimeEnvironment.getApplication();

        PushService.connect(app, true);
        shadowOf(Looper.getMainLooper()).idle();
        settle();

        String device = JPushInterface.getRegistrationID(app);
        assertTrue(accountSet("devices").contains(device));
        // The id sent to the backend is also kept in SP under "jgid_pushed".
        assertEquals(device, GHApplication.SP.getString("jgid_pushed"));
    }

    @Test
    public void job134_newsTabShowsARedDotWhileNewsAreUnread() {
        MainNewActivity main = loggedInMain();
        View dot = main.findViewById(R.id.img_red_hot);
        // The red dot shows while the demo account has unread news.
        assertEquals(View.VISIBLE, dot.getVisibility());

        main.findViewById(R.id.rb_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void noRedDotWhenEveryNewsIsRead() {
        forgetReadMarks();
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Marking these three news ids read after login but before main starts means the first
        // load finds nothing unread.
        backend.state().byMobile(DEMO_PHONE).readInforms.addAll(java.util.Arrays.asList("activity:31", "system:21", "wealth:11"));
        MainNewActivity main = mainOf();
        assertEquals(View.GONE, main.findViewById(R.id.img_red_hot).getVisibility());
    }

    @Test
    public void job150_olderInstallIsOfferedTheUpdateAndGetsItsDownload() {
        // A version name of 0.9 makes the install older than the one the backend offers.
        installedVersion("0.9");
        MainNewActivity main = startMain().get();

        ConfirmCancelDialogFragment update = waitForUpgrade(main);
        // Earlier starts are drained so that the next start read below is the download.
        drainStarted(main);
        assertTrue(shows(update.getDialog().getWindow().getDecorView(), "发现新版本"));
        update.getDialog().findViewById(R.id.tv_confirm).performClick();

        Intent download = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.baseUrl() + "/download/app-release.apk", download.getDataString());
    }

    @Test
    public void updatePutOffIsNotOfferedAtStartAgainButOnTheProductsTab() {
        installedVersion("0.9");
        MainNewActivity first = startMain().get();
        // Cancelling puts the update off; installedVersion clears the "upgrade" preferences so
        // that each test starts with no put-off.
        waitForUpgrade(first).getDialog().findViewById(R.id.tv_cancle).performClick();
        settle();

        GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
        drainStarted(first);
        MainNewActivity main = startMain().get();
        settle();
        // The second start must show no dialog tagged "upgrade".
        assertNull(main.getSupportFragmentManager().findFragmentByTag("upgrade"));

        // The products tab checks for updates again despite the put-off.
        main.findViewById(R.id.rb_product).performClick();
        assertNotNull(waitForUpgrade(main));
    }

    @Test
    public void upToDateInstallIsNotOfferedAnUpdate() {
        // installedVersion is not called, so the install keeps its own version name, which this
        // test expects to be current.
        MainNewActivity main = startMain().get();
        main.findViewById(R.id.rb_product).performClick();
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("upgrade"));
    }

    @Test
    public void job151_debugBuildLetsThePickedServerBeUsed() {
        // In debug mode the launcher offers the server picker.
        ContantsConfig.isDebug = true;
        // Every host name the picker names is looked up as 127.0.0.1 in this run.
        GHHelper.getGHRestBuilder().setClient(new OkHttpClient().setDns(host -> Collections.singletonList(InetAddress.getLoopbackAddress())));
        try {
            AdvertisementActivity launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
            SelectServiceDialogFragment picker = waitForDialog(launcher, SelectServiceDialogFragment.class);
            assertTrue(shows(picker.getDialog().getWindow().getDecorView(), "正式环境"));

            // Choosing the test server must set HTTPURL and isTest and close the picker.
            picker.getDialog().findViewById(R.id.tv_test).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("http://www.planner-test.example", ContantsConfig.HTTPURL);
            assertTrue(ContantsConfig.isTest);
            assertNull(shownDialog(launcher, SelectServiceDialogFragment.class));
            settle();
        } finally {
            // These statics are restored even when an assertion fails, so later tests use the test
            // backend and a plain client again.
            ContantsConfig.isDebug = false;
            ContantsConfig.isTest = false;
            ContantsConfig.HTTPURL = backend.baseUrl();
            GHHelper.getGHRestBuilder().setClient(new OkHttpClient());
        }
    }

    @Test
    public void deferredDeepLinkDuringSplashOpensOnceMainShows() {
        AdvertisementActivity launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.two_bt_sure).performClick();
        }
        String link = backend.baseUrl() + "/h5/activity/index.html";

        // A link delivered while the splash is showing is saved in SP under "sa_link" until main
        // can open it.
        SensorsDataAPI.sharedInstance().deliverDeferredDeepLink(link);
        assertEquals(link, GHApplication.SP.getString("sa_link"));

        Intent next = nextStarted(launcher);
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        assertEquals(link, webUrl(nextStarted(main)));
        // Main clears "sa_link" after opening it, so the link opens only once.
        assertTrue(android.text.TextUtils.isEmpty(GHApplication.SP.getString("sa_link")));
    }

    @Test
    public void linkedMeLinkOpensTheScreenItsLinkParameterNames() {
        MainNewActivity main = loggedInMain();
        drainStarted(main);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dalmenix://linkedme?channel=wechat&link=gh%3A%2F%2Fnotification"));
        // The manifest must route this scheme to LinkedMeActivtiy.
        assertEquals(com.dalmenix.application.other.LinkedMeActivtiy.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // The LinkedMe screen finishes at once, handing the link to main, which opens the notice
        // center.
        assertTrue(Robolectric.buildActivity(com.dalmenix.application.other.LinkedMeActivtiy.class, link).setup().get().isFinishing());
        assertEquals(NoticeCenterActivtiy.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("gh://notification", com.dalmenix.application.ghconstants.LocalLinkedMeBean.getIntance().url);
    }

    @Test
    public void newScreenshotWhileLoggedInOffersFeedback() {
        MainNewActivity main = loggedInMain();
        // ImgContentObserver.isShow is a static flag; it is reset so that its state from an
        // earlier test does not carry over into this one.
        ImgContentObserver.isShow = false;
        android.database.MatrixCursor images = new android.database.MatrixCursor(new String[]{
                MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
        // DATE_ADDED is in seconds, as MediaStore stores it; using the current time makes the
        // image new.
        images.addRow(new Object[]{"Screenshot_1.png", "/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis() / 1000});
        // Registering under the MediaStore authority makes any query from the observer receive
        // this cursor.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaImages(images));

        // The system's media scanner adds the screenshot.
        main.getContentResolver().notifyChange(android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), null);

        assertNotNull(waitForDialog(main, ScreenshotDialogFragment.class));
    }

    // ------------------------------------------------------------------ helpers

    /** The system's media store, holding the images given. */
    private static class MediaImages extends android.content.ContentProvider {
        /**
         * The same cursor object is handed out by every query.
         */
        private final android.database.Cursor images;

        MediaImages(android.database.Cursor images) {
            this.images = images;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            return images;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Only reads are served; writes change nothing and report no rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static int rows(RecyclerView list) {
        // Returning 0 before an adapter is set lets waitFor poll a list that is not set up yet
        // without failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The demo user, who went through the first-run gesture prompt already, on the main screen. */
    private static MainNewActivity loggedInMain() {
        forgetReadMarks();
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        return mainOf();
    }

    private static MainNewActivity mainOf() {
        // Saving isNotFrist before main starts keeps the first-run gesture prompt from showing.
        LocalContantsConfig.getIntance().isNotFrist = true;
        LocalContantsConfig.getIntance().commit();
        MainNewActivity main = startMain().get();
        settle();
        // Starts caused by settling are dropped so that a test's nextStarted sees only its own.
        drainStarted(main);
        return main;
    }

    /** The demo account as the data file makes it: no message, news or push read yet. */
    private static void forgetReadMarks() {
        backend.state().byMobile(DEMO_PHONE).readInforms.clear();
        // Only these keys of `extra` are removed; anything else stored for the account stays.
        backend.state().byMobile(DEMO_PHONE).extra.keySet().removeAll(java.util.Arrays.asList("read_messages", "push_received", "push_clicked", "devices"));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> accountSet(String key) {
        Object set = backend.state().byMobile(DEMO_PHONE).extra.get(key);
        // A key that was never written reads as an empty set; a stored value is assumed to be a
        // Set of strings.
        return set == null ? Collections.emptySet() : (Set<String>) set;
    }

    private static Set<String> readMessages() {
        return accountSet("read_messages");
    }

    /** The user taps the notification in the status bar. */
    private static void tap(Notification notification) {
        try {
            // Sending the content intent is what a tap on the notification does; a failed send
            // becomes an AssertionError so the test fails.
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh install of the version: no update put off yet. */
    private static void installedVersion(String versionName) {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the "upgrade" preferences removes any put-off left by an earlier test.
        app.getSharedPreferences("upgrade", Context.MODE_PRIVATE).edit().clear().commit();
        // The version name is changed in the package info itself, so the app reads 0.9 when it
        // compares versions.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = versionName;
    }

    private static ConfirmCancelDialogFragment waitForUpgrade(MainNewActivity main) {
        // A one-element array lets the lambda hand back the fragment it found.
        final ConfirmCancelDialogFragment[] found = new ConfirmCancelDialogFragment[1];
        // The fragment alone is not enough: its dialog must exist and be showing before it can be
        // clicked.
        waitFor("the update offer", () -> (found[0] = (ConfirmCancelDialogFragment) main.getSupportFragmentManager().findFragmentByTag("upgrade")) != null
                && found[0].getDialog() != null && found[0].getDialog().isShowing());
        return found[0];
    }
}
