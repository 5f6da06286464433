package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.CouponAlreadyForceActivity;
import com.dalmenix.application.ghactivity.CouponInEffectiveActivity;
import com.dalmenix.application.ghactivity.ExchangeActivtiy;
import com.dalmenix.application.ghactivity.MyCouponActivity;
import com.dalmenix.application.ghactivity.MyRedActivity;
import com.dalmenix.application.ghactivity.WelfareCenterActivity;
import com.dalmenix.application.ghfragment.CouponListFragment;
import com.dalmenix.application.ghfragment.ExchangeDialogFragment;
import com.dalmenix.application.ghfragment.TopCircleDialogFragment;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import stubs.backend.State;

/** Area N: coupons, exchange codes, red packets with sign-in, monthly reward and tasks, rewards, welfare center. */
public class WelfareJobsTest extends WelfareTestBase {

    private MyCouponActivity myCoupons() {
        return link("gh://welfare/coupon", MyCouponActivity.class);
    }

    private static boolean hasCoupon(State.Account a, String name) {
        for (JsonObject c : a.coupons) if (name.equals(c.get("name").getAsString())) return true;
        return false;
    }

    @Test
    public void job115_myCouponsListsUsableCouponsAndACodeAddsOne() {
        coupon("满减10元券", 10, 0, 20);
        MyCouponActivity a = myCoupons();
        waitForText(a, "满减10元券");

        ((EditText) a.findViewById(R.id.et_redemption_code)).setText("WELCOME2026");
        a.findViewById(R.id.tv_exchange).performClick();
        waitFor("the code's coupon at the stand-in", () -> hasCoupon(user, "兑换码加息券"));
        settle();
        CouponListFragment list = fragment(a, CouponListFragment.class);
        list.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitForText(a, "兑换码加息券");
        assertTrue(text(a).contains("满减10元券"));
    }

    @Test
    public void job116_notYetEffectiveCouponsShowOnTheirOwnScreen() {
        coupon("下周生效券", 8, 7, 30);
        coupon("今天可用券", 5, 0, 30);
        MyCouponActivity a = myCoupons();
        waitForText(a, "今天可用券");
        assertFalse(text(a).contains("下周生效券"));
        a.findViewById(R.id.tv_coupon_see_inefficient).performClick();
        CouponInEffectiveActivity in = follow(CouponInEffectiveActivity.class);
        waitForText(in, "下周生效券");
        assertFalse(text(in).contains("今天可用券"));
    }

    @Test
    public void job117_expiredCouponsShowOnTheirOwnScreen() {
        coupon("上月过期券", 8, 0, -3);
        coupon("今天可用券", 5, 0, 30);
        MyCouponActivity a = myCoupons();
        waitForText(a, "今天可用券");
        assertFalse(text(a).contains("上月过期券"));
        a.findViewById(R.id.tv_coupon_see_already_force).performClick();
        CouponAlreadyForceActivity ex = follow(CouponAlreadyForceActivity.class);
        waitForText(ex, "上月过期券");
        assertFalse(text(ex).contains("今天可用券"));
    }

    @Test
    public void job118_exchangeCodeFromTheWelfareCenterAddsTheCouponOnce() {
        WelfareCenterActivity center = build(WelfareCenterActivity.class);
        center.findViewById(R.id.tv_right).performClick();
        ExchangeActivtiy a = follow(ExchangeActivtiy.class);
        assertFalse(a.findViewById(R.id.tv_exchange).isEnabled());

        ((EditText) a.findViewById(R.id.et_exchange_code)).setText("CASH10");
        a.findViewById(R.id.tv_exchange).performClick();
        ExchangeDialogFragment done = fragment(a, ExchangeDialogFragment.class);
        assertTrue(text(done.getView()).contains("兑换成功，已发放兑换码抵扣券"));
        assertTrue(hasCoupon(user, "兑换码抵扣券"));

        done.getView().findViewById(R.id.tv_confirm).performClick();
        MyCouponActivity mine = follow(MyCouponActivity.class);
        waitForText(mine, "兑换码抵扣券");
    }

    @Test
    public void exchangeCodeTwiceOrUnknownShowsTheServersMessage() {
        ExchangeActivtiy a = build(ExchangeActivtiy.class);
        ((EditText) a.findViewById(R.id.et_exchange_code)).setText("NOSUCHCODE");
        a.findViewById(R.id.tv_exchange).performClick();
        waitFor("the prompt", () -> "兑换码无效".equals(((TextView) a.findViewById(R.id.tv_prompt)).getText().toString()));

        ((EditText) a.findViewById(R.id.et_exchange_code)).setText("CASH10");
        a.findViewById(R.id.tv_exchange).performClick();
        waitFor("the coupon", () -> hasCoupon(user, "兑换码抵扣券"));
        settle();
        a.findViewById(R.id.tv_exchange).performClick();
        waitFor("the prompt", () -> "该兑换码已兑换过".equals(((TextView) a.findViewById(R.id.tv_prompt)).getText().toString()));
        assertEquals(1, user.coupons.size());
    }

    @Test
    public void usedCouponLeavesTheUsableList() {
        JsonObject c = coupon("出借用券", 10, 0, 30);
        coupon("留着的券", 5, 0, 30);
        lend(c.get("uid").getAsString());
        MyCouponActivity a = myCoupons();
        waitForText(a, "留着的券");
        assertFalse(text(a).contains("出借用券"));
    }

    private MyRedActivity myRed() {
        return link("gh://welfare/index", MyRedActivity.class);
    }

    @Test
    public void job119_myRedPacketsShowBalanceTasksAndRules() {
        user.redPackets = 12.5;
        MyRedActivity a = myRed();
        waitFor("the balance", () -> ((TextView) a.findViewById(R.id.tv_my_red_banlance)).getText().toString().contains("12.5"));
        waitForText(a, "完成实名认证");
        waitForText(a, "出借抵扣");
        a.findViewById(R.id.ll_my_red_out_des).performClick();
        fragment(a, com.dalmenix.application.ghfragment.RedOutRuleDialogFragment.class);
    }

    @Test
    public void job120_dailySignInAddsTheRedPacketOncePerDay() {
        MyRedActivity a = myRed();
        waitForText(a, "签到");
        settle();
        a.findViewById(R.id.tv_sign).performClick();
        TopCircleDialogFragment d = fragment(a, TopCircleDialogFragment.class);
        assertTrue(text(d.getView()).contains("签到成功"));
        assertEquals(0.5, user.redPackets, 0.001);
        waitFor("signed", () -> "今日已签到".equals(((TextView) a.findViewById(R.id.tv_sign)).getText().toString()));

        a.findViewById(R.id.tv_sign).performClick();
        waitToast("今日已签到，请明日再来");
        assertEquals(0.5, user.redPackets, 0.001);
    }

    @Test
    public void job121_monthlyLendingRewardIsClaimedOnce() {
        lend(null);
        MyRedActivity a = myRed();
        waitFor("the claim button", () -> "领取".equals(((TextView) a.findViewById(R.id.tv_myred_month_lend)).getText().toString()));
        double before = user.redPackets;
        a.findViewById(R.id.tv_myred_month_lend).performClick();
        waitToast("红包领取成功！");
        assertEquals(before + 2, user.redPackets, 0.001);
        waitFor("claimed", () -> "本月已领取".equals(((TextView) a.findViewById(R.id.tv_myred_month_lend)).getText().toString()));
    }

    @Test
    public void monthlyRewardWithoutLendingLeadsToTheProducts() {
        MyRedActivity a = myRed();
        waitFor("the lend button", () -> "立即出借".equals(((TextView) a.findViewById(R.id.tv_myred_month_lend)).getText().toString()));
        a.findViewById(R.id.tv_myred_month_lend).performClick();
        assertEquals(0, user.redPackets, 0.001);
    }
}
