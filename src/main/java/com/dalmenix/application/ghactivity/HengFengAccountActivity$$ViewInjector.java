/*
 * Binds the account balance screen's title and right-hand text views and wires two debounced
 * clicks. The right text calls goRevenueExpenditureDetails and the left button calls finish. reset
 * clears the two fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengAccountActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.HengFengAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_right is both a field and a click target, so it is cast into the field before its
    // listener is set.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'goRevenueExpenditureDetails'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goRevenueExpenditureDetails(p0);
      }
    });
    // tv_left is bound only for its click, so no field is set and reset leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
  }
}
