/*
 * Binds two text views of the bank-selection fragment and wires three click targets to its
 * methods. These are the fund agreement text, the next-step button and the trade agreement view.
 * Each listener is a DebouncingOnClickListener, so rapid repeated taps do not fire the action
 * twice. The trade agreement view gets only a listener and no field, which is why reset clears
 * just two fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundSelectBankFragment$$ViewInjector<T extends SMFundSelectBankFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fund_agreement, "field 'tvFundAgreement' and method 'puZeAgreement'");
    target.tvFundAgreement = finder.castView(view, R.id.tv_fund_agreement, "field 'tvFundAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.puZeAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is passed on, matching goNext's View parameter.
        target.goNext(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.super_fund_open_agreement, "method 'dalmeNixAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.dalmeNixAgreement();
      }
    });
  }

  /**
   * super_fund_open_agreement has no field, so there is nothing of it to clear.
   */
  @Override public void reset(T target) {
    target.tvFundAgreement = null;
    target.tvGoNext = null;
  }
}
