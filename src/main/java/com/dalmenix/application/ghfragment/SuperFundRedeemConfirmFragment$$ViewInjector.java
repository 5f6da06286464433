/*
 * Binds the confirm text view of the redemption confirmation fragment to tvFundRedeemConfirm and
 * routes its debounced clicks to redeemConfirm; reset clears that field again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SuperFundRedeemConfirmFragment$$ViewInjector<T extends SuperFundRedeemConfirmFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this description if the confirm view is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_confirm, "field 'tvFundRedeemConfirm' and method 'redeemConfirm'");
    target.tvFundRedeemConfirm = finder.castView(view, R.id.tv_fund_redeem_confirm, "field 'tvFundRedeemConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.redeemConfirm();
      }
    });
  }

  @Override public void reset(T target) {
    target.tvFundRedeemConfirm = null;
  }
}
