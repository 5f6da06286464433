/*
 * Binds the views of SmallTargetHoldActivity's layout to its fields and connects taps on them to
 * its handler methods. inject asks the finder for each id in the source and requires the view to
 * exist. It casts the view where the field has a concrete widget type, then attaches a debouncing
 * click listener that passes the tapped view to the target method. Several ids share one handler:
 * goRecord serves three ids and showFundNoun serves three. reset clears the field references but
 * leaves the listeners on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SmallTargetHoldActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SmallTargetHoldActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each id names the field or method it serves, and it appears
   * in the error the finder raises when a required view is absent or cannot be cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup, and each setOnClickListener acts on whatever was last
    // assigned here, so every listener must stay directly after the lookup of its own id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_fund_list, "field 'llFundList'");
    target.llFundList = finder.castView(view, R.id.ll_fund_list, "field 'llFundList'");
    // view_shrink is both a field and a click source, so the one view is cast into shrinkView and
    // then receives the listener.
    view = finder.findRequiredView(source, R.id.view_shrink, "field 'shrinkView' and method 'shrinkView'");
    target.shrinkView = finder.castView(view, R.id.view_shrink, "field 'shrinkView'");
    // The debouncing listener ignores a second tap that arrives before the first has finished
    // dispatching, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shrinkView(p0);
        }
      });
    // tradeProcessView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_trade_process, "field 'tradeProcessView' and method 'goRecord'");
    target.tradeProcessView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRecord(p0);
        }
      });
    // tv_right both fills a field and opens the small-target overview through
    // go2SmallTargetDetail.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'go2SmallTargetDetail'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.go2SmallTargetDetail(p0);
        }
      });
    // The following ids are display-only: they are stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.tv_count_in_transit, "field 'countInTransitTxt'");
    target.countInTransitTxt = finder.castView(view, R.id.tv_count_in_transit, "field 'countInTransitTxt'");
    view = finder.findRequiredView(source, R.id.tv_run_days, "field 'runDaysTxt'");
    target.runDaysTxt = finder.castView(view, R.id.tv_run_days, "field 'runDaysTxt'");
    view = finder.findRequiredView(source, R.id.tv_target_rate, "field 'tvTargetRateTxt'");
    target.tvTargetRateTxt = finder.castView(view, R.id.tv_target_rate, "field 'tvTargetRateTxt'");
    view = finder.findRequiredView(source, R.id.tv_hold_assets_value, "field 'holdAssetsValueTxt'");
    target.holdAssetsValueTxt = finder.castView(view, R.id.tv_hold_assets_value, "field 'holdAssetsValueTxt'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_earnings_value, "field 'tv_yesterday_earnings_value'");
    target.tv_yesterday_earnings_value = finder.castView(view, R.id.tv_yesterday_earnings_value, "field 'tv_yesterday_earnings_value'");
    view = finder.findRequiredView(source, R.id.tv_hold_earnings_value, "field 'tv_hold_earnings_value'");
    target.tv_hold_earnings_value = finder.castView(view, R.id.tv_hold_earnings_value, "field 'tv_hold_earnings_value'");
    view = finder.findRequiredView(source, R.id.tv_hold_earnings_rate_value, "field 'tv_hold_earnings_rate_value'");
    target.tv_hold_earnings_rate_value = finder.castView(view, R.id.tv_hold_earnings_rate_value, "field 'tv_hold_earnings_rate_value'");
    // The redeem and purchase buttons are kept as fields because setButtonLogic changes their
    // visibility, text and colours, and they are also click sources.
    view = finder.findRequiredView(source, R.id.tv_redemption, "field 'tvRedemption' and method 'goRedemption'");
    target.tvRedemption = finder.castView(view, R.id.tv_redemption, "field 'tvRedemption'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRedemption(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'goBuy'");
    target.tvPurchase = finder.castView(view, R.id.tv_purchase, "field 'tvPurchase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBuy(p0);
        }
      });
    // tv_left has no field; only its tap is bound, and it goes to the target's finish(View)
    // overload rather than Activity.finish().
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    // The footer fee row and the problem row both route to goRecord, which tells them and
    // ll_trade_process apart by getId().
    view = finder.findRequiredView(source, R.id.footer_target_rl_fee, "method 'goRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.footer_target_rl_problem, "method 'goRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRecord(p0);
        }
      });
    // The three noun rows share showFundNoun, which uses the tapped id to choose which card the
    // dialog opens on.
    view = finder.findRequiredView(source, R.id.ll_fund_noun1, "method 'showFundNoun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showFundNoun(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fund_noun2, "method 'showFundNoun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showFundNoun(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fund_noun3, "method 'showFundNoun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showFundNoun(p0);
        }
      });
  }

  /**
   * reset nulls exactly the fourteen fields that inject assigned; views bound only for clicks have
   * no field to clear.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.llFundList = null;
    target.shrinkView = null;
    target.tradeProcessView = null;
    target.tv_right = null;
    target.countInTransitTxt = null;
    target.runDaysTxt = null;
    target.tvTargetRateTxt = null;
    target.holdAssetsValueTxt = null;
    target.tv_yesterday_earnings_value = null;
    target.tv_hold_earnings_value = null;
    target.tv_hold_earnings_rate_value = null;
    target.tvRedemption = null;
    target.tvPurchase = null;
  }
}
