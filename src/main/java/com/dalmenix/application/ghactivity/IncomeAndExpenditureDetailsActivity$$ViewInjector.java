/*
 * Binds views for IncomeAndExpenditureDetailsActivity: inject stores the R.id.tv_title view in the
 * tv_title field and routes clicks on R.id.tv_left to the activity's finish(View), and reset
 * clears the field again.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class IncomeAndExpenditureDetailsActivity$$ViewInjector<T extends IncomeAndExpenditureDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only the title field is cleared here; the click listener set in inject stays on its view.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
