/*
 * Attaches the fourteen view fields of a ChooseCouponItem to views found in a coupon row, and
 * clears them again. inject finds each view in source by resource id through the Finder and casts
 * it to the type of the matching field. reset sets all fourteen fields back to null.
 * ChooseCouponItem.init calls ButterKnife.inject(this, baseView), which leads here, so no field is
 * usable before that call.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by ChooseCouponItem, and this class shares its package, so it can assign that
 * class's package-private fields directly.
 */
public class ChooseCouponItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.ChooseCouponItem> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // A single local variable is reused for every lookup, because each found view is stored in its
    // field right after the cast.
    View view;
    // findRequiredView fails with the quoted field text when the layout lacks this id, so each of
    // these ids must be present in the row layout.
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.bratalio.app.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, com.bratalio.app.R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_content, "field 'tvCouponContent'");
    target.tvCouponContent = finder.castView(view, com.bratalio.app.R.id.tv_coupon_content, "field 'tvCouponContent'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_content_unit, "field 'tvCouponContentUnit'");
    target.tvCouponContentUnit = finder.castView(view, com.bratalio.app.R.id.tv_coupon_content_unit, "field 'tvCouponContentUnit'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_description, "field 'tvCouponDescription'");
    target.tvCouponDescription = finder.castView(view, com.bratalio.app.R.id.tv_coupon_description, "field 'tvCouponDescription'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_range, "field 'tvCouponRange'");
    target.tvCouponRange = finder.castView(view, com.bratalio.app.R.id.tv_coupon_range, "field 'tvCouponRange'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    target.tvCouponValidity = finder.castView(view, com.bratalio.app.R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, com.bratalio.app.R.id.rl_coupon, "field 'rlCoupon'");
    // ivChoosed, like ivChooseCouponType below, is cast to the field's declared ImageView type.
    view = finder.findRequiredView(source, com.bratalio.app.R.id.iv_choosed, "field 'ivChoosed'");
    target.ivChoosed = finder.castView(view, com.bratalio.app.R.id.iv_choosed, "field 'ivChoosed'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_symbol_add, "field 'tvSymbolAdd'");
    target.tvSymbolAdd = finder.castView(view, com.bratalio.app.R.id.tv_symbol_add, "field 'tvSymbolAdd'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.iv_choose_coupon_type, "field 'ivChooseCouponType'");
    target.ivChooseCouponType = finder.castView(view, com.bratalio.app.R.id.iv_choose_coupon_type, "field 'ivChooseCouponType'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_choose_coupon_status, "field 'tvChooseCouponStatus'");
    target.tvChooseCouponStatus = finder.castView(view, com.bratalio.app.R.id.tv_choose_coupon_status, "field 'tvChooseCouponStatus'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_limit, "field 'tvCouponLimit'");
    target.tvCouponLimit = finder.castView(view, com.bratalio.app.R.id.tv_coupon_limit, "field 'tvCouponLimit'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
    target.tvCouponDateLimit = finder.castView(view, com.bratalio.app.R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
  }

  /**
   * Every field that inject set is cleared here, so the item stops holding its row views; bindData
   * must not run again until inject has run.
   */
  @Override
  public void reset(T target) {
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvCouponContent = null;
    target.tvCouponContentUnit = null;
    target.tvCouponDescription = null;
    target.tvCouponRange = null;
    target.tvCouponValidity = null;
    target.rlCoupon = null;
    target.ivChoosed = null;
    target.tvSymbolAdd = null;
    target.ivChooseCouponType = null;
    target.tvChooseCouponStatus = null;
    target.tvCouponLimit = null;
    target.tvCouponDateLimit = null;
  }
}
