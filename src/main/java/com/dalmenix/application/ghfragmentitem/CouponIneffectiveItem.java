/*
 * Shows one coupon that can no longer be used, in a list row. init attaches the views. bindData
 * sets a status label from the coupon's type string, copies in the name and requirement text
 * lines, formats the validity range and shows either the deducted amount or the extra rate.
 * getItemLayout returns the layout those views come from.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class CouponIneffectiveItem extends GHAdapterItem<MyCouponBeanApp> {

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

    @Override
    public void init(View baseView) {
        ButterKnife.inject(this, baseView);
    }

    @Override
    public void bindData(MyCouponBeanApp item, int position) {
        // A switch on a String throws when item.type is null. For a type not listed here,
        // tvCouponGoUse keeps its earlier text, and only coupon_ineffective changes the text
        // colour.
        switch (item.type) {
            case "coupon_already_used":
                tvCouponGoUse.setText(GHHelper.getInstance().getResources().getString(R.string.coupon_already_used));
                break;
            case "coupon_already_force":
                tvCouponGoUse.setText(GHHelper.getInstance().getResources().getString(R.string.coupon_already_up_date));
                break;
            case "coupon_ineffective":
                tvCouponGoUse.setText(GHHelper.getInstance().getResources().getString(R.string.coupon_ineffective));
                tvCouponGoUse.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
                break;
        }
        tvCouponTitle.setText(item.name);
        tvCouponProduct.setText(item.product_requirement);
        tvCouponMoney.setText(item.kind.display_text);
        tvCouponDateLimit.setText(item.profit_period_requirement);
        tvCouponDate.setText(String.format(GHHelper.getInstance().getString(R.string.use_coupon_limit), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(item.creation_time)), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(item.expire_time))));
        // The two checks below are independent. If both values are non-zero, the rate check runs
        // second and overwrites the unit and content that this block set.
        if (item.kind.regulation.benefit.deduct_amount != 0) {
            tvCouponUnit.setText("¥");
            tvCouponContent.setText(GHStringUtils.DecimalNumberParse("" + item.kind.regulation.benefit.deduct_amount, 0));
            tvCouponPre.setVisibility(View.GONE);
        }
        // A non-zero extra_rate shows "+" and the rate and makes tvCouponPre visible. The amount
        // branch sets no badge background, so this badge can stay on the view for a later amount
        // coupon.
        if (item.kind.regulation.benefit.extra_rate != 0) {
            tvCouponUnit.setText("+");
            tvCouponContent.setText(item.kind.regulation.benefit.extra_rate + "");
            tvCouponPre.setVisibility(View.VISIBLE);
            ivBottomIcon.setBackgroundResource(R.drawable.increase_interest);
        }

    }

    @Override
    public int getItemLayout() {
        return R.layout.item_coupon_ineffective;
    }
}
