/*
 * Binds the numeric password view of NewTransactionPasswordFragment by resource id during
 * ButterKnife injection, and clears the field on reset.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.bratalio.app.R;

public class NewTransactionPasswordFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.NewTransactionPasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Throws if view_number_password is missing from the source view; the found view is cast to
    // GHNumberPasswordView.
    target.mNumberPasswordView = finder.castView(finder.findRequiredView(source, R.id.view_number_password, "field 'mNumberPasswordView'"), R.id.view_number_password, "field 'mNumberPasswordView'");
  }

  @Override public void reset(T target) {
    // The fragment must not use mNumberPasswordView after this reset.
    target.mNumberPasswordView = null;
  }
}
