/*
 * Renders one MyCouponBeanApp into the item_coupon layout for a coupon list. init injects the
 * views through ButterKnife, and bindData then sets several parts for one coupon: an optional
 * section title, the chosen tick, the benefit value with its unit, the description, product range
 * and validity dates. It also picks a bright or dimmed colour scheme, with a mask image, depending
 * on canUsed. Each visibility test sets its view in both branches, so the title row, tick and mask
 * depend only on the coupon just bound.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class ChooseCouponItem extends GHAdapterItem<MyCouponBeanApp> {
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.rl_title)
	RelativeLayout rlTitle;
	@InjectView(R.id.tv_coupon_content)
	TextView tvCouponContent;
	@InjectView(R.id.tv_coupon_content_unit)
	TextView tvCouponContentUnit;
	@InjectView(R.id.tv_coupon_description)
	TextView tvCouponDescription;
	@InjectView(R.id.tv_coupon_range)
	TextView tvCouponRange;
	@InjectView(R.id.tv_coupon_validity)
	TextView tvCouponValidity;
	@InjectView(R.id.rl_coupon)
	RelativeLayout rlCoupon;
	@InjectView(R.id.iv_choosed)
	ImageView ivChoosed;
	@InjectView(R.id.iv_zhezhao)
	ImageView ivZheZhao;
	@InjectView(R.id.tv_symbol_add)
	TextView tvSymbolAdd;

	@Override
	public int getItemLayout() {
		// This layout must contain every @InjectView id above, since findRequiredView fails on the
		// first one missing.
		return R.layout.item_coupon;
	}

	@Override
	public void init(View contentView) {
		// bindData dereferences these fields, so this injection must already have run before any
		// data is bound.
		ButterKnife.inject(this, contentView);
	}

	@Override
	public void bindData(MyCouponBeanApp myCouponBeanApp, int position) {
		// The title row appears only for coupons flagged isShowTitle, with showTitleContent as its
		// text; otherwise it is hidden.
		if (myCouponBeanApp.isShowTitle) {
			rlTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(myCouponBeanApp.showTitleContent);
		} else {
			rlTitle.setVisibility(View.GONE);
		}
		if (myCouponBeanApp.isUsed) {
			ivChoosed.setVisibility(View.VISIBLE);
		} else {
			ivChoosed.setVisibility(View.GONE);
		}
		// The deduction and extra-rate tests are separate ifs, not else-if. If both values are
		// non-zero, the extra_rate branch runs second and its text, % unit and visible plus sign
		// replace the deduction display. If both are zero, neither branch touches the three views.
		if (myCouponBeanApp.kind.regulation.benefit.deduct_amount != 0) {
			tvSymbolAdd.setVisibility(View.GONE);
			// The amount is turned into a string by concatenation and passed to DecimalNumberParse
			// with 0 as its second argument. The unit is the yuan string resource, and the plus
			// sign is hidden.
			tvCouponContent.setText(GHStringUtils.DecimalNumberParse(""
					+ myCouponBeanApp.kind.regulation.benefit.deduct_amount, 0));
			tvCouponContentUnit.setText(GHHelper.getInstance().getString(R.string.yuan));
		}

		if (myCouponBeanApp.kind.regulation.benefit.extra_rate != 0) {
			// The extra rate is shown as its plain string form with a visible plus sign before it
			// and % after it; for example, a rate shown as 5 reads as +5%.
			tvSymbolAdd.setVisibility(View.VISIBLE);
			tvCouponContent.setText(myCouponBeanApp.kind.regulation.benefit.extra_rate + "");
			tvCouponContentUnit.setText("%");
		}
		// The name and kind.display_text are joined with a comma, so a name A and a display text B
		// give "A,B".
		tvCouponDescription.setText(myCouponBeanApp.name + "," + myCouponBeanApp.kind.display_text);
		tvCouponRange.setText(myCouponBeanApp.display_product_requirement);
		// creation_time and expire_time are each parsed as ISO 8601, re-rendered by
		// getStringForMedium, and filled into use_coupon_limit in that order. The format string
		// must therefore accept two arguments.
		tvCouponValidity.setText(String.format(GHHelper.getInstance().getString(R.string.use_coupon_limit),
				GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(myCouponBeanApp.creation_time)),
				GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(myCouponBeanApp.expire_time))));
        L.i("zzz" + myCouponBeanApp.canUsed);
		// Usable coupons get white amount and unit text, text_transparent_99FFFFFF for the other
		// four texts, and no mask. Unusable coupons get text_transparent_40ffffff on all six
		// texts, with the ivZheZhao overlay shown.
		if (myCouponBeanApp.canUsed) {
			tvCouponContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_white_ffffff));
			tvCouponContentUnit.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_white_ffffff));
			tvCouponDescription.setTextColor(GHHelper.getInstance().getResources()
					.getColor(R.color.text_transparent_99FFFFFF));
			tvCouponRange.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_transparent_99FFFFFF));
			tvCouponValidity.setTextColor(GHHelper.getInstance().getResources()
					.getColor(R.color.text_transparent_99FFFFFF));
			tvSymbolAdd.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_transparent_99FFFFFF));
			ivZheZhao.setVisibility(View.GONE);
		} else {
			tvCouponContent.setTextColor(GHHelper.getInstance().getResources()
					.getColor(R.color.text_transparent_40ffffff));
			tvCouponContentUnit.setTextColor(GHHelper.getInstance().getResources()
					.getColor(R.color.text_transparent_40ffffff));
			tvCouponDescription.setTextColor(GHHelper.getInstance().getResources()
					.getColor(R.color.text_transparent_40ffffff));
			tvCouponRange.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_transparent_40ffffff));
			tvCouponValidity.setTextColor(GHHelper.getInstance().getResources()
					.getColor(R.color.text_transparent_40ffffff));
			tvSymbolAdd.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_transparent_40ffffff));
			ivZheZhao.setVisibility(View.VISIBLE);
		}
	}

}
