/*
 * Renders one hoard assistant order as a list row and opens its order detail when the row is
 * tapped. init injects the views through the generated injector, and bindData fills them from the
 * bean and keeps that bean. gotoDetail is called by the injected click listener and reads the kept
 * bean to pass the order id and vendor to OrderDetailsActivity.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.OrderDetailsActivity;
import com.dalmenix.application.ghbean.HoardAssistantDetailItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class HoardAssistantDetailItem extends GHAdapterItem<HoardAssistantDetailItemBean> {


	TextView tvHoardAssistantItemName;
	TextView tvHoardAssistantItemMoney;
	TextView tvHoardAssistantItemGains;
	TextView tvHoardAssistantItemDate;
	LinearLayout llHoardAssistantItemMoneyItem;
	TextView tvIsSetReinvest;
	TextView tvReinvestText;
	TextView tvFlagReinvest;

	/**
	 * Holds the bean from the latest bindData call, so gotoDetail must not run before a bind, and
	 * a reused row opens whichever order it currently shows.
	 */
	HoardAssistantDetailItemBean hoardAssistantDetailItemBean;

	@Override public void init(View view) {
		ButterKnife.inject(this, view);
	}

	@Override public void bindData(HoardAssistantDetailItemBean itemBean, int position) {
		hoardAssistantDetailItemBean = itemBean;
		tvHoardAssistantItemName.setText(itemBean.product_name);
		tvHoardAssistantItemMoney.setText(GHStringUtils.DecimalNumberParse("" + itemBean.amount, 2, 4));
		tvHoardAssistantItemGains.setText("+" + GHStringUtils.DecimalNumberParse("" + itemBean.expected_profit, 2, 4));
		tvHoardAssistantItemDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(itemBean.interest_end_date)));
		// The two reinvest markers are set as opposites, so exactly one of them is visible;
		// INVISIBLE keeps the hidden one's space, so the row layout does not shift between states.
		tvIsSetReinvest.setVisibility(itemBean.is_set_reinvest ? View.VISIBLE : View.INVISIBLE);
		tvFlagReinvest.setVisibility(itemBean.is_set_reinvest ? View.INVISIBLE : View.VISIBLE);
		tvReinvestText.setText(itemBean.reinvest_text);
	}

	@Override public int getItemLayout() {
		return R.layout.fragment_hoard_assistant_item;
	}

	public void gotoDetail() {
		Bundle bundle = new Bundle();
		bundle.putString("order_id", hoardAssistantDetailItemBean.order_id);
		bundle.putString("vendor", hoardAssistantDetailItemBean.vendor);
		GHHelper.intentTo(OrderDetailsActivity.class, bundle);
	}
}
