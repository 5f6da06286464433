/*
 * Connects FlowRedeemActivity's layout to its view fields and click handlers. inject finds each
 * required view by id, casts it to the field's type and stores it on the target. It then attaches
 * debouncing listeners that forward taps to buy, redeemNumberAdd, redeemNumberSubtraction and
 * finish. The description strings name the field or method in the error raised when a view is
 * missing or has the wrong type. reset nulls the eight fields but leaves the listeners in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FlowRedeemActivity$$ViewInjector<T extends FlowRedeemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_confirm_phone_content, "field 'etConfirmPhoneContent'");
    target.etConfirmPhoneContent = finder.castView(view, R.id.et_confirm_phone_content, "field 'etConfirmPhoneContent'");
    view = finder.findRequiredView(source, R.id.tv_redeem_commodity_content, "field 'tvRedeemCommodityContent'");
    target.tvRedeemCommodityContent = finder.castView(view, R.id.tv_redeem_commodity_content, "field 'tvRedeemCommodityContent'");
    view = finder.findRequiredView(source, R.id.tv_redeem_number_content, "field 'tvRedeemNumberContent'");
    target.tvRedeemNumberContent = finder.castView(view, R.id.tv_redeem_number_content, "field 'tvRedeemNumberContent'");
    view = finder.findRequiredView(source, R.id.tv_used_integral_content, "field 'tvUsedIntegralContent'");
    target.tvUsedIntegralContent = finder.castView(view, R.id.tv_used_integral_content, "field 'tvUsedIntegralContent'");
    view = finder.findRequiredView(source, R.id.tv_surplus_integral_content, "field 'tvSurplusIntegralContent'");
    target.tvSurplusIntegralContent = finder.castView(view, R.id.tv_surplus_integral_content, "field 'tvSurplusIntegralContent'");
    view = finder.findRequiredView(source, R.id.tv_redeem_flow_count, "field 'tvRedeemFlowCount'");
    target.tvRedeemFlowCount = finder.castView(view, R.id.tv_redeem_flow_count, "field 'tvRedeemFlowCount'");
    // The buy view is both stored and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // buy takes no View, so the clicked view passed to doClick is dropped.
          target.buy();
        }
      });
    // The plus and minus views have no fields; they are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.tv_redeem_number_add, "method 'redeemNumberAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.redeemNumberAdd(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_redeem_number_subtraction, "method 'redeemNumberSubtraction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.redeemNumberSubtraction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The back view calls finish(View), which in this activity closes the screen directly.
          target.finish(p0);
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etConfirmPhoneContent = null;
    target.tvRedeemCommodityContent = null;
    target.tvRedeemNumberContent = null;
    target.tvUsedIntegralContent = null;
    target.tvSurplusIntegralContent = null;
    target.tvRedeemFlowCount = null;
    target.tvBuy = null;
  }
}
