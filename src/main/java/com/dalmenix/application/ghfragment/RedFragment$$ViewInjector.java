/*
 * Binds the red-packet screen's five text views onto a RedFragment and routes taps on
 * tv_red_record to useRecord. Each view is required, so a missing id fails the lookup. reset nulls
 * the five fields but leaves the listener on its view.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedFragment$$ViewInjector<T extends RedFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.tv_red_rules_content, "field 'tvRedRulesContent'");
    target.tvRedRulesContent = finder.castView(view, R.id.tv_red_rules_content, "field 'tvRedRulesContent'");
    view = finder.findRequiredView(source, R.id.tv_red_time, "field 'tvRedTime'");
    target.tvRedTime = finder.castView(view, R.id.tv_red_time, "field 'tvRedTime'");
    view = finder.findRequiredView(source, R.id.tv_obtain_ways, "field 'tvObtainWays'");
    target.tvObtainWays = finder.castView(view, R.id.tv_obtain_ways, "field 'tvObtainWays'");
    view = finder.findRequiredView(source, R.id.tv_obtain_ways_content, "field 'tvObtainWaysContent'");
    target.tvObtainWaysContent = finder.castView(view, R.id.tv_obtain_ways_content, "field 'tvObtainWaysContent'");
    // The record button is looked up only to attach its listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.tv_red_record, "method 'useRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.useRecord(p0);
      }
    });
  }

  /**
   * After this, the fragment's setters would dereference null, so the presenter must stop writing
   * to the view by then.
   */
  @Override public void reset(T target) {
    target.tvRedContent = null;
    target.tvRedRulesContent = null;
    target.tvRedTime = null;
    target.tvObtainWays = null;
    target.tvObtainWaysContent = null;
  }
}
