/*
 * Finds the seven text and image views of a fund asset summary row by id and stores them in the
 * target's fields. No listeners are attached here, and reset clears the same seven fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundAssetDetailItem$$ViewInjector<T extends FundAssetDetailItem> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView reports a missing id using the description string, and castView reports
		// a view that is not the field's declared type.
		view = finder.findRequiredView(source, R.id.tx_total_amount, "field 'totalAmountTxt'");
		target.totalAmountTxt = finder.castView(view, R.id.tx_total_amount, "field 'totalAmountTxt'");
		view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
		target.nextImg = finder.castView(view, R.id.next_img, "field 'nextImg'");
		view = finder.findRequiredView(source, R.id.tx_total_profit_value, "field 'totalProfitValueTxt'");
		target.totalProfitValueTxt = finder.castView(view, R.id.tx_total_profit_value, "field 'totalProfitValueTxt'");
		view = finder.findRequiredView(source, R.id.tx_yesterday_profit, "field 'yesterdayProfitTxt'");
		target.yesterdayProfitTxt = finder.castView(view, R.id.tx_yesterday_profit, "field 'yesterdayProfitTxt'");
		view = finder.findRequiredView(source, R.id.tx_name, "field 'nameTxt'");
		target.nameTxt = finder.castView(view, R.id.tx_name, "field 'nameTxt'");
		// The in-transit count view is injected unconditionally, even though the item shows or
		// hides it on every bind.
		view = finder.findRequiredView(source, R.id.tx_count_in_transit, "field 'countInTransit'");
		target.countInTransit = finder.castView(view, R.id.tx_count_in_transit, "field 'countInTransit'");
		view = finder.findRequiredView(source, R.id.tv_fixed_invest, "field 'fixedInvest'");
		target.fixedInvest = finder.castView(view, R.id.tv_fixed_invest, "field 'fixedInvest'");
	}

	/**
	 * Nulls each field set by inject, in the same order.
	 */
	@Override public void reset(T target) {
		target.totalAmountTxt = null;
		target.nextImg = null;
		target.totalProfitValueTxt = null;
		target.yesterdayProfitTxt = null;
		target.nameTxt = null;
		target.countInTransit = null;
		target.fixedInvest = null;
	}
}
