/*
 * Injects the title view into the fund news activity and sends debounced clicks on the back view
 * to its finish(View) method. reset nulls only the title, since the back view is not kept in a
 * field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundDynamicActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundDynamicActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.finish(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
  }
}
