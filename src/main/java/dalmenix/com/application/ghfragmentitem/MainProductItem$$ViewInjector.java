/*
 * Binds the product row's ten views to the matching fields of a MainProductItem and connects the
 * buy button to goBuy. inject looks up and casts each view by resource id. For tv_buy it also sets
 * a click listener that forwards to the target's goBuy. reset clears the fields but leaves that
 * listener on the view. MainProductItem.init triggers inject through ButterKnife.inject.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainProductItem$$ViewInjector<T extends MainProductItem> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tv_year_return_content'");
        target.tv_year_return_content = finder.castView(view, R.id.tv_year_return_content, "field 'tv_year_return_content'");
        view = finder.findRequiredView(source, R.id.tv_buy_month_limit, "field 'tv_buy_month_limit'");
        target.tv_buy_month_limit = finder.castView(view, R.id.tv_buy_month_limit, "field 'tv_buy_month_limit'");
        view = finder.findRequiredView(source, R.id.tv_buy_month_limit_company, "field 'tv_buy_month_limit_company'");
        target.tv_buy_month_limit_company = finder.castView(view, R.id.tv_buy_month_limit_company, "field 'tv_buy_month_limit_company'");
        // The description mentions both the field and the method because this one view serves
        // both. A missing tv_buy view is reported with that combined label.
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'goBuy'");
        target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
        // ButterKnife's DebouncingOnClickListener passes a tap on to doClick only when no other
        // debounced click is being handled. This keeps a rapid double tap from starting two
        // purchases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.goBuy(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
        target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
        view = finder.findRequiredView(source, R.id.rl_item_title, "field 'rlItemTitle'");
        target.rlItemTitle = finder.castView(view, R.id.rl_item_title, "field 'rlItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
        target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
        view = finder.findRequiredView(source, R.id.tv_year_return_content_unit, "field 'tv_year_return_content_unit'");
        target.tv_year_return_content_unit = finder.castView(view, R.id.tv_year_return_content_unit, "field 'tv_year_return_content_unit'");
        view = finder.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed'");
        target.tvCouponUsed = finder.castView(view, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    }

    /**
     * Clears every field set by inject. The click listener added in inject is not removed here.
     */
    @Override
    public void reset(T target) {
        target.tv_year_return_content = null;
        target.tv_buy_month_limit = null;
        target.tv_buy_month_limit_company = null;
        target.tv_buy = null;
        target.tvItemTitle = null;
        target.tvItemContent = null;
        target.rlItemTitle = null;
        target.tvYearReturn = null;
        target.tv_year_return_content_unit = null;
        target.tvCouponUsed = null;
    }
}
