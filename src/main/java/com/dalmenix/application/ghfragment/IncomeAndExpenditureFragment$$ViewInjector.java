/*
 * Binds the income-and-expenditure screen's views into the fragment's package-visible fields with
 * ButterKnife, and wires its six filter tabs to one click handler. inject looks up each view id in
 * source and casts it to the field's declared type. For each tab it installs a
 * DebouncingOnClickListener that passes the clicked view to target.filter, which tells the tabs
 * apart by id. reset nulls every bound field so the fragment keeps no view references after its
 * views are torn down.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class IncomeAndExpenditureFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.IncomeAndExpenditureFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is not found in source, and the quoted description names
    // the field, and the method where there is one, in that failure message.
    target.filterView = finder.findRequiredView(source, R.id.filter_rl, "field 'filterView'");
    View view;
    view = finder.findRequiredView(source, R.id.all_txt, "field 'allTxt' and method 'filter'");
    target.allTxt = finder.castView(view, R.id.all_txt, "field 'allTxt'");
    // All six tabs share this handler shape, so filter gets the clicked view p0 and works out the
    // request type from its id; the debouncing listener drops a second click that arrives while an
    // earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.filter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_txt, "field 'rechargeTxt' and method 'filter'");
    target.rechargeTxt = finder.castView(view, R.id.recharge_txt, "field 'rechargeTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.filter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawals_txt, "field 'withdrawalsTxt' and method 'filter'");
    target.withdrawalsTxt = finder.castView(view, R.id.withdrawals_txt, "field 'withdrawalsTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.filter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.purchase_txt, "field 'purchaseTxt' and method 'filter'");
    target.purchaseTxt = finder.castView(view, R.id.purchase_txt, "field 'purchaseTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.filter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_txt, "field 'paymentTxt' and method 'filter'");
    target.paymentTxt = finder.castView(view, R.id.payment_txt, "field 'paymentTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.filter(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_txt, "field 'backMoneyTxt' and method 'filter'");
    target.backMoneyTxt = finder.castView(view, R.id.back_txt, "field 'backMoneyTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.filter(p0);
      }
    });
    // These three views get no listeners; the fragment's showEmpty and showContent toggle them.
    target.emptyView = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.swipeView = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeView'"), R.id.swipe_container, "field 'swipeView'");
    target.emptyTxt = finder.castView(finder.findRequiredView(source, R.id.empty_txt, "field 'emptyTxt'"), R.id.empty_txt, "field 'emptyTxt'");
  }

  /**
   * Clears each field that inject set; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.filterView = null;
    target.allTxt = null;
    target.rechargeTxt = null;
    target.withdrawalsTxt = null;
    target.purchaseTxt = null;
    target.paymentTxt = null;
    target.backMoneyTxt = null;
    target.emptyView = null;
    target.swipeView = null;
    target.emptyTxt = null;
  }
}
