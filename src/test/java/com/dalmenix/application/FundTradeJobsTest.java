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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Area J: buying and redeeming funds, plans, holdings, records, revoking, the dividend method. */
public class FundTradeJobsTest extends FundJobsBase {

    private SMFundDetailsActivity fundDetails(String code, String share) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SMFundDetailsActivity.class);
        i.putExtra(SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, code);
        if (share != null) {
            i.putExtra(SMFundDetailsActivity.SMFUNDDETAILS_FUNDSHARE, share);
        }
        SMFundDetailsActivity a = Robolectric.buildActivity(SMFundDetailsActivity.class, i).setup().get();
        waitForText(a, "000011".equals(code) ? "华晟稳健增长混合" : "华晟");
        return a;
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> deals() {
        return (List<JsonObject>) user.extra.get("fund_deals");
    }

    @Test
    public void job71_buyingAFundWithTheSmsCodeAddsAPendingOrder() {
        newUser(true, true, true);
        SMFundDetailsActivity details = fundDetails("000011", null);
        details.findViewById(R.id.tv_purchase).performClick();
        SuperFundPurchaseActivity buy = follow(details, SuperFundPurchaseActivity.class);
        waitForText(buy, "工商银行");

        ((EditText) buy.findViewById(R.id.et_fund_purchase_plan)).setText("500");
        String before = backend.lastSmsCode(user.mobile);
        buy.findViewById(R.id.tv_fund_purchase_pay_money).performClick();
        enterSentCode(buy, before);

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
        SuperFundPurchaseActivity buy = follow(details, SuperFundPurchaseActivity.class);
        waitForText(buy, "工商银行");
        ((EditText) buy.findViewById(R.id.et_fund_purchase_plan)).setText("50");
        buy.findViewById(R.id.tv_fund_purchase_pay_money).performClick();
        assertEquals(buy.getString(R.string.super_fund_purchase_buy_less_money, 100.0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job73_redeemingHeldSharesAddsAPendingRedemption() {
        newUser(true, true, true);
        hold("000011", "1000");
        SMFundDetailsActivity details = fundDetails("000011", "100.00");
        details.findViewById(R.id.tv_redemption).performClick();
        SuperFundSingleRedeemActivity redeem = follow(details, SuperFundSingleRedeemActivity.class);
        waitForText(redeem, "工商银行");

        ((EditText) redeem.findViewById(R.id.et_fund_single_redeem)).setText("100");
        String before = backend.lastSmsCode(user.mobile);
        redeem.findViewById(R.id.tv_fund_redeem_money).performClick();
        enterSentCode(redeem, before);

        waitFor("the redemption", () -> deals().size() == 2 && "redeem".equals(deals().get(1).get("kind").getAsString()));
        assertEquals(100.0, deals().get(1).get("shares").getAsDouble(), 0.001);
        settle(redeem);
    }

    @Test
    public void redeemingWithoutSharesShowsTheNoShareToast() {
        newUser(true, true, true);
        SMFundDetailsActivity details = fundDetails("000011", null);
        details.findViewById(R.id.tv_redemption).performClick();
        assertEquals(details.getString(R.string.redeemable_share_0), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job85_changingTheDividendMethodChangesWhatTheHoldingReports() {
        newUser(true, true, true);
        hold("000011", "1000");
        SMFundDetailsActivity details = fundDetails("000011", "100.00");
        waitForText(details, details.getString(R.string.sm_bonus_cash));
        details.findViewById(R.id.tv_fund_bonus_type_content).performClick();
        SMFundDividendWayActivity way = follow(details, SMFundDividendWayActivity.class);
        SMDividendWayFragment list = null;
        for (Fragment f : way.getSupportFragmentManager().getFragments()) {
            if (f instanceof SMDividendWayFragment) {
                list = (SMDividendWayFragment) f;
            }
        }
        list.onItemClick(null, null, 0, 0);
        way.findViewById(R.id.tv_go_next).performClick();

        waitFor("the new method", () -> "REINVEST".equals(user.extra.get("dividend:000011")));
    }

    @Test
    public void job78_positionLinkShowsTheHolding() {
        newUser(true, true, true);
        hold("000011", "1000");
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://trade/positions?code=000011", false);
        GHFundPositionActivity a = follow(host, GHFundPositionActivity.class);
        waitForText(a, "华晟稳健增长混合");
    }

    @Test
    public void job79_fundAssetsListTheHeldFunds() {
        newUser(true, true, true);
        hold("000022", "2000");
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://fund_positions", false);
        FundAssetDetailActivity a = follow(host, FundAssetDetailActivity.class);
        waitForText(a, "1998.40");
    }

    @Test
    public void job83_tradeRecordsLinkListsTheOrders() {
        newUser(true, true, true);
        hold("000022", "2000");
        SMFundDetailsActivity host = fundDetails("000011", null);
        GHAppUtils.urlGoActivity("gh://trade/records?code=000022", false);
        SMFundTransactionAndBonusActivtiy a = follow(host, SMFundTransactionAndBonusActivtiy.class);
        waitForText(a, "2000");
    }
}
