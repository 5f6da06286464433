/*
 * Binds the views of FundDetailHeadView's inflated header layout to its fields and wires one click
 * handler; ButterKnife.inject runs it when the view binds itself. inject looks up each id in
 * source, casts the view and stores it on target, while reset clears the same five fields.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundDetailHeadView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.FundDetailHeadView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every id looked
    // up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_factor1, "field 'factor1Txt'");
    target.factor1Txt = finder.castView(view, R.id.tv_factor1, "field 'factor1Txt'");
    view = finder.findRequiredView(source, R.id.tv_factor_value1, "field 'factorValue1Txt'");
    target.factorValue1Txt = finder.castView(view, R.id.tv_factor_value1, "field 'factorValue1Txt'");
    view = finder.findRequiredView(source, R.id.tv_factor2, "field 'factor2Txt'");
    target.factor2Txt = finder.castView(view, R.id.tv_factor2, "field 'factor2Txt'");
    view = finder.findRequiredView(source, R.id.tv_factor_value2, "field 'factorValue2Txt'");
    target.factorValue2Txt = finder.castView(view, R.id.tv_factor_value2, "field 'factorValue2Txt'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'tagsLayout'");
    target.tagsLayout = finder.castView(view, R.id.ll_tags, "field 'tagsLayout'");
    // rl_net_value gets only a listener and no field, and reset leaves that listener in place.
    // DebouncingOnClickListener drops clicks that arrive in quick succession after the first.
    view = finder.findRequiredView(source, R.id.rl_net_value, "method 'getNetValue'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getNetValue(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.factor1Txt = null;
    target.factorValue1Txt = null;
    target.factor2Txt = null;
    target.factorValue2Txt = null;
    target.tagsLayout = null;
  }
}
