/*
 * Binds the fragment's annotated views and click handlers when inject runs, and clears the stored
 * view fields when reset runs. inject looks up each id in source and stores five of the views on
 * the target's fields. It attaches debounced listeners that forward taps to the target's onClick
 * or reLoad. reset should run when those views go away so that the fragment keeps no stale
 * references to them.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundMyFundDetailFragment$$ViewInjector<T extends SMFundMyFundDetailFragment>
    implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and its description string
   * names the field or method in that failure. So every id listed here, including both reload
   * buttons, must exist in the layout being bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_my_fund_detail_fail_count, "field 'rlMyFundDetailFailCountEmpty' and method 'onClick'");
    target.rlMyFundDetailFailCountEmpty = finder.castView(view, R.id.rl_my_fund_detail_fail_count, "field 'rlMyFundDetailFailCountEmpty'");
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap forwards only
    // one onClick to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_fund_detail_fail_count, "field 'tvMyFundDetailFailCountEmpty'");
    target.tvMyFundDetailFailCountEmpty = finder.castView(view, R.id.tv_my_fund_detail_fail_count, "field 'tvMyFundDetailFailCountEmpty'");
    view = finder.findRequiredView(source, R.id.tv_investment_manger_empty_setting, "field 'tvInvestmentMangerEmptySetting'");
    target.tvInvestmentMangerEmptySetting = finder.castView(view, R.id.tv_investment_manger_empty_setting, "field 'tvInvestmentMangerEmptySetting'");
    view = finder.findRequiredView(source, R.id.tv_investment_manger_debit_date, "field 'tvInvestmentMangerDebitDate'");
    target.tvInvestmentMangerDebitDate = finder.castView(view, R.id.tv_investment_manger_debit_date, "field 'tvInvestmentMangerDebitDate'");
    view = finder.findRequiredView(source, R.id.rl_investment_manger_empty, "field 'rlInvestmentMangerEmpty' and method 'onClick'");
    target.rlInvestmentMangerEmpty = finder.castView(view, R.id.rl_investment_manger_empty, "field 'rlInvestmentMangerEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view and the next are bound only for their click; no field keeps them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.reLoad(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.reLoad(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_fund_detail_transation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_smile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the five stored view fields; the listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.rlMyFundDetailFailCountEmpty = null;
    target.tvMyFundDetailFailCountEmpty = null;
    target.tvInvestmentMangerEmptySetting = null;
    target.tvInvestmentMangerDebitDate = null;
    target.rlInvestmentMangerEmpty = null;
  }
}
