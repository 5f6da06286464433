/*
 * Drives the SMS-code payment dialog. initProduct stores the purchase details. confirmOrder
 * creates the order on the server and remembers its order id and related deal id. payOrder submits
 * the entered code against that order and routes to a result screen by the status that comes back.
 * order_id and stashed_payment_id are shared state written by confirmOrder and read by payOrder;
 * when they are empty, payOrder falls back to the ids in the stored product. Purchase results are
 * tracked through SensorsUtils when input is rejected, when a paid order comes back, and when
 * errorHttp can parse an error body.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dalmenix.application.ghactivity.PaySuccessfulActivity;
import com.dalmenix.application.ghactivity.PayingOrderActivity;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.application.ghbean.PayingOrderBean;
import com.dalmenix.application.ghbean.sensors.ProductBuyResultBean;
import com.dalmenix.application.ghfragmentipresenter.SecurityCodeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.HoardCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SecurityCodeDialogFragmentPresenter extends GHPresenter<HoardCodeIView> implements SecurityCodeDialogFragmentIPresenter {

    /**
     * Source of the request parameters for creating and paying the order.
     */
    private HoardPaySuccessBean hoardPaySuccessBean;
    /**
     * Set to the same object as hoardPaySuccessBean by initProduct. It supplies the tracked fields
     * (product, period, coupon, red packet, annual rate). payOrder and errorHttp read it without a
     * null check, so initProduct must run first.
     */
    private HoardPaySuccessBean sensorsHoardPaySuccessBean;

    /**
     * Set by confirmOrder from the created order's order_id, or from its uid when order_id is
     * empty. If it is still empty, payOrder fills it from the product bean.
     */
    private String order_id;
    /**
     * The created order's related_deal_id. payOrder sends it in preference to the product bean's
     * own related_deal_id.
     */
    private String stashed_payment_id;

    @Override
    public void initProduct(HoardPaySuccessBean product) {
        hoardPaySuccessBean = product;
        sensorsHoardPaySuccessBean = product;
    }

    /**
     * Creates the order for the stored product. With no product stored, no request is made, but
     * the code animation is still shown.
     */
    @Override
    @Background
    public void confirmOrder() {

        if (hoardPaySuccessBean != null) {
            // Fields always sent are card, amount, product, pay amount, vendor and the balance
            // flag. The verification code, coupon and red packet are added only when they are
            // non-empty.
            Map map = new HashMap<>();
            map.put("bankcard_id", hoardPaySuccessBean.bankcardId);
            map.put("amount", hoardPaySuccessBean.money);
            map.put("product_id", hoardPaySuccessBean.product_id);

            if (StringUtils.isNotEmpty(hoardPaySuccessBean.code)) {
                map.put("code", hoardPaySuccessBean.code);
            }

            if (hoardPaySuccessBean != null && StringUtils.isNotEmpty(hoardPaySuccessBean.coupon_id)) {
                map.put("coupon_id", hoardPaySuccessBean.coupon_id);
            }
            map.put("pay_amount", hoardPaySuccessBean.payMoney);
            if (hoardPaySuccessBean != null && StringUtils.isNotEmpty(hoardPaySuccessBean.display_redpacket_amount)) {
                map.put("redpacket_amount", hoardPaySuccessBean.display_redpacket_amount);
            }
            map.put("vendor", hoardPaySuccessBean.partner);
            map.put("is_balance_used", hoardPaySuccessBean.is_banlance);
            // The verification control is made clickable before the request, so it stays clickable
            // whatever the outcome.
            getView().setVerificationClickable(true);

            PayOrderBean orderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createOrder(map);
            // The content view is restored whether the order was created or not, including when
            // the result is null.
            getView().showContent();
            // When creation fails, a toast is shown and the ids from any earlier successful call
            // are kept.
            if (orderBean != null && orderBean.success) {
                if (StringUtils.isNotEmpty(orderBean.data.order_id)) {
                    order_id = orderBean.data.order_id;
                } else {
                    order_id = orderBean.data.uid;
                }
                stashed_payment_id = orderBean.data.related_deal_id;
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
        }

        // Reached after a successful or failed create and when no product is stored. It is not
        // reached if the request throws.
        getView().showCodeAnimation();
    }

    /**
     * Shows the success state, then waits one second on the calling thread before dismissing the
     * dialog. It then builds a fresh result bean from the server response, finishes the current
     * activity, opens the success screen and clears the HTTP cache.
     */
    private void goSuccess(PayOrderBean orderBean) {
        getView().success();

        try {
            Thread.sleep(1000);
            getView().myFragmentDismiss(true);
            // This local bean shadows the field. Only product_id comes from the stored product;
            // every other value comes from the response, and the order id comes from the order_id
            // field.
            HoardPaySuccessBean hoardPaySuccessBean = new HoardPaySuccessBean();
            hoardPaySuccessBean.status = orderBean.data.status;
            hoardPaySuccessBean.product_id = sensorsHoardPaySuccessBean.product_id;
            hoardPaySuccessBean.buyTime = orderBean.data.profit_period.value + "";
            hoardPaySuccessBean.buyTimeUnit = orderBean.data.profit_period.unit + "";
            hoardPaySuccessBean.money = orderBean.data.amount + "";
            hoardPaySuccessBean.bankCardNum = orderBean.data.bankcard.card_number;
            hoardPaySuccessBean.bankName = orderBean.data.bankcard.bank.name;
            hoardPaySuccessBean.mobile_phone = orderBean.data.bankcard.mobile_phone;
            hoardPaySuccessBean.expiration_date = orderBean.data.due_date;
            hoardPaySuccessBean.expectedMoney = orderBean.data.expected_profit + "";
            // Share title, link, icon and description are copied only when the response includes
            // share info.
            if (orderBean.data.share_info != null) {
                hoardPaySuccessBean.title = orderBean.data.share_info.title;
                hoardPaySuccessBean.target_url = orderBean.data.share_info.target_url;
                hoardPaySuccessBean.icon_url = orderBean.data.share_info.icon_url;
                hoardPaySuccessBean.description = orderBean.data.share_info.description;
            }
            hoardPaySuccessBean.pay_mothod = orderBean.data.pay_method;
            hoardPaySuccessBean.yearReturn = orderBean.data.profit_annual_rate + "";
            // created_at is parsed as an ISO 8601 timestamp and reformatted as a medium-length
            // date string for display.
            hoardPaySuccessBean.confirmation_time = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(orderBean.data.created_at));
            hoardPaySuccessBean.activity_type = orderBean.data.product.activity_type;
            hoardPaySuccessBean.newComerDeduction = orderBean.data.new_comer_deduction;
            hoardPaySuccessBean.newComerDeductionDesc = orderBean.data.new_comer_deduction_desc;
            hoardPaySuccessBean.display_coupon_benefit = orderBean.data.display_coupon_benefit;
            hoardPaySuccessBean.display_redpacket_amount = orderBean.data.display_redpacket_amount;
            hoardPaySuccessBean.business_code = orderBean.data.business_code;
            hoardPaySuccessBean.orderId = order_id;
            hoardPaySuccessBean.deal_id = orderBean.data.deal_id;
            Activity activity = GHHelper.getScreenHelper().currentActivity();
            activity.finish();
            PaySuccessfulActivity.invoke(hoardPaySuccessBean);
            GHHttpHepler.getInstance().clearCache();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the code, hides the keyboard, pays the order with the code, tracks the result and
     * routes by status. The code animation is hidden during the request and shown again in the
     * finally block.
     */
    @Override
    @Background
    public void payOrder(String code) {
        ProductBuyResultBean productBuyResultBean = new ProductBuyResultBean();
        productBuyResultBean.product_id = sensorsHoardPaySuccessBean.product_id;
        productBuyResultBean.period = sensorsHoardPaySuccessBean.period;
        // An empty code and a code shorter than six characters are each rejected with their own
        // toast and tracked message, without any request. For example, "12345" is rejected, while
        // "123456" and longer codes pass.
        if (StringUtils.isEmpty(code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_verification_code));
            productBuyResultBean.msg = GHHelper.getInstance().getString(R.string.please_input_verification_code);
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return;
        } else if (code.length() < 6) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_right_verification_code));
            productBuyResultBean.msg = GHHelper.getInstance().getString(R.string.please_input_right_verification_code);
            SensorsUtils.trackProductBuyResult(productBuyResultBean);
            return;
        }

        // Hides the soft keyboard using the window token of the current activity's decor view.
        InputMethodManager imm = (InputMethodManager) GHHelper.getScreenHelper().currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(GHHelper.getScreenHelper().currentActivity().getWindow().getDecorView().getWindowToken(), 0);

        long startPresent = System.currentTimeMillis();
        if (hoardPaySuccessBean != null) {
            try {
                double redPackage = 0.0;
                getView().closeCodeAnimation();
                // The timer is restarted right before the request, so the finally block measures
                // only the request time.
                startPresent = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();

                map.put("sms_code", code);
                // Prefers the related deal id from confirmOrder and falls back to the one stored
                // in the product bean.
                if (StringUtils.isNotEmpty(stashed_payment_id)) {
                    map.put("related_deal_id", stashed_payment_id);
                } else {
                    map.put("related_deal_id", hoardPaySuccessBean.related_deal_id);
                }

                if (hoardPaySuccessBean != null && StringUtils.isNotEmpty(hoardPaySuccessBean.coupon_id)) {
                    map.put("coupon_id", hoardPaySuccessBean.coupon_id);
                }

                if (hoardPaySuccessBean != null && StringUtils.isNotEmpty(hoardPaySuccessBean.display_redpacket_amount)) {
                    map.put("redpacket_amount", hoardPaySuccessBean.display_redpacket_amount);
                }

                // When confirmOrder has not produced an order id, the product bean's orderId is
                // used for the payment request.
                if (!StringUtils.isNotEmpty(order_id)) {
                    order_id = hoardPaySuccessBean.orderId;
                }

                PayOrderBean orderBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().payOrder(order_id, map);

                // The red packet amount comes from the tracking bean. It stays 0.0 when that
                // amount is empty.
                if (StringUtils.isNotEmpty(sensorsHoardPaySuccessBean.display_redpacket_amount)) {
                    redPackage = Double.parseDouble(sensorsHoardPaySuccessBean.display_redpacket_amount);
                }

                if (orderBean != null && orderBean.success) {

                    productBuyResultBean.product_id = sensorsHoardPaySuccessBean.product_id;
                    productBuyResultBean.annual_rate = orderBean.data.profit_annual_rate;
                    productBuyResultBean.total_amount = orderBean.data.amount;
                    productBuyResultBean.period = orderBean.data.profit_period.value;
                    productBuyResultBean.bank = orderBean.data.bankcard.bank.name;

                    if (StringUtils.isNotEmpty(sensorsHoardPaySuccessBean.coupon_amount)) {
                        productBuyResultBean.coupon_amount = sensorsHoardPaySuccessBean.coupon_amount;
                    }

                    if (StringUtils.isNotEmpty(sensorsHoardPaySuccessBean.coupon_type)) {
                        productBuyResultBean.coupon_type = sensorsHoardPaySuccessBean.coupon_type;
                    }
                    // The red packet is recorded only when it is positive, so an amount of 0.0 is
                    // left off the tracked event.
                    if (redPackage > 0) {
                        productBuyResultBean.red_package = redPackage;
                    }

                    // The status match is case-sensitive: "success" opens the success screen,
                    // while "PAYING" falls into the group with "failure" and the others. Only
                    // lowercase "paying" opens the in-progress screen.
                    switch (orderBean.data.status) {
                        case "success":
                            goSuccess(orderBean);
                            SensorsUtils.trackProductBuyResult(productBuyResultBean);
                            break;
                        case "failure":
                        case "unpaid":
                        case "exited":
                        case "backed":
                        case "shelved":
                        case "PAYING":
                        case "unknow":
                            goSuccess(orderBean);
                            // For these statuses the success screen is still opened. The tracked
                            // event then gets a zero amount, empty bank and coupon fields, no red
                            // packet and the fixed message below.
                            productBuyResultBean.total_amount = 0;
                            productBuyResultBean.msg = "\u8ba2\u5355\u5931\u8d25";
                            productBuyResultBean.bank = "";
                            productBuyResultBean.coupon_amount = "";
                            productBuyResultBean.coupon_type = "";
                            productBuyResultBean.red_package = 0;
                            SensorsUtils.trackProductBuyResult(productBuyResultBean);
                            break;
                        case "paying":
                            // Tracks before leaving. It dismisses the dialog, opens the
                            // in-progress screen with the order's creation time, uid and partner,
                            // then finishes the current activity.
                            SensorsUtils.trackProductBuyResult(productBuyResultBean);
                            getView().myFragmentDismiss(true);

                            PayingOrderBean payingOrderBean = new PayingOrderBean();

                            payingOrderBean.order_time = orderBean.data.created_at;
                            payingOrderBean.order_id = orderBean.data.uid;
                            payingOrderBean.vendor = orderBean.data.product.partner;
                            PayingOrderActivity.invoke(payingOrderBean);

                            Activity activity = GHHelper.getScreenHelper().currentActivity();
                            activity.finish();
                            break;
                        // Any other status, like a null or unsuccessful response, does nothing
                        // here apart from the finally block.
                        default:
                            break;
                    }
                }
            } finally {
                // keep the code animation hidden for at least one second
                if (System.currentTimeMillis() - startPresent < 1000) {
                    try {
                        // Sleeps for the rest of the second on this background thread. For
                        // example, a request that took 300 ms sleeps 700 ms before the animation
                        // is shown.
                        Thread.sleep(1000 - (System.currentTimeMillis() - startPresent));
                        getView().showCodeAnimation();
                    } catch (InterruptedException e) {
                        // If interrupted, the animation is not shown again.
                        e.printStackTrace();
                    }
                } else {
                    // Requests that took a second or more show the animation at once.
                    getView().showCodeAnimation();
                }
            }

        }
    }

    @Override
    @Background
    public void resetCode() {
        if (hoardPaySuccessBean != null) {
            confirmOrder();
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
    }

    /**
     * After the base handling, reads the error body as CallBackFailure. For each message key with
     * a non-empty list, it joins the messages with newlines, drops the final newline and tracks
     * one event. For example, ["a","b"] becomes "a\nb", and two such keys produce two events.
     */
    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        try {
            CallBackFailure exceptionApiBean = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
            if (exceptionApiBean != null) {
                if (!exceptionApiBean.success) {
                    for (Map.Entry<String, ArrayList<String>> item : exceptionApiBean.messages.entrySet()) {
                        if (item.getValue() != null && item.getValue().size() > 0) {
                            ArrayList<String> temp = item.getValue();
                            String messages = "";
                            for (String msg : temp) {
                                messages += msg + "\n";
                            }
                            if (messages.length() > 0) {
                                ProductBuyResultBean productBuyResultBean = new ProductBuyResultBean();
                                productBuyResultBean.product_id = sensorsHoardPaySuccessBean.product_id;
                                productBuyResultBean.period = sensorsHoardPaySuccessBean.period;
                                // The annual rate is parsed from the stored yearReturn only when
                                // that value is non-empty.
                                if (StringUtils.isNotEmpty(sensorsHoardPaySuccessBean.yearReturn)) {
                                    productBuyResultBean.annual_rate = Double.parseDouble(sensorsHoardPaySuccessBean.yearReturn);
                                }
                                productBuyResultBean.msg = messages.substring(0, messages.length() - 1);
                                SensorsUtils.trackProductBuyResult(productBuyResultBean);
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            L.i(e.getMessage());
        }

    }

    @Override
    public void errorUnexpected() {
        super.errorUnexpected();
    }

}
