/*
 * Binds EveryDayCardContentActivity's title and card-content text views and routes left action-bar
 * clicks to its finish method through a debouncing listener. Each view is required, so a layout
 * missing one of these ids makes the lookup fail; reset nulls both stored fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class EveryDayCardContentActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.EveryDayCardContentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_everyday_card_content, "field 'tvEverydayCardContent'");
    target.tvEverydayCardContent = finder.castView(view, R.id.tv_everyday_card_content, "field 'tvEverydayCardContent'");
    // Only a listener is attached here; the view itself is not kept on the target.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvEverydayCardContent = null;
  }
}
