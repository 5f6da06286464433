/*
 * Connects the item's views to FundSuperItem's fields and click methods, and clears them again.
 * inject looks up each id in source, casts the view to the field's type and stores it on target.
 * It also attaches debounced listeners that call fundRecord, gorlBottom and goFundPosition. reset
 * nulls the stored fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundSuperItem$$ViewInjector<T extends FundSuperItem> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted description when an id is missing from source, so
     * every id here must exist in the inflated layout; castView checks the found view against the
     * field's declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each listener has to be attached right after
        // its own findRequiredView and before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.rl_default, "field 'rlDefault'");
        target.rlDefault = finder.castView(view, R.id.rl_default, "field 'rlDefault'");
        view = finder.findRequiredView(source, R.id.tv_defaule_content, "field 'tvDefauleContent'");
        target.tvDefauleContent = finder.castView(view, R.id.tv_defaule_content, "field 'tvDefauleContent'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view = finder.findRequiredView(source, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'");
        target.tvYesterdayGainsContent = finder.castView(view, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'");
        view = finder.findRequiredView(source, R.id.tv_accumulated_gains_content, "field 'tvAccumulatedGainsContent'");
        target.tvAccumulatedGainsContent = finder.castView(view, R.id.tv_accumulated_gains_content, "field 'tvAccumulatedGainsContent'");
        view = finder.findRequiredView(source, R.id.tv_amount_content, "field 'tvAmountContent'");
        target.tvAmountContent = finder.castView(view, R.id.tv_amount_content, "field 'tvAmountContent'");
        view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
        target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
        view = finder.findRequiredView(source, R.id.tv_fund_record, "field 'tvFundRecord' and method 'fundRecord'");
        target.tvFundRecord = finder.castView(view, R.id.tv_fund_record, "field 'tvFundRecord'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap runs fundRecord only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.fundRecord(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_super_fund_name, "field 'tvSuperFundName'");
        target.tvSuperFundName = finder.castView(view, R.id.tv_super_fund_name, "field 'tvSuperFundName'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'gorlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.gorlBottom(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_fund_super_color, "field 'vFundSuperColor'");
        // vFundSuperColor is declared as a plain View, so it is stored without castView.
        target.vFundSuperColor = view;
        // cv_product only gets a listener and no field holds it, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.cv_product, "method 'goFundPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.goFundPosition(p0);
            }
        });
    }

    /**
     * Clears all eleven view fields so target stops holding the views; the listeners set by inject
     * stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.rlDefault = null;
        target.tvDefauleContent = null;
        target.rlContent = null;
        target.tvYesterdayGainsContent = null;
        target.tvAccumulatedGainsContent = null;
        target.tvAmountContent = null;
        target.tvPrompt = null;
        target.tvFundRecord = null;
        target.tvSuperFundName = null;
        target.rlBottom = null;
        target.vFundSuperColor = null;
    }
}
