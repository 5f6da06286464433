/*
 * Drives a two-step purchase confirmed by an SMS code. initProduct stores the product being
 * bought. confirmOrder builds an order from it, submits it, records the placement with TalkingData
 * and runs a 60-second resend countdown on the code button. payOrder then sends the entered code
 * for that same product's order and, on success, opens PaySuccessfulActivity. productBeanApp is
 * the state both network methods share, so initProduct must run first, and both block their
 * background thread with sleeps for countdown and animation timing.
 */
package dalmenix.com.application.ghfragmentpresenter;

import android.os.Bundle;

import com.bratalio.app.R;
import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import dalmenix.com.application.ghactivity.PaySuccessfulActivity;
import dalmenix.com.application.ghapibean.OrderStatus;
import dalmenix.com.application.ghapibean.PayOrderBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghfragmentipresenter.SecurityCodeIPresenter;
import dalmenix.com.application.ghfragmentiview.SecurityCodeIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SecurityCodePresenter extends GHPresenter<SecurityCodeIView> implements SecurityCodeIPresenter {


    /**
     * The product being bought. confirmOrder copies the created order into it, and payOrder later
     * reads orderId and stashed_payment_id from it.
     */
    private ProductBeanApp productBeanApp;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    /****************
     * 保存订单
     ***************/
    @Override
    @Background
    public void confirmOrder() {
        try{
            if (null != productBeanApp) {
                // The term is in days unless the unit is "month", where each month counts as 30
                // days: buyTime "3" with unit "month" adds 90 days. A buyTime that is not a number
                // throws NumberFormatException, which reaches the catch below.
                int buyTime = Integer.parseInt(productBeanApp.buyTime);
                if ("month".equals(productBeanApp.buyTimeUnit)) {
                    buyTime = buyTime * 30;
                }

                Calendar calendar = Calendar.getInstance();
                Date date = GHStringUtils.getDateforString(productBeanApp.startDate);
                // Without a start date that can be parsed, no due date can be worked out. The user
                // is told, and the screen is closed before any request is made.
                if (date != null) {
                    calendar.setTime(date);
                }else {
                    GHToast.show("数据有问题");
                    L.i("SecurityCodePresenter productBeanApp.startDate have problem");
                    getView().activityFinish();
                    return;
                }
                calendar.add(Calendar.DATE, buyTime);
                // The due date is the start date plus the term in days, sent as yyyy-MM-dd.
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

                Map<String, String> bodyMap = new HashMap<String, String>();
                bodyMap.put("bankcard_id", productBeanApp.bankCard.bankcardId);
                bodyMap.put("amount", productBeanApp.money);
                bodyMap.put("due_date", dateformat.format(calendar.getTime()));
                bodyMap.put("product_id", productBeanApp.tag);
                // A coupon is sent only when one is chosen and its id is not empty.
                if (null != productBeanApp.myCouponBeanApp && StringUtils.isNotEmpty(productBeanApp.myCouponBeanApp.coupon_id)) {
                    bodyMap.put("coupon_id", productBeanApp.myCouponBeanApp.coupon_id);
                }
                bodyMap.put("pay_amount", productBeanApp.realMoney);
                bodyMap.put("pocket_deduction_amount", productBeanApp.pocketDeductionAmount);
                // wrapped_product_id is sent only for newcomer products that carry one.
                if(productBeanApp.is_newcomer&& StringUtils.isNotEmpty(productBeanApp.wrapped_product_id)){
                    bodyMap.put("wrapped_product_id", productBeanApp.wrapped_product_id);
                }

                PayOrderBean payOrderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(productBeanApp.partner, bodyMap);
                // Content is shown whether or not the order succeeded.
                getView().showContent();
                if (null != payOrderBean && payOrderBean.success) {
                    // The order data is stored on the product so payOrder can use it. The
                    // placement is then recorded under the order's uid with amount 0 in CNY.
                    productBeanApp.setSavingOrderBean(payOrderBean.data);
                    Order order = Order.createOrder(payOrderBean.data.uid,0, "CNY");
                    order.addItem("savings", "savings", 0, 1);
                    TalkingDataAppCpa.onPlaceOrder(LocalUserBean.getIntance().uid, order);
                }else {
                    GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                }
            }

            //开始倒计时
            getView().showCodeAnimation();
            // The countdown runs even when productBeanApp is null or the order failed. The button
            // stays disabled until changeVerificationText returns and is re-enabled even when the
            // countdown stops early.
            getView().setVerificationClickable(false);
            changeVerificationText();
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        }catch (Exception e){
            // Any failure dismisses the dialog with false and rethrows the exception.
            getView().myFragmentDismiss(false);
            throw e;
        }
    }

    /***************
     * 确认支付
     ***************/
    @Override
    @Background
    public void payOrder(String smc) {
        // An empty code only shows a toast, and no request is made.
        if (StringUtils.isEmpty(smc)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
        } else {
            long start = System.currentTimeMillis();
            if (null != productBeanApp) {
                try {
                    getView().closeCodeAnimation();

                    // start is taken again after the animation is closed, so the minimum display
                    // time in finally is counted from the request.
                    start = System.currentTimeMillis();
                    Map<String, String> bodyMap = new HashMap<String, String>();
                    bodyMap.put("sms_code", smc);
                    bodyMap.put("stashed_payment_id", productBeanApp.stashed_payment_id);
                    // This request depends on the orderId and stashed_payment_id held on
                    // productBeanApp after confirmOrder. A failed payment shows no message; only
                    // the animation comes back in finally.
                    PayOrderBean payOrderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().payOrder(productBeanApp.partner, productBeanApp.orderId, bodyMap);
                    if (null != payOrderBean && payOrderBean.success) {
                        TalkingDataAppCpa.onOrderPaySucc(LocalUserBean.getIntance().uid, payOrderBean.data.uid, 0, "CNY", "");
                        productBeanApp.setSavingOrderBean(payOrderBean.data);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("productBean", productBeanApp);
                        // Only a fully successful status shows the success mark and pauses one
                        // second. Every successful response, whatever its status, then goes on to
                        // PaySuccessfulActivity with the product under the key "productBean".
                        if (productBeanApp.status == OrderStatus.success) {
                            getView().success();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        getView().intent2Activity(PaySuccessfulActivity.class, bundle);
                        getView().myFragmentDismiss(true);
                        GHHttpHepler.getInstance().clearCache();
                    }
                } finally {
                    //保证动画的最少显示时间为1000ms
                    if (System.currentTimeMillis() - start < 1000) {
                        // The time since start is padded to at least 1000 ms before the animation
                        // reappears: a 300 ms request sleeps 700 ms. This runs on success, on
                        // failure and when an exception propagates, since there is no catch.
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
     * Counts down from 60 to 1 and shows each value through the click_retransmission_seconds
     * format once per second, so it returns after about 60 seconds. It stops early when
     * isCallBack() returns false or the thread is interrupted.
     */
    private void changeVerificationText() {
        int smcLate = 60;
        while (smcLate > 0) {
            try {
                Thread.sleep(1000);
                String text = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), smcLate);
                // Checked before every update, so the view is not touched once isCallBack()
                // reports false.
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

}
