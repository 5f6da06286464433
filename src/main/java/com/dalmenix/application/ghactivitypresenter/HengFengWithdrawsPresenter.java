/*
 * Backs the withdrawal screen. It loads the linked card for the "pchf" partner and the withdrawal
 * figures, then shows a confirmation dialog for a withdrawal. getMineWithdraw passes the available
 * amount, the minimum and the fee details to the view, and calls showContent afterwards whether or
 * not the request succeeds. withdraw builds the dialog with the amount, the fee and a "withdraw"
 * type in its arguments. clearError resets the dialog's error data through a static call, so it
 * needs no dialog instance.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.HengFengWithdrawsIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengWithdrawsIView;
import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghapibean.MineWithdrawApiBean;
import com.dalmenix.application.ghfragment.HengfengDialogfragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

/**
 *
 * @Note 类名称：  HengFengWithdrawsPresenter
 * @Note 类描述：  提现
 */
public class HengFengWithdrawsPresenter extends GHPresenter<HengFengWithdrawsIView> implements HengFengWithdrawsIPresenter {

    @Override
    @Background
    public void getHengFengBankCard() {
        BankForCreateApiBean bankForCreateApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getHengfengPartner("pchf");
        // The response, its data and its bank are each null-checked before getBankAndNum builds
        // the label; if any of them is missing, the view is left unchanged.
        if (bankForCreateApiBean != null && bankForCreateApiBean.data != null && bankForCreateApiBean.data.bank != null) {
            getView().setBankCard(GHStringUtils.getBankAndNum(bankForCreateApiBean.data.bank.name, bankForCreateApiBean.data.card_number));
        }
    }

    /**
     * 恒丰提现
     */
    @Override
    @Background
    public void getMineWithdraw() {

        // showContent runs in finally, so the content view appears even when the request throws or
        // returns no data.
        try {
            MineWithdrawApiBean mineWithdrawApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineWithdraw();
            if (mineWithdrawApiBean != null && mineWithdrawApiBean.data != null) {
                getView().setAvailAmount(mineWithdrawApiBean.data.withdraw_avail_amount);
                getView().setMinAmount(mineWithdrawApiBean.data.withdraw_min_amount);
                // withdraw_free_count is cast to int, so a fractional count is truncated before it
                // reaches the view.
                getView().setWithdrawFeeTxt((int) mineWithdrawApiBean.data.withdraw_free_count,mineWithdrawApiBean.data.withdraw_fee);
            }
        } finally {
            getView().showContent();
        }
    }

    /**
     * 出现弹窗口
     */
    @Override
    @Background
    public void withdraw(String amount,String fee) {
        HengfengDialogfragment hengfengDialogfragment = HengfengDialogfragment.newInstance();
        Bundle bundle = new Bundle();
        // The caller's strings go into the arguments unchanged; no amount checks happen in this
        // method.
        bundle.putString("amount",amount);
        bundle.putString("fee",fee);
        bundle.putString("type","withdraw");
        hengfengDialogfragment.setArguments(bundle);
        FragmentManager fManager = getFManager();
        // A DialogFragment instance takes the else branch and is shown through
        // VdsAgent.showDialogFragment with an empty tag.
        if (!(hengfengDialogfragment instanceof DialogFragment)) {
            hengfengDialogfragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) hengfengDialogfragment, fManager, "");
        }
    }

    /**
     * 清除错误输入
     */
    @Override
    public void clearError() {
        // The call is static, so it acts on data HengfengDialogfragment keeps at class level
        // rather than on a particular dialog instance.
        HengfengDialogfragment.clearErrorData();
    }

}
