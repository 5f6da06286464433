/*
 * Binds tv_title in the yesterday-gains purse screen and sends debounced clicks on tv_left to
 * target.finish(View); reset drops the title reference.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class YesterdayGainsPurseActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.YesterdayGainsPurseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The click target is the finish(View) overload, which closes the screen through
    // activityFinish rather than the plain Activity.finish().
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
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
