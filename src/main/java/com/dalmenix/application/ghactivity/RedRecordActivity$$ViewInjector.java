/*
 * Binds RedRecordActivity's title into tv_title and routes debounced clicks on tv_left to finish;
 * reset clears only tv_title.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedRecordActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.RedRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // tv_left is wired to finish without being stored, which is why reset has only one field to
    // clear.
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
