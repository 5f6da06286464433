/*
 * Robolectric tests for the Mine tab's asset figures, the asset detail screen and the bank-card
 * screens, run against the in-process backend. Each test makes a fresh account, sets its fields on
 * the backend's State (balance, extra, bankcards), builds or follows screens and drives them by
 * taps and clicks. Each test then checks both what the screens show and what the backend's account
 * records. The private helpers chain together: cardList and row find a card's row, business opens
 * that card's business list from it, and businessAction picks a business and a popup option there.
 * upload feeds a file back as the gallery's answer, and fillNewCard fills in the old add-card
 * screen.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AddBankCardActivity;
import com.dalmenix.application.ghactivity.AssetDetailActivity;
import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghactivity.GHBankBusinessActivity;
import com.dalmenix.application.ghactivity.GHBankInfoActivity;
import com.dalmenix.application.ghactivity.GHBankMangerActivity;
import com.dalmenix.application.ghactivity.GHBankModifyPhoneActivity;
import com.dalmenix.application.ghactivity.GHSupportBankActivity;
import com.dalmenix.application.ghactivity.HengFengBankOpenAccountActivity;
import com.dalmenix.application.ghactivity.HoardAssistantDetailActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.UploadIdentityChangeBankActivity;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghconstants.LocalEyeShowBean;
import com.dalmenix.application.ghfragment.PurseBankSCDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.other.AsteriskPasswordTransformationMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.State;

/** Areas L and M: the Mine tab's assets, the asset detail, and the bank cards. */
public class AssetCardJobsTest extends CardsTestBase {

    /** My bank cards, as the card list screen opens them; the card row of that card number's end. */
    private static GHBankMangerActivity cardList() {
        return build(GHBankMangerActivity.class);
    }

    /**
     * The wait's condition cannot hand the view back, so once it holds the same search runs again
     * to return it.
     */
    private static View row(Activity a, String lastDigits) {
        View root = a.getWindow().getDecorView();
        waitFor("the card row " + lastDigits, () -> findText(root, lastDigits) != null);
        return findText(root, lastDigits);
    }

    /** The business list of the card, opened from its row on my cards. */
    private static GHBankBusinessActivity business(String cardNumber) {
        // Rows are found by the card number's last three digits: for "6222020000001234567" that is
        // "567". The row is waited for first because tap fails at once on text that is not on the
        // screen.
        GHBankMangerActivity list = cardList();
        row(list, cardNumber.substring(cardNumber.length() - 3));
        tap(list, cardNumber.substring(cardNumber.length() - 3));
        return follow(GHBankBusinessActivity.class);
    }

    /** Taps the business row of that name and then the popup's option showing that text, once laid out. */
    private static void businessAction(GHBankBusinessActivity a, String name, String option) {
        // The business name sits in a text view without a listener, so the loop climbs to the
        // first ancestor that takes clicks.
        View root = a.getWindow().getDecorView();
        waitFor("the business " + name, () -> findText(root, name) != null);
        View r = findText(root, name);
        while (!r.hasOnClickListeners()) r = (View) r.getParent();
        r.performClick();
        // The click opens a popup window, which holds the options; they are searched in its
        // content view, not in the activity's.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the option " + option, () -> findText(pop, option) != null && findText(pop, option).getHeight() > 0);
        View o = findText(pop, option);
        while (!o.hasOnClickListeners()) o = (View) o.getParent();
        o.performClick();
    }

    /**
     * Looks a card up by its uid among the account's card JSON objects; an unknown id fails the
     * test with that id as the message.
     */
    private static String number(State.Account a, String cardId) {
        for (com.google.gson.JsonObject c : a.bankcards) {
            if (cardId.equals(c.get("uid").getAsString())) return c.get("card_number").getAsString();
        }
        throw new AssertionError(cardId);
    }

    /**
     * Writes a few fixed bytes to a cache-dir file of that name, replacing any earlier one, so the
     * upload has a real file behind its URI.
     */
    private static File photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }

    /** Picks a photo from the gallery for the upload button of that id. */
    private static void upload(UploadIdentityChangeBankActivity a, int buttonId, File file) {
        // The upload button may only show after the step before it has finished, so it is waited
        // for before the click.
        waitFor("the upload step", () -> a.findViewById(buttonId).isShown());
        a.findViewById(buttonId).performClick();
        View gallery = null;
        // The click opens a gallery-or-camera dialog; the last shown dialog that holds the gallery
        // choice is the one used.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_select_gallery) != null) gallery = d.findViewById(R.id.tv_select_gallery);
        }
        assertNotNull("the gallery or camera choice", gallery);
        gallery.performClick();
        Intent[] pick = new Intent[1];
        // Drains every activity the app has started, keeping the last gallery request; other
        // started intents are dropped on the way.
        waitFor("the gallery to open", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_GET_CONTENT.equals(i.getAction())) pick[0] = i;
            }
            return pick[0] != null;
        });
        // Answers the gallery request as if the user picked the file, handing its file URI back
        // with RESULT_OK.
        shadowOf(a).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    // ------------------------------------------------------------------ L. Assets

    @Test
    public void job106_mineTabShowsTotalAssetsAndTheEyeHidesThem() {
        State.Account a = newUser();
        // A balance of 1234.5 shows with two decimals, as "1234.50".
        a.balance = 1234.5;
        MainNewActivity main = build(MainNewActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        waitText(main, R.id.tv_total_assets, "1234.50");
        assertFalse("no login row once logged in", main.findViewById(R.id.ll_login_regist).isShown());

        TextView total = (TextView) main.findViewById(R.id.tv_total_assets);
        // The eye toggles the shared LocalEyeShowBean flag and the view's transformation together;
        // a second click must undo both.
        main.findViewById(R.id.cb_showassets).performClick();
        assertTrue(LocalEyeShowBean.getIntance().isShowAssetsCheck);
        assertTrue(total.getTransformationMethod() instanceof AsteriskPasswordTransformationMethod);
        assertEquals("*******", total.getTransformationMethod().getTransformation(total.getText(), total).toString());

        main.findViewById(R.id.cb_showassets).performClick();
        assertFalse(LocalEyeShowBean.getIntance().isShowAssetsCheck);
        assertFalse(total.getTransformationMethod() instanceof AsteriskPasswordTransformationMethod);

        // The add-card row is found by its text, and its click is taken by an ancestor, reached by
        // the loop below.
        View bank = waitView(main, main.getString(R.string.add_bank));   // the row says where it leads
        // indexOf equal to lastIndexOf means the text occurs exactly once among the screen's
        // texts.
        assertEquals("关于我们 once, the tab's own row: " + text(main), text(main).indexOf("关于我们"), text(main).lastIndexOf("关于我们"));
        while (!bank.hasOnClickListeners()) bank = (View) bank.getParent();
        bank.performClick();
        follow(GHAddBankActivity.class);

        // savings only, ten days on: the tab's 昨日收益 and 累计收益 read what the 稳健收益 screen reads
        addCard(a);
        // Buying 3000 of p2001 and moving the backend's clock ten days (10 × 86,400,000 ms) gives
        // the savings product days of earnings to show.
        BuyJobsTest.buyViaApi(a, "p2001", "3000");
        backend.state().clockOffsetMillis += 10 * 86_400_000L;
        // Logs in again through the API after the clock has moved, before a new main screen is
        // built.
        loginAs(a.mobile, PASSWORD);
        MainNewActivity later = build(MainNewActivity.class);
        tap(later, "我的");
        // 1234.50 of balance plus the 3000 bought makes 4234.50.
        waitText(later, R.id.tv_total_assets, "4234.50");
        // The tab's two figures get a leading "+", so the assertion below requires the 稳健收益 screen
        // to show the same figures with that sign.
        String gains = "+" + text(later, R.id.tv_yesterday_gains) + " +" + text(later, R.id.tv_total_earnings);
        tap(later, "稳健收益");
        HoardAssistantDetailActivity hoard = follow(HoardAssistantDetailActivity.class);
        waitText(hoard, R.id.tv_hoard_assistant_detail_total_money, "3000.00");
        assertEquals(text(hoard, R.id.tv_hoard_assistant_detail_yesterday_gains) + " " + text(hoard, R.id.tv_hoard_assistant_detail_accumulate_gains), gains);
        // A gain starting "+0.00" would mean the ten days earned nothing, which would make the
        // comparison above pass trivially.
        assertFalse(gains, gains.startsWith("+0.00"));
    }

    @Test
    public void job106_leavingTheMineTabLeavesNoAssetRowListeningForTheEye() {
        newUser();
        // The controller is built here rather than with build because the test itself destroys the
        // screen and checks afterwards.
        org.robolectric.android.controller.ActivityController<MainNewActivity> c = org.robolectric.Robolectric.buildActivity(MainNewActivity.class).setup();
        tap(c.get(), "我的");
        View row = waitView(c.get(), "稳健收益");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Object item = row.getTag();   // the row's MineAssetTabItem
        assertTrue(de.greenrobot.event.EventBus.getDefault().isRegistered(item));
        // Destroying the main screen must take the row's item off the EventBus it registered with.
        c.pause().stop().destroy();
        assertFalse("the asset row stays on the bus", de.greenrobot.event.EventBus.getDefault().isRegistered(item));
    }

    @Test
    public void job107_assetDetailShowsTotalAndBalance() {
        State.Account a = newUser();
        // The account has nothing but its balance, so both the total and the balance read 880.00.
        a.balance = 880;
        AssetDetailActivity detail = build(AssetDetailActivity.class);
        waitText(detail, R.id.total_invest_value_txt, "880.00");
        waitText(detail, R.id.tx_balance_amount, "880.00");
    }

    // ------------------------------------------------------------------ M. Bank cards

    @Test
    public void job108_emptyCardListAddsACardAndTheListOpensItsBusinesses() {
        State.Account a = newUser();
        GHBankMangerActivity empty = cardList();
        // With no cards the list offers the add-card row, whose click opens the add-card screen.
        waitView(empty, empty.getString(R.string.add_bank)).performClick();
        follow(GHAddBankActivity.class);
        // The card is created on the backend's account; the list built next by business shows it.
        String card = addCard(a);
        String number = number(a, card);
        GHBankBusinessActivity business = business(number);
        // The business screen receives the card's uid in its bank_info extra, the one addCard
        // returned.
        assertEquals(card, ((com.dalmenix.application.ghbean.BankBusinessInfoBean)
                business.getIntent().getSerializableExtra("bank_info")).bank_id);
        assertEquals("工商银行", text(business, R.id.tv_bank_name));
    }

    @Test
    public void job109_addCardByNumberThenPhoneAndCity() {
        State.Account a = newUser();
        MainNewActivity main = build(MainNewActivity.class);
        // The app link must be recognised (true) and must start the add-card screen, which is then
        // followed.
        assertTrue(GHAppUtils.urlGoActivity("gh://bankcard_add?business_code=hoarder", false));
        GHAddBankActivity add = follow(GHAddBankActivity.class);
        String number = newCardNumber();
        ((EditText) add.findViewById(R.id.et_add_bank_number_content)).setText(number);
        add.findViewById(R.id.tv_add_bank_next).performClick();

        GHBankInfoActivity info = follow(GHBankInfoActivity.class);
        assertEquals("工商银行", text(info, R.id.tv_open_bank_name));
        View root = info.getWindow().getDecorView();
        // The province click is repeated on each check until the picker with 完成 appears, since a
        // click made before the provinces load opens nothing.
        waitFor("the provinces", () -> {
            info.findViewById(R.id.tv_open_bank_pronice).performClick();
            return findText(root, "完成") != null;
        });
        // The first 完成 accepts the first province and brings up the city picker; the second
        // accepts its first city.
        clickText(root, "完成");
        waitFor("the cities", () -> findText(root, "完成") != null);
        clickText(root, "完成");
        assertEquals("北京市", text(info, R.id.tv_open_bank_city));
        info.findViewById(R.id.tv_open_bank_save).performClick();

        waitFor("the card kept", () -> a.bankcards.size() == 1);
        assertEquals(number, a.bankcards.get(0).get("card_number").getAsString());
        assertEquals("110100", a.bankcards.get(0).get("city_id").getAsString());
        // The screen asked for no phone, so the card must carry the account's own mobile number.
        assertEquals(a.mobile, a.bankcards.get(0).get("mobile_phone").getAsString());
    }

    @Test
    public void job109_wrongCardNumberShowsTheServersMessage() {
        newUser();
        GHAddBankActivity add = build(GHAddBankActivity.class);
        ((EditText) add.findViewById(R.id.et_add_bank_number_content)).setText("6222020000000000001");
        add.findViewById(R.id.tv_add_bank_next).performClick();
        waitText(add, R.id.tv_add_bank_des_content, "银行卡号不正确");
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_add_bank_error).getVisibility());
        ((EditText) add.findViewById(R.id.et_add_bank_number_content)).setText(newCardNumber());
        add.findViewById(R.id.tv_add_bank_next).performClick();
        waitFor("the message gone with its row", () -> !text(add).contains("银行卡号不正确"));
    }

    @Test
    public void job109_aSpaceTypedIntoTheEmptyCardNumberIsDropped() {
        newUser();
        GHAddBankActivity add = build(GHAddBankActivity.class);
        EditText number = add.findViewById(R.id.et_add_bank_number_content);
        // A lone space typed into an empty field is removed at once, and digits are grouped in
        // fours with a space, as in "6222 0200".
        number.setText(" ");
        assertEquals("", number.getText().toString());
        number.setText("62220200");
        assertEquals("6222 0200", number.getText().toString());
    }

    @Test
    public void job110_supportedBanksListedFromAddCard() {
        newUser();
        GHAddBankActivity add = build(GHAddBankActivity.class);
        // The title bar's right button opens the list of supported banks.
        add.findViewById(R.id.tv_right).performClick();
        GHSupportBankActivity banks = follow(GHSupportBankActivity.class);
        View root = banks.getWindow().getDecorView();
        waitFor("the banks", () -> findText(root, "农业银行") != null);
        assertNotNull(findText(root, "工商银行"));
    }

    @Test
    public void job111_unbindABusinessOfTheCard() {
        State.Account a = newUser();
        String card = addCard(a);
        // Marking the card as balance_card binds it to the 恒丰存管账户 business, which is what the
        // business list offers to act on.
        a.extra.put("balance_card", card);
        GHBankBusinessActivity business = business(number(a, card));
        businessAction(business, "恒丰存管账户", "解除绑定");
        // Unbinding succeeds only if the backend drops the balance_card entry.
        waitFor("the business ended", () -> !a.extra.containsKey("balance_card"));
    }

    @Test
    public void job111_cardInUseIsNotUnbound() {
        State.Account a = newUser();
        String card = addCard(a);
        a.extra.put("balance_card", card);
        // With money left in the account the card counts as in use: the app shows a prompt
        // offering to change the bound card, and the binding stays.
        a.balance = 100;
        GHBankBusinessActivity business = business(number(a, card));
        businessAction(business, "恒丰存管账户", "解除绑定");
        com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment prompt =
                dialog(business, com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment.class);
        assertEquals(business.getString(R.string.bank_change_bind),
                ((TextView) prompt.getView().findViewById(R.id.tv_confirm)).getText().toString());
        assertEquals(card, a.extra.get("balance_card"));
    }

    @Test
    public void job112_changeTheReservedPhoneOfABusiness() {
        State.Account a = newUser();
        String card = addCard(a);
        a.extra.put("balance_card", card);
        GHBankBusinessActivity business = business(number(a, card));
        businessAction(business, "恒丰存管账户", "修改预留手机号");
        GHBankModifyPhoneActivity modify = follow(GHBankModifyPhoneActivity.class);
        ((EditText) modify.findViewById(R.id.et_bank_phone)).setText("139 1234 5678");
        modify.findViewById(R.id.tv_commit).performClick();

        waitToast("预留手机号码修改成功");
        assertEquals("13912345678", a.bankcards.get(0).get("mobile_pchf").getAsString());
        // The answer's handler shows the toast and then finishes the screen, each handed on from the worker thread.
        waitFor("the screen to close", modify::isFinishing);
    }

    @Test
    public void job112_malformedPhoneIsRefused() {
        State.Account a = newUser();
        String card = addCard(a);
        a.extra.put("balance_card", card);
        GHBankBusinessActivity business = business(number(a, card));
        businessAction(business, "恒丰存管账户", "修改预留手机号");
        GHBankModifyPhoneActivity modify = follow(GHBankModifyPhoneActivity.class);
        ((EditText) modify.findViewById(R.id.et_bank_phone)).setText("1234");
        modify.findViewById(R.id.tv_commit).performClick();
        waitToast(modify.getString(R.string.phone_format_error));
        assertFalse(a.bankcards.get(0).has("mobile_pchf"));
    }

    @Test
    public void job113_replaceCardWithIdPhotosForReview() throws IOException {
        State.Account a = newUser();
        // Two cards: the old one is bound and holds money, and the new one is the one picked as
        // its replacement.
        String oldCard = addCard(a);
        String newCard = addCard(a);
        a.extra.put("balance_card", oldCard);
        a.balance = 100;
        GHBankBusinessActivity business = business(number(a, oldCard));
        businessAction(business, "恒丰存管账户", "更换银行卡");
        UploadIdentityChangeBankActivity change = follow(UploadIdentityChangeBankActivity.class);

        // The replacement card is picked by the last three digits of its number, through the row's
        // clickable ancestor.
        View r = waitView(change, number(a, newCard).substring(number(a, newCard).length() - 3));
        while (!r.hasOnClickListeners()) r = (View) r.getParent();
        r.performClick();
        change.findViewById(R.id.tv_bank_next).performClick();

        // The upload step refuses a photo until its presenter holds the upload signature it asks for on opening.
        Object uploader = field(change.getSupportFragmentManager().findFragmentByTag("changeBankUploadImgFragment"), "ghPresenter");
        // Reads the presenter's private sign field until the backend's answer has filled it in.
        waitFor("the upload signature", () -> field(uploader, "sign") != null);
        upload(change, R.id.tv_bank_identity_add, photo("card.jpg"));
        upload(change, R.id.tv_identity_people_add, photo("people.jpg"));
        // Each photo reaches the backend as an upload; both buttons then show the upload-again
        // text once their photo is in.
        waitFor("both photos uploaded", () -> backend.state().uploads.size() >= 2);
        waitFor("both photos shown", () -> change.getString(R.string.click_again_upload).equals(text(change, R.id.tv_identity_people_add))
                && change.getString(R.string.click_again_upload).equals(text(change, R.id.tv_bank_identity_add)));
        change.findViewById(R.id.tv_commit).performClick();

        waitFor("the review request", () -> a.extra.containsKey("audit:" + oldCard));
        // The review request is stored under audit:<old card id>, and its JSON must name the new
        // card.
        assertTrue(a.extra.get("audit:" + oldCard).toString().contains("\"new_card_id\":\"" + newCard + "\""));
    }

    @Test
    public void job114_oldAddCardScreenAddsTheCardForTheBalanceAccount() {
        State.Account a = newUser();
        HengFengBankOpenAccountActivity open = build(HengFengBankOpenAccountActivity.class);
        // The offer shows from the layout on; showAddBank (the card list's answer) hides the card row and lets it open the add-card screen.
        waitFor("the add-card offer", () -> open.findViewById(R.id.tv_hengfeng_open_account_bank_content).getVisibility() == View.GONE
                && open.findViewById(R.id.tv_hengfeng_open_account_addbank_content).getVisibility() == View.VISIBLE);
        open.findViewById(R.id.tv_hengfeng_open_account_addbank_content).performClick();
        AddBankCardActivity add = follow(AddBankCardActivity.class);
        String number = fillNewCard(add, a);
        add.findViewById(R.id.tv_save).performClick();

        waitFor("the card kept", () -> a.bankcards.size() == 1);
        assertEquals(number, a.bankcards.get(0).get("card_number").getAsString());
        waitFor("the screen closed with the card", () -> add.isFinishing());
        // The screen closes with result code 2 and the new card's uid as bankId, for the screen
        // that opened it.
        assertEquals(2, shadowOf(add).getResultCode());
        assertEquals(a.bankcards.get(0).get("uid").getAsString(), shadowOf(add).getResultIntent().getStringExtra("bankId"));
    }

    /** Picks the first bank, province and city on the old add-card screen and types a new card number and the user's phone. */
    private static String fillNewCard(AddBankCardActivity add, State.Account a) {
        Spinner bank = (Spinner) add.findViewById(R.id.sp_bank_content);
        // A count above one means the list holds more than the entry at position 0; position 1 is
        // the first one picked.
        waitFor("the banks", () -> bank.getCount() > 1);
        bank.setSelection(1);
        Spinner province = (Spinner) add.findViewById(R.id.sp_province_content);
        // A spinner reports its selection once laid out, as it stands then: each pick waits until the
        // previous list's report and its city load are answered, so no late answer resets the cities.
        waitFor("the provinces", () -> province.getCount() > 1);
        // settle lets the province list's first selection report and its city request finish
        // before a new pick, so a late city answer cannot replace the cities of the picked
        // province.
        settle();
        province.setSelection(1);
        Spinner city = (Spinner) add.findViewById(R.id.sp_city_content);
        waitFor("the cities", () -> city.getCount() > 1);
        settle();
        city.setSelection(1);
        String number = newCardNumber();
        ((EditText) add.findViewById(R.id.et_card_id_content)).setText(number);
        ((EditText) add.findViewById(R.id.et_bank_phone_number_contnet)).setText(a.mobile);
        return number;
    }

    /**
     * For the wallet the screen binds the new card with the code sent to its phone: a wrong code is refused and
     * closes the screen, and the next card is bound with the right one. Each code dialog is idled past the code
     * box's animation, which its worker starts again after the dialog has closed.
     */
    @Test
    public void job114_oldAddCardScreenBindsTheWalletCardWithTheSmsCode() {
        State.Account a = newUser();
        // The first pass sends a wrong code and the second the right one, each on a fresh screen
        // built with the wallet intent.
        for (boolean right : new boolean[]{false, true}) {
            Intent wallet = new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class);
            wallet.putExtra("payMethodState", new PurseStateBean());
            AddBankCardActivity add = build(AddBankCardActivity.class, wallet);
            fillNewCard(add, a);
            tap(add, add.getString(R.string.bind_now));
            PurseBankSCDialogFragment code = dialog(add, PurseBankSCDialogFragment.class);
            // The code box shows once its loading view is no longer visible.
            View loading = code.getView().findViewById(R.id.rl_loding);
            waitFor("the code box to show", () -> loading.getVisibility() != View.VISIBLE);
            String sent = backend.lastSmsCode(a.mobile);
            ((EditText) ((ViewGroup) code.getView().findViewById(R.id.scev_security_code)).getChildAt(0))
                    .setText(right ? sent : sent.equals("000000") ? "111111" : "000000");
            // The dialog has its own window, so the tap goes to its decor view, not the
            // activity's.
            tap(code.getDialog().getWindow().getDecorView(), "确认");
            if (!right) waitToast("验证码错误");
            waitFor("the screen closed", () -> add.isFinishing());
            // settle lets the code box's worker finish before the next pass or the checks below.
            settle();
        }
        // Both passes add a card, but only the one confirmed with the right code is marked
        // in_wallet.
        assertEquals(2, a.bankcards.size());
        assertFalse(a.bankcards.get(0).has("in_wallet"));
        assertTrue(a.bankcards.get(1).get("in_wallet").getAsBoolean());
    }

    @Test
    public void job114_oldAddCardScreenNeedsABank() {
        newUser();
        HengFengBankOpenAccountActivity open = build(HengFengBankOpenAccountActivity.class);
        waitFor("the add-card offer", () -> open.findViewById(R.id.tv_hengfeng_open_account_bank_content).getVisibility() == View.GONE
                && open.findViewById(R.id.tv_hengfeng_open_account_addbank_content).getVisibility() == View.VISIBLE);
        open.findViewById(R.id.tv_hengfeng_open_account_addbank_content).performClick();
        AddBankCardActivity add = follow(AddBankCardActivity.class);
        // Saving with no bank picked is refused by the app with its toast.
        add.findViewById(R.id.tv_save).performClick();
        waitToast(add.getString(R.string.please_select_bank));
    }
}
