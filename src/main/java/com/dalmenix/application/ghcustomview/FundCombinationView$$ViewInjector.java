/*
 * Binds target.fundListView to the required ll_fund_list LinearLayout on inject and sets it to
 * null on reset. The target calls inject in init and on each attach, and calls reset on detach.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundCombinationView$$ViewInjector<T extends FundCombinationView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_fund_list, "field 'fundListView'");
    target.fundListView = finder.castView(view, R.id.ll_fund_list, "field 'fundListView'");
  }

  @Override public void reset(T target) {
    target.fundListView = null;
  }
}
