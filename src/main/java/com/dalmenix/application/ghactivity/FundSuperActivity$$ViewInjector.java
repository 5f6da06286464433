/*
 * Binds the super fund screen's title view to tv_title and makes tv_left call finish(View) through
 * a debouncing listener. reset clears tv_title only and leaves that listener in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundSuperActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundSuperActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_left has no field, so only its click listener is set.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
