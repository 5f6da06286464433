/*
 * Binds the find-password screen's title view into tv_title, and routes taps on tv_left through
 * ButterKnife's debouncing listener to the activity's finish(View).
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengFindPasswordActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.HengFengFindPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_left gets only a click binding, so reset clears just the title field.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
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
