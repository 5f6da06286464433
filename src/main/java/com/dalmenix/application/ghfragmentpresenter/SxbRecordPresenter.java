/*
 * Runs an SMS-verified payment dialog for a product purchase, driven by the ProductBeanApp that
 * initSxbStateBean must store first. getSxbSmsCode creates an order from that bean unless ismove
 * is set and saves the returned order data on it. It then runs a 60-second countdown before the
 * code button is enabled again. paySxbSmsCode sends the entered code with the bean's stashed
 * payment id and order id. On success it shows the success state, dismisses the dialog with true
 * and clears the HTTP cache. The error callbacks dismiss the dialog with false.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.SxbRecordIPresenter;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class SxbRecordPresenter extends GHPresenter<SecurityCodeIView> implements SxbRecordIPresenter {

    private ProductBeanApp productBeanApp;

    @Override
    public void initSxbStateBean(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    /**
     * Blocks the calling thread for up to 60 seconds and updates the button text once a second
     * with the seconds left (60, 59, down to 1). It stops early if the view is detached
     * (isCallBack false) or the sleep is interrupted. The trailing break is reached only after an
     * interruption.
     */
    private void changeVerificationText() {
        for (int i = 60; i > 0; i--) {
            try {
                Thread.sleep(1000);
                String timeString = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), i);
                if (isCallBack()) {
                    getView().setVerificationText(timeString);
                    continue;
                }
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            break;
        }
    }

    @Background
    @Override
    public void getSxbSmsCode() {

        // Creating an order needs a bank card id. Without one, only an error toast is shown, but
        // the countdown below still runs.
        if (this.productBeanApp != null
                && this.productBeanApp.bankCard != null && this.productBeanApp.bankCard.bankcardId != null) {
            // 生成订单
            HashMap<String, String> query = new HashMap<>();
            query.put("amount", productBeanApp.money + "");
            query.put("bankcard_id", productBeanApp.bankCard.bankcardId);
            query.put("product_id", productBeanApp.tag);
            query.put("pocket_deduction_amount", "0");
            query.put("vendor", productBeanApp.partner);

            if (productBeanApp.myCouponBeanApp != null && StringUtils.isNotEmpty(productBeanApp.myCouponBeanApp.coupon_id)) {
                query.put("coupon_id", productBeanApp.myCouponBeanApp.coupon_id);
            }
            // When ismove is set, no order is created here and nothing is stored on the bean.
            if (!this.productBeanApp.ismove) {
                PayOrderBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(query);
                getView().showContent();
                if (response != null && response.success) {
                /*
                * 发验证码后保存订单信息
                * */
                    if (!this.productBeanApp.ismove) {
                        productBeanApp.setSavingOrderBean(response.data);
                    }
                } else {
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
            }
        } else {
            GHToast.show(String.format(GHHelper.getInstance().getString(R.string.error_info), "银行卡信息有误"));
        }
        // The countdown runs on this background thread in every branch, so the method returns only
        // after the code button is clickable again.
        getView().showCodeAnimation();
        getView().setVerificationClickable(false);
        changeVerificationText();
        getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
        getView().setVerificationClickable(true);
    }

    @Background
    @Override
    public void paySxbSmsCode(String smsCode) {
        if (StringUtils.isEmpty(smsCode)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            return;
        }
        // postTime marks the start of the request. The finally block uses it to keep the code
        // animation hidden for at least one second.
        long postTime = System.currentTimeMillis();
        if (productBeanApp != null) {
            try {
                getView().closeCodeAnimation();
                postTime = System.currentTimeMillis();

                PayOrderBean responseOrder = null;
                HashMap<String, String> query = new HashMap();
                query.put("sms_code", smsCode);
                query.put("stashed_payment_id", productBeanApp.stashed_payment_id);
                query.put("vendor", productBeanApp.partner);
                // With ismove set, no pay request is sent, responseOrder stays null and only the
                // timing in the finally block runs.
                if (!productBeanApp.ismove) {
                    responseOrder = GHHttpHepler.getInstance().getHttpIServiceForLogin().payOrder(productBeanApp.orderId, query);
                }
                if (responseOrder != null && responseOrder.success) {
                    productBeanApp.setSavingOrderBean(responseOrder.data);
                    getView().success();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The one-second pause lets the success state show before the dialog is
                    // dismissed with true.
                    getView().myFragmentDismiss(true);
                    GHHttpHepler.getInstance().clearCache();
                }

            } finally {
                // For example, if the request ends after 300 ms, the thread sleeps another 700 ms
                // before showing the code animation again. At 1000 ms or more it is shown at once.
                if (System.currentTimeMillis() - postTime < 1000) {
                    try {
                        Thread.sleep(1000 - (System.currentTimeMillis() - postTime));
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

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        // A 410 status keeps the dialog open. Any other HTTP error dismisses it with false, but
        // only while the view is still attached.
        if (error.getResponse().code() != 410) {
            if (isCallBack()) {
                getView().myFragmentDismiss(false);
            }
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // Unlike errorHttp, this dismisses the dialog without checking isCallBack.
        getView().myFragmentDismiss(false);
    }

    @Override
    public void errorUnexpected() {
        super.errorUnexpected();
        getView().myFragmentDismiss(false);
    }
}
