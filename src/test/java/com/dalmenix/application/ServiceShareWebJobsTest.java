/*
 * Exercises customer service chat, sharing and the web containers under Robolectric against the
 * test backend. Before each test, loggedIn clears the reviewing flag, logs the demo user in,
 * closes and nulls the feedback database singletons, starts the share SDK and empties received;
 * after each test, noWechat removes the WeChat package, so only tests calling installWechat see
 * it. Chat tests call serviceOnline, which reconnects CustService only when needed and waits for
 * the socket. Page bridges are driven through js, which invokes a registered JavaScript interface
 * by reflection and idles the main looper. MediaStoreStandIn and WechatStandIn are content
 * providers registered under the media store and WeChat SDK authorities to feed and capture
 * queries.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AboutUsActivity;
import com.dalmenix.application.ghactivity.EveryCardActivity;
import com.dalmenix.application.ghactivity.HelpAndFeedbackActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivity.WebForStringActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghevent.ShareActionEvent;
import com.dalmenix.application.ghfragment.EverydayCardShareFragment;
import com.dalmenix.application.ghfragment.ScreenshotDialogFragment;
import com.dalmenix.application.ghfragment.ShareFriendsDialogFragment;
import com.dalmenix.application.ghfragment.WeiXinDialogFragment;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.GHGetJsVariableInterface;
import com.dalmenix.application.other.X5WebPageActivity;
import com.lanbelio.feedback.CustMessageBean;
import com.lanbelio.feedback.CustMessageDao;
import com.lanbelio.feedback.CustPhotoActivity;
import com.lanbelio.feedback.CustService;
import com.lanbelio.feedback.CustServiceActivity;
import com.lanbelio.feedback.DBOpenHelper;
import com.lanbelio.view.webpage.CustomWebView;
import com.lanbelio.view.webpage.SimpleWebPage2Activity;
import com.lanbelio.view.webpage.SimpleWebPageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Areas Q, R, S: customer service, sharing, web pages and WeChat mini programs (jobs 135-149). */
public class ServiceShareWebJobsTest extends ContentTestBase {

    /** The backend whose chat socket CustService was pointed at (one connection per test class). */
    private static String chatBase;

    /**
     * Test order is not fixed, so each piece of shared static state this class touches is reset
     * before every test.
     */
    @Before
    public void loggedIn() throws ReflectiveOperationException {
        LocalContantsConfig.getIntance().isReviewing = false;
        // commit persists the flag so screens that read the stored settings see the change.
        LocalContantsConfig.getIntance().commit();
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // feedback.db's helper and dao keep the first test's files; each test starts with its own.
        Field helper = DBOpenHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        // The old helper is closed before its field is nulled, releasing the database handle the
        // previous test opened.
        if (helper.get(null) != null) {
            ((DBOpenHelper) helper.get(null)).close();
        }
        // Nulling both singletons makes the next getInstance build a fresh helper and dao on this
        // test's files.
        reset(DBOpenHelper.class, "sInstance");
        reset(CustMessageDao.class, "instance");
        // The share SDK's start-up (GHApplication after the privacy consent, from ShareSDK.xml).
        com.mob.MobSDK.init(RuntimeEnvironment.getApplication(), "stand-in", "stand-in");
        // received is static and shared by every ShareEvents instance, so stale events from an
        // earlier test would satisfy the waits.
        received.clear();
    }

    @After
    public void noWechat() {
        // Removing the package here keeps the without-WeChat tests independent of any test that
        // installed it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
    }

    // ------------------------------------------------------------------ Q. customer service

    @Test
    public void job135_helpRowOpensTheFaqPageInHelpMode() {
        MainNewActivity main = openMineTab();
        tapService(main, "帮助中心");
        // The Mine tab's help row opens the FAQ address built from ContantsConfig.HTTPURL, the
        // same one the help screen opens below.
        assertEquals(ContantsConfig.HTTPURL + "/shunyi/wallet/help/index.html", webUrl(nextStarted(main)));
        tap(main, "帮助与反馈");
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, nextStarted(main));
        assertEquals(help.getString(R.string.help_and_feedback), ((TextView) help.findViewById(R.id.tv_title)).getText().toString());

        tap(help, "常见问题");

        Intent faq = nextStarted(help);
        assertEquals(ContantsConfig.HTTPURL + "/shunyi/wallet/help/index.html", webUrl(faq));
        WebForParameterActivity page = open(WebForParameterActivity.class, faq);
        assertEquals(ContantsConfig.HTTPURL + "/shunyi/wallet/help/index.html", shadowOf(webView(page)).getLastLoadedUrl());
        // In help mode the web page's right title button reads as the online-service entry.
        assertTrue(StartTestBase.shows(page.findViewById(R.id.tv_right), "在线客服"));
    }

    @Test
    public void job136_onlineServiceAnswersTheUsersMessageAndKeepsIt() {
        serviceOnline();
        // Opened directly with an explicit intent, skipping the Mine tab.
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpAndFeedbackActivity.class));
        help.findViewById(R.id.rl_online_custom).performClick();
        Intent start = nextStarted(help);
        // The screen passes the chat topic as an extra; "feedback" is also the key suffix of the
        // backend's chat history.
        assertEquals("feedback", start.getStringExtra("topic"));
        CustServiceActivity chat = open(CustServiceActivity.class, start);
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.title_item_message)).getText().toString());

        RecyclerView list = chat.findViewById(R.id.wwk_recyclerview);
        // rows is the adapter's live list, so the later waits see messages and sent flags as they
        // change.
        List<CustMessageBean> rows = ((com.lanbelio.feedback.CustServiceAdapter) list.getAdapter()).getmDatas();
        for (String question : new String[]{"怎么修改银行卡", "我的订单什么时候到账"}) {
            ((EditText) chat.findViewById(R.id.edit_text)).setText(question);
            chat.findViewById(R.id.emotion_send).performClick();
            // The message shows unsent until the service's ack reaches the main thread.
            assertFalse(rows.get(rows.size() - 1).isSent());
            // The service answers by echoing the question in 「」 brackets; the wait ends when that
            // answer is stored locally.
            waitFor("the answer stored", () -> CustMessageDao.getInstance().queryMessages("feedback", -1)
                    .stream().anyMatch(m -> "text".equals(m.getMsgType()) && m.getContent().contains("「" + question + "」")));

            // The same answer must also appear in the on-screen list, which updates separately
            // from the local store.
            waitFor("the service's answer", () -> StartTestBase.shows(list, "「" + question + "」"));
            // The service's ack, a frame of its own, marks the message sent.
            waitFor("the message marked sent", () -> rows.stream().anyMatch(m -> "text".equals(m.getMsgType()) && question.equals(m.getContent()) && m.isSent()));
        }
        // History is keyed by the user name plus "|feedback"; the second-to-last entry must be the
        // last question, so exactly one entry, the answer, follows it.
        List<JsonObject> history = backend.state().chats.get(CustService.getInstance(chat).getFromUserName() + "|feedback");
        assertEquals("我的订单什么时候到账", history.get(history.size() - 2).get("content").getAsString());
        assertTrue(CustMessageDao.getInstance().queryMessages("feedback", -1).stream()
                .anyMatch(m -> "text".equals(m.getMsgType()) && "我的订单什么时候到账".equals(m.getContent()) && m.isSent()));
        // The input box is emptied after each send.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void job136_reopenedChatLoadsTheHistoryFromTheService() {
        serviceOnline();
        String user = CustService.getInstance(RuntimeEnvironment.getApplication()).getFromUserName();
        // Builds an older message as if the service had sent it, dated seven days back (7 ×
        // 86,400,000 ms = 604,800,000 ms).
        JsonObject earlier = new JsonObject();
        earlier.addProperty("msgId", "txt_earlier");
        earlier.addProperty("msgType", "text");
        earlier.addProperty("content", "上周的问题已经处理");
        earlier.addProperty("fromUserName", "DALMENIX");
        earlier.addProperty("toUserName", user);
        earlier.addProperty("topic", "feedback");
        earlier.addProperty("createTime", System.currentTimeMillis() - 7 * 86_400_000L);
        // The map is locked while the entry is added, and add(0, …) places it first in the
        // history.
        synchronized (backend.state().chats) {
            backend.state().chats.computeIfAbsent(user + "|feedback", k -> new ArrayList<>()).add(0, earlier);
        }
        MainNewActivity main = openMineTab();
        GHAppUtils.urlGoActivity("gh://feedback", false);
        CustServiceActivity chat = open(CustServiceActivity.class, nextStarted(main));

        RecyclerView list = chat.findViewById(R.id.wwk_recyclerview);
        waitFor("the history", () -> ((com.lanbelio.feedback.CustServiceAdapter) list.getAdapter()).getmDatas().stream()
                .anyMatch(m -> "text".equals(m.getMsgType()) && "上周的问题已经处理".equals(m.getContent())));
        // Loading the history also stores the message locally under its msgId.
        assertNotNull(CustMessageDao.getInstance().queryMessageByMsgId("txt_earlier"));
    }

    @Test
    public void chatSendsNoBlankMessage() {
        serviceOnline();
        CustServiceActivity chat = open(CustServiceActivity.class, feedbackIntent());
        EditText input = chat.findViewById(R.id.edit_text);
        input.setText("   ");
        // Whitespace-only input counts as blank: the send button is hidden and the add button
        // shown.
        assertEquals(View.GONE, chat.findViewById(R.id.emotion_send).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emotion_add).getVisibility());

        // Clicking the hidden button anyway must still store no blank text message.
        chat.findViewById(R.id.emotion_send).performClick();

        assertTrue(CustMessageDao.getInstance().queryMessages("feedback", -1).stream()
                .noneMatch(m -> "text".equals(m.getMsgType()) && m.getContent().trim().isEmpty()));
    }

    @Test
    public void chatOfflineSaysSoKeepsTheMessageAndReconnects() {
        serviceOnline();
        CustServiceActivity chat = open(CustServiceActivity.class, feedbackIntent());
        // Forcing the flag false makes the screen treat the socket as down without closing it.
        CustService.connected = false;

        ((EditText) chat.findViewById(R.id.edit_text)).setText("断网时的问题");
        chat.findViewById(R.id.emotion_send).performClick();

        assertEquals("网络问题连接已断开，请检查网络设置！", ShadowToast.getTextOfLatestToast());
        RecyclerView list = chat.findViewById(R.id.wwk_recyclerview);
        List<CustMessageBean> rows = ((com.lanbelio.feedback.CustServiceAdapter) list.getAdapter()).getmDatas();
        CustMessageBean shown = rows.get(rows.size() - 1);
        assertEquals("断网时的问题", shown.getContent());
        // The unsent message is still stored locally under its msgId, with the same content shown
        // on screen.
        assertEquals("断网时的问题", CustMessageDao.getInstance().queryMessageByMsgId(shown.getMsgId()).getContent());
        // The client reconnects on its own and sets the flag back once the socket is up.
        waitFor("the socket again", () -> CustService.connected);
    }

    @Test
    public void chatSendsThePresetTextOnceWhenTheScreenTurns() {
        // The preset text is sent when the screen first opens; the check below is that recreation
        // does not send it again.
        serviceOnline();
        Intent start = feedbackIntent();
        start.putExtra("preText", "转屏前的问题");
        org.robolectric.android.controller.ActivityController<CustServiceActivity> screen =
                Robolectric.buildActivity(CustServiceActivity.class, start).setup();
        String user = CustService.getInstance(screen.get()).getFromUserName();

        // recreate destroys and rebuilds the activity with the same intent, as a screen rotation
        // does.
        screen.recreate();
        ((EditText) screen.get().findViewById(R.id.edit_text)).setText("转屏后的问题");
        tap(screen.get(), "发送");

        // Waiting for the later answer ensures every earlier send has reached the backend before
        // counting.
        waitFor("the later answer", () -> StartTestBase.shows(screen.get().findViewById(R.id.wwk_recyclerview), "「转屏后的问题」"));
        // Exactly one stored copy of the preset question shows that the rebuilt screen did not
        // resend it.
        assertEquals(1, backend.state().chats.get(user + "|feedback").stream()
                .filter(m -> "转屏前的问题".equals(m.get("content").getAsString())).count());
        // Destroying the controller releases this screen so it is not left as the app's current
        // activity.
        screen.pause().stop().destroy();
    }

    @Test
    public void faqRowIsHiddenWhileReviewing() {
        // The reviewing flag must be committed before the screen opens, because the FAQ row is
        // hidden when the screen is built.
        LocalContantsConfig.getIntance().isReviewing = true;
        LocalContantsConfig.getIntance().commit();

        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpAndFeedbackActivity.class));

        assertEquals(View.GONE, help.findViewById(R.id.rl_faq).getVisibility());
    }

    @Test
    public void job137_hotlineRowDialsTheServiceNumber() {
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpAndFeedbackActivity.class));

        help.findViewById(R.id.rl_custom_phone).performClick();

        Intent dial = nextStarted(help);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The row dials the fixed hotline number through ACTION_DIAL rather than calling it
        // directly.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void job138_wechatRowCopiesTheAccountAndOpensWechat() {
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpAndFeedbackActivity.class));

        help.findViewById(R.id.rl_wechat_number).performClick();

        WeiXinDialogFragment dialog = waitForDialog(help, WeiXinDialogFragment.class);
        // Opening the dialog copies the WeChat account name to the clipboard before anything is
        // confirmed.
        assertEquals("plan141", ((ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Intent wechat = nextStarted(help);
        // Confirming targets WeChat's launcher activity by component name.
        assertEquals("com.tencent.mm.ui.LauncherUI", wechat.getComponent().getClassName());
    }

    @Test
    public void wechatAccountWithoutWechatSaysSo() {
        // With activity checking on, starting an intent no installed activity handles fails, which
        // brings up the app's no-WeChat toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpAndFeedbackActivity.class));
        help.findViewById(R.id.rl_wechat_number).performClick();
        WeiXinDialogFragment dialog = waitForDialog(help, WeiXinDialogFragment.class);

        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(help.getString(R.string.no_hace_weixin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job139_screenshotOffersFeedbackThatSendsTheImageToTheService() throws Exception {
        serviceOnline();
        MediaStoreStandIn media = mediaStore();
        MainNewActivity main = build(MainNewActivity.class, null);
        // Discards the intents started while the main screen launched, so the next nextStarted
        // returns the feedback screen.
        drainStarted(main);
        String shot = screenshotFile();

        // Adding the file notifies observers of the external images address, which the app reacts
        // to by showing the screenshot dialog.
        media.add(shot);

        ScreenshotDialogFragment dialog = waitForDialog(main, ScreenshotDialogFragment.class);
        tap(dialog.getDialog().getWindow().getDecorView(), "分享与反馈");
        tap(dialog.getDialog().getWindow().getDecorView(), "反馈问题");
        Intent start = nextStarted(main);
        // Feedback from a screenshot carries a preset text and the file's path as extras into the
        // chat.
        assertEquals("这是我的屏幕截图", start.getStringExtra("preText"));
        assertEquals(shot, start.getStringExtra("preImagePath"));
        CustServiceActivity chat = open(CustServiceActivity.class, start);
        String user = CustService.getInstance(chat).getFromUserName();
        // The image reaches the backend history as an "image" message before the service answers
        // it.
        waitFor("the screenshot at the service", () -> {
            List<JsonObject> h = backend.state().chats.get(user + "|feedback");
            return h != null && h.stream().anyMatch(m -> "image".equals(m.get("msgType").getAsString()));
        });
        RecyclerView list = chat.findViewById(R.id.wwk_recyclerview);
        waitFor("the service's answer", () -> StartTestBase.shows(list, "已收到您发送的图片"));
        assertTrue(((com.lanbelio.feedback.CustServiceAdapter) list.getAdapter()).getmDatas().stream()
                .anyMatch(m -> "image".equals(m.getMsgType()) && m.isSent()));
    }

    @Test
    public void screenshotWhileLoggedOutOffersNothing() throws Exception {
        GHAppUtils.logout(true);
        MediaStoreStandIn media = mediaStore();
        MainNewActivity main = build(MainNewActivity.class, null);

        media.add(screenshotFile());
        // settle lets the change notification and any queued work run before checking that no
        // dialog appeared.
        settle();

        assertNull(StartTestBase.shownDialog(main, ScreenshotDialogFragment.class));
    }

    @Test
    public void chatImageOpensThePhotoScreen() throws Exception {
        serviceOnline();
        Intent start = feedbackIntent();
        start.putExtra("preImagePath", screenshotFile());
        CustServiceActivity chat = open(CustServiceActivity.class, start);
        RecyclerView list = chat.findViewById(R.id.wwk_recyclerview);
        // The preset image makes a row appear without any tap; findImage then looks for a
        // clickable, visible ImageView in it.
        waitFor("the image row", () -> list.getAdapter().getItemCount() > 0);
        View image = findImage(list);
        assertNotNull("an image row", image);

        image.performClick();

        CustPhotoActivity photo = open(CustPhotoActivity.class, nextStarted(chat));
        assertFalse(photo.isFinishing());
    }

    // job140 (GHALiBaiChuanHelper): nothing in the app calls it; it only has to compile.

    // ------------------------------------------------------------------ R. share

    @Test
    public void job141_shareAppToWechatCompletesAndClosesTheDialog() {
        installWechat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering a ShareEvents instance lets the app's posted share result land in received.
        EventBus.getDefault().register(new ShareEvents());
        MainNewActivity main = openMineTab();
        tap(main, "关于我们");
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted(main));
        about.findViewById(R.id.rl_share_friends).performClick();
        ShareFriendsDialogFragment share = waitForDialog(about, ShareFriendsDialogFragment.class);
        GridView channels = share.getDialog().findViewById(R.id.gv_share_channle);
        // The share dialog offers five channels.
        assertEquals(5, channels.getAdapter().getCount());

        // Channel 1 is chosen; performItemClick needs the child view, its position and its id.
        channels.performItemClick(channels.getChildAt(1), 1, 1);

        waitFor("the share's answer", () -> !received.isEmpty());
        // The posted event type is compared with the value the app gives for this outcome (the QQ
        // case expects 2).
        assertEquals(1, received.get(0).type);
        assertNull(StartTestBase.shownDialog(about, ShareFriendsDialogFragment.class));
    }

    @Test
    public void shareToWechatWithoutTheAppAsksToInstallIt() {
        AboutUsActivity about = open(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        about.findViewById(R.id.rl_share_friends).performClick();
        ShareFriendsDialogFragment share = waitForDialog(about, ShareFriendsDialogFragment.class);
        GridView channels = share.getDialog().findViewById(R.id.gv_share_channle);

        // Channel 0 without WeChat installed stops at the install toast, and the dialog stays
        // open.
        channels.performItemClick(channels.getChildAt(0), 0, 0);

        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNotNull("the dialog stays", StartTestBase.shownDialog(about, ShareFriendsDialogFragment.class));
    }

    @Test
    public void shareToQqWithoutTheAppReportsTheFailure() {
        EventBus.getDefault().register(new ShareEvents());
        AboutUsActivity about = open(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        about.findViewById(R.id.rl_share_friends).performClick();
        ShareFriendsDialogFragment share = waitForDialog(about, ShareFriendsDialogFragment.class);
        GridView channels = share.getDialog().findViewById(R.id.gv_share_channle);

        // Channel 2 with no matching app installed reports its outcome through a posted event
        // rather than a toast.
        channels.performItemClick(channels.getChildAt(2), 2, 2);

        waitFor("the share's answer", () -> !received.isEmpty());
        assertEquals(2, received.get(0).type);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
    public void job142_shareAfterAPurchaseSendsTheOrdersShareLink() {
        installWechat();
        BuyJobsTest.identified();
        com.dalmenix.application.ghactivity.PayNewActivity pay = BuyJobsTest.payScreen("p2001");
        ProductJobsTest.waitText(pay.getWindow().getDecorView(), "稳健收益3个月");
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("2000");
        ((android.widget.CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        pay.findViewById(R.id.tv_go_next).performClick();
        // The purchase is confirmed with the SMS code the backend last sent to the demo phone.
        BuyJobsTest.enterCode(BuyJobsTest.codeDialog(pay), backend.lastSmsCode(DEMO_PHONE));
        com.dalmenix.application.ghactivity.PaySuccessfulActivity done = open(com.dalmenix.application.ghactivity.PaySuccessfulActivity.class,
                ProductJobsTest.nextStartedOf(pay, com.dalmenix.application.ghactivity.PaySuccessfulActivity.class));

        done.findViewById(R.id.tv_save_assistant_share_and_receive_successful).performClick();
        com.dalmenix.application.ghfragment.ShareWheatDialogFragment share = waitForDialog(done, com.dalmenix.application.ghfragment.ShareWheatDialogFragment.class);
        GridView channels = share.getDialog().findViewById(R.id.gv_share_channle);
        channels.performItemClick(channels.getChildAt(1), 1, 1);

        // The share result arrives later, so the test waits until the latest toast equals the
        // success text.
        waitFor("the share's answer", () -> done.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job143_dailyCardSharedAsAnImageIsSavedAndTheRewardOpensTheAdvert() {
        backend.state().byMobile(DEMO_PHONE).subscriptions.add("dict:fund");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        installWechat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainNewActivity main = build(MainNewActivity.class, null);
        drainStarted(main);
        GHAppUtils.urlGoActivity("gh://dailycard/index", false);
        EveryCardActivity daily = open(EveryCardActivity.class, nextStarted(main));
        settle();
        // Share images go to the external cache when it exists, and to the internal cache
        // otherwise.
        File dir = daily.getExternalCacheDir() != null ? daily.getExternalCacheDir() : daily.getCacheDir();

        daily.findViewById(R.id.iv_every_day_wechat_friends).performClick();

        EverydayCardShareFragment reward = waitForDialog(daily, EverydayCardShareFragment.class);
        // Exactly one share_*.png file with data must be saved by the time the reward dialog
        // shows.
        File[] saved = dir.listFiles((d, name) -> name.startsWith("share_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        View picture = reward.getDialog().findViewById(R.id.iv_everyday_card_share);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        // Tapping the reward picture opens a web page at an address on the test backend.
        assertTrue(webUrl(nextStarted(daily)).startsWith(backend.baseUrl()));
    }

    @Test
    public void job144_webContainerTakesTheMenuAndSharesThroughThePagesLink() throws Exception {
        SimpleWebPageActivity page = open(SimpleWebPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimpleWebPageActivity.class));
        CustomWebView web = (CustomWebView) ((android.view.ViewGroup) page.findViewById(R.id.fl_webview_container)).getChildAt(0);
        TextView right = page.findViewById(R.id.title_item_ibt_right);

        // The page script's menu call is replayed on the jsInvoker bridge; the title button
        // changes only after the posted work runs on the main looper.
        js(web, "jsInvoker", "onReceiveMenuInfo", "{\"show\":\"1\",\"title\":\"分享\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("分享", right.getText().toString());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wwk://share?to=Wechat&title=%E7%90%86%E8%B4%A2&link=https%3A%2F%2F127.0.0.1%2Fa");
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job144_menuSharedFromTheAddressTakesThePagesDescription() throws Exception {
        SimpleWebPageActivity page = open(SimpleWebPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimpleWebPageActivity.class));
        CustomWebView web = (CustomWebView) ((android.view.ViewGroup) page.findViewById(R.id.fl_webview_container)).getChildAt(0);
        // Finishing a page whose address has menu_show=1 turns the menu on; the share info is then
        // filled from the bridge call.
        shadowOf(web).getWebViewClient().onPageFinished(web, backend.baseUrl() + "/h5/event/share/index.html?menu_show=1&title=%E7%90%86%E8%B4%A2");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        js(web, "java_obj", "showDescription", "一起来理财");

        // The description is read from the activity's private mShareInfo field through the base
        // class's reflection helper.
        assertEquals("一起来理财", ((com.lanbelio.view.webpage.ShareInfo) field(page, "mShareInfo")).getDesc());
    }

    // ------------------------------------------------------------------ S. web pages

    @Test
    public void job145_webPageShowsThePagesShareButtonAndSharesItsLink() throws Exception {
        MainNewActivity main = build(MainNewActivity.class, null);
        drainStarted(main);
        String url = backend.baseUrl() + "/h5/event/share/index.html";
        GHAppUtils.urlGoActivity(url, false);
        WebForParameterActivity page = open(WebForParameterActivity.class, nextStarted(main));
        WebView web = webView(page);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Before the page sends its share settings, the right title button stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_right).getVisibility());

        // callme receives the share settings as JSON; buttonEnable true shows the share button.
        js(web, "getJsVariable", "callme", "{\"shareInfo\":{\"title\":\"新手福利\",\"content\":\"一起来理财\",\"url\":\"" + url
                + "\",\"buttonEnable\":true}}");
        waitFor("the share button", () -> page.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.share), ((TextView) page.findViewById(R.id.tv_right)).getText().toString());
        page.findViewById(R.id.tv_right).performClick();

        ShareFriendsDialogFragment share = waitForDialog(page, ShareFriendsDialogFragment.class);
        GridView channels = share.getDialog().findViewById(R.id.gv_share_channle);
        // The copy-link channel is the last one in the grid, whatever the channel count is.
        int link = channels.getAdapter().getCount() - 1;
        channels.performItemClick(channels.getChildAt(link), link, link);
        // The copied text is the content followed directly by the URL, with nothing between them.
        assertEquals("一起来理财" + url, ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void job145_pageCallingTheBridgeWithoutItsSettingsKeepsTheAppRunning() throws Exception {
        String url = backend.baseUrl() + "/h5/event/share/index.html";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebForParameterActivity.class);
        start.putExtra(WebForParameterActivity.URL, url);
        WebForParameterActivity page = open(WebForParameterActivity.class, start);
        WebView web = webView(page);

        // The page's script calls getJsVariable.callme() with no argument, which arrives as "undefined".
        js(web, "getJsVariable", "callme", "undefined");
        // A valid call after the "undefined" one must still show the button, so the first call
        // must not have broken the bridge or the screen.
        js(web, "getJsVariable", "callme", "{\"shareInfo\":{\"title\":\"新手福利\",\"url\":\"" + url + "\",\"buttonEnable\":true}}");

        waitFor("the share button", () -> page.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
    }

    @Test
    public void helpPagesRightButtonOpensTheOnlineService() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebForParameterActivity.class);
        start.putExtra(WebForParameterActivity.URL, backend.baseUrl() + "/h5/help/index.html");
        // ISHELP switches the page's right button to the online-service entry.
        start.putExtra(WebForParameterActivity.ISHELP, true);
        WebForParameterActivity page = open(WebForParameterActivity.class, start);

        page.findViewById(R.id.tv_right).performClick();

        assertEquals(CustServiceActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void job146_pdfFromTheWebContainerOpensInTheViewerAsset() throws Exception {
        SimpleWebPageActivity page = open(SimpleWebPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimpleWebPageActivity.class));
        CustomWebView web = (CustomWebView) ((android.view.ViewGroup) page.findViewById(R.id.fl_webview_container)).getChildAt(0);
        String pdf = backend.baseUrl() + "/h5/contract/1.pdf";

        js(web, "_app_", "previewPdf", pdf);

        Intent viewer = nextStarted(page);
        String expected = "file:///android_asset/pdf/web/viewer.html?file=" + java.net.URLEncoder.encode(pdf, "UTF-8");
        assertEquals(expected, viewer.getStringExtra("URL"));
        SimpleWebPage2Activity second = open(SimpleWebPage2Activity.class, viewer);
        assertEquals(expected, shadowOf((WebView) second.findViewById(R.id.webView)).getLastLoadedUrl());
        // The viewer page must ship in the app's assets for that file address to load.
        assertNotNull(page.getAssets().open("pdf/web/viewer.html"));
    }

    @Test
    public void job146_webContainerStaysOpenOnALinkNoAppOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SimpleWebPageActivity page = open(SimpleWebPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SimpleWebPageActivity.class));
        CustomWebView web = (CustomWebView) ((android.view.ViewGroup) page.findViewById(R.id.fl_webview_container)).getChildAt(0);

        // With activity checking on, no activity handles the alipays address; the client still
        // reports it handled, so the WebView does not try to load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=2021"));

        assertFalse(page.isFinishing());
    }

    @Test
    public void job147_x5PageLoadsItsAddress() {
        String url = backend.baseUrl() + "/h5/x5/index.html";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), X5WebPageActivity.class);
        start.putExtra("URL", url);

        X5WebPageActivity page = open(X5WebPageActivity.class, start);

        android.view.ViewGroup parent = page.findViewById(R.id.webView);
        // The X5 view is taken as the container's last child.
        View x5 = parent.getChildAt(parent.getChildCount() - 1);
        assertTrue(x5 instanceof com.dalmenix.application.ghcustomview.X5WebView);
        assertEquals(url, ((com.dalmenix.application.ghcustomview.X5WebView) x5).getUrl());
    }

    @Test
    public void job148_htmlStringPageShowsItsTitleAndText() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebForStringActivity.class);
        start.putExtra(WebForStringActivity.STR, "<p>风险提示：理财有风险</p>");
        start.putExtra(WebForStringActivity.TITLE, "风险提示");

        WebForStringActivity page = open(WebForStringActivity.class, start);

        assertEquals("风险提示", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The HTML string is loaded as data with a base URL rather than as an address, so the
        // shadow's last data load holds it unchanged.
        assertEquals("<p>风险提示：理财有风险</p>", shadowOf(webView(page)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void job149_miniProgramAdvertAsksWechatToOpenTheMiniProgram() throws Exception {
        installWechat();
        // Registers a provider under the WeChat SDK's authority so the launch request the SDK
        // sends is captured instead of failing.
        WechatStandIn wechat = Robolectric.setupContentProvider(WechatStandIn.class, "com.tencent.mm.sdk.comm.provider");
        JsonObject popup = catalogue("popup_advert");
        String link = popup.get("link_url").getAsString();
        // The catalogue entry is changed in the backend's shared data, so it is put back in
        // finally for the tests that follow.
        popup.addProperty("link_url", "gh://mini_program?app_id=gh_0123456789ab&path=pages/index");
        try {
            // Removing the advert from the user's read list lets the popup advert show again.
            backend.state().byMobile(DEMO_PHONE).readAdverts.remove("701");
            MainNewActivity main = build(MainNewActivity.class, null);
            com.dalmenix.application.ghfragment.AdDialogFragment ad = waitForDialog(main, com.dalmenix.application.ghfragment.AdDialogFragment.class);

            ad.getDialog().findViewById(R.id.iv_ad).performClick();

            assertEquals("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram", String.valueOf(wechat.uri));
            // The first four query arguments are compared in order: the app id value, the mini
            // program id, the path, then "0".
            assertEquals(java.util.Arrays.asList("YOUR_WECHAT_APP_ID", "gh_0123456789ab", "pages/index", "0"),
                    java.util.Arrays.asList(wechat.args).subList(0, 4));
        } finally {
            popup.addProperty("link_url", link);
        }
    }

    @Test
    public void miniProgramWithoutWechatAsksToInstallIt() {
        MainNewActivity main = build(MainNewActivity.class, null);
        drainStarted(main);

        // Called straight through the utility, so the missing-WeChat check is tested without an
        // advert.
        GHAppUtils.openMiniProgram("gh://mini_program?app_id=gh_0123456789ab&path=pages/index");

        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Both the screen and the application must have started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** ShareFriendsDialogFragment's answers, as the app posts them. */
    static final List<ShareActionEvent> received = new ArrayList<>();

    /**
     * greenrobot EventBus of this generation finds subscriber methods by the name onEvent, so the
     * name must stay.
     */
    public static class ShareEvents {
        public void onEvent(ShareActionEvent event) {
            received.add(event);
        }
    }

    /**
     * Only static fields can be reset this way, since null is passed as the instance.
     */
    private static void reset(Class<?> cls, String field) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The chat socket as GHApplication starts it after the privacy consent, at this test's stand-in. */
    private static void serviceOnline() {
        // Reconnects only when the backend address changed since the last connection or the socket
        // is down, so one connection can serve several tests.
        if (!backend.baseUrl().equals(chatBase) || !CustService.connected) {
            chatBase = backend.baseUrl();
            CustService.getInstance(RuntimeEnvironment.getApplication()).baseHost = ContantsConfig.HTTPURL.replaceFirst("^http", "ws");
            CustomerServiceHelper.init();
        }
        // Waits in both cases, since a reconnect started by an earlier test may still be under
        // way.
        waitFor("the service socket", () -> CustService.connected);
    }

    /** Taps the Mine tab's service row (the stand-in's service list) of that name. */
    private static void tapService(MainNewActivity main, String name) {
        View[] row = new View[1];
        // The assignment inside the lambda stores the row so it can be clicked once the wait ends.
        waitFor("the service " + name, () -> (row[0] = serviceRow(main.getWindow().getDecorView(), name)) != null);
        row[0].performClick();
    }

    private static View serviceRow(View view, String name) {
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) view).getChildAt(i);
                // Inside the ll_external container, only direct children that show the name count
                // as the row; everywhere else the search goes deeper.
                View found = view.getId() == R.id.ll_external ? (StartTestBase.shows(child, name) ? child : null) : serviceRow(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent feedbackIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustServiceActivity.class);
        intent.putExtra("topic", "feedback");
        return intent;
    }

    private static void installWechat() {
        // A bare PackageInfo with just the package name is enough for the app's installed-WeChat
        // checks to pass.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private static WebView webView(android.app.Activity activity) {
        return findWebView(activity.getWindow().getDecorView());
    }

    /**
     * Depth first; the first WebView found in child order is returned, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findImage(View view) {
        // Only a visible ImageView with a click listener matches, which passes over decorative
        // images in the chat rows.
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findImage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls what a page's script calls on the object it was handed under that name. */
    private static void js(WebView web, String name, String method, String argument) throws Exception {
        // Takes the object the page registered under that name; a missing bridge fails with its
        // name as the message.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        assertNotNull(name, bridge);
        // The method must take exactly one String, matching how page scripts pass their argument.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.invoke(bridge, argument);
        // Idling the main looper runs whatever UI work the bridge posted, so callers can check the
        // screen right away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A catalogue entry of the stand-in, as the server would answer it. */
    private static JsonObject catalogue(String key) throws ReflectiveOperationException {
        // The backend keeps its catalogue in a private data field, read by reflection; the entry
        // returned is live, so changes reach later answers.
        Field data = stubs.backend.State.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((JsonObject) data.get(backend.state())).getAsJsonObject(key);
    }

    /** A picture file as the system writes a screenshot. */
    private static String screenshotFile() throws Exception {
        // The nanoTime suffix gives each call a new file name, so repeated screenshots are not
        // taken for the same one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Screenshot_" + System.nanoTime() + ".png");
        // A small 40x60 bitmap is enough to produce a real PNG file the image code can decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static MediaStoreStandIn mediaStore() {
        // setupContentProvider creates the provider and registers it under the media store
        // authority for this test.
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        return media;
    }

    /** WeChat's side of its open SDK: the request the SDK hands it. */
    public static class WechatStandIn extends MediaStoreStandIn {
        Uri uri;
        String[] args;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            this.uri = uri;
            this.args = args;
            return null;
        }
    }

    /** The system's media store: the images a screenshot adds, newest first. */
    public static class MediaStoreStandIn extends ContentProvider {
        private final List<Object[]> rows = new ArrayList<>();

        void add(String path) {
            // New rows go first so the newest image leads; DATE_ADDED is in seconds, hence the
            // division by 1000.
            rows.add(0, new Object[]{new File(path).getName(), path, System.currentTimeMillis() / 1000});
            // The change notification is what makes the app query the media store again.
            getContext().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets the same three columns and all rows, whatever the address,
            // projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
