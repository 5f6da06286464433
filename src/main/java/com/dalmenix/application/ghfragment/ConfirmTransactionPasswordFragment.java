/*
 * Second step of setting the transaction password: the user retypes the new password and the
 * fragment submits it through its presenter. onPasswordChanged keeps confirmPassword in step with
 * the input, and onConfirm checks its length before choosing a reset (when a voucher code came in
 * the arguments) or a change against the old password. The presenter answers through onChecked. On
 * success it announces the result and posts ConfirmTransactionPasswordEvent; on failure it clears
 * the input and shows the error.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.dalmenix.application.ghevent.ConfirmTransactionPasswordEvent;
import com.dalmenix.application.ghfragmentipresenter.ConfirmTransactionPasswordIPresenter;
import com.dalmenix.application.ghfragmentiview.ConfirmTransactionPasswordIView;
import com.dalmenix.application.ghfragmentpresenter.ConfirmTransactionPasswordPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(value = ConfirmTransactionPasswordPresenter.class)
public class ConfirmTransactionPasswordFragment extends GHFragment<ConfirmTransactionPasswordIPresenter> implements
		GHNumberPasswordView.PasswordChangedWatcher, ConfirmTransactionPasswordIView{


	GHNumberPasswordView mNumberPasswordView;
	TextView confirmTxt;

	/**
	 * All filled from the arguments in initData, except confirmPassword, which follows the typed
	 * input.
	 */
	private String oldPassword;
	private String confirmPassword;
	private String newPassword;
	private String voucherCode;
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		mNumberPasswordView.setSubTitleTxt(getString(R.string.confirm_trans_password));
		// Registering the watcher is what feeds onPasswordChanged, and with it confirmPassword.
		mNumberPasswordView.setPasswordChangeWatcher(this);
		oldPassword = getArguments().getString("old_password");
		newPassword = getArguments().getString("new_password");
		voucherCode = getArguments().getString("voucher_code");

		showContent();
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_confirm_trans_password;
	}
	
	public void onConfirm(View view){
		if(!checkTransactionPassword(confirmPassword)) {
			return;
		}

		//重置密码
		if (StringUtils.isNotEmpty(voucherCode)){
			getPresenter().resetNumberPassword(voucherCode,newPassword,confirmPassword);
		} else {  //更改密码
			getPresenter().checkNumberPassword(oldPassword,newPassword,confirmPassword);
		}

	}
	
	/**
	 * password is null until something is typed. If the view's length is 6, for example, five
	 * digits fail with a toast and six pass.
	 */
	private boolean checkTransactionPassword(String password) {
		if(password == null || password.length() != mNumberPasswordView.getNumberPasswordLength()) {
			GHToast.show(getContext().getString(R.string.hengfeng_account_setpsd_des));
			return false;
		}
		return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The keyboard request is posted 50 ms later so it runs after the view is back on screen.
		mNumberPasswordView.postDelayed(new Runnable() {
			@Override
			public void run() {
				GHAppUtils.showSoftInput(mNumberPasswordView.getInputView());
			}
		}, 50);
	}
	
	@Override
	public void onStop() {
		// Wipes the typed digits and hides the keyboard whenever the screen stops.
		super.onStop();
		mNumberPasswordView.clearPassword();
		GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
	}
	
	@Override
	public boolean fragmentState() {
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the presenter together with the view.
		clearPresenter();
	}

	@Override
	public void onPasswordChanged(CharSequence content) {
			confirmPassword = content.toString();

	}

	@Override
	public void onChecked(boolean success, String errorMessage) {
		if (success) {
			// On success, a non-empty message from the presenter replaces the default success
			// text.
			if (StringUtils.isNotEmpty(errorMessage)){
				GHToast.show(errorMessage);
			} else {
				GHToast.show(getString(R.string.transaction_password_changed_success));
			}
			GHHelper.eventPost(new ConfirmTransactionPasswordEvent());
			GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
		} else {
			// Failure clears the entry so the user must retype it, and shows the presenter's error
			// in the password view.
			mNumberPasswordView.clearPassword();
			mNumberPasswordView.setErrorMessage(errorMessage);
		}
	}

}
