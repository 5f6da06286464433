/*
 * Binds RecommendNavigationView's tableLayout to the GridView with id table_navigation. The lookup
 * is required, so a missing id fails binding, and reset nulls the field.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class RecommendNavigationView$$ViewInjector<T extends RecommendNavigationView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.table_navigation, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.table_navigation, "field 'tableLayout'");
  }

  @Override public void reset(T target) {
    target.tableLayout = null;
  }
}
