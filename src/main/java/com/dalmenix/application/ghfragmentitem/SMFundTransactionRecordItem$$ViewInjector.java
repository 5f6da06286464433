/*
 * Binds the five text views of a transaction-record row to the fields of an
 * SMFundTransactionRecordItem, and clears them again. Each view is found by resource id in the
 * source and cast to TextView. A missing id, or a view that is not a TextView, fails at once with
 * the quoted field name in the message. reset sets the same five fields back to null.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundTransactionRecordItem$$ViewInjector<T extends SMFundTransactionRecordItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_transaction_record_status, "field 'tvTransactionRecordStatus'");
    target.tvTransactionRecordStatus = finder.castView(view, R.id.tv_transaction_record_status, "field 'tvTransactionRecordStatus'");
    view = finder.findRequiredView(source, R.id.tv_transaction_record_name, "field 'tvTransactionRecordName'");
    target.tvTransactionRecordName = finder.castView(view, R.id.tv_transaction_record_name, "field 'tvTransactionRecordName'");
    view = finder.findRequiredView(source, R.id.tv_transaction_record_money, "field 'tvTransactionRecordMoney'");
    target.tvTransactionRecordMoney = finder.castView(view, R.id.tv_transaction_record_money, "field 'tvTransactionRecordMoney'");
    view = finder.findRequiredView(source, R.id.tv_transaction_record_time, "field 'tvTransactionRecordTime'");
    target.tvTransactionRecordTime = finder.castView(view, R.id.tv_transaction_record_time, "field 'tvTransactionRecordTime'");
    view = finder.findRequiredView(source, R.id.tv_transaction_record_is_success, "field 'tvTransactionRecordIsSuccess'");
    target.tvTransactionRecordIsSuccess = finder.castView(view, R.id.tv_transaction_record_is_success, "field 'tvTransactionRecordIsSuccess'");
  }

  /**
   * After reset the target holds none of the row's views, so calling bindData on it would throw a
   * NullPointerException until inject runs again.
   */
  @Override public void reset(T target) {
    target.tvTransactionRecordStatus = null;
    target.tvTransactionRecordName = null;
    target.tvTransactionRecordMoney = null;
    target.tvTransactionRecordTime = null;
    target.tvTransactionRecordIsSuccess = null;
  }
}
