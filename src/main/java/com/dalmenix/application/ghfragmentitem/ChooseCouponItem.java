/*
 * Shows one coupon in a selection list. init attaches the row's views to the fields. bindData
 * fills them from a MyCouponBeanApp: it sets the optional section title, the selected or
 * unselected state, the benefit amount or rate, the text lines, the validity range and a colour
 * scheme that depends on canUsed. getItemLayout returns the row layout whose ids those fields use.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class ChooseCouponItem extends GHAdapterItem<MyCouponBeanApp> {

    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView tvCouponContent;
    TextView tvCouponContentUnit;
    TextView tvCouponDescription;
    TextView tvCouponRange;
    TextView tvCouponValidity;
    RelativeLayout rlCoupon;
    ImageView ivChoosed;
    TextView tvSymbolAdd;
    ImageView ivChooseCouponType;
    TextView tvChooseCouponStatus;
    TextView tvCouponLimit;
    TextView tvCouponDateLimit;

    @Override
    public void init(View baseView) {
        ButterKnife.inject(this, baseView);
    }

    @Override
    public void bindData(final MyCouponBeanApp item, int position) {
        // The title row shows only when isShowTitle is set, and its text comes from
        // showTitleContent.
        if (item.isShowTitle) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.showTitleContent);
        } else {
            rlTitle.setVisibility(View.GONE);
        }

        // isUsed chooses the check mark and the status text, but the canUsed branch further down
        // can replace that status text.
        if (item.isUsed) {
            ivChoosed.setVisibility(View.VISIBLE);
            tvChooseCouponStatus.setText(GHHelper.getInstance().getString(R.string.choose_coupon_check));
        } else {
            ivChoosed.setVisibility(View.GONE);
            tvChooseCouponStatus.setText(GHHelper.getInstance().getString(R.string.choose_coupon_go_use));
        }

        // A non-zero deduct_amount comes first. It shows the money-unit string and the formatted
        // amount, hides the unit label and sets the full-cut badge. This branch leaves
        // tvSymbolAdd's visibility as it was.
        if (item.kind.regulation.benefit.deduct_amount != 0) {
            tvSymbolAdd.setText(GHHelper.getInstance().getString(R.string.money_unit));
            tvCouponContent.setText(GHStringUtils.DecimalNumberParse("" + item.kind.regulation.benefit.deduct_amount, 0));
            tvCouponContentUnit.setVisibility(View.GONE);
            ivChooseCouponType.setBackgroundResource(R.drawable.coupon_full_cut);
        } else if (item.kind.regulation.benefit.extra_rate != 0) {
            tvSymbolAdd.setText("");
            tvSymbolAdd.setVisibility(View.VISIBLE);
            tvCouponContent.setText(item.kind.regulation.benefit.extra_rate + "");
            tvCouponContentUnit.setText("%");
            tvCouponContentUnit.setVisibility(View.VISIBLE);
            ivChooseCouponType.setBackgroundResource(R.drawable.increase_interest);
        }

        tvCouponDescription.setText(item.name);
        tvCouponRange.setText(item.product_requirement);
        tvCouponDateLimit.setText(item.profit_period_requirement);
        // creation_time and expire_time are each parsed as ISO 8601, formatted with
        // getStringForMedium and put into the use_coupon_limit format string as its first and
        // second arguments.
        tvCouponValidity.setText(String.format(GHHelper.getInstance().getString(R.string.use_coupon_limit), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(item.creation_time)), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(item.expire_time))));
        tvCouponLimit.setText(item.kind.display_text);
        // This logs the canUsed flag at info level each time a row is bound.
        L.i("zzz"+item.canUsed);
        // A usable coupon gets the usable background, dark text and accent-coloured amount text.
        // It keeps the status text set by isUsed above.
        if (item.canUsed) {
            rlCoupon.setBackgroundResource(R.drawable.use_coupon_bg);
            tvCouponDescription.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_4a4a4a));
            tvCouponRange.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF9B9B9B));
            tvCouponValidity.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF9B9B9B));
            tvCouponLimit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF9B9B9B));
            tvCouponDateLimit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF9B9B9B));
            tvSymbolAdd.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHE56E67));
            tvCouponContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHE56E67));
            tvCouponContentUnit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHE56E67));
            tvChooseCouponStatus.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH333333));
        } else {
            rlCoupon.setBackgroundResource(R.drawable.nouse_coupon_bg);
            tvCouponDescription.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH999999));
            tvCouponRange.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FFcccccc));
            tvCouponValidity.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FFcccccc));
            tvCouponDateLimit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FFcccccc));
            tvCouponLimit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FFcccccc));
            tvSymbolAdd.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH999999));
            tvCouponContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH999999));
            tvCouponContentUnit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH999999));
            // This runs after the isUsed branch, so an unusable coupon always shows
            // choose_coupon_not_use, whatever isUsed says.
            tvChooseCouponStatus.setText(GHHelper.getInstance().getString(R.string.choose_coupon_not_use));
            tvChooseCouponStatus.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FFcccccc));
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_select_coupon;
    }
}
