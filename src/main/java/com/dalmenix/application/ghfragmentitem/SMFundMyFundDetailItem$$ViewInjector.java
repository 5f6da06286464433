/*
 * Wires the fund detail row's views to their fields and routes clicks on the prompt text to
 * goto_transactionDetail. inject looks each view up by id in source through the finder, casts it
 * to the field's type and stores it on target. reset nulls the same six fields, so the target no
 * longer holds the views.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundMyFundDetailItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.SMFundMyFundDetailItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted description, when the id is absent from source.
    // Every id bound here must therefore exist in the inflated row.
    view = finder.findRequiredView(source, R.id.tv_fund_name, "field 'tvMyFundDetailName'");
    target.tvMyFundDetailName = finder.castView(view, R.id.tv_fund_name, "field 'tvMyFundDetailName'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_gains_content, "field 'tvMyFundDetailYesterdayGains'");
    target.tvMyFundDetailYesterdayGains = finder.castView(view, R.id.tv_yesterday_gains_content, "field 'tvMyFundDetailYesterdayGains'");
    view = finder.findRequiredView(source, R.id.tv_income_count_content, "field 'tvMyFundDetailAccumulatedGains'");
    target.tvMyFundDetailAccumulatedGains = finder.castView(view, R.id.tv_income_count_content, "field 'tvMyFundDetailAccumulatedGains'");
    view = finder.findRequiredView(source, R.id.tv_amount_held_content, "field 'tvMyFundDetailAmountHeld'");
    target.tvMyFundDetailAmountHeld = finder.castView(view, R.id.tv_amount_held_content, "field 'tvMyFundDetailAmountHeld'");
    view = finder.findRequiredView(source, R.id.tv_fund_num, "field 'tvMyFundDetailHoldingNumber'");
    target.tvMyFundDetailHoldingNumber = finder.castView(view, R.id.tv_fund_num, "field 'tvMyFundDetailHoldingNumber'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvMyFundDetailFirst' and method 'goto_transactionDetail'");
    target.tvMyFundDetailFirst = finder.castView(view, R.id.tv_prompt, "field 'tvMyFundDetailFirst'");
    // Only the prompt gets a listener. The debouncing wrapper drops a click that arrives while an
    // earlier one is still being debounced, and then hands the clicked view on to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goto_transactionDetail(p0);
      }
    });
  }

  /**
   * Must clear exactly the fields inject assigns; a field set there but not here keeps its view
   * after reset.
   */
  @Override public void reset(T target) {
    target.tvMyFundDetailName = null;
    target.tvMyFundDetailYesterdayGains = null;
    target.tvMyFundDetailAccumulatedGains = null;
    target.tvMyFundDetailAmountHeld = null;
    target.tvMyFundDetailHoldingNumber = null;
    target.tvMyFundDetailFirst = null;
  }
}
