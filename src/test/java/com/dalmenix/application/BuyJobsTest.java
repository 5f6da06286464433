/*
 * Robolectric tests that drive the savings purchase through its screens against the stub backend,
 * then check the screens and the backend's account state (orders, balance, reinvest field). The
 * helpers at the end build the shared path: identified() prepares and logs in the demo account
 * with an identity and a card, payScreen() walks from a deep link through the product detail to
 * the pay screen, codeDialog() and enterCode() finish the SMS step, and buyViaApi() makes and pays
 * an order straight through the HTTP service so that later screens have a holding to show. Each
 * test must call identified() first, because the @Before method leaves the app logged out.
 */
package com.dalmenix.application;

import static com.dalmenix.application.ProductJobsTest.findText;
import static com.dalmenix.application.ProductJobsTest.nextStartedOf;
import static com.dalmenix.application.ProductJobsTest.start;
import static com.dalmenix.application.ProductJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.ChooseCouponActivity;
import com.dalmenix.application.ghactivity.HoardAssistantDetailActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.OrderDetailsActivity;
import com.dalmenix.application.ghactivity.PayingOrderActivity;
import com.dalmenix.application.ghactivity.ReinvestListActivity;
import com.dalmenix.application.ghactivity.SaveRecordActivtiy;
import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghactivity.PaySuccessfulActivity;
import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghactivity.ReinvestSetResultActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmReinvestFragment;
import com.dalmenix.application.ghfragment.SecurityCodeDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import stubs.backend.State;

/**
 * Area F: buying a savings product (the gates of GHGoActivityUtils.goBuy, the pay screen, the SMS code, the
 * coupon, the result), a pending payment, an order, the savings assets and records, reinvestment.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BuyJobsTest extends AppTestBase {

    /**
     * Runs before every test: it ends any session, clears the config's login flag and sets the
     * stub backend's SMS interval to zero, so each test starts logged out and logs in itself
     * through identified().
     */
    @Before
    public void loggedOut() {
        GHAppUtils.logout(true);
        LocalContantsConfig.getIntance().isLogn = false;
        backend.state().sms.interval = 0;
    }

    @Test
    public void job39_buySavingsFromTheBalanceWithSmsCode() {
        // The balance is set to 3000 so that 1300 can be paid from it, leaving the 1700 asserted
        // at the end.
        State.Account me = identified();
        me.balance = 3000;
        PayNewActivity pay = payScreen("p2001");
        waitText(pay.getWindow().getDecorView(), "稳健收益3个月");

        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("1300");
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("500");   // from the paid sum back to the lending word
        // The field went 1300 and then 500; 500 is under the product minimum of 1000, so the
        // button must go back from the paid-sum text to the plain lending text.
        assertEquals("under the minimum of 1000", "立即出借", ((TextView) pay.findViewById(R.id.tv_go_next)).getText().toString());
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("1300");
        // Clicking both boxes drops the red packet and brings in the balance, so the paid sum
        // below equals the typed amount with nothing taken off.
        click(pay.findViewById(R.id.cb_use_red));
        click(pay.findViewById(R.id.cb_banlance));
        assertEquals("no red packet, coupon or discount", "实付1300元", ((TextView) pay.findViewById(R.id.tv_go_next)).getText().toString());
        String expected = ((TextView) pay.findViewById(R.id.tv_expected_return_content)).getText().toString();
        // The expected return must be one currency sign, then digits and dots, then one unit: a
        // text such as ¥12.34元 passes, while a doubled sign or unit fails.
        assertTrue("one currency sign, one unit: " + expected, expected.matches("¥[0-9.]+元"));
        // Tapping the card row opens a popup, which Robolectric's application shadow reports as
        // the latest popup window; it is dismissed before the agreement box and the buy button are
        // used.
        tap(pay, "工商银行 (尾号0006)");
        android.widget.PopupWindow cards = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the card chooser", cards.isShowing());
        cards.dismiss();
        ((CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        // Pressing buy creates the order and brings up the SMS dialog, which gets the last code
        // the stub backend sent to the demo phone.
        pay.findViewById(R.id.tv_go_next).performClick();
        enterCode(codeDialog(pay), backend.lastSmsCode(DEMO_PHONE));

        Activity result = start(nextStartedOf(pay, PaySuccessfulActivity.class));
        waitText(result.getWindow().getDecorView(), "账户余额");
        // The newest order is the last in the account's list; it must be holding with 1300 paid,
        // and the balance is 3000 − 1300 = 1700.
        JsonObject order = me.orders.get(me.orders.size() - 1);
        assertEquals("holding", order.get("_state").getAsString());
        assertEquals(1300, order.get("pay_amount").getAsDouble(), 0.001);
        assertEquals(1700, me.balance, 0.001);
    }

    @Test
    public void job40_chosenCouponIsAppliedToTheOrder() {
        State.Account me = identified();
        // Two coupons are redeemed from codes, but only the first one's id is kept, because that
        // is the one chosen and checked on the order.
        String coupon = ProductJobsTest.couponFromCode("CASH10", "兑换码抵扣券");
        ProductJobsTest.couponFromCode("WELCOME2026", "兑换码加息券");
        PayNewActivity pay = payScreen("p3001");
        waitText(pay.getWindow().getDecorView(), "稳健收益12个月");
        // the chooser heads the coupons the amount reaches and those it does not (CASH10 asks 2000, WELCOME2026 1000)
        tap(pay, "优惠券");
        // With no amount typed yet, the chooser must show the heading for coupons that cannot be
        // used.
        waitText(start(nextStartedOf(pay, ChooseCouponActivity.class)).getWindow().getDecorView(), "不可用优惠券");
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("1500");
        // At 1500 the WELCOME2026 coupon (1000) is reached but CASH10 (2000) is not, so one coupon
        // is available and one is not.
        tap(pay, "优惠券");
        View heads = start(nextStartedOf(pay, ChooseCouponActivity.class)).getWindow().getDecorView();
        waitText(heads, "1张可用优惠券");
        // The whole screen text is the failure message, so a wrong count shows what the chooser
        // did list.
        assertNotNull(text(heads), findText(heads, "1张不可用优惠券"));
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("3000");
        ((CheckBox) pay.findViewById(R.id.cb_use_red)).setChecked(false);
        ((CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        // At 3000 both coupons are reachable; with the red packet off and no coupon picked,
        // pressing buy must raise the reminder dialog instead of the SMS dialog.
        pay.findViewById(R.id.tv_go_next).performClick();
        // The reminder by type: the loading dialog of the product load may not have closed yet.
        View remind = dialog(pay, com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment.class).getDialog().getWindow().getDecorView();
        assertEquals("您有可用的优惠券，确定不使用吗？", ((TextView) remind.findViewById(R.id.tv_wexin)).getText().toString());
        // The cancel button closes the reminder without buying, leaving the pay screen free to
        // pick a coupon.
        remind.findViewById(R.id.tv_cancle).performClick();

        tap(pay, "优惠券");
        // The intent is kept because Robolectric does not carry a result between activities; it is
        // handed back to the pay screen by hand below.
        Intent choose = nextStartedOf(pay, ChooseCouponActivity.class);
        Activity list = start(choose);
        ProductJobsTest.row(waitText(list.getWindow().getDecorView(), "兑换码抵扣券")).performClick();
        // Choosing a row finishes the list with result code 3, which is passed to the pay screen
        // unchanged together with the list's result intent.
        assertEquals(3, shadowOf(list).getResultCode());
        shadowOf(pay).receiveResult(choose, 3, shadowOf(list).getResultIntent());

        // With a coupon now chosen the reminder no longer appears, and buy goes straight to the
        // SMS dialog.
        pay.findViewById(R.id.tv_go_next).performClick();
        enterCode(codeDialog(pay), backend.lastSmsCode(DEMO_PHONE));
        nextStartedOf(pay, PaySuccessfulActivity.class);

        JsonObject order = me.orders.get(me.orders.size() - 1);
        assertEquals(coupon, order.get("coupon_id").getAsString());
        // CASH10 takes 10 off, so 3000 becomes a paid sum of 2990.
        assertEquals(3000 - 10, order.get("pay_amount").getAsDouble(), 0.001);
    }

    @Test
    public void job41_resultScreenShowsTheOrderAndSavesTheReinvestment() {
        State.Account me = identified();
        PayNewActivity pay = payScreen("p2001");
        waitText(pay.getWindow().getDecorView(), "稳健收益3个月");
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("1000");
        ((CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        pay.findViewById(R.id.tv_go_next).performClick();
        enterCode(codeDialog(pay), backend.lastSmsCode(DEMO_PHONE));

        Activity result = start(nextStartedOf(pay, PaySuccessfulActivity.class));
        View root = result.getWindow().getDecorView();
        // The result screen shows the bought amount and the reinvest option for the same product.
        waitText(root, "1000");
        waitText(root, "续投稳健收益3个月");
        // The default way is handed on from the worker after the reinvest one; the layout reads 默认方式 until then.
        TextView way = result.findViewById(R.id.tv_default_way);
        // Polled rather than read once, because the text arrives later from a worker.
        waitFor("the default way", () -> "到期回款至余额".equals(way.getText().toString()));
        // Tapping each option must mark its own row selected.
        tap(result, "到期回款至余额");
        assertTrue(result.findViewById(R.id.rl_select_account).isSelected());
        tap(result, "续投稳健收益3个月");
        assertTrue(result.findViewById(R.id.rl_select_invest).isSelected());

        result.findViewById(R.id.tv_confirm).performClick();
        // Confirming opens a ConfirmReinvestFragment, and only its own confirm button saves the
        // choice.
        dialog((FragmentActivity) result, ConfirmReinvestFragment.class).getView().findViewById(R.id.tv_confirm).performClick();

        Activity saved = start(nextStartedOf(result, ReinvestSetResultActivity.class));
        waitText(saved.getWindow().getDecorView(), "稳健收益3个月");
        // The saved choice sits on the newest order as the id of the product to reinvest into,
        // here the same p2001.
        assertEquals("p2001", me.orders.get(me.orders.size() - 1).get("reinvest").getAsString());
    }

    @Test
    public void job42_pendingPaymentLeadsToTheOrder() {
        identified();
        // The order is made and paid through the API; the pending-payment bean is then filled by
        // hand with its id.
        String orderId = buyViaApi("p2001", "1000");
        com.dalmenix.application.ghbean.PayingOrderBean paying = new com.dalmenix.application.ghbean.PayingOrderBean();
        paying.order_id = orderId;
        paying.order_time = "2026-12-14T10:00:00+08:00";
        paying.vendor = "稳健收益";
        // The main screen is built first; the static opener starts the pending screen from it, so
        // the intent is taken from main.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        PayingOrderActivity.invoke(paying);
        Activity screen = start(nextStartedOf(main, PayingOrderActivity.class));

        // Tapping the progress row must open the order details for exactly this order id.
        screen.findViewById(R.id.tv_paying_order_progress).performClick();

        assertEquals(orderId, nextStartedOf(screen, OrderDetailsActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void job44_savingsAssetsListTheHolding() {
        State.Account me = identified();
        // 4000 bought in p3001 is listed with two decimals as 4000.00.
        buyViaApi("p3001", "4000");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://saving/asset", false);
        Activity assets = start(nextStartedOf(main, HoardAssistantDetailActivity.class));

        View row = ProductJobsTest.row(waitText(assets.getWindow().getDecorView(), "4000.00"));
        assertNotNull(findText(row, "稳健收益12个月"));
        assertNotNull(findText(row, "到期回款至余额"));
        // Nothing has been set for reinvestment yet, so the row must not carry the reinvest-set
        // mark.
        assertNull(findText(row, "已设置续投"));
        // The count is taken from the backend state, so the heading is checked against however
        // many holding orders without a reinvest field the account has.
        long open = me.orders.stream().filter(o -> "holding".equals(o.get("_state").getAsString()) && !o.has("reinvest")).count();
        waitText(assets.getWindow().getDecorView(), open + "笔可续投");
        // bought today: nothing earned before the value date
        assertEquals("+0.00", ((TextView) assets.findViewById(R.id.tv_hoard_assistant_detail_accumulate_gains)).getText().toString());

        // Tapping the holding must open its order details.
        tap(assets, "稳健收益12个月");
        assertNotNull(nextStartedOf(assets, OrderDetailsActivity.class));
    }

    @Test
    public void job45_undueRepaymentsListTheOrder() {
        State.Account me = identified();
        buyViaApi("p3001", "6000");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The undue-records deep link must start the records screen with the unexpiredTag extra.
        GHAppUtils.urlGoActivity("gh://saving/records/undue", false);
        Intent intent = nextStartedOf(main, SaveRecordActivtiy.class);
        assertEquals("unexpiredTag", intent.getStringExtra("SaveRecordActivtiyTag"));
        Activity records = start(intent);

        // The due date comes from the stub order and is used as the text that finds the order's
        // row.
        String due = me.orders.get(me.orders.size() - 1).get("due_date").getAsString();
        // The row must carry the status text 回款中.
        TextView date = waitText(records.getWindow().getDecorView(), due);
        View row = ProductJobsTest.row(date);
        assertNotNull(findText(row, "回款中"));
        // each heading stands over its values
        View root = records.getWindow().getDecorView();
        // The x position in the window of each heading must match that of its column, date over
        // date and money over amount.
        assertEquals(left(findText(root, records.getString(R.string.payment_day))), left(date));
        assertEquals(left(findText(root, records.getString(R.string.payment_money))), left(row.findViewById(R.id.tv_left)));
        // The two columns must differ in x, or the two checks above would pass even with
        // everything stacked at one position.
        assertNotEquals(left(date), left(row.findViewById(R.id.tv_left)));
    }

    @Test
    public void job43_orderDetailFromTheRecords() {
        State.Account me = identified();
        String orderId = buyViaApi("p3001", "7000");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://saving/asset", false);
        Activity assets = start(nextStartedOf(main, HoardAssistantDetailActivity.class));
        waitText(assets.getWindow().getDecorView(), "7000.00");
        // The deposit-record button on the assets screen leads to the records list.
        assets.findViewById(R.id.tv_deposit_record).performClick();
        Activity records = start(nextStartedOf(assets, SaveRecordActivtiy.class));
        waitText(records.getWindow().getDecorView(), "7000.00");

        // Tapping the amount row must open the order details with this order's id.
        tap(records, "7000.00");

        Intent detail = nextStartedOf(records, OrderDetailsActivity.class);
        assertEquals(orderId, detail.getStringExtra("order_id"));
        Activity order = start(detail);
        waitText(order.getWindow().getDecorView(), "7000");

        // 12 months: each month's interest from the value date, the principal with the last on the due date.
        JsonObject o = me.orders.get(me.orders.size() - 1);
        // The monthly interest is the profit over 12, rounded to cents; a profit of 210, for
        // example, gives 17.50.
        double profit = o.get("expected_profit").getAsDouble(), monthly = Math.round(profit / 12 * 100) / 100.0;
        String shown = text(order);
        // The split uses limit −1 so that trailing empty pieces are kept; the number of pieces
        // minus one is then the number of repayment rows, which must be 12.
        assertEquals(12, shown.split(order.getString(R.string.return_money_backing), -1).length - 1);
        // The last payment carries the principal plus whatever the eleven rounded months left
        // over: with a profit of 210 that is 7000 + 210 − 11 × 17.50 = 7017.50.
        org.junit.Assert.assertTrue(shown, shown.contains(String.format("%.2f", monthly)) && shown.contains(o.get("due_date").getAsString())
                && shown.contains(String.format("%.2f", 7000 + profit - 11 * monthly)));
        // An order bought with neither a coupon nor a red packet hides both rows.
        assertEquals("no coupon row", View.GONE, order.findViewById(R.id.ll_coupon).getVisibility());
        assertEquals("no red-packet row", View.GONE, order.findViewById(R.id.ll_red).getVisibility());
        tap(order, "设置到期续投");
        // The reinvest setting opens the web screen on the reinvest page, with deal_id set to this
        // order's id.
        assertEquals(backend.baseUrl() + "/h5/hybrid/reinvest/index.html?deal_id=" + orderId, webUrl(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class)));
    }

    @Test
    public void job46_reinvestmentListFromTheAssets() {
        State.Account me = identified();
        String orderId = buyViaApi("p2001", "1000");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://saving/asset", false);
        Activity assets = start(nextStartedOf(main, HoardAssistantDetailActivity.class));
        // Opening the assets screen for the 1000 holding gives the reinvest-manage button below.
        waitText(assets.getWindow().getDecorView(), "1000");

        assets.findViewById(R.id.tv_reinvest_manage).performClick();
        Activity list = start(nextStartedOf(assets, ReinvestListActivity.class));
        waitText(list.getWindow().getDecorView(), "稳健收益3个月");

        // the reinvest manager (its in-app opener, the reinvest detail, has none): 续投金额 is principal and interest at maturity
        com.dalmenix.application.ghactivity.ReinvestManagerActivity.invoke(orderId);
        // The manager screen is started from the reinvest list, which is the activity current at
        // the call.
        Activity manager = start(nextStartedOf(list, com.dalmenix.application.ghactivity.ReinvestManagerActivity.class));
        JsonObject o = me.orders.get(me.orders.size() - 1);
        // The amount is 1000 plus the profit, rounded to cents, then cast to float and joined to
        // the unit, so it follows Float.toString: 1008.2 gives 1008.2元, not 1008.20元.
        waitText(manager.getWindow().getDecorView(), (float) (Math.round((1000 + o.get("expected_profit").getAsDouble()) * 100) / 100.0) + "元");
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void payScreenChecksAgreementAndAmount() {
        identified();
        PayNewActivity pay = payScreen("p2001");
        waitText(pay.getWindow().getDecorView(), "稳健收益3个月");
        EditText amount = pay.findViewById(R.id.et_buy_money);
        amount.setText("1000");
        // Without the agreement ticked, buy is refused with a toast before the amount is looked
        // at.
        pay.findViewById(R.id.tv_go_next).performClick();
        assertEquals("请先同意签署服务协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        // With the agreement ticked, an empty amount gets its own toast.
        amount.setText("");
        click(pay.findViewById(R.id.tv_go_next));
        assertEquals("请输入出借金额", ShadowToast.getTextOfLatestToast());

        amount.setText("500");
        click(pay.findViewById(R.id.tv_go_next));
        // The minimum and step checks are polled, because their toast does not appear at once.
        waitFor("the minimum", () -> "金额不能低于1000.0元".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("1050");
        click(pay.findViewById(R.id.tv_go_next));
        waitFor("the step", () -> "金额须为100.0元的整数倍".equals(ShadowToast.getTextOfLatestToast()));
        // After the step check the field holds 1000.0 instead of the typed 1050.
        assertEquals("1000.0", amount.getText().toString());
    }

    @Test
    public void shortSmsCodeIsRefusedBeforeTheServer() {
        State.Account me = identified();
        DialogFragment code = codeDialog(orderOf("1000"));
        // orderOf has already created the order; a three-digit code is refused on the device, so
        // the order stays unpaid.
        enterCode(code, "123");
        waitFor("the short code refused", () -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", me.orders.get(me.orders.size() - 1).get("_state").getAsString());
    }

    @Test
    public void wrongSmsCodeLeavesTheOrderUnpaid() {
        State.Account me = identified();
        DialogFragment code = codeDialog(orderOf("1000"));
        String right = backend.lastSmsCode(DEMO_PHONE);
        // The chosen code is six digits and always differs from the real one: 000000, or 111111
        // when the real code is itself 000000.
        enterCode(code, right.equals("000000") ? "111111" : "000000");

        // String.valueOf turns a missing toast into "null", so the wait can poll before any toast
        // has been shown without a null check.
        waitFor("the server's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码错误"));
        assertEquals("unpaid", me.orders.get(me.orders.size() - 1).get("_state").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private static int left(View v) {
        // The first array slot holds the view's x position in its window, which the alignment
        // checks compare.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    /** The demo user with an identity (as after the identity screen) and a bank card (as after the add-card screen), logged in. */
    static State.Account identified() {
        State.Account me = backend.state().byMobile(DEMO_PHONE);
        // The identity is written straight into the backend state, and only when it is missing, so
        // repeated calls keep the data already there.
        if (!me.hasIdentity()) {
            me.personName = "张三";
            me.personRicn = "11010519491231002X";
        }
        // The login comes before adding a card, because addBank goes through the logged-in HTTP
        // service.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // A card is added only when the account has none; buyViaApi pays with the first card, and
        // payScreen waits for its ending 0006.
        if (me.bankcards.isEmpty()) {
            java.util.Map<String, String> card = new java.util.HashMap<>();
            card.put("card_number", "6222020200000000006");
            card.put("mobile", DEMO_PHONE);
            card.put("city_id", "110100");
            com.dalmenix.application.ghhttp.GHHttpHepler.getInstance().getHttpIServiceForLogin().addBank(card);
        }
        return me;
    }

    /** From the product's detail screen: the agreement ticked, the buy button, through goBuy's gates to the pay screen. */
    static PayNewActivity payScreen(String productId) {
        // The main screen must exist before the deep link, which starts the product detail from
        // it.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://hoarder/detail?product_id=" + productId, false);
        Activity detail = start(nextStartedOf(main, ProductDescripitionSaveActivity.class));
        waitText(detail.getWindow().getDecorView(), "立即购买");
        ((CheckBox) detail.findViewById(R.id.cb_agreement)).setChecked(true);
        detail.findViewById(R.id.tv_go_next).performClick();
        PayNewActivity pay = (PayNewActivity) start(nextStartedOf(detail, PayNewActivity.class));
        waitText(pay.getWindow().getDecorView(), "0006"); // the bank card (a purchase needs one) has loaded
        android.widget.TextView coupons = pay.findViewById(R.id.tv_certificate_content);
        // Waits until the coupon and red-packet line has text, as a sign that the order's offers
        // have loaded.
        waitFor("the order's coupons and red packets", () -> coupons.length() > 0);
        return pay;
    }

    /** A purchase the way PayNewPresenter and SecurityCodeDialogFragmentPresenter make it (by card), for the later screens. */
    static String buyViaApi(String productId, String amount) {
        // Uses the demo account found by its phone number.
        return buyViaApi(backend.state().byMobile(DEMO_PHONE), productId, amount);
    }

    /** The same for the logged-in account me, by its first card. */
    static String buyViaApi(State.Account me, String productId, String amount) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("product_id", productId);
        body.put("amount", amount);
        // The balance is left out, so the order is paid in full by the first bank card.
        body.put("is_balance_used", "false");
        body.put("bankcard_id", me.bankcards.get(0).get("uid").getAsString());
        com.dalmenix.application.ghhttp.GHHttpIServiceForLogin api = com.dalmenix.application.ghhttp.GHHttpHepler.getInstance().getHttpIServiceForLogin();
        com.dalmenix.application.ghapibean.PayOrderBean order = api.createOrder(body);
        // The order id is read from order_id when it is set, and from uid otherwise.
        String id = order.data.order_id != null ? order.data.order_id : order.data.uid;
        java.util.Map<String, String> code = new java.util.HashMap<>();
        // Pays with the last SMS code the stub backend holds for this account's phone.
        code.put("sms_code", backend.lastSmsCode(me.mobile));
        api.payOrder(id, code);
        return id;
    }

    /** The pay screen of p2001 with the amount entered, the agreement ticked and the buy button pressed. */
    static PayNewActivity orderOf(String amount) {
        // Stops after pressing buy, so the caller can handle the SMS dialog itself.
        PayNewActivity pay = payScreen("p2001");
        waitText(pay.getWindow().getDecorView(), "稳健收益3个月");
        ((EditText) pay.findViewById(R.id.et_buy_money)).setText(amount);
        ((CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        pay.findViewById(R.id.tv_go_next).performClick();
        return pay;
    }

    /** The SMS code dialog PayNewPresenter shows once the order is created. */
    static DialogFragment codeDialog(FragmentActivity screen) {
        // A one-slot array lets the lambda hand its find back; a plain local would have to be
        // effectively final.
        final DialogFragment[] found = new DialogFragment[1];
        waitFor("the SMS code dialog", () -> {
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only a SecurityCodeDialogFragment whose dialog already exists counts; if there
                // are several, the last one in the list wins.
                if (f instanceof SecurityCodeDialogFragment && ((DialogFragment) f).getDialog() != null) found[0] = (DialogFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void enterCode(DialogFragment dialog, String code) {
        // The whole code goes into the first field of the code grid at once, then the confirm text
        // is tapped on the dialog's window.
        View root = dialog.getDialog().getWindow().getDecorView();
        android.view.ViewGroup grid = root.findViewById(R.id.scev_security_code);
        ((EditText) grid.getChildAt(0)).setText(code);
        tap(root, "确认");
    }
}
