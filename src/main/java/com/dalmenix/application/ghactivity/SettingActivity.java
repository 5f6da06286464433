/*
 * A settings screen for the signed-in user. initData fills the title and sets the message switch
 * from a stored flag. It hides the fund-password row when no password is set and starts a
 * background request for an account-unlock address. onResume resyncs the gesture-lock switch with
 * the lock stored for the current uid each time the screen comes back to the front. Most handlers
 * open other activities. The switch handlers either write the message flag or open the
 * gesture-lock screen. The background request leaves either accountUrl or message set, and
 * go2unlockAccount reads them later.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghapibean.UnlockAccountBean;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SettingActivity extends GHABActivity implements RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack {
    /**
     * The stored value is true when messages are turned off, so the switch always shows the
     * inverse of it.
     */
    public static final String MSG_FLAG = "msg_flag";
    /**
     * These fields are package-private because the generated injector assigns them directly.
     */
    SwitchCompat switchCompat;
    SwitchCompat switchMsg;
    RelativeLayout rl_modify_gens_password;
    TextView tvTitle;
    View vDrawLock;
    TextView tvPhone;
    RelativeLayout rlTransactionPassword;
    RelativeLayout rlFundPassword;
    RelativeLayout rlUnlockAccount;
    View vTransactionPassword;


    /**
     * Created on the first showDialog and reused after that, so the same fragment instance is
     * shown again on each call.
     */
    private RiskEvaluationDialogFragment riskEvaluationDialogFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(R.string.setting);
        // Example: a stored value of true gives an unchecked switch. A missing key reads as false
        // and gives a checked switch.
        boolean msgFlag = GHApplication.SP.getBoolean(MSG_FLAG);
        switchMsg.setChecked(!msgFlag);
        // Nothing on this screen makes the row visible again, so it stays hidden until the
        // activity is recreated.
        if (!LocalUserBean.getIntance().set_password) {
            rlFundPassword.setVisibility(View.GONE);
        }
        // The request starts at screen start so that accountUrl is likely filled before the unlock
        // row is tapped.
        getClearUrl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void comfirm() {
    }

    @Override
    public void cancle() {

    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void left(View view) {
        activityFinish();
    }

    public void modifyPassword(View view) {
        GHAppUtils.UmengoOnClickEvent("click_reset_password");
        intent2Activity(ModifyPasswordActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a phone change made on another screen shows up when the user
        // comes back.
        tvPhone.setText(LocalUserBean.getIntance().screen_name);
        // Marking the switch unclickable lets tvDrawLock ignore the setChecked calls below. The
        // flag is restored at the end of this method.
        switchCompat.setClickable(false);
        // A null lock means no gesture password exists for this uid. In that case, the modify row
        // and its divider are hidden and the switch shows off.
        if (LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid) == null) {
            rl_modify_gens_password.setVisibility(View.GONE);
            vDrawLock.setVisibility(View.GONE);
            switchCompat.setChecked(false);
        } else {
            vDrawLock.setVisibility(View.VISIBLE);
            rl_modify_gens_password.setVisibility(View.VISIBLE);
            switchCompat.setChecked(true);
        }
        switchCompat.setClickable(true);
    }

    public void modifyPhone(View view) {
        // Only users with a verified identity may change their phone number. Everyone else gets
        // the explanatory dialog instead.
        if (LocalUserBean.getIntance().hasIdentity)
            intent2Activity(ModifyPhoneActivity.class);
        else {
            showDialog();
        }
    }

    public void incomeHistory(View view) {
        String url = "https://www.wealth-app.example/api/v2/jijindou/redirect?jjd_url=https%3A%2F%2Fwww.jijindou.com%2Fmobile%2Fassets%2Fclearance.html%3Fchannel%3Dwealthapp";

        GHAppUtils.urlGoActivity(url, false);
    }

    public void trustHistory(View view) {
        String url = "https://www.wealth-app.example/api/v2/jijindou/redirect?jjd_url=https%3A%2F%2Fwww.jijindou.com%2Fmmobile%2Ftransfer%2Findex.html&require_login=1";
        GHAppUtils.urlGoActivity(url, false);
    }

    public void showDialog() {
        // Passing this registers the activity as the dialog's callback, so its buttons reach
        // comfirm and cancle.
        if (riskEvaluationDialogFragment == null)
            riskEvaluationDialogFragment = RiskEvaluationDialogFragment.newInstance("", GHHelper.getInstance().getString(R.string.i_know), GHHelper.getInstance().getString(R.string.modify_phone_dialog_prompt), GHHelper.getInstance().getString(R.string.modify_phone_dialog_content), "", this);
        riskEvaluationDialogFragment.show(getFManager(), "");
    }

    public void helpFeedback(View view) {
        intent2Activity(HelpAndFeedbackActivity.class);
    }

    public void aboutUs(View view) {
        intent2Activity(AboutUsActivity.class);
    }

    public void tvDrawLock(CompoundButton button, boolean isChecked) {
        // The analytics event and the log line run before the guard, so they also record the
        // programmatic changes made in onResume.
        GHAppUtils.UmengoOnClickEvent("click_set_gesture_password");
        L.i("OnCheckedChanged");
        // Ignore check changes made programmatically in onResume
        if (!switchCompat.isClickable())
            return;
        // The choice depends on the stored lock, not on isChecked. Example: with no lock stored,
        // the tag is openLock. If the user then backs out of the gesture screen, onResume finds
        // still no lock and turns the switch off again.
        LocalLockBean.LockBean bean = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
        Bundle bundle = new Bundle();
        if (bean == null) {
            bundle.putString("tag", "openLock");
        } else {
            bundle.putString("tag", "closeLock");
        }
        intent2Activity(GestureLockActivity.class, bundle);
    }

    public void tvMsgLock(CompoundButton button, boolean isChecked) {
        // The flag is stored inverted: checked writes false, meaning messages are on.
        GHApplication.SP.setBoolean(MSG_FLAG, !isChecked);
        // switchPush applies the new flag at once, stopping or resuming push.
        GHApplication.switchPush();
    }

    public void tvModifyDrawLock(View view) {
        Bundle bundle = new Bundle();
        // This asks the gesture screen to change the existing lock rather than open or close one.
        bundle.putString("tag", "lockModify");
        intent2Activity(GestureLockActivity.class, bundle);
    }

    public void go2ManageTransactionPassword() {
        intent2Activity(ManageDepositoryPasswordActivity.class);
    }

    public void go2unlockAccount() {
        // The two checks are independent. When both values are set, the address is opened and the
        // message is shown too.
        if (!TextUtils.isEmpty(accountUrl)) {
            GHAppUtils.urlGoActivity(accountUrl, false);
        }
        // message is set only after a failed request and is never cleared. From then on, taps show
        // the toast and never retry. While both values are still null, a tap only starts another
        // request.
        if (!TextUtils.isEmpty(message)) {
            GHToast.show(message);
        } else {
            getClearUrl();
        }
    }

    public void go2ManageFundPassword() {
        intent2Activity(ManageFundPasswordActivity.class);
    }

    public void go2SetPreference(){
        Bundle bundle = new Bundle();
        // The from extra tells PreferenceActivity that it was opened from settings.
        bundle.putString("from","setting");
        intent2Activity(PreferenceActivity.class,bundle);
    }

    public void tvLogout(View view) {
        GHAppUtils.UmengoOnClickEvent("click_logout");
        // Logging out is left entirely to logoutRequest; this screen does not finish itself here.
        GHAppUtils.logoutRequest();
    }

    /**
     * Written on the HTTP executor thread in getClearUrl and read on the main thread in
     * go2unlockAccount.
     */
    private String accountUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected right after super.onCreate. Code that runs before this line would see
        // null fields.
        ButterKnife.inject(this);
    }

    private void getClearUrl() {
        // The request runs on the shared HTTP executor. The runnable touches only fields, never
        // views.
        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {

            @Override
            public void run() {
                try {

                    UnlockAccountBean bean = GHHttpHepler.getInstance()
                            .getHttpIServiceForLogin().getUnlockAccountUrl();
                    // A null bean or a null data object leaves accountUrl as it was. The next tap
                    // then triggers another fetch.
                    if (bean != null) {
                        if (bean.data != null) {
                            accountUrl = bean.data.url;
                        }
                    }
                } catch (GHError e) {

                    // A GHError may carry a parsed response body, and toastMessage takes the
                    // server's message from it.
                    toastMessage(e);
                } catch (Exception e) {
                    // Any other failure is only printed, so accountUrl and message both stay
                    // unset.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This holds the server's error message from the last failed unlock request. go2unlockAccount
     * shows it in a toast.
     */
    private String message;

    /**
     * Despite its name, this method shows nothing. It only stores the message for
     * go2unlockAccount, and it runs on the executor thread.
     */
    private void toastMessage(GHError e) {
        try {

            // If the body is not an UnlockAccountBean, the cast throws and is caught below, and
            // message stays unset.
            UnlockAccountBean bean = (UnlockAccountBean) e.getBody();
            if (bean != null) {
                message = bean.message;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
