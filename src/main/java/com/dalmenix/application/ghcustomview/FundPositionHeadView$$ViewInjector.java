/*
 * Binds FundPositionHeadView's view fields to views found by id in the source and wires click
 * listeners that call the target's handlers. inject looks up each id as a required view, casts it
 * to the field's type and stores it, and reset sets those same fields back to null. The three
 * fund-noun rows are only click sources for showFundNoun and are never stored, so reset has
 * nothing to clear for them. The target's layout must already be inflated, because a required
 * lookup fails when its id is absent.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundPositionHeadView$$ViewInjector<T extends FundPositionHeadView> implements ButterKnife.Injector<T> {
    /**
     * target is final so the anonymous listeners below can call it. Each quoted description names
     * the field or method, and a failed lookup reports it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.holdAssetsTxt = finder.castView(finder.findRequiredView(source, R.id.tv_hold_assets, "field 'holdAssetsTxt'"), R.id.tv_hold_assets, "field 'holdAssetsTxt'");
        target.holdAssetsValueTxt = finder.castView(finder.findRequiredView(source, R.id.tv_hold_assets_value, "field 'holdAssetsValueTxt'"), R.id.tv_hold_assets_value, "field 'holdAssetsValueTxt'");
        target.titleFactorTxt2 = finder.castView(finder.findRequiredView(source, R.id.tv_title_factor2, "field 'titleFactorTxt2'"), R.id.tv_title_factor2, "field 'titleFactorTxt2'");
        // Field names and ids differ from here on. The id decides which view fills the field:
        // titleFactorValueTxt2 gets tv_yesterday_earnings_value.
        target.titleFactorValueTxt2 = finder.castView(finder.findRequiredView(source, R.id.tv_yesterday_earnings_value, "field 'titleFactorValueTxt2'"), R.id.tv_yesterday_earnings_value, "field 'titleFactorValueTxt2'");
        target.titleFactorTxt3 = finder.castView(finder.findRequiredView(source, R.id.tv_title_factor3, "field 'titleFactorTxt3'"), R.id.tv_title_factor3, "field 'titleFactorTxt3'");
        target.titleFactorValueTxt3 = finder.castView(finder.findRequiredView(source, R.id.tv_hold_earnings_value, "field 'titleFactorValueTxt3'"), R.id.tv_hold_earnings_value, "field 'titleFactorValueTxt3'");
        target.titleFactorTxt4 = finder.castView(finder.findRequiredView(source, R.id.tv_title_factor4, "field 'titleFactorTxt4'"), R.id.tv_title_factor4, "field 'titleFactorTxt4'");
        target.titleFactorValueTxt4 = finder.castView(finder.findRequiredView(source, R.id.tv_hold_earnings_rate_value, "field 'titleFactorValueTxt4'"), R.id.tv_hold_earnings_rate_value, "field 'titleFactorValueTxt4'");
        target.grayFactorsLayout = finder.castView(finder.findRequiredView(source, R.id.ll_gray_factors, "field 'grayFactorsLayout'"), R.id.ll_gray_factors, "field 'grayFactorsLayout'");
        // tradeProcessView stays a plain View without a cast, since the target only changes its
        // visibility.
        view = finder.findRequiredView(source, R.id.ll_trade_process, "field 'tradeProcessView' and method 'tradeProcess'");
        target.tradeProcessView = view;
        // The debouncing listener drops rapid repeat clicks before calling the target's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.tradeProcess(p0);
          }
        });
        target.countInTransitTxt = finder.castView(finder.findRequiredView(source, R.id.tv_count_in_transit, "field 'countInTransitTxt'"), R.id.tv_count_in_transit, "field 'countInTransitTxt'");
        // view_shrink is found once, then cast for the shrinkView field. The same view also gets
        // the listener that calls the shrinkView method.
        view = finder.findRequiredView(source, R.id.view_shrink, "field 'shrinkView' and method 'shrinkView'");
        target.shrinkView = finder.castView(view, R.id.view_shrink, "field 'shrinkView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.shrinkView(p0);
          }
        });
        // All three noun rows share showFundNoun, which tells them apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.ll_fund_noun1, "method 'showFundNoun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.showFundNoun(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_fund_noun2, "method 'showFundNoun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.showFundNoun(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_fund_noun3, "method 'showFundNoun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.showFundNoun(p0);
          }
        });
      }

  /**
   * Only the stored fields are cleared, and the click listeners stay on their views.
   * FundPositionHeadView.ensureBound treats a null tradeProcessView as this cleared state.
   */
  @Override public void reset(T target) {
    target.holdAssetsTxt = null;
    target.holdAssetsValueTxt = null;
    target.titleFactorTxt2 = null;
    target.titleFactorValueTxt2 = null;
    target.titleFactorTxt3 = null;
    target.titleFactorValueTxt3 = null;
    target.titleFactorTxt4 = null;
    target.titleFactorValueTxt4 = null;
    target.grayFactorsLayout = null;
    target.tradeProcessView = null;
    target.countInTransitTxt = null;
    target.shrinkView = null;
  }
}
