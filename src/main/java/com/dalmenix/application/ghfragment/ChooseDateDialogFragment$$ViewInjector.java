package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Binds the seven views of the date-picker dialog to the fields of ChooseDateDialogFragment and
 * hooks up its two buttons. inject finds each required view by id in the source and casts it when
 * the field has a narrower type. The cancel and confirm views also get debounced click listeners
 * that forward to cancle and confim. reset nulls all seven fields, so the fragment must not use
 * them before inject or after reset.
 */
public class ChooseDateDialogFragment$$ViewInjector<T extends ChooseDateDialogFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle =
                finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // vLineTitle is declared as a plain View, so the found view is stored without a castView
        // step; vLineDate below is handled the same way.
        target.vLineTitle = finder.findRequiredView(source, R.id.v_line_title, "field 'vLineTitle'");
        target.wvYearMonth =
                finder.castView(finder.findRequiredView(source, R.id.wv_year_month, "field 'wvYearMonth'"), R.id.wv_year_month, "field 'wvYearMonth'");
        target.wvData = finder.castView(finder.findRequiredView(source, R.id.wv_data, "field 'wvData'"), R.id.wv_data, "field 'wvData'");
        target.vLineDate = finder.findRequiredView(source, R.id.v_line_date, "field 'vLineDate'");
        // The cancel view is found once and serves both as the tvCancle field and as the target of
        // the listener that calls cancle.
        View view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
        target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancle(clickedView);
            }
        });
        // The confirm view gets the same pattern; its listener calls confim with the clicked view.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confim(clickedView);
            }
        });
    }

    /**
     * Clears every field set by inject, so nothing in the fragment keeps pointing at a discarded
     * view tree.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.vLineTitle = null;
        target.wvYearMonth = null;
        target.wvData = null;
        target.vLineDate = null;
        target.tvCancle = null;
        target.tvConfirm = null;
    }
}
