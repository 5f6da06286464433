package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.FundAssetDetailActivity;
import com.dalmenix.application.ghactivity.GHFundPositionActivity;
import com.dalmenix.application.ghactivity.SMFundDetailsActivity;
import com.dalmenix.application.ghactivity.SMFundDividendWayActivity;
import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghactivity.SuperFundPurchaseActivity;
import com.dalmenix.application.ghactivity.SuperFundSingleRedeemActivity;
import com.dalmenix.application.ghfragment.SMDividendWayFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Area J: buying and redeeming funds, plans, holdings, records, revoking, the dividend method. */
public class FundTradeJobsTest extends FundJobsBase {

    /**
     * Builds the fund details screen for a code, putting the share extra on the intent only when
     * one is given. Tests pass "100.00" for a held fund and null otherwise; with null, the
     * redemption button answers with a toast. Before returning it waits for the name text: the
     * full name for 000011, and only the common prefix "华晟" for any other code, because other
     * codes carry other names.
     */
    private SMFundDetailsActivity fundDetails(String code, String share) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SMFundDetailsActivity.class);
        i.putExtra(SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, code);
        if (share != null) {
            i.putExtra(SMFundDetailsActivity.SMFUNDDETAILS_FUNDSHARE, share);
        }
        SMFundDetailsActivity a = build(SMFundDetailsActivity.class, i);
        waitForText(a, "000011".equals(code) ? "华晟稳健增长混合" : "华晟");
        return a;
    }

    /**
     * Reads the deal list the backend keeps on the user under "fund_deals". The cast is unchecked
     * because extra's values come back untyped. The result is null until a deal exists, so several
     * waits test for null before calling size.
     */
    @SuppressWarnings("unchecked")
    private List<JsonObject> deals() {
        return (List<JsonObject>) user.extra.get("fund_deals");
    }

    @Test
    public void job71_buyingAFundWithTheSmsCodeAddsAPendingOrder() {
        newUser(true, true, true);
        SMFundDetailsActivity details = fundDetails("000011", null);
        details.findViewById(R.id.tv_purchase).performClick();
        SuperFundPurchaseActivity buy = follow(SuperFundPurchaseActivity.class);
        waitForText(buy, "工商银行");
        // The amount is only typed after the risk check has run, so pressing pay does not meet an
        // unfinished check.
        waitForRiskCheck(buy);

        // Tapping the date text opens the purchase dialog, and its confirm button closes it before
        // the amount is entered.
        tap(buy, "确认日期");
        dialog(buy, com.dalmenix.application.ghfragment.FundPurchaseDialogFragment.class).getView().findViewById(R.id.tv_confirm).performClick();
        ((EditText) buy.findViewById(R.id.et_fund_purchase_plan)).setText("500");
        // A 500 amount at the discounted rate gives 500 × 0.15% = 0.75. The fee text therefore
        // confirms that the rate shown, 0.15%(1折), is the rate charged.
        waitForText(buy, buy.getString(R.string.super_fund_purchase_fee_money, "0.75"));
        assertTrue(text(buy), text(buy).contains("0.15%(1折)"));
        // Reading the last code before paying lets enterSentCode wait for a different code, the
        // one this payment sends.
        String before = backend.lastSmsCode(user.mobile);
        tap(buy, "支付500.00元");
        // Holds on to the code dialog's loading panel now, while the dialog is open, so the wait
        // below can check the same view after the code is submitted.
        android.view.View checking = codeDialog(buy).getView().findViewById(R.id.rl_loding);
        enterSentCode(buy, before);
        // While the code is checked the dialog shows its own loading panel, its image turning.
        waitFor("the dialog's own loading image turning", () -> checking.isShown()
                && checking.findViewById(R.id.iv_loading).getAnimation() != null);

        // The buy must be the only deal. Its amount is the 500 typed, and its status is still
        // pending because nothing confirms it here.
        waitFor("the order", () -> deals().size() == 1 && "buy".equals(deals().get(0).get("kind").getAsString()));
        assertEquals("000011", deals().get(0).get("code").getAsString());
        assertEquals(500.0, deals().get(0).get("amount").getAsDouble(), 0.001);
        assertEquals("pending", deals().get(0).get("status").getAsString());
        settle(buy);
    }

    @Test
    public void purchaseBelowTheStartAmountIsRefused() {
        newUser(true, true, true);
        SMFundDetailsActivity details = fundDetails("000011", null);
        details.findViewById(R.id.tv_purchase).performClick();
        SuperFundPurchaseActivity buy = follow(SuperFundPurchaseActivity.class);
        waitForText(buy, "工商银行");
        waitForRiskCheck(buy);
        ((EditText) buy.findViewById(R.id.et_fund_purchase_plan)).setText("50");
        // With 50 typed, pay must stop at a toast. The expected text formats the start amount
        // 100.0, so any amount under 100 is refused this way.
        buy.findViewById(R.id.tv_fund_purchase_pay_money).performClick();
        assertEquals(buy.getString(R.string.super_fund_purchase_buy_less_money, 100.0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job73_redeemingHeldSharesAddsAPendingRedemption() {
        newUser(true, true, true);
        // The holding is stored as the first deal, so the redemption made later becomes the
        // second: size 2, index 1.
        hold("000011", "1000");
        // The "100.00" share extra is what lets the redemption button open the redeem screen
        // instead of showing the no-share toast.
        SMFundDetailsActivity details = fundDetails("000011", "100.00");
        details.findViewById(R.id.tv_redemption).performClick();
        SuperFundSingleRedeemActivity redeem = follow(SuperFundSingleRedeemActivity.class);
        waitForText(redeem, "工商银行");
        waitForRiskCheck(redeem);

        ((EditText) redeem.findViewById(R.id.et_fund_single_redeem)).setText("100");
        String before = backend.lastSmsCode(user.mobile);
        redeem.findViewById(R.id.tv_fund_redeem_money).performClick();
        enterSentCode(redeem, before);

        // A redemption records shares rather than an amount, here the 100 typed, and is appended
        // after the holding's deal.
        waitFor("the redemption", () -> deals().size() == 2 && "redeem".equals(deals().get(1).get("kind").getAsString()));
        assertEquals(100.0, deals().get(1).get("shares").getAsDouble(), 0.001);
        settle(redeem);
    }

    @Test
    public void redeemingWithoutSharesShowsTheNoShareToast() {
        newUser(true, true, true);
        SMFundDetailsActivity details = fundDetails("000011", null);
        details.findViewById(R.id.tv_redemption).performClick();
        // Without a share extra the details screen answers the redemption click with the
        // no-redeemable-share toast.
        assertEquals(details.getString(R.string.redeemable_share_0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job85_changingTheDividendMethodChangesWhatTheHoldingReports() {
        newUser(true, true, true);
        hold("000011", "1000");
        SMFundDetailsActivity details = fundDetails("000011", "100.00");
        // The holding starts on cash dividends, and that method shows on the details screen before
        // the change.
        waitForText(details, details.getString(R.string.sm_bonus_cash));
        settle();
        details.findViewById(R.id.tv_fund_bonus_type_content).performClick();
        SMFundDividendWayActivity way = follow(SMFundDividendWayActivity.class);
        SMDividendWayFragment list = null;
        // Looks up the list fragment so its item click can be called directly. If no such fragment
        // exists, list stays null and the click call throws.
        for (Fragment f : way.getSupportFragmentManager().getFragments()) {
            if (f instanceof SMDividendWayFragment) {
                list = (SMDividendWayFragment) f;
            }
        }
        // text joins the view texts with "|", so each row reads as its description followed by its
        // name: reinvest first, then cash.
        assertTrue(text(way), text(way).contains(way.getString(R.string.sm_bonus_again_content) + "|" + way.getString(R.string.sm_bonus_again) + "|"));
        assertTrue(text(way), text(way).contains(way.getString(R.string.sm_bonus_cash_content) + "|" + way.getString(R.string.sm_bonus_cash) + "|"));
        // Position 0 is the reinvest row; after the next button the backend must record REINVEST
        // for the fund.
        list.onItemClick(null, null, 0, 0);
        way.findViewById(R.id.tv_go_next).performClick();

        waitFor("the new method", () -> "REINVEST".equals(user.extra.get("dividend:000011")));
    }

    @Test
    public void job78_positionLinkShowsTheHolding() {
        newUser(true, true, true);
        hold("000011", "1000");
        SMFundDetailsActivity host = fundDetails("000011", null);
        // The link carries the fund code. The details screen opened above is only a host for the
        // routing.
        GHAppUtils.urlGoActivity("gh://trade/positions?code=000011", false);
        GHFundPositionActivity a = followAnswersFirst(GHFundPositionActivity.class);
        waitForText(a, "华晟稳健增长混合");
        waitForText(a, "卖出");
        // a plain fund: four header figures, no small-target period
        assertTrue(text(a), text(a).contains("持有收益率") && !text(a).contains(a.getString(R.string.current_period_detail)));
        // indexOf equal to lastIndexOf means "持有金额|" occurs at most once: the fund's own header
        // and no list of held funds.
        assertEquals("the fund's figures once, no list of held funds: " + text(a), text(a).indexOf("持有金额|"), text(a).lastIndexOf("持有金额|"));
        // the chart's answer came before the screen showed: its axis still shows net values
        com.dalmenix.application.ghcustomview.GHLineChart chart = a.findViewById(R.id.lc_chart);
        waitFor("the net-value chart", () -> chart.getLineData() != null);
        // Draws the chart once onto an offscreen 400×300 bitmap before its left axis label is
        // read.
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)));
        String label = chart.getAxisLeft().getFormattedLabel(0);
        // The label must be one digit, a dot and four digits, a net value such as 1.0234, not a
        // percentage.
        assertTrue(label, label.matches("\\d\\.\\d{4}"));
        FundInfoJobsTest.clickText(a, "卖出");
        // The sell row opens the web redeem page for this fund code.
        assertTrue(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class).getExtras().toString().contains("/h5/jijindou/redeem/000011.html"));
    }

    @Test
    public void job79_mineTabFundCardListsTheHeldFunds() {
        newUser(true, true, true);
        // The fund held is 000022, bought for 2000; the card's total then reads 1998.40.
        hold("000022", "2000");
        android.app.Activity main = home();
        click(main.findViewById(R.id.rb_mine));
        // The card's total shows 1998.40 a post before the group rows come; the test taps the fund row.
        android.view.View groups = main.findViewById(R.id.tab_mine);
        // Waits on the whole mine tab's text, because the total shows before the group rows that
        // clickRow needs.
        waitFor("the fund row", () -> text(groups).contains("1998.40"));
        clickRow(main, "基金");
        FundAssetDetailActivity a = follow(FundAssetDetailActivity.class);
        waitForText(a, "1998.40");
    }

    @Test
    public void job83_smileRecordsLinkListsThePlansOrders() {
        newUser(true, true, true);
        // A 2000 holding of the smile plan; the records link must list it under the plan's name.
        hold("p_smile", "2000");
        android.app.Activity home = home();
        GHAppUtils.urlGoActivity("gh://smile/records/trans", false);
        SMFundTransactionAndBonusActivtiy a = follow(SMFundTransactionAndBonusActivtiy.class);
        waitForText(a, "微笑定投计划");
        waitForText(a, "2000");
    }

    @Test
    public void job84_revokingAPendingOrderWithTheFundPasswordCancelsIt() {
        newUser(true, true, true);
        // The order is recorded before the holding, so deal 0 is the pending order and deal 1 is
        // the confirmed holding, whose nav is read below.
        order("000022", "2000");
        hold("000022", "1000");
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://trade/records?code=000022", false);
        SMFundTransactionAndBonusActivtiy records = follow(SMFundTransactionAndBonusActivtiy.class);
        waitForText(records, "2000");
        // a confirmed order shows its worth, shares and fee, and its progress
        clickRow(records, "1000");
        android.app.Activity confirmed = open(com.dalmenix.application.ghactivity.CashTreasureRecordDetailActivity.class, nextStarted(records));
        waitForText(confirmed, confirmed.getString(R.string.sm_progress_begin_profit));
        // A confirmed record must fill every field; "--" would mean a figure is missing.
        assertTrue(text(confirmed), !text(confirmed).contains("--"));
        // The nav is matched through Double.toString, so the screen must print the same digits,
        // framed as "|确认净值|…元|".
        assertTrue(text(confirmed), text(confirmed).contains("|确认净值|" + deals().get(1).get("nav").getAsDouble() + "元|"));
        clickRow(records, "2000");
        android.support.v4.app.FragmentActivity detail = (android.support.v4.app.FragmentActivity) open(
                com.dalmenix.application.ghactivity.CashTreasureRecordDetailActivity.class, nextStarted(records));
        waitForText(detail, detail.getString(R.string.sm_revoke));
        assertTrue(text(detail), text(detail).contains(detail.getString(R.string.sm_progress_begin_profit)));
        // The title bar's right button is the revoke action, and the revoke text was awaited
        // above.
        detail.findViewById(R.id.tv_right).performClick();
        confirmDialog(detail);
        enterFundPassword(detail, TRADE_PASSWORD);
        // Only the pending order, deal 0, may change to cancelled.
        waitFor("the order cancelled", () -> "cancelled".equals(deals().get(0).get("status").getAsString()));
    }

    @Test
    public void revokingWithAWrongFundPasswordKeepsTheOrder() {
        newUser(true, true, true);
        order("000022", "2000");
        // Builds the records screen straight from an intent with the fund code, skipping the link
        // and host used in job84.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SMFundTransactionAndBonusActivtiy.class);
        i.putExtra(SMFundTransactionAndBonusActivtiy.FUND_CODE, "000022");
        SMFundTransactionAndBonusActivtiy records = build(SMFundTransactionAndBonusActivtiy.class, i);
        waitForText(records, "2000");
        // The row is picked by the fund's name; the only deal is the pending 2000 order.
        clickRow(records, "华晟纯债债券");
        android.support.v4.app.FragmentActivity detail = (android.support.v4.app.FragmentActivity) open(
                com.dalmenix.application.ghactivity.CashTreasureRecordDetailActivity.class, nextStarted(records));
        waitForText(detail, detail.getString(R.string.sm_revoke));
        detail.findViewById(R.id.tv_right).performClick();
        confirmDialog(detail);
        enterFundPassword(detail, "111111");
        // The retry prompt may sit in any fragment, so every fragment with a view is searched for
        // the four-tries-left text.
        waitFor("the retry prompt", () -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && text(f.getView()).contains("交易密码错误，还可输入4次")));
        // A refused password leaves the order pending.
        assertEquals("pending", deals().get(0).get("status").getAsString());
    }

    @Test
    public void job75_pausingAndResumingARegularInvestmentWithTheFundPassword() {
        newUser(true, true, true);
        // Gives the user a 500 plan on 000011; aip() reads it back as the first entry in
        // "fund_aips".
        plan("000011", "500");
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://jijindou/trade_aip_management?product_code=000011", false);
        com.dalmenix.application.ghactivity.InvestmentManagementActivity m = follow(com.dalmenix.application.ghactivity.InvestmentManagementActivity.class);
        waitForText(m, "500");
        // The left button leaves for the web plan page for this product and changes nothing in the
        // backend.
        m.findViewById(R.id.tv_invest_left_button).performClick();
        assertTrue(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class).getExtras().toString().contains("/h5/jijindou/aip/000011.html"));
        // The right button asks for the fund password and pauses a running plan; after "已暂停"
        // shows, the same button resumes it.
        m.findViewById(R.id.tv_invest_right_button).performClick();
        enterFundPassword(m, TRADE_PASSWORD);
        waitFor("the plan paused", () -> "PAUSE".equals(aip().get("status").getAsString()));

        waitForText(m, "已暂停");
        m.findViewById(R.id.tv_invest_right_button).performClick();
        enterFundPassword(m, TRADE_PASSWORD);
        waitFor("the plan resumed", () -> "NORMAL".equals(aip().get("status").getAsString()));
    }

    @Test
    public void job75_aPasswordDialogTheSystemRecreatesClosesAndPausingAgainWorks() {
        newUser(true, true, true);
        plan("000011", "500");
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://jijindou/trade_aip_management?product_code=000011", false);
        // Built through an ActivityController from the intent the link started, so the test can
        // recreate the screen as a rotation would.
        org.robolectric.android.controller.ActivityController<com.dalmenix.application.ghactivity.InvestmentManagementActivity> c =
                org.robolectric.Robolectric.buildActivity(com.dalmenix.application.ghactivity.InvestmentManagementActivity.class,
                        started(com.dalmenix.application.ghactivity.InvestmentManagementActivity.class)).setup();
        waitForText(c.get(), "500");
        c.get().findViewById(R.id.tv_invest_right_button).performClick();
        // The password dialog must be open before the screen is recreated.
        dialog(c.get(), com.dalmenix.application.ghfragment.FundPasswordDialogFragment.class);
        android.support.v4.app.FragmentActivity m = c.recreate().get();   // the screen turns
        // After recreation the restored dialog has lost its caller and has to close on its own,
        // leaving the new screen usable.
        waitFor("the password dialog, without its caller, to close", () -> m.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.dalmenix.application.ghfragment.FundPasswordDialogFragment));
        waitForText(m, "500");
        m.findViewById(R.id.tv_invest_right_button).performClick();
        enterFundPassword(m, TRADE_PASSWORD);
        waitForText(m, "已暂停");
        // The controller built this activity, so the test ends its lifecycle itself.
        c.pause().stop().destroy();
    }

    /**
     * Returns the first plan in "fund_aips". It throws if the list is null or empty, which is why
     * the wait in job74 checks both first.
     */
    @SuppressWarnings("unchecked")
    private JsonObject aip() {
        return ((List<JsonObject>) user.extra.get("fund_aips")).get(0);
    }

    @Test
    public void job76_smileLinkShowsThePlanIntroduction() {
        newUser(true, true, true);
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://smile/intro", false);
        android.app.Activity a = follow(com.dalmenix.application.ghactivity.SMFundSmilePlanInstructionActivity.class);
        waitForText(a, "华晟");
        waitForText(a, a.getString(R.string.set_or_now_investment));
        tap(a, a.getString(R.string.set_or_now_investment));
        // The button opens a popup window rather than a screen, so the latest popup is taken from
        // the application's shadow.
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_tab1).performClick();
        // The first tab opens the web plan page for the smile plan, p_smile.
        assertTrue(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class).getExtras().toString().contains("/h5/jijindou/aip/p_smile.html"));
    }

    @Test
    public void job77_mySmilePlanShowsTheHolding() {
        newUser(true, true, true);
        // A plan and a holding of the same product, so the holding screen shows a plan row beneath
        // it.
        plan("p_smile", "500");
        hold("p_smile", "1000");
        SMFundDetailsActivity host = fundDetails("000011", null);
        // This static opener takes no arguments; the screen it starts is taken with follow.
        com.dalmenix.application.ghutils.GHGoActivityUtils.goSMFundMyFund();
        android.app.Activity a = follow(com.dalmenix.application.ghactivity.SMFundMyFundDetailActivtiy.class);
        waitForText(a, "999.00");
        waitForText(a, a.getString(R.string.next_debit_date));   // the plan row under the holding
        // Tapping the next-debit row starts the plan settings screen; started checks that it was
        // started.
        tap(a, a.getString(R.string.next_debit_date));
        started(com.dalmenix.application.ghactivity.SMFundSetFixInvestmentMangerActivity.class);
    }

    @Test
    public void job80_portfolioHoldingsListThePortfolio() {
        newUser(true, true, true);
        // A holding and a pending order on the same portfolio; fund_prompt formatted with 1 is the
        // in-transit notice for one order.
        hold("f_001", "3000");
        order("f_001", "1000");
        android.app.Activity a = build(com.dalmenix.application.ghactivity.FundSuperActivity.class);
        String inTransit = a.getString(R.string.fund_prompt, 1);
        waitForText(a, inTransit);
        tap(a, inTransit);
        android.app.Activity plan = follow(com.dalmenix.application.ghactivity.FundPostionDetailsActivity.class);
        waitForText(plan, "华晟纯债债券");
        plan.findViewById(R.id.tv_redemption).performClick();
        android.app.Activity redeem = follow(com.dalmenix.application.ghactivity.SuperFundRedeemActivity.class);
        waitForText(redeem, "华晟纯债债券");
        // Purchase is clicked on the portfolio screen held in plan, which is still available after
        // the redeem screen was started.
        plan.findViewById(R.id.tv_purchase).performClick();
        SuperFundPurchaseActivity buy = follow(SuperFundPurchaseActivity.class);
        waitForText(buy, "稳健理财组合");
    }

    @Test
    public void job80_planCardsDescribeTheirOwnPlan() {
        newUser(true, true, true);
        android.app.Activity a = build(com.dalmenix.application.ghactivity.FundSuperActivity.class);
        // Each plan card shows its name and then its own tagline, joined by "|"; the second card
        // is checked below.
        waitForText(a, "百灵计划|优选灵活理财产品");   // the cards of the plan list's answer
        assertTrue(text(a), text(a).contains("稳拿计划|稳健理财，安心之选"));
    }

    @Test
    public void job81_targetsLinkListsTheTargetAndItsNameOpensTheDetail() {
        newUser(true, true, true);
        android.app.Activity home = home();
        GHAppUtils.urlGoActivity("gh://targets_more", false);
        android.app.Activity a = follow(com.dalmenix.application.ghactivity.SmallTargetHistoryActivity.class);
        waitForText(a, "小目标·年化8%");
        // The list row gives the target rate, 8.00, and a one-month holding time.
        assertTrue(text(a), text(a).contains("目标收益率|8.00|预计持有时长|1|个月"));
        tap(a, "小目标·年化8%");
        android.app.Activity detail = follow(com.dalmenix.application.ghactivity.SmallTargetDetailActivity.class);
        waitForText(detail, "8.00%");
        // The funds' weights shown in the detail are checked against 100.
        assertPercentsUnder(detail.findViewById(R.id.ll_small_target_detail_funds), 100);   // the funds' weights
        waitForText(detail, "立即申购");
        tap(detail, "立即申购");
        // The buy button opens the web buy page for target ST001.
        assertTrue(webUrl(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class)).contains("/h5/jijindou/buy/ST001.html"));
    }

    @Test
    public void job82_smallTargetHoldingShowsItsFunds() {
        newUser(true, true, true);
        hold("ST001", "2000");
        // The hold screen takes its product from the "item" extra, a bean with the code and the
        // name.
        com.dalmenix.application.ghbean.AssetDetailItemBean item = new com.dalmenix.application.ghbean.AssetDetailItemBean();
        item.code = "ST001";
        item.name = "小目标·年化8%";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.dalmenix.application.ghactivity.SmallTargetHoldActivity.class);
        i.putExtra("item", item);
        android.app.Activity a = build(com.dalmenix.application.ghactivity.SmallTargetHoldActivity.class, i);
        waitForText(a, "华晟");
        waitForText(a, a.getString(R.string.target_rate, "8.00%"));
        // 持有收益: what the holding gained, its worth less the 2000 paid
        double worth = Double.parseDouble(((android.widget.TextView) a.findViewById(R.id.tv_hold_assets_value)).getText().toString());
        // Earnings must equal worth minus the 2000 paid, within 0.011. Each figure is shown to two
        // decimals and can be off by up to 0.005, so the two together can miss by 0.01.
        assertEquals(worth - 2000, Double.parseDouble(((android.widget.TextView) a.findViewById(R.id.tv_hold_earnings_value)).getText().toString()), 0.011);
    }

    @Test
    public void purchaseWithAWrongSmsCodeCanBeRetried() {
        newUser(true, true, true);
        SMFundDetailsActivity details = fundDetails("000011", null);
        details.findViewById(R.id.tv_purchase).performClick();
        SuperFundPurchaseActivity buy = follow(SuperFundPurchaseActivity.class);
        waitForText(buy, "工商银行");
        waitForRiskCheck(buy);
        ((EditText) buy.findViewById(R.id.et_fund_purchase_plan)).setText("500");
        String before = backend.lastSmsCode(user.mobile);
        buy.findViewById(R.id.tv_fund_purchase_pay_money).performClick();
        com.dalmenix.application.ghfragment.SMFundCodeDialogFragment dialog = codeDialog(buy);
        // Waits until a code different from the earlier one has been sent for this payment.
        waitFor("an SMS code", () -> backend.lastSmsCode(user.mobile) != null && !backend.lastSmsCode(user.mobile).equals(before));
        android.view.View loading = dialog.getView().findViewById(R.id.rl_loding);
        // The code box is shown once the loading panel is no longer visible.
        waitFor("the code box to show", () -> loading.getVisibility() != android.view.View.VISIBLE);
        // Picks a code that cannot match the sent one: 111111 if the sent code is 000000, and
        // 000000 otherwise.
        String wrong = backend.lastSmsCode(user.mobile).equals("000000") ? "111111" : "000000";
        enterCode(dialog, wrong);
        // The stand-in's refusal shows as a toast; the code dialog stays open for another try.
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not create a deal; the list may still be null.
        assertTrue(user.extra.get("fund_deals") == null || deals().isEmpty());
        // The right code goes into the same dialog, proving it stayed open for another try.
        enterCode(dialog, backend.lastSmsCode(user.mobile));
        waitFor("the order", () -> deals() != null && deals().size() == 1 && "pending".equals(deals().get(0).get("status").getAsString()));
        settle(buy);
    }

    @Test
    public void redeemingMoreThanTheSharesHeldIsRefused() {
        newUser(true, true, true);
        hold("000011", "1000");
        SMFundDetailsActivity details = fundDetails("000011", "100.00");
        details.findViewById(R.id.tv_redemption).performClick();
        SuperFundSingleRedeemActivity redeem = follow(SuperFundSingleRedeemActivity.class);
        waitForText(redeem, "工商银行");
        waitForRiskCheck(redeem);
        ((EditText) redeem.findViewById(R.id.et_fund_single_redeem)).setText("100000");
        redeem.findViewById(R.id.tv_fund_redeem_money).performClick();
        assertEquals(redeem.getString(R.string.max_redeemable_share), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job74_settingTheSmilePlansRegularInvestmentWithTheSmsCode() {
        newUser(true, true, true);
        SMFundDetailsActivity host = fundDetails("000011", null);
        // Opens the plan settings screen with risk level "R3".
        com.dalmenix.application.ghutils.GHGoActivityUtils.goSMFundSetFixInvestment("R3");
        com.dalmenix.application.ghactivity.SMFundSetFixInvestmentMangerActivity set = follow(com.dalmenix.application.ghactivity.SMFundSetFixInvestmentMangerActivity.class);
        waitForText(set, "工商银行");
        waitForRiskCheck(set);
        // 0.50 at the discounted 0.1% means a 500 default amount (500 × 0.1% = 0.50); tapping 2000
        // brings the fee to 2.00.
        waitForText(set, set.getString(R.string.super_fund_purchase_fee_money, "0.50"));
        assertTrue(text(set), text(set).contains("0.1%(1折)"));
        tap(set, "2000");
        waitForText(set, set.getString(R.string.super_fund_purchase_fee_money, "2.00"));
        String before = backend.lastSmsCode(user.mobile);
        set.findViewById(R.id.bt_setfixed_investment_confirm).performClick();
        enterSentCode(set, before);

        // Waits for a plan on p_smile, checking that the list exists and is not empty before aip()
        // reads it.
        waitFor("the plan", () -> user.extra.get("fund_aips") != null && !((List<?>) user.extra.get("fund_aips")).isEmpty() && "p_smile".equals(aip().get("product_code").getAsString()));
        assertEquals("NORMAL", aip().get("status").getAsString());
        assertEquals(2000.0, aip().get("amount").getAsDouble(), 0.001);
        settle(set);
    }

    @Test
    public void job72_buyingSmilePlanSharesOnTheOlderPurchaseScreen() {
        newUser(true, true, true);
        // Fills the bean for the older purchase screen: plan 501, one time at 500, level R3, and
        // an empty product map.
        com.dalmenix.application.ghbean.SMFundPurchaseParmBean bean = new com.dalmenix.application.ghbean.SMFundPurchaseParmBean();
        bean.plan_id = "501";
        bean.times = 1;
        bean.single_money = 500;
        bean.purchase_number = "第501期";
        bean.risk_level = "R3";
        bean.product = new java.util.HashMap<>();
        SMFundDetailsActivity host = fundDetails("000011", null);
        com.dalmenix.application.ghactivity.SMFundPurchaseActivtiy.invoke(bean);
        com.dalmenix.application.ghactivity.SMFundPurchaseActivtiy buy = follow(com.dalmenix.application.ghactivity.SMFundPurchaseActivtiy.class);
        waitForText(buy, "工商银行");
        for (Fragment f : buy.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dalmenix.application.ghfragment.SMFundPurchaseFragment) {
                waitForRiskCheck(f);
                // The pay button reads whether the card may pay, which the fragment takes in the post after the card's name.
                waitFor("the card's usability", () -> (boolean) field(f, "is_available"));
            }
        }
        String before = backend.lastSmsCode(user.mobile);
        buy.findViewById(R.id.sm_fund_purchase_pay_money).performClick();
        enterSentCode(buy, before);

        waitFor("the order", () -> user.extra.get("fund_deals") != null && deals().size() == 1);
        // The deal is booked under p_smile, not the host fund 000011, with the bean's 500 single
        // amount.
        assertEquals("p_smile", deals().get(0).get("code").getAsString());
        assertEquals(500.0, deals().get(0).get("amount").getAsDouble(), 0.001);
        settle(buy);
    }

    @Test
    public void purchaseAboveTheRiskLevelShowsTheRiskPromptAndOpensTheRiskTest() {
        newUser(true, true, true);
        // Fund 000033 is used here because its risk level, R4, is above what this user may buy.
        SMFundDetailsActivity details = fundDetails("000033", null);
        details.findViewById(R.id.tv_purchase).performClick();
        SuperFundPurchaseActivity buy = follow(SuperFundPurchaseActivity.class);
        waitForText(buy, "工商银行");
        waitForRiskCheck(buy);
        ((EditText) buy.findViewById(R.id.et_fund_purchase_plan)).setText("500");
        buy.findViewById(R.id.tv_fund_purchase_pay_money).performClick();

        // A one-element array lets the lambda store the fragment it finds, because a local
        // variable it captures cannot be reassigned.
        final Fragment[] risk = new Fragment[1];
        waitFor("the risk prompt", () -> {
            for (Fragment f : buy.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view exists counts, so the prompt's text and button can be
                // read.
                if (f instanceof com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment && f.getView() != null) {
                    risk[0] = f;
                }
            }
            return risk[0] != null;
        });
        assertTrue(text(risk[0].getView()), text(risk[0].getView()).contains("(R4)"));
        risk[0].getView().findViewById(R.id.tv_confirm).performClick();
        // The prompt's confirm starts the web screen for the risk test, and no deal is made.
        assertEquals(com.dalmenix.application.ghactivity.WebForParameterActivity.class.getName(), nextStarted(buy).getComponent().getClassName());
        assertTrue(user.extra.get("fund_deals") == null || deals().isEmpty());
    }
}
