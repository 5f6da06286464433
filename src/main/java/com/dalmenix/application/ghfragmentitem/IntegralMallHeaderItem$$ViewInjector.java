/*
 * Binds the two views of the integral mall header row into an IntegralMallHeaderItem.
 * findRequiredView fails with the quoted description if an id is missing from the layout, and
 * castView converts each view to the field's type. reset nulls both fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class IntegralMallHeaderItem$$ViewInjector<T extends IntegralMallHeaderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral_welfare, "field 'tvIntegralWelfare'");
    target.tvIntegralWelfare = finder.castView(view, R.id.tv_integral_welfare, "field 'tvIntegralWelfare'");
    view = finder.findRequiredView(source, R.id.iv_integral_header_color, "field 'ivIntegralHeaderColor'");
    target.ivIntegralHeaderColor = finder.castView(view, R.id.iv_integral_header_color, "field 'ivIntegralHeaderColor'");
  }

  @Override public void reset(T target) {
    target.tvIntegralWelfare = null;
    target.ivIntegralHeaderColor = null;
  }
}
