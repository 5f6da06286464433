/*
 * Sets up clicks for the bank-manager screen. Both the bottom bank bar and the empty-state phone
 * entry call goTelephone, and the add-bank text calls goAddBank. No fields are bound, so reset has
 * nothing to clear.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class BankManagerFragment$$ViewInjector<T extends BankManagerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids are required, including ll_empty_phone; inject fails if the source views lack
    // any of them.
    view = finder.findRequiredView(source, R.id.ll_bank_bottom, "method 'goTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goTelephone();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty_phone, "method 'goTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goTelephone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_bank, "method 'goAddBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goAddBank();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
