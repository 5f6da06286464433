/*
 * Binds the title and the right-hand text onto an IncomeAndExpenditureActivity, sending taps on
 * tv_right to right(View) and on tv_left to finish(View). reset clears the two stored fields, and
 * both listeners stay on their views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class IncomeAndExpenditureActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.IncomeAndExpenditureActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // One lookup of tv_right fills rightTxt and carries the listener, so the filter label and the
    // click target are the same view.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'rightTxt' and method 'right'");
    target.rightTxt = finder.castView(view, R.id.tv_right, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.right(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.rightTxt = null;
  }
}
