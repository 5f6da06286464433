/*
 * Binds the type, status, time and money text views of an income and expenditure list row into
 * IncomeAndExpenditureItem and nulls them again in reset. Each is a required view, so inject fails
 * if its id is missing; the id time_txt feeds the field timerTxt.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class IncomeAndExpenditureItem$$ViewInjector<T extends IncomeAndExpenditureItem> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.typeTxt = finder.castView(finder.findRequiredView(source, R.id.type_txt, "field 'typeTxt'"), R.id.type_txt, "field 'typeTxt'");
		target.statusTxt = finder.castView(finder.findRequiredView(source, R.id.status_txt, "field 'statusTxt'"), R.id.status_txt, "field 'statusTxt'");
		target.timerTxt = finder.castView(finder.findRequiredView(source, R.id.time_txt, "field 'timerTxt'"), R.id.time_txt, "field 'timerTxt'");
		target.moneyTxt = finder.castView(finder.findRequiredView(source, R.id.money_txt, "field 'moneyTxt'"), R.id.money_txt, "field 'moneyTxt'");
	}

	@Override
	public void reset(T target) {
		target.typeTxt = null;
		target.statusTxt = null;
		target.timerTxt = null;
		target.moneyTxt = null;
	}
}
