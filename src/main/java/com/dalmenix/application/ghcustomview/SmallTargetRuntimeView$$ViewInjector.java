/*
 * Binds the two text views of SmallTargetRuntimeView by id from its inflated layout, and clears
 * them again on reset.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SmallTargetRuntimeView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.SmallTargetRuntimeView>
        implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when the id is missing from source and puts the field name in its
     * message; castView then casts the found view to the field's type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTargetRateTxt = finder.castView(finder.findRequiredView(source, R.id.tv_target_rate, "field 'tvTargetRateTxt'"), R.id.tv_target_rate, "field 'tvTargetRateTxt'");
        target.runDaysTxt = finder.castView(finder.findRequiredView(source, R.id.tv_run_days, "field 'runDaysTxt'"), R.id.tv_run_days, "field 'runDaysTxt'");
    }

    /**
     * Nulls both fields so the target stops holding the views after ButterKnife.reset.
     */
    @Override
    public void reset(T target) {
        target.tvTargetRateTxt = null;
        target.runDaysTxt = null;
    }
}
