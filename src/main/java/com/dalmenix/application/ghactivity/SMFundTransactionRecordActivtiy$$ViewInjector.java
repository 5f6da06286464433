/*
 * Binds the transaction-record screen's views. inject stores tv_title on the target and wires
 * tv_left so clicks call finish(View), and reset clears the title.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundTransactionRecordActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundTransactionRecordActivtiy> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, and the quoted text names the field or
        // method in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        // The debouncing listener ignores repeat clicks that arrive before the first is handled.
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
        // Only the stored field is cleared; the listener remains on tv_left.
        target.tv_title = null;
    }

}
