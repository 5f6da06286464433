/*
 * Binds the title of the account success screen and attaches debounced click listeners. The back
 * button and the success button both call finish, and the customer phone text calls telephone.
 * reset clears the title field and leaves the listeners in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengBankAccountSuccessActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.HengFengBankAccountSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
    // A second view shares the finish handler, matching the two ids in the activity's @OnClick
    // array.
    view = finder.findRequiredView(source, R.id.tv_hengfneg_bank_account_success, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
    // The phone text has no field of its own; it only forwards taps to telephone.
    view = finder.findRequiredView(source, R.id.tv_custom_phone, "method 'telephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.telephone(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
