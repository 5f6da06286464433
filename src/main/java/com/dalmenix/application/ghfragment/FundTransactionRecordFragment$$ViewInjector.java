/*
 * Binds FundTransactionRecordFragment's server-error and network-error reload buttons to its
 * reLoad method through debouncing click listeners. findRequiredView makes a missing id fail when
 * inject runs. reset has nothing to clear because no fields are stored.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundTransactionRecordFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.FundTransactionRecordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through, though both buttons lead to the same reload.
          target.reLoad(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reLoad(p0);
        }
      });
  }

  @Override public void reset(T target) {
  }
}
