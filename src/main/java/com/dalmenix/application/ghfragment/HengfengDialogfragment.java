/*
 * A non-cancelable translucent dialog that asks for a transaction password before a withdrawal or
 * a purchase, chosen by the type argument. initData fills the amount and fee texts from the
 * arguments and restores any saved wrong-password prompt from LocalContantsConfig. comfirm hands
 * the password to the presenter, and results come back through the view methods loading, success
 * and error. error swaps the loading view for the content and shows and saves the failure counts.
 * On the find-password code it instead turns the confirm button into a link that finishes the
 * activity.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.TransactionPasswordCallBackFailure;
import com.dalmenix.application.ghbean.HengFengReChargeWithDrawalsBean;
import com.dalmenix.application.ghbean.HoardPaySuccessBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.GHPasswordInputView;
import com.dalmenix.application.ghfragmentipresenter.HengfengDialogIPresenter;
import com.dalmenix.application.ghfragmentiview.HengFengDialogIView;
import com.dalmenix.application.ghfragmentpresenter.HengfengDialogPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @function 输入交易密码提示弹窗
 */
@Presenter(HengfengDialogPresenter.class)
public class HengfengDialogfragment extends GHDialogFragment<HengfengDialogIPresenter> implements HengFengDialogIView {
	/**
	 * Set only in error's find-password branch.
	 */
	private String mode;
	private static final String FIND_PASSWORD_MODE = "find_password";
	/**
	 * Argument keys read in initData; newInstance sets no arguments, so the caller must supply
	 * them with these keys.
	 */
	public static final String TYPE = "type";
	public static final String BUY_TYPE = "buy";
	public static final String WITHDRAW_TYPE = "withdraw";
	public static final String AMOUNT = "amount";
	public static final String FEE = "fee";
	TextView arrivalAmountTxt;
	TextView feeTxt;
	GHPasswordInputView inputView;
	TextView confirmTxt;
	TextView errorPromptTxt;
	View loadingView;
	View contentView;
	ImageView loadingIv;
	private String mType;
	private String mAmount;
	private String mFee;
	/**
	 * Read from the "hengfengbean" key; when present it replaces the amount text and hides the
	 * fee.
	 */
	private HoardPaySuccessBean hengFengDialogBean;

	public static HengfengDialogfragment newInstance() {
		HengfengDialogfragment mHengfengDialogfragment = new HengfengDialogfragment();
		return mHengfengDialogfragment;
	}

	@Override
	public boolean fragmentState() {
		return true;
	}

	@Override
	public boolean isFragmentBackground() {
		return true;
	}

	@Override
	public void myFragmentDismiss(boolean isDismiss) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Back presses and outside touches do not close the dialog.
		setCancelable(false);
		showContent();
		mType = getArguments().getString(TYPE);
		mAmount = getArguments().getString(AMOUNT);
		mFee = getArguments().getString(FEE);
		hengFengDialogBean = (HoardPaySuccessBean) getArguments().getSerializable("hengfengbean");
		if (mAmount != null) {
			arrivalAmountTxt.setText(getString(R.string.arrival_amount, mAmount));
		}
		if (mFee != null) {
			feeTxt.setText(getString(R.string.fee, mFee));
		}
		// Applied after mAmount, so the bean's money wins when both are present.
		if (hengFengDialogBean != null) {
			arrivalAmountTxt.setText(getString(R.string.hengfeng_purchase_money, hengFengDialogBean.money));
			feeTxt.setVisibility(View.GONE);
		}
		initErrorData();
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_dialog_hengfeng;
	}

	/**
	 * @function 如果存在缓存中的输入交易密码错误的提示就展示
	 */
	private void initErrorData() {
		String failedCount = LocalContantsConfig.getIntance().failedCount;
		String leftCount = LocalContantsConfig.getIntance().leftCount;
		// Both counts must be non-empty; clearErrorData stores empty strings, which this check
		// treats as no prompt.
		if (!TextUtils.isEmpty(failedCount) && !TextUtils.isEmpty(leftCount)) {
			bindErrorData(failedCount, leftCount);
		}
	}

	private void bindErrorData(String failedCount, String leftCount) {
		errorPromptTxt.setVisibility(View.VISIBLE);
		String prompt = getString(R.string.transaction_password_error_prompt, failedCount, leftCount);
		// The resource text is parsed as HTML, so markup in it is rendered in the prompt.
		errorPromptTxt.setText(Html.fromHtml(prompt));
	}

	@Override
	public void buySuccess() {
	}

	@Override
	public void success(HengFengReChargeWithDrawalsBean hengFengReChargeWithDrawalsBean) {
		dismiss();
		activityFinish();
	}

	public void clearPassword() {
		inputView.setText("");
		inputView.requestFocus();
	}

	@Override
	public void error(String failedCount, String leftCount, int errorCode) {
		// Undoes loading(): stops the spinner and brings the input back before any prompt is
		// shown.
		loadingIv.clearAnimation();
		loadingView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		// Find-password code: confirm stops submitting and runs findTraPassword, the stored counts
		// are cleared and the input is wiped, returning before the count handling below.
		if (errorCode == TransactionPasswordCallBackFailure.FIND_PASSWORD) {
			mode = FIND_PASSWORD_MODE;
			confirmTxt.setText(R.string.hengfeng_find_password);
			confirmTxt.setOnClickListener(findTraPassword);
			errorPromptTxt.setVisibility(View.VISIBLE);
			errorPromptTxt.setText(R.string.hengfeng_try_find_password);
			clearErrorData();
			clearPassword();
			return;
		}
		// Ordinary failure: the counts are shown and saved so a later dialog restores them in
		// initErrorData; missing counts hide the prompt.
		if (!TextUtils.isEmpty(failedCount) && !TextUtils.isEmpty(leftCount)) {
			bindErrorData(failedCount, leftCount);
			saveErrorData(failedCount, leftCount);
		} else {
			errorPromptTxt.setVisibility(View.GONE);
		}
		clearPassword();
	}

	/**
	 * Static, so the counts can be set or reset without a dialog instance.
	 */
	public static void saveErrorData(String failedCount, String leftCount) {
		LocalContantsConfig.getIntance().failedCount = failedCount;
		LocalContantsConfig.getIntance().leftCount = leftCount;
		LocalContantsConfig.getIntance().commit();
	}

	public static void clearErrorData() {
		// Empty strings rather than null, so initErrorData's isEmpty check skips the prompt.
		saveErrorData("", "");
	}

	@Override
	public void loading() {
		loadingView.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(GHHelper.getInstance(), R.anim.fragment_dialog_loading_drawable);
		// setAnimation only attaches the animation; error removes it with clearAnimation.
		loadingIv.setAnimation(animation);
		contentView.setVisibility(View.GONE);
		// The keyboard is hidden because the content holding the input is gone.
		GHAppUtils.hideSoftInputFromWindow(inputView);
	}

	/**
	 * Installed on confirmTxt only by error's find-password branch; it finishes the activity
	 * instead of submitting a password.
	 */
	private View.OnClickListener findTraPassword = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			activityFinish();
			// Reports the click to the SensorsData auto-track helper.
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	};

	public void cancle(View view) {
		dismiss();
	}

	public void comfirm(View view) {
		// Requires at least getPasswordNumber characters; with a password length of 6, entering
		// five digits shows the toast and sends nothing.
		if (inputView.getText() != null && inputView.getText().toString().length() >= inputView.getPasswordNumber()) {
			// The two types are distinct, so at most one request is sent; a missing or unknown
			// type sends none.
			if (WITHDRAW_TYPE.equals(mType)) {
				getPresenter().withdraws(mAmount, inputView.getText().toString());
			}
			if (BUY_TYPE.equals(mType)) {
				// Sends the bean read in initData, which is null when the arguments had none.
				getPresenter().buyHengfengProduct(hengFengDialogBean, inputView.getText().toString());
			}
		} else {
			GHToast.show(GHHelper.getInstance().getString(R.string.input_correct_transaction_password));
		}
	}
}
