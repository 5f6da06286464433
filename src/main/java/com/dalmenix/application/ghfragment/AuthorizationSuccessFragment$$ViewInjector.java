/*
 * Binds the success screen's finish and receive text views to the target and routes their taps.
 * Finish calls complete and passes the tapped view, and receive calls goProductDescription with no
 * argument. Both lookups are required, so a missing id makes inject fail.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AuthorizationSuccessFragment$$ViewInjector<T extends AuthorizationSuccessFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finish, "field 'finshTxt' and method 'complete'");
    target.finshTxt = finder.castView(view, R.id.finish, "field 'finshTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.complete(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receiveTxt, "field 'receiveTxt' and method 'goProductDescription'");
    target.receiveTxt = finder.castView(view, R.id.receiveTxt, "field 'receiveTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goProductDescription();
      }
    });
  }

  /**
   * Clears both view references but leaves their click listeners attached.
   */
  @Override public void reset(T target) {
    target.finshTxt = null;
    target.receiveTxt = null;
  }
}
