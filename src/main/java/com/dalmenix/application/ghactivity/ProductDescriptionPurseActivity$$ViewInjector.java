/*
 * Connects a ProductDescriptionPurseActivity to the views of its layout. inject looks up each view
 * by id in source through finder, casts it to the type of the matching field and stores it on
 * target. The go-next, left and right views also get click listeners that call goToActivity,
 * finish and right on target. reset sets every field that inject filled back to null, so inject
 * has to run before the activity touches any of these fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ProductDescriptionPurseActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ProductDescriptionPurseActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The first throws if source has no view with
   * that id, and the quoted description names the field or method in that error. The second throws
   * if the found view is not of the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
    target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
    target.tvYearReturnContent = finder.castView(view, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
    target.tvYearReturnContentUnit = finder.castView(view, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
    target.tvCustomProductDate = finder.castView(view, R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
    view = finder.findRequiredView(source, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
    target.tvCustomProductDateContent = finder.castView(view, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
    view = finder.findRequiredView(source, R.id.tv_custom_product_date_content_unit, "field 'tvCustomProductDateContentUnit'");
    target.tvCustomProductDateContentUnit = finder.castView(view, R.id.tv_custom_product_date_content_unit, "field 'tvCustomProductDateContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goToActivity'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls goToActivity only once. The left and right buttons below
    // behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.goToActivity(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'finish'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.finish(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.right(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lc_day_variety, "field 'lcDayVariety'");
    target.lcDayVariety = finder.castView(view, R.id.lc_day_variety, "field 'lcDayVariety'");
    view = finder.findRequiredView(source, R.id.ll_free, "field 'llFree'");
    target.llFree = finder.castView(view, R.id.ll_free, "field 'llFree'");
    view = finder.findRequiredView(source, R.id.ll_purse_info, "field 'llPurseInfo'");
    target.llPurseInfo = finder.castView(view, R.id.ll_purse_info, "field 'llPurseInfo'");
    view = finder.findRequiredView(source, R.id.v_line_product_info, "field 'vLineProductInfo'");
    // vLineProductInfo is declared as a plain View, so the found view is stored without a cast.
    target.vLineProductInfo = view;
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views
   * and still hold target.
   */
  @Override public void reset(T target) {
    target.tvYearReturn = null;
    target.tvYearReturnContent = null;
    target.tvYearReturnContentUnit = null;
    target.tvCustomProductDate = null;
    target.tvCustomProductDateContent = null;
    target.tvCustomProductDateContentUnit = null;
    target.tvGoNext = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.lcDayVariety = null;
    target.llFree = null;
    target.llPurseInfo = null;
    target.vLineProductInfo = null;
  }
}
