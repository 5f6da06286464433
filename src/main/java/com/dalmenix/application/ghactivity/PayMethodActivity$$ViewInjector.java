/*
 * Binds the pay-method screen's views into PayMethodActivity fields through ButterKnife's Injector
 * contract. inject looks up each required view in source, casts it into the matching field and
 * gives tv_left a debounced click listener; reset clears the same three fields so the activity
 * stops holding those views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PayMethodActivity$$ViewInjector<T extends PayMethodActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_buy_money_content = finder.castView(finder.findRequiredView(source, R.id.tv_buy_money_content, "field 'tv_buy_money_content'"), R.id.tv_buy_money_content, "field 'tv_buy_money_content'");
    target.tv_return_money_content = finder.castView(finder.findRequiredView(source, R.id.tv_return_money_content, "field 'tv_return_money_content'"), R.id.tv_return_money_content, "field 'tv_return_money_content'");
    View view;
    // The back view is not stored in any field; it only gets a listener that forwards the click to
    // target.finish(View), which ends the activity.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * reset nulls the fields only; the listener set on tv_left in inject stays attached to that
   * view.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_buy_money_content = null;
    target.tv_return_money_content = null;
  }
}
