/*
 * Handles redeeming one points-mall product once setData has supplied the screen's bean.
 * RedeemCoupon checks that the user may redeem. It then either posts a coupon redemption and
 * reports the result in a dialog, or hands a flow product to the flow redeem screen. The presenter
 * is also the button callback for that result dialog. Both buttons unwind the activity stack, and
 * confirm also opens CouponRedActivity.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.IntegralMallActivity;
import com.dalmenix.application.ghactivityipresenter.RedeemGiftCertificateIPresenter;
import com.dalmenix.application.ghapibean.RedeemGoodsApiBean;
import com.dalmenix.application.ghbean.IntegralCouponBeanApp;
import com.dalmenix.application.ghbean.IntegralFlowBeanApp;
import com.dalmenix.application.ghbean.RedeemGiftCertificateActivityBean;
import com.dalmenix.application.ghfragment.IntegralDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHIViewABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class RedeemGiftCertificatePresenter extends GHPresenter<GHIViewABActivity> implements RedeemGiftCertificateIPresenter, IntegralDialogFragment.IntegralDialogBean {

    /**
     * Set through setData; until then RedeemCoupon does nothing.
     */
    RedeemGiftCertificateActivityBean redeemGiftCertificateActivityBean;

    /**
     * Result dialog, created once with this presenter as its button callback and then reused.
     */
    private IntegralDialogFragment integralDialogFragment;
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void RedeemCoupon() {
        if (this.redeemGiftCertificateActivityBean != null) {
            // A bean with isShowRedeem false only gets a toast, and no request is sent.
            if (!this.redeemGiftCertificateActivityBean.isShowRedeem) {
                GHToast.show(GHHelper.getInstance().getString(R.string.less_integral_not_redeem));
            } else if (this.redeemGiftCertificateActivityBean.redeemProduct instanceof IntegralCouponBeanApp) {
                try {
                    IntegralCouponBeanApp integralCouponBeanApp = (IntegralCouponBeanApp) this.redeemGiftCertificateActivityBean.redeemProduct;
                    // The loading dialog stays up for the request, and the finally block below
                    // closes it on every outcome.
                    showDialog();

                    HashMap<String, String> bodyMap = new HashMap<String, String>();
                    // The request body carries only the product uid.
                    bodyMap.put("uid", integralCouponBeanApp.uid);
                    RedeemGoodsApiBean redeemGoodsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redeemProduct(bodyMap);
                    // On failure or empty data, nothing is shown beyond closing the loading
                    // dialog.
                    if (redeemGoodsApiBean.success && null != redeemGoodsApiBean.data) {
                        if (this.integralDialogFragment == null) {
                            this.integralDialogFragment = IntegralDialogFragment.newInstance(this);
                        }
                        // Joins the formatted value, the unit and the name, in that order.
                        String goods = GHStringUtils.getDoubleToString(redeemGoodsApiBean.data.goods_value) + redeemGoodsApiBean.data.unit + redeemGoodsApiBean.data.name;
                        // Colours the first goods.length characters, so the format string must
                        // start with the goods text. With an 8-character goods text, characters 0
                        // to 8 are coloured.
                        SpannableString spannableString = GHStringUtils.getColorSpannableString(String.format(GHHelper.getInstance().getString(R.string.into_my_welfare), goods), R.color.text_orange_f5a623, 0, goods.length());
                        this.integralDialogFragment.setContent(spannableString);
                        FragmentManager fManager = getFManager();
                        if (!(this.integralDialogFragment instanceof DialogFragment)) {
                            this.integralDialogFragment.show(fManager, "");
                        } else {
                            VdsAgent.showDialogFragment((DialogFragment) this.integralDialogFragment, fManager, "");
                        }

                    }

                } finally {
                    closeDialog();
                }
            } else if (this.redeemGiftCertificateActivityBean.redeemProduct instanceof IntegralFlowBeanApp) {
                // Flow products are not redeemed here; the product bean is passed on as it is.
                GHGoActivityUtils.goFlowRedeem(this.redeemGiftCertificateActivityBean.redeemProduct);
            }
        }


    }

    @Override
    public void setData(RedeemGiftCertificateActivityBean redeemGiftCertificateActivityBean) {
        this.redeemGiftCertificateActivityBean = redeemGiftCertificateActivityBean;
    }

    private void showDialog() {
        // Created on first use and reused afterwards.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fManager = getFManager();
        if (!(loadingDialogFragment instanceof DialogFragment)) {
            loadingDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
        }
    }

    private void closeDialog() {
        // Does nothing when no loading dialog was ever created.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    @Override
    public void cancle() {
        // Cancel button of the result dialog: unwinds the activity stack through the screen
        // helper, passing IntegralMallActivity.
        GHHelper.getScreenHelper().popAllActiviryExceptMain(IntegralMallActivity.class);
    }

    @Override
    public void comfirm() {
        // Unwinds the stack the same way as cancle, then opens CouponRedActivity with the
        // CHOOSEINTO extra set to CHOOSECOUPO.
        GHHelper.getScreenHelper().popAllActiviryExceptMain(IntegralMallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
        GHHelper.intentTo(CouponRedActivity.class, bundle);
    }
}
