/*
 * Wires the ten views of an integral mall goods row onto an IntegralMallItem. Each id is found
 * with findRequiredView, which fails with the quoted description when the layout lacks it, then
 * cast to its field's type and stored. The goods card lookup also attaches a debounced listener
 * that calls goRedeem on the final target. reset nulls all ten fields in the same order as inject,
 * so both lists change together.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generated ButterKnife binder for IntegralMallItem. A tap on the goods card (rl_redeem_content)
 * goes to goRedeem.
 */
public class IntegralMallItem$$ViewInjector<T extends IntegralMallItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_integral, "field 'tvMoneyIntegral'");
    target.tvMoneyIntegral = finder.castView(view, R.id.tv_money_integral, "field 'tvMoneyIntegral'");
    view = finder.findRequiredView(source, R.id.integral_name, "field 'integralName'");
    target.integralName = finder.castView(view, R.id.integral_name, "field 'integralName'");
    view = finder.findRequiredView(source, R.id.tv_money_integral_sale, "field 'tvMoneyIntegralSale'");
    target.tvMoneyIntegralSale = finder.castView(view, R.id.tv_money_integral_sale, "field 'tvMoneyIntegralSale'");
    view = finder.findRequiredView(source, R.id.tv_integral_rate, "field 'tvIntegralRate'");
    target.tvIntegralRate = finder.castView(view, R.id.tv_integral_rate, "field 'tvIntegralRate'");
    view = finder.findRequiredView(source, R.id.tv_integral_unit, "field 'tvIntegralUnit'");
    target.tvIntegralUnit = finder.castView(view, R.id.tv_integral_unit, "field 'tvIntegralUnit'");
    view = finder.findRequiredView(source, R.id.tv_integral_des, "field 'tvIntegralDes'");
    target.tvIntegralDes = finder.castView(view, R.id.tv_integral_des, "field 'tvIntegralDes'");
    view = finder.findRequiredView(source, R.id.iv_integral_activity, "field 'ivIntegralActivity'");
    target.ivIntegralActivity = finder.castView(view, R.id.iv_integral_activity, "field 'ivIntegralActivity'");
    // The description names both the field and goRedeem, so a missing rl_redeem_content id reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.rl_redeem_content, "field 'rlRedeemContent' and method 'goRedeem'");
    target.rlRedeemContent = finder.castView(view, R.id.rl_redeem_content, "field 'rlRedeemContent'");
    // A tap arriving while an earlier click is still being dispatched is dropped, so goRedeem does
    // not open the redeem screen twice from one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRedeem(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_redeem_default, "field 'rlRedeemDefault'");
    target.rlRedeemDefault = finder.castView(view, R.id.rl_redeem_default, "field 'rlRedeemDefault'");
    view = finder.findRequiredView(source, R.id.rl_nterest_rate, "field 'rlNterestRate'");
    target.rlNterestRate = finder.castView(view, R.id.rl_nterest_rate, "field 'rlNterestRate'");
  }

  @Override public void reset(T target) {
    target.tvMoneyIntegral = null;
    target.integralName = null;
    target.tvMoneyIntegralSale = null;
    target.tvIntegralRate = null;
    target.tvIntegralUnit = null;
    target.tvIntegralDes = null;
    target.ivIntegralActivity = null;
    target.rlRedeemContent = null;
    target.rlRedeemDefault = null;
    target.rlNterestRate = null;
  }
}
