/*
 * Binds the risk dialog's button text and message text into the fragment and sends taps on
 * tv_confirm to confim. The fragment itself calls ButterKnife.inject from onCreateView and
 * ButterKnife.reset from onDestroyView, and those calls reach inject and reset here.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RiskAssessmentDialogFragment$$ViewInjector<T extends RiskAssessmentDialogFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_go_risk, "field 'tvGoToRisk'");
        target.tvGoToRisk = finder.castView(view, R.id.tv_go_risk, "field 'tvGoToRisk'");
        // The message text is bound from the tv_wexin id under the field name tvContent.
        view = finder.findRequiredView(source, R.id.tv_wexin, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_wexin, "field 'tvContent'");
        // The confirm tap is debounced, so the callback runs once per burst of taps.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confim'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confim(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tvGoToRisk = null;
        target.tvContent = null;
    }
}
