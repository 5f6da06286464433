/*
 * Binds the title TextView of ModifyNumberPasswordActivity and sends tv_left clicks to
 * finish(View). That method steps back one password step rather than closing outright. reset nulls
 * the single field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ModifyNumberPasswordActivity$$ViewInjector<T extends ModifyNumberPasswordActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // This targets the activity's finish(View) overload, which calls finishFragment.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.tv_title = null;
  }
}
