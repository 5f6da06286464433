/*
 * Wires the server-error and network-error reload views of the transaction-record fragment to the
 * same reLoad method. Both listeners are debounced. No fields are bound, so reset has nothing to
 * clear.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundTransactionRecordFragment$$ViewInjector<T extends SMFundTransactionRecordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.reLoad(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.reLoad(clicked);
      }
    });
  }

  @Override public void reset(T target) {
  }
}
