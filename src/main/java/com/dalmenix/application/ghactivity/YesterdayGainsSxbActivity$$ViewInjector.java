/*
 * Binds the month indicator vtiTime and tv_title for the yesterday-gains Sxb screen and routes
 * debounced tv_left clicks to target.finish(View); reset clears both field references.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.ViewTitleIndicatorView;
import com.bratalio.app.R;

public class YesterdayGainsSxbActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.YesterdayGainsSxbActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout missing either id fails at inject time, before initData
    // uses them.
    view = finder.findRequiredView(source, R.id.vti_time, "field 'vtiTime'");
    target.vtiTime = finder.castView(view, R.id.vti_time, "field 'vtiTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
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
    target.vtiTime = null;
    target.tv_title = null;
  }
}
