package com.dalmenix.application;

import static com.dalmenix.application.ProductJobsTest.dialog;
import static com.dalmenix.application.ProductJobsTest.findText;
import static com.dalmenix.application.ProductJobsTest.nextStartedOf;
import static com.dalmenix.application.ProductJobsTest.start;
import static com.dalmenix.application.ProductJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghactivity.PaySuccessfulActivity;
import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.backend.State;

/**
 * Area F: buying a savings product (the gates of GHGoActivityUtils.goBuy, the pay screen, the SMS code, the
 * coupon, the result), a pending payment, an order, the savings assets and records, reinvestment.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BuyJobsTest extends AppTestBase {

    @Before
    public void loggedOut() {
        GHAppUtils.logout(true);
        LocalContantsConfig.getIntance().isLogn = false;
        backend.state().sms.interval = 0;
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void job39_buySavingsWithBalanceAndSmsCode() {
        State.Account me = identified();
        double before = me.balance;
        PayNewActivity pay = payScreen("p2001");
        waitText(pay.getWindow().getDecorView(), "稳健收益3个月");

        ((EditText) pay.findViewById(R.id.et_buy_money)).setText("2000");
        ((CheckBox) pay.findViewById(R.id.cb_agree)).setChecked(true);
        pay.findViewById(R.id.tv_go_next).performClick();
        DialogFragment code = dialog(pay);
        enterCode(code, backend.lastSmsCode(DEMO_PHONE));

        Intent result = nextStartedOf(pay, PaySuccessfulActivity.class);
        assertNotNull(result);
        assertEquals(before - 2000, me.balance, 0.001);
        JsonObject order = me.orders.get(me.orders.size() - 1);
        assertEquals("p2001", order.get("product_id").getAsString());
        assertEquals(2000, order.get("amount").getAsDouble(), 0.001);
    }

    // ------------------------------------------------------------------ helpers

    /** The demo user with an identity (as after the identity screen), logged in. */
    static State.Account identified() {
        State.Account me = backend.state().byMobile(DEMO_PHONE);
        if (!me.hasIdentity()) {
            me.personName = "张三";
            me.personRicn = "11010519491231002X";
        }
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        return me;
    }

    /** From the product's detail screen: the agreement ticked, the buy button, through goBuy's gates to the pay screen. */
    static PayNewActivity payScreen(String productId) {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        GHAppUtils.urlGoActivity("gh://hoarder/detail?product_id=" + productId, false);
        Activity detail = start(nextStartedOf(main, ProductDescripitionSaveActivity.class));
        waitText(detail.getWindow().getDecorView(), "立即购买");
        ((CheckBox) detail.findViewById(R.id.cb_agreement)).setChecked(true);
        detail.findViewById(R.id.tv_go_next).performClick();
        return (PayNewActivity) start(nextStartedOf(detail, PayNewActivity.class));
    }

    static void enterCode(DialogFragment dialog, String code) {
        View root = dialog.getDialog().getWindow().getDecorView();
        android.view.ViewGroup grid = root.findViewById(R.id.scev_security_code);
        ((EditText) grid.getChildAt(0)).setText(code);
        root.findViewById(R.id.tv_comfirm).performClick();
    }
}
