/*
 * Drives a wallet deposit or withdrawal confirmed by an SMS code, using the amount, bank card and
 * direction stored by initPurseStateBean. getPurseSmsCode sends the amount and card to savePurse
 * or movePurse without a code, places a TalkingDataAppCpa order for deposits, and then runs a
 * 60-second countdown on the button text. payPurseSmsCode sends the same request with the code; on
 * success it stores the result, shows success, logs click events and calls
 * myFragmentDismiss(true). HTTP errors with a code other than 410 lead to
 * myFragmentDismiss(false).
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import dalmenix.com.application.ghapibean.PayPurseBean;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghfragmentipresenter.PurseRecordIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class PurseRecordPresenter extends GHPresenter<SecurityCodeIView> implements PurseRecordIPresenter{

    /**
     * Set by initPurseStateBean. While it is null, getPurseSmsCode sends nothing but still runs
     * the countdown, and payPurseSmsCode does nothing.
     */
    private PurseStateBean purseStateBean;

    /**
     * Order id created when a deposit code request succeeds, and reused in onOrderPaySucc when
     * that deposit is paid.
     */
    private String localOrderId;

    @Override
    public void initPurseStateBean(PurseStateBean purseStateBean) {
        this.purseStateBean = purseStateBean;
    }

    @Override
    @Background
    public void getPurseSmsCode() {
        try {
            if (purseStateBean!=null) {
                PayPurseBean apiBean;
                HashMap<String, String> map = new HashMap<>();
                map.put("amount",""+purseStateBean.money);
                map.put("bankcard_id",purseStateBean.bankCard.bankcardId);
                // isSave picks the endpoint: savePurse for a deposit, movePurse otherwise.
                if (purseStateBean.isSave) {
                    apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().savePurse(map);
                }else{
                    apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().movePurse(map);
                }
                getView().showContent();
                if (apiBean != null&&apiBean.success){
                    if (purseStateBean.isSave) {
                        // The id joins the user id and the current milliseconds; for example, uid
                        // u7 at 123456 gives "u7:123456".
                        localOrderId = LocalUserBean.getIntance().uid + ":" + System.currentTimeMillis();
                        Order order = Order.createOrder(localOrderId, 0, "CNY");
                        order.addItem("wallet", "wallet", 0, 1);
                        TalkingDataAppCpa.onPlaceOrder(LocalUserBean.getIntance().uid, order);
                    }
                }else{
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
            }
            // The countdown blocks this background thread for about 60 seconds; the button stays
            // unclickable until it ends and its text is reset.
            getView().showCodeAnimation();
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        } catch (Exception e) {
            // Any failure dismisses with false, and the exception is then rethrown.
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    @Override
    @Background
    public void payPurseSmsCode(String code) {
        // An empty code, null or "", only shows a prompt and sends no request.
        if (StringUtils.isEmpty(code)){
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
        }else {
            long time = System.currentTimeMillis();
            if (purseStateBean != null) {
                try {
                    getView().closeCodeAnimation();
                    // The start time is taken again just before the request, so the finally block
                    // measures the request itself.
                    time = System.currentTimeMillis();
                    PayPurseBean apiBean;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("amount", "" + purseStateBean.money);
                    map.put("bankcard_id", purseStateBean.bankCard.bankcardId);
                    map.put("sms_code",code);
                    if (purseStateBean.isSave) {
                        apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().savePurse(map);
                    } else {
                        apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().movePurse(map);
                    }
                    if (apiBean != null && apiBean.success) {
                        purseStateBean.setPayPurse(apiBean.data);
                        getView().success();
                        if (purseStateBean.isSave) {
                            GHAppUtils.UmengoOnClickEvent("deposit_wallet");
                            TalkingDataAppCpa.onOrderPaySucc(LocalUserBean.getIntance().uid, localOrderId, 0, "CNY", "");
                        }else{
                            GHAppUtils.UmengoOnClickEvent("withdraw_wallet");
                        }
                        // The success state stays up for one second before
                        // myFragmentDismiss(true).
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        getView().myFragmentDismiss(true);
                    }
                } finally {
                    // Keeps at least one second between the request start and showing the code
                    // animation again: a 300 ms request sleeps another 700 ms, while a 1500 ms one
                    // shows it at once. This runs on success, failure and exceptions alike.
                    if (System.currentTimeMillis() - time < 1000) {
                        try {
                            Thread.sleep(1000 - (System.currentTimeMillis() - time));
                            getView().showCodeAnimation();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        getView().showCodeAnimation();
                    }
                }
            }
        }
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        // Code 410 leaves the view open; other codes dismiss it only while isCallBack() returns
        // true.
        if (ghError.getResponse().code()!=410&&isCallBack()){
            getView().myFragmentDismiss(false);
        }
    }

    private void changeVerificationText() {
        // Counts 60 down to 1. Each step sleeps one second and then shows the formatted text, so
        // 60 appears after one second and 1 after sixty.
        int i = 60;
        while (i > 0) {
            try {
                Thread.sleep(1000);
                final String showText = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), Integer.valueOf(i));
                // Stops early once isCallBack() is false, and also on interruption.
                if (isCallBack()) {
                    getView().setVerificationText(showText);
                } else {
                    break;
                }
                i--;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
