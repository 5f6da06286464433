/*
 * Shows one of the user's coupons in a list row. init lets ButterKnife fill the view fields, and
 * bindData stores the bean and writes its name, requirements, display text, date range and benefit
 * into them. A tap on the "go use" area calls couponGoUse, which reads the stored bean. The
 * benefit section is set by four checks in sequence, so the last check that matches decides what
 * is shown.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * 我的优惠券
 */
public class CouponItem extends GHAdapterItem<MyCouponBeanApp> {

    TextView tvCouponTitle;
    TextView tvCouponProduct;
    TextView tvCouponMoney;
    TextView tvCouponDate;
    TextView tvCouponUnit;
    TextView tvCouponContent;
    TextView tvCouponPre;
    TextView tvCouponGoUse;
    ImageView ivBottomIcon;
    TextView tvCouponDateLimit;
    /**
     * Holds the bean from the latest bindData so the click handler knows which coupon the row
     * shows.
     */
    private MyCouponBeanApp myCouponBean;

    /**
     * Relies on bindData having run for this row, and passes the bound coupon's coupon_id to the
     * navigation helper.
     */
    public void couponGoUse() {
        GHGoActivityUtils.goAvailableCouponHoarderActivity(myCouponBean.coupon_id);
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_coupon;
    }

    @Override
    public void bindData(MyCouponBeanApp myCouponBeanApp, int position) {
        this.myCouponBean = myCouponBeanApp;
        tvCouponTitle.setText(myCouponBeanApp.name);
        tvCouponProduct.setText(myCouponBeanApp.product_requirement);
        tvCouponMoney.setText(myCouponBeanApp.kind.display_text);
        tvCouponDateLimit.setText(myCouponBeanApp.profit_period_requirement);
        // Fills the use_coupon_limit format string with the creation time and then the expiry
        // time, each parsed from ISO 8601 and reformatted by getStringForMedium.
        tvCouponDate.setText(String.format(GHHelper.getInstance().getString(R.string.use_coupon_limit),
                GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(myCouponBeanApp.creation_time)),
                GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(myCouponBeanApp.expire_time))));
        // The four checks are separate ifs, not else-ifs, so later ones overwrite earlier ones.
        // With deduct_amount 50 and extra_rate 0, the second block first shows "+", "0" and the
        // interest icon. The third block then replaces these with "¥" and the formatted 50 and
        // hides tvCouponPre, while the icon set by the second block stays. When both values are
        // zero the second block wins; when both are non-zero the fourth does.
        if (myCouponBeanApp.kind.regulation.benefit.deduct_amount == 0.00) {
            tvCouponUnit.setText("¥");
            tvCouponContent.setText("0");
            tvCouponPre.setVisibility(View.GONE);
        }
        if (myCouponBeanApp.kind.regulation.benefit.extra_rate == 0.00) {
            tvCouponUnit.setText("+");
            tvCouponContent.setText("0");
            tvCouponPre.setVisibility(View.VISIBLE);
            ivBottomIcon.setBackgroundResource(R.drawable.increase_interest);
        }
        if (myCouponBeanApp.kind.regulation.benefit.deduct_amount != 0.00) {
            tvCouponUnit.setText("¥");
            // The amount is turned into a string by concatenation with "" and passed to
            // DecimalNumberParse with 0 as its second argument.
            tvCouponContent.setText(GHStringUtils.DecimalNumberParse(myCouponBeanApp.kind.regulation.benefit.deduct_amount + "", 0));
            tvCouponPre.setVisibility(View.GONE);
        }

        if (myCouponBeanApp.kind.regulation.benefit.extra_rate != 0.00) {
            tvCouponUnit.setText("+");
            // extra_rate is shown in Java's default double-to-string form, so a rate of 5 appears
            // as "5.0".
            tvCouponContent.setText(myCouponBeanApp.kind.regulation.benefit.extra_rate + "");
            tvCouponPre.setVisibility(View.VISIBLE);
            ivBottomIcon.setBackgroundResource(R.drawable.increase_interest);
        }

    }
}
