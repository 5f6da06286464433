/*
 * Drives the bank-account opening form: on start it sets the title, builds a 60-second resend
 * countdown and asks the presenter for the user's bank cards. Callbacks from
 * HengFengBankOpenAccountIView then fill in or hide the chosen card, show the phone hint, start or
 * cancel the countdown, and pop a limit dialog. Click handlers and onActivityResult feed the
 * chosen card id and reserved phone into the presenter's SMS-code and open-account requests.
 * bankId and openTelephone are the shared state, and whichever of setDefaultBank or the two result
 * branches ran last decides what is sent.
 */
package com.dalmenix.application.ghactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.HengFengBankOpenAccountIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengBankOpenAccountIView;
import com.dalmenix.application.ghactivitypresenter.HengFengBankOpenAccountPresenter;
import com.dalmenix.application.ghbean.BankManagerBeanApp;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * The Presenter annotation names HengFengBankOpenAccountPresenter for the GHABActivity base; every
 * data request in this class goes through getPresenter().
 */
@Presenter(HengFengBankOpenAccountPresenter.class)
public class HengFengBankOpenAccountActivity extends GHABActivity<HengFengBankOpenAccountIPresenter> implements HengFengBankOpenAccountIView {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_hengfeng_open_account_bank_content)
    TextView tvHengfengOpenAccountBankContent;
    @InjectView(R.id.tv_hengfeng_open_account_sms)
    TextView tvHengfengOpenAccountSms;
    @InjectView(R.id.et_hengfeng_open_account_password_content)
    EditText etHengfengOpenAccountPasswordContent;
    @InjectView(R.id.et_hengfeng_open_account_password_repeat_content)
    EditText etHengfengOpenAccountPasswordRepeatContent;
    @InjectView(R.id.et_hengfeng_open_account_sms_content)
    EditText etHengfengOpenAccountSmsContent;
    @InjectView(R.id.tv_hengfeng_open_account_addbank_content)
    TextView tvHengfengOpenAccountAddbankContent;
    @InjectView(R.id.tv_hengfeng_open_account_sms_des)
    TextView tvHengfengOpenAccountSmsDes;
    @InjectView(R.id.v_hengfeng_open_account_sms)
    View vHengfengOpenAccountSms;
    @InjectView(R.id.tv_hengfeng_open_account_bank_des)
    TextView tvHengfengOpenAccountBankDes;
    /**
     * Null until setDefaultBank or a returned result sets it, and passed unchanged to the
     * presenter either way.
     */
    private String bankId;
    private String openTelephone;
    /**
     * Created in initData, and setVerificationClickable and openAccountSuccess dereference it, so
     * they rely on initData having run first.
     */
    private TimeCount timeCount;
    /**
     * False by default and set only by showAddBank; it picks which screen goAddBank opens.
     */
    private boolean isSupport;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_open_account;
    }

    @Override
    public void setActionbarTitle(Object title, int titleType) {
        super.setActionbarTitle(title, titleType);
        // The cast means callers must pass a String title; any other type throws
        // ClassCastException here.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_account), 0);
        // The timer is built before the bank-card request, so a later callback that starts or
        // cancels it finds it non-null.
        initVerficode();
        getPresenter().getBankCardList();
    }

    private void initVerficode() {
        // The extra 50 ms makes the label start at 60 rather than 59: the first tick sees roughly
        // 60049 ms left, and 60049 / 1000 is 60 in integer division.
        timeCount = new TimeCount(60050, 1000);
    }

    @OnClick(R.id.tv_hengfeng_open_account_bank_content)
    public void goSelectBank() {
        GHGoActivityUtils.goHengFengBankListActivity();
    }

    @OnClick({R.id.tv_hengfeng_open_account_addbank_content, R.id.tv_hengfeng_open_account_bank_des, R.id.iv_hengfeng_open_account_bank, R.id.ll_hengfeng_open_account_bank})
    public void goAddBank() {
        // With support on, this opens the add-card screen; otherwise it falls back to the same
        // bank list that goSelectBank opens.
        if (isSupport) {
            Bundle bundle = new Bundle();
            final BankManagerBeanApp beanApp = new BankManagerBeanApp();
            // Sends a fresh, empty BankManagerBeanApp and partner "pchf", with 0 as the third
            // argument to intentTo.
            bundle.putSerializable("payMethodState", beanApp);
            bundle.putString("partner", "pchf");
            GHHelper.intentTo(AddBankCardActivity.class, bundle, 0);
        } else {
            GHGoActivityUtils.goHengFengBankListActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String banktag;
        String bankDesCard;
        double bankDes;
        // Switches on resultCode, not requestCode, so the two screens are told apart only by their
        // RESULT_OK constants, which Java requires to be distinct in one switch; any other code
        // changes nothing.
        switch (resultCode) {
            // returned after adding a new bank card
            case AddBankCardActivity.RESULT_OK:
                banktag = data.getStringExtra("banktag");
                bankDes = data.getDoubleExtra("bank_des", 0);
                // The labels change only for a non-empty tag, but bankId and openTelephone below
                // are overwritten in every case.
                if (StringUtils.isNotEmpty(banktag)) {
                    tvHengfengOpenAccountBankContent.setVisibility(View.VISIBLE);
                    tvHengfengOpenAccountBankContent.setText(banktag);
                    // The int cast truncates before formatting, so 20000.9 shows as
                    // getMoney(20000), while initBankLimit still gets the full double.
                    bankDesCard = GHHelper.getInstance().getString(R.string.bank_day_limit)
                            + GHStringUtils.getMoney((int) bankDes);
                    tvHengfengOpenAccountBankDes.setText(bankDesCard);
                    getPresenter().initBankLimit(bankDes);
                    // Reverses showAddBank: the card text is shown again and the add-card prompt
                    // is hidden.
                    tvHengfengOpenAccountAddbankContent.setVisibility(View.GONE);
                }
                bankId = data.getStringExtra("bankId");
                openTelephone = data.getStringExtra("add_bank_phone");
                break;

            // returned after selecting a bank card from the list
            case HengFengBankListActivity.RESULT_OK:
                // The list screen returns its values under different extra keys than the add-card
                // screen, and this branch leaves view visibility as it is.
                banktag = data.getStringExtra("bankCards");
                bankDes = data.getDoubleExtra("bankDes", 0);
                bankId = data.getStringExtra("bankCardId");
                openTelephone = data.getStringExtra("select_bank_phone");
                tvHengfengOpenAccountBankContent.setText(banktag);
                getPresenter().initBankLimit(bankDes);
                bankDesCard = GHHelper.getInstance().getString(R.string.bank_day_limit)
                        + GHStringUtils.getMoney((int) bankDes);
                tvHengfengOpenAccountBankDes.setText(bankDesCard);
                break;
        }
    }

    /**
     * Holds the latest dialog so its confirm callback can dismiss it; each showDialog call
     * replaces it.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @OnClick(R.id.tv_hengfeng_open_account_sms)
    public void getVerification(View view) {
        // Sends whatever card id and phone are current, which are still null if no card has been
        // set yet.
        getPresenter().getVerificationCode(bankId, openTelephone);
    }

    @OnClick(R.id.tv_hengfeng_open_account)
    public void hengFengOpenAccount() {
        // The two password fields and the SMS code are trimmed of surrounding whitespace before
        // they reach the presenter.
        getPresenter().openAccount(bankId, etHengfengOpenAccountPasswordContent.getText().toString().trim()
                , etHengfengOpenAccountPasswordRepeatContent.getText().toString().trim()
                , etHengfengOpenAccountSmsContent.getText().toString().trim());
    }


    @Override
    public void setVerificationClickable(boolean bool) {
        // Only true starts the countdown; false does nothing, so the button becomes clickable
        // again only through onFinish.
        if (bool) {
            timeCount.start();
        }
    }

    @Override
    public void setDefaultBank(String bank, String limit, String bankId, String openTelephone) {
        // The limit text is shown exactly as given, unlike the result branches, which build it
        // from bank_day_limit plus a formatted amount.
        tvHengfengOpenAccountBankContent.setText(bank);
        tvHengfengOpenAccountBankDes.setText(limit);
        this.bankId = bankId;
        this.openTelephone = openTelephone;
    }

    @Override
    public void showAddBank(boolean isSupport) {
        // Besides switching to the add-card prompt, this records the flag that goAddBank branches
        // on.
        this.isSupport = isSupport;
        tvHengfengOpenAccountAddbankContent.setVisibility(View.VISIBLE);
        tvHengfengOpenAccountBankContent.setVisibility(View.GONE);
    }

    @Override
    public void showTelephoneDes(String reserved_telephone_customized_des) {
        tvHengfengOpenAccountSmsDes.setVisibility(View.VISIBLE);
        vHengfengOpenAccountSms.setVisibility(View.VISIBLE);
        tvHengfengOpenAccountSmsDes.setText(reserved_telephone_customized_des);
    }

    @Override
    public void openAccountSuccess() {
        // CountDownTimer.cancel does not call onFinish, so the SMS button keeps the grey,
        // unclickable state of its last tick.
        timeCount.cancel();
    }

    @Override
    public void showDialog(double limit, final String bankid, final String openTelephone) {
        // The cancle callback requests an SMS code for the captured card and phone; comfirm only
        // dismisses the dialog through the stored field.
        confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.continue_use),
                GHHelper.getInstance().getString(R.string.update_one)
                , GHHelper.getInstance().getString(R.string.hengfeng_limit)
                , new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void cancle() {
                        getPresenter().smsCode(bankid, openTelephone);
                    }

                    @Override
                    public void comfirm() {
                        confirmCancelDialogFragment.dismiss();
                    }
                });
        FragmentManager fManager = getFManager();
        // A DialogFragment is shown through VdsAgent.showDialogFragment; anything else is shown
        // with its own show call.
        if (!(confirmCancelDialogFragment instanceof DialogFragment)) {
            confirmCancelDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) confirmCancelDialogFragment, fManager, "");
        }
    }

    @Override
    public void getSmsCode(String bankId, String openTelephone) {
        getPresenter().smsCode(bankId, openTelephone);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * A non-static inner class, so its callbacks can reach the activity's SMS button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys the button, disables it and shows whole seconds left: 45300 ms shows
            // as 45 followed by the miao string.
            tvHengfengOpenAccountSms.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH999999));
            tvHengfengOpenAccountSms.setClickable(false);
            tvHengfengOpenAccountSms.setText(millisUntilFinished / 1000 + GHHelper.getInstance().getResources().getString(R.string.miao));
        }

        @Override
        public void onFinish() {
            // Restores the highlight color and clickability, and swaps in the resend label.
            tvHengfengOpenAccountSms.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHF5A623));
            tvHengfengOpenAccountSms.setClickable(true);
            tvHengfengOpenAccountSms.setText(GHHelper.getInstance().getString(R.string.hengfeng_open_account_sms_again));// 重新获得验证码
        }

    }

    @OnClick(R.id.tv_custom_telephone)
    public void telephone() {
        GHAppUtils.telephone(HengFengBankOpenAccountActivity.this);
    }

    @OnClick(R.id.tv_hengfeng_recharge_agreement)
    public void hengFengAgreement() {
        Bundle bundle = new Bundle();
        // The agreement URL is ContantsConfig.HTTPURL with the fixed path appended.
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/savings/agreement/investor_service");
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }
}
