package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;

import org.junit.Before;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.State;

/** Shared steps of the fund tests (areas I and J): a fund customer set up in the stand-in, the SMS code dialog, the screen's text. */
public abstract class FundJobsBase extends AppTestBase {

    protected static final String PASSWORD = "fund123456";
    protected static final String TRADE_PASSWORD = "147258";
    private static int users;

    protected State.Account user;

    @Before
    public void fundDefaults() throws Exception {
        backend.state().sms.interval = 0;
        backend.state().fundConfirmMillis = 86_400_000L;
    }

    /** A new logged-in customer: identity and an ICBC card if asked, and a fund account opened through the stand-in. */
    protected State.Account newUser(boolean identity, boolean card, boolean fundAccount) {
        int n = ++users;
        String phone = String.format("1391234%04d", n);
        State.Account a = backend.state().newAccount(phone, PASSWORD);
        a.extra.put("trade_password", TRADE_PASSWORD);
        if (identity) {
            a.personName = "张小明";
            a.personRicn = String.format("11010519900101%03dX", n);
        }
        if (card) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", "bcf" + n);
            c.addProperty("card_number", String.format("622202000011%07d", n));
            c.addProperty("bank_code", "ICBC");
            c.addProperty("mobile_phone", phone);
            c.addProperty("city_id", "110100");
            c.addProperty("is_default", true);
            c.addProperty("is_guangfa_account", false);
            a.bankcards.add(c);
        }
        loginAs(phone, PASSWORD);
        if (fundAccount) {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().fundBindAuthorize();
            Map<String, String> sms = new HashMap<>();
            sms.put("bankcard_id", "bcf" + n);
            sms.put("req_serial", GHHttpHepler.getInstance().getHttpIServiceForLogin().getOpenFundSms(sms).data.req_serial);
            sms.put("auth_code", backend.lastSmsCode(phone));
            assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().fundAccountOpen(sms).success);
            loginAs(phone, PASSWORD);
        }
        user = a;
        return a;
    }

    /** Buys a fund or a portfolio through the stand-in and lets the order be confirmed at once. */
    protected void hold(String code, String amount) {
        long confirm = backend.state().fundConfirmMillis;
        backend.state().fundConfirmMillis = 0;
        order(code, amount);
        backend.state().fundConfirmMillis = confirm;
    }

    /** A purchase of a fund or a portfolio that the stand-in keeps pending (not yet confirmed). */
    protected void order(String code, String amount) {
        Map<String, String> buy = new HashMap<>();
        buy.put("amount", amount);
        if (code.startsWith("f_") || code.startsWith("p_") || code.startsWith("ST")) {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundPurchaseSms();
            buy.put("fof_code", code);
            buy.put("auth_code", backend.lastSmsCode(user.mobile));
            assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().FundBuy(buy).success);
        } else {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurchaseSms();
            buy.put("fund_code", code);
            buy.put("auth_code", backend.lastSmsCode(user.mobile));
            assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().getSingleBuy(buy).success);
        }
    }

    /** A monthly regular investment in the fund, set through the stand-in. */
    protected void plan(String code, String amount) {
        Map<String, String> sms = new HashMap<>();
        GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashInvestSms(sms);
        Map<String, String> set = new HashMap<>();
        set.put("fund_code", code);
        set.put("amount", amount);
        set.put("schedule_day", "8");
        set.put("auth_code", backend.lastSmsCode(user.mobile));
        assertTrue(GHHttpHepler.getInstance().getHttpIServiceForLogin().getInvestSetting(set).success);
    }

    /** Types the fund (trade) password into the password dialog the screen opened and confirms it. */
    protected static void enterFundPassword(FragmentActivity a, String password) {
        final com.dalmenix.application.ghfragment.FundPasswordDialogFragment[] d = new com.dalmenix.application.ghfragment.FundPasswordDialogFragment[1];
        waitFor("the fund password dialog", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.dalmenix.application.ghfragment.FundPasswordDialogFragment && f.getView() != null) {
                    d[0] = (com.dalmenix.application.ghfragment.FundPasswordDialogFragment) f;
                }
            }
            return d[0] != null && d[0].isResumed();
        });
        com.dalmenix.application.ghcustomview.GHNumberPasswordView pw = d[0].getView().findViewById(R.id.view_number_password);
        // A user types once the dialog has shown; once resumed it focuses the field and asks for the keyboard.
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) a.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        waitFor("the keyboard for the fund password", () -> pw.getInputView().isFocused() && org.robolectric.Shadows.shadowOf(imm).isSoftInputVisible());
        pw.getInputView().setText(password);
        tap(d[0].getView(), "确认");
    }

    /** Confirms the confirm/cancel dialog the screen shows. */
    protected static void confirmDialog(FragmentActivity a) {
        final com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment[] d = new com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment[1];
        waitFor("the confirm dialog", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment && f.getView() != null) {
                    d[0] = (com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment) f;
                }
            }
            return d[0] != null;
        });
        d[0].getView().findViewById(R.id.tv_confirm).performClick();
    }

    /** Waits until the screen's presenter has the stand-in's risk check (its pay buttons do nothing before). */
    protected static void waitForRiskCheck(Object a) {
        Object p = field(a, "ghPresenter");
        waitFor("the risk check", () -> field(p, "riskInfo") != null);
    }

    /** Taps the list row that shows the text. */
    protected static void clickRow(Activity a, String label) {
        View v = findText(a.getWindow().getDecorView(), label);
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        assertTrue("a row showing " + label, v != null);
        v.performClick();
    }

    private static View findText(View v, String label) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().contains(label)) {
            return v;
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = findText(((ViewGroup) v).getChildAt(i), label);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Every percent the view shows (e.g. "-1.15%" gives -1.15). */
    protected static java.util.List<Double> percents(View v) {
        java.util.List<Double> out = new java.util.ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([-+]?\\d+(\\.\\d+)?)%").matcher(text(v));
        while (m.find()) {
            out.add(Double.parseDouble(m.group(1)));
        }
        return out;
    }

    /** Waits until the view shows percents, then checks each is a move of less than max percent. */
    protected static void assertPercentsUnder(View v, double max) {
        waitFor("percents", () -> !percents(v).isEmpty());
        for (double p : percents(v)) {
            assertTrue(text(v), Math.abs(p) < max);
        }
    }

    /** The main screen, where every path starts. */
    protected static Activity home() {
        return build(MainNewActivity.class);
    }

    /** Follows the screen the app starts as a slow device shows it: its answers land before its first layout. */
    protected static <T extends Activity> T followAnswersFirst(Class<T> cls) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(cls, started(cls)).create().start().resume();
        settle();
        return c.visible().get();
    }

    /** Builds the screen the intent names, checking it is the expected one. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent);
    }

    /** The SMS code dialog the screen opened, once its code has been sent. */
    protected static SMFundCodeDialogFragment codeDialog(FragmentActivity a) {
        final SMFundCodeDialogFragment[] found = new SMFundCodeDialogFragment[1];
        waitFor("the SMS code dialog", () -> (found[0] = find(a.getSupportFragmentManager())) != null
                && found[0].getView() != null);
        return found[0];
    }

    private static SMFundCodeDialogFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SMFundCodeDialogFragment && f.isAdded()) {
                return (SMFundCodeDialogFragment) f;
            }
            if (f != null && f.isAdded()) {
                SMFundCodeDialogFragment inner = find(f.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Types the code into the dialog and confirms it. */
    protected static void enterCode(SMFundCodeDialogFragment dialog, String code) {
        GridPasswordView grid = dialog.getView().findViewById(R.id.scev_security_code);
        EditText input = firstEditText(grid);
        input.setText(code);
        tap(dialog.getView(), "确认");
    }

    /** Waits for the code the stand-in sent to the phone and types it. */
    protected void enterSentCode(FragmentActivity a, String before) {
        SMFundCodeDialogFragment dialog = codeDialog(a);
        waitFor("an SMS code", () -> backend.lastSmsCode(user.mobile) != null && !backend.lastSmsCode(user.mobile).equals(before));
        View loading = dialog.getView().findViewById(R.id.rl_loding);
        waitFor("the code box to show", () -> loading.getVisibility() != View.VISIBLE);
        enterCode(dialog, backend.lastSmsCode(user.mobile));
    }

    /**
     * Lets the code dialog close and the app's work end before the test ends: the dialog's worker shows
     * the code box again after it closes, and its countdown stops on its next tick.
     */
    protected static void settle(FragmentActivity a) {
        waitFor("the SMS code dialog to close", () -> find(a.getSupportFragmentManager()) == null);
        settle();
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
