/*
 * Binds the eleven views of an income and expenditure detail row into
 * IncomeAndExpenditureDetailsItem. Each field is found by id with findRequiredView, which fails
 * when the layout lacks the id, and is then cast to the field's type; reset nulls the same eleven
 * fields. The labels feeTxt, arrivalAmountTxt and bankCardTxt are bound alongside their value
 * views because bindData toggles each label together with its value.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class IncomeAndExpenditureDetailsItem$$ViewInjector<T extends IncomeAndExpenditureDetailsItem> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// Assignments go straight to package-private fields of the item, which is why the injector
		// sits in the same package.
		target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
		target.moneyTex = finder.castView(finder.findRequiredView(source, R.id.money_txt, "field 'moneyTex'"), R.id.money_txt, "field 'moneyTex'");
		target.typeValueTxt = finder.castView(finder.findRequiredView(source, R.id.type_value_txt, "field 'typeValueTxt'"), R.id.type_value_txt, "field 'typeValueTxt'");
		target.timeValueTxt = finder.castView(finder.findRequiredView(source, R.id.time_value_txt, "field 'timeValueTxt'"), R.id.time_value_txt, "field 'timeValueTxt'");
		target.batchValueTxt = finder.castView(finder.findRequiredView(source, R.id.batch_value_txt, "field 'batchValueTxt'"), R.id.batch_value_txt, "field 'batchValueTxt'");
		target.bankCardTxt = finder.castView(finder.findRequiredView(source, R.id.bank_card_txt, "field 'bankCardTxt'"), R.id.bank_card_txt, "field 'bankCardTxt'");
		target.bankCardValueTxt = finder.castView(finder.findRequiredView(source, R.id.bank_card_value_txt, "field 'bankCardValueTxt'"), R.id.bank_card_value_txt, "field 'bankCardValueTxt'");
		// The fee value field takes the id fee_txt_value_txt, not fee_txt; fee_txt belongs to the
		// fee label, bound below as feeTxt.
		target.feeValueTxt = finder.castView(finder.findRequiredView(source, R.id.fee_txt_value_txt, "field 'feeValueTxt'"), R.id.fee_txt_value_txt, "field 'feeValueTxt'");
		target.arrivalAmountValueTxt = finder.castView(finder.findRequiredView(source, R.id.arrival_amount_value_txt, "field 'arrivalAmountValueTxt'"), R.id.arrival_amount_value_txt, "field 'arrivalAmountValueTxt'");
		target.feeTxt = finder.castView(finder.findRequiredView(source, R.id.fee_txt, "field 'feeTxt'"), R.id.fee_txt, "field 'feeTxt'");
		target.arrivalAmountTxt = finder.castView(finder.findRequiredView(source, R.id.arrival_amount_txt, "field 'arrivalAmountTxt'"), R.id.arrival_amount_txt, "field 'arrivalAmountTxt'");
	}

	@Override
	public void reset(T target) {
		// Clearing mirrors inject field for field, so a field added to one method needs adding to
		// the other.
		target.titleTxt = null;
		target.moneyTex = null;
		target.typeValueTxt = null;
		target.timeValueTxt = null;
		target.batchValueTxt = null;
		target.bankCardTxt = null;
		target.bankCardValueTxt = null;
		target.feeValueTxt = null;
		target.arrivalAmountValueTxt = null;
		target.feeTxt = null;
		target.arrivalAmountTxt = null;
	}
}
