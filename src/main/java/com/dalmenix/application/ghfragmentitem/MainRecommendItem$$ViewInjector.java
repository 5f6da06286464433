/*
 * Binds the views of a product recommendation row to the fields of a MainRecommendItem and
 * connects two clicks to its handlers. inject looks up each view by resource id under the source,
 * casts it where the field is a specific widget type, and assigns it. reset nulls the fields
 * again. The quoted descriptions only label the error raised when a required view is missing.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainRecommendItem$$ViewInjector<T extends MainRecommendItem>
    implements ButterKnife.Injector<T> {
  /**
   * All lookups are required, so the layout must define every id listed. Otherwise injection fails
   * and the later fields stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.iv_coner_mark, "field 'ivConerMark'");
    target.ivConerMark = finder.castView(view, R.id.iv_coner_mark, "field 'ivConerMark'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.tv_return_unit, "field 'tvReturnUnit'");
    target.tvReturnUnit = finder.castView(view, R.id.tv_return_unit, "field 'tvReturnUnit'");
    view = finder.findRequiredView(source, R.id.tv_time_limit, "field 'tvTimeLimit'");
    target.tvTimeLimit = finder.castView(view, R.id.tv_time_limit, "field 'tvTimeLimit'");
    view = finder.findRequiredView(source, R.id.tv_money_limit, "field 'tvMoneyLimit'");
    target.tvMoneyLimit = finder.castView(view, R.id.tv_money_limit, "field 'tvMoneyLimit'");
    view = finder.findRequiredView(source, R.id.tv_part_limit, "field 'tvPartLimit'");
    target.tvPartLimit = finder.castView(view, R.id.tv_part_limit, "field 'tvPartLimit'");
    // Unlike the fund row, this buy text view gets no listener. Clicks are taken by the ll_buy
    // view instead.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // The ll_buy view is kept as a field and also receives the click that leads to goBug.
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'buyView' and method 'goBug'");
    // No cast is needed because the field is declared as a plain View.
    target.buyView = view;
    // The debouncing listener drops repeated clicks before the next frame, so one tap reaches
    // goBug only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBug(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recommend_item, "field 'ivRecommendItem'");
    target.ivRecommendItem = finder.castView(view, R.id.iv_recommend_item, "field 'ivRecommendItem'");
    view = finder.findRequiredView(source, R.id.rl_item_content, "field 'rlItemContent'");
    target.rlItemContent = finder.castView(view, R.id.rl_item_content, "field 'rlItemContent'");
    view = finder.findRequiredView(source, R.id.iv_product_title_hascoupon, "field 'ivProductTitleHascoupon'");
    target.ivProductTitleHascoupon = finder.castView(view, R.id.iv_product_title_hascoupon, "field 'ivProductTitleHascoupon'");
    view = finder.findRequiredView(source, R.id.tv_return_plus, "field 'tvReturnPlus'");
    target.tvReturnPlus = finder.castView(view, R.id.tv_return_plus, "field 'tvReturnPlus'");
    view = finder.findRequiredView(source, R.id.tv_return_plus_content, "field 'tvReturnPlusContent'");
    target.tvReturnPlusContent = finder.castView(view, R.id.tv_return_plus_content, "field 'tvReturnPlusContent'");
    view = finder.findRequiredView(source, R.id.tv_strategy_description, "field 'tvStrategyDescription'");
    target.tvStrategyDescription = finder.castView(view, R.id.tv_strategy_description, "field 'tvStrategyDescription'");
    // The card is bound only for its click, to productDescription, and has no field.
    view = finder.findRequiredView(source, R.id.cv_product, "method 'productDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.productDescription(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. Both click listeners stay attached to their views, and the item's
   * bean and position are not touched.
   */
  @Override public void reset(T target) {
    target.tvProductTitle = null;
    target.ivConerMark = null;
    target.llLabel = null;
    target.tvReturn = null;
    target.tvReturnUnit = null;
    target.tvTimeLimit = null;
    target.tvMoneyLimit = null;
    target.tvPartLimit = null;
    target.tvBuy = null;
    target.buyView = null;
    target.ivRecommendItem = null;
    target.rlItemContent = null;
    target.ivProductTitleHascoupon = null;
    target.tvReturnPlus = null;
    target.tvReturnPlusContent = null;
    target.tvStrategyDescription = null;
  }
}
