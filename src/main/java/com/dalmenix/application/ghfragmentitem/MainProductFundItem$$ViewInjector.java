/*
 * ButterKnife.inject calls inject with the row view, and reset clears the same eight references.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Binds the eight TextViews of item_tab_product_center; all eight ids are required.
 */
public class MainProductFundItem$$ViewInjector<T extends MainProductFundItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line finds the view by id and casts it to the field's declared type in one step; a
    // missing id or a view of another class stops binding with the field's description string.
    target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    target.tvYieldTitle = finder.castView(finder.findRequiredView(source, R.id.tv_yield_title, "field 'tvYieldTitle'"), R.id.tv_yield_title, "field 'tvYieldTitle'");
    target.tvRate = finder.castView(finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'"), R.id.tv_rate, "field 'tvRate'");
    target.tvRateExt = finder.castView(finder.findRequiredView(source, R.id.tv_rate_ext, "field 'tvRateExt'"), R.id.tv_rate_ext, "field 'tvRateExt'");
    // tvPeriod is read from the id tv_product_name, so the period text lands in whatever view
    // carries that id in item_tab_product_center.
    target.tvPeriod = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field 'tvPeriod'"), R.id.tv_product_name, "field 'tvPeriod'");
    target.tvPeriodDesc = finder.castView(finder.findRequiredView(source, R.id.tv_period_desc, "field 'tvPeriodDesc'"), R.id.tv_period_desc, "field 'tvPeriodDesc'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // Likewise tvTag comes from tv_remote_id.
    target.tvTag = finder.castView(finder.findRequiredView(source, R.id.tv_remote_id, "field 'tvTag'"), R.id.tv_remote_id, "field 'tvTag'");
  }

  @Override public void reset(T target) {
    target.tvCategory = null;
    target.tvYieldTitle = null;
    target.tvRate = null;
    target.tvRateExt = null;
    target.tvPeriod = null;
    target.tvPeriodDesc = null;
    target.tvTitle = null;
    target.tvTag = null;
  }
}
