/*
 * Renders one coupon row in a list adapter. The framework asks getItemLayout for the row layout
 * and passes the inflated view to init, which binds the fields. bindData then fills those fields
 * from a MyCouponBeanApp. It sets an optional section header, the coupon's amount as a fixed
 * deduction or an extra rate, a background for its state, and the description, product range and
 * validity text.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.CouponStatusType;
import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class CouponItem extends GHAdapterItem<MyCouponBeanApp> {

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
    @InjectView(R.id.tv_symbol_add)
    TextView tvSymbolAdd;

    @Override
    public int getItemLayout() {
        return R.layout.item_coupon;
    }

    @Override
    public void init(View contentView) {
        // Fills the @InjectView fields through CouponItem$$ViewInjector. bindData relies on these
        // fields being set.
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(MyCouponBeanApp myCouponBeanApp, int position) {
        // A row can carry a header above the coupon. Setting GONE when the flag is off matters
        // because row views may be reused by another coupon.
        if (myCouponBeanApp.isShowTitle) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(myCouponBeanApp.showTitleContent);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        // The two benefit checks run in order, so a coupon with both values non-zero ends up
        // showing the rate with a plus sign. Example: deduct_amount 50 sets "50" with the yuan
        // unit, then extra_rate 2 replaces it with "2" and "%".
        if (myCouponBeanApp.kind.regulation.benefit.deduct_amount != 0) {
            tvSymbolAdd.setVisibility(View.GONE);
            tvCouponContent.setText(GHStringUtils.DecimalNumberParse(myCouponBeanApp.kind.regulation.benefit.deduct_amount + "", 0));
            tvCouponContentUnit.setText(GHHelper.getInstance().getString(R.string.yuan));
        }
        if (myCouponBeanApp.kind.regulation.benefit.extra_rate != 0) {
            tvSymbolAdd.setVisibility(View.VISIBLE);
            tvCouponContent.setText(myCouponBeanApp.kind.regulation.benefit.extra_rate + "");
            tvCouponContentUnit.setText("%");
        }
        // The overdue background is set first and the used check runs after it. A used coupon
        // therefore shows the used background even when it is also outdated.
        if (myCouponBeanApp.outdated) {
            rlCoupon.setBackgroundResource(R.drawable.liquan_bg_overdue);
        } else {
            rlCoupon.setBackgroundResource(R.drawable.liquan_bg);
        }
        if (myCouponBeanApp.status.equals(CouponStatusType.M)) {
            rlCoupon.setBackgroundResource(R.drawable.liquan_bg_uesd);
        }
        tvCouponDescription.setText(myCouponBeanApp.name + "," + myCouponBeanApp.kind.display_text);
        tvCouponRange.setText(myCouponBeanApp.display_product_requirement);
        // The two ISO 8601 timestamps, creation and expiry, are parsed, formatted in medium style
        // and put in order into the use_coupon_limit format string.
        tvCouponValidity.setText(String.format(GHHelper.getInstance().getString(R.string.use_coupon_limit), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(myCouponBeanApp.creation_time)),
                GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(myCouponBeanApp.expire_time))));
    }
}
