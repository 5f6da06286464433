/*
 * Binds DictsSpreadGroupActivity's title text view and routes clicks on the left action-bar view
 * to its finish method, using ButterKnife's Finder to look up each required view by id; reset
 * clears the bound field again.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class DictsSpreadGroupActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.DictsSpreadGroupActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The left view is only given a click listener and is not stored; the debouncing listener
    // drops rapid repeat clicks before calling finish.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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
