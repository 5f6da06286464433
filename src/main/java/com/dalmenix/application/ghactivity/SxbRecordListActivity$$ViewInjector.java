/*
 * Binds the transaction record screen's title text into SxbRecordListActivity.tv_title and sends
 * debounced clicks on the left action bar view to its finish(View). reset clears only the field;
 * the listener stays attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SxbRecordListActivity$$ViewInjector<T extends SxbRecordListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.finish(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
