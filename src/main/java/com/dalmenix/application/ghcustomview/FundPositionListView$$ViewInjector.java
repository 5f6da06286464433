/*
 * Binds FundPositionListView's content container and outer fund layout by id, and clears both in
 * reset; it wires no click listeners.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundPositionListView$$ViewInjector<T extends FundPositionListView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.llFundContent = finder.castView(finder.findRequiredView(source, R.id.ll_fund_content, "field 'llFundContent'"), R.id.ll_fund_content, "field 'llFundContent'");
        target.rlFund = finder.castView(finder.findRequiredView(source, R.id.rl_fund, "field 'rlFund'"), R.id.rl_fund, "field 'rlFund'");
      }

  /**
   * After this, FundPositionListView.setFundContent finds llFundContent null and binds again.
   */
  @Override public void reset(T target) {
    target.llFundContent = null;
    target.rlFund = null;
  }
}
