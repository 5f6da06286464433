/*
 * Attaches a debounced click listener to the rl_error view, so tapping it calls the fragment's
 * reLoad. No fields are bound, so reset is empty.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SaveRecordListFragment$$ViewInjector<T extends SaveRecordListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.reLoad(clicked);
      }
    });
  }

  @Override public void reset(T target) {
  }
}
