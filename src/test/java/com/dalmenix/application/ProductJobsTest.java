package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AvailableCouponHoarderActivity;
import com.dalmenix.application.ghactivity.GHFundDetailsActivity;
import com.dalmenix.application.ghactivity.InsuranceListActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghactivity.ProductFundListActivity;
import com.dalmenix.application.ghactivity.ProductListActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Area E: the products tab, the savings and fund lists, a savings product, coupon products, insurance.
 * A tall screen, so that lists show all their rows below the views stacked above them.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class ProductJobsTest extends AppTestBase {

    /**
     * Clears both the stored login and the in-memory isLogn flag, so a session left by an earlier
     * test in the same run cannot change where a tap leads.
     */
    @Before
    public void loggedOut() {
        GHAppUtils.logout(true);
        LocalContantsConfig.getIntance().isLogn = false;
    }

    /**
     * The flow rows react to item-touch listeners, so the row is tapped with a real down/up touch
     * pair rather than performClick.
     */
    @Test
    public void job32_productsTabShowsFlowsAndOpensTheSavingsList() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.rb_product).performClick();
        // The fragment is found by the tag the tab switch adds it under; if the tag differs, this
        // returns null and getView throws.
        View tab = main.getSupportFragmentManager().findFragmentByTag("TabProductFragment").getView();
        RecyclerView list = tab.findViewById(R.id.reccylerView);
        // Waiting for one section title first means the list has been filled before the other
        // titles are checked.
        waitText(list, "基金专区");
        assertNotNull(findText(list, "保险保障"));

        tapRow(list, findText(list, "稳健收益"));

        // nextStartedOf only returns an intent that names ProductListActivity, so a wrong screen
        // fails there by timeout rather than at this comparison.
        assertEquals(ProductListActivity.class.getName(), nextStartedOf(main, ProductListActivity.class).getComponent().getClassName());
    }

    @Test
    public void job33_savingsListShowsProductsByCategoryAndOpensOne() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The list is opened through the app's address routing; the activity is started from the
        // app's current activity, which drainStarted also polls.
        GHAppUtils.urlGoActivity("gh://pdt_list", false);
        Activity screen = start(nextStartedOf(main, ProductListActivity.class));
        waitText(screen.getWindow().getDecorView(), "稳健收益3个月");
        View root = screen.getWindow().getDecorView();
        assertNotNull(findText(root, "新手专享30天"));
        // findText matches on contains, so "8.00" would also match a longer text that includes it.
        assertNotNull(findText(root, "8.00"));

        tap(screen, "稳健收益3个月");

        Intent detail = nextStartedOf(screen, ProductDescripitionSaveActivity.class);
        // The tapped row's product travels as the product_id extra; the check ties the row title
        // to the backend's id for it.
        assertEquals("p2001", detail.getExtras().getString("product_id"));
    }

    @Test
    public void job34_fundListShowsFundsByCategoryAndOpensOne() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://pdt_list_fund", false);
        Activity screen = start(nextStartedOf(main, ProductFundListActivity.class));
        // Fund rows load after the screen is set up, so the test polls until the category heading
        // is shown.
        waitFor("the fund rows", () -> findText(screen.getWindow().getDecorView(), "精选基金") != null);
        assertNotNull(findText(screen.getWindow().getDecorView(), "近一年收益"));

        // row climbs from the matched title to the RecyclerView's direct child, so the click
        // reaches the row's own listener rather than the TextView's.
        row(findText(screen.getWindow().getDecorView(), "华晟纯债债券")).performClick();

        // The fund's code is passed to the details screen under the "code" extra.
        assertEquals("000022", nextStartedOf(screen, GHFundDetailsActivity.class).getStringExtra("code"));
    }

    @Test
    public void job35_savingsDetailShowsTheProduct() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The product_id query parameter of the address selects the product the detail screen
        // loads.
        GHAppUtils.urlGoActivity("gh://hoarder/detail?product_id=p3001", false);
        Activity screen = start(nextStartedOf(main, ProductDescripitionSaveActivity.class));
        View root = screen.getWindow().getDecorView();
        waitText(root, "稳健收益12个月");
        // Because findText matches on contains, "6.8" also matches a shown "6.80" or "6.8%".
        assertNotNull(findText(root, "6.8"));
        assertNotNull(findText(root, "按月付息到期还本"));
    }

    @Test
    public void job36_couponShowsTheProductsItCanBeUsedOn() {
        // Coupons belong to an account, so the demo user logs in before the code is redeemed and
        // the coupon id is looked up.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        String coupon = couponFromCode("CASH10", "兑换码抵扣券");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://pdt_list_coupon?coupon_id=" + coupon, false);
        Intent intent = nextStartedOf(main, AvailableCouponHoarderActivity.class);
        assertNotNull("coupon", coupon);
        // The coupon id is put into the extras as a Serializable, so it is read back with
        // getSerializable.
        assertEquals(coupon, intent.getExtras().getSerializable("coupon_id"));
        Activity screen = start(intent);
        View root = screen.getWindow().getDecorView();
        waitFor("the products", () -> findText(root, "稳健收益3个月") != null);
        assertNotNull(findText(root, "稳健收益12个月"));
        // findText returns null here only if no shown TextView contains the newcomer product's
        // title.
        assertNull("the newcomer product takes no coupon", findText(root, "新手专享30天"));
    }

    @Test
    public void job37_insuranceTabLoadsTheInsuranceStore() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.rb_insurance).performClick();
        Fragment web = main.getSupportFragmentManager().findFragmentByTag("WebForParameterFragment");
        // isVisible turns true only once the tab switch has added and shown the fragment; reading
        // its view earlier could find nothing.
        waitFor("the insurance tab", web::isVisible);
        WebView view = web.getView().findViewById(R.id.wv_webview);
        // The Robolectric WebView shadow records the last URL passed to loadUrl, so the exact
        // address, query included, is compared without any network load.
        assertEquals(backend.baseUrl() + "/app/tab/insurance?is_app_audit=0", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void job38_insuranceListByCategoryAndConsultation() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The code query parameter of the address becomes the category_id extra checked next.
        GHAppUtils.urlGoActivity("gh://ins/list?code=medical", false);
        Intent intent = nextStartedOf(main, InsuranceListActivity.class);
        assertEquals("medical", intent.getStringExtra("category_id"));
        FragmentActivity screen = (FragmentActivity) start(intent);
        View root = screen.getWindow().getDecorView();
        waitText(root, "百万医疗险");
        TabLayout tabs = screen.findViewById(R.id.tab_bar);
        // The tab selected on open must be the one for the category in the address.
        assertEquals("医疗险", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        tap(screen, "百万医疗险");
        // Logged out, tapping an insurance entry starts the login screen instead of opening the
        // product.
        assertNotNull(nextStartedOf(screen, com.dalmenix.application.ghactivity.LoginOrRegisteredActivity.class));

        // The right title button opens a confirm dialog; dialog waits for it because the page may
        // still be showing its loading dialog.
        screen.findViewById(R.id.tv_right).performClick();
        // Each category's page shows its own loading dialog when its load starts, which may come after the tap.
        DialogFragment confirm = dialog(screen, com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment.class);
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();

        // With no WeChat package installed in this test, confirming ends in the install-WeChat
        // toast.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void buyOnTheDetailNeedsTheAgreementThenALogin() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://hoarder/detail?product_id=p2001", false);
        Activity detail = start(nextStartedOf(main, ProductDescripitionSaveActivity.class));
        waitText(detail.getWindow().getDecorView(), "立即购买");

        // The first tap comes before the agreement box is ticked and must stop at the agreement
        // toast.
        detail.findViewById(R.id.tv_go_next).performClick();
        assertEquals("请先阅读并确认个人电子签名证书协议", ShadowToast.getTextOfLatestToast());

        ((android.widget.CheckBox) detail.findViewById(R.id.cb_agreement)).setChecked(true);
        // With the agreement ticked and no session, the same button leads to the login screen.
        click(detail.findViewById(R.id.tv_go_next));
        assertNotNull(nextStartedOf(detail, com.dalmenix.application.ghactivity.LoginOrRegisteredActivity.class));
    }

    @Test
    public void buyWithoutIdentityLeadsToTheIdentityStep() {
        // Logged in, but the demo account has no verified identity, so buying leads to the
        // identity step instead of payment.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://hoarder/detail?product_id=p2001", false);
        Activity detail = start(nextStartedOf(main, ProductDescripitionSaveActivity.class));
        waitText(detail.getWindow().getDecorView(), "立即购买");
        ((android.widget.CheckBox) detail.findViewById(R.id.cb_agreement)).setChecked(true);

        detail.findViewById(R.id.tv_go_next).performClick();

        assertNotNull(nextStartedOf(detail, com.dalmenix.application.ghactivity.AuthenicationActivity.class));
    }

    // ------------------------------------------------------------------ helpers

    /** Builds the activity an intent names, with that intent. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        // Resolves the class from the component name so any started intent can be built with its
        // own extras.
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so the test fails without every caller declaring a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts the given screen (skipping the others it starts on the way). */
    static Intent nextStartedOf(Activity from, Class<? extends Activity> cls) {
        // A one-element array lets the polling lambda hand the match back out.
        final Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            for (Intent i : drainStarted(from)) {
                // Non-matching intents are consumed and dropped; if several matches arrive in one
                // poll, the last one wins.
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Collects every pending started intent from the given activity, then the application, then
     * the app's current activity if it is a different one, in that order.
     */
    private static List<Intent> drainStarted(Activity from) {
        List<Intent> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) out.add(i);
        while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) out.add(i);
        // the app starts screens from GHHelper's current activity, which may be one an earlier test built
        Activity current = com.dalmenix.framework.mvp.presenter.GHHelper.getScreenHelper().currentActivity();
        while (current != null && current != from && (i = shadowOf(current).getNextStartedActivity()) != null) out.add(i);
        // Each getNextStartedActivity call removes what it returns, so a second drain right after
        // finds nothing.
        return out;
    }

    /** Waits until a shown view holds the text, and returns it. */
    static TextView waitText(View root, String text) {
        // On timeout, the view tree is printed before the failure is rethrown, showing what was on
        // screen instead.
        try {
            waitFor("\"" + text + "\"", () -> findText(root, text) != null);
        } catch (AssertionError e) {
            dump(root, "");
            throw e;
        }
        // Searches again to return the view, since the wait only reports that it exists.
        return findText(root, text);
    }

    /**
     * Prints one line per view, depth first, indented two spaces per level, e.g. "DUMP   TextView
     * 200x40 hidden "text""; "hidden" marks views that are not shown.
     */
    static void dump(View root, String indent) {
        String t = root instanceof TextView ? " \"" + ((TextView) root).getText() + "\"" : "";
        System.out.println("DUMP " + indent + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight() + (root.isShown() ? "" : " hidden") + t);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) dump(((ViewGroup) root).getChildAt(i), indent + "  ");
        }
    }

    /** The first shown TextView whose text contains the given text, or null. */
    static TextView findText(View root, String text) {
        // Depth-first, pre-order: the first match in child order is returned, and hidden views
        // never match even when their text does.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    static View row(View inRow) {
        // The view must sit inside a RecyclerView row; otherwise the climb passes the top View and
        // the cast throws.
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps a list row (or a view inside it) the way a finger does, so item-touch listeners see it. */
    static void tapRow(RecyclerView list, View inRow) {
        int[] at = new int[2];
        inRow.getLocationInWindow(at);
        int[] listAt = new int[2];
        list.getLocationInWindow(listAt);
        // Converts window positions into the list's own coordinates and aims at the view's centre,
        // e.g. view at (20, 500), list at (0, 300), size 200x40 gives x = 20 + 100 = 120 and y =
        // 200 + 20 = 220.
        float x = at[0] - listAt[0] + inRow.getWidth() / 2f;
        float y = at[1] - listAt[1] + inRow.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share the same point, with the up event timed 50 ms later, so the pair reads
        // as a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Redeems an exchange code for the logged-in demo user the way the exchange screen does (once per account), and returns the coupon's id. */
    static String couponFromCode(String code, String name) {
        Map<String, String> body = new HashMap<>();
        body.put("redeem_code", code);
        // Calls the same service method the exchange screen uses; the backend accepts each code
        // once per account.
        try {
            com.dalmenix.application.ghhttp.GHHttpHepler.getInstance().getHttpIServiceForLogin().redemptionCode(body);
        } catch (RuntimeException alreadyRedeemed) {
            // an earlier test of the class redeemed it
        }
        String uid = null;
        // Reads the coupon straight from the backend's record for the demo user; with several
        // coupons of that name the last wins, and with none the result is null.
        for (JsonObject c : backend.state().byMobile(DEMO_PHONE).coupons) {
            if (name.equals(c.get("name").getAsString())) uid = c.get("uid").getAsString();
        }
        return uid;
    }
}
