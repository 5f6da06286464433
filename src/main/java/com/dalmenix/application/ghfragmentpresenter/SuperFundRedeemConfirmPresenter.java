/*
 * Drives a redemption confirmation screen: background calls fetch a confirmation date and a
 * per-bank list of redeemable holdings and push them to the view. initData must run before
 * getBankProduct and the redeem callback, which read the stored type bean's fund code, type and
 * name; type 1 selects the wallet flag throughout. getRisk caches a risk response that getSmsCode
 * reads afterwards: a risk prompt is shown first when that response carries a link or info text,
 * otherwise the SMS code dialog opens directly. The inner callback submits the typed code, and on
 * success opens the result screen with the list matching the flow and finishes the current
 * activity.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.SuperFundRedeemResultActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.FundListBankApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmTypeBean;
import com.dalmenix.application.ghbean.SuperFundRedeemResultBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SuperRedeemConfirmFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghfragmentiview.SuperFundRedeemConfirmFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.commons.lang.StringUtils;

public class SuperFundRedeemConfirmPresenter extends GHPresenter<SuperFundRedeemConfirmFragmentIView> implements SuperRedeemConfirmFragmentIPresenter {
	/**
	 * Created lazily by showDialog and reused on later calls; closeDialog dismisses it.
	 */
	private LoadingDialogFragment loadingDialogFragment;
	/**
	 * Set by initData; a type of 1 selects the wallet flag in getConfirmDate, pushCode and
	 * success.
	 */
	private SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean;
	/**
	 * Built by getBankProduct and handed to the result screen when the type is not 1; it stays
	 * null until a bank-list request succeeds.
	 */
	private ArrayList<SuperFundRedeemConfirmBean> fundList;
	/**
	 * List given to initData; handed to the result screen when the type is 1.
	 */
	private ArrayList<SuperFundRedeemConfirmBean> superFundRedeemConfirmBean;
	/**
	 * Cached by getRisk, whether null, failed or successful, and read by getSmsCode and its
	 * confirm callback.
	 */
	private  RiskInfoApiBean riskInfo;
	/**
	 * The last SMS dialog shown; pushCode uses it to hide the soft keyboard.
	 */
	private SMFundCodeDialogFragment smFundCodeDialogFragment;

	/**
	 * The wallet flag is sent as the integer 1 or 0 here, whereas pushCode sends the strings
	 * "true" and "false"; a null type bean gives 0.
	 */
	@Background
	@Override
	public void getConfirmDate(String fund_code) {
		HashMap hashMap = new HashMap<>();
		if(superFundRedeemConfirmTypeBean!=null&&superFundRedeemConfirmTypeBean.type==1){
			hashMap.put("is_wallet", 1);
		}else {
			hashMap.put("is_wallet", 0);
		}
	SMFundPurchaseFinishApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getConfirmDate(fund_code,hashMap);
		// The view's date is set only on success; a failed or null response leaves it unchanged.
		if(apiBean!=null&&apiBean.success==true){
			getView().setDate(apiBean.data.confirm_date);
		}

	}
	/**
	 * Stores the given references as fields for the other methods to read.
	 */
	@Override
	public void initData(SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean,ArrayList<SuperFundRedeemConfirmBean> superFundRedeemConfirmBean)
	{
		this.superFundRedeemConfirmTypeBean = superFundRedeemConfirmTypeBean;
		this.superFundRedeemConfirmBean = superFundRedeemConfirmBean;
	}
	@Background
	@Override
	public void getBankProduct() {
		// The type bean's fund code is read unguarded, so initData must already have stored a
		// non-null bean.
		FundListBankApiBean fundListBankApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundList(superFundRedeemConfirmTypeBean.fof_code);
		if (fundListBankApiBean != null && fundListBankApiBean.success == true)
        { 
            // Each successful call replaces the previous list; an empty data array still yields an
            // empty list that is set on the view and shown.
            fundList = new ArrayList<>();
            if (fundListBankApiBean.data.size() > 0)
            {
                SuperFundRedeemConfirmBean superFundRedeemConfirmBean = null;
                for (FundListBankApiBean.FundListBankBean bankBean : fundListBankApiBean.data)
                {
                    superFundRedeemConfirmBean = new SuperFundRedeemConfirmBean();
                    // The label joins a fixed prefix, the bank name and the card number through
                    // getBankAndNum.
                    superFundRedeemConfirmBean.bankName = GHStringUtils.getBankAndNum("赎回到账 — " + bankBean.bank_info.name, bankBean.bank_card);
                    // A LinkedHashMap keeps funds in response order, keyed by nickname, so two
                    // funds sharing a nickname collapse into the later one's share text.
                    LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                    for (FundListBankApiBean.FundListBean listBean : bankBean.fund_list)
                    {
                        // The value is the redeemable share count followed by the share unit
                        // string, e.g. 100.5 becomes "100.5" plus that unit.
                        hashMap.put(listBean.nickname, listBean.redeemable_shares + GHHelper.getInstance().getString(R.string.sm_share));
                    }
                    superFundRedeemConfirmBean.hashMap = hashMap;
                    fundList.add(superFundRedeemConfirmBean);
                }
            }
			getView().setData(fundList);
			getView().showContent();
        }
	}

	@Background
	@Override
	public void getRisk(String risk_level) {
		HashMap<String,String> map = new HashMap<>();
		map.put("risk_level",risk_level);
		riskInfo= GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(map);
	}
	@Background
	@Override
	public void getSmsCode() {
		if(riskInfo!=null&&riskInfo.data!=null&&riskInfo.success==true) {
			// The risk prompt appears when either the button link or the info text is non-empty;
			// if both are empty the SMS dialog opens directly.
			if (!StringUtils.isEmpty(riskInfo.data.button.url)||!StringUtils.isEmpty(riskInfo.data.info)) {

				// The cancel button text is fixed; the confirm text comes from the response and
				// falls back to a resource string when it is null.
				RiskEvaluationDialogFragment fragment = RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_redem): riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
					@Override
					public void cancle() {

					}

					// With a link, confirming opens that page and no SMS dialog is shown; without
					// one, it opens the SMS dialog just as the no-prompt branch does.
					@Override
					public void comfirm() {
						if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
							Bundle bundle = new Bundle();
							bundle.putString(WebForParameterActivity.URL, riskInfo.data.button.url);
							GHHelper.intentTo(WebForParameterActivity.class, bundle);
						} else {
							smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(superFundRedeemConfirmTypeBean));
							Bundle bundle = new Bundle();
							// The notice shown in the dialog holds the signed-in user's mobile
							// number as formatted by getPhone.
							bundle.putString("HAS_NOTICE",  GHHelper.getInstance().getString(R.string.send_sms_to_phone,GHStringUtils.getPhone(LocalUserBean.getIntance().mobile)));
							smFundCodeDialogFragment.setArguments(bundle);
							VdsAgent.showDialogFragment(smFundCodeDialogFragment, getFManager(), "");
						}
					}
				});
				VdsAgent.showDialogFragment(fragment, getFManager(), "");
			}else{

				smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(superFundRedeemConfirmTypeBean));
				Bundle bundle = new Bundle();
				bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, GHStringUtils.getPhone(LocalUserBean.getIntance().mobile)));
				smFundCodeDialogFragment.setArguments(bundle);
				VdsAgent.showDialogFragment(smFundCodeDialogFragment, getFManager(), "");
			}
		}
	}

	   /**
	    * An inner class so that it can read the outer dialog and result lists; it keeps the last
	    * redeem response for success to use.
	    */
	   public class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack
    {
        private SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean;
        private CashTreasurePurchaseFinishApiBean purchaseBuyApiBean;
        public MySMFundCodeDialogFragmentCallBack(SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean)
        {
            this.superFundRedeemConfirmTypeBean = superFundRedeemConfirmTypeBean;
        }
        @Override
        public void getCode()
        {
            // The finally block closes the loading dialog even when the SMS request throws.
            try
            {
				showDialog();
				GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundRedeemSms();
            }
            finally
            {
            	closeDialog();
            }
        }

        @Override
        public boolean pushCode(String code)
        {
            if (smFundCodeDialogFragment != null)
            {
				GHAppUtils.hideSoftInputFromWindow(smFundCodeDialogFragment.getContentView());
            }
            
            HashMap<String, String> options = new HashMap<>();
            options.put("fund_code", superFundRedeemConfirmTypeBean.fof_code);
            options.put("auth_code", code);
			if(superFundRedeemConfirmTypeBean.type==1){
				options.put("is_wallet", "true");
			}else {
				options.put("is_wallet", "false");
			}
            purchaseBuyApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redeemCashTreasure(options);
            // The response is kept in a field because success reads its dates afterwards, so
            // success relies on a prior pushCode that returned true.
            return !(purchaseBuyApiBean == null || purchaseBuyApiBean.success != true);
        }

        @Override
        public void success()
        {
            SuperFundRedeemResultBean superFundRedeemResultBean = new SuperFundRedeemResultBean();
            superFundRedeemResultBean.name = superFundRedeemConfirmTypeBean.name;
            superFundRedeemResultBean.confirm_time = purchaseBuyApiBean.data.confirm_time;
            superFundRedeemResultBean.creation_time = purchaseBuyApiBean.data.creation_time;
            superFundRedeemResultBean.confirm_shares_time = purchaseBuyApiBean.data.confirm_share_time;
			if(superFundRedeemConfirmTypeBean.type==1){
				superFundRedeemResultBean.is_wallet=true;
			}else{
				superFundRedeemResultBean.is_wallet=false;
			}
            Bundle bundle = new Bundle();
			// Type 1 forwards the list given to initData; any other type forwards the bank list
			// from getBankProduct.
			if(superFundRedeemConfirmTypeBean!=null&&superFundRedeemConfirmTypeBean.type==1){
				bundle.putSerializable("super_fund_redeem_result_list", superFundRedeemConfirmBean);
				}else{
					bundle.putSerializable("super_fund_redeem_result_list", fundList);
				}
			bundle.putSerializable("super_fund_redeem_result_bean", superFundRedeemResultBean);
			GHHelper.intentTo(SuperFundRedeemResultActivity.class, bundle);
            // The current activity is finished after the result screen is started, so going back
            // does not return to this confirmation.
            GHHelper.getScreenHelper().currentActivity().finish();
        }

        @Override
        public void cancle()
        {
        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView)
        {
			CallBackFailure callBackFailure = null;
			try
			{
				// When the body cannot be parsed, a toast is shown and callBackFailure stays null,
				// so the code dialog is not dismissed.
				callBackFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
			}
			catch (RuntimeException e)
            {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
			// The dialog is dismissed only for a parsed failure whose errno is not 6205 and when a
			// view was passed; errno 6205 leaves it open.
			if (callBackFailure != null && !callBackFailure.success && (6205 != callBackFailure.errno) && mySecurityCodeIView != null)
			{
				mySecurityCodeIView.myFragmentDismiss(false);
			}
        }
    }
	/**
	 * Only one loading dialog instance is ever created; later calls show that same instance again.
	 */
	private void showDialog()
	{
		if (loadingDialogFragment == null)
		{
			loadingDialogFragment = LoadingDialogFragment.newInstance();
		}
		VdsAgent.showDialogFragment(loadingDialogFragment, getFManager(), "");
	}

	private void closeDialog()
	{
		// Does nothing if showDialog was never called.
		if (loadingDialogFragment != null)
		{
			loadingDialogFragment.dismiss();
		}
	}

	}
