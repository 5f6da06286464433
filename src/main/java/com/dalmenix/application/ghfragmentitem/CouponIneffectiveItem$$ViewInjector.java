/*
 * Attaches the ten view fields of a CouponIneffectiveItem to views found in a coupon row, and
 * clears them again. inject finds each view in source through the Finder by resource id and casts
 * it to the field's type. reset sets all ten fields back to null. CouponIneffectiveItem.init calls
 * ButterKnife.inject(this, baseView), which leads here, and this must happen before bindData
 * writes to any field.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by CouponIneffectiveItem, so this same-package class can assign that class's
 * package-private fields directly.
 */
public class CouponIneffectiveItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.CouponIneffectiveItem> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field text when the id is missing from source, and
    // castView fits the view to the field's declared type.
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponTitle = finder.castView(view, com.bratalio.app.R.id.tv_coupon_title, "field 'tvCouponTitle'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_product, "field 'tvCouponProduct'");
    target.tvCouponProduct = finder.castView(view, com.bratalio.app.R.id.tv_coupon_product, "field 'tvCouponProduct'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_money, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, com.bratalio.app.R.id.tv_coupon_money, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_date, "field 'tvCouponDate'");
    target.tvCouponDate = finder.castView(view, com.bratalio.app.R.id.tv_coupon_date, "field 'tvCouponDate'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_unit, "field 'tvCouponUnit'");
    target.tvCouponUnit = finder.castView(view, com.bratalio.app.R.id.tv_coupon_unit, "field 'tvCouponUnit'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_content, "field 'tvCouponContent'");
    target.tvCouponContent = finder.castView(view, com.bratalio.app.R.id.tv_coupon_content, "field 'tvCouponContent'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_pre, "field 'tvCouponPre'");
    target.tvCouponPre = finder.castView(view, com.bratalio.app.R.id.tv_coupon_pre, "field 'tvCouponPre'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_go_use, "field 'tvCouponGoUse'");
    target.tvCouponGoUse = finder.castView(view, com.bratalio.app.R.id.tv_coupon_go_use, "field 'tvCouponGoUse'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.iv_bottom_icon, "field 'ivBottomIcon'");
    target.ivBottomIcon = finder.castView(view, com.bratalio.app.R.id.iv_bottom_icon, "field 'ivBottomIcon'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
    target.tvCouponDateLimit = finder.castView(view, com.bratalio.app.R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
  }

  /**
   * Nulling all ten fields releases the row views; bindData would then fail until inject runs
   * again.
   */
  @Override
  public void reset(T target) {
    target.tvCouponTitle = null;
    target.tvCouponProduct = null;
    target.tvCouponMoney = null;
    target.tvCouponDate = null;
    target.tvCouponUnit = null;
    target.tvCouponContent = null;
    target.tvCouponPre = null;
    target.tvCouponGoUse = null;
    target.ivBottomIcon = null;
    target.tvCouponDateLimit = null;
  }
}
