/*
 * Binds WelfareCenterActivity's title and right-hand text views from a found view tree, and wires
 * debounced click handlers on the right and left views to the activity's exchange and finish
 * methods; reset clears the two field bindings.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WelfareCenterActivity$$ViewInjector<T extends WelfareCenterActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step reuses the local view, so each listener attaches to the view found just before it;
   * the right view serves both as a field and as a click target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'exchange'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.exchange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvRight = null;
  }
}
