/*
 * Drives the coupon, exchange-code, red-packet, reward-card and welfare-center screens through
 * Robolectric and checks both what they show and what the backend account `user` holds. Each test
 * first seeds `user` (coupons, red-packet balance, identity, a loan), then opens a screen with
 * `link` or `build`, taps views, and waits for text, toasts or dialog fragments. The seeding must
 * come before the screen opens, because each screen loads its data when it is built. `settle` and
 * the looper run inside `tap` keep taps in order: a tap is ignored until the work the previous tap
 * posted has run.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.CouponAlreadyForceActivity;
import com.dalmenix.application.ghactivity.CouponInEffectiveActivity;
import com.dalmenix.application.ghactivity.ExchangeActivtiy;
import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghactivity.MyCouponActivity;
import com.dalmenix.application.ghactivity.MyRedActivity;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.MyOverDueRewardActivity;
import com.dalmenix.application.ghactivity.MyRedTaskActivity;
import com.dalmenix.application.ghactivity.MyRewardActivity;
import com.dalmenix.application.ghactivity.RedPacketDetailActivity;
import com.dalmenix.application.ghactivity.RedRecordActivity;
import com.dalmenix.application.ghactivity.WelfareCenterActivity;
import com.dalmenix.application.ghfragment.GiftCardFragment;
import com.dalmenix.application.ghfragment.MyRedCompleteTaskFragment;
import com.dalmenix.application.ghfragment.RedFragment;
import com.dalmenix.application.ghfragment.WelfareCenterDialogFragment;
import com.dalmenix.application.ghfragment.WelfareCenterFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghfragment.CouponListFragment;
import com.dalmenix.application.ghfragment.ExchangeDialogFragment;
import com.dalmenix.application.ghfragment.TopCircleDialogFragment;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import stubs.backend.State;

/** Area N: coupons, exchange codes, red packets with sign-in, monthly reward and tasks, rewards, welfare center. */
public class WelfareJobsTest extends WelfareTestBase {

    /**
     * Opens the coupon list from the main screen through the app's link router, the way a user
     * reaches it; `link` fails the test if the router rejects the url.
     */
    private MyCouponActivity myCoupons() {
        return link("gh://welfare/coupon", MyCouponActivity.class);
    }

    /**
     * Matches coupons by exact `name`. Every coupon object must carry a `name` property, otherwise
     * `get("name")` returns null and the call on it throws.
     */
    private static boolean hasCoupon(State.Account a, String name) {
        for (JsonObject c : a.coupons) if (name.equals(c.get("name").getAsString())) return true;
        return false;
    }

    @Test
    public void job115_myCouponsListsUsableCouponsAndACodeAddsOne() {
        // The coupon is usable from today and expires in 20 days. With `effectiveIn` 0, `coupon()`
        // sets no `effective_date`, so it counts as usable now.
        coupon("满减10元券", 10, 0, 20);
        MyCouponActivity a = myCoupons();
        waitForText(a, "满减10元券");

        ((EditText) a.findViewById(R.id.et_redemption_code)).setText("WELCOME2026");
        // The test then waits on the backend account, not the screen, because the list only shows
        // the new coupon after a refresh.
        tap(a.findViewById(R.id.tv_exchange));
        waitFor("the code's coupon at the stand-in", () -> hasCoupon(user, "兑换码加息券"));
        // Lets the exchange's queued main-thread work finish, so the forced top refresh loads the
        // list after the new coupon exists.
        settle();
        CouponListFragment list = fragment(a, CouponListFragment.class);
        list.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitForText(a, "兑换码加息券");
        assertTrue(text(a).contains("满减10元券"));
        assertTrue(text(a), text(a).contains("适用于稳健收益3个月、稳健收益12个月"));   // the products that take them
    }

    @Test
    public void job116_notYetEffectiveCouponsShowOnTheirOwnScreen() {
        // An `effectiveIn` of 7 makes `coupon()` write an `effective_date` a week ahead, so the
        // usable list must leave this coupon out.
        coupon("下周生效券", 8, 7, 30);
        coupon("今天可用券", 5, 0, 30);
        MyCouponActivity a = myCoupons();
        waitForText(a, "今天可用券");
        assertFalse(text(a).contains("下周生效券"));
        // The link to coupons that are not yet effective is in the list fragment's footer view,
        // not in the activity layout, so it is looked up there.
        tap(fragment(a, CouponListFragment.class).getFooterView().findViewById(R.id.tv_coupon_see_inefficient));
        CouponInEffectiveActivity in = follow(CouponInEffectiveActivity.class);
        waitForText(in, "下周生效券");
        assertFalse(text(in).contains("今天可用券"));
        assertTrue(text(in).contains("|未生效|"));
        assertFalse(text(in).contains("已失效"));
        // This button goes back to the usable list; `follow` fails unless `MyCouponActivity` is
        // the screen started next.
        clickText(in, "查看可使用的券");
        follow(MyCouponActivity.class);
    }

    @Test
    public void job117_expiredCouponsShowOnTheirOwnScreen() {
        // An `expiresIn` of -3 gives an `expire_date` three days ago. `coupon()` then sets
        // `created_at` to day(min(0, -3) - 1) = day(-4), so the coupon was created before it
        // expired.
        coupon("上月过期券", 8, 0, -3);
        coupon("今天可用券", 5, 0, 30);
        MyCouponActivity a = myCoupons();
        waitForText(a, "今天可用券");
        assertFalse(text(a).contains("上月过期券"));
        tap(a.findViewById(R.id.tv_coupon_see_already_force));
        CouponAlreadyForceActivity ex = follow(CouponAlreadyForceActivity.class);
        waitForText(ex, "上月过期券");
        assertFalse(text(ex).contains("今天可用券"));
    }

    @Test
    public void job118_exchangeCodeFromTheWelfareCenterAddsTheCouponOnce() {
        WelfareCenterActivity center = build(WelfareCenterActivity.class);
        tap(center.findViewById(R.id.tv_right));
        ExchangeActivtiy a = follow(ExchangeActivtiy.class);
        // With the code field still empty, the exchange button starts out disabled.
        assertFalse(a.findViewById(R.id.tv_exchange).isEnabled());

        ((EditText) a.findViewById(R.id.et_exchange_code)).setText("CASH10");
        tap(a.findViewById(R.id.tv_exchange));
        // `fragment` waits until the result dialog is shown, so by then the exchange request has
        // returned and the account can be checked without waiting.
        ExchangeDialogFragment done = fragment(a, ExchangeDialogFragment.class);
        assertTrue(text(done.getView()).contains("兑换成功，已发放兑换码抵扣券"));
        assertTrue(hasCoupon(user, "兑换码抵扣券"));

        // Confirming the dialog leads to the user's coupon list, which must already show the new
        // coupon.
        tap(done.getView().findViewById(R.id.tv_confirm));
        MyCouponActivity mine = follow(MyCouponActivity.class);
        waitForText(mine, "兑换码抵扣券");
    }

    @Test
    public void exchangeCodeTwiceOrUnknownShowsTheServersMessage() {
        ExchangeActivtiy a = build(ExchangeActivtiy.class);
        ((EditText) a.findViewById(R.id.et_exchange_code)).setText("NOSUCHCODE");
        tap(a.findViewById(R.id.tv_exchange));
        // An unknown code is reported in the `tv_prompt` text view, not as a toast.
        waitFor("the prompt", () -> "兑换码无效".equals(((TextView) a.findViewById(R.id.tv_prompt)).getText().toString()));

        ((EditText) a.findViewById(R.id.et_exchange_code)).setText("CASH10");
        tap(a.findViewById(R.id.tv_exchange));
        waitFor("the coupon", () -> hasCoupon(user, "兑换码抵扣券"));
        // Without this settle the second tap could be ignored. The field still holds the same
        // code, so the tap repeats the exchange.
        settle();
        tap(a.findViewById(R.id.tv_exchange));
        waitFor("the prompt", () -> "该兑换码已兑换过".equals(((TextView) a.findViewById(R.id.tv_prompt)).getText().toString()));
        // A count of one shows that the repeated exchange of the same code added nothing.
        assertEquals(1, user.coupons.size());
    }

    @Test
    public void couponPageCodeNeedsTextAndAWrongCodeShowsTheServersMessage() {
        MyCouponActivity a = myCoupons();
        // On this screen the exchange button is only clickable once the code field holds text.
        assertFalse(a.findViewById(R.id.tv_exchange).isClickable());
        ((EditText) a.findViewById(R.id.et_redemption_code)).setText("BADCODE");
        assertTrue(a.findViewById(R.id.tv_exchange).isClickable());
        tap(a.findViewById(R.id.tv_exchange));
        waitToast("兑换码无效");
        // A rejected code leaves the account with no coupons.
        assertTrue(user.coupons.isEmpty());
    }

    @Test
    public void usedCouponLeavesTheUsableList() {
        JsonObject c = coupon("出借用券", 10, 0, 30);
        coupon("留着的券", 5, 0, 30);
        // The coupon's `uid` becomes the `coupon_id` of a 2000-yuan order, which uses it up; the
        // other coupon must stay listed.
        lend(c.get("uid").getAsString());
        MyCouponActivity a = myCoupons();
        waitForText(a, "留着的券");
        assertFalse(text(a).contains("出借用券"));
    }

    private MyRedActivity myRed() {
        return link("gh://welfare/index", MyRedActivity.class);
    }

    /** Waits for the screen's answer to say today is not signed: "签到" is the button's text from the layout on, the answer shows the balance. */
    private static void waitUnsigned(MyRedActivity a) {
        // A new account's balance is "0.00". Waiting for it shows the screen's data has arrived,
        // because "签到" is already in the layout before any answer.
        waitFor("the balance", () -> "0.00".equals(((TextView) a.findViewById(R.id.tv_my_red_banlance)).getText().toString()));
        waitForText(a, "签到");
        settle();
    }

    @Test
    public void job119_myRedPacketsShowBalanceTasksAndRules() {
        // Set before the screen opens, since the balance is read only when the screen loads.
        user.redPackets = 12.5;
        MyRedActivity a = myRed();
        waitFor("the balance", () -> ((TextView) a.findViewById(R.id.tv_my_red_banlance)).getText().toString().contains("12.5"));
        waitForText(a, "完成实名认证");
        waitForText(a, "出借抵扣");
        tap(a, "个任务待完成");
        // Each tapped label opens a rule dialog; `fragment` waits until that dialog fragment is
        // shown.
        fragment(a, com.dalmenix.application.ghfragment.RedAwardRuleDialogFragment.class);
        tap(a, "即将过期红包");
        fragment(a, com.dalmenix.application.ghfragment.RedOutRuleDialogFragment.class);
    }

    @Test
    public void job120_dailySignInAddsTheRedPacketOncePerDay() {
        MyRedActivity a = myRed();
        waitUnsigned(a);
        tap(a.findViewById(R.id.tv_sign));
        TopCircleDialogFragment d = fragment(a, TopCircleDialogFragment.class);
        assertTrue(text(d.getView()).contains("签到成功"));
        // One sign-in credits 0.5 to the account.
        assertEquals(0.5, user.redPackets, 0.001);
        waitFor("signed", () -> "今日已签到".equals(((TextView) a.findViewById(R.id.tv_sign)).getText().toString()));

        // A second tap on the same day brings only a toast, and the balance stays at 0.5.
        tap(a.findViewById(R.id.tv_sign));
        waitToast("今日已签到，请明日再来");
        assertEquals(0.5, user.redPackets, 0.001);
    }

    @Test
    public void job121_monthlyLendingRewardIsClaimedOnce() {
        // A loan without a coupon makes this month's lending, which turns the monthly button into
        // a claim.
        lend(null);
        MyRedActivity a = myRed();
        waitFor("the claim button", () -> "领取".equals(((TextView) a.findViewById(R.id.tv_myred_month_lend)).getText().toString()));
        // The balance is captured first so that the claim is checked as exactly +2 over it.
        double before = user.redPackets;
        tap(a.findViewById(R.id.tv_myred_month_lend));
        waitToast("红包领取成功！");
        assertEquals(before + 2, user.redPackets, 0.001);
        waitFor("claimed", () -> "本月已领取".equals(((TextView) a.findViewById(R.id.tv_myred_month_lend)).getText().toString()));

        // Tapping again after the claim only shows a toast about next month, and adds nothing.
        tap(a.findViewById(R.id.tv_myred_month_lend));
        waitToast("下月出借可得3元红包");
        assertEquals(before + 2, user.redPackets, 0.001);
    }

    @Test
    public void monthlyRewardWithoutLendingLeadsToTheProducts() {
        MyRedActivity a = myRed();
        waitFor("the lend button", () -> "立即出借".equals(((TextView) a.findViewById(R.id.tv_myred_month_lend)).getText().toString()));
        tap(a.findViewById(R.id.tv_myred_month_lend));
        // With no lending, the button finishes the red-packet screen so the main screen's products
        // show, and no red packet is credited.
        assertTrue("back to the main screen's products", a.isFinishing());
        assertEquals(0, user.redPackets, 0.001);
    }

    @Test
    public void job122_redPacketTaskRewardIsClaimedOnceAndMovesToCompleted() {
        // Setting a name and ID number completes the real-name task, so its reward can be claimed.
        user.personName = "张小福";
        user.personRicn = "11010519491231002X";
        MyRedActivity red = myRed();
        waitForText(red, "完成实名认证");
        tap(red, "更多任务");
        MyRedTaskActivity a = follow(MyRedTaskActivity.class);
        waitForText(a, "完成实名认证");
        MyRedCompleteTaskFragment done = fragment(a, MyRedCompleteTaskFragment.class);
        // Waits for the completed tab's first, empty answer, so the later check sees that tab
        // reload after the claim rather than its initial load.
        waitFor("the completed tab's own answer", () -> text(done.getView()).contains("暂无相关记录"));
        clickText(a, "领取");
        waitToast("领取成功");
        // The real-name task pays 2 into a balance that starts at 0.
        assertEquals(2, user.redPackets, 0.001);
        com.dalmenix.application.ghfragment.MyRedTaskFragment pending = fragment(a, com.dalmenix.application.ghfragment.MyRedTaskFragment.class);
        waitFor("the task gone from the pending list", () -> !text(pending.getView()).contains("完成实名认证"));
        waitFor("the completed task", () -> text(done.getView()).contains("完成实名认证"));
        // The text view's parent is the task row, so the action button found under it is the one
        // for the bank-card task; tapping it starts the add-bank screen.
        View bind = (View) findText(pending.getView(), "绑定银行卡").getParent();
        tap(bind.findViewById(R.id.tv_my_red_item_action));
        started(GHAddBankActivity.class);
    }

    @Test
    public void job123_redPacketDetailListsWhatWasObtained() {
        MyRedActivity red = myRed();
        // Signs in first so that the detail screen has a +0.50 sign-in entry to list.
        waitUnsigned(red);
        tap(red.findViewById(R.id.tv_sign));
        fragment(red, TopCircleDialogFragment.class);
        tap(red, "红包余额(元)");
        RedPacketDetailActivity a = follow(RedPacketDetailActivity.class);
        waitForText(a, "签到红包");
        waitForText(a, "+0.50");
    }

    @Test
    public void job124_redPacketRecordsFromTheCouponAndRedPacketScreen() {
        // Signs in directly through the logged-in HTTP service, so the records screen has a
        // sign-in entry without passing through the sign-in UI.
        GHHttpHepler.getInstance().getHttpIServiceForLogin().getSign();
        home();
        // The return value is not asserted here; `follow` fails instead if the coupon and
        // red-packet screen does not start.
        GHAppUtils.urlGoActivity("dalmenix://open/coupon", false);
        CouponRedActivity a = follow(CouponRedActivity.class);
        RedFragment red = fragment(a, RedFragment.class);
        TextView ways = (TextView) red.getView().findViewById(R.id.tv_obtain_ways_content);
        waitFor("how red packets are obtained, as text", () -> "每日签到、完成福利任务".equals(ways.getText().toString()));
        tap(red.getView().findViewById(R.id.tv_red_record));
        RedRecordActivity records = follow(RedRecordActivity.class);
        waitForText(records, "签到红包");
    }

    @Test
    public void job125_giftCardIsReceivedOnceAndExpiredOnesShowApart() {
        // The card screen lists only the unexpired card; the expired one must be absent until its
        // own screen opens.
        MyRewardActivity a = link("gh://reward/card", MyRewardActivity.class);
        waitForText(a, "50元京东卡");
        assertFalse(text(a).contains("20元话费卡"));
        GiftCardFragment gift = fragment(a, GiftCardFragment.class);
        tap(gift.getView().findViewById(R.id.tv_receive));
        // The backend keeps the awards as a list of JSON objects in the account's `extra` map; the
        // cast assumes that type.
        @SuppressWarnings("unchecked")
        java.util.List<JsonObject> awards = (java.util.List<JsonObject>) user.extra.get("awards");
        // The stand-in marks the award received before it adds the card: wait for the card the test reads.
        waitFor("the card received", () -> awards.get(0).has("card"));
        assertTrue(awards.get(0).get("is_received").getAsBoolean());
        // The screen must show the card number the backend issued.
        waitForText(a, awards.get(0).getAsJsonObject("card").get("number").getAsString());
        // 到账时间 is the moment it was received, in the device's zone
        java.util.regex.Matcher at = java.util.regex.Pattern.compile("到账时间：([-0-9: ]+)").matcher(text(a));
        assertTrue(text(a), at.find());
        // `SimpleDateFormat` uses the default zone, matching the device zone the screen formats
        // with. A failed parse returns null here instead of throwing, so the `getTime` call would
        // throw.
        long shown = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at.group(1).trim(), new java.text.ParsePosition(0)).getTime();
        // The shown time must be within one minute of the backend clock's now.
        assertTrue(at.group(1), Math.abs(shown - backend.state().now()) < 60_000);
        tap(a.findViewById(R.id.tv_invalid_cards));
        MyOverDueRewardActivity over = follow(MyOverDueRewardActivity.class);
        waitForText(over, "20元话费卡");
    }

    @Test
    public void job126_welfareCenterSignsInOnceAndShowsCouponsAndRedPackets() {
        coupon("满减10元券", 10, 0, 20);
        WelfareCenterActivity a = build(WelfareCenterActivity.class);
        WelfareCenterFragment f = fragment(a, WelfareCenterFragment.class);
        // The header counts the one seeded coupon.
        waitFor("the coupon count", () -> "1".equals(((TextView) f.getHeaderView().findViewById(R.id.tv_my_coupon_count_welfare_center_header)).getText().toString()));
        waitForText(a, "绑定银行卡");
        View bind = (View) findText(a.getWindow().getDecorView(), "绑定银行卡").getParent();
        assertFalse(text(bind).contains("gray"));
        // The bank-card row's action button starts the add-bank screen.
        tap(bind.findViewById(R.id.tv_welfare_action));
        started(GHAddBankActivity.class);
        // `findText` returns the first shown view whose text is exactly "签到", searching children
        // from last to first.
        clickText(a, "签到");
        // After sign-in the panel shows the 0.50 reward and becomes visible, and the account is
        // credited 0.5.
        waitFor("the sign-in reward", () -> "0.50".equals(((TextView) a.findViewById(R.id.tv_sign_success_welfare_content)).getText().toString()));
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ll_welfare_sign).getVisibility());
        assertEquals(0.5, user.redPackets, 0.001);
        settle();
        // A second sign-in tap from the header, after settling, must leave the balance at 0.5.
        tap(f.getHeaderView().findViewById(R.id.tv_sign_welfare_center_header));
        settle();
        assertEquals(0.5, user.redPackets, 0.001);
    }
}
