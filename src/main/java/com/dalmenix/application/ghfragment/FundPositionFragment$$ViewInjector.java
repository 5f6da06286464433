/*
 * Binds the fragment's one recycler view from the inflated layout and clears it in reset. initData
 * uses recyclerView without a null check, so it relies on inject having already run.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundPositionFragment$$ViewInjector<T extends FundPositionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView treats a missing R.id.recyclerView as an error instead of leaving the field
    // null; the quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
