/*
 * Binds target.llButtoms to the required ll_buttoms view cast to LinearLayout on inject, and sets
 * it to null on reset.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundButtonListWithDesView$$ViewInjector<T extends FundButtonListWithDesView>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_buttoms, "field 'llButtoms'");
    target.llButtoms = finder.castView(view, R.id.ll_buttoms, "field 'llButtoms'");
  }

  @Override public void reset(T target) {
    target.llButtoms = null;
  }
}
