/*
 * Binds the fund plan detail screen's views and click handlers into FundPlanDetailsActivity.
 * inject resolves each required id in source, casts views into the target's fields, and attaches
 * debouncing listeners that call the target's click methods: finish, gotrategy (from two views),
 * goFag and goDetailsChart. Any missing id makes findRequiredView fail with the quoted
 * description. reset nulls the twelve injected fields but leaves the listeners on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.FundButtonListWithDesView;
import com.dalmenix.application.ghcustomview.FundCombinationView;
import com.dalmenix.application.ghcustomview.FundComplexLossChartView;
import com.dalmenix.application.ghcustomview.FundRiskManagerView;
import com.bratalio.app.R;

public class FundPlanDetailsActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundPlanDetailsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title_bg, "field 'ivTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_left_content, "field 'tvLeftContent'");
    target.tvLeftContent = finder.castView(view, R.id.tv_left_content, "field 'tvLeftContent'");
    view = finder.findRequiredView(source, R.id.tv_right_content, "field 'tvRightContent'");
    target.tvRightContent = finder.castView(view, R.id.tv_right_content, "field 'tvRightContent'");
    // This view is both a field and a click source, so the field is cast from the same lookup
    // before the listener is attached.
    view = finder.findRequiredView(source, R.id.tv_strategy_introduction_content, "field 'tvStrategyIntroductionContent' and method 'gotrategy'");
    target.tvStrategyIntroductionContent = finder.castView(view, R.id.tv_strategy_introduction_content, "field 'tvStrategyIntroductionContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The strategy content text and the separate tv_strategy_introduction label both call
          // gotrategy, so either one opens the strategy.
          target.gotrategy(p0);
        }
      });
    // tv_right is kept as a field so the activity can set its text to the FAQ label, and its click
    // goes to goFag.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'goFag'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goFag(p0);
        }
      });
    // The chart, combination, button list and risk views are custom views; castView requires the
    // layout to declare these exact types at these ids.
    view = finder.findRequiredView(source, R.id.fund_chart, "field 'fundChart'");
    target.fundChart = finder.castView(view, R.id.fund_chart, "field 'fundChart'");
    view = finder.findRequiredView(source, R.id.fund_combination, "field 'fundCombination'");
    target.fundCombination = finder.castView(view, R.id.fund_combination, "field 'fundCombination'");
    view = finder.findRequiredView(source, R.id.button_list, "field 'buttonList'");
    target.buttonList = finder.castView(view, R.id.button_list, "field 'buttonList'");
    view = finder.findRequiredView(source, R.id.fund_risk_manager, "field 'fundRiskManager'");
    target.fundRiskManager = finder.castView(view, R.id.fund_risk_manager, "field 'fundRiskManager'");
    // Views wired only for clicks (tv_left, tv_strategy_introduction, tv_details_chart) get no
    // field and are not cleared in reset.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_strategy_introduction, "method 'gotrategy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.gotrategy(p0);
        }
      });
    // The details chart label forwards to goDetailsChart, which hands the navigation to the
    // presenter.
    view = finder.findRequiredView(source, R.id.tv_details_chart, "method 'goDetailsChart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goDetailsChart(p0);
        }
      });
  }

  /**
   * Clears only the fields set in inject, so the activity stops holding the views after it is torn
   * down.
   */
  @Override
  public void reset(T target) {
    target.tv_title = null;
    target.tvLeftTitle = null;
    target.tvRightTitle = null;
    target.ivTitleBg = null;
    target.tvLeftContent = null;
    target.tvRightContent = null;
    target.tvStrategyIntroductionContent = null;
    target.tvRight = null;
    target.fundChart = null;
    target.fundCombination = null;
    target.buttonList = null;
    target.fundRiskManager = null;
  }
}
