/*
 * Hooks a debounced click on the rl_error view to the fragment's reLoad method; no fields are
 * bound.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MyIntegralFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.MyIntegralFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.reLoad(p0);
      }
    });
  }

  /**
   * Left empty because inject assigns no fields to the target.
   */
  @Override
  public void reset(T target) {
  }
}
