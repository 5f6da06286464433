/*
 * Binds the title, the right-hand text and the red-dot image of a NoticeCenterActivtiy, and
 * attaches debounced click listeners. The fl_red container calls clickRedDot and the left view
 * calls finish(View). reset clears only the three stored fields; the listeners stay on their
 * views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class NoticeCenterActivtiy$$ViewInjector<T extends NoticeCenterActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_reddot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_reddot, "field 'ivRedDot'");
    // The click area is the fl_red container rather than the ivRedDot image, so a tap anywhere in
    // the container triggers clickRedDot.
    view = finder.findRequiredView(source, R.id.fl_red, "method 'clickRedDot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickRedDot();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finish(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRedDot = null;
  }
}
