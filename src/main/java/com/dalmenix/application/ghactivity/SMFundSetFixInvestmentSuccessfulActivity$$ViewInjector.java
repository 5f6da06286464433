/*
 * Binds the fixed-investment result screen's views. inject looks up eight text views in turn and
 * stores each on the target. It then attaches debounced listeners to the left action-bar view and
 * the confirm view, and both call goMyFund. reset nulls exactly those eight fields and leaves the
 * listeners on their views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundSetFixInvestmentSuccessfulActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundSetFixInvestmentSuccessfulActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws if its id is missing, naming the field in the quoted text,
        // so the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
        target.tvSuccessOneContent = finder.castView(view, R.id.tv_success_one_content, "field 'tvSuccessOneContent'");
        view = finder.findRequiredView(source, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
        target.tvSuccessTwoContent = finder.castView(view, R.id.tv_success_two_content, "field 'tvSuccessTwoContent'");
        view = finder.findRequiredView(source, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
        target.tvSuccessThreeContent = finder.castView(view, R.id.tv_success_three_content, "field 'tvSuccessThreeContent'");
        view = finder.findRequiredView(source, R.id.tv_success_four_content, "field 'tvSuccessFourContent'");
        target.tvSuccessFourContent = finder.castView(view, R.id.tv_success_four_content, "field 'tvSuccessFourContent'");
        view = finder.findRequiredView(source, R.id.tv_success_six_content, "field 'tvSuccessSixContent'");
        target.tvSuccessSixContent = finder.castView(view, R.id.tv_success_six_content, "field 'tvSuccessSixContent'");
        // This market-fee view is later drawn struck through by setData; here it is bound like the
        // others.
        view = finder.findRequiredView(source, R.id.tv_success_foive_content_market_fee, "field 'tvSuccessFoiveContentMarketFee'");
        target.tvSuccessFoiveContentMarketFee = finder.castView(view, R.id.tv_success_foive_content_market_fee, "field 'tvSuccessFoiveContentMarketFee'");
        view = finder.findRequiredView(source, R.id.tv_success_foive_content_fee, "field 'tvSuccessFoiveContentFee'");
        target.tvSuccessFoiveContentFee = finder.castView(view, R.id.tv_success_foive_content_fee, "field 'tvSuccessFoiveContentFee'");
        // tv_left has no stored field, only the click handler.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'goMyFund'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {

                        target.goMyFund(p0);
                    }
                });
        // The confirm view routes to the same goMyFund as the back arrow. That includes the risk
        // dialog when the bean's isOpenAccount flag is set.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'goMyFund'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {

                        target.goMyFund(p0);
                    }
                });
    }

    /**
     * Clears the eight fields set in inject, in the same set.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvSuccessOneContent = null;
        target.tvSuccessTwoContent = null;
        target.tvSuccessThreeContent = null;
        target.tvSuccessFourContent = null;
        target.tvSuccessSixContent = null;
        target.tvSuccessFoiveContentMarketFee = null;
        target.tvSuccessFoiveContentFee = null;
    }

}
