/*
 * Binds the time and amount text views of a CashTreasureProfitDetailItem through ButterKnife's
 * Finder and clears them in reset. Both ids are required in the row layout.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class CashTreasureProfitDetailItem$$ViewInjector<T extends CashTreasureProfitDetailItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        target.tvTime = finder.castView(
                finder.findRequiredView(source, R.id.tv_time,
                        "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvAmount = finder.castView(
                finder.findRequiredView(source, R.id.tv_amount,
                        "field 'tvAmount'"), R.id.tv_amount,
                "field 'tvAmount'");

    }

    public void reset(final T target) {
        target.tvTime = null;
        target.tvAmount = null;
    }
}
