/*
 * Binds FundPurchaseProgressView's fee, start-date and benefit-date text views by id, and routes
 * clicks on the trade-rules row to onClickTradeRuler.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundPurchaseProgressView$$ViewInjector<T extends FundPurchaseProgressView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.feeValueTxt = finder.castView(finder.findRequiredView(source, R.id.tv_fee_value, "field 'feeValueTxt'"), R.id.tv_fee_value, "field 'feeValueTxt'");
        target.startDateTxt = finder.castView(finder.findRequiredView(source, R.id.start_date_txt, "field 'startDateTxt'"), R.id.start_date_txt, "field 'startDateTxt'");
        target.benefitDateTxt = finder.castView(finder.findRequiredView(source, R.id.check_benefit_date_txt, "field 'benefitDateTxt'"), R.id.check_benefit_date_txt, "field 'benefitDateTxt'");
        // rl_trade_ruler is looked up only to attach the listener and is never stored in a field.
        view = finder.findRequiredView(source, R.id.rl_trade_ruler, "method 'onClickTradeRuler'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickTradeRuler(p0);
          }
        });
      }

  /**
   * Clears only the three text fields. The listener set in inject stays on the trade-rules row.
   */
  @Override public void reset(T target) {
    target.feeValueTxt = null;
    target.startDateTxt = null;
    target.benefitDateTxt = null;
  }
}
