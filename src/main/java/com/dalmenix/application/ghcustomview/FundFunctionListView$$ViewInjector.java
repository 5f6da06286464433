/*
 * Binds FundFunctionListView's single container field, which setFunctions fills; reset nulls it
 * when the view detaches.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bratalio.app.R;

public class FundFunctionListView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.FundFunctionListView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Throws instead of leaving the field null when ll_function_list is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_function_list, "field 'functionListView'");
    target.functionListView = finder.castView(view, R.id.ll_function_list, "field 'functionListView'");
  }

  @Override public void reset(T target) {
    target.functionListView = null;
  }
}
