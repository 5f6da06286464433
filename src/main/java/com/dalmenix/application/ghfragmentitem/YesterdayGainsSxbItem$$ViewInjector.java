/*
 * Binds tvYesterdayDate, tvCurrentIncomeContent and tvJiaxi of YesterdayGainsSxbItem to views
 * looked up by id, and nulls them in reset. It is reached through ButterKnife.inject in the item's
 * init.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class YesterdayGainsSxbItem$$ViewInjector<T extends YesterdayGainsSxbItem> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails on a missing id, naming the field from the description string. castView
   * then gives the field its TextView type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yesterday_date, "field 'tvYesterdayDate'");
    target.tvYesterdayDate = finder.castView(view, R.id.tv_yesterday_date, "field 'tvYesterdayDate'");
    view = finder.findRequiredView(source, R.id.tv_current_income_content, "field 'tvCurrentIncomeContent'");
    target.tvCurrentIncomeContent = finder.castView(view, R.id.tv_current_income_content, "field 'tvCurrentIncomeContent'");
    view = finder.findRequiredView(source, R.id.tv_jiaxi, "field 'tvJiaxi'");
    target.tvJiaxi = finder.castView(view, R.id.tv_jiaxi, "field 'tvJiaxi'");
  }

  /**
   * Clears every injected reference so the views can be released.
   */
  @Override public void reset(T target) {
    target.tvYesterdayDate = null;
    target.tvCurrentIncomeContent = null;
    target.tvJiaxi = null;
  }
}
