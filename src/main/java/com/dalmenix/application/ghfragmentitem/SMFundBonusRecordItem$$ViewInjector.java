/*
 * ButterKnife.inject passes the row view from SMFundBonusRecordItem.init; inject copies five
 * lookups into the item's fields and reset nulls them.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Binds the five TextViews of item_transaction_record; all five ids must be in the layout.
 */
public class SMFundBonusRecordItem$$ViewInjector<T extends SMFundBonusRecordItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The ids keep their item_transaction_record names: status is read into tvBonusType, name into
    // tvFundName, money into tvAmount and time into tvPayDay.
    target.tvBonusType = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_record_status, "field 'tvBonusType'"), R.id.tv_transaction_record_status, "field 'tvBonusType'");
    target.tvFundName = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_record_name, "field 'tvFundName'"), R.id.tv_transaction_record_name, "field 'tvFundName'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_record_money, "field 'tvAmount'"), R.id.tv_transaction_record_money, "field 'tvAmount'");
    target.tvPayDay = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_record_time, "field 'tvPayDay'"), R.id.tv_transaction_record_time, "field 'tvPayDay'");
    // tv_transaction_record_is_success is still required although the bonus row only hides it.
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_transaction_record_is_success, "field 'tvState'"), R.id.tv_transaction_record_is_success, "field 'tvState'");
  }

  @Override public void reset(T target) {
    target.tvBonusType = null;
    target.tvFundName = null;
    target.tvAmount = null;
    target.tvPayDay = null;
    target.tvState = null;
  }
}
