/*
 * Binds the eleven view fields of a ChooseCouponItem to views found under a source, and clears
 * them again, following the ButterKnife Injector contract. inject looks up each id with
 * findRequiredView. That call fails with the given field description when the view is missing.
 * castView then assigns the view to the matching target field, and reset sets the same fields back
 * to null. The ids and field names here must stay in step with the @InjectView annotations on
 * ChooseCouponItem. Those fields have no access modifier, so this class can only assign them
 * because it is in the same package.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ChooseCouponItem$$ViewInjector<T extends dalmenix.com.application.ghfragmentitem.ChooseCouponItem>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. The source is the content view that
		// ChooseCouponItem.init passes to ButterKnife.inject.
		View view;

		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

		view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
		target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");

		view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent'");
		target.tvCouponContent = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContent'");

		view = finder.findRequiredView(source, R.id.tv_coupon_content_unit, "field 'tvCouponContentUnit'");
		target.tvCouponContentUnit = finder.castView(view, R.id.tv_coupon_content_unit,
				"field 'tvCouponContentUnit'");

		view = finder.findRequiredView(source, R.id.tv_coupon_description, "field 'tvCouponDescription'");
		target.tvCouponDescription = finder.castView(view, R.id.tv_coupon_description,
				"field 'tvCouponDescription'");

		view = finder.findRequiredView(source, R.id.tv_coupon_range, "field 'tvCouponRange'");
		target.tvCouponRange = finder.castView(view, R.id.tv_coupon_range, "field 'tvCouponRange'");

		view = finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
		target.tvCouponValidity = finder.castView(view, R.id.tv_coupon_validity, "field 'tvCouponValidity'");

		view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
		target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");

		view = finder.findRequiredView(source, R.id.iv_choosed, "field 'ivChoosed'");
		target.ivChoosed = finder.castView(view, R.id.iv_choosed, "field 'ivChoosed'");

		// The Java field is ivZheZhao while the id is iv_zhezhao, so the description string names
		// the field exactly as declared.
		view = finder.findRequiredView(source, R.id.iv_zhezhao, "field 'ivZheZhao'");
		target.ivZheZhao = finder.castView(view, R.id.iv_zhezhao, "field 'ivZheZhao'");

		view = finder.findRequiredView(source, R.id.tv_symbol_add, "field 'tvSymbolAdd'");
		target.tvSymbolAdd = finder.castView(view, R.id.tv_symbol_add, "field 'tvSymbolAdd'");
	}

	/**
	 * Nulls every field that inject set. A field left out here would keep pointing at its old view
	 * after reset.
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

		target.ivZheZhao = null;

		target.tvSymbolAdd = null;
	}
}
