/*
 * Binds PurseRecordListActivity's title view into its tv_title field and routes debounced clicks
 * on tv_left to the activity's finish method; reset clears only tv_title, as tv_left is never
 * stored.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PurseRecordListActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.PurseRecordListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // A tv_left missing from the layout makes this lookup fail during inject.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.finish(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
