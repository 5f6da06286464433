/*
 * Binds the action bar title and right-hand text onto an IntegralMallActivity. It wires the right
 * text to integralRule and the left button to finish(View). reset nulls both fields but leaves the
 * listeners attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class IntegralMallActivity$$ViewInjector<T extends IntegralMallActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // A single lookup both fills tvRight and attaches the rule handler.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'integralRule'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.integralRule(p0);
        }
      });
    // Only a listener is attached here. It calls the one-argument finish(View), not
    // Activity.finish().
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvRight = null;
  }
}
