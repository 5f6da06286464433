package com.dalmenix.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.State;

/**
 * Helpers of the welfare (area N) and points mall (area O) tests: every test starts with a new
 * logged-in customer of the stand-in, on a tall screen so that the short lists lay out every row.
 */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class WelfareTestBase extends AppTestBase {

    protected static final String PASSWORD = "welfare123";
    private static int phones;

    protected State.Account user;

    @Before
    public void newCustomer() throws ReflectiveOperationException {
        GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
        GHAppUtils.logout(true);
        String phone;
        do {
            phone = String.format("1365555%04d", ++phones);
        } while (backend.state().byMobile(phone) != null);
        user = backend.state().newAccount(phone, PASSWORD);
        loginAs(phone, PASSWORD);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The main screen, the host every link of the app is opened from. */
    protected static Activity home() {
        return build(MainNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
    }

    /** Opens a link the way the app's link router does, from the main screen, and builds the screen it starts. */
    protected static <T extends Activity> T link(String url, Class<T> cls) {
        home();
        assertTrue(url, GHAppUtils.urlGoActivity(url, false));
        return follow(cls);
    }

    /** The shown view (under root) whose text is exactly text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static void clickText(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull("a view showing " + text + " on " + text(a), v);
        tap(v);
    }

    /**
     * A tap as a user makes it: what the screen had queued runs first (ButterKnife's listeners
     * ignore a tap until the main looper has run what the tap before posted).
     */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tapped view is shown", v.isShown());
        v.performClick();
    }

    protected static void waitToast(String expected) {
        waitFor("toast " + expected + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown fragment (with its view) of that type on the activity, once the app shows it. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return dialog(a, cls);
    }

    /** A day of the stand-in's calendar, days from today. */
    protected static String day(int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));   // the stand-in's days
        return f.format(new Date(backend.state().now() + days * 86400000L));
    }

    /** Gives the customer a cash coupon in the stand-in, usable from effectiveIn days on, until expiresIn days from today. */
    protected JsonObject coupon(String name, double yuan, int effectiveIn, int expiresIn) {
        JsonObject c = new JsonObject();
        c.addProperty("uid", "CT" + name.hashCode() + "_" + user.coupons.size());
        c.addProperty("name", name);
        c.addProperty("kind", "cash");
        c.addProperty("value", yuan);
        c.addProperty("min_amount", 1000);
        c.addProperty("description", "投资满1000元可用");
        c.addProperty("_state", "usable");
        c.addProperty("created_at", day(Math.min(0, expiresIn) - 1) + " 10:00:00");
        c.addProperty("expire_date", day(expiresIn));
        if (effectiveIn > 0) c.addProperty("effective_date", day(effectiveIn));
        user.coupons.add(c);
        return c;
    }

    /** Lends 2000 yuan of product p2001 this month the way the pay screen does: the order, then its SMS code. */
    protected void lend(String couponId) {
        user.personName = "张小福";
        user.personRicn = "11010519491231002X";
        user.balance = 10000;
        Map<String, String> order = new HashMap<>();
        order.put("product_id", "p2001");
        order.put("amount", "2000");
        order.put("is_balance_used", "true");
        if (couponId != null) order.put("coupon_id", couponId);
        PayOrderBean created = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(order);
        Map<String, String> pay = new HashMap<>();
        pay.put("sms_code", backend.lastSmsCode(user.mobile));
        assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().payOrder(created.data.order_id, pay).success);
    }
}
