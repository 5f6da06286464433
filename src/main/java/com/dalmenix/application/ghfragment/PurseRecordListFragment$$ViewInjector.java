/*
 * Binds the empty-state text view of PurseRecordListFragment and sends clicks on the error view to
 * reLoad through a debouncing listener that ignores too-quick repeats. reset nulls only
 * tvEmptyContent, since no field keeps the error view.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PurseRecordListFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.PurseRecordListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'tvEmptyContent'");
    target.tvEmptyContent = finder.castView(view, R.id.tv_empty_content, "field 'tvEmptyContent'");
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.reLoad(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvEmptyContent = null;
  }
}
