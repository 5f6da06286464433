/*
 * Robolectric tests that walk the fund screens from start to finish. Where a screen needs a
 * customer, the test sets one up through newUser or the backend's account state. It then builds or
 * follows an activity and polls with waitFor until the asynchronous answers have rendered. Finally
 * it asserts on the screen's text, on the intents it starts, or on what the backend recorded.
 * Shared steps come from FundJobsBase, such as the SMS code dialog, the confirm dialog and
 * clickRow. The local helpers here find a support fragment that has a view, click a view by its
 * exact text, and search the view tree depth first.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.FundAccountActivity;
import com.dalmenix.application.ghactivity.FundDynamicActivtiy;
import com.dalmenix.application.ghactivity.FundDynamicDetailActivity;
import com.dalmenix.application.ghactivity.GHFundDetailsActivity;
import com.dalmenix.application.ghactivity.ObtainFundAssessmentActivity;
import com.dalmenix.application.ghactivity.PersonInfomationActivity;
import com.dalmenix.application.ghactivity.TenThousandIncomeActivtiy;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Area I: the fund account, the fund information screens, fund news and search. */
public class FundInfoJobsTest extends FundJobsBase {

    @Test
    public void job60_fundAccountRowShowsRiskLevelThenOpensTheRiskTest() {
        // A user with identity, a card and an opened fund account, so the account row has a risk
        // level to show.
        newUser(true, true, true);
        PersonInfomationActivity info = build(PersonInfomationActivity.class);
        // The click sits inside the poll, so it is retried until a dialog is actually showing; a
        // click made before the account has loaded would not open it.
        waitFor("fund account loaded", () -> {
            info.findViewById(R.id.rl_fund_account).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's decor view text must name the R3 risk level from the account.
        assertTrue(text(d.getWindow().getDecorView()).contains(info.getString(R.string.fund_r3)));

        // Confirming the dialog starts the web screen for the risk test, which is read from the
        // next started intent.
        confirmDialog(info);
        Intent web = nextStarted(info);
        assertEquals(WebForParameterActivity.class.getName(), web.getComponent().getClassName());
        // The URL travels in the extras, so the check reads the Bundle's string form rather than a
        // known key.
        assertTrue(web.getExtras().toString().contains("/hybrid/jijindou/risk?from=setting"));
    }

    @Test
    public void job61_fundAccountShowsHolderAndRiskLevel() {
        newUser(true, true, true);
        FundAccountActivity a = build(FundAccountActivity.class);
        // The holder's name appears masked, which shows that the account answer has rendered.
        waitForText(a, "*小明");
        assertTrue(text(a).contains(a.getString(R.string.fund_r3)));
        tap(a, "*小明");
        // Tapping the holder row opens a web page whose URL ends in the user info path.
        assertTrue(webUrl(nextStarted(a)).endsWith("/h5/jijindou/user_info/index.html"));
        tap(a, "风险等级");
        // Tapping the risk row opens a ConfirmCancelDialogFragment that repeats the level.
        assertTrue(text(dialog(a, com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment.class).getView()).contains(a.getString(R.string.fund_r3)));
    }

    @Test
    public void job63_fundDetailLinkShowsTheFundWithItsWorthHistory() {
        // The main screen is built first so the link below has a running screen to start from.
        android.app.Activity home = home();
        GHAppUtils.urlGoActivity("gh://fund_detail?code=000011", false);
        // The answers land before the first layout here, so the screen must cope with data
        // arriving before it is drawn.
        GHFundDetailsActivity a = followAnswersFirst(GHFundDetailsActivity.class);
        waitForText(a, "华晟稳健增长混合");
        assertTrue(text(a).contains("000011"));
        // Each percent in the worth record list must be a daily move smaller than 1.
        assertPercentsUnder(find(a.getWindow().getDecorView(), com.dalmenix.application.ghcustomview.FundRecordListView.class), 1);
        assertPercentsUnder(a.findViewById(R.id.rl_fund_position_chart), 5);   // a month's move, fund and index
        tap(a, "近三月");
        // The tab switch is proven by the graph request's query asking for the three-month span,
        // not by the chart's contents.
        waitFor("the three months' chart", () -> backend.lastRequest("/api/v2/jijindou/funds/000011/graph").query.contains("DURING_3_MONTH"));
        // the purchase progress: shares confirmed tomorrow, income from the day after, as dates
        java.time.LocalDate today = java.time.Instant.ofEpochMilli(backend.state().now()).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate();
        // Income starts two days after today, counted in the Shanghai zone from the backend's
        // clock rather than the device's clock.
        waitForText(a, today.plusDays(2).toString());
        // The confirmation date is one day after today, and no raw timestamp suffix may leak into
        // the text.
        assertTrue(text(a), text(a).contains(today.plusDays(1).toString()) && !text(a).contains("T00:00:00"));
    }

    @Test
    public void job65_performanceShowsHistoricWorthAndRanks() {
        android.app.Activity home = home();
        GHGoActivityUtils.go2SingleFundDetails("000011");
        GHFundDetailsActivity detail = follow(GHFundDetailsActivity.class);
        // Pending work is drained before the detail screen is searched for the "look more" label.
        settle();
        waitForText(detail, detail.getString(R.string.look_more));
        // clickText needs the label to match a visible TextView's whole text.
        clickText(detail, detail.getString(R.string.look_more));
        com.dalmenix.application.ghactivity.PerformanceActivity a = follow(com.dalmenix.application.ghactivity.PerformanceActivity.class);
        waitForText(a, "1.");
        // The history worth fragment must show only percents below 1.
        assertPercentsUnder(fragment(a, com.dalmenix.application.ghfragment.FundPositionHistoryWorthFragment.class).getView(), 1);
    }

    @Test
    public void job64_fundProfileTabsShowOverviewAndManager() {
        // The trade info screen is opened directly with the product code, the category and a link
        // that selects the manager tab.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dalmenix.application.ghactivity.SmallTargetFundTradeInfoActivity.class);
        i.putExtra("product_code", "000011");
        i.putExtra("cat", "hybrid");
        i.putExtra("url", "gh://fund_info/manager?code=000011");
        android.app.Activity a = build(com.dalmenix.application.ghactivity.SmallTargetFundTradeInfoActivity.class, i);
        // The manager's name shows once the manager data has loaded.
        waitForText(a, "李明远");
        assertPercentsUnder(a.getWindow().getDecorView(), 100);   // return on the job and the index
        tap(a, "分红");
        View dividends = fragment((android.support.v4.app.FragmentActivity) a, com.dalmenix.application.ghfragment.FundDividendSplitFragment.class).getView();
        waitFor("the dividend record", () -> text(dividends).contains("单位分红 0.0350元"));   // a dividend, not a split
        // The dividend tab must show neither the empty message nor a split ratio.
        assertFalse(text(dividends), text(dividends).contains("暂无分红拆分记录") || text(dividends).contains("折分比例"));

        i.putExtra("product_code", "000022");   // a fund with no holdings data: its 持仓 tab says so
        // The same intent, with its product code changed, builds a second independent screen.
        android.app.Activity blank = build(com.dalmenix.application.ghactivity.SmallTargetFundTradeInfoActivity.class, i);
        tap(blank, "持仓");
        View stocks = fragment((android.support.v4.app.FragmentActivity) blank, com.dalmenix.application.ghfragment.FundPositionFragment.class).getView();
        // For this code the holdings tab shows the no-data text instead of a stock list.
        waitFor("the empty page", () -> text(stocks).contains("暂无数据"));
    }

    @Test
    public void job67_portfolioLinkShowsThePlan() {
        android.app.Activity home = home();
        GHAppUtils.urlGoActivity("gh://fof/intro?code=f_001", false);
        // The fof intro link routes to the portfolio plan details screen.
        android.app.Activity a = followAnswersFirst(com.dalmenix.application.ghactivity.FundPlanDetailsActivity.class);
        waitForText(a, "稳健理财组合");
        waitForText(a, "近六月收益");
        // The right-hand content must show percents below 100.
        assertPercentsUnder(a.findViewById(R.id.tv_right_content), 100);
        assertPercentsUnder(a.findViewById(R.id.fund_chart), 20);   // three years asked: the year the stand-in keeps, portfolio and index
        // 近一年 and 近六月 over their own spans; the funds' categories in words
        java.util.List<com.dalmenix.application.ghapibean.SuperFundDetailsBean.Factor> factors = com.dalmenix.application.ghhttp.GHHttpHepler
                .getInstance().getHttpIServiceForLoginOrLogout().getFundPlanApiBean("f_001").data.factors;
        // The two factors must differ, or the check below could not tell the one-year label from
        // the six-month label.
        org.junit.Assert.assertNotEquals(factors.get(0).text, factors.get(1).text);
        // The factors are read straight from the API. Each factor's value must sit right before
        // its label, joined by "|" as in text()'s output.
        assertTrue(text(a), text(a).contains(factors.get(0).text + "|近一年收益") && text(a).contains(factors.get(1).text + "|近六月收益"));
        // The funds' categories are shown as words, both bond and hybrid.
        waitForText(a, "债券型");
        assertTrue(text(a), text(a).contains("混合型"));
    }

    @Test
    public void job70_oldFundDetailShowsFundAndDividendMethod() {
        newUser(true, true, true);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dalmenix.application.ghactivity.SMFundDetailsActivity.class);
        // The fund code reaches the old detail screen through its SMFUNDDETAILS_FUNDCODE extra.
        i.putExtra(com.dalmenix.application.ghactivity.SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, "000022");
        android.app.Activity a = build(com.dalmenix.application.ghactivity.SMFundDetailsActivity.class, i);
        waitForText(a, "华晟纯债债券");
        // The dividend method shown is the cash option.
        waitForText(a, a.getString(R.string.sm_bonus_cash));
        // Performance since the fund was set up must be below 20 percent.
        assertPercentsUnder(a.findViewById(R.id.tv_since_the_establishment_performance_content), 20);
    }

    @Test
    public void job66_tenThousandIncomeListsTheMoneyFundYields() {
        // A user with no identity, card or fund account still sees the yield list.
        newUser(false, false, false);
        android.app.Activity home = home();
        GHGoActivityUtils.goTenThousandIncome("MF001");
        TenThousandIncomeActivtiy a = follow(TenThousandIncomeActivtiy.class);
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        // The list must fill to at least 20 rows before the yields are checked.
        waitFor("yield rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20);
        // Each yield percent in the list must be below 5.
        assertPercentsUnder(list, 5);
    }

    @Test
    public void job68_fundNewsLinkListsNewsAndOpensOne() {
        newUser(false, false, false);
        android.app.Activity home = home();
        // urlGoActivity returns true when it recognizes the fund news link.
        assertTrue(GHAppUtils.urlGoActivity("gh://fund_info/news?fund_code=000011", false));
        FundDynamicActivtiy a = follow(FundDynamicActivtiy.class);
        waitForText(a, "华晟稳健增长混合二季度报告");
        tap(a, "华晟稳健增长混合二季度报告");
        FundDynamicDetailActivity detail = follow(FundDynamicDetailActivity.class);
        // The detail screen repeats the title of the tapped news item.
        assertTrue(text(detail).contains("华晟稳健增长混合二季度报告"));
    }

    @Test
    public void job69_searchFindsFundsByCodeAndShowsHotFunds() {
        ObtainFundAssessmentActivity a = build(ObtainFundAssessmentActivity.class);
        TagFlowLayout hot = a.findViewById(R.id.activity_faq_sexangleView);
        // Exactly two hot fund tags must be added to the flow layout.
        waitFor("hot funds", () -> hot.getChildCount() == 2);

        ((EditText) a.findViewById(R.id.popup_et_code)).setText("00003");

        RecyclerView list = a.findViewById(R.id.activity_faq_listview);
        // Typing a partial code is enough to start the search; no button is pressed. The list
        // becomes visible with the matching index fund.
        waitFor("search result", () -> list.getVisibility() == View.VISIBLE && text(list).contains("华晟沪深300指数"));
        // A fund whose code does not contain the typed digits must be left out of the results.
        assertTrue(!text(list).contains("华晟纯债债券"));
    }

    @Test
    public void searchOfSevenDigitsAsksForASixDigitCode() {
        ObtainFundAssessmentActivity a = build(ObtainFundAssessmentActivity.class);
        ((EditText) a.findViewById(R.id.popup_et_code)).setText("0000111");
        // A seven-digit entry makes the screen reject the code with a toast rather than search.
        waitFor("toast", () -> "基金代码是六位数字".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Polls the fragment manager until a fragment of the class has a view. The lambda writes into
     * a one-element array, the latest match wins, and that match is returned.
     */
    private static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentActivity a, Class<?> cls) {
        final android.support.v4.app.Fragment[] found = new android.support.v4.app.Fragment[1];
        waitFor(cls.getSimpleName(), () -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void job58_authorizeThenOpenTheFundAccountOnACardWithTheSmsCode() {
        // A user with a card but no identity, so the purchase must first pass authorization and
        // then the identity step of the opening.
        newUser(false, true, false);
        // a user without identity taps a fund's 买入: authorizes, then the opening starts at its identity step
        home();
        GHAppUtils.urlGoActivity("gh://fund_detail?code=000011", false);
        GHFundDetailsActivity host = follow(GHFundDetailsActivity.class);
        // The "|" on both sides makes the match hit the whole button text, not a longer label that
        // contains it.
        waitFor("the 买入 button", () -> text(host).contains("|买入|"));
        tap(host, "买入");
        android.support.v4.app.Fragment authorize = fragment(host, com.dalmenix.application.ghfragment.FundAuthorizeDialogFragment.class);
        tap(authorize.getView(), host.getString(R.string.now_authorizationt));
        // Authorization is confirmed by the backend's flag on this user, not by the UI.
        waitFor("authorized", () -> Boolean.TRUE.equals(user.extra.get("jjd_authorized")));
        waitFor("the success state", () -> text(authorize.getView()).contains(host.getString(R.string.success_authorization)));
        // After success the authorize button label must be gone from the dialog.
        assertFalse(text(authorize.getView()).contains(host.getString(R.string.now_authorizationt)));
        tap(authorize.getView(), host.getString(R.string.continued_investment));

        loginAs(user.mobile, PASSWORD);
        tap(host, "买入");
        android.support.v4.app.Fragment half = fragment(host, com.dalmenix.application.ghfragment.HalfDialogFragment.class);
        // Confirming the half dialog leads to the fund account opening screen.
        half.getView().findViewById(R.id.tv_confirm).performClick();
        com.dalmenix.application.ghactivity.SMFundOpenFundActivity open = follow(com.dalmenix.application.ghactivity.SMFundOpenFundActivity.class);
        android.support.v4.app.Fragment identity = fragment(open, com.dalmenix.application.ghfragment.SMFundIdentityInfoFragmet.class);
        // The identity fragment can exist before it is shown, so the wait is for isShown.
        waitFor("the identity step", () -> identity.getView().isShown());
        ((EditText) identity.getView().findViewById(R.id.et_name)).setText("张小明");
        ((EditText) identity.getView().findViewById(R.id.et_identity)).setText("11010519491231002X");
        tap(identity.getView(), "下一步");
        android.support.v4.app.Fragment banks = fragment(open, com.dalmenix.application.ghfragment.SMFundSelectBankFragment.class);
        waitFor("the cards", () -> banks.getView().isShown() && text(banks.getView()).contains("工商银行"));
        clickRow(open, "工商银行");
        // The last code is captured before the request so that enterSentCode waits for a newer
        // one.
        String before = backend.lastSmsCode(user.mobile);
        banks.getView().findViewById(R.id.tv_go_next).performClick();
        enterSentCode(open, before);

        // The backend records the opened account on the user, and the app's LocalUserBean flag
        // must follow.
        waitFor("the fund account", () -> user.extra.get("jjd_account") != null);
        waitFor("the account flag", () -> com.dalmenix.application.ghconstants.LocalUserBean.getIntance().has_jijindou_account);
        // Lets the code dialog close and the app's work finish before the test ends.
        settle(open);
    }

    /**
     * Nothing in the app hosts SMFundSetFixedInvestment or hands it a card, and no route is added for it:
     * the test hosts it on the opening screen with the first card getFundSelectBanks lists.
     */
    @Test
    public void job59_openTheFundAccountWithAFirstMonthlyPlan() {
        // A user with identity and a card but no fund account; authorization is set directly on
        // the account.
        newUser(true, true, false);
        user.extra.put("jjd_authorized", true);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dalmenix.application.ghactivity.SMFundOpenFundActivity.class);
        // The SELECTBANK value in the TAG extra starts the opening screen at its bank step.
        i.putExtra(com.dalmenix.application.ghactivity.SMFundOpenFundActivity.TAG, com.dalmenix.application.ghactivity.SMFundOpenFundActivity.SELECTBANK);
        com.dalmenix.application.ghactivity.SMFundOpenFundActivity open = build(com.dalmenix.application.ghactivity.SMFundOpenFundActivity.class, i);
        com.dalmenix.application.ghfragment.SMFundSetFixedInvestment plan = new com.dalmenix.application.ghfragment.SMFundSetFixedInvestment();
        // commitNow attaches the fragment at once, so its view exists for initBank and the lookups
        // below.
        open.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();
        com.dalmenix.application.ghbean.BankSelectBean card = new com.dalmenix.application.ghbean.BankSelectBean();
        // The plan uses the first bank card in the support list from getFundSelectBanks.
        card.defaultBank = com.dalmenix.application.ghhttp.GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundSelectBanks().data.list_support.get(0);
        plan.initBank(card);
        // initBank fills the first debit date asynchronously, so the test waits until the field
        // has text.
        waitFor("the first debit date", () -> ((android.widget.TextView) plan.getView().findViewById(R.id.tv_setfixed_investment_first_debit_date)).length() > 0);

        click(plan.getView().findViewById(R.id.bt_setfixed_investment_confirm));
        // Confirming with no amount chosen is refused at once with a toast.
        assertEquals("请选择定投金额", ShadowToast.getTextOfLatestToast());
        tap(plan.getView(), "1000");
        // Choosing the 1000 option writes the amount with the yuan suffix.
        assertEquals("1000元", ((android.widget.TextView) plan.getView().findViewById(R.id.tv_setfixed_investment_money)).getText().toString());
        String before = backend.lastSmsCode(user.mobile);
        click(plan.getView().findViewById(R.id.bt_setfixed_investment_confirm));
        enterSentCode(open, before);

        // Success starts the result screen, which receives the plan as a serializable extra.
        Intent done = nextStarted(open);
        com.dalmenix.application.ghbean.SMFundSetFixedInvestmentSuccessFulBean bean = (com.dalmenix.application.ghbean.SMFundSetFixedInvestmentSuccessFulBean)
                done.getSerializableExtra(com.dalmenix.application.ghactivity.SMFundSetFixInvestmentSuccessfulActivity.INVESTMENTBEAN);
        assertEquals("1000", bean.amount);
        // The bank label ends with the card's last four digits in parentheses; a number ending
        // 9876 gives "(9876)".
        assertTrue(bean.bank.endsWith("(" + card.defaultBank.card_number.substring(card.defaultBank.card_number.length() - 4) + ")"));
        assertTrue(user.extra.get("jjd_account") != null);
        // The backend stores the plan among the user's fund_aips, and the first entry holds the
        // amount 1000.
        assertEquals(1000.0, ((java.util.List<com.google.gson.JsonObject>) user.extra.get("fund_aips")).get(0).get("amount").getAsDouble(), 0.001);
        // The opening screen finishes itself after starting the result screen.
        assertTrue(open.isFinishing());
        assertTrue(text(open(com.dalmenix.application.ghactivity.SMFundSetFixInvestmentSuccessfulActivity.class, done)).contains(bean.bank));
    }

    @Test
    public void openingWithoutChoosingACardAsksForOne() {
        // Identity but no card, so the bank step has nothing selected.
        newUser(true, false, false);
        // Authorization is set on the backend's account found by mobile number.
        backend.state().byMobile(user.mobile).extra.put("jjd_authorized", true);
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dalmenix.application.ghactivity.SMFundOpenFundActivity.class);
        i.putExtra(com.dalmenix.application.ghactivity.SMFundOpenFundActivity.TAG, com.dalmenix.application.ghactivity.SMFundOpenFundActivity.SELECTBANK);
        com.dalmenix.application.ghactivity.SMFundOpenFundActivity open = build(com.dalmenix.application.ghactivity.SMFundOpenFundActivity.class, i);
        android.support.v4.app.Fragment banks = fragment(open, com.dalmenix.application.ghfragment.SMFundSelectBankFragment.class);
        banks.getView().findViewById(R.id.tv_go_next).performClick();
        // Pressing next with no card chosen gives the please-choose-bank toast.
        waitFor("the toast", () -> open.getString(R.string.please_choose_bank).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job62_addingAnotherCardToTheFundAccountWithTheSmsCode() {
        // The user already has a fund account on the default card. The JSON below adds a second,
        // non-default ICBC card.
        newUser(true, true, true);
        com.google.gson.JsonObject c = new com.google.gson.JsonObject();
        c.addProperty("uid", "bcx" + user.uid);
        c.addProperty("card_number", "6212260000009876");
        c.addProperty("bank_code", "ICBC");
        c.addProperty("mobile_phone", user.mobile);
        c.addProperty("city_id", "110100");
        c.addProperty("is_default", false);
        c.addProperty("is_guangfa_account", false);
        user.bankcards.add(c);
        // A running screen is built first so the bank selection screen can be started from it.
        PersonInfomationActivity host = build(PersonInfomationActivity.class);
        GHGoActivityUtils.goFundSelectBankActivity();
        android.support.v4.app.FragmentActivity select = (android.support.v4.app.FragmentActivity) follow(com.dalmenix.application.ghactivity.FundSelectBankActivity.class);
        android.support.v4.app.Fragment banks = fragment(select, com.dalmenix.application.ghfragment.FundSelectBankFragment.class);
        // The list is known to have loaded once it shows the new card's last four digits.
        waitFor("the cards", () -> text(banks.getView()).contains("9876"));
        clickRow(select, "9876");
        String before = backend.lastSmsCode(user.mobile);
        banks.getView().findViewById(R.id.tv_go_next).performClick();
        enterSentCode(select, before);

        // The fund account's cards go from the original one to two.
        waitFor("the card in the fund account", () -> ((com.google.gson.JsonObject) user.extra.get("jjd_account")).getAsJsonArray("cards").size() == 2);
        settle(select);
    }

    /**
     * Convenience form for a whole screen; it starts from the decor view and ignores whether
     * anything was clicked.
     */
    static void clickText(android.app.Activity a, String label) {
        clickText(a.getWindow().getDecorView(), label);
    }

    /**
     * Depth first, skipping subtrees that are not visible. Only a TextView whose whole text equals
     * the label is clicked, and the return value tells the parents to stop searching.
     */
    static boolean clickText(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) v).getText())) {
            v.performClick();
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
