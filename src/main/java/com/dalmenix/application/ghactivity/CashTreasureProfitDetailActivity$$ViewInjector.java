/*
 * Binds tv_title and tv_right of CashTreasureProfitDetailActivity to fields, routes tv_right and
 * tv_left clicks through debouncing listeners to its right and finish methods, and lets reset
 * clear the two fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class CashTreasureProfitDetailActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.CashTreasureProfitDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_right is kept as rightTxt and is also clickable, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'rightTxt' and method 'right'");
    target.rightTxt = finder.castView(view, R.id.tv_right, "field 'rightTxt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.right(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  /**
   * tv_left has no field, so only the two stored views are nulled.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.rightTxt = null;
  }
}
