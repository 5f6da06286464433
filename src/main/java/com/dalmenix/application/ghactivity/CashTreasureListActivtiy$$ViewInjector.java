/*
 * Binds tv_title of CashTreasureListActivtiy to its field and sends clicks on tv_left to
 * finish(View); reset clears only the title field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CashTreasureListActivtiy$$ViewInjector<T extends CashTreasureListActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_left gets a debounced listener but no field, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.finish(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
