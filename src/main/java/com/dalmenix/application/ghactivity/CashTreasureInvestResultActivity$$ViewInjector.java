/*
 * Binds CashTreasureInvestResultActivity's title, its result view and five result-detail TextViews
 * to its fields, and sends clicks on tv_result and tv_left to the target's finish(View). inject
 * looks up each id in the source, failing if it is missing, then casts the view to the field type
 * and assigns it. reset nulls the seven fields but leaves the listeners on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CashTreasureInvestResultActivity$$ViewInjector<T extends CashTreasureInvestResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_result is both a field and a click target, so the listener is set on the same view that
    // was just cast into tvResult.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'finish'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // The debouncing listener ignores clicks that come in a quick burst, so a fast double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.finish(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
    target.tvSuccessOneContent = finder.castView(view, R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
    view = finder.findRequiredView(source, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
    target.tvSuccessTwoContent = finder.castView(view, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
    view = finder.findRequiredView(source, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
    target.tvSuccessThreeContent = finder.castView(view, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
    view = finder.findRequiredView(source, R.id.tv_invest_result_first, "field 'tvInvestResultFirst'");
    target.tvInvestResultFirst = finder.castView(view, R.id.tv_invest_result_first, "field 'tvInvestResultFirst'");
    view = finder.findRequiredView(source, R.id.tv_invest_result_two, "field 'tvInvestResultTwo'");
    target.tvInvestResultTwo = finder.castView(view, R.id.tv_invest_result_two, "field 'tvInvestResultTwo'");
    // tv_left is bound only for its click and has no field, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.finish(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvResult = null;
    target.tvSuccessOneContent = null;
    target.tvSuccessTwoContent = null;
    target.tvSuccessThreeContent = null;
    target.tvInvestResultFirst = null;
    target.tvInvestResultTwo = null;
  }
}
