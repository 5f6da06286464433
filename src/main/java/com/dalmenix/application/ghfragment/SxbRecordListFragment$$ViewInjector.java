/*
 * Binds the list fragment's empty-state text to tvEmptyContent and routes debounced clicks on the
 * error view to reLoad. reset clears the only stored field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SxbRecordListFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SxbRecordListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'tvEmptyContent'");
    target.tvEmptyContent = finder.castView(view, R.id.tv_empty_content, "field 'tvEmptyContent'");
    // The error view is kept only as a click target, so no field holds it.
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.reLoad(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvEmptyContent = null;
  }
}
