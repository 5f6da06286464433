/*
 * ButterKnife injector for FundConversionRecordFragment. The server-error and network-error reload
 * buttons each get a debounced listener that passes the clicked view to reLoad. No fields are
 * injected, so reset has nothing to clear.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundConversionRecordFragment$$ViewInjector<T extends FundConversionRecordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reLoad(p0);
        }
      });
    // The same method is wired a second time for the network-error button. Both ids must exist in
    // the source view, or findRequiredView throws.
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
