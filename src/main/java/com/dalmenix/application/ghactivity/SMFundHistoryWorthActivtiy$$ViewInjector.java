/*
 * Binds tv_title on the history-worth screen and routes tv_left clicks through a debouncing
 * listener to finish(View). reset clears only the field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundHistoryWorthActivtiy$$ViewInjector<T extends SMFundHistoryWorthActivtiy> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with the quoted description if the layout lacks the id, and castView
   * checks that the view matches the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
