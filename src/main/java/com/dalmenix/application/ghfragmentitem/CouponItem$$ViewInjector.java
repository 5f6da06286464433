/*
 * Binds the coupon row's views to a CouponItem through ButterKnife. inject looks up each id in the
 * row's layout, casts the view to the field's type and stores it on the target, then routes clicks
 * on the "go use" area to couponGoUse. reset clears the same ten fields so the item no longer
 * holds the views. inject must run before bindData, because bindData writes through these fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponItem$$ViewInjector<T extends CouponItem>
    implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the given description if the layout has no
        // view with this id, so every id listed here must exist in item_coupon. castView then
        // checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
        target.tvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
        view = finder.findRequiredView(source, R.id.tv_coupon_product, "field 'tvCouponProduct'");
        target.tvCouponProduct = finder.castView(view, R.id.tv_coupon_product, "field 'tvCouponProduct'");
        view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
        target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
        view = finder.findRequiredView(source, R.id.tv_coupon_date, "field 'tvCouponDate'");
        target.tvCouponDate = finder.castView(view, R.id.tv_coupon_date, "field 'tvCouponDate'");
        view = finder.findRequiredView(source, R.id.tv_coupon_unit, "field 'tvCouponUnit'");
        target.tvCouponUnit = finder.castView(view, R.id.tv_coupon_unit, "field 'tvCouponUnit'");
        view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent'");
        target.tvCouponContent = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContent'");
        view = finder.findRequiredView(source, R.id.tv_coupon_pre, "field 'tvCouponPre'");
        target.tvCouponPre = finder.castView(view, R.id.tv_coupon_pre, "field 'tvCouponPre'");
        view = finder.findRequiredView(source, R.id.tv_coupon_go_use, "field 'tvCouponGoUse'");
        target.tvCouponGoUse = finder.castView(view, R.id.tv_coupon_go_use, "field 'tvCouponGoUse'");
        view = finder.findRequiredView(source, R.id.iv_bottom_icon, "field 'ivBottomIcon'");
        target.ivBottomIcon = finder.castView(view, R.id.iv_bottom_icon, "field 'ivBottomIcon'");
        view = finder.findRequiredView(source, R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
        target.tvCouponDateLimit = finder.castView(view, R.id.tv_coupon_date_limit, "field 'tvCouponDateLimit'");
        // The rl_go_use container is looked up only to attach the listener and is never stored,
        // which is why reset has no line for it.
        view = finder.findRequiredView(source, R.id.rl_go_use, "method 'couponGoUse'");
        // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap calls
        // couponGoUse once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.couponGoUse();
                }
            });
    }

    /**
     * Only the fields are nulled; the click listener stays on the rl_go_use view.
     */
    @Override public void reset(T target) {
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
