/*
 * Wires five text views of SelectServiceDialogFragment to its test, h5, test1, pre and offical
 * methods, with one debounced click listener each. No fields are bound.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SelectServiceDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SelectServiceDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required, so a missing one fails injection with the quoted method description.
    view = finder.findRequiredView(source, R.id.tv_test, "method 'test'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.test(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_h5, "method 'h5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.h5(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_test1, "method 'test1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.test1(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pre, "method 'pre'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pre(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_offical, "method 'offical'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.offical(p0);
        }
      });
  }

  /**
   * Nothing is cleared because no fields were bound; the listeners stay on their views.
   */
  @Override public void reset(T target) {
  }
}
