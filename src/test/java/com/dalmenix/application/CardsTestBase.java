package com.dalmenix.application;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenix.application.ghhttp.GHHttpHepler;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.State;

/**
 * Helpers of the depository and bank-card tests (areas G, H, L, M): users, cards, screens, views. A
 * tall screen, so that every row of the short lists these screens show is laid out.
 */
@Config(qualifiers = "w411dp-h2400dp")
abstract class CardsTestBase extends AppTestBase {

    protected static final String PASSWORD = "pass123456";
    protected static final String NAME = "张三";
    protected static final String RICN = "11010519491231002X";
    private static int phones;
    private static long cards;

    /** A registered user with a verified identity, logged in the way the app logs in. */
    protected static State.Account newUser() {
        String phone;
        do {
            phone = String.format("1370000%04d", ++phones);
        } while (backend.state().byMobile(phone) != null);
        State.Account a = backend.state().newAccount(phone, PASSWORD);
        a.personName = NAME;
        a.personRicn = RICN;
        loginAs(phone, PASSWORD);
        return a;
    }

    /** A valid card number of ICBC (BIN 622202, Luhn digit), not bound by anyone yet. */
    protected static String newCardNumber() {
        String body = "622202" + String.format("%012d", ++cards);
        int sum = 0;
        boolean dbl = true;
        for (int i = body.length() - 1; i >= 0; i--) {
            int d = body.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return body + (10 - sum % 10) % 10;
    }

    /** Binds a new card the way GHBankInfoPresenter does (addBank); returns its id at the stand-in. */
    protected static String addCard(State.Account a) {
        Map<String, String> m = new HashMap<>();
        m.put("card_number", newCardNumber());
        m.put("bank_code", "ICBC");
        m.put("mobile", a.mobile);
        m.put("city_id", "110100");
        GHHttpHepler.getInstance().getHttpIServiceForLogin().addBank(m);
        return a.bankcards.get(a.bankcards.size() - 1).get("uid").getAsString();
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

    /** Waits until the activity shows a view with that text; on a timeout the failure lists what it shows. */
    protected static View waitView(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        try {
            waitFor("a view showing " + text, () -> findText(root, text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root, shown);
            throw new AssertionError(e.getMessage() + "; the screen shows: " + shown, e);
        }
        return findText(root, text);
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) out.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("a view showing " + text, v);
        v.performClick();
    }

    /** The text of the view of that id ("" while the screen has none). */
    protected static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    protected static void waitText(Activity a, int id, String expected) {
        waitFor("text " + expected, () -> a.findViewById(id) != null && expected.equals(text(a, id)));
    }

    protected static void waitToast(String expected) {
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
