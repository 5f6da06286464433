/*
 * Drives an account-opening screen: it loads the user's bank cards, checks the chosen card's daily
 * limit before an SMS code is requested, requests that code, then submits the opening form.
 * getBankCardList or initBankLimit fills limit, and getVerificationCode reads it to choose between
 * the view's warning dialog and its direct SMS path. smsCode stores the order_code from a
 * successful SMS response, and openAccount will not submit until that code is set. On success,
 * openAccount posts a success event, marks the cached local user as having a balance account,
 * opens the success screen and finishes the current one.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.HengFengBankOpenAccountIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengBankOpenAccountIView;
import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.HengfengOpenAccountSmsApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.HengFengOpenAccountSuccessEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class HengFengBankOpenAccountPresenter extends GHPresenter<HengFengBankOpenAccountIView> implements HengFengBankOpenAccountIPresenter {
    ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Order code returned by a successful smsCode call; openAccount sends it with the form, and
     * stops with a toast while it is still null or empty.
     */
    private String order_code;
    /**
     * Daily amount limit of the selected card, set by getBankCardList or initBankLimit; it stays 0
     * until one of them runs, and getVerificationCode treats 0 like a large limit.
     */
    private double limit;
    /**
     * Created lazily by showDialog and kept here, so closeDialog dismisses the same instance.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getBankCardList() {
        // The finally block dismisses the loading dialog even when the request throws or returns
        // no data.
        try {
            showDialog();
            HashMap<String, String> body = new HashMap<String, String>();
            body.put("include_auditing", "1");
            body.put("partner", "pchf");
            BankCardApiBean bankCardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankCardList(body);
            // Only the first supported card is used for the limit and for the default bank shown.
            if (bankCardApiBean != null && bankCardApiBean.data != null) {
                if (bankCardApiBean.data.list_supported != null && bankCardApiBean.data.list_supported.size() > 0) {
                    limit = bankCardApiBean.data.list_supported.get(0).amount_limit;
                    // The limit is cast to int before getMoney formats it, so a value of 49999.9
                    // is formatted from 49999.
                    String bankDayLimit = GHHelper.getInstance().getString(R.string.bank_day_limit) + GHStringUtils.getMoney((int) bankCardApiBean.data.list_supported.get(0).amount_limit);
                    // The label is the bank name plus the last four characters of the card number,
                    // e.g. a number ending 6789 gives "name(6789)"; the card number needs at least
                    // four characters or substring throws.
                    getView().setDefaultBank(bankCardApiBean.data.list_supported.get(0).bank.name + "(" + bankCardApiBean.data.list_supported.get(0).card_number.substring(bankCardApiBean.data.list_supported.get(0).card_number.length() - 4) + ")", bankDayLimit, bankCardApiBean.data.list_supported.get(0).uid, bankCardApiBean.data.list_supported.get(0).mobile_phone);
                } else {
                    // With no supported card, showAddBank gets false when unsupported cards exist,
                    // and true when the user has no cards at all.
                    if (bankCardApiBean.data.list_unsupported != null && bankCardApiBean.data.list_unsupported.size() > 0) {
                        getView().showAddBank(false);
                    } else {
                        getView().showAddBank(true);
                    }
                }
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void getVerificationCode(String bankId, String phone) {
        // The empty-id check runs before any limit check, so an empty bank id always ends with a
        // toast.
        if (StringUtils.isEmpty(bankId)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_choose_a_bank));
            return;
        }
        // A negative limit ends the call with no feedback.
        if (limit < 0) {
            return;
        }
        //不够额度
        if (limit > 0 && limit < 50000) {
            getView().showDialog(limit, bankId, phone);
        } else {
            getView().getSmsCode(bankId, phone);
        }
    }


    @Override
    @Background
    public void smsCode(String bankId, String phone) {

        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("bankcard_id", bankId);
        // The control is re-enabled before the request runs, whatever its outcome.
        getView().setVerificationClickable(true);
        HengfengOpenAccountSmsApiBean hengfengOpenAccountSmsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAccountOpenSmsCode(bodyMap);
        // order_code is replaced only on success, so a failed request keeps any earlier code;
        // showTelephoneDes runs in both cases.
        if (hengfengOpenAccountSmsApiBean != null && hengfengOpenAccountSmsApiBean.success) {
            order_code = hengfengOpenAccountSmsApiBean.data.order_code;
        }
        getView().showTelephoneDes(phoneSmsDes(phone));
    }

    @Override
    @Background
    public void openAccount(String bankId, String password, String repeat_password, String verificationCode) {

        // Checks run in order, and the first one that fails shows its toast and returns. Both
        // password fields pass wrongTradePassword before they are compared, and a mismatch reuses
        // the repeat-password message.
        if (StringUtils.isEmpty(bankId)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_choose_a_bank));
            return;
        }
        if (GHStringUtils.wrongTradePassword(password)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_setpsd_des));
            return;
        }
        if (GHStringUtils.wrongTradePassword(repeat_password)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_resetpsd_des));
            return;
        }
        if (!password.equals(repeat_password)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_resetpsd_des));
            return;
        }
        // The SMS code is checked with the same wrongTradePassword rule as the passwords.
        if (GHStringUtils.wrongTradePassword(verificationCode)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_sms_des));
            return;
        }
        // order_code is filled only by smsCode, so the code has to be requested before a submit
        // can pass.
        if (StringUtils.isEmpty(order_code)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.hengfeng_account_sms_first));
            return;
        }
        // The check sits after validation, so only a submit that passed every check is throttled.
        if (GHAppUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("bankcard_id", bankId);
        bodyMap.put("password", password);
        bodyMap.put("confirmed_password", repeat_password);
        bodyMap.put("sms_code", verificationCode);
        bodyMap.put("order_code", order_code);
        SuccessBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getOpenAccount(bodyMap);
        // On success the view is told first; then the event with success=true is posted, the
        // cached user flag is set and persisted with commit, and the success screen opens before
        // this one finishes. A null or failed response does nothing here.
        if (bean != null && bean.success) {
            getView().openAccountSuccess();
            HengFengOpenAccountSuccessEvent hengFengOpenAccountSuccessEvent = new HengFengOpenAccountSuccessEvent();
            hengFengOpenAccountSuccessEvent.success = true;
            GHHelper.eventPost(hengFengOpenAccountSuccessEvent);
            LocalUserBean.getIntance().has_balance_account = true;
            LocalUserBean.getIntance().commit();
            GHGoActivityUtils.goHengFengBankAccountSuccessActivity();
            getView().activityFinish();
        }

    }

    @Override
    public void initBankLimit(double limit) {
        // Lets the caller supply the limit directly instead of loading it through getBankCardList.
        this.limit = limit;
    }

    /**
     * 短信通知文字变化
     */
    private String phoneSmsDes(String phone) {
        // Masks the middle digits: "12345678901" becomes "123****8901". phone needs at least 11
        // characters or substring throws.
        String forwardPhone = phone.substring(0, 3);
        String backgroundPhone = phone.substring(7, 11);
        String newPhone = forwardPhone + "****" + backgroundPhone;
        return String.format(GHHelper.getInstance().getResources().getString(R.string.hengfeng_open_account_phone_des), newPhone);
    }

    private void showDialog() {
        // Created once and reused, so repeated loads do not stack new fragments in the field.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fManager = getFManager();
        // A DialogFragment instance takes the else branch, which shows it through
        // VdsAgent.showDialogFragment with the same manager and an empty tag.
        if (!(loadingDialogFragment instanceof DialogFragment)) {
            loadingDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
        }
    }

    private void closeDialog() {
        // The null check covers a call made before showDialog has created the fragment.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
