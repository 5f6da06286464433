/*
 * Fills the view fields of a MainProductSecInvestItem from a row view and wires its two click
 * handlers. inject looks up each id in source through the Finder, casts the view to the field's
 * declared type and assigns it. Two ids get debounced click listeners that call goProduct and
 * productDescription on the target. reset nulls every field that inject assigned, so the item
 * stops holding references to views. inject has to run before bindData, because bindData
 * dereferences these fields without null checks.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Typed on T so the same injector also serves subclasses of the item, since it only touches fields
 * and methods declared on MainProductSecInvestItem.
 */
public class MainProductSecInvestItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.MainProductSecInvestItem> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an exception if an id is missing from source, and the quoted text
   * names the field in that error. A layout that lacks any of these ids therefore breaks binding
   * at once rather than later in bindData.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view fits the field type, so declaring a field as the wrong
    // widget class fails here with the same field description.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.iv_volume, "field 'ivVolume'");
    target.ivVolume = finder.castView(view, R.id.iv_volume, "field 'ivVolume'");
    view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
    target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
    target.tvYearReturnContent = finder.castView(view, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
    target.tvYearReturnContentUnit = finder.castView(view, R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_buy_month_limit_content, "field 'tvBuyMonthLimitContent'");
    target.tvBuyMonthLimitContent = finder.castView(view, R.id.tv_buy_month_limit_content, "field 'tvBuyMonthLimitContent'");
    view = finder.findRequiredView(source, R.id.tv_buy_month_limit_content_unit, "field 'tvBuyMonthLimitContentUnit'");
    target.tvBuyMonthLimitContentUnit = finder.castView(view, R.id.tv_buy_month_limit_content_unit, "field 'tvBuyMonthLimitContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.hsv_label, "field 'hsv_label'");
    target.hsv_label = finder.castView(view, R.id.hsv_label, "field 'hsv_label'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_show_init, "field 'rlShowInit'");
    target.rlShowInit = finder.castView(view, R.id.rl_show_init, "field 'rlShowInit'");
    view = finder.findRequiredView(source, R.id.iv_is_batch_back, "field 'ivIsBatchBack'");
    target.ivIsBatchBack = finder.castView(view, R.id.iv_is_batch_back, "field 'ivIsBatchBack'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_plus, "field 'tvYearReturnContentPlus'");
    target.tvYearReturnContentPlus = finder.castView(view, R.id.tv_year_return_content_plus, "field 'tvYearReturnContentPlus'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_plus_content, "field 'tvYearReturnContentPlusContent'");
    target.tvYearReturnContentPlusContent = finder.castView(view, R.id.tv_year_return_content_plus_content, "field 'tvYearReturnContentPlusContent'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_plus_content_code, "field 'tvYearReturnContentPlusContentCode'");
    target.tvYearReturnContentPlusContentCode = finder.castView(view, R.id.tv_year_return_content_plus_content_code, "field 'tvYearReturnContentPlusContentCode'");
    // rl_buy serves as both a field and a click target: the field is a plain View, so it is
    // assigned without a cast and bindData only sets its background.
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'buyViewGroup' and method 'goProduct'");
    target.buyViewGroup = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not open the buy screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.goProduct(clicked);
        }
      });
    // cv_product is looked up only to attach its listener and is not kept in a field, which is why
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cv_product, "method 'productDescription'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.productDescription(clicked);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views and still hold
   * the target, so a click after reset still reaches goProduct or productDescription.
   */
  @Override public void reset(T target) {
    target.tvCategory = null;
    target.tvItemTitle = null;
    target.ivVolume = null;
    target.tvYearReturn = null;
    target.tvYearReturnContent = null;
    target.tvYearReturnContentUnit = null;
    target.tvBuyMonthLimitContent = null;
    target.tvBuyMonthLimitContentUnit = null;
    target.tvBuy = null;
    target.hsv_label = null;
    target.llLabel = null;
    target.rlContent = null;
    target.rlShowInit = null;
    target.ivIsBatchBack = null;
    target.tvYearReturnContentPlus = null;
    target.tvYearReturnContentPlusContent = null;
    target.tvYearReturnContentPlusContentCode = null;
    target.buyViewGroup = null;
  }
}
