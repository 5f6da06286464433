/*
 * Binds every view and click handler that HengFengProductItem needs from an inflated item layout
 * onto that item's package-private fields, and clears those fields again. inject looks up each id
 * in the source through ButterKnife's Finder, casts it to the field's declared type and stores it.
 * It then attaches debounced click listeners to the buy text and to the product card, and these
 * call back into the item. reset nulls all eighteen view fields so the item no longer holds the
 * views, but it leaves the click listeners attached. ButterKnife.inject in the item's init is what
 * drives inject, so the item's fields stay null until that call has run.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HengFengProductItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.HengFengProductItem>
    implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: findRequiredView throws an exception naming the quoted field or
   * method if the id is absent from the source. castView throws the same way when the view is not
   * of the field's type. So a layout change that drops or retypes one of these ids breaks inject
   * instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The tv_buy view fills a field and also gets a click listener, so its description names both
    // the field and goProduct.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'goProduct'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // DebouncingOnClickListener swallows clicks that arrive before the previous one has been
    // handled, so a quick double tap on the buy text reaches goProduct only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goProduct(p0);
        }
      });
    // vContentLine is declared as a plain View, so it is stored as found without castView.
    view = finder.findRequiredView(source, R.id.v_content_line, "field 'vContentLine'");
    target.vContentLine = view;
    view = finder.findRequiredView(source, R.id.hsv_label, "field 'hsv_label'");
    target.hsv_label = finder.castView(view, R.id.hsv_label, "field 'hsv_label'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.iv_safe_line, "field 'ivSafeLine'");
    target.ivSafeLine = finder.castView(view, R.id.iv_safe_line, "field 'ivSafeLine'");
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
    // cv_product is used only for its click, so no field is assigned and reset has nothing to
    // clear for it. A tap on the card calls productDescription with the clicked view.
    view = finder.findRequiredView(source, R.id.cv_product, "method 'productDescription'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.productDescription(p0);
        }
      });
  }

  /**
   * ButterKnife.reset calls this method. It only drops the references held in the eighteen view
   * fields and does not detach the listeners set by inject.
   */
  @Override public void reset(T target) {
    target.tvItemTitle = null;
    target.ivVolume = null;
    target.tvYearReturn = null;
    target.tvYearReturnContent = null;
    target.tvYearReturnContentUnit = null;
    target.tvBuyMonthLimitContent = null;
    target.tvBuyMonthLimitContentUnit = null;
    target.tvBuy = null;
    target.vContentLine = null;
    target.hsv_label = null;
    target.llLabel = null;
    target.ivSafeLine = null;
    target.rlContent = null;
    target.rlShowInit = null;
    target.ivIsBatchBack = null;
    target.tvYearReturnContentPlus = null;
    target.tvYearReturnContentPlusContent = null;
    target.tvYearReturnContentPlusContentCode = null;
  }
}
