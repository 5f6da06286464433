/*
 * Binds the layout views of CashTreasureProductDescriptionActivity to its fields and click
 * handlers. inject resolves each id against source, casts the view into the matching target field,
 * and for clickable ids attaches a DebouncingOnClickListener that forwards to a target method.
 * reset later clears those fields again. inject must run after the activity's content view exists,
 * because every lookup here is required and ButterKnife throws when an id is absent, quoting the
 * description string in its message.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class CashTreasureProductDescriptionActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.CashTreasureProductDescriptionActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup, so each listener has to be attached right
   * after its own findRequiredView and before view is reassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_fund_position_chart, "field 'fundPositionChartView'");
    target.fundPositionChartView = finder.castView(view, R.id.rl_fund_position_chart, "field 'fundPositionChartView'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'tagsLayout'");
    target.tagsLayout = finder.castView(view, R.id.ll_tags, "field 'tagsLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_cash_current_fund, "field 'tvCashCurrentFund'");
    target.tvCashCurrentFund = finder.castView(view, R.id.tv_cash_current_fund, "field 'tvCashCurrentFund'");
    view = finder.findRequiredView(source, R.id.tv_cash_strategy, "field 'tvCashStrategy'");
    target.tvCashStrategy = finder.castView(view, R.id.tv_cash_strategy, "field 'tvCashStrategy'");
    view = finder.findRequiredView(source, R.id.tv_factor1, "field 'tvFactor1'");
    target.tvFactor1 = finder.castView(view, R.id.tv_factor1, "field 'tvFactor1'");
    view = finder.findRequiredView(source, R.id.tv_factor_value1, "field 'tvFactorValue1'");
    target.tvFactorValue1 = finder.castView(view, R.id.tv_factor_value1, "field 'tvFactorValue1'");
    view = finder.findRequiredView(source, R.id.tv_factor2, "field 'tvFactor2'");
    target.tvFactor2 = finder.castView(view, R.id.tv_factor2, "field 'tvFactor2'");
    view = finder.findRequiredView(source, R.id.tv_factor_value2, "field 'tvFactorValue2'");
    target.tvFactorValue2 = finder.castView(view, R.id.tv_factor_value2, "field 'tvFactorValue2'");
    // draw_txt is both stored as drawTxt and made clickable, which is why its description names
    // the field and the setRegularSave method together.
    view = finder.findRequiredView(source, R.id.draw_txt, "field 'drawTxt' and method 'setRegularSave'");
    target.drawTxt = finder.castView(view, R.id.draw_txt, "field 'drawTxt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setRegularSave();
        }
      });
    view = finder.findRequiredView(source, R.id.save_txt, "field 'saveTxt' and method 'setSave'");
    target.saveTxt = finder.castView(view, R.id.save_txt, "field 'saveTxt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setSave();
        }
      });
    // tv_left, rl_cash_fund_name and rl_cash_fee are wired only to clicks and no field keeps them,
    // so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cash_fund_name, "method 'goFundDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goFundDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cash_fee, "method 'goWeb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goWeb();
        }
      });
  }

  /**
   * Nulls exactly the eleven fields that inject assigns. The click listeners set in inject are not
   * removed here.
   */
  @Override public void reset(T target) {
    target.fundPositionChartView = null;
    target.tagsLayout = null;
    target.tv_title = null;
    target.tvCashCurrentFund = null;
    target.tvCashStrategy = null;
    target.tvFactor1 = null;
    target.tvFactorValue1 = null;
    target.tvFactor2 = null;
    target.tvFactorValue2 = null;
    target.drawTxt = null;
    target.saveTxt = null;
  }
}
