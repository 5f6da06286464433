/*
 * Binds the fund news detail screen's views into its activity and wires the back control. inject
 * looks up each required id in source, casts it into the matching field of target, and gives
 * tv_left a debouncing click listener that calls target.finish. ButterKnife's findRequiredView
 * fails with the quoted description if an id is absent from the layout. reset nulls the same five
 * fields so the activity stops holding the views; inject must run before the activity reads any of
 * them.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundDynamicDetailActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundDynamicDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_new_title, "field 'tvNewTitle'");
    target.tvNewTitle = finder.castView(view, R.id.tv_new_title, "field 'tvNewTitle'");
    view = finder.findRequiredView(source, R.id.tv_new_time, "field 'tvNewTime'");
    target.tvNewTime = finder.castView(view, R.id.tv_new_time, "field 'tvNewTime'");
    // tv_left is looked up only for its click handler, so no field is set for it and reset has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so finish is not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.tvContent = null;
    target.tvNewTitle = null;
    target.tvNewTime = null;
  }
}
