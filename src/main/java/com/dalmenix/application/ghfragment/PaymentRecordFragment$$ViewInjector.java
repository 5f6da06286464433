/*
 * When inject runs, finds the required rl_error view in the source and sends its clicks to the
 * target's reLoad through a debounced listener, so taps in quick succession trigger one reload.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PaymentRecordFragment$$ViewInjector<T extends PaymentRecordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {      @Override public void doClick(
        android.view.View clickedView      ) {
        target.reLoad(clickedView);
      }
    });
  }

  /**
   * No fields are assigned in inject, so reset has nothing to clear.
   */
  @Override public void reset(T target) {
  }
}
