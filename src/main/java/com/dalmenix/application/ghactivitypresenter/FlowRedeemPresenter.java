/*
 * Handles exchanging points for flow: setData stores the item's price, flow amount and remaining
 * points, setFlowRedeemNumber previews a quantity's cost and leftover points, and redeem validates
 * the phone number and cost before posting the order and showing a result dialog. setData must be
 * called before the other two methods, which read flowRedeemBeanApp. Both result-dialog buttons go
 * through the screen helper with IntegralMallActivity, and confirm then also opens
 * MyIntegralActivtiy.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.text.SpannableString;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.IntegralMallActivity;
import com.dalmenix.application.ghactivity.MyIntegralActivtiy;
import com.dalmenix.application.ghactivityipresenter.FlowRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.FlowRedeemIView;
import com.dalmenix.application.ghapibean.RedeemGoodsApiBean;
import com.dalmenix.application.ghbean.FlowRedeemBeanApp;
import com.dalmenix.application.ghbean.IntegralFlowBeanApp;
import com.dalmenix.application.ghfragment.IntegralDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class FlowRedeemPresenter extends GHPresenter<FlowRedeemIView> implements FlowRedeemIPresenter ,IntegralDialogFragment.IntegralDialogBean {
    FlowRedeemBeanApp flowRedeemBeanApp;
    private IntegralDialogFragment integralDialogFragment;
    private LoadingDialogFragment loadingDialogFragment;
    @Override
    public void setData(FlowRedeemBeanApp flowRedeemBeanApp) {
        this.flowRedeemBeanApp = flowRedeemBeanApp;
    }

    /**
     * Rejects quantities below 1 and costs above the remaining points, showing a toast and leaving
     * the view unchanged; e.g. with price 100 and 350 points left, 3 costs 300 and leaves 50,
     * while 4 costs 400 and is refused.
     */
    @Override
    public void setFlowRedeemNumber(int number) {
        if(number < 1){
            GHToast.show(GHHelper.getInstance().getString(R.string.min_redeem));
            return;
        }

        int spend = number * flowRedeemBeanApp.price;
        if(spend > flowRedeemBeanApp.surplusIntegral){
            GHToast.show(GHHelper.getInstance().getString(R.string.more_than_integral_limit));
            return;
        }

        String format = String.format(GHHelper.getInstance().getString(R.string.redeem_flow_count), "" + number * flowRedeemBeanApp.flow);
        // The colored span starts at index 5 and ends four characters before the end, so it
        // depends on the fixed text around the number in the redeem_flow_count resource.
        SpannableString spannableString = GHStringUtils.getColorSpannableString(format, R.color.text_orange_f5a623, 5, format.length() - 4);
        getView().setRedeemFlowCount(spannableString);
        getView().setRedeemNumber(number + "");
        getView().setUsedIntegral("" + spend);
        getView().setSurplusIntegral("" + (flowRedeemBeanApp.surplusIntegral - spend));
    }

    /**
     * Repeats the cost check because the quantity arrives from the view separately from
     * setFlowRedeemNumber. Only an IntegralFlowBeanApp item is posted, with count, mobile_number
     * and uid; for any other item type nothing is sent.
     */
    @Override
    @Background
    public void redeem(int number,String phone) {
        if(StringUtils.isEmpty(phone)){
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
            return;
        }

        if(!GHStringUtils.isPhone(phone)){
            GHToast.show(GHHelper.getInstance().getString(R.string.is_not_phone));
            return;
        }

        int spend = number * flowRedeemBeanApp.price;
        if(spend > flowRedeemBeanApp.surplusIntegral){
            GHToast.show(GHHelper.getInstance().getString(R.string.more_than_integral_limit));
            return;
        }
        if(flowRedeemBeanApp.redeemProductInf instanceof IntegralFlowBeanApp) {
            try{
                IntegralFlowBeanApp integralFlowBeanApp = (IntegralFlowBeanApp) flowRedeemBeanApp.redeemProductInf;
                showDialog();
                HashMap<String,String> bodyMap = new HashMap<>();
                bodyMap.put("count",number + "");
                bodyMap.put("mobile_number",phone + "");
                bodyMap.put("uid",integralFlowBeanApp.uid);
                RedeemGoodsApiBean redeemApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redeemProduct(bodyMap);
                if(redeemApiBean.success && redeemApiBean.data != null){
                    // The result dialog is created once with this presenter as its button callback
                    // and reused for later redemptions.
                    if(integralDialogFragment == null){
                        integralDialogFragment = IntegralDialogFragment.newInstance(this);
                    }

                    String format = GHStringUtils.getDoubleToString(redeemApiBean.data.goods_value) + redeemApiBean.data.unit;
                    // The span covers the value-and-unit text plus two characters, so it relies on
                    // that text sitting at the start of the flow_reddemed resource.
                    SpannableString spannableString = GHStringUtils.getColorSpannableString(String.format(GHHelper.getInstance().getString(R.string.flow_reddemed), format), R.color.text_orange_f5a623, 0, format.length() + 2);
                    integralDialogFragment.setContent(spannableString);
                    VdsAgent.showDialogFragment(integralDialogFragment, getFManager(), "");
                }
            }finally {
                closeDialog();
            }
        }
    }

    /**
     * The loading dialog is created once and reused; closeDialog dismisses it only if it exists.
     */
    private void showDialog() {
        if(loadingDialogFragment == null){
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        VdsAgent.showDialogFragment(loadingDialogFragment, getFManager(), "");
    }

    private void closeDialog() {
        if(loadingDialogFragment != null){
            loadingDialogFragment.dismiss();
        }
    }

    @Override
    public void cancle() {
        GHHelper.getScreenHelper().popAllActiviryExceptMain(IntegralMallActivity.class);
    }

    @Override
    public void comfirm() {
        GHHelper.getScreenHelper().popAllActiviryExceptMain(IntegralMallActivity.class);
        GHHelper.intentTo(MyIntegralActivtiy.class);
    }
}
