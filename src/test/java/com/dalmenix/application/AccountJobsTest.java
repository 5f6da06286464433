/*
 * Runs the account screens end to end under Robolectric against the test backend. Each job test
 * taps through real activities and fragments, then checks both the backend's State accounts and
 * the app's static login singletons. The @Before method resets those singletons before every test.
 * The helpers wrap view lookups, typing, toast polling and the 500 ms double-click guard. Phone
 * numbers come from one static counter, so no two newPhone calls in a run repeat. The later tests
 * walk the validation and server-error paths of the same screens.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.AuthorizationSuccessActivtiy;
import com.dalmenix.application.ghactivity.ProductDescripitionSaveActivity;
import com.dalmenix.application.ghactivity.BindPhoneActivity;
import com.dalmenix.application.ghactivity.FindPasswordActivity;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.ModifyPasswordActivity;
import com.dalmenix.application.ghactivity.ModifyPhoneActivity;
import com.dalmenix.application.ghactivity.PersonInfomationActivity;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghactivity.ThirdPartyActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.FreshManState;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLoginBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.MineFragmentNew;
import com.dalmenix.application.ghfragment.RegisterFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubs.backend.State;

/** Area B: log in, register, passwords, log out, phone, identity, personal info, WeChat binding. */
public class AccountJobsTest extends AppTestBase {

    /** The valid ID number of the stand-in's README; the tests use further ones with a correct check character. */
    private static final String ID_README = "11010519491231002X";
    /**
     * Shared by all tests and only ever incremented, both by newPhone and by the nophone
     * usernames. While it stays below 10000, the phones it builds have 11 digits.
     */
    private static int nextPhone = 1000;

    /**
     * Besides clearing the login, this resets isNotFrist to false for every test;
     * loginAskedByALoginOnlyPageOpensThatPageAfterwards sets it to true itself.
     */
    @Before
    public void loggedOut() {
        // The app keeps its login in static singletons that outlive one test's application.
        LocalLoginBean.getIntance().clear();
        LocalUserBean.getIntance().clear();
        LocalContantsConfig.getIntance().isLogn = false;
        LocalContantsConfig.getIntance().isNotFrist = false;
        LocalContantsConfig.getIntance().commit();
    }

    // ------------------------------------------------------------------ helpers

    private static String newPhone() {
        // The post-increment returns the old value first: the first call gives 13700001000 and the
        // next 13700001001.
        return "1370000" + (nextPhone++);
    }

    /** A registered account of the stand-in; with a name and ID number when ricn is given. */
    private static State.Account account(String phone, String ricn) {
        // Every account gets DEMO_PASSWORD, so loginAs(phone, DEMO_PASSWORD) works for it. A null
        // phone makes an account that logs in by its username instead, as in job10 and
        // bindPhoneRejectsAWrongSmsCode.
        State.Account a = backend.state().newAccount(phone, DEMO_PASSWORD);
        // Without ricn the account has no identity, which several tests rely on. With it, the name
        // the tests expect masked as "*小明" keeps only its last character.
        if (ricn != null) {
            a.personName = "王小明";
            a.personRicn = ricn;
        }
        return a;
    }

    /** The main screen with the Mine tab chosen, as a user taps it. */
    private MineFragmentNew openMine() {
        // A new main screen is built on each call. The Mine fragment is found by its simple class
        // name as tag, which the tests expect to be present once the tab tap has been handled.
        MainNewActivity main = build(MainNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
        click(main.findViewById(R.id.rb_mine));
        return (MineFragmentNew) main.getSupportFragmentManager().findFragmentByTag(MineFragmentNew.class.getSimpleName());
    }

    /** Taps a row of the Mine tab at its words and builds the screen it opens. */
    private <T extends Activity> T fromMine(String words, Class<T> cls) {
        // The row is found by its visible words, and the next screen is built from the Intent that
        // the tap started, so the row must start exactly cls.
        tap(openMine().getView(), words);
        return build(cls, started(cls));
    }

    private LoginOrRegisteredActivity openLogin() {
        return fromMine("登录/注册", LoginOrRegisteredActivity.class);
    }

    /** Personal info from the Mine tab, once it shows the profile: with identity the phone line holds the screen name. */
    private PersonInfomationActivity openPersonInfo(State.Account a) {
        PersonInfomationActivity info = fromMine("个人信息", PersonInfomationActivity.class);
        // With identity the phone row shows the account's screenName, otherwise the
        // verify-identity string. Waiting for that exact text makes sure the profile answer has
        // reached the screen before other rows are read.
        String phoneLine = a.hasIdentity() ? a.screenName : string(R.string.id_safe_verfiy);
        waitFor("profile shown", () -> phoneLine.equals(text(root(info), R.id.tv_person_phone)));
        // rl_three1 is the third-party row that job16 clicks, so it must be visible once the
        // profile is shown.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_three1).getVisibility());
        return info;
    }

    /**
     * The text is set directly, so text watchers run but no keyboard events are sent; the
     * change-password test relies on this to toggle its button.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity a) {
        // The decor view holds the whole window, so lookups also reach views inside fragments.
        return a.getWindow().getDecorView();
    }

    private static View fragmentView(FragmentActivity a, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment of type cls. It throws instead of returning null,
        // so a missing fragment fails at the call.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not in " + a);
    }

    private static void toast(String text) {
        // Passes as soon as the latest toast equals text, including a stale one. For that reason,
        // checks that follow each other here always expect different texts. The failure message
        // shows the last toast seen.
        waitFor("toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String string(int id) {
        // Uses the same GHHelper lookup as the presenters, so the expected texts match the toasts
        // they show.
        return GHHelper.getInstance().getString(id);
    }

    /** GHAppUtils.isFastDoubleClick drops a second tap within 500 ms (wall clock). */
    private static void pastDoubleClickGuard() {
        // Uses wall-clock time rather than the scheduler clock, because the guard compares real
        // time. It waits until strictly more than 500 ms have passed.
        long since = System.currentTimeMillis();
        waitFor("half a second", () -> System.currentTimeMillis() - since > 500);
    }

    private static void sms(String phone) {
        // Becomes non-null once the backend has recorded a code for this phone; the test then
        // reads the code back with lastSmsCode.
        waitFor("SMS code to " + phone, () -> backend.lastSmsCode(phone) != null);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void job5_loginFromMineTabStoresTheLoginAndOffersGestureLock() {
        LoginOrRegisteredActivity login = openLogin();
        type(root(login), R.id.et_account, DEMO_PHONE);
        type(root(login), R.id.et_password, DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_login));

        // Finishing is the success signal, so the singletons are read only after it.
        waitFor("login screen closed", login::isFinishing);
        assertTrue(LocalContantsConfig.getIntance().isLogn);
        assertNotNull(LocalLoginBean.getIntance().access_token);
        // The profile came from a login-only endpoint, so the stored token was sent and accepted.
        assertEquals(backend.state().byMobile(DEMO_PHONE).uid, LocalUserBean.getIntance().uid);
        Intent next = started(GestureLockActivity.class);
        // After login the gesture lock screen is started with the USERSETTING value under its TAG
        // extra.
        assertEquals(GestureLockActivity.USERSETTING, next.getStringExtra(GestureLockActivity.TAG));
    }

    @Test
    public void job6_registerWithSmsCodeCreatesTheAccountAndLogsIn() {
        LoginOrRegisteredActivity login = openLogin();
        // The register form is a fragment inside the same activity, so it is looked up there
        // rather than built as a new screen.
        click(login.findViewById(R.id.tv_to_register));
        View register = fragmentView(login, RegisterFragment.class);
        assertTrue(register.isShown());
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register.findViewById(R.id.tv_get_verification));
        sms(phone);
        type(register, R.id.et_verification_code, backend.lastSmsCode(phone));
        type(register, R.id.et_password, "newpass123");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register.findViewById(R.id.tv_register));

        // Finishing the host activity is the signal, because the register fragment lives in it.
        waitFor("register screen closed", login::isFinishing);
        State.Account a = backend.state().byMobile(phone);
        assertNotNull(a);
        // The backend stores the password exactly as typed, which the test reads back.
        assertEquals("newpass123", a.password);
        assertTrue(LocalContantsConfig.getIntance().isLogn);
        assertEquals(a.uid, LocalUserBean.getIntance().uid);
    }

    @Test
    public void job7_resetPasswordThroughSmsIdentityAndNewPassword() {
        String phone = newPhone();
        // The account needs an identity, because the reset goes through the ID-number step.
        State.Account a = account(phone, "110105198001010016");
        LoginOrRegisteredActivity login = openLogin();
        click(login.findViewById(R.id.tv_forget_password));
        FindPasswordActivity find = build(FindPasswordActivity.class, started(FindPasswordActivity.class));
        View v = root(find);

        type(v, R.id.et_one, phone);
        click(v.findViewById(R.id.tv_get_verification));
        sms(phone);
        type(v, R.id.et_two, backend.lastSmsCode(phone));
        click(v.findViewById(R.id.tv_go_next));
        // Identity step: the masked name stands in the locked first field. The presenter posts the
        // step (which empties the field), the lock and the name one by one, so wait for the name.
        waitFor("identity step", () -> !v.findViewById(R.id.et_one).isEnabled() && !text(v, R.id.et_one).isEmpty());
        assertEquals("*小明", text(v, R.id.et_one));
        // The ID typed must equal the account's ricn, or the backend refuses it, as
        // resetPasswordChecksTheIdNumber shows.
        type(v, R.id.et_two, "110105198001010016");
        click(v.findViewById(R.id.tv_go_next));
        // On the new-password step the second field is hidden and et_one takes the new password.
        waitFor("new password step", () -> v.findViewById(R.id.et_two).getVisibility() == View.GONE);
        type(v, R.id.et_one, "reset888");
        click(v.findViewById(R.id.tv_go_next));

        waitFor("reset finished", find::isFinishing);
        assertEquals("reset888", a.password);
        toast(string(R.string.forgot_password_success));
        // The result Intent carries the phone under ACCOUNT_NAME back to the caller.
        assertEquals(phone, shadowOf(find).getResultIntent().getStringExtra(LoginOrRegisteredActivity.ACCOUNT_NAME));
    }

    @Test
    public void job8_changePasswordThenLoggedOut() {
        String phone = newPhone();
        State.Account a = account(phone, null);
        loginAs(phone, DEMO_PASSWORD);
        SettingActivity setting = fromMine("设置", SettingActivity.class);
        click(setting.findViewById(R.id.rl_modify_password));
        ModifyPasswordActivity modify = build(ModifyPasswordActivity.class, started(ModifyPasswordActivity.class));
        type(root(modify), R.id.et_one, DEMO_PASSWORD);
        type(root(modify), R.id.et_two, "changed789");
        click(modify.findViewById(R.id.tv_go_next));

        // A password change logs the user out: isLogn turns false and the token is cleared.
        waitFor("logged out", () -> !LocalContantsConfig.getIntance().isLogn);
        assertEquals("changed789", a.password);
        assertNull(LocalLoginBean.getIntance().access_token);
        toast(string(R.string.modify_password_success));
        // This consumes the one expected login launch. After settle, the loop drains the remaining
        // started intents and fails if a second login screen appears.
        started(LoginOrRegisteredActivity.class);
        settle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component compare as null and never match.
            assertNotEquals("one login screen", LoginOrRegisteredActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void job9_logoutFromSettingsClearsTheLogin() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        View mine = openMine().getView();
        tap(mine, "设置");
        SettingActivity setting = build(SettingActivity.class, started(SettingActivity.class));
        // Read before the logout, while the screen name is still stored.
        assertEquals(LocalUserBean.getIntance().screen_name, text(root(setting), R.id.tv_phone));
        // The main screen's profile request (onResume) answers first: landing after the logout it
        // would store the profile again.
        settle();
        click(setting.findViewById(R.id.tv_logout));

        // These run with no wait after the click, so the logout must clear the singletons and
        // finish the screen within the click itself.
        assertFalse(LocalContantsConfig.getIntance().isLogn);
        assertNull(LocalLoginBean.getIntance().access_token);
        assertNull(LocalUserBean.getIntance().uid);
        assertTrue(setting.isFinishing());
        // mine was taken before the logout, so this checks that the existing tab view switches to
        // its logged-out block.
        waitFor("the Mine tab logged out", () -> mine.findViewById(R.id.ll_unlogin).isShown());
        assertFalse("no name row after the logout", mine.findViewById(R.id.tv_name).isShown());
    }

    @Test
    public void job10_bindPhoneBeforeBuyingThenIdentity() {
        // An account with no phone logs in by its unique nophone username, so hasMobilePhone
        // starts false.
        State.Account a = account(null, null);
        a.username = "nophone" + nextPhone++;
        loginAs(a.username, DEMO_PASSWORD);
        assertFalse(LocalUserBean.getIntance().hasMobilePhone);
        // 立即购买 on a product page: the e-sign first, then the phone check.
        build(MainNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class));
        // The deep link opens product p2001, and follow builds the screen it started.
        GHAppUtils.urlGoActivity("gh://hoarder/detail?product_id=p2001", false);
        ProductDescripitionSaveActivity product = follow(ProductDescripitionSaveActivity.class);
        waitForText(product, "立即购买");
        ((CheckBox) product.findViewById(R.id.cb_agreement)).setChecked(true);
        click(product.findViewById(R.id.tv_go_next));
        // The purchase tap leads to the bind screen because the account has no phone.
        BindPhoneActivity bind = build(BindPhoneActivity.class, started(BindPhoneActivity.class));
        String phone = newPhone();
        type(root(bind), R.id.et_phone, phone);
        click(bind.findViewById(R.id.tv_get_verification));
        sms(phone);
        type(root(bind), R.id.et_sms_verification_code, backend.lastSmsCode(phone));
        click(bind.findViewById(R.id.tv_go_next));

        waitFor("bind screen closed", bind::isFinishing);
        // The bound phone is checked both on the backend account and in the app's stored profile.
        assertEquals(phone, a.mobile);
        assertTrue(LocalUserBean.getIntance().hasMobilePhone);
        // The account has no identity yet, so the purchase goes on to the real-name check.
        Intent next = started(AuthenicationActivity.class);
        // The userState extra must be present on the Intent that starts the check.
        assertNotNull(next.getSerializableExtra("userState"));
    }

    @Test
    public void job11_changePhoneAfterIdentityCheck() {
        String phone = newPhone();
        State.Account a = account(phone, "110105198001010024");
        loginAs(phone, DEMO_PASSWORD);
        // The row is found by the modify_phone string, so this breaks if the Mine tab's label
        // changes.
        ModifyPhoneActivity modify = fromMine(string(R.string.modify_phone), ModifyPhoneActivity.class);
        // Both steps are fragments of one activity, found by these tags. The identity fragment is
        // shown first, with the masked name filled in.
        View identity = modify.getSupportFragmentManager().findFragmentByTag("IdentityInfoFragmet").getView();
        assertEquals("*小明", text(identity, R.id.et_name));
        type(identity, R.id.et_identity, "110105198001010024");
        click(identity.findViewById(R.id.tv_next));
        View form = modify.getSupportFragmentManager().findFragmentByTag("ModifyPhoneFragment").getView();
        waitFor("new phone form", form::isShown);
        String newPhone = newPhone();
        type(form, R.id.et_modify_phone, newPhone);
        // The identity tap happened moments earlier, so without this wait the get-code tap would
        // be dropped as a double click.
        pastDoubleClickGuard();
        tap(form, string(R.string.get_verification_code));
        sms(newPhone);
        type(form, R.id.et_modify_phone_sms, backend.lastSmsCode(newPhone));
        type(form, R.id.et_modify_password, DEMO_PASSWORD);
        click(form.findViewById(R.id.tv_complete));

        waitFor("change screen closed", modify::isFinishing);
        assertEquals(newPhone, a.mobile);
        // The screen name keeps the first three and last four digits: 13700001005 becomes
        // "137****1005".
        assertEquals(newPhone.substring(0, 3) + "****" + newPhone.substring(7), LocalUserBean.getIntance().screen_name);
    }

    @Test
    public void job12_realNameVerificationFromPersonalInfo() {
        String phone = newPhone();
        State.Account a = account(phone, null);
        loginAs(phone, DEMO_PASSWORD);
        PersonInfomationActivity info = openPersonInfo(a);
        click(info.findViewById(R.id.rl_identity_verify));
        AuthenicationActivity auth = build(AuthenicationActivity.class, started(AuthenicationActivity.class));
        type(root(auth), R.id.et_card_people_name_contnet, "李四");
        // ID_README is accepted here because this account has no ricn of its own to clash with.
        type(root(auth), R.id.et_idcard_number_contnet, ID_README);
        // The guard must pass before the tap, or the submit tap can be dropped.
        pastDoubleClickGuard();
        click(auth.findViewById(R.id.tv_go_next));

        waitFor("verification screen closed", auth::isFinishing);
        toast("认证成功");
        // The backend stores the name and ID number exactly as typed.
        assertEquals("李四", a.personName);
        assertEquals(ID_README, a.personRicn);
        assertTrue(LocalUserBean.getIntance().hasIdentity);
        // The stored masked name keeps only the last character after "*".
        assertEquals("*四", LocalUserBean.getIntance().masked_person_name);
    }

    @Test
    public void job12_identityForTheNewcomerOfferLeadsToTheNewcomerProduct() {
        String phone = newPhone();
        account(phone, null);
        loginAs(phone, DEMO_PASSWORD);
        // The newcomer card's "no_identity" step (FreshManRecommendItem) opens the check with a FreshManState.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenicationActivity.class);
        // A new, empty FreshManState as userState is enough to take the newcomer path.
        intent.putExtra("userState", new FreshManState());
        AuthenicationActivity auth = build(AuthenicationActivity.class, intent);
        type(root(auth), R.id.et_card_people_name_contnet, "赵六");
        type(root(auth), R.id.et_idcard_number_contnet, "110105198001010067");
        pastDoubleClickGuard();
        click(auth.findViewById(R.id.tv_go_next));
        AuthorizationSuccessActivtiy success = build(AuthorizationSuccessActivtiy.class, started(AuthorizationSuccessActivtiy.class));
        // After verification, the receive button on the success screen leads to the newcomer
        // product, p1001.
        click(success.findViewById(R.id.receiveTxt));

        Intent product = started(ProductDescripitionSaveActivity.class);
        assertEquals("p1001", product.getStringExtra("product_id"));
    }

    @Test
    public void job13_personalInfoShowsIdentityFromTheServer() {
        String phone = newPhone();
        // With a ricn, the profile shows the verified identity block.
        State.Account a = account(phone, "110105198001010032");
        loginAs(phone, DEMO_PASSWORD);
        PersonInfomationActivity info = openPersonInfo(a);

        View v = root(info);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_person_id_verfiy).getVisibility());
        assertEquals("*小明", text(v, R.id.tv_person_name));
        // No fund account yet: the identity block without fund shows name and masked ID number, the others are hidden.
        assertTrue(v.findViewById(R.id.tv_person_id_verfiy_card).isShown());
        // Only the first three and last four characters show: 110105198001010032 becomes "110" +
        // 11 stars + "0032", 18 characters in all.
        assertEquals("110***********0032", text(v, R.id.tv_person_id_verfiy_card));
        assertFalse(v.findViewById(R.id.tv_person_has_id_fund_card).isShown());
        // The verify row is hidden because the identity already exists.
        assertFalse(v.findViewById(R.id.rl_identity_verify).isShown());
    }

    @Test
    public void job14_receivingAddressesOpenTheAddressPage() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        PersonInfomationActivity info = openPersonInfo(backend.state().byMobile(DEMO_PHONE));
        click(info.findViewById(R.id.rl_person_receiving_adress));

        // The address row opens the web screen at this redirect URL on HTTPURL.
        assertWebPage(ContantsConfig.HTTPURL + "/j/utils/redirect?activity_name=address&page_name=index");
    }

    @Test
    public void job15_closeAccountOpensTheLogOffPage() {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        PersonInfomationActivity info = openPersonInfo(backend.state().byMobile(DEMO_PHONE));
        click(info.findViewById(R.id.rl_person_close_account));

        // The close-account row opens the web screen at this log-off page on HTTPURL.
        assertWebPage(ContantsConfig.HTTPURL + "/h5/event/2022/log_off/index.html");
    }

    private void assertWebPage(String url) {
        // Checks three things: the web screen was started with url, the url points at the test
        // backend, and the built WebView actually loaded it last.
        Intent intent = started(WebForParameterActivity.class);
        assertEquals(url, intent.getStringExtra(WebForParameterActivity.URL));
        // HTTPURL must resolve to backend.baseUrl() in tests, or this fails before the page is
        // built.
        assertTrue(url.startsWith(backend.baseUrl()));
        WebForParameterActivity web = build(WebForParameterActivity.class, intent);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void job16_unbindWechatThenBindingNeedsTheWechatApp() {
        String phone = newPhone();
        State.Account a = account(phone, null);
        // Giving the account a WeChat nickname and avatar makes its row show as bound.
        a.wechatNickname = "微信用户7788";
        a.wechatAvatar = backend.baseUrl() + "/static/wechat_avatar.png";
        loginAs(phone, DEMO_PASSWORD);
        PersonInfomationActivity info = openPersonInfo(a);
        click(info.findViewById(R.id.rl_three1));
        ThirdPartyActivity third = build(ThirdPartyActivity.class, started(ThirdPartyActivity.class));
        RecyclerView list = third.findViewById(R.id.recyclerView);
        // Exactly one row, the WeChat one, must show the nickname before its button text is read.
        waitFor("WeChat row", () -> list.getChildCount() == 1 && "微信用户7788".equals(text(list.getChildAt(0), R.id.tv_nickname)));
        assertEquals("取消绑定", text(list.getChildAt(0), R.id.tv_bind));

        // Unbinding clears the nickname on the backend account, and the row then offers binding
        // again.
        click(list.getChildAt(0).findViewById(R.id.tv_bind));
        toast("微信账号解绑成功");
        assertNull(a.wechatNickname);
        waitFor("row unbound", () -> list.getChildCount() == 1 && "立即绑定".equals(text(list.getChildAt(0), R.id.tv_bind)));

        // Binding signs in through the WeChat app, which is not installed: ShareSDK answers onError.
        click(list.getChildAt(0).findViewById(R.id.tv_bind));
        toast("绑定失败");
        // A failed bind leaves the backend account unbound.
        assertNull(a.wechatNickname);
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void loginChecksPhonePasswordAgreementAndShowsTheServersError() {
        LoginOrRegisteredActivity login = openLogin();
        View v = root(login);
        // These toasts follow the same order as the checks in LoginPresenter.login: empty phone,
        // phone format, password. The agreement check comes after them.
        click(v.findViewById(R.id.tv_login));
        toast(string(R.string.please_input_phone));
        // A 10-digit number fails the phone format check.
        type(v, R.id.et_account, "2380013800");
        click(v.findViewById(R.id.tv_login));
        toast(string(R.string.is_not_phone));
        type(v, R.id.et_account, DEMO_PHONE);
        click(v.findViewById(R.id.tv_login));
        toast(string(R.string.please_input_loginpassword));
        type(v, R.id.et_password, "wrong-password");
        click(v.findViewById(R.id.tv_login));
        toast("请先阅读并同意用户协议和隐私政策");

        ((CheckBox) v.findViewById(R.id.cb_agreement)).setChecked(true);
        click(v.findViewById(R.id.tv_login));
        // The server's error text is shown, and the user stays logged out on the same screen.
        toast("手机号或密码错误");
        assertFalse(LocalContantsConfig.getIntance().isLogn);
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginAskedByALoginOnlyPageOpensThatPageAfterwards() {
        // Set to true here, unlike the @Before default.
        LocalContantsConfig.getIntance().isNotFrist = true;
        String url = backend.baseUrl() + "/h5/hybrid/good_buy/index.html";
        openMine();
        // Passing true makes the page require login; since the user is logged out, the login
        // screen starts instead of the page.
        GHAppUtils.goWebForParameter(url, true);
        LoginOrRegisteredActivity login = build(LoginOrRegisteredActivity.class, started(LoginOrRegisteredActivity.class));
        type(root(login), R.id.et_account, DEMO_PHONE);
        type(root(login), R.id.et_password, DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_login));

        // The presenter posts the page's start and the screen's finish one after the other.
        waitFor("login screen closed", login::isFinishing);
        // After login, the page asked for is started with the same url.
        assertEquals(url, started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL));
        assertTrue(LocalContantsConfig.getIntance().isLogn);
    }

    @Test
    public void registerRejectsARegisteredPhoneAndAWrongSmsCode() {
        LoginOrRegisteredActivity login = openLogin();
        click(login.findViewById(R.id.tv_to_register));
        View register = fragmentView(login, RegisterFragment.class);
        type(register, R.id.et_phone, DEMO_PHONE);
        click(register.findViewById(R.id.tv_get_verification));
        // DEMO_PHONE is already registered, so the code request is refused with a toast.
        toast("该手机号已注册，请直接登录");

        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register.findViewById(R.id.tv_get_verification));
        sms(phone);
        // Picks a code guaranteed to differ from the real one: "111111" if the sent code is
        // "000000", otherwise "000000".
        String wrong = backend.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        type(register, R.id.et_verification_code, wrong);
        type(register, R.id.et_password, "newpass123");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register.findViewById(R.id.tv_register));
        toast("验证码错误");
        // The refused registration creates no account and leaves the user logged out.
        assertNull(backend.state().byMobile(phone));
        assertFalse(LocalContantsConfig.getIntance().isLogn);
    }

    @Test
    public void resetPasswordForAnUnknownPhoneOffersRegistering() {
        FindPasswordActivity find = build(FindPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class));
        type(root(find), R.id.et_one, newPhone());
        click(find.findViewById(R.id.tv_get_verification));
        // A one-element array, because the lambda cannot assign a local variable; it receives the
        // dialog once it appears.
        RiskEvaluationDialogFragment[] dialog = new RiskEvaluationDialogFragment[1];
        waitFor("not-registered dialog", () -> (dialog[0] = (RiskEvaluationDialogFragment) find.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RiskEvaluationDialogFragment).findFirst().orElse(null)) != null);
        assertEquals(string(R.string.phone_not_registered), text(dialog[0].getDialog().getWindow().getDecorView(), R.id.tv_title));
        // Confirming the dialog opens the login screen on its register fragment and finishes the
        // reset screen.
        click(dialog[0].getDialog().findViewById(R.id.tv_confirm));

        Intent register = started(LoginOrRegisteredActivity.class);
        assertEquals(LoginOrRegisteredActivity.FRAGMENTTAGREGISTER, register.getStringExtra(LoginOrRegisteredActivity.FRAGMENTTAG));
        assertTrue(find.isFinishing());
    }

    @Test
    public void resetPasswordChecksTheIdNumber() {
        FindPasswordActivity find = build(FindPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class));
        View v = root(find);
        String phone = newPhone();
        State.Account a = account(phone, "110105198001010040");
        type(v, R.id.et_one, phone);
        click(v.findViewById(R.id.tv_get_verification));
        sms(phone);
        type(v, R.id.et_two, backend.lastSmsCode(phone));
        click(v.findViewById(R.id.tv_go_next));
        // The identity step has been reached once the first field is locked.
        waitFor("identity step", () -> !v.findViewById(R.id.et_one).isEnabled());
        // "123" is rejected by the local ID format check before any request.
        type(v, R.id.et_two, "123");
        click(v.findViewById(R.id.tv_go_next));
        toast(string(R.string.is_not_card_id));
        // ID_README passes the format check but differs from the account's ricn, so the server
        // refuses it.
        type(v, R.id.et_two, ID_README);
        click(v.findViewById(R.id.tv_go_next));
        toast("身份证号与实名信息不符");
        // The password stays unchanged and the reset screen stays open.
        assertEquals(DEMO_PASSWORD, a.password);
        assertFalse(find.isFinishing());
    }

    @Test
    public void changePasswordNeedsSixCharactersAndTheRightOldPassword() {
        String phone = newPhone();
        State.Account a = account(phone, null);
        loginAs(phone, DEMO_PASSWORD);
        ModifyPasswordActivity modify = build(ModifyPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));
        type(root(modify), R.id.et_one, "wrong-old");
        // A 5-character new password leaves the button unclickable. Typing 6 characters below
        // makes it clickable through the field's text watcher.
        type(root(modify), R.id.et_two, "12345");
        assertFalse(modify.findViewById(R.id.tv_go_next).isClickable());

        type(root(modify), R.id.et_two, "123456");
        click(modify.findViewById(R.id.tv_go_next));
        // A wrong old password changes nothing and does not log the user out.
        toast("原密码错误");
        assertEquals(DEMO_PASSWORD, a.password);
        assertTrue(LocalContantsConfig.getIntance().isLogn);
    }

    @Test
    public void bindPhoneRejectsAWrongSmsCode() {
        State.Account a = account(null, null);
        a.username = "nophone" + nextPhone++;
        loginAs(a.username, DEMO_PASSWORD);
        BindPhoneActivity bind = build(BindPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        String phone = newPhone();
        type(root(bind), R.id.et_phone, phone);
        // Tapping next with no SMS code stops at the local check, before any code is requested.
        click(bind.findViewById(R.id.tv_go_next));
        toast(string(R.string.please_input_verification_code));
        click(bind.findViewById(R.id.tv_get_verification));
        sms(phone);
        // Same rule as in the register test: the code typed always differs from the one sent.
        type(root(bind), R.id.et_sms_verification_code, backend.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.tv_go_next));
        toast("验证码错误");
        assertNull(a.mobile);
        assertFalse(LocalUserBean.getIntance().hasMobilePhone);
    }

    @Test
    public void changePhoneNeedsIdentityAndTheRightIdNumber() {
        String phone = newPhone();
        account(phone, null);
        loginAs(phone, DEMO_PASSWORD);
        SettingActivity setting = fromMine("设置", SettingActivity.class);
        click(setting.findViewById(R.id.rl_modify_phone));
        // Without identity, the modify-phone row opens a dialog instead of the change screen.
        assertTrue(setting.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RiskEvaluationDialogFragment));

        // The main screen's profile request for the first account answers first: landing after
        // the second login it would store a profile without the masked name the identity step sends.
        settle();
        String phone2 = newPhone();
        account(phone2, "110105198001010059");
        loginAs(phone2, DEMO_PASSWORD);
        ModifyPhoneActivity modify = build(ModifyPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class));
        View identity = modify.getSupportFragmentManager().findFragmentByTag("IdentityInfoFragmet").getView();
        // ID_README differs from this account's ricn, so the identity step is refused.
        type(identity, R.id.et_identity, ID_README);
        click(identity.findViewById(R.id.tv_next));
        toast("身份证号与实名信息不符");
        // The new-phone form stays hidden after the refusal.
        assertFalse(modify.getSupportFragmentManager().findFragmentByTag("ModifyPhoneFragment").getView().isShown());
    }

    @Test
    public void identityVerificationChecksNameAndIdNumber() {
        String phone = newPhone();
        State.Account a = account(phone, null);
        loginAs(phone, DEMO_PASSWORD);
        AuthenicationActivity auth = build(AuthenicationActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenicationActivity.class));
        // With the name left empty, the name check fires first.
        type(root(auth), R.id.et_idcard_number_contnet, ID_README);
        pastDoubleClickGuard();
        click(auth.findViewById(R.id.tv_go_next));
        toast(string(R.string.please_input_card_name));
        type(root(auth), R.id.et_card_people_name_contnet, "李四");
        // The name is now filled, but this ID number is rejected.
        type(root(auth), R.id.et_idcard_number_contnet, "110105198001010010");
        pastDoubleClickGuard();
        click(auth.findViewById(R.id.tv_go_next));
        toast("身份证号码不正确");
        // Both failures leave no identity on the backend account and none in the stored profile.
        assertNull(a.personRicn);
        assertFalse(LocalUserBean.getIntance().hasIdentity);
    }
}
