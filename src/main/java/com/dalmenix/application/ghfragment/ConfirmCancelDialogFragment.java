/*
 * Shows a dialog with an optional title, a message and cancel/confirm buttons, and reports the
 * choice through a ConfirmCancelCallBack. A newInstance overload stores the texts, and optionally
 * a title and a cancelable flag, in the arguments Bundle and keeps the callback in a field.
 * initData reads the Bundle back and fills the views that onCreateView bound through ButterKnife.
 * The buttons call the callback and then dismiss, while taps on the background or frame only
 * dismiss, and only when the dialog is cancelable.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * a dialog fragment that shows cancel and confirm, upon choose, the callback is
 * fired
 */

public class ConfirmCancelDialogFragment extends GHDialogFragment {

	/**
	 * Bundle keys shared by the newInstance overloads and initData.
	 */
	public static final String CANCLETAG = "cancle";
	public static final String CONFIRMTAG = "confirm";
	public static final String CONTENTTAG = "content";
	public static final String TITLETAG = "title";
	public static final String CANCELABLE = "cancelable";

	TextView tvCancle;
	TextView tvConfirm;
	TextView tvContent;
	TextView tvTitle;

	/**
	 * Copied from the arguments in initData, where cancleStr decides whether the cancel button is
	 * shown at all.
	 */
	protected String cancleStr, confirmStr, content;

    public interface ConfirmCancelCallBack extends Serializable {
        void cancle();
        void comfirm();
    }

	/**
	 * Held only in this field, not in the arguments, and cancle and confim check it for null, so
	 * the three-string newInstance gives a dialog whose buttons just dismiss.
	 */
	public ConfirmCancelCallBack confirmCancelCallBack;

	public static ConfirmCancelDialogFragment newInstance(String cancle, String confirm, String content, ConfirmCancelCallBack callBack) {
		ConfirmCancelDialogFragment fragment = new ConfirmCancelDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(CONTENTTAG, content);
		bundle.putString(CANCLETAG, cancle);
		bundle.putString(CONFIRMTAG, confirm);
		fragment.setArguments(bundle);
        fragment.setComfirmCancelCallBack(callBack);
		return fragment;
	}

	public static ConfirmCancelDialogFragment newInstance(String cancle, String confirm, String content,String title, ConfirmCancelCallBack callBack) {
		ConfirmCancelDialogFragment fragment = new ConfirmCancelDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(CONTENTTAG, content);
		bundle.putString(CANCLETAG, cancle);
		bundle.putString(CONFIRMTAG, confirm);
		bundle.putString(TITLETAG,title);
		fragment.setArguments(bundle);
		fragment.setComfirmCancelCallBack(callBack);
		return fragment;
	}

	/**
	 * The only overload that writes CANCELABLE. The others leave it unset, and initData then reads
	 * false.
	 */
	public static ConfirmCancelDialogFragment newInstance(String cancle, String confirm, String content,String title,boolean cancelable, ConfirmCancelCallBack callBack) {
		ConfirmCancelDialogFragment fragment = new ConfirmCancelDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(CONTENTTAG, content);
		bundle.putString(CANCLETAG, cancle);
		bundle.putString(CONFIRMTAG, confirm);
		bundle.putString(TITLETAG,title);
		bundle.putBoolean(CANCELABLE,cancelable);
		fragment.setArguments(bundle);
		fragment.setComfirmCancelCallBack(callBack);
		return fragment;
	}

	public static ConfirmCancelDialogFragment newInstance(String cancle, String confirm, String content) {
		ConfirmCancelDialogFragment fragment = new ConfirmCancelDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString(CONTENTTAG, content);
		bundle.putString(CANCLETAG, cancle);
		bundle.putString(CONFIRMTAG, confirm);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_confirm_cancel;
	}


    public void setComfirmCancelCallBack(ConfirmCancelCallBack confirmCancelCallBack) {
        this.confirmCancelCallBack = confirmCancelCallBack;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate so the style is in place before the dialog is built: no title bar,
		// translucent theme.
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
            // Defaults to false when the key is missing. For example, a dialog from the
            // four-argument newInstance ignores background taps and, through DialogFragment's
            // setCancelable, back presses too.
            setCancelable(bundle.getBoolean(CANCELABLE,false));
	    cancleStr = bundle.getString(CANCLETAG);
		confirmStr = bundle.getString(CONFIRMTAG);
		content = bundle.getString(CONTENTTAG);
        String title =  bundle.getString(TITLETAG);
		// An empty or null cancel text hides the cancel button entirely, whereas empty confirm or
		// content texts leave whatever text the layout already holds.
		if (StringUtils.isNotEmpty(cancleStr)) {
			tvCancle.setText(cancleStr);
		} else {
			tvCancle.setVisibility(View.GONE);
		}
		if (StringUtils.isNotEmpty(confirmStr)) {
			tvConfirm.setText(confirmStr);
		}
		if (StringUtils.isNotEmpty(content)) {
			tvContent.setText(content);
		}
		if (StringUtils.isNotEmpty(title)) {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
			// Zero means no color was set, so the layout's color stays. setTitleColor must run
			// before initData to take effect, and a color value of exactly 0 cannot be applied.
			if (mTitleColor!=0){
				tvTitle.setTextColor(mTitleColor);
			}
		}
        showContent();

    }

	@Override
	public boolean fragmentState() {
		return false;
	}


	/**
	 * The callback runs before the dialog is dismissed.
	 */
	public void cancle(View view) {
        if (confirmCancelCallBack!=null) {
            confirmCancelCallBack.cancle();
        }
		dismiss();
	}

	public void confim(View view) {
        if (confirmCancelCallBack!=null) {
            confirmCancelCallBack.comfirm();
        }
		// Unlike cancle, this dismisses allowing state loss, so confirming after the host has
		// saved its state does not throw.
		dismissAllowingStateLoss();
	}

	/**
	 * Neither background handler calls the callback, and when the dialog is not cancelable the tap
	 * does nothing.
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
		// Binding happens here on the returned view so the TextView fields exist when initData
		// writes to them.
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields once the view is gone.
		ButterKnife.reset(this);
	}


	private int mTitleColor;
	public void setTitleColor(int titleColor){
		mTitleColor = titleColor;
	}
}
