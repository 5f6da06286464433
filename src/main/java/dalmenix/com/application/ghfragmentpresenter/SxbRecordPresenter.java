/*
 * Runs the SMS-code flow for an sxb product in two background steps that share productBeanApp,
 * which initSxbStateBean must set first. getSxbSmsCode creates the order unless the product is a
 * move, records its placement with TalkingData under a locally built id, and runs a 60-second
 * resend countdown. paySxbSmsCode then pays that order with the entered code and reports payment
 * under the same tracking id. HTTP errors other than status 410 dismiss the dialog, and the
 * countdown and animation timing use Thread.sleep, so each call blocks its thread.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import dalmenix.com.application.ghapibean.PayOrderBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghfragmentipresenter.SxbRecordIPresenter;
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

public class SxbRecordPresenter extends GHPresenter<SecurityCodeIView> implements SxbRecordIPresenter {


    /**
     * The product in progress. getSxbSmsCode copies the created order into it, and paySxbSmsCode
     * reads orderId and stashed_payment_id back from it.
     */
    private ProductBeanApp productBeanApp;

    @Override
    public void initSxbStateBean(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    /****************
     * 保存订单
     ***************/
    @Override
    @Background
    public void getSxbSmsCode() {
        try {
            if (null != productBeanApp) {

                Map<String, String> bodyMap = new HashMap<String, String>();
                // money is joined to an empty string to make text, and pocket_deduction_amount is
                // fixed at "0" here.
                bodyMap.put("amount", productBeanApp.money + "");
                bodyMap.put("bankcard_id", productBeanApp.bankCard.bankcardId);
                bodyMap.put("product_id", productBeanApp.tag);
                bodyMap.put("pocket_deduction_amount", "0");

                // For a move, no order is created, yet the countdown below still runs.
                if (!productBeanApp.ismove) {
                    PayOrderBean payOrderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(productBeanApp.partner, bodyMap);
                    getView().showContent();
                    if (null != payOrderBean && payOrderBean.success) {
                        if (!productBeanApp.ismove) {
                            productBeanApp.setSavingOrderBean(payOrderBean.data);
                            // The tracking id is the user uid, a colon and the current
                            // milliseconds. It is kept in a field so paySxbSmsCode can report
                            // payment under the same id.
                            localOrderId = LocalUserBean.getIntance().uid + ":" + System.currentTimeMillis();
                            Order order = Order.createOrder(localOrderId, 0, "CNY");
                            order.addItem("wallet", "wallet", 0, 1);
                            TalkingDataAppCpa.onPlaceOrder(LocalUserBean.getIntance().uid, order);
                        }
                    } else {
                        GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                    }
                }
            }

            //开始倒计时
            getView().showCodeAnimation();
            // The button stays disabled until the countdown returns, after about 60 seconds or
            // earlier if isCallBack() turns false.
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        } catch (Exception e) {
            // Any failure dismisses the dialog with false and rethrows the exception.
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    /**
     * Set only when getSxbSmsCode creates an order; paySxbSmsCode uses it as the tracking id for
     * the payment event.
     */
    private String localOrderId;

    /***************
     * 确认支付
     ***************/
    @Override
    @Background
    public void paySxbSmsCode(String smc) {
        // An empty code only shows a toast, and nothing is sent.
        if (StringUtils.isEmpty(smc)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
        } else {
            long start = System.currentTimeMillis();
            if (null != productBeanApp) {
                try {
                    getView().closeCodeAnimation();

                    // start is taken again after the animation is closed, so the padding in
                    // finally counts from the request.
                    start = System.currentTimeMillis();
                    Map<String, String> bodyMap = new HashMap<String, String>();
                    bodyMap.put("sms_code", smc);
                    bodyMap.put("stashed_payment_id", productBeanApp.stashed_payment_id);
                    // Stays null for a move, so the success branch below is skipped and only the
                    // animation comes back.
                    PayOrderBean payOrderBean = null;
                    if (!productBeanApp.ismove){
                        payOrderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().payOrder(productBeanApp.partner, productBeanApp.orderId, bodyMap);
                    }

                    if (null != payOrderBean && payOrderBean.success) {
                        productBeanApp.setSavingOrderBean(payOrderBean.data);
                        // On success the mark is shown and the screen pauses one second before the
                        // dialog is dismissed with true and the HTTP cache is cleared. There is no
                        // navigation here.
                        getView().success();
                        if (!productBeanApp.ismove){
                            TalkingDataAppCpa.onOrderPaySucc(LocalUserBean.getIntance().uid, localOrderId, 0, "CNY", "");
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        getView().myFragmentDismiss(true);
                        GHHttpHepler.getInstance().clearCache();
                    }
                } finally {
                    //保证动画的最少显示时间为1000ms
                    if (System.currentTimeMillis() - start < 1000) {
                        // The time since start is padded to at least 1000 ms before the animation
                        // reappears: a 250 ms request sleeps 750 ms. This also runs when an
                        // exception propagates.
                        try {
                            Thread.sleep(1000 - (System.currentTimeMillis() - start));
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

    /**
     * Counts down from 60 to 1, updating the text once per second. It stops early when
     * isCallBack() returns false or the thread is interrupted.
     */
    private void changeVerificationText() {
        int smcLate = 60;
        while (smcLate > 0) {
            try {
                Thread.sleep(1000);
                String text = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), smcLate);
                if (!isCallBack()) {
                    break;
                }
                getView().setVerificationText(text);
                smcLate--;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);

        // After the base handling, every HTTP error except status 410 dismisses the dialog with
        // false, and only while isCallBack() is true.
        if (error.getResponse().code() != 410 && isCallBack()) {
            getView().myFragmentDismiss(false);
        }

    }
}
