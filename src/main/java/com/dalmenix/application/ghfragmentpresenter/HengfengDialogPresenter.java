/*
 * Runs the payment dialog's two server actions, a withdrawal and a product purchase, each sent
 * with the transaction password. Both show loading first, call the login HTTP service and report
 * to the view. withdraws builds a result bean for the dialog, while buyHengfengProduct opens
 * either the payment result screen or the paying-order screen, depending on the returned status.
 * getBodyMap assembles the purchase request from the buy bean. errorHttp turns failures into the
 * view's error call, passing the failed and remaining password attempt counts when the server
 * returns them.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivity.PaySuccessfulActivity;
import com.dalmenix.application.ghactivity.PayingOrderActivity;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghapibean.TransactionPasswordCallBackFailure;
import com.dalmenix.application.ghapibean.WithdrawApiBean;
import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.application.ghbean.PayingOrderBean;
import com.dalmenix.application.ghfragmentipresenter.HengfengDialogIPresenter;
import com.dalmenix.application.ghfragmentiview.HengFengDialogIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class HengfengDialogPresenter extends GHPresenter<HengFengDialogIView> implements HengfengDialogIPresenter {

    @Background
    @Override
    public void withdraws(String money, String password) {
        WithdrawApiBean data;
        Map map = new HashMap();
        map.put("amount", money);
        map.put("password", password);
        // Loading is shown before the request, so the dialog waits on the server reply.
        getView().loading();
        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().withdraw(map);
        if (null != data && data.success) {
            HengFengReChargeWithDrawalsBean hengFengRechargeBean = new HengFengReChargeWithDrawalsBean();
            // A successful reply without data shows nothing, so the view gets success only when
            // there are amounts to display.
            if (data.data != null) {
                hengFengRechargeBean.money = data.data.amount;
                // isCharge false marks the bean as a withdrawal rather than a recharge.
                hengFengRechargeBean.isCharge = false;
                hengFengRechargeBean.fee = data.data.withdraw_fee;
                hengFengRechargeBean.status = data.data.status;
                hengFengRechargeBean.create_time = data.data.creation_time;
                // Without a bankcard the bank text stays unset.
                if (data.data.bankcard != null)
                    hengFengRechargeBean.bank = GHStringUtils.getBankAndNum(data.data.bankcard.bank_name, data.data.bankcard.card_number);
                getView().success(hengFengRechargeBean);
            }
        }
    }

    /**
     * Builds the purchase body: product_id, amount, vendor and password are always put, while
     * coupon_id and pocket_deduction_amount are added only when non-empty.
     */
    private Map<String, String> getBodyMap(HoardPaySuccessBean buyDate,
                                           String password) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", buyDate.product_id);
        map.put("amount", buyDate.money);
        if (buyDate != null
                && StringUtils.isNotEmpty(buyDate.coupon_id))
            map.put("coupon_id", buyDate.coupon_id);
        if (buyDate.display_redpacket_amount != null
                && buyDate.display_redpacket_amount.length() > 0)
            map.put("pocket_deduction_amount", buyDate.display_redpacket_amount);
        map.put("vendor", buyDate.partner);
        map.put("password", password);
        return map;

    }

    @Background
    @Override
    public void buyHengfengProduct(HoardPaySuccessBean buyDate,
                                   String password) {
        getView().loading();
        PayOrderBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().buyHengfengProduct(getBodyMap(buyDate, password));
        if (null != data
                && data.success
                ) {
            // The switch is case-sensitive: upper-case PAYING joins the result-screen group, while
            // lower-case paying opens the paying-order screen; any other status does nothing after
            // loading.
            switch (data.data.status) {
                case "success":
                case "failure":
                case "unpaid":
                case "exited":
                case "backed":
                case "shelved":
                case "PAYING":
                case "unknow":
                    // The view is told of the purchase first, and the result screen is opened only
                    // after a one-second pause.
                    getView().buySuccess();
                    try {
                        // Thread.sleep blocks the calling thread for one second; an interrupt
                        // skips the rest of this block, so the result screen is not opened.
                        Thread.sleep(1000);
                        HoardPaySuccessBean hoardPaySuccessBean = new HoardPaySuccessBean();
                        hoardPaySuccessBean.status = data.data.status;
                        // Numeric fields are turned into strings by concatenation with an empty
                        // string, so a period value of 30 becomes "30".
                        hoardPaySuccessBean.buyTime = "" + data.data.profit_period.value;
                        hoardPaySuccessBean.buyTimeUnit = "" + data.data.profit_period.unit;
                        hoardPaySuccessBean.money = "" + data.data.amount;
                        hoardPaySuccessBean.bankCardNum = data.data.bankcard.card_number;
                        hoardPaySuccessBean.bankName = data.data.bankcard.bank.name;
                        hoardPaySuccessBean.mobile_phone = data.data.bankcard.mobile_phone;
                        hoardPaySuccessBean.expiration_date = data.data.due_date;
                        hoardPaySuccessBean.expectedMoney = "" + data.data.expected_profit;
                        if (data.data.share_info != null) {
                            hoardPaySuccessBean.title = data.data.share_info.title;
                            hoardPaySuccessBean.target_url = data.data.share_info.target_url;
                            hoardPaySuccessBean.icon_url = data.data.share_info.icon_url;
                            hoardPaySuccessBean.description = data.data.share_info.description;
                        }
                        hoardPaySuccessBean.is_only_balance = false;
                        hoardPaySuccessBean.yearReturn = "" + data.data.profit_annual_rate;
                        // created_at is parsed as an ISO 8601 date and then reformatted as a
                        // medium-length string for display.
                        hoardPaySuccessBean.confirmation_time = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(data.data.created_at));
                        hoardPaySuccessBean.activity_type = data.data.product.activity_type;
                        hoardPaySuccessBean.newComerDeduction = data.data.new_comer_deduction;
                        hoardPaySuccessBean.newComerDeductionDesc = data.data.new_comer_deduction_desc;
                        hoardPaySuccessBean.display_coupon_benefit = data.data.display_coupon_benefit;
                        hoardPaySuccessBean.display_redpacket_amount = data.data.display_redpacket_amount;
                        hoardPaySuccessBean.business_code = data.data.business_code;
                        hoardPaySuccessBean.orderId = data.data.uid;
                        PaySuccessfulActivity.invoke(hoardPaySuccessBean);
                        getView().myFragmentDismiss(true);
                        // The HTTP helper's cache is cleared only after the result screen has been
                        // opened and the dialog dismissed.
                        GHHttpHepler.getInstance().clearCache();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                // an order still being paid opens the paying screen instead of the result
                case "paying":
                    PayingOrderBean payingOrderBean = new PayingOrderBean();
                    payingOrderBean.order_time = data.data.created_at;
                    payingOrderBean.order_id = data.data.uid;
                    payingOrderBean.vendor = data.data.product.partner;
                    PayingOrderActivity.invoke(payingOrderBean);
                    getView().myFragmentDismiss(true);
                    // After the dialog is dismissed, the current activity from the screen helper
                    // is finished as well.
                    GHHelper.getScreenHelper().currentActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void errorHttp(GHError error) {
        // The base handler runs before the body is inspected.
        super.errorHttp(error);
        TransactionPasswordCallBackFailure data = null;
        try {
            // A parse failure is logged and reported as error(null, null, -1).
            data = (TransactionPasswordCallBackFailure) error.getBodyAs(TransactionPasswordCallBackFailure.class);
        } catch (RuntimeException e) {
            L.i(e.getMessage());
            getView().error(null, null, -1);
        }
        // An unsuccessful body with data passes failed_count, left_count and errno; without data,
        // the counts are empty strings; a missing or successful body gives empty counts with errno
        // -1.
        if (null != data && !data.success)
            if (null != data.data)//返回密码有错误次数限制
                getView().error(data.data.failed_count, data.data.left_count, data.errno);
            else
                getView().error("", "", data.errno);
        else
            getView().error("", "", -1);
    }
}
