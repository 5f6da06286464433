/*
 * Binds the fragment's views for ButterKnife. inject finds the required swipe container and stores
 * it on the target, failing if it is missing. It also sends clicks on the error layout to the
 * target's reLoad. reset clears only the stored field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundDynamicFragment$$ViewInjector<T extends FundDynamicFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a burst of taps
    // on the error layout starts one reload rather than several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.reLoad(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.swipeContainer = null;
  }
}
