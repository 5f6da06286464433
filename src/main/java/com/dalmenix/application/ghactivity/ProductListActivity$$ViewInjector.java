/*
 * Gives ProductListActivity's fl_left view a debouncing click listener that calls left, so a
 * double tap closes the screen only once.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ProductListActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ProductListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.left(clickedView);
      }
    });
  }

  /**
   * Left empty because inject binds no fields.
   */
  @Override public void reset(T target) {
  }
}
