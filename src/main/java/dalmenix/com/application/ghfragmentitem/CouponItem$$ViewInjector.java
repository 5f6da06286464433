/*
 * Binds the coupon row's nine views to the matching fields of a CouponItem and later unbinds them.
 * inject looks up each view by resource id in the source, casts it to the field's type and stores
 * it in the field. reset clears the same fields. ButterKnife.inject in CouponItem.init is what
 * reaches this class, so it must run before bindData touches any field.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class CouponItem$$ViewInjector<T extends CouponItem> implements ButterKnife.Injector<T> {

    /**
     * The string passed with each id is the label ButterKnife uses in its error if the view is
     * missing or has the wrong type. A layout without one of these ids therefore fails here,
     * before bindData runs.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent'");
        target.tvCouponContent = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContent'");
        view = finder.findRequiredView(source, R.id.tv_coupon_content_unit, "field 'tvCouponContentUnit'");
        target.tvCouponContentUnit = finder.castView(view, R.id.tv_coupon_content_unit, "field 'tvCouponContentUnit'");
        view = finder.findRequiredView(source, R.id.tv_coupon_description, "field 'tvCouponDescription'");
        target.tvCouponDescription = finder.castView(view, R.id.tv_coupon_description, "field 'tvCouponDescription'");
        view = finder.findRequiredView(source, R.id.tv_coupon_range, "field 'tvCouponRange'");
        target.tvCouponRange = finder.castView(view, R.id.tv_coupon_range, "field 'tvCouponRange'");
        view = finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
        target.tvCouponValidity = finder.castView(view, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
        target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
        view = finder.findRequiredView(source, R.id.tv_symbol_add, "field 'tvSymbolAdd'");
        target.tvSymbolAdd = finder.castView(view, R.id.tv_symbol_add, "field 'tvSymbolAdd'");
    }

    /**
     * Nulls every field that inject set, so the item no longer holds views from a layout it has
     * been unbound from.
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
        target.tvSymbolAdd = null;
    }
}
