/*
 * Binds the auth-state dialog's close icon to the target's ivClose field and makes a tap call
 * setIvClose, which dismisses the dialog. reset only clears the field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AuthStateDialogFragment$$ViewInjector<T extends AuthStateDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'setIvClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The listener is debounced, so several fast taps lead to a single dismiss call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setIvClose();
      }
    });
  }

  @Override public void reset(T target) {
    target.ivClose = null;
  }
}
