/*
 * Binds the password entry view and the confirm button of ConfirmTransactionPasswordFragment,
 * routing confirm taps to onConfirm. reset clears both fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.bratalio.app.R;

public class ConfirmTransactionPasswordFragment$$ViewInjector<T extends ConfirmTransactionPasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_number_password, "field 'mNumberPasswordView'");
    target.mNumberPasswordView = finder.castView(view, R.id.view_number_password, "field 'mNumberPasswordView'");
    // confirmTxt is both a field and the click target, and debouncing keeps a quick double tap
    // from reaching onConfirm twice in a row.
    view = finder.findRequiredView(source, R.id.confirm_txt, "field 'confirmTxt' and method 'onConfirm'");
    target.confirmTxt = finder.castView(view, R.id.confirm_txt, "field 'confirmTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirm(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.mNumberPasswordView = null;
    target.confirmTxt = null;
  }
}
