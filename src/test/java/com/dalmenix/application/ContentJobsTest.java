package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalio.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmenix.application.ghactivity.DictsDetailActivity;
import com.dalmenix.application.ghactivity.DictsGroupActivity;
import com.dalmenix.application.ghactivity.DictsSpreadGroupActivity;
import com.dalmenix.application.ghactivity.EveryCardActivity;
import com.dalmenix.application.ghactivity.EveryDayCardContentActivity;
import com.dalmenix.application.ghactivity.FinancialClassActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.PreferenceActivity;
import com.dalmenix.application.ghapibean.MofzpyProfile;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.EverydayCardShareFragment;
import com.dalmenix.application.ghfragment.MainRecomTabFragment;
import com.dalmenix.application.ghfragment.NewsFragment;
import com.dalmenix.application.ghfragment.PaintedEggsFragment;
import com.dalmenix.application.ghfragment.RecommendFragmentNew;
import com.dalmenix.application.ghfragment.SubscribeTabFragment;
import com.dalmenix.application.ghfragment.WeiXinDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.RecommendNewIPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.State;

/**
 * Area D: home feed, subscriptions, VIP link, news, courses, dictionaries, daily card. The screen
 * is a tall phone's: the subscription tab and the list screens stack many rows above their lists.
 */
@Config(qualifiers = "h1280dp")
public class ContentJobsTest extends ContentTestBase {

    /**
     * The demo account as the backend holds it, looked up again before every test; tests set its
     * subscriptions before login and read back the records the app's requests left in it.
     */
    private State.Account demo;

    /**
     * Runs before each test so that subscriptions, read marks, daily-card and egg records, a login
     * or a stored lock left by an earlier test cannot change what this one sees; the logged-out
     * and unsubscribed tests rely on it directly.
     */
    @Before
    public void freshAccount() {
        demo = backend.state().byMobile(DEMO_PHONE);
        demo.subscriptions.clear();
        demo.readInforms.clear();
        demo.readAdverts.clear();
        // These are the extra keys the dictionary and daily-card tests assert on; removing them
        // means a check such as contains("112") proves this test's own actions.
        for (String k : new String[]{"reading_dict", "read_cards", "exploded_eggs", "received_eggs", "shared_cards"}) {
            demo.extra.remove(k);
        }
        // Leaves the app logged out, so each logged-in test must call loginAs itself and the
        // logged-out tests need no extra step.
        GHAppUtils.logout(true);
        com.dalmenix.application.ghconstants.LocalLockBean.getIntance().clearUserForId(demo.uid);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void job25_homeFeedShowsNoticesBannersToolsAndMessages() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        View home = fragment(main, RecommendFragmentNew.class).getView();

        RecyclerView feed = home.findViewById(R.id.reccylerView);
        // Titles in adapter order, so a reordered server answer fails this equality as well as a
        // missing message.
        assertEquals(Arrays.asList("早报：央行开展逆回购操作", "债基还能买吗", "本周新股申购日历", "早报：美联储议息会议前瞻"),
                titles(((BaseQuickAdapter<SubscribeApiBean.Msg, ?>) feed.getAdapter()).getData()));
        List<SubscribeApiBean.Group> tools = ((BaseQuickAdapter<SubscribeApiBean.Group, ?>)
                ((RecyclerView) home.findViewById(R.id.recyclerView_tool)).getAdapter()).getData();
        assertEquals(Arrays.asList("每日财经早报", "基金投资笔记", "港美股打新", "进入内参"), groupTitles(tools));
        // The fourth tool links under ContantsConfig.HTTPURL, not under the backend's base URL
        // like the other pages.
        assertEquals(ContantsConfig.HTTPURL + "/mobile/service/wealth", tools.get(3).url);
        LinearLayout dots = home.findViewById(R.id.ll_dot);
        // The banners arrive after the lists, so the test waits until the dot strip holds one dot
        // per banner, three here.
        waitFor("the banners' dots", () -> dots.getChildCount() == 3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.gh_view_flipper).getVisibility());

        tapRow(feed, 1);
        // startsWith lets the URL carry further parameters after the source one.
        assertTrue(webUrl(nextStarted(main)).startsWith(backend.baseUrl() + "/h5/planet/message/m1.html?source=首页信息流"));
        // Taps the "加入" text inside that message's row, which opens the message's group page
        // rather than the message.
        tap(rowWithText(feed, R.id.tv_msg_title, "债基还能买吗"), "加入");   // the message's group
        assertTrue(webUrl(nextStarted(main)).startsWith(backend.baseUrl() + "/h5/planet/group/g2.html?source=首页信息流"));
        home.findViewById(R.id.recommend_buoy_img).performClick();
        assertTrue(webUrl(nextStarted(main)).startsWith(backend.baseUrl() + "/h5/dailycard/index.html"));
    }

    @Test
    public void job26_subscribeTabShowsJoinedGroupsAndTheirMessages() {
        // Added before loginAs so the subscription exists when the app logs in; the header then
        // lists that one group.
        demo.subscriptions.add("group:g2");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        View sub = subscribeTab(main);

        RecyclerView header = sub.findViewById(R.id.reccylerViewTop);
        assertEquals(Arrays.asList("基金投资笔记"), groupTitles(((BaseQuickAdapter<SubscribeApiBean.Group, ?>) header.getAdapter()).getData()));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.rl_group).getVisibility());
        RecyclerView list = sub.findViewById(R.id.reccylerView);
        // The same messages as the home feed minus "本周新股申购日历", which this subscription list does
        // not show.
        assertEquals(Arrays.asList("早报：央行开展逆回购操作", "债基还能买吗", "早报：美联储议息会议前瞻"),
                titles(((BaseQuickAdapter<SubscribeApiBean.Msg, ?>) list.getAdapter()).getData()));

        assertFalse("no login prompt once logged in", sub.findViewById(R.id.tv_login).isShown());

        tapRow(header, 0);
        assertTrue(webUrl(nextStarted(main)).startsWith(backend.baseUrl() + "/h5/planet/group/g2.html?source=订阅"));
        tap(rowWithText(list, R.id.tv_msg_title, "早报：央行开展逆回购操作"), "加入");   // the message's group
        assertTrue(webUrl(nextStarted(main)).startsWith(backend.baseUrl() + "/h5/planet/group/g1.html?source=订阅"));
        tap(sub, "去加入");
        // "去加入" leads to the wealth service page, tagged with the 订阅 source.
        assertTrue(webUrl(nextStarted(main)).startsWith(ContantsConfig.HTTPURL + "/mobile/service/wealth?source=订阅"));
    }

    @Test
    public void job27_vipBuyLinkOpensTheGroupsPayPage() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        RecommendFragmentNew home = fragment(main, RecommendFragmentNew.class);
        // getPayUrl takes the profile as input, so the test builds one whose VIP config has a unit
        // and equal price and discount price.
        MofzpyProfile profile = new MofzpyProfile();
        profile.vip_config = profile.new VipConfig();
        profile.vip_config.unit = "month";
        profile.vip_config.price = 1990;
        profile.vip_config.discount_price = 1990;

        // RecommendNewPresenter.getPayUrl has no caller in the app; the test stands in for one.
        ((RecommendNewIPresenter) home.getPresenter()).getPayUrl(profile, "gh://recommend");

        // The expected URL carries group g2, the demo account's uid and the 首页 source.
        assertEquals(backend.baseUrl() + "/h5/planet/vip/buy.html?group_id=g2&uid=" + demo.uid + "&source=首页",
                webUrl(nextStarted(main)));
    }

    @Test
    public void job28_newsMarksReadOpensItsPageAndTheServiceDialogCopiesTheAccount() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        main.findViewById(R.id.rb_news).performClick();
        // Settling lets the news tab's fragment attach before fragment() searches for it.
        settle();
        NewsFragment news = fragment(main, NewsFragment.class);
        LinearLayout rows = news.getView().findViewById(R.id.list_notice);
        assertEquals(3, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("活动消息", ((TextView) first.findViewById(R.id.tv_new_title)).getText().toString());
        // The first notice starts unread, so its red dot is shown.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_red_hot).getVisibility());

        first.performClick();
        // The dot goes away at once on the click, before any settle; the backend's read mark below
        // needs the settle to arrive.
        assertEquals(View.GONE, first.findViewById(R.id.img_red_hot).getVisibility());
        assertEquals(backend.baseUrl() + "/h5/informs/activity/index.html", webUrl(nextStarted(main)));
        settle();
        assertTrue(demo.readInforms.contains("activity:31"));

        // findRecycler returns the first RecyclerView under finance_dynamics, the advert strip.
        RecyclerView strip = findRecycler(news.getView().findViewById(R.id.finance_dynamics));
        // Two adverts, so the strip lays out two children.
        waitFor("the advert strip", () -> strip.getChildCount() == 2);
        strip.getChildAt(0).findViewById(R.id.img_content).performClick();
        assertEquals(backend.baseUrl() + "/h5/news/weekly/index.html", webUrl(nextStarted(main)));
        settle();
        assertTrue(demo.readAdverts.contains("201"));

        news.getView().findViewById(R.id.tv_service_number).performClick();
        // The service-number tap both shows the WeChat dialog with the account's string resource
        // and copies the account to the clipboard; both are read below.
        WeiXinDialogFragment dialog = waitForDialog(main, WeiXinDialogFragment.class);
        assertEquals(main.getString(R.string.weixin_good_plan),
                ((TextView) dialog.getDialog().findViewById(R.id.tv_wexin)).getText().toString());
        assertEquals("goodplan123", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void job29_financialClassListsCoursesAndOpensOne() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        // The link only starts an Intent; nextStarted hands it to open, which also checks the
        // target class.
        GHAppUtils.urlGoActivity("gh://course/index", false);
        FinancialClassActivity courses = open(FinancialClassActivity.class, nextStarted(main));
        settle();
        RecyclerView list = findRecycler(courses.getWindow().getDecorView());
        View row = rowWithText(list, R.id.main_title_txt, "三节课学会基金定投");
        // type_txt shows the course's category, 基金 for this course.
        assertEquals("基金", ((TextView) row.findViewById(R.id.type_txt)).getText().toString());
        assertNotNull(rowWithText(list, R.id.main_title_txt, "标准普尔四象限"));

        tap(row, "三节课学会基金定投");
        assertEquals(backend.baseUrl() + "/h5/course/1/index.html", webUrl(nextStarted(courses)));
        // The first row's rl_dicts_group opens the dictionary groups screen; only the target class
        // is checked.
        rowAt(list, 0).findViewById(R.id.rl_dicts_group).performClick();
        assertEquals(DictsGroupActivity.class.getName(), nextStarted(courses).getComponent().getClassName());
    }

    @Test
    public void job30_dictionaryGroupToCardMarksReadAndOpensThePaintedEgg() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        GHAppUtils.urlGoActivity("gh://dict/index", false);
        DictsGroupActivity groups = open(DictsGroupActivity.class, nextStarted(main));
        settle();
        assertEquals("基金入门", ((TextView) groups.findViewById(R.id.dict_txt)).getText().toString());
        RecyclerView list = findRecycler(groups.getWindow().getDecorView());
        // rowAt below needs positions that exist, so the test waits for all four groups.
        waitFor("the groups", () -> list.getAdapter().getItemCount() == 4);

        rowAt(list, 1).performClick();
        Intent detailIntent = nextStarted(groups);
        // The second group's tap passes its dictionary, id 11, as the serializable "dict" extra.
        assertEquals(11, ((DictsGroupItemBean.Dict) detailIntent.getSerializableExtra("dict")).dict_id);
        DictsDetailActivity detail = open(DictsDetailActivity.class, detailIntent);
        settle();
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_card_total)).getText().toString());
        // Three cards, none read before this visit.
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_card_read_count)).getText().toString());

        RecyclerView cards = findRecycler(detail.getWindow().getDecorView());
        rowWithText(cards, R.id.tv_title, "申购与赎回").findViewById(R.id.ll_item_dicts).performClick();
        EveryDayCardContentActivity card = open(EveryDayCardContentActivity.class, nextStarted(detail));
        assertTrue(((TextView) card.findViewById(R.id.tv_everyday_card_content)).getText().toString().startsWith("申购是买入开放式基金"));
        // Opening card 112 shows the painted-egg dialog; after the settle the backend has it read
        // and exploded, and records dictionary 11 as the one being read.
        PaintedEggsFragment egg = waitForDialog(card, PaintedEggsFragment.class);
        settle();
        assertTrue(((java.util.Set<?>) demo.extra.get("read_cards")).contains("112"));
        assertTrue(((java.util.Set<?>) demo.extra.get("exploded_eggs")).contains("112"));
        // String.valueOf makes the comparison hold whatever type the value is stored as.
        assertEquals("11", String.valueOf(demo.extra.get("reading_dict")));

        egg.getDialog().findViewById(R.id.iv_painted_eggs).performClick();
        // Tapping the egg opens the answer page redirect for card 112.
        assertEquals(ContantsConfig.HTTPURL + "/j/utils/redirect?activity_name=answer&page_name=index&card_id=112&restrict_back=1",
                webUrl(nextStarted(card)));

        // A group of two dictionaries opens both; a tap on the second opens it.
        tap(groups, "保险保障");
        DictsSpreadGroupActivity spread = open(DictsSpreadGroupActivity.class, nextStarted(groups));
        // text(spread) doubles as the failure message, so a mismatch shows what the screen held;
        // both dictionaries must show 0 of 1 read.
        assertTrue(text(spread), text(spread).contains("保险小百科|已读|0|/|1|") && text(spread).contains("理赔指南|已读|0|/|1|"));
        tap(spread, "理赔指南");
        assertEquals(32, ((DictsGroupItemBean.Dict) nextStarted(spread).getSerializableExtra("dict")).dict_id);
    }

    @Test
    public void job31_dailyCardReadsTheNewestCardSharesItAndPullsOlderCards() {
        // Two dictionary subscriptions before login; the next assertion shows the login sets
        // is_subscribe from them.
        demo.subscriptions.add("dict:fund");
        demo.subscriptions.add("dict:saving");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        assertTrue(LocalUserBean.getIntance().is_subscribe);
        // The balance before the share, so the reward is checked as a difference of 0.66.
        double before = demo.redPackets;
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package manager now reports WeChat installed, and storage is granted, before the
        // share button is pressed below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The share SDK's start-up (GHApplication after the privacy consent, from ShareSDK.xml).
        com.mob.MobSDK.init(RuntimeEnvironment.getApplication(), "stand-in", "stand-in");
        MainNewActivity main = openMain();
        GHAppUtils.urlGoActivity("gh://dailycard/index", false);
        EveryCardActivity daily = open(EveryCardActivity.class, nextStarted(main));
        settle();
        RecyclerView cards = daily.findViewById(R.id.rv_every_card);
        assertEquals(3, cards.getAdapter().getItemCount());
        // Opening the daily card marks today's card 111 read; unlike opening a dictionary card,
        // reading_dict stays unset.
        assertTrue(((java.util.Set<?>) demo.extra.get("read_cards")).contains("111"));
        assertFalse(demo.extra.containsKey("reading_dict"));
        // Swiped to the next card and back to today: the share sends today's card.
        swipe(cards, cards.getWidth() * 4 / 5);
        waitFor("the next card read", () -> ((java.util.Set<?>) demo.extra.get("read_cards")).contains("211"));
        tap(daily, "返回今日");

        daily.findViewById(R.id.iv_every_day_wechat).performClick();
        EverydayCardShareFragment share = waitForDialog(daily, EverydayCardShareFragment.class);
        settle();
        // Exactly {"111"}: after "返回今日" the share sends today's card, not the card 211 read during
        // the swipe.
        assertEquals(java.util.Collections.singleton("111"), demo.extra.get("shared_cards"));
        // A tolerance of 0.001 because the balance is a double sum.
        assertEquals(before + 0.66, demo.redPackets, 0.001);
        assertTrue(((TextView) share.getDialog().findViewById(R.id.tv_everyday_card_share_content)).getText().toString().contains("0.66"));
        assertTrue("the cards stay on screen after the share", cards.isShown());
        // The back-to-today button hides once the list is back on today's card.
        assertFalse(daily.findViewById(R.id.tv_back_today).isShown());

        // Pulled past the oldest card, the list asks the server for the cards before it.
        cards.scrollToPosition(2);
        settle();
        swipe(daily.findViewById(R.id.refresh), cards.getWidth() * 4 / 5);
        // Five items means two older cards were added to the three.
        waitFor("the older cards", () -> cards.getAdapter().getItemCount() == 5);
    }

    @Test
    public void dailyCardSwipeToAnEggCardOpensThePaintedEggAndBackToToday() {
        // With only the fund dictionary, the card after today's is 112, the card carrying the egg.
        demo.subscriptions.add("dict:fund");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        GHAppUtils.urlGoActivity("gh://dailycard/index", false);
        EveryCardActivity daily = open(EveryCardActivity.class, nextStarted(main));
        settle();
        RecyclerView cards = daily.findViewById(R.id.rv_every_card);
        waitFor("the cards", () -> cards.getChildCount() > 0);

        swipe(cards, cards.getWidth() * 4 / 5);

        waitForDialog(daily, PaintedEggsFragment.class);
        settle();
        assertTrue(((java.util.Set<?>) demo.extra.get("exploded_eggs")).contains("112"));
        assertTrue(((java.util.Set<?>) demo.extra.get("read_cards")).contains("112"));
        View backToday = daily.findViewById(R.id.tv_back_today);
        assertEquals(View.VISIBLE, backToday.getVisibility());
        backToday.performClick();
        // The button becomes INVISIBLE, not GONE, after the tap.
        assertEquals(View.INVISIBLE, backToday.getVisibility());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void loggedOutFeedTapAsksForLogin() {
        // No loginAs: freshAccount left the app logged out.
        MainNewActivity main = openMain();
        RecyclerView feed = fragment(main, RecommendFragmentNew.class).getView().findViewById(R.id.reccylerView);

        tapRow(feed, 1);

        Intent login = nextStarted(main);
        assertEquals(LoginOrRegisteredActivity.class.getName(), login.getComponent().getClassName());
        // The "from" extra names the page that asked for login.
        assertEquals("首页", login.getStringExtra("from"));
    }

    @Test
    public void loggedOutSubscribeTabShowsTheLoginPanel() {
        MainNewActivity main = openMain();
        View sub = subscribeTab(main);
        assertEquals(View.VISIBLE, sub.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.rl_group).getVisibility());

        tap(sub, "登录");

        Intent login = nextStarted(main);
        assertEquals(LoginOrRegisteredActivity.class.getName(), login.getComponent().getClassName());
        // The subscription tab asks with its own "订阅" source.
        assertEquals("订阅", login.getStringExtra("from"));
    }

    @Test
    public void loggedOutCourseAsksForLoginThenTheCourse() {
        MainNewActivity main = openMain();
        GHAppUtils.urlGoActivity("gh://course/index", false);
        FinancialClassActivity courses = open(FinancialClassActivity.class, nextStarted(main));
        settle();

        rowWithText(findRecycler(courses.getWindow().getDecorView()), R.id.main_title_txt, "三节课学会基金定投")
                .findViewById(R.id.fl_play).performClick();

        Intent login = nextStarted(courses);
        assertEquals(LoginOrRegisteredActivity.class.getName(), login.getComponent().getClassName());
        // The course URL travels with the login Intent; it is looked for in the extras' string
        // form, so any extra carrying it passes.
        assertTrue(String.valueOf(login.getExtras()).contains(backend.baseUrl() + "/h5/course/1/index.html"));
    }

    @Test
    public void dailyCardLinkWithoutSubscriptionOpensThePreferences() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // freshAccount cleared the subscriptions, so the flag is false even after login.
        assertFalse(LocalUserBean.getIntance().is_subscribe);
        MainNewActivity main = openMain();

        GHAppUtils.urlGoActivity("gh://dailycard/index", false);

        assertEquals(PreferenceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void dictionaryLinkLoggedOutAsksForLogin() {
        // Holds because freshAccount logged out before this test.
        assertFalse(LocalContantsConfig.getIntance().isLogn);
        MainNewActivity main = openMain();

        GHAppUtils.urlGoActivity("gh://dict/index", false);

        assertEquals(LoginOrRegisteredActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void unknownDictionaryShowsTheServersError() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = openMain();
        DictsGroupItemBean.Dict gone = new DictsGroupItemBean.Dict();
        // An id the backend has no dictionary for; the name only fills the bean.
        gone.dict_id = 999;
        gone.name = "已下架";

        com.dalmenix.application.ghutils.GHGoActivityUtils.goDictsDetailActivity(gone);
        DictsDetailActivity detail = open(DictsDetailActivity.class, nextStarted(main));
        settle();

        // The toast shows the server's error text, and the reload view lets the user try again.
        assertEquals("字典不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.tv_server_reload).isShown());
    }

    // ------------------------------------------------------------------ helpers

    private static MainNewActivity openMain() {
        // Settling then draining the started Intents means later nextStarted calls return only
        // what the test's own taps started.
        MainNewActivity main = open(MainNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
        settle();
        drainStarted(main);
        return main;
    }

    private static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> cls) {
        // fragment() fails with the class name when no fragment matches, so callers never get
        // null.
        T found = find(activity.getSupportFragmentManager().getFragments(), cls);
        assertNotNull(cls.getSimpleName(), found);
        return found;
    }

    /**
     * Depth first over the list and each fragment's children; returns the first match, or null
     * when none matches.
     */
    private static <T> T find(List<android.support.v4.app.Fragment> fragments, Class<T> cls) {
        for (android.support.v4.app.Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Only added fragments have their child managers searched.
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the message order, which the assertions compare against.
     */
    private static List<String> titles(List<SubscribeApiBean.Msg> messages) {
        List<String> out = new ArrayList<>();
        for (SubscribeApiBean.Msg m : messages) {
            out.add(m.title);
        }
        return out;
    }

    private static List<String> groupTitles(List<SubscribeApiBean.Group> groups) {
        List<String> out = new ArrayList<>();
        for (SubscribeApiBean.Group g : groups) {
            out.add(g.title);
        }
        return out;
    }

    /**
     * The Home tab's 订阅 page, chosen at its tab; the pager's scroll, which a device runs as it draws
     * its frames, is run to its end.
     */
    private static View subscribeTab(MainNewActivity main) {
        // The tab container fragment holds the TabLayout and the ViewPager; tab 1 is the 订阅 page.
        View tabs = fragment(main, MainRecomTabFragment.class).getView();
        ((TabLayout) tabs.findViewById(R.id.tab_bar_service)).getTabAt(1).select();
        android.support.v4.view.ViewPager pager = tabs.findViewById(R.id.product_page_view_pager_service);
        waitFor("the 订阅 page in view", () -> {
            // Each poll advances the pager's scroller one step; the 订阅 page is in view when the
            // scroll equals one page width, e.g. 1080 for a 1080 px pager.
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        settle();
        // Looked up only after the page is in view and settled.
        return fragment(main, SubscribeTabFragment.class).getView();
    }

    /** Brings the adapter position into view and taps it. */
    private static void tapRow(RecyclerView list, int position) {
        // Taps the row's center in the list's coordinates with a down and an up event.
        tap(list, rowAt(list, position));
    }

    /** Drags a finger across the list by dx pixels, slowly, then lifts it. */
    private static void swipe(View list, int dx) {
        float y = list.getHeight() / 2f;
        // The finger starts a tenth of the width in and halfway down; ten moves each 50 ms apart
        // advance dx/10 per step.
        float x = list.getWidth() / 10f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
        }
        // A last move at the end point almost half a second after the tenth step, so the finger
        // rests before it lifts.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_MOVE, x + dx, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1010, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** The row at the adapter position, brought into view. */
    private static View rowAt(RecyclerView list, int position) {
        // The row's view holder exists only after a layout pass, so the test waits for it after
        // scrolling.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list whose view textId shows text, brought into view. */
    private static View rowWithText(RecyclerView list, int textId, String text) {
        // The adapter can be empty or missing until data arrives, so the scan waits for rows
        // first.
        waitFor("the list's rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            // Each position is scrolled into view before its text is read; the first matching row
            // wins.
            View row = rowAt(list, pos);
            View label = row.findViewById(textId);
            if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
                return row;
            }
        }
        // Every row was checked and none showed the text in view textId.
        throw new AssertionError("no row shows " + text);
    }
}
