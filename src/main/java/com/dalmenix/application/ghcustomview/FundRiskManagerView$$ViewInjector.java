/*
 * Binds the two text views of a FundRiskManagerView's layout to its fields and clears them on
 * reset. findRequiredView fails, naming the quoted field, if either id is missing from the layout.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundRiskManagerView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.FundRiskManagerView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_risk_manager, "field 'tvRiskManager'");
    target.tvRiskManager = finder.castView(view, R.id.tv_risk_manager, "field 'tvRiskManager'");
    view = finder.findRequiredView(source, R.id.tv_star_manager, "field 'tvStarManager'");
    target.tvStarManager = finder.castView(view, R.id.tv_star_manager, "field 'tvStarManager'");
  }

  /**
   * Only nulls the two fields; the widgets themselves stay in the view.
   */
  @Override public void reset(T target) {
    target.tvRiskManager = null;
    target.tvStarManager = null;
  }
}
