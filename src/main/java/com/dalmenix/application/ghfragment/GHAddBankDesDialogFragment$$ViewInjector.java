/*
 * Binds tv_confirm of GHAddBankDesDialogFragment to the tvConfirm field and routes its clicks to
 * confim through a debouncing listener. One view serves both roles, so a single lookup feeds the
 * field and the listener, and reset only needs to clear the field.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GHAddBankDesDialogFragment$$ViewInjector<T extends GHAddBankDesDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.confim(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvConfirm = null;
  }
}
