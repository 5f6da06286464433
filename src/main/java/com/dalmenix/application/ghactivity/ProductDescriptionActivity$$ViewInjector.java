/*
 * Binds the views of ProductDescriptionActivity's layout to its fields and wires up its click
 * handlers, in ButterKnife's Injector form. inject does a find-then-cast pair for each field on
 * the given source. For clickable ids it then attaches a DebouncingOnClickListener that forwards
 * the click to a handler method on the activity. reset later clears only the field references.
 * Both calls work on the same target, so the fields that inject sets stay usable until reset runs.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * T is bounded by the activity type, so every field write and handler call below compiles against
 * that class's members; those fields and methods therefore cannot be private.
 */
public class ProductDescriptionActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ProductDescriptionActivity> implements ButterKnife.Injector<T> {
    /**
     * finder decides how views are looked up on source; findRequiredView fails with its
     * description string when an id is absent, so a layout missing any of these ids stops
     * injection at that lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before view is
        // reassigned to the next id.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // castView converts the found view to the field's declared type, reusing the same
        // description to name the field if the conversion fails.
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.lv_earnings_income, "field 'lv_earnings_income'");
        target.lv_earnings_income = finder.castView(view, R.id.lv_earnings_income, "field 'lv_earnings_income'");
        view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
        target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
        view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        target.tvYearReturnContent = finder.castView(view, R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        view = finder.findRequiredView(source, R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
        target.tvCustomProductDate = finder.castView(view, R.id.tv_custom_product_date, "field 'tvCustomProductDate'");
        view = finder.findRequiredView(source, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
        target.tvCustomProductDateContent = finder.castView(view, R.id.tv_custom_product_date_content, "field 'tvCustomProductDateContent'");
        view = finder.findRequiredView(source, R.id.tv_custom_product_date_content_unit, "field 'tvCustomProductDateContentUnit'");
        target.tvCustomProductDateContentUnit = finder.castView(view, R.id.tv_custom_product_date_content_unit, "field 'tvCustomProductDateContentUnit'");
        view = finder.findRequiredView(source, R.id.card_earnings_income, "field 'cardEarningsIncome'");
        target.cardEarningsIncome = finder.castView(view, R.id.card_earnings_income, "field 'cardEarningsIncome'");
        view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
        target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
        view = finder.findRequiredView(source, R.id.tv_newcomer_introduction, "field 'tvNewcomerIntroduction'");
        target.tvNewcomerIntroduction = finder.castView(view, R.id.tv_newcomer_introduction, "field 'tvNewcomerIntroduction'");
        view = finder.findRequiredView(source, R.id.card_newcomer, "field 'cardNewcomer'");
        target.cardNewcomer = finder.castView(view, R.id.card_newcomer, "field 'cardNewcomer'");
        view = finder.findRequiredView(source, R.id.tv_newcomer_title, "field 'tvNewcomerTitle'");
        target.tvNewcomerTitle = finder.castView(view, R.id.tv_newcomer_title, "field 'tvNewcomerTitle'");
        view = finder.findRequiredView(source, R.id.rl_purse_bottom, "field 'rlPurseBottom'");
        target.rlPurseBottom = finder.castView(view, R.id.rl_purse_bottom, "field 'rlPurseBottom'");
        // This id both fills a field and receives a click handler, so its description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.tv_left_button, "field 'tvLeftButton' and method 'sxbGo'");
        target.tvLeftButton = finder.castView(view, R.id.tv_left_button, "field 'tvLeftButton'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // This is the same handler as the right button; sxbGo tells the two apart
                        // by the clicked view's id.
                        target.sxbGo(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goToActivity'");
        target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // A click on the single buy button goes straight into the purchase checks,
                        // without changing ismove first.
                        target.goToActivity(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'sxbGo'");
        target.tvRightButton = finder.castView(view, R.id.tv_right_button, "field 'tvRightButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.sxbGo(p0);
                    }
                });
        // tv_left only gets a handler and has no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // This calls the activity's one-argument finish(View), not
                        // Activity.finish().
                        target.finish(p0);
                    }
                });
    }

    /**
     * Only the field references are nulled; the click listeners attached in inject remain on the
     * views.
     */
    @Override public void reset(T target) {
        target.tv_title = null;
        target.lv_earnings_income = null;
        target.tvYearReturn = null;
        target.tvYearReturnContent = null;
        target.tvCustomProductDate = null;
        target.tvCustomProductDateContent = null;
        target.tvCustomProductDateContentUnit = null;
        target.cardEarningsIncome = null;
        target.llProductInfo = null;
        target.tvNewcomerIntroduction = null;
        target.cardNewcomer = null;
        target.tvNewcomerTitle = null;
        target.rlPurseBottom = null;
        target.tvLeftButton = null;
        target.tvGoNext = null;
        target.tvRightButton = null;
    }
}
