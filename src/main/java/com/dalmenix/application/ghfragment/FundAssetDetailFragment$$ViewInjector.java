/*
 * Wires up click handling for the fund asset fragment. It looks up four views by ID in the source
 * and attaches debouncing listeners that forward clicks to the fragment's goFundList, goProduct
 * and reLoad methods. findRequiredView fails with the quoted description if an ID is missing from
 * the inflated layout.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundAssetDetailFragment$$ViewInjector<T extends FundAssetDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_fund_detail_transation, "method 'goFundList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.goFundList();
        }
      });
    view = finder.findRequiredView(source, R.id.tx_go_fund_area, "method 'goProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.goProduct();
        }
      });
    // The server-error and network-error reload buttons both go to the same reLoad method, passing
    // the clicked view.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.reLoad(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.reLoad(clickedView);
        }
      });
  }

  /**
   * There is nothing to clear here, since only listeners are bound and no fields.
   */
  @Override public void reset(T target) {
  }
}
