/*
 * Robolectric tests drive the wallet screens for the cash treasure (m_wallet), the money fund
 * (MF001) and sxb (product 9001) against the test backend. Each test seeds holdings through the
 * service API or the backend's user record, then opens a screen by an app link or a direct intent.
 * It acts on the views and checks both what the screens show and the deals, orders or moves the
 * backend recorded. Day-based yields come from moving the backend's clock and logging in again,
 * and confirmAtOnce resets the clock before each test. reach, tabView and dialogView find the next
 * started screen, a wallet tab's view or a dialog's view, and income recomputes a day's expected
 * earnings from the fund's per-10,000 yield.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.CashTreasureDrawActivity;
import com.dalmenix.application.ghactivity.CashTreasureDrawResultActivity;
import com.dalmenix.application.ghactivity.CashTreasureListActivtiy;
import com.dalmenix.application.ghactivity.CashTreasureProductDescriptionActivity;
import com.dalmenix.application.ghactivity.CashTreasureProfitDetailActivity;
import com.dalmenix.application.ghactivity.MineWalletActivity;
import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghactivity.PayPurseSuccessfulActivity;
import com.dalmenix.application.ghactivity.PaySxbActivity;
import com.dalmenix.application.ghactivity.ProductDescriptionPurseActivity;
import com.dalmenix.application.ghactivity.PurseDetailedActivity;
import com.dalmenix.application.ghactivity.PurseRecordActivtiy;
import com.dalmenix.application.ghactivity.SxbRecordListActivity;
import com.dalmenix.application.ghactivity.SxbSuccessActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivity.YesterdayGainsPurseActivity;
import com.dalmenix.application.ghactivity.YesterdayGainsSxbActivity;
import com.dalmenix.application.ghfragment.CashTreasureProfitDetailFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghhttp.GHHttpHepler;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

/**
 * Area K: my wallet - cash treasure, money fund and sxb: deposits, withdrawals, holdings, yields, records.
 * A tall screen: the shared list layout puts its status views above the list, which leaves a normal
 * screen no room for rows below a list header.
 */
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class WalletJobsTest extends FundJobsBase {

    /**
     * Runs before each test, so the whole days that tests add to clockOffsetMillis always count
     * from zero, and fundConfirmMillis starts at zero.
     */
    @org.junit.Before
    public void confirmAtOnce() {
        backend.state().fundConfirmMillis = 0;
        backend.state().clockOffsetMillis = 0;
    }


    /** Opens my wallet through the asset link the asset page hands on. */
    private MineWalletActivity wallet(String link) {
        android.app.Activity host = home();
        // The app routes the link itself; reach then looks through the intents the host started
        // for the wallet.
        GHAppUtils.urlGoActivity(link, false);
        return reach(host, MineWalletActivity.class);
    }

    /** Builds the next screen of this class the app starts, passing over other intents it sent (web pages, services). */
    private static <T extends android.app.Activity> T reach(android.app.Activity from, Class<T> cls) {
        // Looks at no more than five started intents, each nextStarted call giving the next one.
        // Intents for other screens are passed over, and so is an intent with no component.
        for (int n = 0; n < 5; n++) {
            android.content.Intent i = nextStarted(from);
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                // The matching intent builds the screen, so its extras reach the activity; setup()
                // takes it through create, start and resume before it is returned.
                return org.robolectric.Robolectric.buildActivity(cls, i).setup().get();
            }
        }
        // Reached when none of the five intents looked at was for the wanted class.
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** A view of the wallet tab (fragment) of this class. */
    private static View tabView(MineWalletActivity w, Class<?> tab, int id) {
        // Takes the first fragment of the given class that already has a view, so a tab whose
        // layout is not yet created is passed over; if none qualifies the test fails here.
        for (android.support.v4.app.Fragment f : w.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Waits until the sxb tab has handed the wallet its product uid (it loads getAssetSxb). */
    private static void productUidSet(MineWalletActivity w) {
        // field reads the wallet's productUid by name and it stays zero until the sxb tab sets it,
        // so tests wait here before opening a gains screen.
        waitFor("the product uid", () -> (int) field(w, "productUid") != 0);
    }

    /** 1000 of the money fund bought three days ago and 3000 yesterday: a day earns on the shares confirmed before it. */
    private void laterBuy(String code) {
        // Day minus three: 1000 bought, then the clock moves two days ahead and the user logs in
        // again before the second buy.
        hold(code, "1000");
        backend.state().clockOffsetMillis += 2 * 86_400_000L;
        loginAs(user.mobile, PASSWORD);
        // The 3000 goes in one clock shift before the end, so only today's yield counts it (see
        // income).
        hold(code, "3000");
        // One more day makes the 3000 yesterday's buy; here, as everywhere in this class, a fresh
        // login follows each clock shift.
        backend.state().clockOffsetMillis += 86_400_000L;
        loginAs(user.mobile, PASSWORD);
    }

    /** What the later buy earned on day k (0 = today, newest first in the fund's yields). */
    private static double income(String code, int k) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        q.put("fund_code", code);
        // Takes the k-th per-10,000 yield of the fund; the list must have more than k entries, or
        // get throws.
        double y10k = Double.parseDouble(GHHttpHepler.getInstance().getHttpIServiceForLogin().getTenThousandList(q).data.get(k).yield_10k);
        // Only today's entry counts the later 3000 too. With a per-10,000 yield of 0.6, day 1
        // gives 1000 × 0.6 / 10000 = 0.06 and day 0 gives 4000 × 0.6 / 10000 = 0.24. The result is
        // not rounded; callers round it.
        return (k == 0 ? 4000 : 1000) * y10k / 10000;
    }

    private static void waitForToast(String expected) {
        // Needs an exact match with the latest toast, not any earlier one, and the failure message
        // names the latest toast so a failure shows what appeared instead.
        waitFor("toast '" + expected + "' (last: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")",
                () -> expected.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job86_walletTabsFollowWhatIsHeld() {
        newUser(true, true, true);
        hold("MF001", "1000");
        MineWalletActivity w = wallet("gh://mfund/asset");
        // Only the money fund is held, so waiting for the sxb button to be gone waits for the tabs
        // to be laid out from the holdings; the money fund button must then be shown and checked.
        waitFor("the tabs", () -> w.findViewById(R.id.rb_sxb).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, w.findViewById(R.id.rb_monetary_fund).getVisibility());
        assertTrue(((android.widget.RadioButton) w.findViewById(R.id.rb_monetary_fund)).isChecked());
    }

    @Test
    public void job87_cashTreasureIntroShowsTheYields() {
        android.app.Activity host = home();
        GHAppUtils.urlGoActivity("gh://supercash/intro", false);
        CashTreasureProductDescriptionActivity a = reach(host, CashTreasureProductDescriptionActivity.class);
        // The test asks the service the screen asks, so the expected factor texts and fund name
        // are whatever the backend returns, not fixed strings.
        com.dalmenix.application.ghapibean.CashTreasureDetailApiBean d = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureDetail();
        waitForText(a, d.data.factors.get(0).text);
        waitForText(a, d.data.factors.get(1).text);
        assertEquals(d.data.current_fund_name, ((android.widget.TextView) a.findViewById(R.id.tv_cash_current_fund)).getText().toString());
    }

    @Test
    public void job91_cashTreasureTabShowsTheHolding() {
        newUser(true, true, true);
        hold("m_wallet", "1000");
        MineWalletActivity w = wallet("gh://supercash/asset");
        // The expected name comes from the holding's product info in getCashTreasureMine.
        String name = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureMine().data.product_info.current_fund_name;
        View current = tabView(w, com.dalmenix.application.ghfragment.CashTreasureFragment.class, R.id.tv_cash_current_fund);
        // The view is found once and its text polled, because the tab fills it only after its own
        // request returns.
        waitFor("the current fund", () -> name.equals(((android.widget.TextView) current).getText().toString()));
        // The 1000 held is shown with two decimals.
        waitForText(w, "1000.00");
        tap(w, "收益明细");
        started(CashTreasureProfitDetailActivity.class);
    }

    @Test
    public void job92_historyYieldLinkListsTheDailyYield() {
        newUser(true, true, true);
        laterBuy("m_wallet");
        android.app.Activity host = home();
        GHAppUtils.urlGoActivity("gh://supercash/history_yield", false);
        CashTreasureProfitDetailActivity a = reach(host, CashTreasureProfitDetailActivity.class);
        java.util.Map<String, Object> q = new java.util.HashMap<>();
        // The query is empty, so the service's defaults choose the page; yield_sum is the total
        // the screen shows.
        double sum = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureHistoryYield(q).data.yield_sum;
        // Rounded to cents before comparing. If each day's yield were 0.6, the sum is 0.24 + 0.06
        // + 0.06 = 0.36, and Math.round(36.0) / 100.0 gives 0.36.
        assertEquals(Math.round((income("m_wallet", 0) + income("m_wallet", 1) + income("m_wallet", 2)) * 100) / 100.0, sum, 0.001);
        // sum + "" is Double.toString, so 0.36 is looked for as "0.36" and 1.5 as "1.5", not
        // "1.50".
        waitForText(a, sum + "");
    }

    /** Held for a month: pulled up, reloaded from the top and pulled up again, the list reaches the oldest day again. */
    @Test
    public void job92_reloadedHistoryYieldPagesOnToTheOldestDay() {
        newUser(true, true, true);
        hold("m_wallet", "1000");
        // Thirty days of holding give more days than one 20-row page holds, so a second page
        // exists.
        backend.state().clockOffsetMillis += 30 * 86_400_000L;
        loginAs(user.mobile, PASSWORD);
        android.app.Activity host = home();
        GHAppUtils.urlGoActivity("gh://supercash/history_yield", false);
        CashTreasureProfitDetailActivity a = reach(host, CashTreasureProfitDetailActivity.class);
        java.util.Map<String, Object> q = new java.util.HashMap<>();
        // The test asks for page 2 at 20 rows itself; that page's last row is taken as the oldest
        // day the list should reach.
        q.put("page", 2);
        q.put("limit", 20);
        java.util.List<com.dalmenix.application.ghapibean.CashTreasureHistoryProfitApiBean.CashTreasureHistoryProfit> older =
                GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureHistoryYield(q).data.list;
        // The day is parsed as ISO 8601 and reformatted with getStringForMedium, the form the
        // expected text is matched in.
        String oldest = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(older.get(older.size() - 1).day));
        CashTreasureProfitDetailFragment list = null;
        // Keeps the last CashTreasureProfitDetailFragment in the manager's list; list stays null
        // if there is none.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CashTreasureProfitDetailFragment) list = (CashTreasureProfitDetailFragment) f;
        }
        // Pull up for the next page, pull down to reload from the top, pull up again: after the
        // reload, paging must again reach the older page.
        for (SwipyRefreshLayoutDirection pull : new SwipyRefreshLayoutDirection[]{SwipyRefreshLayoutDirection.BOTTOM,
                SwipyRefreshLayoutDirection.TOP, SwipyRefreshLayoutDirection.BOTTOM}) {
            // Settling before each pull lets the previous load finish, so two pulls never overlap.
            settle();
            list.onRefresh(pull);
        }
        settle();
        // Scrolling to the last adapter position binds the oldest row so its text can be found.
        list.getListView().scrollToPosition(list.getListView().getAdapter().getItemCount() - 1);
        waitForText(a, oldest);
    }

    @Test
    public void job93_cashTreasureRecordsListTheDeposit() {
        newUser(true, true, true);
        hold("m_wallet", "1000");
        MineWalletActivity w = wallet("gh://supercash/asset");
        waitForText(w, "1000.00");
        // The record button on the wallet opens the cash treasure list, where the deposit is
        // matched as 1000 without decimals.
        w.findViewById(R.id.record).performClick();
        CashTreasureListActivtiy a = reach(w, CashTreasureListActivtiy.class);
        waitForText(a, "1000");
    }

    @Test
    public void job99_recordsLinkListsTheMoneyFundAndSxbOrders() {
        newUser(true, true, true);
        hold("MF001", "2000");
        holdSxb("1000");
        // After 1000 in and 300 out the sxb records hold a withdrawal to show.
        withdrawSxb("300");
        android.app.Activity host = home();
        GHAppUtils.urlGoActivity("gh://sxz/records", false);
        PurseRecordActivtiy a = reach(host, PurseRecordActivtiy.class);
        // The money fund records show first, so 2000.00 must appear before the sxb records tab is
        // tapped.
        waitForText(a, "2000.00");
        tap(a, "随心宝记录");
        waitForText(a, "300.00");
        // The sxb withdrawal is shown as 300.00.
        assertTrue(text(a), text(a).contains(a.getString(R.string.move)));   // the withdrawal reads 转出
    }

    /** The risk test taken (it is done in a web page): the customer may buy up to R3. */
    private void riskTested() {
        ((com.google.gson.JsonObject) user.extra.get("jjd_account")).addProperty("jjd_account_risk_ability", "R3");
    }

    /**
     * The backend keeps fund deals under fund_deals in the user's extra map; the cast is
     * unchecked, so a wrong element type fails only where an element is used.
     */
    @SuppressWarnings("unchecked")
    private java.util.List<com.google.gson.JsonObject> deals() {
        return (java.util.List<com.google.gson.JsonObject>) user.extra.get("fund_deals");
    }

    /**
     * The newest deal is the last in the list; with no deal recorded, get(-1) throws.
     */
    private com.google.gson.JsonObject lastDeal() {
        return deals().get(deals().size() - 1);
    }

    /** The cash treasure form, started as the app's routes start it. */
    private CashTreasureDrawActivity cashForm(String type) {
        // Built straight from an intent with TYPE "save" or "draw" and product risk R1, not
        // through a link.
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CashTreasureDrawActivity.class);
        i.putExtra(CashTreasureDrawActivity.TYPE, type);
        i.putExtra(CashTreasureDrawActivity.PRODUCT_RISK, "R1");
        CashTreasureDrawActivity a = org.robolectric.Robolectric.buildActivity(CashTreasureDrawActivity.class, i).setup().get();
        // Waits for the bound card's name, so the card has loaded before a test types an amount.
        waitForText(a, "工商银行");
        return a;
    }

    @Test
    public void job88_depositIntoCashTreasureBuysItWithTheSmsCode() {
        newUser(true, true, true);
        riskTested();
        CashTreasureDrawActivity form = cashForm("save");
        ((android.widget.EditText) form.findViewById(R.id.input_edt)).setText("500");
        // The last code before the click is kept so enterSentCode can be given the older code to
        // compare the new one with.
        String before = backend.lastSmsCode(user.mobile);
        form.findViewById(R.id.save_txt).performClick();
        enterSentCode(form, before);

        CashTreasureDrawResultActivity result = reach(form, CashTreasureDrawResultActivity.class);
        waitForText(result, "500");
        // The deal the backend recorded: code m_wallet, kind buy, and the amount entered.
        assertEquals("m_wallet", lastDeal().get("code").getAsString());
        assertEquals("buy", lastDeal().get("kind").getAsString());
        assertEquals(500.0, lastDeal().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void job88_saveOpensTheBuyPageOnceTheCashTreasureIsOnSaleAgain() {
        newUser(true, true, true);
        // The user is marked paused before the wallet opens, so the first tap on deposit must only
        // show a toast.
        user.extra.put("wallet_paused", true);
        android.app.Activity host = home();
        GHAppUtils.urlGoActivity("gh://supercash/asset", false);
        // The wallet is built from its started intent with the controller kept, so the same
        // instance can later be stopped and started.
        org.robolectric.android.controller.ActivityController<MineWalletActivity> c =
                org.robolectric.Robolectric.buildActivity(MineWalletActivity.class, started(MineWalletActivity.class)).setup();
        MineWalletActivity w = c.get();
        settle();
        tap(w, "存入");
        assertEquals("暂停申购", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Back on sale: the user leaves the wallet and comes back to it.
        user.extra.put("wallet_paused", false);
        // The same instance is stopped and started again, not recreated; that alone must make the
        // wallet see the product on sale, and the second tap then opens the web buy page for
        // m_wallet.
        c.pause().stop();
        c.start().resume();
        settle();
        tap(w, "存入");
        // The deposit tap must now open a web page whose URL ends with the m_wallet buy page.
        assertTrue(webUrl(started(WebForParameterActivity.class)).endsWith("/h5/jijindou/buy/m_wallet.html"));
        c.pause().stop().destroy();
    }

    @Test
    public void depositBelowTheMinimumIsRefused() {
        newUser(true, true, true);
        CashTreasureDrawActivity form = cashForm("save");
        ((android.widget.EditText) form.findViewById(R.id.input_edt)).setText("50");
        form.findViewById(R.id.save_txt).performClick();
        // The expected toast is min_save_amount formatted with 100.0, the minimum that the 50
        // entered falls below.
        assertEquals(form.getString(R.string.min_save_amount, 100.0), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job89_withdrawFromCashTreasureRedeemsWithTheSmsCode() {
        newUser(true, true, true);
        riskTested();
        hold("m_wallet", "1000");
        CashTreasureDrawActivity form = cashForm("draw");
        // The risk check must finish before the amount goes in.
        waitForRiskCheck(form);
        ((android.widget.EditText) form.findViewById(R.id.input_edt)).setText("300");
        String before = backend.lastSmsCode(user.mobile);
        form.findViewById(R.id.save_txt).performClick();
        enterSentCode(form, before);

        CashTreasureDrawResultActivity result = reach(form, CashTreasureDrawResultActivity.class);
        waitForText(result, "300");
        assertEquals("redeem", lastDeal().get("kind").getAsString());
        // A redemption is recorded in shares rather than an amount: 300 for the 300 entered.
        assertEquals(300.0, lastDeal().get("shares").getAsDouble(), 0.001);
    }

    @Test
    public void job89_aCodeDialogTheSystemRecreatesClosesAndTheWithdrawalWorksAgain() {
        newUser(true, true, true);
        riskTested();
        hold("m_wallet", "1000");
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CashTreasureDrawActivity.class);
        i.putExtra(CashTreasureDrawActivity.TYPE, "draw");
        i.putExtra(CashTreasureDrawActivity.PRODUCT_RISK, "R1");
        // The controller is kept so the activity can be recreated as a rotation recreates it.
        org.robolectric.android.controller.ActivityController<CashTreasureDrawActivity> c = org.robolectric.Robolectric.buildActivity(CashTreasureDrawActivity.class, i).setup();
        waitForRiskCheck(c.get());
        waitForText(c.get(), "工商银行");   // the card the withdrawal goes to
        ((android.widget.EditText) c.get().findViewById(R.id.input_edt)).setText("300");
        // Confirm opens the code dialog; no code is entered before the screen turns.
        tap(c.get(), c.get().getString(R.string.cash_treasure_confirm));
        codeDialog(c.get());
        // recreate() leaves a new activity instance in the controller; only turned is used from
        // here on.
        CashTreasureDrawActivity turned = c.recreate().get();   // the screen turns
        settle(turned);   // the code dialog, without its caller, closes
        waitForRiskCheck(turned);
        waitForText(turned, "工商银行");
        ((android.widget.EditText) turned.findViewById(R.id.input_edt)).setText("300");
        // A fresh baseline code, since the first attempt may already have sent one.
        String before = backend.lastSmsCode(user.mobile);
        tap(turned, turned.getString(R.string.cash_treasure_confirm));
        enterSentCode(turned, before);
        reach(turned, CashTreasureDrawResultActivity.class);
        // The recorded deal holds the second attempt's 300 shares.
        assertEquals(300.0, lastDeal().get("shares").getAsDouble(), 0.001);
        c.pause().stop().destroy();
    }

    @Test
    public void job89_aWithdrawalBelow100KeepsItsAmountWhenTheFieldIsLeft() {
        newUser(true, true, true);
        riskTested();
        hold("m_wallet", "1000");
        CashTreasureDrawActivity form = cashForm("draw");
        waitForRiskCheck(form);
        android.widget.EditText input = form.findViewById(R.id.input_edt);
        // Focus goes in before typing and out after, so the field's leave-focus handling runs on
        // 50; the deal must still hold 50 shares, below the 100 deposit minimum.
        input.requestFocus();
        input.setText("50");
        input.clearFocus();
        String before = backend.lastSmsCode(user.mobile);
        tap(form, form.getString(R.string.cash_treasure_confirm));
        enterSentCode(form, before);

        reach(form, CashTreasureDrawResultActivity.class);
        assertEquals(50.0, lastDeal().get("shares").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawingMoreThanHeldIsRefused() {
        newUser(true, true, true);
        hold("m_wallet", "1000");
        CashTreasureDrawActivity form = cashForm("draw");
        ((android.widget.EditText) form.findViewById(R.id.input_edt)).setText("1500");
        form.findViewById(R.id.save_txt).performClick();
        // The refusal toast is cash_treasure_draw_max_limit.
        assertEquals(form.getString(R.string.cash_treasure_draw_max_limit), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job90_regularDepositButtonsOpenThePlanPage() {
        newUser(true, true, true);
        android.app.Activity host = home();
        GHAppUtils.urlGoActivity("gh://supercash/intro", false);
        CashTreasureProductDescriptionActivity intro = reach(host, CashTreasureProductDescriptionActivity.class);
        com.dalmenix.application.ghapibean.CashTreasureDetailApiBean d = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureDetail();
        waitForText(intro, d.data.factors.get(0).text);
        // The intro's regular-deposit button must start a web page with aip_url from the same
        // detail request.
        click(intro.findViewById(R.id.draw_txt));
        assertEquals(d.data.aip_url, started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL));

        // The wallet's fixed-investment setting must open the same URL.
        MineWalletActivity w = wallet("gh://supercash/asset");
        waitForText(w, w.getString(R.string.fixed_investment_manger_set));
        tap(w, w.getString(R.string.fixed_investment_manger_set));
        assertEquals(d.data.aip_url, started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL));
    }

    // ------------------------------------------------------------------ money fund

    /** The wallet's buy / redeem screen, opened through its own entry with the money fund. */
    private PayPurseActivity purseForm(boolean save, double redeemable) {
        android.app.Activity host = home();
        // The bean carries what the screen checks against: purchase minimum 100, the redeemable
        // amount, redeem minimum 1 and risk R1.
        com.dalmenix.application.ghbean.PurseBean bean = new com.dalmenix.application.ghbean.PurseBean();
        bean.code = "MF001";
        bean.isSave = save;
        bean.risk_level = "R1";
        bean.purchase_amount_min = 100;
        bean.redeem_amount = redeemable;
        bean.redeem_amount_min = 1;
        // invoke is handed only the bean; reach then finds the screen it started.
        PayPurseActivity.invoke(bean);
        PayPurseActivity a = reach(host, PayPurseActivity.class);
        waitForText(a, "工商银行");
        return a;
    }

    @Test
    public void job94_moneyFundTabShowsTheHoldingAndTheYield() {
        newUser(true, true, true);
        hold("MF001", "1000");
        backend.state().clockOffsetMillis += 86_400_000L;
        loginAs(user.mobile, PASSWORD);
        // Holding is then 2000, but only the first 1000 earned yesterday.
        hold("MF001", "1000");   // bought today: it earns from tomorrow
        MineWalletActivity w = wallet("gh://mfund/asset");
        double y10k = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMyWalletFund().data.yield_10k;
        // One day on 1000 in cents: with a per-10,000 yield of 0.65, 1000 × 0.65 / 100 = 6.5,
        // Math.round gives 7, and / 100.0 gives 0.07, the same as 1000 × y10k / 10000 rounded to
        // cents.
        double yesterday = Math.round(1000 * y10k / 100) / 100.0;   // the first 1000's only
        // The total is both buys plus that gain, for example "2000.07".
        waitForText(w, String.format("%.2f", 2000 + yesterday));
        waitForText(w, com.dalmenix.application.ghutils.GHStringUtils.DecimalNumberParse(y10k + "", 4, 4));
        android.widget.TextView shown = (android.widget.TextView) tabView(w, com.dalmenix.application.ghfragment.MinePurseFragment.class, R.id.tv_yesterday_gains_content);
        assertEquals(String.format("%.2f", yesterday), shown.getText().toString());
    }

    @Test
    public void job95_buyingTheMoneyFundWithTheSmsCodeAddsAnOrder() {
        newUser(true, true, true);
        riskTested();
        // Redeemable is 0 because this form buys.
        PayPurseActivity form = purseForm(true, 0);
        waitForRiskCheck(form);
        ((android.widget.EditText) form.findViewById(R.id.et_buy_money)).setText("800");
        String before = backend.lastSmsCode(user.mobile);
        form.findViewById(R.id.tv_go_next).performClick();
        enterSentCode(form, before);

        PayPurseSuccessfulActivity done = reach(form, PayPurseSuccessfulActivity.class);
        waitForText(done, "800");
        assertEquals("MF001", lastDeal().get("code").getAsString());
        assertEquals(800.0, lastDeal().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void buyingTheMoneyFundBelowTheMinimumIsRefused() {
        newUser(true, true, true);
        riskTested();
        PayPurseActivity form = purseForm(true, 0);
        ((android.widget.EditText) form.findViewById(R.id.et_buy_money)).setText("50");
        form.findViewById(R.id.tv_go_next).performClick();
        // purchase_amount_min is the double 100, which the formatted toast shows as "100.0".
        waitForToast(String.format(form.getString(R.string.purse_is_not_low_limit), "100.0"));
    }

    @Test
    public void job96_redeemingTheMoneyFundWithTheSmsCodeAddsARedemption() {
        newUser(true, true, true);
        hold("MF001", "1000");
        // Redeemable is set equal to the 1000 held.
        PayPurseActivity form = purseForm(false, 1000);
        ((android.widget.EditText) form.findViewById(R.id.et_buy_money)).setText("400");
        String before = backend.lastSmsCode(user.mobile);
        form.findViewById(R.id.tv_go_next).performClick();
        enterSentCode(form, before);

        reach(form, PayPurseSuccessfulActivity.class);
        assertEquals("redeem", lastDeal().get("kind").getAsString());
        assertEquals(400.0, lastDeal().get("shares").getAsDouble(), 0.001);
    }

    @Test
    public void redeemingMoreThanHeldIsRefused() {
        newUser(true, true, true);
        hold("MF001", "1000");
        PayPurseActivity form = purseForm(false, 1000);
        ((android.widget.EditText) form.findViewById(R.id.et_buy_money)).setText("1200");
        form.findViewById(R.id.tv_go_next).performClick();
        // 1200 exceeds the redeemable 1000 passed in the bean.
        waitForToast(form.getString(R.string.purse_redeem_more_than_amount));
    }

    @Test
    public void job97_upgradingTheMoneyFundMovesItIntoTheCashTreasure() {
        newUser(true, true, true);
        hold("MF001", "1000");
        MineWalletActivity w = wallet("gh://mfund/asset");
        waitForText(w, "1000.00");
        // tv_subscription on the money fund tab opens the upgrade dialog, which dialogView finds
        // inside its dialog fragment.
        tabView(w, com.dalmenix.application.ghfragment.MinePurseFragment.class, R.id.tv_subscription).performClick();
        waitFor("the upgrade dialog", () -> dialogView(w, R.id.got_it_txt) != null);
        dialogView(w, R.id.got_it_txt).performClick();

        // The backend marks the upgrade in the user's extra map; the move is recorded as a buy of
        // m_wallet for the full 1000.
        waitFor("the upgrade", () -> Boolean.TRUE.equals(user.extra.get("money_fund_upgraded")));
        assertEquals("m_wallet", lastDeal().get("code").getAsString());
        assertEquals(1000.0, lastDeal().get("amount").getAsDouble(), 0.01);
        waitForText(w, w.getString(R.string.transaction_processing));
    }

    /** A view of a dialog fragment the screen (or one of its fragments) shows. */
    private static View dialogView(android.support.v4.app.FragmentActivity a, int id) {
        // Searches each top-level fragment in turn and returns the first match.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            View v = dialogView(f, id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View dialogView(android.support.v4.app.Fragment f, int id) {
        // Null or not-added fragments are skipped, so a dismissed dialog is not searched.
        if (f == null || !f.isAdded()) {
            return null;
        }
        // Only a DialogFragment's own view is searched; any other fragment only leads on to its
        // child fragments, searched depth-first.
        if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
            return f.getView().findViewById(id);
        }
        for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
            View v = dialogView(c, id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void job98_moneyFundIntroShowsTheLatestRateAndLeadsToBuying() {
        newUser(true, true, true);
        android.app.Activity host = home();
        // The product is built by hand: vendor, annual_rate 2.5, code MF001, minimum 100 and
        // status onsale, then goProductDescription opens its intro.
        com.dalmenix.application.ghapibean.WalletProductBean p = new com.dalmenix.application.ghapibean.WalletProductBean();
        p.vendor = new com.dalmenix.application.ghapibean.VendorBean();
        p.vendor.name = "ms";
        p.annual_rate = 2.5;
        p.code = "MF001";
        p.min_amount = 100;
        p.display_status = new com.dalmenix.application.ghapibean.ProductStateBean();
        p.display_status.st = "onsale";
        com.dalmenix.application.ghutils.GHGoActivityUtils.goProductDescription(p);
        ProductDescriptionPurseActivity intro = reach(host, ProductDescriptionPurseActivity.class);
        waitForText(intro, "2.5");
        double ttp = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getDashBorad().data.latest_annual_rate.ttp;
        // The latest rate from the dashboard is formatted with DecimalNumberParse at 2 and 4
        // before it is looked for.
        waitForText(intro, com.dalmenix.application.ghutils.GHStringUtils.DecimalNumberParse(ttp + "", 2, 4));
        assertTrue(text(intro).contains(intro.getString(R.string.fund_code_content) + "|" + intro.getString(R.string.fund_code)));   // no made-up fund code

        intro.findViewById(R.id.tv_go_next).performClick();
        PayPurseActivity buy = reach(intro, PayPurseActivity.class);
        waitForText(buy, "工商银行");
        waitForText(buy, buy.getString(R.string.paypurse_purchase_fund));
        // The buy screen's bean must carry the product's code, and its min_amount as
        // purchase_amount_min.
        com.dalmenix.application.ghbean.PurseBean fund = (com.dalmenix.application.ghbean.PurseBean) buy.getIntent().getSerializableExtra("purseBean");
        assertEquals("MF001", fund.code);
        assertEquals(100.0, fund.purchase_amount_min, 0.001);
    }

    @Test
    public void job100_yesterdaysGainsOfTheMoneyFundListTheDailyIncome() {
        newUser(true, true, true);
        laterBuy("MF001");
        MineWalletActivity w = wallet("gh://mfund/asset");
        // The gains screen is opened only after the sxb tab has set the product uid.
        productUidSet(w);
        w.goYesterdayActivity(MineWalletActivity.PURSETAG);
        YesterdayGainsPurseActivity a = reach(w, YesterdayGainsPurseActivity.class);
        // 9001 is the product id holdSxb uses too; after laterBuy the record has one row per day
        // held, three in all.
        com.dalmenix.application.ghapibean.YesterdayGainsApiBean r = GHHttpHepler.getInstance().getHttpIServiceForLogin().getYesterdayGainsMSRecord(9001);
        assertEquals(3, r.data.profits.size());
        for (int k = 0; k < 3; k++) {
            // Each row is its date followed by that day's income rounded to cents, written by
            // Double.toString, so 0.06 reads "0.06" and 0.1 reads "0.1".
            waitForText(a, r.data.profits.get(k).date + "|" + Math.round(income("MF001", k) * 100) / 100.0 + "|");
        }
    }

    @Test
    public void job101_walletIncomeDetailsListTheDailyProfit() {
        newUser(true, true, true);
        laterBuy("MF001");
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PurseDetailedActivity.class);
        i.putExtra("type", com.dalmenix.application.ghbean.PurseDetailedType.SEVENINCMOETYPE);
        // Started directly with the seven-day-income type and a profit of "0.00".
        i.putExtra("profit", "0.00");
        PurseDetailedActivity a = org.robolectric.Robolectric.buildActivity(PurseDetailedActivity.class, i).setup().get();
        java.util.Map<String, String> q = new java.util.HashMap<>();
        // The first item of the rates list is the latest date, which the screen must show.
        com.dalmenix.application.ghapibean.AnnualRateItem latest = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseDetailedList(q).data.items.get(0);
        waitForText(a, latest.date);

        // The title click and then the tap on that label switch the screen to the profit list.
        click(a.findViewById(R.id.tv_title));
        tap(a, "累计收益");
        // The same empty query is used for the profit list.
        java.util.List<com.dalmenix.application.ghapibean.ProfitListApiBean.ProfitListBean> days = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfitList(q).data;
        for (int k = 0; k < 2; k++) {   // the money fund's income of the day: the later 3000 counts from today's
            assertEquals(String.format("%.2f", income("MF001", k)), days.get(k).profit);
            waitForText(a, days.get(k).date + "|" + days.get(k).profit + "|");
        }
    }

    // ------------------------------------------------------------------ sxb

    private void holdSxb(String amount) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        q.put("amount", amount);
        q.put("product_id", "9001");
        q.put("bankcard_id", user.bankcards.get(0).get("uid").getAsString());
        q.put("vendor", "sxb");
        // The order is created first for product 9001 and the first bound card; the code is read
        // only after that.
        String order = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(q).data.order_id;
        java.util.Map<String, String> pay = new java.util.HashMap<>();
        pay.put("sms_code", backend.lastSmsCode(user.mobile));
        pay.put("vendor", "sxb");
        // payOrder with that code must succeed, or the test fails before any screen opens.
        assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().payOrder(order, pay).success);
    }

    private void withdrawSxb(String amount) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        q.put("redeem_amount", amount);
        q.put("product_id", "9001");
        q.put("bankcard_id", user.bankcards.get(0).get("uid").getAsString());
        // moveSxb takes the amount as redeem_amount for product 9001 and the first card, and must
        // succeed.
        assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().moveSxb(q).success);
    }

    @Test
    public void job102_sxbTabShowsTheHoldingAndYesterdaysGains() {
        newUser(true, true, true);
        holdSxb("3000");
        backend.state().clockOffsetMillis += 2 * 86_400_000L;
        loginAs(user.mobile, PASSWORD);
        // Bought two days after the 3000 and one day before the wallet opens.
        holdSxb("1000");   // a later save earns from the day after it
        backend.state().clockOffsetMillis += 86_400_000L;
        loginAs(user.mobile, PASSWORD);
        MineWalletActivity w = wallet("gh://sxz/asset");
        waitForText(w, "4000.00");
        productUidSet(w);   // the tab hands it on after the holding it shows; the gains link needs it
        tabView(w, com.dalmenix.application.ghfragment.MineSxbFragment.class, R.id.tv_yesterday_gains).performClick();
        YesterdayGainsSxbActivity y = reach(w, YesterdayGainsSxbActivity.class);
        // 4000 × 0.032 / 365 ≈ 0.3507, shown as 0.35; 3000 × 0.032 / 365 ≈ 0.263, shown as 0.26.
        waitForText(y, "0.35");   // 4000 at 3.2% a year, the day after the later save
        assertTrue(text(y), text(y).contains("0.26"));   // 3000 on the days before it

        // an sxb-only user: the Mine tab's 昨日收益 and 累计收益 read what the sxb tab reads
        Class<?> tab = com.dalmenix.application.ghfragment.MineSxbFragment.class;
        // The tab's yesterday and cumulative gains texts are joined into one string to compare
        // with the Mine tab's two fields.
        String sxb = text(tabView(w, tab, R.id.tv_yesterday_gains_content)) + text(tabView(w, tab, R.id.tv_accumulated_gains_content));
        android.app.Activity main = home();
        tap(main, "我的");
        // The Mine tab is read only once it shows the 4000 total.
        waitFor("the Mine tab's total", () -> "4000.00|".equals(text(main.findViewById(R.id.tv_total_assets))));
        assertEquals(sxb, text(main.findViewById(R.id.tv_yesterday_gains)) + text(main.findViewById(R.id.tv_total_earnings)));
    }

    @Test
    public void job103_depositIntoSxbPaysAnOrderWithTheSmsCode() {
        newUser(true, true, true);
        holdSxb("1000");
        com.google.gson.JsonObject coupon = new com.google.gson.JsonObject();
        coupon.addProperty("uid", "CT_sxb");
        coupon.addProperty("name", "5元抵扣券");
        coupon.addProperty("kind", "cash");
        // A 5 cash coupon, usable from 100 and not expiring for decades, so it applies to the 500
        // paid.
        coupon.addProperty("value", 5);
        coupon.addProperty("min_amount", 100);
        coupon.addProperty("_state", "usable");
        coupon.addProperty("expire_date", "2099-12-31");
        user.coupons.add(coupon);
        MineWalletActivity w = wallet("gh://sxz/asset");
        waitForText(w, "1000.00");
        tabView(w, com.dalmenix.application.ghfragment.MineSxbFragment.class, R.id.tv_buy).performClick();
        PaySxbActivity pay = reach(w, PaySxbActivity.class);
        waitForText(pay, "工商银行");
        ((android.widget.EditText) pay.findViewById(R.id.et_buy_money)).setText("500");
        tap(pay, pay.getString(R.string.pay_bank));   // the card row: the default card stays, the app says so
        waitForToast(pay.getString(R.string.binding_card_info));
        // available_num formatted with "1": exactly one coupon can be used.
        String coupons = String.format(pay.getString(R.string.available_num), "1");
        waitForText(pay, coupons);
        tap(pay, coupons);
        // The coupon chooser is only started, never completed, so no coupon is chosen.
        started(com.dalmenix.application.ghactivity.ChooseCouponActivity.class);
        String before = backend.lastSmsCode(user.mobile);
        // No network error may have been shown by the loads so far.
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowToast.showedToast(pay.getString(R.string.net_connection_error)));
        tap(pay.findViewById(R.id.tv_go_next), pay.getString(R.string.pay_real_money, "500"));
        // No coupon chosen: the app asks once whether to pay without it.
        dialog(pay, com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment.class).getView().findViewById(R.id.tv_cancle).performClick();
        // Waits for a code that differs from the one before payment, the code this order sent.
        waitFor("the order's SMS code", () -> backend.lastSmsCode(user.mobile) != null && !backend.lastSmsCode(user.mobile).equals(before));
        View loading = dialogView(pay, R.id.rl_loding);
        waitFor("the code box to show", () -> loading.getVisibility() != View.VISIBLE);   // showing it clears the box
        View grid = dialogView(pay, R.id.scev_security_code);
        // The first EditText inside the code grid takes the whole code.
        android.widget.EditText input = firstEdit(grid);
        input.setText(backend.lastSmsCode(user.mobile));
        // The confirm tap looks in the grid's own window, the dialog's root view.
        tap(grid.getRootView(), "确认");

        SxbSuccessActivity done = reach(pay, SxbSuccessActivity.class);
        waitForText(done, "500");
        // Adds up amounts of every order for 9001 not in state unpaid: 1000 from holdSxb plus the
        // 500 paid make 1500; whole amounts keep the exact double comparison exact.
        waitFor("the sxb holding", () -> {
            double held = 0;
            for (com.google.gson.JsonObject o : user.orders) {
                if ("9001".equals(o.get("product_id").getAsString()) && !"unpaid".equals(o.get("_state").getAsString())) {
                    held += o.get("amount").getAsDouble();
                }
            }
            return held == 1500;
        });
    }

    /**
     * Depth-first search for the first EditText, the view itself included; null when there is
     * none.
     */
    private static android.widget.EditText firstEdit(View v) {
        if (v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = firstEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private java.util.List<com.google.gson.JsonObject> sxbMoves() {
        // The backend keeps sxb withdrawals under sxb_moves in the user's extra map; unchecked
        // like deals.
        return (java.util.List<com.google.gson.JsonObject>) user.extra.get("sxb_moves");
    }

    @Test
    public void job104_withdrawFromSxbLowersTheHolding() {
        newUser(true, true, true);
        holdSxb("2000");
        MineWalletActivity w = wallet("gh://sxz/asset");
        waitForText(w, "2000.00");
        tabView(w, com.dalmenix.application.ghfragment.MineSxbFragment.class, R.id.tv_withdraw).performClick();
        PaySxbActivity pay = reach(w, PaySxbActivity.class);
        waitForText(pay, "工商银行");
        waitForText(pay, "2000.0" + pay.getString(R.string.yuan));   // what may be withdrawn today, from getPreRedeem
        // Settling lets the coupon request answer before checking for a network error toast.
        settle();   // the coupons' answer too
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowToast.showedToast(pay.getString(R.string.net_connection_error)));
        ((android.widget.EditText) pay.findViewById(R.id.et_buy_money)).setText("2500");
        // 2500 is over the 2000 that may be withdrawn today; the toast appears as soon as the text
        // is set.
        assertEquals("超过今日可提现金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The field is reset to the limit, written "2000.0".
        assertEquals("2000.0", ((android.widget.EditText) pay.findViewById(R.id.et_buy_money)).getText().toString());
        ((android.widget.EditText) pay.findViewById(R.id.et_buy_money)).setText("700");
        tap(pay, pay.getString(R.string.pay_bank_callback));   // the card row: withdrawals go to the bound card, the app says so
        waitForToast(pay.getString(R.string.binding_card_info));
        tap(pay.findViewById(R.id.tv_go_next), pay.getString(R.string.withdraw));

        SxbSuccessActivity done = reach(pay, SxbSuccessActivity.class);
        waitForText(done, "700");
        // The first recorded move is this withdrawal of 700.
        assertEquals(700.0, sxbMoves().get(0).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void job105_sxbRecordsListTheDepositAndTheWithdrawal() {
        newUser(true, true, true);
        holdSxb("2000");
        withdrawSxb("500");
        MineWalletActivity w = wallet("gh://sxz/asset");
        // 2000 in minus 500 out leaves 1500.00.
        waitForText(w, "1500.00");
        tabView(w, com.dalmenix.application.ghfragment.MineSxbFragment.class, R.id.tv_transaction_record).performClick();
        SxbRecordListActivity a = reach(w, SxbRecordListActivity.class);
        // The records list the deposit as 2000.00 and the withdrawal as 500.00.
        waitForText(a, "2000.00");
        waitForText(a, "500.00");
        assertTrue(text(a), text(a).contains(a.getString(R.string.move)));   // the withdrawal reads 转出
    }
}
