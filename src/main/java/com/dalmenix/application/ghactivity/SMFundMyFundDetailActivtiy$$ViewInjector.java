/*
 * Binds the fund-detail screen's views. inject stores the tv_title text view on the target and
 * attaches a click listener to tv_left that calls the target's finish(View), and reset drops the
 * stored title.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundMyFundDetailActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundMyFundDetailActivtiy> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field or method in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        // The debouncing listener drops repeat clicks that come in before the first one is
        // handled.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {

                        target.finish(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the stored field is cleared; the listener stays on the view.
        target.tv_title = null;
    }

}
