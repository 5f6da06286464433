/*
 * Binds the instruction screen's title and right-hand text views to its fields, and wires the
 * right and left action-bar views to that screen's right and left handlers through debounced click
 * listeners. reset clears the same two fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundSmilePlanInstructionActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundSmilePlanInstructionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_right is looked up once and serves as both a field and a click source, so its description
    // names both for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.right(p0);
      }
    });
    // tv_left only gets a listener and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
  }
}
