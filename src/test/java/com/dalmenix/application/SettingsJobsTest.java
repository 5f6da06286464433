/*
 * Robolectric tests that drive the settings, gesture-lock, password, preference and about screens
 * against a stubbed backend whose per-account state each test can edit. Before every test, `logIn`
 * clears the demo account's flags and subscriptions, logs in, and removes any gesture lock stored
 * locally for the user. Tests then tap rows and check one of several results: the next started
 * intent and its web URL, the locally stored lock, the push-off preference flag, the backend's
 * subscription set, or the latest toast. The `pattern` and `draw` helpers share one numbering of
 * the lock grid, cells 1–9 row by row. `pattern` builds the stored string for a sequence of cells,
 * and `draw` turns the same sequence into a single touch stroke.
 */
package com.dalmenix.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AboutUsActivity;
import com.dalmenix.application.ghactivity.AdvertsActivity;
import com.dalmenix.application.ghactivity.EveryCardActivity;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.ManageDepositoryPasswordActivity;
import com.dalmenix.application.ghactivity.ManageFundPasswordActivity;
import com.dalmenix.application.ghactivity.PreferenceActivity;
import com.dalmenix.application.ghactivity.SafeCenterActivity;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.application.ghcustomview.PreferenceView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghfragment.MergeAccountDialogFragment;
import com.dalmenix.application.ghfragment.ShareFriendsDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


import stubs.backend.State;

/** Area C: gesture password, push switch, fund and depository passwords, unlock, preferences, history, about. */
public class SettingsJobsTest extends ContentTestBase {

    /**
     * The backend's record of the demo account; tests edit its `extra` map and `subscriptions` to
     * shape what the server answers.
     */
    private State.Account demo;

    @Before
    public void logIn() {
        demo = backend.state().byMobile(DEMO_PHONE);
        // Removing these keys and clearing the subscriptions returns the account to having no
        // depository account, no lock and no pending merge, so a flag one test sets cannot leak
        // into the next; `trade_password` is not reset here, so the test that removes it restores
        // it itself.
        demo.extra.remove("gf_account");
        demo.extra.remove("gf_locked");
        demo.extra.remove("merge_needed");
        demo.subscriptions.clear();
        // Login comes after the reset so the client's login data reflects the cleaned account;
        // tests that add flags which must appear in login data log in again after setting them.
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        // Starting with no stored lock for this uid is what makes the first tap on the gesture row
        // open setup mode in job17.
        LocalLockBean.getIntance().clearUserForId(LocalUserBean.getIntance().uid);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void job17_setChangeAndCloseGesturePassword() {
        SettingActivity settings = openSettings();
        // With no lock stored, the row opens the lock screen in `OPENLOCK` mode.
        tap(settings, "手势密码");
        GestureLockActivity lock = open(GestureLockActivity.class, nextStarted(settings));
        assertEquals(GestureLockActivity.OPENLOCK, lock.getTag());
        // Setup takes the pattern twice, once to record it and once to confirm it; only a matching
        // second stroke saves it and closes the screen.
        draw(lock, 1, 2, 3, 6);
        draw(lock, 1, 2, 3, 6);
        waitFor("the lock screen to close", lock::isFinishing);
        String uid = LocalUserBean.getIntance().uid;
        // `pattern(1, 2, 3, 6)` builds the same string form the lock stores, so the comparison is
        // exact.
        assertEquals(pattern(1, 2, 3, 6), LocalLockBean.getIntance().getLock(uid).lock);

        settings = openSettings();
        // The modify row is shown only once a lock exists.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_modify_gens_password).getVisibility());
        tap(settings, "修改手势密码");
        lock = open(GestureLockActivity.class, nextStarted(settings));
        // The old pattern is drawn first, and the tag is checked after that draw; the new pattern
        // then needs the same two matching strokes as setup.
        draw(lock, 1, 2, 3, 6);
        assertEquals(GestureLockActivity.LOCKMODIFYSETTING, lock.getTag());
        draw(lock, 7, 8, 9, 6, 3);
        draw(lock, 7, 8, 9, 6, 3);
        waitFor("the lock screen to close", lock::isFinishing);
        assertEquals(pattern(7, 8, 9, 6, 3), LocalLockBean.getIntance().getLock(uid).lock);

        settings = openSettings();
        tap(settings, "手势密码");
        // Now that a lock is stored, the same row opens in `CLOSELOCK` mode, where a single
        // correct stroke removes the lock and `getLock` returns null.
        lock = open(GestureLockActivity.class, nextStarted(settings));
        assertEquals(GestureLockActivity.CLOSELOCK, lock.getTag());
        draw(lock, 7, 8, 9, 6, 3);
        waitFor("the lock screen to close", lock::isFinishing);
        assertNull(LocalLockBean.getIntance().getLock(uid));
    }

    @Test
    public void job18_pushSwitchStopsPushWhenTurnedOffAndResumesWhenTurnedOn() {
        SettingActivity settings = openSettings();
        android.support.v7.widget.SwitchCompat msg = settings.findViewById(R.id.switch_msg);
        assertTrue(msg.isChecked());
        // `push` returns the id of the shown notification, so a nonzero value means the message
        // was displayed while the switch is on.
        assertNotEquals("a push arrives", 0, push("m0"));

        // Tapping the switch sets `MSG_FLAG` to true, and a true flag means pushes are off.
        tap(settings, "消息推送");
        assertTrue(GHApplication.SP.getBoolean(SettingActivity.MSG_FLAG));
        assertEquals("no push arrives", 0, push("m1"));
        // A fresh Settings screen reads the flag and shows the switch unchecked; the push that
        // follows checks that reopening the screen does not turn pushes back on.
        assertFalse(((android.support.v7.widget.SwitchCompat) openSettings().findViewById(R.id.switch_msg)).isChecked());
        assertEquals("still none after the screen reopens", 0, push("m2"));

        // The second tap goes to the original screen instance and clears the flag again.
        tap(settings, "消息推送");
        assertFalse(GHApplication.SP.getBoolean(SettingActivity.MSG_FLAG));
        assertNotEquals("pushes arrive again", 0, push("m3"));
    }

    /** A push message from the push service; the id of its notification, or 0 when none arrives. */
    private static int push(String msgId) {
        // Delivers the message straight to the push service's `notify`, passing fixed strings and
        // a null last argument.
        return cn.jpush.android.service.PushService.notify(RuntimeEnvironment.getApplication(), msgId, "t", "a", null);
    }

    @Test
    public void job19_fundPasswordRowsOpenTheChangeAndResetPages() {
        SettingActivity settings = openSettings();
        // The fund-password row depends on `set_password` being true at login;
        // `fundPasswordRowIsHiddenWithoutAFundPassword` covers the false case.
        assertTrue(LocalUserBean.getIntance().set_password);
        tap(settings, "基金交易密码");
        ManageFundPasswordActivity manage = open(ManageFundPasswordActivity.class, nextStarted(settings));

        // The two views of the manage page lead to different pages: `tv_hengfeng_password` opens
        // the change page and `tv_guangfa_password` opens the reset page. The expected URLs are
        // built from `backend.baseUrl()`, so they follow the stub's address.
        manage.findViewById(R.id.tv_hengfeng_password).performClick();
        assertEquals(backend.baseUrl() + "/h5/jijindou/password/change.html", webUrl(nextStarted(manage)));
        manage.findViewById(R.id.tv_guangfa_password).performClick();
        assertEquals(backend.baseUrl() + "/h5/jijindou/password/reset.html", webUrl(nextStarted(manage)));
    }

    @Test
    public void job20_depositoryPasswordResetOpensTheBankPage() {
        // `gf_account` is set before logging in again so the login data carries it; with it, the
        // depository row is visible and the other bank's label is absent from the page text.
        demo.extra.put("gf_account", "6228000011112222");
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        SettingActivity settings = openSettings();
        tap(settings, "管理存管密码");
        ManageDepositoryPasswordActivity manage = open(ManageDepositoryPasswordActivity.class, nextStarted(settings));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_guangfa_password).getVisibility());
        assertFalse(text(manage), text(manage).contains("恒丰存管密码"));

        // `settle()` runs before the click so the work started when the page opened has finished
        // first.
        settle();
        manage.findViewById(R.id.tv_guangfa_password).performClick();
        Intent page = nextStarted(manage);

        // The reset URL identifies the account by its uid.
        assertEquals(backend.baseUrl() + "/h5/gf/passwd/reset.html?uid=" + demo.uid, webUrl(page));
    }

    @Test
    public void job21_unlockRowOpensTheUnlockPage() {
        demo.extra.put("gf_account", "6228000011112222");
        // With `gf_locked` set, the unlock row opens the unlock page;
        // `unlockOfAnUnlockedAccountToastsTheServerMessage` shows the toast case without this
        // flag.
        demo.extra.put("gf_locked", true);
        SettingActivity settings = openSettings();

        settle();
        tap(settings, "解锁存管账户");
        Intent page = nextStarted(settings);

        assertEquals(backend.baseUrl() + "/h5/gf/account/unlock.html?uid=" + demo.uid, webUrl(page));
    }

    @Test
    public void job22_choosingPreferencesSubscribesAndOpensTheDailyCard() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_set_preference).performClick();
        Intent intent = nextStarted(settings);
        // The `from` extra set to "setting" marks entry from Settings;
        // `firstSubscriptionNeedsAtLeastOneChoice` opens the page without it.
        assertEquals("setting", intent.getStringExtra("from"));
        PreferenceActivity preference = open(PreferenceActivity.class, intent);
        assertEquals(preference.getString(R.string.fund), ((TextView) preference.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = waitForList(preference);
        // The first list item holds the fund choice, which the backend records as "dict:fund".
        PreferenceView fund = list.getChildAt(0).findViewById(R.id.pv_preference_one);
        assertFalse(fund.isChecked());

        fund.performClick();
        preference.findViewById(R.id.order_preference).performClick();

        // The subscription reaches the backend asynchronously, hence the wait; a size of 1 shows
        // that only the tapped choice was sent.
        waitFor("the subscription", () -> demo.subscriptions.contains("dict:fund"));
        assertEquals(1, demo.subscriptions.size());
        assertEquals(EveryCardActivity.class.getName(), nextStarted(preference).getComponent().getClassName());
        assertTrue(LocalUserBean.getIntance().is_subscribe);

        // Clearing every mark in Settings saves the empty choice.
        settings.findViewById(R.id.rl_set_preference).performClick();
        PreferenceActivity again = open(PreferenceActivity.class, nextStarted(settings));
        PreferenceView chosen = waitForList(again).getChildAt(0).findViewById(R.id.pv_preference_one);
        // Waiting for the mark shows the page loaded the saved choice before the click; the click
        // then clears it, and saving an empty choice from Settings is accepted.
        waitFor("the saved mark", chosen::isChecked);
        chosen.performClick();
        again.findViewById(R.id.order_preference).performClick();
        waitFor("the change confirmed", () -> "成功修改订阅".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(demo.subscriptions.isEmpty());
    }

    @Test
    public void job23_historyRowsOpenThePartnerPages() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_income_history).performClick();
        String income = webUrl(nextStarted(settings));
        settings.findViewById(R.id.rl_trust_history).performClick();
        String trust = webUrl(nextStarted(settings));

        // Both history rows go through a redirect endpoint with a `jjd_url` parameter;
        // `Uri.getQueryParameter` returns the decoded target, so `endsWith` checks the real
        // destination.
        assertTrue(income, income.contains("/api/v2/jijindou/redirect?jjd_url=")
                && android.net.Uri.parse(income).getQueryParameter("jjd_url").endsWith("/mobile/assets/clearance.html?channel=wealthapp"));
        assertEquals("1", android.net.Uri.parse(trust).getQueryParameter("require_login"));
        assertTrue(trust, android.net.Uri.parse(trust).getQueryParameter("jjd_url").endsWith("/mmobile/transfer/index.html"));
    }

    @Test
    public void job24_aboutUsWritesTheShareLogoAndSharesTheInviteLink() {
        MainNewActivity main = openMineTab();
        tap(main.findViewById(R.id.rl_mine_about_us), "关于我们");
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted(main));

        // Opening About writes the share image into a subfolder of the app's files directory,
        // along with a `.nomedia` file in the same folder.
        File logo = new File(about.getFilesDir(), "dalmenix/dalmenix_share_img.png");
        assertEquals(logo.getAbsolutePath(), AboutUsActivity.DEFAULT_SHARE_IMG);
        assertTrue(logo.length() > 0);
        // A non-null bitmap proves the written file is a decodable image, not merely a non-empty
        // one.
        assertNotNull(BitmapFactory.decodeFile(logo.getAbsolutePath()));
        assertTrue(new File(about.getFilesDir(), "dalmenix/.nomedia").exists());
        assertTrue(((TextView) about.findViewById(R.id.tv_version_code_content)).getText().toString().startsWith("v"));

        about.findViewById(R.id.rl_share_friends).performClick();
        ShareFriendsDialogFragment share = waitForDialog(about, ShareFriendsDialogFragment.class);
        GridView channels = share.getDialog().findViewById(R.id.gv_share_channle);
        // The last channel in the share grid is the one that copies the link; it is clicked with
        // its index as both position and id.
        int link = channels.getAdapter().getCount() - 1;
        channels.performItemClick(channels.getChildAt(link), link, link);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied invite link identifies the inviter by the demo account's uid.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("/h5/hybrid/about_us/v1/index.html?inviter_id=" + demo.uid));
    }

    @Test
    public void aboutRowsOpenSecurityPrivacyAndAgreementPages() {
        // About is opened directly here, and these page URLs are built from
        // `ContantsConfig.HTTPURL` rather than from the stub backend's address.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class);
        AboutUsActivity about = open(AboutUsActivity.class, start);

        about.findViewById(R.id.rl_security_guarantee).performClick();
        assertEquals(ContantsConfig.HTTPURL + "/h5/hybrid/about_dalmenix/v2/index.html?cm=m360", webUrl(nextStarted(about)));
        about.findViewById(R.id.rl_privcy).performClick();
        assertEquals(ContantsConfig.HTTPURL + "/h5/agreement/index.html?cm=m360", webUrl(nextStarted(about)));
        about.findViewById(R.id.rl_user_agreement_content).performClick();
        Intent agreement = nextStarted(about);
        assertEquals(ContantsConfig.HTTPURL + "/h5/agreement/protocol.html?cm=m360", webUrl(agreement));
        // The agreement page also receives its title through the `TITLE` extra.
        assertEquals(about.getString(R.string.useragreement), agreement.getStringExtra(WebForParameterActivity.TITLE));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void firstLoginGestureSetupCannotBeLeftAndHandsTheLinkToTheRedPacketAdvert() {
        MainNewActivity main = openMineTab();
        // Starts the lock screen in `USERSETTING` mode, carrying the link to hand on once setup is
        // done.
        GHAppUtils.showGestureLockActivityForUserSetting("gh://dict/index");
        GestureLockActivity lock = open(GestureLockActivity.class, nextStarted(main));
        assertEquals(GestureLockActivity.USERSETTING, lock.getTag());
        settle();
        // `onKeyDown` returning true for Back means the key is consumed, so the setup screen
        // cannot be left without a pattern.
        assertTrue(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        draw(lock, 2, 5, 8, 9);
        draw(lock, 2, 5, 8, 9);

        // After the confirming stroke, the lock screen starts `AdvertsActivity` with the carried
        // link as its `url` extra and saves the pattern.
        Intent advert = nextStarted(lock);
        assertEquals(AdvertsActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("gh://dict/index", advert.getStringExtra("url"));
        assertEquals(pattern(2, 5, 8, 9), LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid).lock);
    }

    @Test
    public void safeCenterSwitchOpensTheLockSetup() {
        SafeCenterActivity safe = open(SafeCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCenterActivity.class));
        // No lock exists after `@Before`, so the safe center hides the modify row.
        assertEquals(View.GONE, safe.findViewById(R.id.rl_modify_gens_password).getVisibility());

        tap(safe, "手势密码");

        Intent lock = nextStarted(safe);
        assertEquals(GestureLockActivity.class.getName(), lock.getComponent().getClassName());
        // The mode is passed to the lock screen through the `TAG` string extra.
        assertEquals(GestureLockActivity.OPENLOCK, lock.getStringExtra(GestureLockActivity.TAG));
    }

    @Test
    public void gestureSetupRejectsShortAndMismatchedPatterns() {
        GestureLockActivity lock = open(GestureLockActivity.class, lockIntent(GestureLockActivity.OPENLOCK));
        TextView title = lock.findViewById(R.id.tv_lock_title);

        // Three cells is too short and sets the `lock_limit` title; four cells is accepted
        // elsewhere in this class.
        draw(lock, 1, 2, 3);
        assertEquals(lock.getString(R.string.lock_limit), title.getText().toString());
        // A confirming stroke that differs from the first shows `lock_no_same`; nothing is stored
        // and the screen stays open.
        draw(lock, 1, 2, 3, 6);
        draw(lock, 1, 4, 7, 8);
        assertEquals(lock.getString(R.string.lock_no_same), title.getText().toString());

        assertNull(LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid));
        assertFalse(lock.isFinishing());
    }

    @Test
    public void wrongOldGestureCountsDownAndKeepsTheLock() {
        String uid = LocalUserBean.getIntance().uid;
        // The lock is stored directly in its string form, skipping the setup screen.
        LocalLockBean.getIntance().setLock(uid, pattern(1, 2, 3, 6));
        GestureLockActivity lock = open(GestureLockActivity.class, lockIntent(GestureLockActivity.CLOSELOCK));

        draw(lock, 9, 8, 7, 4);

        // After one wrong stroke, the remaining count shown in the `surplus_lock` title is "5",
        // while the stored lock stays unchanged.
        assertEquals(String.format(lock.getString(R.string.surplus_lock), "5"),
                ((TextView) lock.findViewById(R.id.tv_lock_title)).getText().toString());
        assertEquals(pattern(1, 2, 3, 6), LocalLockBean.getIntance().getLock(uid).lock);
        assertFalse(lock.isFinishing());
    }

    @Test
    public void fundPasswordRowIsHiddenWithoutAFundPassword() {
        // Removing `trade_password` and logging in makes the login report no fund password; the
        // `finally` block puts the old value back because `@Before` does not reset this key.
        Object trade = demo.extra.remove("trade_password");
        try {
            loginAs(DEMO_PHONE, DEMO_PASSWORD);
            assertEquals(View.GONE, openSettings().findViewById(R.id.rl_fund_password).getVisibility());
        } finally {
            demo.extra.put("trade_password", trade);
        }
    }

    @Test
    public void depositoryPasswordWithoutAccountHidesTheRowAndToastsTheServerMessage() {
        ManageDepositoryPasswordActivity manage = open(ManageDepositoryPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageDepositoryPasswordActivity.class));
        // Without `gf_account` the row is `GONE`, yet `performClick` still runs its listener, and
        // the server's refusal is shown as a toast.
        assertEquals(View.GONE, manage.findViewById(R.id.tv_guangfa_password).getVisibility());

        settle();
        manage.findViewById(R.id.tv_guangfa_password).performClick();
        settle();
        assertEquals("尚未开通存管账户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void depositoryMergeNeededShowsTheMergeDialogWhichOpensTheMergePage() {
        demo.extra.put("gf_account", "6228000011112222");
        // Both flags are set before the second login; with `merge_needed`, the click shows the
        // merge dialog instead of a page, and its confirm button opens the merge page.
        demo.extra.put("merge_needed", true);
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ManageDepositoryPasswordActivity manage = open(ManageDepositoryPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageDepositoryPasswordActivity.class));

        manage.findViewById(R.id.tv_guangfa_password).performClick();
        MergeAccountDialogFragment merge = waitForDialog(manage, MergeAccountDialogFragment.class);
        assertEquals("账户合并", ((TextView) merge.getDialog().findViewById(R.id.tv_title)).getText().toString());

        settle();
        merge.getDialog().findViewById(R.id.tv_confirm).performClick();
        Intent page = nextStarted(manage);
        assertEquals(backend.baseUrl() + "/h5/gf/account/merge.html?uid=" + demo.uid, webUrl(page));
    }

    @Test
    public void unlockOfAnUnlockedAccountToastsTheServerMessage() {
        // With an account but no `gf_locked`, the server answers that it is not locked; the result
        // is only a toast, and a null next activity shows that no page started.
        demo.extra.put("gf_account", "6228000011112222");
        SettingActivity settings = openSettings();

        settle();
        tap(settings, "解锁存管账户");
        settle();
        assertEquals("账户未被锁定", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void firstSubscriptionNeedsAtLeastOneChoice() {
        // Opened without the `from` extra, the page treats this as a first subscription, so saving
        // with nothing chosen shows a toast and writes nothing.
        PreferenceActivity preference = open(PreferenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreferenceActivity.class));
        waitForList(preference);

        preference.findViewById(R.id.order_preference).performClick();

        assertEquals(preference.getString(R.string.subscribe_at_least_one_item), ShadowToast.getTextOfLatestToast());
        assertTrue(demo.subscriptions.isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** The stored form of a pattern of cells numbered 1–9 row by row. */
    private static String pattern(int... cells) {
        java.util.List<LockPatternView.Cell> list = new java.util.ArrayList<>();
        for (int c : cells) {
            // Converts cell numbers to row and column; for example, cell 6 gives row (6−1)/3 = 1
            // and column (6−1)%3 = 2.
            list.add(LockPatternView.Cell.of((c - 1) / 3, (c - 1) % 3));
        }
        // The list's `toString` joins each cell's own `toString`; the tests compare this result
        // with what the lock stores.
        return list.toString();
    }

    /** Draws the cells (1–9, row by row) on the lock's pattern view with one finger stroke. */
    private static void draw(GestureLockActivity lock, int... cells) {
        LockPatternView view = lock.findViewById(R.id.lpv_lock);
        // An unlaid view has width 0, which would put every touch at one point; laying it out at
        // 300×300 gives each cell a 100×100 area.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        float cw = view.getWidth() / 3f;
        float ch = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Aims at the cell's centre; for cell 6 with 100-pixel cells, x = 2·100 + 50 = 250 and
            // y = 1·100 + 50 = 150.
            float x = ((cells[i] - 1) % 3) * cw + cw / 2;
            float y = ((cells[i] - 1) / 3) * ch + ch / 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event shares the down time `t`, and event times advance by 10 ms, so the view
            // sees one continuous stroke starting with `ACTION_DOWN`.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == cells.length - 1) {
                // `ACTION_UP` at the last point, 5 ms later, ends the stroke, which is what makes
                // the view hand over the finished pattern.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Running the main looper's queued work lets the activity's response to the pattern (title
        // text, saving, finishing) finish before `draw` returns to the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
