/*
 * Wires the tv_go_next view of FundSelectBankFragment to its goNext method through a debouncing
 * click listener, so rapid repeated taps are collapsed into one call. No fields are bound, which
 * is why reset has nothing to clear.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundSelectBankFragment$$ViewInjector<T extends FundSelectBankFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_go_next, "method 'goNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goNext(v);
        }
      });
  }

  @Override public void reset(T target) {
  }
}
