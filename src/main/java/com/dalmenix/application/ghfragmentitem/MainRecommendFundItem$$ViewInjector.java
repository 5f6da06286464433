/*
 * Binds the views of a fund recommendation row to the fields of a MainRecommendFundItem and routes
 * two clicks to its handlers. inject finds each view by resource id under the given source, casts
 * it to the field's type and assigns it. reset sets those fields back to null. The quoted
 * descriptions only name the field or method in the error ButterKnife raises when a required view
 * is missing.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainRecommendFundItem$$ViewInjector<T extends MainRecommendFundItem>
    implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so the inflated layout must contain all of these ids. A missing one
   * fails the whole injection and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.iv_coner_mark, "field 'ivConerMark'");
    target.ivConerMark = finder.castView(view, R.id.iv_coner_mark, "field 'ivConerMark'");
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
    // The buy text view is both a field and a click target, so the listener goes onto the same
    // view object that was just assigned.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'goBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // DebouncingOnClickListener ignores clicks that arrive again before the next frame, so a
    // double tap does not call goBuy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBuy(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recommend_item, "field 'ivRecommendItem'");
    target.ivRecommendItem = finder.castView(view, R.id.iv_recommend_item, "field 'ivRecommendItem'");
    view = finder.findRequiredView(source, R.id.rl_item_content, "field 'rlItemContent'");
    target.rlItemContent = finder.castView(view, R.id.rl_item_content, "field 'rlItemContent'");
    view = finder.findRequiredView(source, R.id.iv_product_title_hasfen, "field 'ivProducTitleHasfen'");
    target.ivProducTitleHasfen = finder.castView(view, R.id.iv_product_title_hasfen, "field 'ivProducTitleHasfen'");
    view = finder.findRequiredView(source, R.id.iv_product_title_hascoupon, "field 'ivProductTitleHascoupon'");
    target.ivProductTitleHascoupon = finder.castView(view, R.id.iv_product_title_hascoupon, "field 'ivProductTitleHascoupon'");
    view = finder.findRequiredView(source, R.id.tv_strategy_description, "field 'tvStrategyDescription'");
    target.tvStrategyDescription = finder.castView(view, R.id.tv_strategy_description, "field 'tvStrategyDescription'");
    view = finder.findRequiredView(source, R.id.tv_short_description, "field 'tvShortDescription'");
    target.tvShortDescription = finder.castView(view, R.id.tv_short_description, "field 'tvShortDescription'");
    // The card gets no field. Only its click is bound, to goProductDescription.
    view = finder.findRequiredView(source, R.id.cv_product, "method 'goProductDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goProductDescription(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared. The listeners stay on their views, and the bean and position
   * the item stored are left as they are.
   */
  @Override public void reset(T target) {
    target.tvProductTitle = null;
    target.ivConerMark = null;
    target.tvReturn = null;
    target.tvReturnUnit = null;
    target.tvTimeLimit = null;
    target.tvMoneyLimit = null;
    target.tvPartLimit = null;
    target.tvBuy = null;
    target.ivRecommendItem = null;
    target.rlItemContent = null;
    target.ivProducTitleHasfen = null;
    target.ivProductTitleHascoupon = null;
    target.tvStrategyDescription = null;
    target.tvShortDescription = null;
  }
}
