/*
 * Binds SmilePlanFundItem's views. inject finds each required id under source, casts it to the
 * field's type where needed, and assigns it, then makes ll_fund call llFund with the tapped view.
 * reset nulls the eight view fields, while the ll_fund listener stays on its view. A missing id
 * fails with the quoted description naming the field or method.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SmilePlanFundItem$$ViewInjector<T extends SmilePlanFundItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is assigned to its field before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.smile_paln_name_tv, "field 'smilePalnNameTv'");
    target.smilePalnNameTv = finder.castView(view, R.id.smile_paln_name_tv, "field 'smilePalnNameTv'");
    view = finder.findRequiredView(source, R.id.divider_middle_line, "field 'dividerMiddleLine'");
    target.dividerMiddleLine = finder.castView(view, R.id.divider_middle_line, "field 'dividerMiddleLine'");
    view = finder.findRequiredView(source, R.id.smile_paln_name_ll, "field 'smile_paln_name_ll'");
    target.smile_paln_name_ll = finder.castView(view, R.id.smile_paln_name_ll, "field 'smile_paln_name_ll'");
    view = finder.findRequiredView(source, R.id.divider_bottom_line, "field 'dividerBottomLine'");
    // No castView here, because dividerBottomLine is declared as a plain View.
    target.dividerBottomLine = view;
    view = finder.findRequiredView(source, R.id.tv_fund_name, "field 'tvFundName'");
    target.tvFundName = finder.castView(view, R.id.tv_fund_name, "field 'tvFundName'");
    view = finder.findRequiredView(source, R.id.tv_yield_1_year, "field 'tvYield1Year'");
    target.tvYield1Year = finder.castView(view, R.id.tv_yield_1_year, "field 'tvYield1Year'");
    view = finder.findRequiredView(source, R.id.tv_fund_amount, "field 'tvFundAmount'");
    target.tvFundAmount = finder.castView(view, R.id.tv_fund_amount, "field 'tvFundAmount'");
    view = finder.findRequiredView(source, R.id.tv_yield_1_year_percent, "field 'tv_yield_1_year_percent'");
    target.tv_yield_1_year_percent = finder.castView(view, R.id.tv_yield_1_year_percent, "field 'tv_yield_1_year_percent'");
    // ll_fund gets a listener but no field. DebouncingOnClickListener ignores taps until it
    // re-enables and passes the tapped view through to llFund.
    view = finder.findRequiredView(source, R.id.ll_fund, "method 'llFund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llFund(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.smilePalnNameTv = null;
    target.dividerMiddleLine = null;
    target.smile_paln_name_ll = null;
    target.dividerBottomLine = null;
    target.tvFundName = null;
    target.tvYield1Year = null;
    target.tvFundAmount = null;
    target.tv_yield_1_year_percent = null;
  }
}
