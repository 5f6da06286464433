/*
 * Pauses or resumes an automatic investment plan after a risk check. getInvestInfo caches the
 * latest plan info. getRisk shows a loading dialog and asks the server about the given risk level.
 * If no warning comes back, or after the user accepts one, it passes the cached info to
 * pauseInvest or recoryInvest. Both ask for the fund password and tell the view to reload on
 * success. getInvestInfo must have cached a non-empty response first; otherwise the risk step ends
 * without pausing or resuming.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.InvestmentManagementIPresenter;
import com.dalmenix.application.ghactivityiview.InvestmentManagementIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.InvestmentManagementApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghfragment.FundPasswordDialogFragment;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class InvestmentManagementPresenter extends GHPresenter<InvestmentManagementIView> implements InvestmentManagementIPresenter{

    /**
     * Last fetched info, kept for pause and resume. It is cleared when the response is
     * null or empty.
     */
    InvestmentManagementApiBean investmentManagementApiBean;
    /**
     * Single loading dialog shared by every request and created the first time it is needed.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getInvestInfo(String fundCode) {
        InvestmentManagementApiBean investInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getInvestInfo(fundCode);
        // Null or empty data clears the cache, so a later risk check cannot act on a plan the
        // server no longer returns.
        investmentManagementApiBean = (investInfo != null && investInfo.data.size()>0) ? investInfo : null;
        if (investInfo != null && investInfo.data.size()>0){
            getView().setInvestInfo(investmentManagementApiBean);
        }
    }

    @Override
    @Background
    public void getRisk(String risk, final boolean isPause) {
        showDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("risk_level",risk);
        final RiskInfoApiBean riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
        // A null or unsuccessful response only closes the loading dialog.
        if (riskInfo != null && riskInfo.success){
            // Empty url and empty info together mean no warning, so the action runs at once.
            if (StringUtils.isEmpty(riskInfo.data.button.url)&&StringUtils.isEmpty(riskInfo.data.info)){
                // With a cached plan, the dialog is closed inside pauseInvest or recoryInvest
                // instead.
                if (investmentManagementApiBean == null){
                    closeDialog();
                }
                if (isPause){
                    if (investmentManagementApiBean != null){
                        pauseInvest(investmentManagementApiBean);
                    }
                }else {
                    if (investmentManagementApiBean != null){
                        recoryInvest(investmentManagementApiBean);
                    }
                }
            }else {
                // Otherwise a risk dialog appears, with the continue label as a fallback when the
                // server sends no button text. Confirming with a url opens that page instead of
                // acting. Without a url, confirming acts as in the no-warning branch.
                RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle),
                        riskInfo.data.button.text == null?GHHelper.getInstance().getString(R.string.continue_to_purchase):riskInfo.data.button.text,
                        GHHelper.getInstance().getString(R.string.risk_prompt),
                        riskInfo.data.info,
                        "",
                        new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                            @Override
                            public void comfirm() {
                                closeDialog();
                                if (StringUtils.isNotEmpty(riskInfo.data.button.url)){
                                    Bundle bundle = new Bundle();
                                    bundle.putString(WebForParameterActivity.URL,riskInfo.data.button.url);
                                    GHHelper.intentTo(WebForParameterActivity.class,bundle);
                                }else {
                                    if (isPause){
                                        if (investmentManagementApiBean != null){
                                            pauseInvest(investmentManagementApiBean);
                                        }
                                    }else {
                                        if (investmentManagementApiBean != null){
                                            recoryInvest(investmentManagementApiBean);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void cancle() {
                                closeDialog();
                            }
                        }).show(getFManager(), "");
            }
        }else {
            closeDialog();
        }
    }

    @Override
    public void pauseInvest(InvestmentManagementApiBean investmentManagementApiBean) {
        closeDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("fund_code",investmentManagementApiBean.data.get(0).product_code);
        map.put("aip_id",investmentManagementApiBean.data.get(0).aip_id);
        FundPasswordDialogFragment.newInstance(FundPasswordDialogFragment.TYPE.CASH_TREASURE_PAUSE,map, new FundPasswordDialogFragment.FundPasswordDialogCallBack() {
            @Override
            public void onSuccess(BaseApiBean data) {
                getView().getInvestInfo();
            }

            @Override
            public void onError() {

            }
        }).checkFundPassword();
    }

    @Override
    public void recoryInvest(InvestmentManagementApiBean investmentManagementApiBean) {
        closeDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("fund_code",investmentManagementApiBean.data.get(0).product_code);
        map.put("aip_id",investmentManagementApiBean.data.get(0).aip_id);
        FundPasswordDialogFragment.newInstance(FundPasswordDialogFragment.TYPE.CASH_TREASURE_RESUME,map, new FundPasswordDialogFragment.FundPasswordDialogCallBack() {
            @Override
            public void onSuccess(BaseApiBean data) {
                getView().getInvestInfo();
            }
            @Override
            public void onError() {

            }
        }).checkFundPassword();
    }

    /**
     * Creates the dialog once and shows that same instance on every later call.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }
    /**
     * Does nothing if the dialog was never created.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }

    }

}
