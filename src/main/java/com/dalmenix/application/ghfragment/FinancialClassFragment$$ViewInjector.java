/*
 * Binds a debounced click on the tv_network_reload view to the fragment's reLoad method;
 * findRequiredView fails if that view is absent from the source.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FinancialClassFragment$$ViewInjector<T extends FinancialClassFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reLoad(p0);
        }
      });
  }

  /**
   * Left empty because only a click listener is bound and no field of the target holds a view.
   */
  @Override public void reset(T target) {
  }
}
