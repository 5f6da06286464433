package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLoginBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.MineFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Area B: log in, register, passwords, log out, phone, identity, personal info, WeChat binding. */
public class AccountJobsTest extends AppTestBase {

    /** Opens the login screen the way the Mine tab's login entry does. */
    private LoginOrRegisteredActivity openLoginFromMine() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        MineFragmentNew mine = (MineFragmentNew) main.getSupportFragmentManager().findFragmentByTag(MineFragmentNew.class.getSimpleName());
        click(mine.getView().findViewById(R.id.ll_login_regist));
        Intent login = started(main, LoginOrRegisteredActivity.class);
        return Robolectric.buildActivity(LoginOrRegisteredActivity.class, login).setup().get();
    }

    /** Clicks as a user does: ButterKnife's debouncing listener takes the next click only once the looper ran. */
    private static void click(android.view.View v) {
        assertTrue("clicked", v.performClick());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts cls (from the activity or the application), passing over other intents. */
    private static Intent started(android.app.Activity from, Class<?> cls) {
        final Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            for (Intent i; (i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null
                    || (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                System.out.println("[test] started " + i);
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void job5_loginFromMineTabStoresTheLogin() {
        LoginOrRegisteredActivity login = openLoginFromMine();
        ((EditText) login.findViewById(R.id.et_account)).setText(DEMO_PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(DEMO_PASSWORD);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_login));

        waitFor("login finished", login::isFinishing);
        assertTrue(LocalContantsConfig.getIntance().isLogn);
        assertNotNull(LocalLoginBean.getIntance().access_token);
        assertEquals(backend.state().byMobile(DEMO_PHONE).uid, LocalUserBean.getIntance().uid);
    }
}
