/*
 * Binds the view tv_left in a LoginOrRegisteredActivity to its finish(View) method, so tapping it
 * closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class LoginOrRegisteredActivity$$ViewInjector<T extends LoginOrRegisteredActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // The debouncing listener ignores rapid repeat taps, so finish runs once per burst; reset has
    // nothing to undo.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.finish(v);
        }
      });
  }

  @Override
  public void reset(T target) {
  }
}
