/*
 * Runs a two-step recharge for a dialog. confirmOrder sends the amount to request an SMS code and
 * stores the returned order code. payOrder then submits that order code together with the SMS code
 * the user typed. On success it closes the dialog, sends a RefreshEvent, opens the success screen
 * with a summary bean and finishes the current activity. The order code is shared state:
 * initOrderCode or a successful confirmOrder must set it before payOrder will do anything.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.HengFengReChargeCodeApiBean;
import com.dalmenix.application.ghapibean.HengfengOpenAccountSmsApiBean;
import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.application.ghevent.RefreshEvent;
import com.dalmenix.application.ghfragmentipresenter.ReChargeCodeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.ReChargeCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class ReChargeCodeDialogFragmentPresenter extends GHPresenter<ReChargeCodeIView> implements ReChargeCodeDialogFragmentIPresenter {
    /**
     * Order code that payOrder submits; it stays null until initOrderCode or a successful
     * confirmOrder sets it.
     */
    private String order_code;

    @Override
    public void initOrderCode(String order_code) {
        this.order_code = order_code;
    }

    @Override
    @Background
    public void confirmOrder(String money) {
        // StringUtils.isEmpty treats both null and "" as empty, so either one gives a toast and no
        // request is sent.
        if (StringUtils.isEmpty(money)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_empty));
            return;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("amount", money);
        getView().setVerificationClickable(true);
        HengfengOpenAccountSmsApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReChargeSms(hashMap);
        // order_code is replaced only on a successful response; after a failed or null response
        // the earlier code stays in place.
        if (null != bean && bean.success) {
            order_code = bean.data.order_code;
        }
    }

    @Override
    @Background
    public void payOrder(String code) {
        // An empty SMS code gives a toast. If the SMS code is present but there is no order code,
        // the method returns without any request or feedback.
        if (StringUtils.isEmpty(code)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.hengfeng_account_sms_des));
        } else if (!StringUtils.isEmpty(order_code)) {
            // The loading state is shown only once both codes are present, just before the
            // request.
            getView().loading();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("order_code", order_code);
            hashMap.put("sms_code", code);
            HengFengReChargeCodeApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReCharge(hashMap);
            if (null != bean && bean.success) {
                getView().myFragmentDismiss(true);
                HengFengReChargeWithDrawalsBean bean1 = new HengFengReChargeWithDrawalsBean();
                bean1.isCharge = true;
                bean1.create_time = bean.data.creation_time;
                // The bank label is the bank name followed by the last four card digits in
                // full-width parentheses, for example card "6222021234567890" gives "（7890）" after
                // the name.
                bean1.bank = bean.data.bankcard.bank_name + "（" + cutBankCardNum(bean.data.bankcard.card_number) + "）";
                // Concatenating with "" turns the numeric amount into the string the bean holds.
                bean1.money = bean.data.amount + "";
                bean1.status = bean.data.status;
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.isCharge = true;
                GHHelper.eventPost(refreshEvent);
                GHGoActivityUtils.goHengFengReChargeWithDrawalsSuccessActivity(bean1);
                // Finishing the host activity takes it off the back stack, so going back from the
                // success screen does not return to it.
                GHHelper.getScreenHelper().currentActivity().finish();


            }
        }

    }

    /**
     * Keeps the last four characters only when the card is longer than four; null or a card of
     * four or fewer characters gives "", for example "1234" gives "".
     */
    private String cutBankCardNum(String card) {
        return null != card && card.length() > 4 ? card.substring(card.length() - 4) : "";
    }


    @Override
    public void errorHttp(GHError ghError) {
        // Clears the view's password input after the superclass has handled the error.
        super.errorHttp(ghError);
        getView().clearPassword();
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // On a network failure the dialog is dismissed with false, whereas a successful payment
        // dismisses it with true.
        getView().myFragmentDismiss(false);
    }
}
