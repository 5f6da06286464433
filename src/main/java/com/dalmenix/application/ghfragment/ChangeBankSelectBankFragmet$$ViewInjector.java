/*
 * Binds fl_content into the fragment's flContent field, and reset clears that field again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ChangeBankSelectBankFragmet$$ViewInjector<T extends ChangeBankSelectBankFragmet> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  /**
   * Clears the field once the view is gone, so the fragment does not keep the old container.
   */
  @Override public void reset(T target) {
    target.flContent = null;
  }
}
