/*
 * Runs the SMS verification step of binding a bank card to the purse. bindingBank() sends the card
 * id with a null sms_code, then locks the resend button and counts down 60 seconds before
 * restoring it. bindingBank(code) sends the entered code; on success it updates the card, shows
 * success, waits one second and dismisses with true. initBankCardBeanApp must run first: without a
 * card, bindingBank() skips the request but still counts down, and bindingBank(code) does nothing.
 * HTTP errors other than 410 dismiss with false while isCallBack() returns true.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.BankForCreate;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghfragmentipresenter.PurseBankSCIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PurseBankSCPresenter extends GHPresenter<SecurityCodeIView> implements PurseBankSCIPresenter {
    private BankCardBeanApp bankCardBeanApp;

    /**
     * Runs on the calling thread and sleeps one second before each update, so it blocks for up to
     * 60 seconds. The text shows 60 after the first second and 1 after the sixtieth. It stops
     * early if isCallBack() turns false or the thread is interrupted.
     */
    private void changeVerificationText() {
        for (int i = 60; i > 0; i--) {
            try {
                Thread.sleep(1000);
                String showText = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), i);
                if (isCallBack()) {
                    getView().setVerificationText(showText);
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void initBankCardBeanApp(BankCardBeanApp bankCardBeanApp) {
        this.bankCardBeanApp = bankCardBeanApp;
    }

    @Background
    @Override
    public void bindingBank() {
        try {
            if (bankCardBeanApp != null) {
                HashMap<String, String> bodyMap = new HashMap<>();
                // This first request carries no code; the code is sent later through
                // bindingBank(String).
                bodyMap.put("sms_code", null);
                BankForCreate bankCardBean = GHHttpHepler
                        .getInstance()
                        .getHttpIServiceForLogin()
                        .bindPurseBank(bankCardBeanApp.bankcardId, bodyMap);
                // The content is shown whether the request succeeded or not; only the card update
                // depends on success.
                getView().showContent();
                if (bankCardBean != null && bankCardBean.success == true) {
                    bankCardBeanApp.setBankCard(bankCardBean.data);
                } else {
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
            }
            // The button stays unclickable for the whole countdown and is restored with the
            // default text afterwards, even if the countdown stopped early.
            getView().showCodeAnimation();
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        } catch (Exception e) {
            // On any exception the fragment is dismissed with false, then the exception is
            // rethrown to the caller.
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    @Background
    @Override
    public void bindingBank(String code) {
        // isEmpty covers both null and "", so no request is sent without a code.
        if (StringUtils.isEmpty(code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
        } else {
            // Set here as well as below, so the finally block has a value even on a path that
            // skips the inner assignment.
            long start = System.currentTimeMillis();
            if (bankCardBeanApp != null) {
                try {
                    // The code animation stops while the request runs and is shown again in the
                    // finally block.
                    getView().closeCodeAnimation();
                    // The timer restarts after the animation stops, so only the request time
                    // counts toward the one-second minimum.
                    start = System.currentTimeMillis();
                    Map<String, String> bodyMap = new HashMap<>();
                    bodyMap.put("sms_code", code);
                    BankForCreate bankCardBean = GHHttpHepler
                            .getInstance()
                            .getHttpIServiceForLogin()
                            .bindPurseBank(bankCardBeanApp.bankcardId, bodyMap);
                    getView().showContent();
                    if (bankCardBean != null && bankCardBean.success == true) {
                        bankCardBeanApp.setBankCard(bankCardBean.data);
                        getView().success();
                        try {
                            // The success state stays on screen for one second before the fragment
                            // is dismissed with true.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        getView().myFragmentDismiss(true);
                    } else {
                        GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                    }
                } finally {
                    // keep the loading animation visible for at least one second
                    if ((System.currentTimeMillis() - start) < 1000) {
                        // If the request took 300 ms, the remaining sleep is 1000 - 300 = 700 ms
                        // before the animation shows again. At 1000 ms or more it shows at once.
                        // This runs on every path, exceptions included.
                        try {
                            Thread.sleep(1000- (System.currentTimeMillis() - start));
                            getView().showCodeAnimation();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }else{
                        getView().showCodeAnimation();
                    }

                }
            }
        }
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        // A 410 response leaves the fragment open; any other status dismisses it with false, but
        // only while isCallBack() returns true.
        if (ghError.getResponse().code() != 410) {
            if (isCallBack()) {
                getView().myFragmentDismiss(false);
            }
        }
    }


}
