/*
 * Binds the history worth screen's title view and its back control. inject casts tv_title into the
 * target field and gives tv_left a debouncing click listener that calls target.finish; reset
 * clears the title field only, since tv_left is wired for its click alone.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundPositionHistoryWorthActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundPositionHistoryWorthActivtiy> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // Missing ids make findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.tv_title = null;
  }
}
