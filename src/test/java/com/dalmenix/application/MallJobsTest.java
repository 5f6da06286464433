/*
 * Tests of the points mall that seed the per-user state `user` before a screen opens and read it
 * back after taps, so each check compares what the screen shows with what was recorded for the
 * account. `mall` sets the points, builds the mall and waits until its header shows that number,
 * so every test starts from a loaded mall. `redeemScreen` then reaches a goods' redemption screen
 * by tapping its row. Point totals are checked on the screen, in `user.points` and in the static
 * `ContantsConfig.integral`.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.FlowRedeemActivity;
import com.dalmenix.application.ghactivity.IntegralMallActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.MyIntegralActivtiy;
import com.dalmenix.application.ghactivity.RedeemDetailsActivity;
import com.dalmenix.application.ghactivity.RedeemGiftCertificateActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.IntegralDialogFragment;
import com.dalmenix.application.ghfragment.IntegralMallFragment;
import com.dalmenix.application.ghfragment.MyIntegralFragment;
import com.dalmenix.application.ghfragment.SignSuccessDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Area O: the points mall - check-in, my points and their history, redeeming a coupon or mobile data, a redemption's detail. */
public class MallJobsTest extends WelfareTestBase {

    /** The mall as its screen opens (no screen of the app starts it): it loads the points and the goods. */
    private IntegralMallActivity mall(int points) {
        // The points are set before the screen is built so that its first load reads them.
        user.points = points;
        IntegralMallActivity a = build(IntegralMallActivity.class);
        IntegralMallFragment f = fragment(a, IntegralMallFragment.class);
        // The header text is compared as a string; for example, mall(200) returns only after "200"
        // shows, which means the load has finished.
        waitFor("the points", () -> String.valueOf(points).equals(((TextView) f.getHeaderView().findViewById(R.id.tv_my_integral)).getText().toString()));
        return a;
    }

    /** The goods' redemption screen, opened as a user opens it: a tap on the goods' row in the mall. */
    private static RedeemGiftCertificateActivity redeemScreen(IntegralMallActivity mall, String goods) {
        // The goods list fills in after loading, so the row must be present before it can be
        // tapped.
        waitForText(mall, goods);
        tap(mall, goods);
        return follow(RedeemGiftCertificateActivity.class);
    }

    /**
     * The cast also works for the phone field, because an EditText is a TextView.
     */
    private static String textOf(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job127_mallShowsPointsAndGoodsAndCheckInCountsOncePerDay() {
        IntegralMallActivity a = mall(200);
        waitForText(a, a.getString(R.string.gift_exchange_area));
        waitForText(a, a.getString(R.string.flow_exchange_area));
        assertEquals(200, ContantsConfig.integral);
        // The coupon row must show its cost of 500 points and its price of 5, in this order among
        // the row's texts.
        waitForText(a, "|抵扣券|投资满1000元可用|5|元|500积分|¥5|");
        // This label text must not appear, which shows that the goods rows were filled with real
        // values.
        assertFalse(text(a).contains("积分名称"));

        IntegralMallFragment f = fragment(a, IntegralMallFragment.class);
        tap(a, "签到");
        SignSuccessDialogFragment d = fragment(a, SignSuccessDialogFragment.class);
        // Check-in adds 10 points: 200 becomes 210, and the test waits for the header to show it.
        waitFor("the new points", () -> "210".equals(((TextView) f.getHeaderView().findViewById(R.id.tv_my_integral)).getText().toString()));
        assertTrue(text(d.getView()).contains("10"));
        assertEquals(210, user.points);
        assertEquals(210, ContantsConfig.integral);

        // A second check-in on the same day goes through the dialog's sign row and the button, and
        // must leave the total at 210.
        tap(d.getView().findViewById(R.id.rl_sign));
        tap(a, "签到成功");
        waitFor("the already-signed text", () -> d.getView() != null && text(d.getView()).contains("明日签到可获得10积分"));
        assertEquals(210, user.points);
    }

    @Test
    public void job128_myPointsShowTheTotalAndTheHistory() {
        // One check-in made straight through the service gives the history a single +10 entry; the
        // total is expected to read 10, so the account starts with no points.
        GHHttpHepler.getInstance().getHttpIServiceForLogin().checkin();
        IntegralMallActivity a = mall(user.points);
        tap(a, "我的积分");
        MyIntegralActivtiy mine = follow(MyIntegralActivtiy.class);
        MyIntegralFragment f = fragment(mine, MyIntegralFragment.class);
        waitFor("the total", () -> "10".equals(((TextView) f.getHeaderView().findViewById(R.id.tv_my_integral)).getText().toString()));
        waitForText(mine, "+10");
        waitForText(mine, "每日签到");
    }

    @Test
    public void job129_redeemingACouponSubtractsThePointsAndAddsTheCoupon() {
        MainNewActivity main = build(MainNewActivity.class);
        // 600 points minus the coupon's 500 leaves the 100 asserted below.
        RedeemGiftCertificateActivity a = redeemScreen(mall(600), "抵扣券");
        waitForText(a, "可在购买稳健收益时抵扣5元");
        tap(a.findViewById(R.id.tv_redeem));
        IntegralDialogFragment d = fragment(a, IntegralDialogFragment.class);
        // The dialog text is the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(text(d.getView()), text(d.getView()).startsWith(a.getString(R.string.into_my_welfare, "5元抵扣券") + "|"));
        assertEquals(100, user.points);
        assertEquals("积分抵扣券", user.coupons.get(0).get("name").getAsString());

        tap(d.getView().findViewById(R.id.tv_confirm));
        follow(CouponRedActivity.class);
        assertTrue(a.isFinishing());
        assertFalse("the main screen stays under the mall", main.isFinishing());
    }

    @Test
    public void redeemingWithTooFewPointsIsRefused() {
        // 100 points is below the coupon's cost of 500, so the redemption is refused and neither
        // the points nor the coupons change.
        RedeemGiftCertificateActivity a = redeemScreen(mall(100), "抵扣券");
        tap(a.findViewById(R.id.tv_redeem));
        waitToast(a.getString(R.string.less_integral_not_redeem));
        assertEquals(100, user.points);
        assertTrue(user.coupons.isEmpty());
    }

    @Test
    public void job130_redeemingMobileDataForTheGivenPhone() {
        RedeemGiftCertificateActivity g = redeemScreen(mall(400), "全国流量");
        tap(g.findViewById(R.id.tv_redeem));
        FlowRedeemActivity a = follow(FlowRedeemActivity.class);
        assertEquals(user.mobile, textOf(a, R.id.et_confirm_phone_content));
        // Before the count changes, the remaining field shows all 400 points.
        assertEquals("400", textOf(a, R.id.tv_surplus_integral_content));

        // One more unit makes the count 2; at 150 points each that is 300 used, leaving 400 − 300
        // = 100.
        tap(a.findViewById(R.id.tv_redeem_number_add));
        assertEquals("2", textOf(a, R.id.tv_redeem_number_content));
        assertEquals("300", textOf(a, R.id.tv_used_integral_content));
        assertEquals("100", textOf(a, R.id.tv_surplus_integral_content));
        ((EditText) a.findViewById(R.id.et_confirm_phone_content)).setText("13912345678");
        tap(a.findViewById(R.id.tv_buy));
        IntegralDialogFragment d = fragment(a, IntegralDialogFragment.class);
        // Two units of 100M each give 200M.
        assertTrue(text(d.getView()).contains("200M流量兑换成功"));
        assertEquals(100, user.points);
        @SuppressWarnings("unchecked")
        List<JsonObject> records = (List<JsonObject>) user.extra.get("point_records");
        assertTrue(records.get(records.size() - 1).toString().contains("13912345678"));

        tap(d.getView().findViewById(R.id.tv_confirm));
        follow(MyIntegralActivtiy.class);
    }

    @Test
    public void mobileDataChecksThePhoneAndThePointsBeforeRedeeming() {
        // With 200 points, one unit (150) fits but two (300) do not, so the add is refused and the
        // count stays at 1.
        tap(redeemScreen(mall(200), "全国流量").findViewById(R.id.tv_redeem));
        FlowRedeemActivity a = follow(FlowRedeemActivity.class);
        tap(a.findViewById(R.id.tv_redeem_number_add));
        waitToast(a.getString(R.string.more_than_integral_limit));
        assertEquals("1", textOf(a, R.id.tv_redeem_number_content));

        ((EditText) a.findViewById(R.id.et_confirm_phone_content)).setText("12345");
        tap(a.findViewById(R.id.tv_buy));
        waitToast(a.getString(R.string.is_not_phone));
        assertEquals(200, user.points);
    }

    @Test
    public void job131_aRecordOpensItsRedemptionDetail() {
        // One unit is redeemed straight through the service, so the history holds a spend of 150
        // points for this test to open.
        user.points = 500;
        Map<String, String> body = new HashMap<>();
        body.put("uid", "f1");
        body.put("count", "1");
        body.put("mobile_number", "13912345678");
        assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().redeemProduct(body).success);
        MyIntegralActivtiy mine = build(MyIntegralActivtiy.class);
        waitForText(mine, "兑换100M全国流量");
        tap(mine, "兑换100M全国流量");
        RedeemDetailsActivity a = follow(RedeemDetailsActivity.class);
        waitForText(a, "-150");
        waitForText(a, "13912345678");
        // The detail of a spend shows only "-150", with no gain.
        assertFalse(text(a).contains("+"));
    }
}
