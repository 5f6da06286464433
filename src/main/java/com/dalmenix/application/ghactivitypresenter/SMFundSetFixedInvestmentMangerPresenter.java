/*
 * Drives the screen that sets up a scheduled fund investment, or pauses one, by loading data from
 * the logged-in HTTP service and confirming the change through an SMS-code dialog. The risk
 * notice, schedule details, fee rates and funding sources are each fetched into fields, and the
 * view gets the results. getScheduleInfo has to finish before getBank, pushCode or success,
 * because they all read scheduleInfoApiBean.data. In the same way, getRisk must finish before
 * confirm, and getFee before success. confirm shows a risk dialog first whenever the risk response
 * carries notice text or a link. The inner callbacks request the code, submit it, and route the
 * user onward on success.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.SMFundSetFixedInvestmentMangerIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundSetFixedInvestmentMangerIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFeeApiBean;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.SMFundSetFixedInvestmentSuccessFulBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * 设置定投界面
 */
public class SMFundSetFixedInvestmentMangerPresenter extends GHPresenter<SMFundSetFixedInvestmentMangerIView>
		implements SMFundSetFixedInvestmentMangerIPresenter {
	// 风险提示和条款
	public RiskInfoApiBean riskInfo;
	//收取费用
	private SMFundPurchaseFeeApiBean purchaseFeeApiBean;
	//银行卡数据
	private ArrayList<FundPurchaseItemBean> bankInfos;
	/**
	 * Schedule details from getScheduleInfo. Its data.is_wallet and data.bankcard pick the
	 * preselected funding source in getBank, and has_scheduled and schedule_time feed the submit
	 * and success steps.
	 */
	private ScheduleInfoApiBean scheduleInfoApiBean;

	/**
	 * With neither a button url nor info text in riskInfo, this opens the SMS-code dialog at once.
	 * Otherwise it shows a risk dialog whose confirm either opens the url or opens that same code
	 * dialog. It needs riskInfo.data from getRisk, since the data is read without a null check.
	 */
	@Override
	public void confirm(
			final String money, final String diskLevel, final String bankName, final boolean isCrash, final String tradeCount) {
		if (StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)) {
			SMFundCodeDialogFragmentCallBack callBack = new SMFundCodeDialogFragmentCallBack(money, bankName, isCrash, tradeCount);
			SMFundCodeDialogFragment smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(callBack);
			Bundle bundle = new Bundle();
			// The amount is shown formatted to two decimals, and the mobile number is shown masked
			// by phoneSmsDes.
			bundle.putString("invest_money", GHHelper.getInstance().getString(R.string.invest_money_format, GHStringUtils.DecimalNumberParse(money, 2)));
			bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, phoneSmsDes(LocalUserBean.getIntance().mobile)));
			bundle.putBoolean("color_flag", true);
			smFundCodeDialogFragment.setArguments(bundle);
			FragmentManager fManager = getFManager();
			// When the fragment is a DialogFragment it is shown through
			// VdsAgent.showDialogFragment, and the plain show call is only the fallback. The same
			// pattern repeats for every dialog below.
			if (!(smFundCodeDialogFragment instanceof DialogFragment)) {
				smFundCodeDialogFragment.show(fManager, "");
			} else {
				VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager, "");
			}
		} else {
			// The confirm button text falls back to the continue-to-purchase string when the
			// server sends none.
			RiskEvaluationDialogFragment riskEvaluationDialogFragment = RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_purchase) : riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
				@Override
				public void comfirm() {
					// A non-empty button url sends the user to a web page instead of the code
					// dialog, so no investment is submitted on this path.
					if (StringUtils.isNotEmpty(riskInfo.data.button.url)) {
						Bundle bundle2 = new Bundle();
						bundle2.putString( WebForParameterActivity.URL, riskInfo.data.button.url );
						GHHelper.intentTo( WebForParameterActivity.class, bundle2 );
					} else {
						SMFundCodeDialogFragmentCallBack callBack = new SMFundCodeDialogFragmentCallBack(money, bankName, isCrash, tradeCount);
						SMFundCodeDialogFragment smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(callBack);
						Bundle bundle = new Bundle();
						bundle.putString("invest_money", GHHelper.getInstance().getString(R.string.invest_money_format, GHStringUtils.DecimalNumberParse(money, 2)));
						bundle.putString("HAS_NOTICE", GHHelper.getInstance().getString(R.string.send_sms_to_phone, phoneSmsDes(LocalUserBean.getIntance().mobile)));
						bundle.putBoolean("color_flag", true);
						smFundCodeDialogFragment.setArguments(bundle);
						FragmentManager fManager1 = getFManager();
						if (!(smFundCodeDialogFragment instanceof DialogFragment)) {
							smFundCodeDialogFragment.show(fManager1, "");
						} else {
							VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager1, "");
						}
					}
				}

				// Cancelling the risk dialog takes no action in the presenter.
				@Override
				public void cancle() {

				}
			});
			FragmentManager fManager = getFManager();
			if (!(riskEvaluationDialogFragment instanceof DialogFragment)) {
				riskEvaluationDialogFragment.show(fManager, "");
			} else {
				VdsAgent.showDialogFragment((DialogFragment) riskEvaluationDialogFragment, fManager, "");
			}
		}

	}

	/**
	 * Keeps the first three characters, then four asterisks, then characters 7 to 10. For example,
	 * 12345678901 becomes 123****8901. Null, empty or strings of ten characters or fewer give an
	 * empty string.
	 */
	private String phoneSmsDes(String phone1) {
		String phone = "";
		if (!TextUtils.isEmpty(phone1) && phone1.length() > 10) {
			String phone3 = phone1.substring(0, 3);
			String phone4 = phone1.substring(7, 11);
			phone = phone3 + "****" + phone4;
		}
		return phone;
	}

	//风险提示和条款
	@Background
	@Override
	public void getRisk(String diskLevel) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("risk_level", diskLevel);
		// The response is stored as is, even if null or unsuccessful, and confirm reads it later.
		riskInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRiskInfo(hashMap);
	}

	//暂停定投，弹出验证码框
	@Override
	public void pauseInvestment() {
		// The pause callback is static and keeps no presenter state. No arguments bundle is set
		// here, unlike the code dialog opened by confirm.
		SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack callBack = new SMFundCodePauseDialogFragmentCallBack();
		SMFundCodeDialogFragment smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(callBack);
		FragmentManager fManager = getFManager();
		if (!(smFundCodeDialogFragment instanceof DialogFragment)) {
			smFundCodeDialogFragment.show(fManager, "");
		} else {
			VdsAgent.showDialogFragment((DialogFragment) smFundCodeDialogFragment, fManager, "");
		}
	}

	//获取定投详情
	@Background
	@Override
	public void getScheduleInfo() {
		// The field is overwritten on every call, but the view is updated only when the response
		// is non-null and successful.
		scheduleInfoApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getScheduleInfo();
		if (scheduleInfoApiBean != null && scheduleInfoApiBean.success) {
			getView().setData(scheduleInfoApiBean.data);
		}

	}

	//获取收取费用
	@Background
	@Override
	public void getFee(String trade_account, boolean isCrash, int times) {
		// A raw map is used because is_wallet and times are stored as Integers while trade_account
		// is a String.
		HashMap hashMap = new HashMap<>();
		hashMap.put("trade_account", trade_account);
		// is_wallet is 1 when paying from the wallet (isCrash) and 0 for a bank card, matching the
		// flag sent in pushCode.
		if (isCrash) {
			hashMap.put("is_wallet", 1);
		} else {
			hashMap.put("is_wallet", 0);
		}
		hashMap.put("times", times);
		purchaseFeeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBuyFee(hashMap);
		if (purchaseFeeApiBean != null && purchaseFeeApiBean.success) {
			// discount is cast to int, which drops any fractional part before it reaches the view.
			getView().setFee(purchaseFeeApiBean.data.fare_rate, purchaseFeeApiBean.data
					.market_fare_rate, (int) purchaseFeeApiBean.data.discount);
		}
	}


	/**
	 * Position in bankInfos of the entry to preselect. It stays 0, meaning the first entry, when
	 * nothing matches the saved schedule.
	 */
	int defalutBankCardIndex = 0;  // 指定默认显示第一张显示
	/**
	 * i counts entries only within the section (wallet or card) that matches the saved schedule's
	 * is_wallet flag.
	 */
	int i = 0, m = 0;

	//获取银行卡信息
	@Background
	@Override
	public void getBank() {

		// Reset on every call so a repeated load does not reuse the old list or indexes.
		bankInfos = new ArrayList<>();
		defalutBankCardIndex = 0;
		i = 0;
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("behaviour", "buy");
		try {
			CashTreasureBankApiBean bank = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashFundBanks
					(hashMap);
			if (bank != null && bank.success && bank.data != null) {
				if (bank.data.super_cash_fund != null && bank.data.super_cash_fund.size() > 0) {
					// Wallet entries are added first, marked isCrash true, and their display name
					// is prefixed with the wallet label.
					for (CashTreasureBankApiBean.Cashbank bean : bank.data.super_cash_fund) {
						FundPurchaseItemBean fundPurchaseItemBean = new FundPurchaseItemBean();
						fundPurchaseItemBean.bankIcon = bean.bank.bank.icon_url.hdpi;
						fundPurchaseItemBean.is_checked = "is_crash_checked";
						fundPurchaseItemBean.bankName = GHStringUtils.getBankAndNum("现金宝-" + bean.bank.bank.name, bean
								.card_number);
						fundPurchaseItemBean.availableAmount = bean.super_cash_account.money;
						fundPurchaseItemBean.isCrash = true;
						fundPurchaseItemBean.singleAmount = bean.bank.single_limit;
						fundPurchaseItemBean.dayAmount = bean.bank.day_limit;
						fundPurchaseItemBean.uid = bean.card_number;
						fundPurchaseItemBean.trade_account = bean.trade_account;
						fundPurchaseItemBean.discount = bean.super_cash_account.discount;
						bankInfos.add(fundPurchaseItemBean);
						// For a wallet schedule, i tracks the position among the wallet entries,
						// so a match on the second one gives index 1. If several entries match,
						// the last one wins.
						if(scheduleInfoApiBean.data.is_wallet == 1){
							if(scheduleInfoApiBean.data.bankcard != null && scheduleInfoApiBean.data.bankcard.trade_account.equals(bean.trade_account)){
								defalutBankCardIndex = i;
							}
							i++;
						}

					}
				}
				if (bank.data.bankcard != null && bank.data.bankcard.size() > 0) {
					for (CashTreasureBankApiBean.CashTreasureBank bean : bank.data.bankcard) {
						FundPurchaseItemBean fundPurchaseItemBean = new FundPurchaseItemBean();
						fundPurchaseItemBean.is_checked = "is_bank_checked";
						fundPurchaseItemBean.bankIcon = bean.bank.bank.icon_url.hdpi;
						fundPurchaseItemBean.singleAmount = bean.bank.single_limit;
						fundPurchaseItemBean.dayAmount = bean.bank.day_limit;
						fundPurchaseItemBean.bankName = GHStringUtils.getBankAndNum(bean.bank.bank.name, bean
								.card_number);
						fundPurchaseItemBean.isCrash = false;
						fundPurchaseItemBean.uid = bean.card_number;
						fundPurchaseItemBean.trade_account = bean.trade_account;
						fundPurchaseItemBean.discount = bean.discount;
						bankInfos.add(fundPurchaseItemBean);
						if(scheduleInfoApiBean.data.is_wallet == 0){
							if(scheduleInfoApiBean.data.bankcard != null && scheduleInfoApiBean.data.bankcard.trade_account.equals(bean.trade_account)){
								// For a card schedule, the index is offset by the number of wallet
								// entries. With 2 wallet entries and a match on the third card, i
								// is 2 and the index is 2 + 2 = 4.
								defalutBankCardIndex = (bank.data.super_cash_fund == null ? 0 : bank.data.super_cash_fund.size()) + i;
							}
							i++;
						}
					}
				}

			}
		} finally {
			// This runs even when the request throws, so the view leaves its loading state and
			// gets either the preselected entry or null for an empty list.
			getView().showContent();
			if (bankInfos.size() > 0) {
				getView().setBankInfo(bankInfos.get(defalutBankCardIndex));
			} else {
				getView().setBankInfo(null);
			}
		}
	}

	@Override
	public ArrayList<FundPurchaseItemBean> getBankList() {
		// Returns the list built by the latest getBank call, or null before the first call.
		return bankInfos;
	}

	//------------------------------------------------------------验证码弹框实现-----------------------------------------------------------//

	public class SMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
		private String money, name, tradeCount;
		private boolean isCrash;

		/**
		 * bankName is kept as name, and success shows it on the result screen.
		 */
		public SMFundCodeDialogFragmentCallBack(String money, String bankName, boolean isCrash, String tradeCount) {
			this.money = money;
			this.name = bankName;
			this.tradeCount = tradeCount;
			this.isCrash = isCrash;
		}

		/**
		 * Requests an SMS code for the SETTING action. Any exception from the request is caught
		 * and dropped here.
		 */
		@Override
		public void getCode() {
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("action", "SETTING");
			try {
				GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundAutoInvest(hashMap);
			} catch (Exception e) {
			}
		}

		/**
		 * Submits the schedule with the entered code. is_edit is 1 when a schedule already exists,
		 * so the same call both creates and edits a schedule.
		 */
		@Override
		public boolean pushCode(String code) {
			HashMap hashMap = new HashMap<>();
			hashMap.put("from_account_open", "0");
			if(scheduleInfoApiBean.data.has_scheduled){
				hashMap.put("is_edit", "1");
			}else{
				hashMap.put("is_edit", "0");
			}
			hashMap.put("auth_code", code);
			hashMap.put("amount", money);
			hashMap.put("trade_account", tradeCount);
			if (isCrash) {
				hashMap.put("is_wallet", 1);
			} else {
				hashMap.put("is_wallet", 0);
			}
			BaseApiBean smFundRedeemApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin
					().setSMFundAutoInvest(hashMap);
			// Returns true only for a non-null response whose success flag is set.
			return !(smFundRedeemApiBean == null || !smFundRedeemApiBean.success);
		}

		/**
		 * Builds the result-screen data from the submitted amount and name, plus the fee and
		 * schedule responses held by the presenter. It then finishes the current activity so going
		 * back does not return to this form.
		 */
		@Override
		public void success() {
			SMFundSetFixedInvestmentSuccessFulBean successFulBean = new SMFundSetFixedInvestmentSuccessFulBean();
			successFulBean.amount = money;
			successFulBean.bank = name;
			successFulBean.fee = purchaseFeeApiBean.data.fare_rate;
			successFulBean.market_fee = purchaseFeeApiBean.data.market_fare_rate;
			successFulBean.first_debat_date = scheduleInfoApiBean.data.schedule_time;
			successFulBean.isOpenAccount = false;
			GHGoActivityUtils.goSMFundSetFixInvestmentSuccessFul(successFulBean);
			//成功了关闭当前页面
			GHHelper.getScreenHelper().currentActivity().finish();
		}


		@Override
		public void cancle() {
		}

		/**
		 * If reading the error body as CallBackFailure throws, a data-error toast is shown and the
		 * dialog stays open. A parsed failure whose errno is not 6205 dismisses the dialog via
		 * myFragmentDismiss(false), while errno 6205 leaves it open.
		 */
		@Override
		public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
			CallBackFailure callBackFailure = null;
			try {
				callBackFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
			} catch (RuntimeException e) {
				GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
			}
			if (callBackFailure != null && !callBackFailure.success && 6205 != callBackFailure.errno) {
				if (mySecurityCodeIView != null) {
					mySecurityCodeIView.myFragmentDismiss(false);
				}
			}

		}
	}

	/**
	 * Follows the same dialog contract for pausing. Its code request uses the PAUSE action without
	 * catching exceptions, and success goes to the my-fund screen.
	 */
	public static class SMFundCodePauseDialogFragmentCallBack implements SMFundCodeDialogFragment
			.SMFundCodeDialogFragmentCallBack {

		@Override
		public boolean pushCode(String code) {
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("auth_code", code);
			// Only the code is sent. True means a non-null, successful response.
			BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().pauseAutoInvest(hashMap);
			return !(baseApiBean == null || !baseApiBean.success);
		}

		@Override
		public void success() {
			//返回我的基金页面
			GHGoActivityUtils.goSMFundMyFund();
		}

		@Override
		public void getCode() {
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("action", "PAUSE");
			GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundAutoInvest(hashMap);
		}

		@Override
		public void cancle() {
		}

		/**
		 * Follows the same rules as the setting callback's httpError.
		 */
		@Override
		public void httpError(GHError ghError, SecurityCodeIView mySecurityCodeIView) {
			CallBackFailure callBackFailure = null;
			try {
				callBackFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
			} catch (RuntimeException e) {
				GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
			}
			if (callBackFailure != null && !callBackFailure.success && 6205 != callBackFailure.errno) {
				if (mySecurityCodeIView != null) {
					mySecurityCodeIView.myFragmentDismiss(false);
				}
			}

		}
	}


}
