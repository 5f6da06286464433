/*
 * Attaches a debouncing click listener to the rl_add_bank view that calls the fragment's
 * goAddBank. findRequiredView fails with the quoted description if that ID is missing. No fields
 * are bound, so reset is empty.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundBindBankFragment$$ViewInjector<T extends FundBindBankFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_add_bank, "method 'goAddBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.goAddBank();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
