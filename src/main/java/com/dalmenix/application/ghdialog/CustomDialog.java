/*
 * A dialog built from a layout resource with the custom_dialog style. The constructor inflates the
 * layout. onCreate installs it as content, stops outside taps from cancelling, and sets the window
 * width to mWidthPercent of the screen width. View lookups and click wiring go through the
 * inflated view.
 */
package com.dalmenix.application.ghdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dalmenix.framework.common.utils.AppUtils;
import com.bratalio.app.R;

public class CustomDialog extends Dialog {

	private View mView;
	/**
	 * Share of the screen width, where 1 means full width; it is read only in onCreate, so
	 * setWidthPercent must come before the dialog is first shown.
	 */
	protected double mWidthPercent = 1;

	public CustomDialog(Context context, int layoutID) {
		super(context, R.style.custom_dialog);
		mView = View.inflate(context, layoutID, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mView);
		setCanceledOnTouchOutside(false);
		// For example, 0.8 on a 1080 px screen gives (int) 864.0 = 864 px.
		getWindow().getAttributes().width = (int) ((double) AppUtils.getWindowsSize().widthPixels * mWidthPercent);
		// Writing the edited attributes back is what pushes the new width to the window.
		getWindow().setAttributes(getWindow().getAttributes());
	}

	@Override
	public View findViewById(int id) {
		// Lookups search the inflated layout directly, so they work before onCreate has run.
		return mView.findViewById(id);
	}

	public void setAttributes(WindowManager.LayoutParams layoutParams) {
		getWindow().setAttributes(layoutParams);

	}

	public WindowManager.LayoutParams getAttributes() {
		return getWindow().getAttributes();
	}

	public void setWidthPercent(double widthPercent) {
		this.mWidthPercent = widthPercent;
	}

	public CustomDialog setOnClickListener(int id, View.OnClickListener listener) {
		// Returns this so calls can be chained; an id missing from the layout makes findViewById
		// return null here.
		findViewById(id).setOnClickListener(listener);
		return this;
	}

}
