/*
 * Injects the title view into the fund asset detail activity and routes clicks on the back view,
 * through a debouncing listener, to its finish(View) method. reset clears only the title, because
 * the back view is never stored.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundAssetDetailActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundAssetDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.finish(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
