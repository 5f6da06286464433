/*
 * Opens legacy screens and fragments directly instead of navigating to them. Activities go through
 * open, which builds one from an intent aimed at the class and carrying the given extras, then
 * runs setup. Fragments go through host, which adds them to a newly built main screen. Each test
 * checks what the screen shows from its intent or the backend, or which screen or web page a tap
 * starts. Old-tree activities are loaded by name through oldScreen, so they are looked up only
 * when the test runs.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.ChooseDateActivity;
import com.dalmenix.application.ghactivity.FundConversionDetail;
import com.dalmenix.application.ghactivity.InvestAccreditActivity;
import com.dalmenix.application.ghactivity.ProductDescriptionActivity;
import com.dalmenix.application.ghapibean.FundTransferRecordBean;
import com.dalmenix.application.ghbean.BuyTimeLimit;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.ProfitRateBeanApp;
import com.dalmenix.application.ghbean.YearReturn;
import com.dalmenix.application.other.LinkedMeActivtiy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Area T, legacy screens. Jobs 152–155 are fragments that no activity hosts (RecommendFragment,
 * MainRecommendFragment, MainMineFragment/MineFragment/MenuFragment, ServiceFragment/ServicePlanFragment):
 * they compile and stay unhosted; the tests of jobs 152, 154 and 155 host their fragment on the main screen,
 * 153 has no test here. Job 156's activities have no opener in the app; each is started from its host entry, an
 * intent to it.
 */
public class LegacyJobsTest extends AppTestBase {

    /**
     * Copies every extra of the passed intent into a new intent for cls; the passed intent's own
     * target is not used. A null argument means no extras.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hosts a fragment that no screen hosts any more on the main screen, as its own screen did. */
    private static <T extends android.support.v4.app.Fragment> T host(T fragment) {
        // A new main screen is built for each call, so every hosted fragment gets its own
        // activity.
        android.support.v4.app.FragmentActivity main = build(com.dalmenix.application.ghactivity.MainNewActivity.class);
        // commitNow adds the fragment before returning, so its view can be used as soon as host
        // returns; android.R.id.content places it over the main screen's layout.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Casts the view to TextView, so an id that is not a text view throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job152_olderHomePageShowsTheVipProductsAndTheRecommendedList() {
        com.dalmenix.application.ghfragment.RecommendFragment home = host(new com.dalmenix.application.ghfragment.RecommendFragment());
        android.support.v7.widget.RecyclerView vip = home.getView().findViewById(R.id.rv_product);
        waitFor("the VIP products", () -> vip.getChildCount() > 0 && text(vip).contains("新手专享30天"));
        // The list must begin with its category heading, so startsWith checks both that it shows
        // and its order.
        waitFor("the recommended list under its category", () -> text(home.getView().findViewById(R.id.ll_recommend_all_content)).startsWith("稳健收益|"));

        tap(home.getView(), "了解我们");
        assertTrue(webUrl(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class)).contains("/h5/hybrid/about_dalmenix/v2/index.html"));
    }

    @Test
    public void job154_olderMinePageShowsTheUserAndOpensHelpAndAboutUs() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        com.dalmenix.application.ghfragment.MineFragment mine = host(new com.dalmenix.application.ghfragment.MineFragment());
        // Logged in as the demo user, the mine fragment must hide its login button.
        assertFalse("no login button while logged in", mine.getView().findViewById(R.id.tv_login_regist).isShown());

        tap(mine.getView(), "帮助与反馈");
        started(com.dalmenix.application.ghactivity.HelpAndFeedbackActivity.class);
        // Tapping is limited to the about-us row, so only that row's text is matched.
        tap(mine.getView().findViewById(R.id.rl_mine_about_us), "关于我们");
        started(com.dalmenix.application.ghactivity.AboutUsActivity.class);
    }

    @Test
    public void job155_olderServicePlanOpensTheUsersPlanningBook() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        com.dalmenix.application.ghfragment.ServicePlanFragment plan = host(new com.dalmenix.application.ghfragment.ServicePlanFragment());
        waitFor("the planning book", () -> text(plan.getView()).contains("我的财务规划书"));

        tap(plan.getView(), "我的财务规划书");
        // The planning book URL is compared in full against the backend's base URL.
        assertEquals(backend.baseUrl() + "/h5/pb/1.html", webUrl(started(com.dalmenix.application.ghactivity.WebForParameterActivity.class)));
    }

    @Test
    public void job156_unwiredActivitiesShowWhatTheirIntentCarries() {
        FundTransferRecordBean transfer = new FundTransferRecordBean();
        transfer.fund_name = "稳健债券A";
        transfer.target_fund_name = "货币基金B";
        transfer.apply_shares = "1000";
        transfer.confirm_amount = 1023.5;
        // SUCCESSFUL is shown with the sm_successful string; other flags are covered by the next
        // test.
        transfer.confirm_flag = "SUCCESSFUL";
        Intent withTransfer = new Intent().putExtra(FundConversionDetail.TRANSFERDETAIL, transfer);
        FundConversionDetail conversion = open(FundConversionDetail.class, withTransfer);
        assertEquals("稳健债券A", text(conversion, R.id.conversion_record_name));
        assertEquals("货币基金B", text(conversion, R.id.conversion_record_conversion_name));
        assertEquals(conversion.getString(R.string.sm_successful), text(conversion, R.id.tv_conversion_record_conversion_trans_status));

        ProductBeanApp fixed = new ProductBeanApp();
        fixed.partner = "zw";
        fixed.title = "定期90天";
        fixed.buyTime = "90";
        fixed.yearReturn = "5.2";
        fixed.yearReturnScope = new YearReturn();
        fixed.yearReturnScope.max = 5.2;
        fixed.buyTimeUnit = "day";
        fixed.startDate = "2026-12-16";
        fixed.buyTimeLimit = new BuyTimeLimit();
        fixed.buyTimeLimit.min = new BuyTimeLimit.Period();
        fixed.buyTimeLimit.min.value = 90;
        fixed.buyTimeLimit.min.unit = "day";
        // min and max point to the same 90-day period, which makes this a fixed-term product.
        fixed.buyTimeLimit.max = fixed.buyTimeLimit.min;
        ProfitRateBeanApp rate = new ProfitRateBeanApp();
        rate.annual_rate = 5.2;
        rate.min_days = 0;
        fixed.profitRate = new ArrayList<>(Arrays.asList(rate));
        ProductDescriptionActivity description = open(ProductDescriptionActivity.class, new Intent().putExtra("productBean", fixed));
        assertEquals("5.2", text(description, R.id.tv_year_return_content));
        // The date field shows buyTime as given, "90".
        assertEquals("90", text(description, R.id.tv_custom_product_date_content));

        ChooseDateActivity chooseDate = open(ChooseDateActivity.class, new Intent().putExtra("productBean", fixed));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.choose_date), text(chooseDate, R.id.tv_title));

        // Opened with no extras; it must show three fragments, the first visible.
        android.support.v4.app.FragmentActivity zq = open(com.dalmenix.application.ghactivity.ProductDescriptionZQOrSXBActivity.class, null);
        assertTrue(zq.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertEquals(3, zq.getSupportFragmentManager().getFragments().size());

        assertTrue(open(InvestAccreditActivity.class, null) != null);
        // LinkedMeActivtiy finishes as soon as it is set up.
        assertTrue(open(LinkedMeActivtiy.class, null).isFinishing());

        com.dalmenix.application.ghfragment.MainInsuranceFragment insurance = host(new com.dalmenix.application.ghfragment.MainInsuranceFragment());
        waitFor("the insurance topics", () -> {
            // The list is looked up inside the wait each time, so a view not yet inflated counts
            // as not ready instead of failing.
            android.support.v7.widget.RecyclerView topics = insurance.getView().findViewById(R.id.rv_ins_topic);
            return topics != null && topics.getChildCount() > 0;
        });
    }

    /** Job 156's conversion detail: failed and pay-failed show failed, every other listed flag shows confirming. */
    @Test
    public void conversionDetailStatusFollowsTheConfirmFlag() {
        // Pairs each confirm flag with the name of the string resource it should show.
        String[][] cases = {{"FAILED", "sm_failed"}, {"PAY_FAILED", "sm_failed"}, {"CANCELLED", "sm_confirming"}, {"PAYING", "sm_confirming"}};
        for (String[] c : cases) {
            FundTransferRecordBean transfer = new FundTransferRecordBean();
            transfer.apply_shares = "1";
            transfer.confirm_flag = c[0];
            FundConversionDetail detail = open(FundConversionDetail.class, new Intent().putExtra(FundConversionDetail.TRANSFERDETAIL, transfer));
            // Resolves the resource by name. A missing name gives 0, and getString then throws.
            int id = detail.getResources().getIdentifier(c[1], "string", detail.getPackageName());
            // The flag is the assertion message, so a failure names the case.
            assertEquals(c[0], detail.getString(id), text(detail, R.id.tv_conversion_record_conversion_trans_status));
        }
    }

    /**
     * The old-tree (dalmenix.com) screens that are built: each opens from its host entry, an intent to it.
     * They are named by class name, so this file compiles whatever the build holds of the old tree.
     */
    @Test
    public void builtOldScreensOpenFromTheirIntents() throws ClassNotFoundException {
        Activity coupons = open(oldScreen("ghactivity.CouponActivity"), null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.coupon), text(coupons, R.id.tv_title));
        assertTrue(((android.support.v4.app.FragmentActivity) coupons).getSupportFragmentManager().getFragments().get(0)
                instanceof com.dalmenix.application.ghfragment.CouponListFragment);

        Activity choose = open(oldScreen("ghactivity.ChooseProductActivity"), null);
        android.widget.ListView list = choose.findViewById(android.R.id.list);
        // Waits until the product list holds more than 10 rows.
        waitFor("the product rows", () -> list.getAdapter().getCount() > 10);
        // Builds row 0 through the adapter without laying out the list, then reads its return-rate
        // text.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("10%", ((TextView) row.findViewById(R.id.tv_year_return_content)).getText().toString());

        // WebActivity.URL / TITLE are "url" and "title".
        Intent page = new Intent().putExtra("url", backend.baseUrl() + "/legal/useragreement").putExtra("title", "用户协议");
        assertEquals("用户协议", text(open(oldScreen("ghactivity.WebActivity"), page), R.id.tv_title));
        assertEquals("用户协议", text(open(oldScreen("ghactivity.WebForShareActivity"), page), R.id.tv_title));
        Activity register = open(oldScreen("ghactivity.RegisterActivity"), null);
        register.findViewById(R.id.tv_login).performClick();
        // Register's login link opens the old tree's login class.
        assertEquals("dalmenix.com.application.ghactivity.LoginActivity", nextStarted(register).getComponent().getClassName());

        Activity login = open(oldScreen("ghactivity.LoginActivity"), null);
        ((TextView) login.findViewById(R.id.et_account)).setText(DEMO_PHONE);
        ((TextView) login.findViewById(R.id.et_password)).setText(DEMO_PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes itself after a successful login; the checks below read the
        // stored login state and uid.
        waitFor("the login to finish the screen", login::isFinishing);
        assertTrue(com.dalmenix.application.ghconstants.LocalContantsConfig.getIntance().isLogn);
        assertEquals(backend.state().byMobile(DEMO_PHONE).uid, com.dalmenix.application.ghconstants.LocalUserBean.getIntance().uid);

        // These two are only opened; the test passes if creating them does not throw.
        open(oldScreen("wxapi.WXEntryActivity"), null);
        open(oldScreen("xlapi.WBShareActivity"), null);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> oldScreen(String name) throws ClassNotFoundException {
        // Prefixes the old tree's package and loads the class by name. It throws
        // ClassNotFoundException if the build lacks the class, and the cast is unchecked.
        return (Class<Activity>) Class.forName("dalmenix.com.application." + name);
    }
}
