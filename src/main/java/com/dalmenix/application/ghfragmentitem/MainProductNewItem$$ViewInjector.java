/*
 * Looks up the views of a MainProductNewItem row, stores them in its fields and wires its two
 * click handlers; reset clears those fields again. inject finds each id under source through the
 * ButterKnife Finder, casts the view to the type of the field it goes into and assigns it to the
 * target. The footer and the cv_product card also get debouncing click listeners that call the
 * target's setShowProduct and productDescription. reset nulls the same 24 fields that inject
 * assigns and leaves the listeners on the views.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * injector of the view of MainProductNewItem
 */
public class MainProductNewItem$$ViewInjector<T extends MainProductNewItem>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required. A missing id under source fails with an exception naming the
     * field, and castView fails the same way when the view's class does not match the field type.
     * The row layout must therefore contain all 25 ids used below, each with a matching view
     * class.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source) {
        // The description string only goes into a failure message. The cast's target type is
        // inferred from the field being assigned, for example TextView for tvCategory and
        // LinearLayout for llCategory.
        target.tvCategory = finder.castView(
                finder.findRequiredView(source, R.id.tv_category,
                        "field 'tvCategory'"), R.id.tv_category,
                "field 'tvCategory'");
        target.llCategory = finder.castView(finder.findRequiredView(
                source, R.id.ll_category, "field 'llCategory'"),
                R.id.ll_category, "field 'llCategory'");
        target.tvItemTitle = finder.castView(finder.findRequiredView(
                source, R.id.tv_item_title, "field 'tvItemTitle'"),
                R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvYearReturn = finder.castView(finder.findRequiredView(
                source, R.id.tv_year_return, "field 'tvYearReturn'"),
                R.id.tv_year_return, "field 'tvYearReturn'");
        target.tvYearReturnContent = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_year_return_content,
                                "field 'tvYearReturnContent'"),
                        R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        target.tvYearReturnContentUnit = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_year_return_content_unit,
                                "field 'tvYearReturnContentUnit'"),
                        R.id.tv_year_return_content_unit, "field 'tvYearReturnContentUnit'");
        target.tvBuyMonthLimitContent = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_buy_month_limit_content,
                                "field 'tvBuyMonthLimitContent'"),
                        R.id.tv_buy_month_limit_content, "field 'tvBuyMonthLimitContent'");
        target.tvBuyMonthLimitContentUnit = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_buy_month_limit_content_unit,
                                "field 'tvBuyMonthLimitContentUnit'"),
                        R.id.tv_buy_month_limit_content_unit, "field 'tvBuyMonthLimitContentUnit'");
        target.llLabel = finder.castView(finder.findRequiredView(source,
                R.id.ll_label, "field 'llLabel'"), R.id.ll_label, "field 'llLabel'");
        target.rlContent = finder.castView(finder.findRequiredView(
                source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content,
                "field 'rlContent'");
        target.rlShowInit = finder.castView(finder.findRequiredView(
                source, R.id.rl_show_init, "field 'rlShowInit'"),
                R.id.rl_show_init, "field 'rlShowInit'");
        target.ivIsBatchBack = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.iv_is_batch_back, "field 'ivIsBatchBack'"),
                        R.id.iv_is_batch_back, "field 'ivIsBatchBack'");
        target.ivSoldOut = finder.castView(finder.findRequiredView(
                source, R.id.iv_sold_out, "field 'ivSoldOut'"),
                R.id.iv_sold_out, "field 'ivSoldOut'");
        target.ivProductArrow = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.iv_product_arrow, "field 'ivProductArrow'"),
                        R.id.iv_product_arrow, "field 'ivProductArrow'");
        target.tvYearReturnContentPlus = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_year_return_content_plus,
                                "field 'tvYearReturnContentPlus'"),
                        R.id.tv_year_return_content_plus, "field 'tvYearReturnContentPlus'");
        target.tvYearReturnContentPlusContent = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_year_return_content_plus_content,
                                "field 'tvYearReturnContentPlusContent'"),
                        R.id.tv_year_return_content_plus_content, "field 'tvYearReturnContentPlusContent'");
        target.tvYearReturnContentPlusContentCode = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_year_return_content_plus_content_code,
                                "field 'tvYearReturnContentPlusContentCode'"),
                        R.id.tv_year_return_content_plus_content_code, "field 'tvYearReturnContentPlusContentCode'");

        // The footer's raw View is needed twice: once to store in the field and once to attach the
        // listener. It is held in a local, and the same local is reused later for cv_product.
        View view;
        view = finder.findRequiredView(source, R.id.ll_main_product_footer,
                "field 'llMainProductFooter' and method 'setShowProduct'");
        target.llMainProductFooter = finder.castView(view,
                R.id.ll_main_product_footer, "field 'llMainProductFooter'");
        // DebouncingOnClickListener filters out rapid repeat taps before doClick runs, so a quick
        // double tap does not toggle the shared expand state twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShowProduct();
            }
        });
        target.tvProductDate = finder.castView(finder.findRequiredView(
                source, R.id.tv_product_date, "field 'tvProductDate'"),
                R.id.tv_product_date, "field 'tvProductDate'");
        target.tvRecommendProductCountdown = finder
                .castView(
                        finder.findRequiredView(source,
                                R.id.tv_recommend_product_countdown,
                                "field 'tvRecommendProductCountdown'"),
                        R.id.tv_recommend_product_countdown, "field 'tvRecommendProductCountdown'");
        target.tvRemoteId = finder.castView(finder.findRequiredView(
                source, R.id.tv_remote_id, "field 'tvRemoteId'"),
                R.id.tv_remote_id, "field 'tvRemoteId'");
        target.llTags = finder.castView(finder.findRequiredView(source,
                R.id.ll_tags, "field 'llTags'"), R.id.ll_tags, "field 'llTags'");
        target.llLine = finder.castView(finder.findRequiredView(source,
                R.id.ll_line, "field 'llLine'"), R.id.ll_line, "field 'llLine'");
        target.llProductContent = finder.castView(
                finder.findRequiredView(source, R.id.ll_product_content,
                        "field 'llProductContent'"), R.id.ll_product_content,
                "field 'llProductContent'");
        // cv_product is looked up only for its listener and no field keeps it, so reset has
        // nothing to clear for it. The tapped view is passed on to productDescription unchanged.
        view = finder.findRequiredView(source, R.id.cv_product,
                "method 'productDescription'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productDescription(p0);
            }
        });
    }

    /**
     * The fields are cleared in the same order inject set them. The click listeners inject
     * installed stay on the views and still call into the target, so a tap after reset can reach
     * methods whose fields are now null.
     */
    @Override
    public void reset(T target) {
        target.tvCategory = null;
        target.llCategory = null;
        target.tvItemTitle = null;
        target.tvYearReturn = null;
        target.tvYearReturnContent = null;
        target.tvYearReturnContentUnit = null;
        target.tvBuyMonthLimitContent = null;
        target.tvBuyMonthLimitContentUnit = null;
        target.llLabel = null;
        target.rlContent = null;
        target.rlShowInit = null;
        target.ivIsBatchBack = null;
        target.ivSoldOut = null;
        target.ivProductArrow = null;
        target.tvYearReturnContentPlus = null;
        target.tvYearReturnContentPlusContent = null;
        target.tvYearReturnContentPlusContentCode = null;
        target.llMainProductFooter = null;
        target.tvProductDate = null;
        target.tvRecommendProductCountdown = null;
        target.tvRemoteId = null;
        target.llTags = null;
        target.llLine = null;
        target.llProductContent = null;
    }
}
