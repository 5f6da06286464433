/*
 * Binds FundRiskFragment's loading spinner: inject looks up the required iv_loading view in the
 * source and stores it in ivLoading, and reset clears that reference so the view can be released.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundRiskFragment$$ViewInjector<T extends FundRiskFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
  }

  @Override public void reset(T target) {
    target.ivLoading = null;
  }
}
