/*
 * Robolectric tests that drive the app's depository screens against the test backend, whose
 * per-account State each test seeds and later reads directly. The Guangfa/Yixin tests cover what
 * happens before a yixin product can be bought: security settings, bank choice, loan-service
 * authorisation and account merging. The HengFeng tests cover the balance account: opening it,
 * recharge, withdrawal, the statement, and changing or retrieving the trade password. A typical
 * test creates a State.Account with the CardsTestBase helpers, builds an activity, types into its
 * views and taps. It then checks the next started activity, a toast, or the account fields the
 * backend changed. Many screen steps finish on worker threads, so checks wait with waitFor,
 * waitToast or waitView rather than asserting at once.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghactivity.HengFengAccountActivity;
import com.dalmenix.application.ghactivity.HengFengBankAccountSuccessActivity;
import com.dalmenix.application.ghactivity.HengFengBankOpenAccountActivity;
import com.dalmenix.application.ghactivity.HengFengFindPasswordActivity;
import com.dalmenix.application.ghactivity.HengFengFindPasswordIdentityActivity;
import com.dalmenix.application.ghactivity.HengFengFindPasswordPhoneActivity;
import com.dalmenix.application.ghactivity.HengFengReChargeActivity;
import com.dalmenix.application.ghactivity.HengFengReChargeWithDrawalsSuccessActivity;
import com.dalmenix.application.ghactivity.HengFengWithdrawsActivity;
import com.dalmenix.application.ghactivity.IncomeAndExpenditureActivity;
import com.dalmenix.application.ghactivity.IncomeAndExpenditureDetailsActivity;
import com.dalmenix.application.ghactivity.InvestSecuritySettingActivity;
import com.dalmenix.application.ghactivity.LoanServiceAgreementActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.ManageTransactionPasswordActivity;
import com.dalmenix.application.ghactivity.ModifyNumberPasswordActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.HoarderProductBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.dalmenix.application.ghfragment.ChooseDepositBankDialogFragment;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.GuangfaAccountDialogFragment;
import com.dalmenix.application.ghfragment.HengfengDialogfragment;
import com.dalmenix.application.ghfragment.MergeAccountDialogFragment;
import com.dalmenix.application.ghfragment.ReChargeCodeDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import stubs.backend.State;

/** Areas G and H: the Guangfa/Yixin depository checks and the HengFeng balance account. */
public class DepositoryJobsTest extends CardsTestBase {

    /**
     * The trade password that balanceUser seeds and that the password steps type; the
     * wrong-password cases use "000000", which differs from it.
     */
    private static final String TRADE_PASSWORD = "147258";

    /** A savings product of the yixin channel, as the product screen holds it. */
    private static HoarderProductBean yixinProduct() {
        // Loads product p2001 through the app's own HTTP service, so the bean is parsed exactly as
        // the product screen would get it.
        HoarderProductBean p = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHoarderProduct("p2001").data;
        // Overriding the channel is what sends the G tests down the yixin path when they call
        // goBuy with this product.
        p.channel = "yixin";
        return p;
    }

    /** A user whose HengFeng balance account is open on a card, with this balance. */
    private static State.Account balanceUser(double balance) {
        // newUser alone gives no HengFeng account; the extras below mark one as already open.
        State.Account a = newUser();
        // balance_card holds the id of the card the account is opened on, which is the value job52
        // expects the open flow to write.
        a.extra.put("balance_card", addCard(a));
        a.extra.put("trade_password", TRADE_PASSWORD);
        // The failure counter starts at zero, so a single wrong try in job56 reads back as exactly
        // 1.
        a.extra.put("trade_password_failed", 0);
        a.balance = balance;
        // Login comes after the extras and balance are set, so everything the login fetches
        // already sees the open account.
        loginAs(a.mobile, PASSWORD);
        return a;
    }

    /**
     * Puts the whole digit string into the custom view's inner input at once; six digits move the
     * change and reset screens to their next step, while a shorter string leaves the step in
     * place.
     */
    private static void typeNumberPassword(View root, String digits) {
        ((GHNumberPasswordView) root.findViewById(R.id.view_number_password)).getInputView().setText(digits);
    }

    // ------------------------------------------------------------------ G. Guangfa / Yixin

    @Test
    public void job47_yixinProductWithSettingsToDoLeadsToSecuritySettings() {
        // A user with a card but no depository account: buying the yixin product must stop at the
        // incomplete-settings prompt.
        State.Account a = newUser();
        addCard(a);
        MainNewActivity main = build(MainNewActivity.class);

        GHGoActivityUtils.goBuy(yixinProduct(), "");

        ConfirmCancelDialogFragment prompt = dialog(main, ConfirmCancelDialogFragment.class);
        assertEquals("安全设置未完成", ((TextView) prompt.getView().findViewById(R.id.tv_title)).getText().toString());
        prompt.getView().findViewById(R.id.tv_confirm).performClick();
        // Confirming the prompt opens security settings and passes the product id along, so the
        // settings screen can return to that purchase.
        assertEquals("p2001", started(InvestSecuritySettingActivity.class).getStringExtra("product_id"));
    }

    @Test
    public void job47_depositBankChoiceOpensTheAccountPageForTheChosenCard() {
        // No gf_account extra, so starting the Guangfa flow shows the bank chooser instead of the
        // authorisation screen.
        State.Account a = newUser();
        String card = addCard(a);
        MainNewActivity main = build(MainNewActivity.class);

        GuangfaAccountDialogFragment.newInstance().startGuangfaOpenAccount("");
        ChooseDepositBankDialogFragment chooser = dialog(main, ChooseDepositBankDialogFragment.class);
        RecyclerView list = (RecyclerView) chooser.getView().findViewById(R.id.recyclerview);
        // The chooser fills its list asynchronously from the user's cards; clicking before the
        // single row exists would find no child.
        waitFor("the card row", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        chooser.getView().findViewById(R.id.tv_confirm).performClick();

        String url = started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL);
        // The chosen card's id must end the open-account address, which shows that the row
        // selection is carried into the page request.
        assertTrue(url, url.contains("/h5/gf/account/open.html") && url.endsWith("bankcard_id=" + card));
    }

    @Test
    public void job48_loanServiceAuthorisationIsSentAndConfirmedOnTheDepositoryPage() {
        State.Account a = newUser();
        String card = addCard(a);
        // With gf_account already set, the same start call skips account opening and goes to the
        // loan-service authorisation screen.
        a.extra.put("gf_account", card);
        build(MainNewActivity.class);

        GuangfaAccountDialogFragment.newInstance().startGuangfaOpenAccount(card);
        LoanServiceAgreementActivity auth = follow(LoanServiceAgreementActivity.class);
        assertEquals("出借服务授权", text(auth, R.id.tv_title));
        tap(auth, "立即授权");

        String url = started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL);
        assertTrue(url, url.contains("/h5/gf/auth/confirm.html"));
        // The answer's handler opens the page and then finishes the screen, on the worker thread.
        waitFor("the authorisation screen to finish", auth::isFinishing);
        // The code stored in LocalContantsConfig after the page opens is gf_auth.
        assertEquals("gf_auth", LocalContantsConfig.getIntance().code);
        // The backend stores the authorisation as a JSON string; the check only looks for the
        // max_amount entry with value "1".
        assertTrue(a.extra.get("gf_authorized").toString().contains("\"max_amount\":\"1\""));
    }

    @Test
    public void job49_securitySettingsListTheStepsAndTheirOrder() {
        State.Account a = newUser();
        // One intent serves every build below; each build creates a fresh screen that reads the
        // account state again.
        Intent intent = new Intent().putExtra("product_id", "p2001");
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), InvestSecuritySettingActivity.class);
        InvestSecuritySettingActivity noCard = build(InvestSecuritySettingActivity.class, intent);
        // Without a card, the bind-card row's button opens the add-bank screen tagged with the gf
        // business code.
        clickText((View) waitView(noCard, "绑定银行卡").getParent(), "去完成");
        assertEquals("gf", started(GHAddBankActivity.class).getStringExtra("business_code"));
        addCard(a);
        InvestSecuritySettingActivity settings = build(InvestSecuritySettingActivity.class, intent);
        View root = settings.getWindow().getDecorView();
        waitView(settings, "出借授权");
        // With a card added, the screen's count field reads "3".
        assertEquals("3", text(settings, R.id.invest_setting_num_txt));

        // Each label and its "去完成" button share a parent row, so tapping inside that row hits the
        // right button among several identical ones.
        View rows = (View) findText(root, "出借授权").getParent();
        tap(rows, "去完成");
        // Authorisation is refused while the account step before it is still open.
        waitToast("请先完成上一步");

        View open = (View) findText(root, "开通存管账户").getParent();
        tap(open, "去完成");
        // The account step first needs the agreement checkbox; only after checking it does the
        // same tap open the account page.
        waitToast("请先阅读并同意协议");
        ((android.widget.CheckBox) settings.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(open, "去完成");
        String url = started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL);
        assertTrue(url, url.contains("/h5/gf/account/open.html"));
        // Opening the page does not complete the step, so the next-step button must not appear
        // yet.
        assertFalse(text(settings).contains("前往下一步"));

        // Seeding the account, the authorisation and a risk level marks every step as done for the
        // fresh screen built next.
        a.extra.put("gf_account", a.bankcards.get(0).get("uid").getAsString());
        a.extra.put("gf_authorized", "{}");
        a.extra.put("risk_level", "R3");
        InvestSecuritySettingActivity done = build(InvestSecuritySettingActivity.class, intent);
        waitView(done, "前往下一步");
        tap(done, "前往下一步");
        // With every step done, the next-step button just finishes the settings screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void job50_mergeRequiredShowsMergeDialogThenTheDepositoryMergePage() {
        State.Account a = newUser();
        a.extra.put("gf_account", addCard(a));
        // merge_needed makes the profile report that a merge is due; login must follow so
        // LocalUserBean picks it up, as the next line checks.
        a.extra.put("merge_needed", true);
        loginAs(a.mobile, PASSWORD);
        assertTrue(LocalUserBean.getIntance().merge_account.need);
        MainNewActivity main = build(MainNewActivity.class);

        GHGoActivityUtils.goBuy(yixinProduct());

        MergeAccountDialogFragment merge = dialog(main, MergeAccountDialogFragment.class);
        assertEquals("账户合并", ((TextView) merge.getView().findViewById(R.id.tv_title)).getText().toString());
        Object presenter = field(merge, "ghPresenter");
        // The dialog's presenter fetches the merge page address in the background; reading its
        // guangfaUrl field by reflection lets the test wait until the confirm click has an address
        // to open.
        waitFor("the merge page address", () -> field(presenter, "guangfaUrl") != null);
        merge.getView().findViewById(R.id.tv_confirm).performClick();
        String url = started(WebForParameterActivity.class).getStringExtra(WebForParameterActivity.URL);
        assertTrue(url, url.contains("/h5/gf/account/merge.html"));
    }

    // ------------------------------------------------------------------ H. HengFeng

    @Test
    public void job51_hengFengAccountShowsBalanceAndProducts() {
        balanceUser(5000);
        HengFengAccountActivity account = build(HengFengAccountActivity.class);
        // Balance and total arrive after the account call returns, hence the wait before reading
        // either value.
        waitFor("the balance", () -> text(account, R.id.tv_hengfeng_account_available_balance).contains("5000"));
        assertTrue(text(account, R.id.tv_hengfeng_account_total_money).contains("5000"));
        waitFor("the products", () -> findText(account.getWindow().getDecorView(), "稳健收益3个月") != null);
        // terms in words: 30天, 3个月
        assertTrue(text(account), text(account).contains("|天|") && text(account).contains("|个月|") && !text(account).contains("month"));
    }

    @Test
    public void job52_openHengFengAccountWithCardSmsAndTradePassword() {
        State.Account a = newUser();
        String card = addCard(a);
        // A zero resend interval lets the test request an SMS code straight away.
        backend.state().sms.interval = 0;
        HengFengBankOpenAccountActivity open = build(HengFengBankOpenAccountActivity.class);
        // The default card is filled in from the backend; the SMS and open steps need it in place
        // first.
        waitFor("the default card", () -> text(open, R.id.tv_hengfeng_open_account_bank_content).startsWith("工商银行("));

        tap(open, open.getString(R.string.get_verification_code));
        // The regex masks the four digits after the first three of the mobile number, for example
        // 13911110001 becomes 139****0001.
        waitText(open, R.id.tv_hengfeng_open_account_sms_des, "验证码已发送至" + a.mobile.replaceAll("(\\d{3})\\d{4}", "$1****"));
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_password_content)).setText(TRADE_PASSWORD);
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_password_repeat_content)).setText(TRADE_PASSWORD);
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_sms_content)).setText(backend.lastSmsCode(a.mobile));
        open.findViewById(R.id.tv_hengfeng_open_account).performClick();

        // On success the backend records the chosen card and the trade password, and the app sets
        // has_balance_account locally.
        started(HengFengBankAccountSuccessActivity.class);
        assertEquals(card, a.extra.get("balance_card"));
        assertEquals(TRADE_PASSWORD, a.extra.get("trade_password"));
        assertTrue(LocalUserBean.getIntance().has_balance_account);
    }

    @Test
    public void job52_openAccountChecksPasswordsAndSmsFirst() {
        State.Account a = newUser();
        addCard(a);
        HengFengBankOpenAccountActivity open = build(HengFengBankOpenAccountActivity.class);
        waitFor("the default card", () -> text(open, R.id.tv_hengfeng_open_account_bank_content).startsWith("工商银行("));
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_password_content)).setText("14725");
        // A five-digit password is refused before anything else is checked.
        tap(open, "立即开通");
        waitToast("请输入6位数字密码");
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_password_content)).setText(TRADE_PASSWORD);
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_password_repeat_content)).setText("147259");
        open.findViewById(R.id.tv_hengfeng_open_account).performClick();
        // Next, a repeat that differs in its last digit is refused.
        waitToast("请再次输入相同的6位数字密码");

        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_password_repeat_content)).setText(TRADE_PASSWORD);
        ((EditText) open.findViewById(R.id.et_hengfeng_open_account_sms_content)).setText("123456");
        open.findViewById(R.id.tv_hengfeng_open_account).performClick();
        // With matching passwords, a typed code is refused because no SMS code was ever requested
        // on this screen.
        waitToast(open.getString(R.string.hengfeng_account_sms_first));
        // None of these refusals opened the account.
        assertFalse(a.extra.containsKey("balance_card"));
    }

    @Test
    public void job53_rechargeWithSmsCodeRaisesTheBalance() {
        State.Account a = balanceUser(0);
        HengFengReChargeActivity recharge = build(HengFengReChargeActivity.class);
        waitFor("the card", () -> text(recharge, R.id.tv_hengfeng_recharge_bank).startsWith("工商银行"));
        ((EditText) recharge.findViewById(R.id.et_hengfeng_recharge_money)).setText("200");
        recharge.findViewById(R.id.tv_hengfeng_recharge_next).performClick();

        // Tapping next opens the code dialog, which asks the backend for an SMS code on its own.
        ReChargeCodeDialogFragment code = dialog(recharge, ReChargeCodeDialogFragment.class);
        waitFor("the SMS code", () -> backend.lastSmsCode(a.mobile) != null);
        GridPasswordView grid = (GridPasswordView) code.getView().findViewById(R.id.scev_security_code);
        ((EditText) grid.getChildAt(0)).setText(backend.lastSmsCode(a.mobile));
        tap(code.getView(), "确认");

        started(HengFengReChargeWithDrawalsSuccessActivity.class);
        // The balance goes from 0 to 200, the amount entered.
        assertEquals(200.0, a.balance, 0.001);
    }

    @Test
    public void job53_rechargeBelowTheMinimumIsRefusedOnTheScreen() {
        State.Account a = balanceUser(0);
        HengFengReChargeActivity recharge = build(HengFengReChargeActivity.class);
        // The minimum arrives from the backend as the input hint; the test waits until the hint
        // shows 100 before trying a smaller amount.
        waitFor("the limit", () -> ((EditText) recharge.findViewById(R.id.et_hengfeng_recharge_money)).getHint() != null
                && ((EditText) recharge.findViewById(R.id.et_hengfeng_recharge_money)).getHint().toString().contains("100"));
        waitFor("the card", () -> text(recharge, R.id.tv_hengfeng_recharge_bank).startsWith("工商银行"));
        ((EditText) recharge.findViewById(R.id.et_hengfeng_recharge_money)).setText("50");
        recharge.findViewById(R.id.tv_hengfeng_recharge_next).performClick();
        waitToast(String.format(recharge.getString(R.string.hengfeng_recharge_money_less), "100"));
        // The amount 50 is below the minimum of 100, so it is refused on the screen and the
        // balance stays at 0.
        assertEquals(0.0, a.balance, 0.001);
    }

    @Test
    public void job54_withdrawFromTheAccountScreenWithTradePassword() {
        State.Account a = balanceUser(500);
        HengFengAccountActivity account = build(HengFengAccountActivity.class);
        waitFor("the balance", () -> text(account, R.id.tv_hengfeng_account_available_balance).contains("500"));
        account.findViewById(R.id.tv_hengfeng_withdraw).performClick();
        HengFengWithdrawsActivity withdraw = follow(HengFengWithdrawsActivity.class);
        waitFor("the amount available", () -> text(withdraw, R.id.total_money_txt).contains("500"));

        ((EditText) withdraw.findViewById(R.id.withdraws_edt)).setText("100");
        withdraw.findViewById(R.id.next_txt).performClick();
        HengfengDialogfragment pay = dialog(withdraw, HengfengDialogfragment.class);
        ((EditText) pay.getView().findViewById(R.id.number_password_edt)).setText("000000");
        tap(pay.getView(), "确认");
        // One wrong try leaves four, and the dialog shows that count instead of closing.
        waitFor("the failed try on the dialog", () -> text(pay.getView()).contains("交易密码错误1次，还可尝试4次"));
        ((EditText) pay.getView().findViewById(R.id.number_password_edt)).setText(TRADE_PASSWORD);
        tap(pay.getView(), "确认");

        // An exact compare works here, since 500 - 100 = 400 is exact in double.
        waitFor("the withdrawal", () -> a.balance == 400.0);
        waitFor("the screen to close", withdraw::isFinishing);
    }

    @Test
    public void job54_withdrawOverTheBalanceIsRefused() {
        State.Account a = balanceUser(50);
        HengFengWithdrawsActivity withdraw = build(HengFengWithdrawsActivity.class);
        waitFor("the amount available", () -> text(withdraw, R.id.total_money_txt).contains("50"));
        ((EditText) withdraw.findViewById(R.id.withdraws_edt)).setText("80");
        withdraw.findViewById(R.id.next_txt).performClick();
        // The refusal message is formatted with the available balance, 50.0, while 80 was asked
        // for.
        waitToast(withdraw.getString(R.string.modify_withdraw_amount_for_max, 50.0));
        // No payment dialog may be added when the amount is over the balance.
        assertEquals(0, withdraw.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HengfengDialogfragment).count());
        assertEquals(50.0, a.balance, 0.001);
    }

    @Test
    public void job55_statementListsTheWithdrawalAndOpensItsDetail() {
        State.Account a = balanceUser(300);
        Map<String, String> body = new HashMap<>();
        body.put("amount", "120");
        body.put("password", TRADE_PASSWORD);
        // The withdrawal goes straight through the HTTP service, so the statement has an entry
        // before any screen is built.
        GHHttpHepler.getInstance().getHttpIServiceForLogin().withdraw(body);
        HengFengAccountActivity account = build(HengFengAccountActivity.class);
        // The title bar's right-hand button opens the statement.
        account.findViewById(R.id.tv_right).performClick();
        IncomeAndExpenditureActivity statement = follow(IncomeAndExpenditureActivity.class);

        // Withdrawals are listed as negative amounts with two decimals.
        View r = waitView(statement, "-120.00");
        while (!r.hasOnClickListeners()) r = (View) r.getParent();
        // The click handler sits on an ancestor of the amount text, so the loop above climbs until
        // it reaches a view that has one.
        r.performClick();
        IncomeAndExpenditureDetailsActivity detail = follow(IncomeAndExpenditureDetailsActivity.class);
        waitForText(detail, "120");
        // The detail screen shows the received-amount label as a text of its own.
        assertTrue(text(detail), text(detail).contains("|到账金额|"));
        // 300 - 120 = 180 confirms the direct call really withdrew.
        assertEquals(180.0, a.balance, 0.001);
    }

    @Test
    public void job56_changeTradePasswordWithTheOldOne() {
        State.Account a = balanceUser(0);
        ManageTransactionPasswordActivity manage = build(ManageTransactionPasswordActivity.class);
        manage.findViewById(R.id.rl_modify_transaction_password).performClick();
        ModifyNumberPasswordActivity modify = follow(ModifyNumberPasswordActivity.class);
        View root = modify.getWindow().getDecorView();

        // The first step takes the old password; a correct one moves the screen to the
        // new-password step.
        typeNumberPassword(root, TRADE_PASSWORD);
        waitFor("the new password step", () -> findText(root, modify.getString(R.string.new_trans_password)) != null);
        typeNumberPassword(root, "258369");
        waitFor("the confirm step", () -> findText(root, modify.getString(R.string.confirm_trans_password)) != null);
        // Four digits on the confirm step, then a tap, must give the six-digit toast rather than a
        // change.
        typeNumberPassword(root, "2583");
        tap(root, "确认");
        waitToast("请输入6位数字密码");
        typeNumberPassword(root, "258369");
        root.findViewById(R.id.confirm_txt).performClick();

        // The new password is saved on the backend after the confirm step completes.
        waitFor("the new trade password", () -> "258369".equals(a.extra.get("trade_password")));
    }

    @Test
    public void job56_wrongOldTradePasswordStopsTheChange() {
        State.Account a = balanceUser(0);
        ModifyNumberPasswordActivity modify = build(ModifyNumberPasswordActivity.class);
        View root = modify.getWindow().getDecorView();
        typeNumberPassword(root, "000000");
        // The wrong old password is counted on the backend, as 1 try from the seeded 0.
        waitFor("the failed try counted", () -> Integer.valueOf(1).equals(a.extra.get("trade_password_failed")));
        waitFor("the failed try on the screen", () -> text(modify).contains("交易密码错误1次，还可尝试4次"));
        // The change stops at the first step, so the stored password stays unchanged.
        assertEquals(TRADE_PASSWORD, a.extra.get("trade_password"));
    }

    @Test
    public void job57_retrieveTradePasswordByIdentityAndSms() {
        State.Account a = balanceUser(0);
        // A zero resend interval lets the phone step send its code without waiting.
        backend.state().sms.interval = 0;
        ManageTransactionPasswordActivity manage = build(ManageTransactionPasswordActivity.class);
        manage.findViewById(R.id.rl_find_transaction_password).performClick();
        HengFengFindPasswordIdentityActivity identity = follow(HengFengFindPasswordIdentityActivity.class);
        ((EditText) identity.findViewById(R.id.et_hengfeng_find_password_name)).setText(NAME);
        ((EditText) identity.findViewById(R.id.et_hengfeng_find_password_identity)).setText(RICN);
        // NAME and RICN come from the test base and match the account's identity, so this step
        // passes.
        identity.findViewById(R.id.tv_go_next).performClick();

        HengFengFindPasswordPhoneActivity phone = follow(HengFengFindPasswordPhoneActivity.class);
        // The phone step sends the SMS on its own; the test waits for the backend to have a code
        // before typing it.
        waitFor("the SMS code", () -> backend.lastSmsCode(a.mobile) != null);
        ((EditText) phone.findViewById(R.id.et_hengfeng_find_phone_verification)).setText(backend.lastSmsCode(a.mobile));
        phone.findViewById(R.id.tv_hengfeng_find_phone_success).performClick();

        HengFengFindPasswordActivity reset = follow(HengFengFindPasswordActivity.class);
        View root = reset.getWindow().getDecorView();
        // The reset screen has no old-password step: it takes the new password, then the
        // confirmation.
        typeNumberPassword(root, "369258");
        waitFor("the confirm step", () -> findText(root, reset.getString(R.string.confirm_trans_password)) != null);
        typeNumberPassword(root, "369258");
        root.findViewById(R.id.confirm_txt).performClick();

        waitFor("the new trade password", () -> "369258".equals(a.extra.get("trade_password")));
    }

    @Test
    public void job57_wrongIdentityIsRefused() {
        State.Account a = balanceUser(0);
        HengFengFindPasswordIdentityActivity identity = build(HengFengFindPasswordIdentityActivity.class);
        ((EditText) identity.findViewById(R.id.et_hengfeng_find_password_name)).setText("李四");
        ((EditText) identity.findViewById(R.id.et_hengfeng_find_password_identity)).setText(RICN);
        identity.findViewById(R.id.tv_go_next).performClick();
        // A name that does not match the stored identity is refused with a mismatch toast.
        waitToast("身份信息不匹配");
        // tp_voucher stays absent from the account extras, so the flow went no further.
        assertFalse(a.extra.containsKey("tp_voucher"));
    }
}
