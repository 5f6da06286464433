/*
 * Binds the views of a hoard assistant row layout into a HoardAssistantDetailItem, and wires the
 * row's money area so a tap opens the order detail. inject looks up each required view in source
 * by id and casts it to the field's declared type. A layout that lacks any of these ids, or holds
 * a view of another type, therefore fails at inject time rather than later in bindData. reset
 * nulls the same eight fields so the item stops holding the views.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HoardAssistantDetailItem$$ViewInjector<T extends HoardAssistantDetailItem> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws when the id is missing and uses the quoted description in its
		// message; castView then checks the found view against the field type.
		target.tvHoardAssistantItemName = finder.castView(finder.findRequiredView
				(source, R.id.tv_hoard_assistant_item_name, "field 'tvHoardAssistantItemName'"),
				R.id.tv_hoard_assistant_item_name, "field 'tvHoardAssistantItemName'");

		target.tvHoardAssistantItemMoney = finder.castView(finder.findRequiredView
				(source, R.id.tv_hoard_assistant_item_money, "field 'tvHoardAssistantItemMoney'"),
				R.id.tv_hoard_assistant_item_money, "field 'tvHoardAssistantItemMoney'");

		target.tvHoardAssistantItemGains = finder.castView(finder.findRequiredView
				(source, R.id.tv_hoard_assistant_item_gains, "field 'tvHoardAssistantItemGains'"),
				R.id.tv_hoard_assistant_item_gains, "field 'tvHoardAssistantItemGains'");

		target.tvHoardAssistantItemDate = finder.castView(finder.findRequiredView
				(source, R.id.tv_hoard_assistant_item_date, "field 'tvHoardAssistantItemDate'"),
				R.id.tv_hoard_assistant_item_date, "field 'tvHoardAssistantItemDate'");

		View view;
		// The money container goes into a local because it serves two bindings, the field
		// assignment and the click handler, which is why its description names both the field and
		// gotoDetail.
		view = finder.findRequiredView(source, R.id.ll_hoard_assistant_item_money_item, "field 'llHoardAssistantItemMoneyItem' and method 'gotoDetail'");
		target.llHoardAssistantItemMoneyItem = finder.castView(view, R.id.ll_hoard_assistant_item_money_item, "field 'llHoardAssistantItemMoneyItem'");
		// DebouncingOnClickListener drops further clicks until the main thread has re-enabled it,
		// so a quick double tap calls gotoDetail only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.gotoDetail();
			}
		});

		target.tvIsSetReinvest = finder.castView(finder.findRequiredView
				(source, R.id.tv_is_set_reinvest, "field 'tvIsSetReinvest'"),
				R.id.tv_is_set_reinvest, "field 'tvIsSetReinvest'");

		target.tvReinvestText = finder.castView(finder.findRequiredView
				(source, R.id.tv_reinvest_text, "field 'tvReinvestText'"),
				R.id.tv_reinvest_text, "field 'tvReinvestText'");

		target.tvFlagReinvest = finder.castView(finder.findRequiredView
				(source, R.id.tv_flag_reinvest, "field 'tvFlagReinvest'"),
				R.id.tv_flag_reinvest, "field 'tvFlagReinvest'");

	}

	@Override
	public void reset(T target) {
		// Only the field references are cleared here; the click listener set in inject stays
		// attached to the view.
		target.tvHoardAssistantItemName = null;
		target.tvHoardAssistantItemMoney = null;
		target.tvHoardAssistantItemGains = null;
		target.tvHoardAssistantItemDate = null;
		target.llHoardAssistantItemMoneyItem = null;
		target.tvIsSetReinvest = null;

		target.tvReinvestText = null;
		target.tvFlagReinvest = null;
	}
}
