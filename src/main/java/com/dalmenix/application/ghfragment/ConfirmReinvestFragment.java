/*
 * Shows a dialog asking the user to confirm a reinvestment with its rate, period and amount, and
 * reports the choice through a ConfirmCancelCallBack. newInstance puts the ReinvestInfo into the
 * arguments as a Serializable and keeps the callback in a field. initData reads the info back and
 * formats it into the views bound in onCreateView.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

/**
 * a dialog fragment that shows cancel and confirm, upon choose, the callback is
 * fired
 */

public class ConfirmReinvestFragment extends GHDialogFragment {

	public static final String CONTENTTAG = "content";

	TextView 			tvCancle;
	TextView 	tvConfirm;
	TextView tv_rate;
	TextView tv_period;
	TextView tv_amount;

	protected ReinvestConfigBean.ReinvestInfo content;

    public interface ConfirmCancelCallBack extends Serializable {
        void cancle();
        void comfirm();
    }


	public ConfirmCancelCallBack confirmCancelCallBack;

	/**
	 * reinvestInfo must be non-null, because initData reads its fields without a check.
	 */
	public static ConfirmReinvestFragment newInstance(ReinvestConfigBean.ReinvestInfo reinvestInfo, ConfirmCancelCallBack callBack) {
		ConfirmReinvestFragment fragment = new ConfirmReinvestFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(CONTENTTAG, reinvestInfo);
		fragment.setArguments(bundle);
        fragment.setComfirmCancelCallBack(callBack);
		return fragment;
	}

	@Override
	public int layoutId() {
		return R.layout.dialog_confirm_reinvest;
	}


    public void setComfirmCancelCallBack(ConfirmCancelCallBack confirmCancelCallBack) {
        this.confirmCancelCallBack = confirmCancelCallBack;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        content = (ReinvestConfigBean.ReinvestInfo)bundle.getSerializable(CONTENTTAG);
        showContent();
		// The rate is first set to base_rate plus a percent sign, then replaced when add_rate is
		// positive. For example, values printing as 5 and 1 give 5+1%, while an add_rate of 0
		// leaves 5%.
		tv_rate.setText(content.base_rate+"%");
		if (content.add_rate > 0){
			tv_rate.setText(content.base_rate+"+"+content.add_rate+"%");
		}
		// Period and amount get the day and yuan unit characters appended.
		tv_period.setText(content.period+"天");
		tv_amount.setText(content.amount+"元");
	 }

	@Override
	public boolean fragmentState() {
		return false;
	}


	public void cancle(View view) {
        if (confirmCancelCallBack!=null) {
            confirmCancelCallBack.cancle();
        }
		dismiss();
	}

	/**
	 * The callback runs first, followed by a dismissal that tolerates an already-saved host state,
	 * unlike cancle's plain dismiss.
	 */
	public void confim(View view) {
        if (confirmCancelCallBack!=null) {
            confirmCancelCallBack.comfirm();
        }
		dismissAllowingStateLoss();
	}

	/**
	 * This class never calls setCancelable, so whether these taps dismiss depends on the inherited
	 * cancelable state.
	 */
	public void bgConfirmCancel(View view) {
		if(isCancelable()) {
			dismiss();
		}
	}

	public void dialogConfirmCancel(View view) {
		if(isCancelable()) {
			dismiss();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v =  super.onCreateView(inflater, container,savedInstanceState);
		// Views are bound here before initData fills them, and ButterKnife.reset in onDestroyView
		// nulls them again.
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}



}
