/*
 * Shows a group title row in a list: init injects titleTxt from the item_welfare_center_title
 * layout, and each bindData copies the bean's title into it.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.HongBaoGroupItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class HongBaoGroupItem extends GHAdapterItem<HongBaoGroupItemBean> {

	TextView titleTxt;

	@Override
	public void init(View view) {
		ButterKnife.inject(this, view);
	}

	@Override
	public void bindData(HongBaoGroupItemBean itemBean, int position) {
		titleTxt.setText(itemBean.title);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_welfare_center_title;
	}

}
