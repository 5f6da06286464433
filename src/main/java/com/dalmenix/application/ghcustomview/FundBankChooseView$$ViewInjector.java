/*
 * Finds the required view rl_no_bank in the target and routes its clicks, through a
 * DebouncingOnClickListener, to target.chooseBank with the clicked view. reset clears nothing.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundBankChooseView$$ViewInjector<T extends FundBankChooseView>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the bound method for the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.rl_no_bank, "method 'chooseBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.chooseBank(clicked);
      }
    });
  }

  @Override public void reset(T target) {
  }
}
