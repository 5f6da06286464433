/*
 * Binds the number password view required by the transaction password fragment, fails at bind time
 * if the layout lacks it, and clears the reference again on reset.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class OriginalTransactionPasswordFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.OriginalTransactionPasswordFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_number_password, "field 'mNumberPasswordView'");
        target.mNumberPasswordView = finder.castView(view, R.id.view_number_password, "field 'mNumberPasswordView'");
    }

    @Override public void reset(T target) {
        target.mNumberPasswordView = null;
    }
}
